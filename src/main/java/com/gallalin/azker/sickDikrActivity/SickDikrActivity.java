package com.gallalin.azker.sickDikrActivity;

import androidx.appcompat.app.AppCompatActivity;

public class SickDikrActivity extends AppCompatActivity {
}
