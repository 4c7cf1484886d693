package com.Pelnotia.Timings.Muslim.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.widget.WidgetUpdateContinuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Home-screen widget with the five prayer times of the stored location. Each update redraws every
 * given widget id through WidgetUpdateContinuation.
 */
public class PrayerWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // onUpdate returns at once and the redraw runs later in a GlobalScope coroutine, which is
        // not tied to this receiver; all ids in appWidgetIds go to one continuation.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new WidgetUpdateContinuation(appWidgetIds, context, appWidgetManager, null));
    }
}
