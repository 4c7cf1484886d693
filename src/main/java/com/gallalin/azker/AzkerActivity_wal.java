package com.gallalin.azker;

import androidx.appcompat.app.AppCompatActivity;

public class AzkerActivity_wal extends AppCompatActivity {
}
