/*
 * Checks how AthanService handles athan and reminder intents under Robolectric. The helper start
 * gives every media source a 60-second duration, builds the service from an "App.action." intent
 * for prayer 1 and runs one start command. The tests then check, in order, the sound and its alarm
 * stream, the foreground notification with id 515, the screen started for each action, the plain
 * tone or silence that two settings choose, and the three ways an alert is stopped.
 */
package com.Pelnotia.Timings.Muslim.Service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioAttributes;
import android.preference.PreferenceManager;

import com.Pelnotia.Timings.Muslim.Activity.Akama_show;
import com.Pelnotia.Timings.Muslim.Activity.Aktrab_show;
import com.Pelnotia.Timings.Muslim.Activity.Azan_show;
import com.Pelnotia.Timings.Muslim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import app.model.PrayerRecord;
import app.prefs.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class AthanServiceTest {
    /**
     * Shared by every test in the class for preferences, started activities and services, and the
     * notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ServiceController<AthanService> start(String action, String name, boolean enAzanTime) {
        // With a 60000 ms duration, 60 seconds of looper time is exactly when playback completes.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(app, AthanService.class).setAction("App.action." + action)
                .putExtra(AthanService.PRAYER_EXTRA, 1).putExtra("name_azan", name).putExtra("EnAzanTime", enAzanTime);
        // Flags 0 and start id 1; the returned controller lets a later command reach the same
        // service instance.
        ServiceController<AthanService> controller = Robolectric.buildService(AthanService.class, intent).create().startCommand(0, 1);
        // Idling lets the player prepare and start before callers inspect it.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private void assertSound(int raw, AthanService service) {
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw),
                shadowOf(service.mediaPlayer).getDataSource());
        assertTrue(service.mediaPlayer.isPlaying());
        // On the alarm stream, so the alarm volume applies and not the media one.
        assertEquals(AudioAttributes.USAGE_ALARM, shadowOf(service.mediaPlayer).getAudioAttributes().getUsage());
    }

    /**
     * Saved sound item 2 gives athan_aqsa for the athan, while the two reminders use their own
     * sounds. All three alerts show the same title from name_azan and the text "Cairo (Egypt)"
     * from the stored record. Each has two actions, the first opening StopAthanActivity, and
     * starts its own screen.
     */
    @Test
    public void eachAlertPlaysItsSoundShowsItsNotificationAndScreen() {
        PrefHelper.saveRecord(app, new PrayerRecord(1, "Cairo", "Egypt", "Africa/Cairo", "EG"));
        app.getSharedPreferences("item_azn", 0).edit().putInt("item_azn", 2).commit();
        String[] actions = {"NOTIFY_ATHAN", "NOTIFY_Aktrab", "NOTIFY_Akama"};
        int[] sounds = {R.raw.athan_aqsa, R.raw.vv, R.raw.akama};
        Class<?>[] screens = {Azan_show.class, Aktrab_show.class, Akama_show.class};
        for (int i = 0; i < 3; i++) {
            AthanService service = start(actions[i], "Dhuhr", true).get();
            assertSound(sounds[i], service);
            Notification n = shadowOf(service).getLastForegroundNotification();
            assertEquals(515, shadowOf(service).getLastForegroundNotificationId());
            assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()));
            assertEquals("It is time for Dhuhr prayer", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Cairo (Egypt)", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(2, n.actions.length);
            assertEquals(AthanService.StopAthanActivity.class.getName(),
                    shadowOf(n.actions[0].actionIntent).getSavedIntent().getComponent().getClassName());
            Intent screen = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals("Dhuhr", screen.getStringExtra("name_azan"));
        }
    }

    /**
     * EnAzanTime false gives the plain notification tone. With notifications_athan off, no player
     * is made, but the foreground notification and the screen still appear.
     */
    @Test
    public void toggleOffGivesThePlainToneAndAthanSwitchOffGivesNoSound() {
        assertSound(R.raw.notification, start("NOTIFY_ATHAN", "Asr", false).get());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notifications_athan", false).commit();
        // The queue is cleared so the next-started read returns the screen from the second start,
        // not the first.
        shadowOf(app).clearNextStartedActivities();
        AthanService service = start("NOTIFY_ATHAN", "Asr", true).get();
        assertNull(service.mediaPlayer);
        assertEquals(515, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(Azan_show.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each way of stopping asks for STOP_ATHAN, which ends the sound, the foreground and the screen. */
    @Test
    public void stopActionScreenOffAndSoundEndStopTheAlert() {
        // Each way gets a fresh service and screen, and each assertion carries the mode's name so
        // a failure says which one broke.
        for (String how : new String[] {"stop action", "screen off", "sound end"}) {
            ServiceController<AthanService> controller = start("NOTIFY_ATHAN", "Fajr", true);
            AthanService service = controller.get();
            ActivityController<Azan_show> screen = Robolectric.buildActivity(Azan_show.class,
                    shadowOf(app).getNextStartedActivity()).setup();
            // Cleared so that the next started service can only be the stop request caused by this
            // mode.
            shadowOf(app).clearStartedServices();
            if (how.equals("stop action")) {
                Notification n = shadowOf(service).getLastForegroundNotification();
                Robolectric.buildActivity(AthanService.StopAthanActivity.class,
                        shadowOf(n.actions[0].actionIntent).getSavedIntent()).setup();
            } else if (how.equals("screen off")) {
                app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
                ShadowLooper.idleMainLooper();
            } else {
                // Advancing 60 seconds reaches the duration set in start, so playback completes.
                ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
            }
            Intent stop = shadowOf(app).getNextStartedService();
            assertEquals(how, "App.action.STOP_ATHAN", stop.getAction());
            // The stop intent is fed to the same service as start id 2, as the system would
            // deliver it.
            controller.withIntent(stop).startCommand(0, 2);
            ShadowLooper.idleMainLooper();
            assertNull(how, service.mediaPlayer);
            assertTrue(how, shadowOf(service).isForegroundStopped() && shadowOf(service).getNotificationShouldRemoved());
            assertTrue(how, screen.get().isFinishing());
        }
    }
}
