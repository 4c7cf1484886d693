package com.gallalin.azker.AdhanDikr;

import androidx.appcompat.app.AppCompatActivity;

public class AdhanDikrActivity extends AppCompatActivity {
}
