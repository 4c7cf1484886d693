package com.gallalin.azker.wuduudikractivity;

import androidx.appcompat.app.AppCompatActivity;

public class WuduuDikrActivity extends AppCompatActivity {
}
