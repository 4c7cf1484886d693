/*
 * Checks that alarms set by AlarmScheduler reach the receiver and become AthanService starts only
 * when their preferences allow it. fireAsrAlarms sets one alarm of each kind for prayer index 2,
 * "Asr", an hour ahead, and fires every scheduled alarm in turn. With En_aktrab on and En_akama
 * off, exactly two starts are expected, in a fixed order, along with a held wake lock and a widget
 * refresh broadcast. A second run with prayer-time notifications off expects no start at all.
 */
package com.Pelnotia.Timings.Muslim.receivers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.Pelnotia.Timings.Muslim.Service.AthanService;
import com.Pelnotia.Timings.Muslim.widget.PrayerWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import app.compat.AlarmScheduler;
import app.prayer.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Schedules one alarm of each kind for Asr and fires them in turn. */
    private void fireAsrAlarms() {
        // An hour ahead keeps every alarm in the future.
        long at = System.currentTimeMillis() + 3_600_000L;
        AlarmScheduler.setBeforeAlarm(app, at, 2, "Asr");
        AlarmScheduler.setAthanAlarm(app, at, 2, "Asr");
        AlarmScheduler.setAfterAlarm(app, at, 2, "Asr");
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The loop ends once every fired alarm has left the schedule, so the alarms are delivered
        // in trigger order.
        while (alarms.peekNextScheduledAlarm() != null) {
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            // Each fired alarm's broadcast must reach the receiver before the next one fires.
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void alarmsStartTheServiceWhenTheirSwitchIsOn() {
        // En_aktrab on, En_akama left off (its default).
        PrefUtils.wakeLock = null;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("En_aktrab", true).commit();
        fireAsrAlarms();
        // The before-alarm's Aktrab start comes first. Akama, being off, adds no start.
        String[] expected = {"App.action.NOTIFY_Aktrab", "App.action.NOTIFY_ATHAN"};
        for (String action : expected) {
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(AthanService.class.getName(), service.getComponent().getClassName());
            assertEquals(action, service.getAction());
            assertEquals(2, service.getIntExtra(AthanService.PRAYER_EXTRA, -1));
            assertEquals("Asr", service.getStringExtra("name_azan"));
            assertTrue(service.getBooleanExtra("EnAzanTime", false));
        }
        // No third start exists, so the after-alarm started nothing.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(PrefUtils.wakeLock.isHeld());
        boolean widgetAsked = false;
        // Scans every broadcast sent for one aimed at PrayerWidget with the widget update action.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            widgetAsked |= sent.getComponent() != null && sent.getComponent().getClassName().equals(PrayerWidget.class.getName())
                    && "android.appwidget.action.APPWIDGET_UPDATE".equals(sent.getAction());
        }
        assertTrue(widgetAsked);

        // With prayer-time notifications off nothing starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications_prayer_time", false)
                .putBoolean("En_akama", true).commit();
        fireAsrAlarms();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
