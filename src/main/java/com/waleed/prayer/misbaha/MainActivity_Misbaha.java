package com.waleed.prayer.misbaha;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity_Misbaha extends AppCompatActivity {
}
