package com.Pelnotia.Timings.Muslim.receivers;

import compat.ServiceStarter;

import checks.NullChecks;

import app.compat.AlarmScheduler;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.Pelnotia.Timings.Muslim.Service.MyLocationListener;

/**
 * Cancels every pending prayer alarm, then starts MyLocationListener with the action "ff". It uses
 * the foreground start from API 26.
 */
public final class AlarmUtils extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(intent, "intent");
        PendingIntent pendingIntent = AlarmScheduler.athanPending;
        if (pendingIntent != null) {
            pendingIntent.cancel();
        }
        // The field is cleared after cancelling so that later code never finds an already
        // cancelled PendingIntent in it.
        AlarmScheduler.athanPending = null;
        AlarmScheduler.cancelAktrabAlarm();
        AlarmScheduler.cancelAkamaAlarm();
        Intent intent2 = new Intent(context, MyLocationListener.class).setAction("ff");
        NullChecks.checkExpression(intent2, "setAction(...)");
        if (Build.VERSION.SDK_INT >= 26) {
            ServiceStarter.startForegroundService(context, intent2);
        } else {
            context.startService(intent2);
        }
    }
}
