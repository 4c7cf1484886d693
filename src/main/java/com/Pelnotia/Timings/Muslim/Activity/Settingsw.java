package com.Pelnotia.Timings.Muslim.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class Settingsw extends AppCompatActivity {
}
