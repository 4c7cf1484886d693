package com.Pelnotia.Timings.Muslim.widget;

import android.appwidget.AppWidgetProvider;

public class PrayerWidget extends AppWidgetProvider {
}
