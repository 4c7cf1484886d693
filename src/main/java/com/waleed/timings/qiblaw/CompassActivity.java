package com.waleed.timings.qiblaw;

import androidx.appcompat.app.AppCompatActivity;

public class CompassActivity extends AppCompatActivity {
}
