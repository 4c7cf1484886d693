/*
 * Handles prayer alarm broadcasts by forwarding the num_azan and name_azan extras, the EnAzanTime
 * flag and the chosen muezzin to AthanService. The action sent to the service depends on which of
 * "AlarmAktrab", "AlarmAthan" or "AlarmAkama" arrived. Nothing is forwarded unless
 * "notifications_prayer_time" is on (default on), and the Aktrab and Akama cases also need their
 * own preferences. After starting the athan, it asks PrayerWidget to refresh. A local wake lock
 * covers the whole method, and a second lock is kept in the static PrefUtils.wakeLock, which is
 * not released here.
 */
package com.Pelnotia.Timings.Muslim.receivers;

import androidx.core.content.ContextCompat;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.Pelnotia.Timings.Muslim.Service.AthanService;
import com.Pelnotia.Timings.Muslim.widget.PrayerWidget;

import app.prayer.PrefUtils;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Overwritten at the start of every onReceive from the "EnAzanTime" extra (default true), then
     * passed on unchanged to the service.
     */
    public boolean enAzanTime = true;

    @Override
    public final void onReceive(Context context, Intent intent) {
        final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag");
        // This partial wake lock keeps the CPU awake while the broadcast is handled and is released
        // at its end; the 10-minute timeout (600 * 1000 ms) is only a backstop.
        wakeLock.acquire(600 * 1000L /* 10 minutes */);



        enAzanTime = intent.getBooleanExtra("EnAzanTime", true);


         // Defaults to 2 when the extra is absent; name_azan may be null and is forwarded as it
         // is.
         int num_azan = intent.getIntExtra("num_azan", 2);
        String name_azan = intent.getStringExtra("name_azan");


        // When this preference is off, no service starts and only the local lock is released.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notifications_prayer_time", true)) {

            PowerManager.WakeLock sharedWakeLock = PrefUtils.wakeLock;
            // A new shared lock is made only when none exists or the last one is no longer held,
            // so repeated alarms don't pile up locks. It is acquired for 360500 ms (about six
            // minutes) and stays held until that timeout.
            if (sharedWakeLock == null || !sharedWakeLock.isHeld()) {
                PowerManager powerManager2 = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (powerManager2 != null) {
                    PrefUtils.wakeLock = powerManager2.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sample:WakeLocker");
                    PrefUtils.wakeLock.acquire(360500L);
                }
            }


            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("En_aktrab", false)) {
                // All three blocks test the broadcast's single action, so each broadcast starts at
                // most one service.
                if (intent.getAction().equals("AlarmAktrab")) {
                    Intent athanIntent = new Intent(context, AthanService.class);
                    athanIntent.setAction("App.action.NOTIFY_Aktrab");
                    athanIntent.putExtra(AthanService.PRAYER_EXTRA, num_azan);
                    athanIntent.putExtra("name_azan", name_azan);
                    athanIntent.putExtra("EnAzanTime", enAzanTime);
                    // The muezzin is stored under the key AthanService.MUEZZIN_PREF_PREFIX and
                    // falls back to "ABDELBASET".
                    athanIntent.putExtra(AthanService.MUEZZIN_PREF_PREFIX,
                            PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_muezzin", "ABDELBASET"));
                    // From API 26 a background start must go through startForegroundService, and
                    // the started service must then call startForeground within a few seconds.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, athanIntent);
                    } else {
                        context.startService(athanIntent);
                    }
                }
            }
            // اذان

            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notifications_prayer_time", true)) {
                // The outer check already required "notifications_prayer_time", so here only the
                // action decides.
                if (intent.getAction().equals("AlarmAthan")) {
                    Intent athanIntent = new Intent(context, AthanService.class);
                    athanIntent.setAction("App.action.NOTIFY_ATHAN");
                    athanIntent.putExtra(AthanService.PRAYER_EXTRA, num_azan);
                    athanIntent.putExtra("name_azan", name_azan);
                    athanIntent.putExtra("EnAzanTime", enAzanTime);
                    athanIntent.putExtra(AthanService.MUEZZIN_PREF_PREFIX,
                            PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_muezzin", "ABDELBASET"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, athanIntent);
                    } else {
                        context.startService(athanIntent);
                    }

                    // تحديث الويدجت

                    try {
                        // Sends ACTION_APPWIDGET_UPDATE to PrayerWidget with the ids of every
                        // placed widget so each one redraws. Any failure is swallowed, so it
                        // cannot undo the service start above.
                        Intent intent2 = new Intent(context, PrayerWidget.class);
                        intent2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        ComponentName thisAppWidgetComponentName1 = new ComponentName(context.getPackageName(), PrayerWidget.class.getName());
                        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidgetComponentName1);
                        intent2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
                        context.sendBroadcast(intent2);
                    } catch (Exception unused) {
                    }

                }
            }

            //إقامة

            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("En_akama", false)) {
                // Mirrors the athan case with "App.action.NOTIFY_Akama", but is enabled only by
                // "En_akama" (default off).
                if (intent.getAction().equals("AlarmAkama")) {
                    Intent athanIntent = new Intent(context, AthanService.class);
                    athanIntent.setAction("App.action.NOTIFY_Akama");
                    athanIntent.putExtra(AthanService.PRAYER_EXTRA, num_azan);
                    athanIntent.putExtra("name_azan", name_azan);
                    athanIntent.putExtra("EnAzanTime", enAzanTime);
                    athanIntent.putExtra(AthanService.MUEZZIN_PREF_PREFIX,
                            PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_muezzin", "ABDELBASET"));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        ContextCompat.startForegroundService(context, athanIntent);
                    } else {
                        context.startService(athanIntent);
                    }
                }
            }


        }
        // Releases the local lock only; PrefUtils.wakeLock keeps running until its own timeout.
        wakeLock.release();

    }
}
