package com.Pelnotia.Timings.Muslim.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.TimeZone;

import app.compat.AlarmScheduler;
import app.model.PrayerTime;
import app.prefs.PrefHelper;
import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyLocationListenerTest {

    private static String expected(MyLocationListener service) {
        PrayerTime next = PrefHelper.nextPrayer(service);
        return next.name + " | " + next.time;
    }

    @Test
    public void startedByMainAndAtBootItKeepsTheNextPrayerNotification() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        Locale.setDefault(Locale.US);
        Application app = RuntimeEnvironment.getApplication();
        PrefHelper.saveDouble(app, "location_latitude", 21.4225);
        PrefHelper.saveDouble(app, "location_longitude", 39.8262);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(
                i -> MyLocationListener.class.getName().equals(i.getComponent().getClassName())));
        shadowOf(app).clearStartedServices();
        PendingIntent[] alarms = {AlarmScheduler.athanPending, AlarmScheduler.aktrabPending, AlarmScheduler.akamaPending};

        // AlarmUtils, the boot receiver: cancels the alarms and starts the service with "ff".
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        for (PendingIntent alarm : alarms) {
            assertTrue(shadowOf(alarm).isCanceled());
        }
        assertNull(AlarmScheduler.athanPending);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("ff", start.getAction());
        assertEquals(MyLocationListener.class.getName(), start.getComponent().getClassName());

        ServiceController<MyLocationListener> controller =
                Robolectric.buildService(MyLocationListener.class, start).create().startCommand(0, 1);
        MyLocationListener service = controller.get();
        assertEquals(service.notificationId, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(expected(service), String.valueOf(
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText()));

        // Its thread refreshes the text each second: a switch to 24-hour time shows up.
        app.getSharedPreferences("TWELVE_TIME_FORMAT", 0).edit().putBoolean("TWELVE_TIME_FORMAT", true).commit();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String text = "";
        for (int i = 0; i < 40 && !text.equals(expected(service)); i++) {
            Thread.sleep(100);
            Notification shown = shadowOf(nm).getNotification(service.notificationId);
            text = shown == null ? "" : String.valueOf(shadowOf(shown).getContentText());
        }
        assertEquals(expected(service), text);

        Thread thread = service.refreshThread;
        controller.destroy();
        thread.join(3000);
        assertFalse(thread.isAlive());
    }
}
