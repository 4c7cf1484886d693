package com.gallalin.azker.hajjOmraDikrActivity;

import androidx.appcompat.app.AppCompatActivity;

public class HajjOmraDikrActivity extends AppCompatActivity {
}
