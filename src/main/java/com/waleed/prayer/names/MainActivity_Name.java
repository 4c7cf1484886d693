package com.waleed.prayer.names;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity_Name extends AppCompatActivity {
}
