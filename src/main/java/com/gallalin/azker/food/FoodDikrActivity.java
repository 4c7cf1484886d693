package com.gallalin.azker.food;

import androidx.appcompat.app.AppCompatActivity;

public class FoodDikrActivity extends AppCompatActivity {
}
