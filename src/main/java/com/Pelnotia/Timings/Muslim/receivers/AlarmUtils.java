/*
 * On any broadcast, cancels the athan alarm held in AlarmScheduler.athanPending and clears that
 * reference, then cancels the Aktrab and Akama alarms. It then starts MyLocationListener with
 * action "ff", as a foreground service from API 26.
 */
package com.Pelnotia.Timings.Muslim.receivers;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.compat.AlarmScheduler;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.Pelnotia.Timings.Muslim.Service.MyLocationListener;

public final class AlarmUtils extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // These Kotlin checks throw at once if either argument is null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        PendingIntent pendingIntent = AlarmScheduler.athanPending;
        if (pendingIntent != null) {
            pendingIntent.cancel();
        }
        // Cleared even when it was already null, so the field never points at a cancelled
        // PendingIntent.
        AlarmScheduler.athanPending = null;
        AlarmScheduler.cancelAktrabAlarm();
        AlarmScheduler.cancelAkamaAlarm();
        Intent serviceIntent = new Intent(context, MyLocationListener.class).setAction("ff");
        Intrinsics.checkNotNullExpressionValue(serviceIntent, "setAction(...)");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }
}
