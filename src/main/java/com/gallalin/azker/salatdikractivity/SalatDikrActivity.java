package com.gallalin.azker.salatdikractivity;

import androidx.appcompat.app.AppCompatActivity;

public class SalatDikrActivity extends AppCompatActivity {
}
