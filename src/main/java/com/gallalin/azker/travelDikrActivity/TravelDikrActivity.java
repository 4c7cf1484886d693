package com.gallalin.azker.travelDikrActivity;

import androidx.appcompat.app.AppCompatActivity;

public class TravelDikrActivity extends AppCompatActivity {
}
