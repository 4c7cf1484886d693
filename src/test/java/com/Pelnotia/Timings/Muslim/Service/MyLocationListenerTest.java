/*
 * Drives the next-prayer notification service through its main switch, as the app runs it, and
 * then through the boot path. After fixing the zone, locale and location, the main activity is set
 * up and starts the service. Each start is rebuilt from the queued start intent by startedService,
 * and the notification is read through shownText, which polls it. The steps must stay in order,
 * since each click flips the switch saved by the one before. The boot step runs last because it
 * expects the switch to be off again.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.TimeZone;

import app.compat.AlarmScheduler;
import app.model.PrayerTime;
import app.prefs.PrefHelper;
import com.Pelnotia.Timings.Muslim.Activity.MainActivity;
import com.Pelnotia.Timings.Muslim.R;

@RunWith(RobolectricTestRunner.class)
public class MyLocationListenerTest {

    /**
     * Recomputed at each call, so it follows the preferences as they are at that moment, such as
     * the time format written before the refresh check.
     */
    private static String expected(MyLocationListener service) {
        PrayerTime next = PrefHelper.nextPrayer(service);
        return next.name + " | " + next.time;
    }

    /** The service that the last start asked for, created and started as Android does. */
    private static ServiceController<MyLocationListener> startedService(Application app, String action) {
        // Skips started-service intents aimed at other classes; if none for this service is
        // queued, the null returned makes the loop throw and the test fails.
        Intent start;
        do {
            start = shadowOf(app).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(MyLocationListener.class.getName()));
        // A null action is a plain start from the activity; "ff" comes from the boot receiver.
        assertEquals(action, start.getAction());
        // The start intent is passed on so the service's onStartCommand sees its action, with
        // flags 0 and start id 1.
        return Robolectric.buildService(MyLocationListener.class, start).create().startCommand(0, 1);
    }

    /** Waits up to four refreshes for the shown text; "" when no notification is shown. */
    private static String shownText(MyLocationListener service, String wanted) throws InterruptedException {
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        String text = null;
        // Forty polls of 100 ms each; the loop stops early once the wanted text is shown. The last
        // text seen is returned, so a failed assertion reports what was actually on screen.
        for (int i = 0; i < 40 && !wanted.equals(text); i++) {
            Thread.sleep(100);
            Notification shown = shadowOf(nm).getNotification(service.notificationId);
            text = shown == null ? "" : String.valueOf(shadowOf(shown).getContentText());
        }
        return text;
    }

    @Test
    public void theMainSwitchShowsAndRemovesTheNextPrayerNotification() throws Exception {
        // Fixed so that both the expected text and the service's own formatting run under the same
        // known zone and locale.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        Locale.setDefault(Locale.US);
        Application app = RuntimeEnvironment.getApplication();
        // Saved before the activity starts, so the service has coordinates for its first
        // next-prayer computation.
        PrefHelper.saveDouble(app, "location_latitude", 21.4225);
        PrefHelper.saveDouble(app, "location_longitude", 39.8262);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();

        // Off, the default: the service enters the foreground, then removes it and stops.
        MyLocationListener service = startedService(app, null).get();
        // Stopped by itself and told to remove its notification, which means it entered the
        // foreground and left it again.
        assertTrue(shadowOf(service).isStoppedBySelf() && shadowOf(service).getNotificationShouldRemoved());
        // With the switch off no refresh thread is created.
        assertNull(service.refreshThread);

        // On: the activity is recreated, starts the service, and it keeps "Next prayer".
        main.get().notification_enabled.performClick();
        ShadowLooper.idleMainLooper();
        ServiceController<MyLocationListener> controller = startedService(app, null);
        service = controller.get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.next_prayer), String.valueOf(shadowOf(shown).getContentTitle()));
        assertEquals(expected(service), String.valueOf(shadowOf(shown).getContentText()));
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Its thread refreshes the text each second: a switch to 24-hour time shows up.
        app.getSharedPreferences("TWELVE_TIME_FORMAT", 0).edit().putBoolean("TWELVE_TIME_FORMAT", true).commit();
        assertEquals(expected(service), shownText(service, expected(service)));

        // Off again: the next refresh removes the notification and stops the service.
        main.get().notification_enabled.performClick();
        // An empty string means the notification lookup returned nothing, so it was removed.
        assertEquals("", shownText(service, ""));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The thread is taken before destroy so it can still be joined afterwards.
        Thread thread = service.refreshThread;
        controller.destroy();
        thread.join(3000);
        // The refresh thread must end once the service is destroyed, within the three seconds
        // given to join.
        assertFalse(thread.isAlive());
        // Cleared so the boot check below cannot pick up an older start of this service.
        shadowOf(app).clearStartedServices();

        // AlarmUtils, the boot receiver: cancels the alarms and starts the service with "ff".
        PendingIntent[] alarms = {AlarmScheduler.athanPending, AlarmScheduler.aktrabPending, AlarmScheduler.akamaPending};
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the looper delivers the broadcast to the receiver.
        ShadowLooper.idleMainLooper();
        for (PendingIntent alarm : alarms) {
            assertTrue(shadowOf(alarm).isCanceled());
        }
        assertNull(AlarmScheduler.athanPending);
        // The switch is off again, so the boot start also ends with the service stopping itself.
        assertTrue(shadowOf(startedService(app, "ff").get()).isStoppedBySelf());
    }
}
