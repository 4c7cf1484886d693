/*
 * Follows the adhkar reminder from its alarm to the reminder screen and on to the next day's
 * alarm. Setup pins the zone to UTC so fixed calendar dates have known milliseconds. It also maps
 * each asset file descriptor to "asset@" plus its offset, so the sound that plays can be told
 * apart. The first test fires the alarm, checks the screen shows over the lock screen, plays,
 * vibrates and closes when the 400 ms sound ends, and that an interstitial is requested. The
 * second test uses a ten-minute sound to check that vibration stops after ten ticks and the screen
 * closes after three minutes. The third test checks that scheduling still works when exact alarms
 * are denied.
 */
package com.gallalin.azker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.compat.AlarmScheduler;
import com.Pelnotia.Timings.Muslim.Activity.AthanSchedulingTest;
import app.ui.ActivityHelper;

/** The adhkar reminder: alarm, receiver, reminder screen that plays, stops vibrating and closes, next day's alarm. */
@RunWith(RobolectricTestRunner.class)
public class AzkerReminderTest {
    private Application app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Reset so a non-null value later can only come from this run.
        ActivityHelper.interstitialAd = null;
    }

    @After
    public void tearDown() {
        DataSource.reset();
        // A null zone makes TimeZone fall back to the system default again.
        TimeZone.setDefault(null);
    }

    @Test
    public void alarmOpensReminderThatPlaysClosesAndSetsTomorrow() throws Exception {
        // MediaInfo(duration, preparation delay): a 400 ms sound that is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(400, 0));
        GregorianCalendar at = new GregorianCalendar(2030, Calendar.MARCH, 1, 6, 30);
        // Prayer id 7; the same name, id, time and flag are needed again to cancel.
        AlarmScheduler.scheduleAzkarSound(app, "Fajr", 7, at, true);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm must fire exactly at the given time, not one adjusted by the scheduler.
        assertEquals(at.getTimeInMillis(), alarm.getTriggerAtMs());
        alarms.fireAlarm(alarm);
        // Idling delivers the alarm broadcast, and the receiver starts the reminder screen.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AzkerActivity_wal.class.getName(), started.getComponent().getClassName());

        // Built from the fired intent, so the activity sees the same extras the alarm carried.
        AzkerActivity_wal activity = Robolectric.buildActivity(AzkerActivity_wal.class, started).setup().get();
        assertTrue(shadowOf(activity).getShowWhenLocked() && shadowOf(activity).getTurnScreenOn());
        assertTrue(((TextView) activity.findViewById(R.id.azkerText)).getText().toString().contains("Fajr"));
        assertTrue(activity.mediaPlayer.isPlaying());
        try (AssetFileDescriptor afd = activity.getAssets().openFd("sound/akterb_adhan.aac")) {
            assertEquals(DataSource.toDataSource("asset@" + afd.getStartOffset()), shadowOf(activity.mediaPlayer).getDataSource());
        }
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());

        // Advancing past the 400 ms duration lets the player's completion run.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertFalse(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
        assertNotNull(ActivityHelper.interstitialAd);
        assertTomorrowOnlyThenCancel(activity);
    }

    @Test
    public void longReminderStopsVibratingAfterTenTicksAndClosesAfterThreeMinutes() throws Exception {
        // 600000 ms is ten minutes, longer than the three-minute close being checked.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The same extras the alarm intent carries.
        Intent intent = new Intent(app, AzkerActivity_wal.class).putExtra("Azker_prayName", "Fajr").putExtra("id", 7);
        AzkerActivity_wal activity = Robolectric.buildActivity(AzkerActivity_wal.class, intent).setup().get();
        assertTrue(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
        activity.vibrationTimer.cancel(); // the ticks are run here instead of on the timer thread
        // Ten ticks is the point where vibration is expected to stop while the sound goes on.
        for (int i = 0; i < 10; i++) {
            activity.vibrationTask.run();
        }
        assertFalse(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
        assertTrue(activity.mediaPlayer.isPlaying());

        // The sound is cut at three minutes, well before its ten minutes end.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertTrue(activity.isFinishing());
        assertTomorrowOnlyThenCancel(activity);
    }

    @Test
    @Config(shadows = AthanSchedulingTest.ExactAlarmsDenied.class)
    public void withoutExactAlarmsTheReminderIsStillSet() {
        GregorianCalendar at = new GregorianCalendar(2030, Calendar.MARCH, 1, 6, 30);
        AlarmScheduler.scheduleAzkarSound(app, "Fajr", 7, at, true);
        assertEquals(at.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    private void assertTomorrowOnlyThenCancel(AzkerActivity_wal activity) {
        // Exactly one alarm remains: tomorrow's. 86,400,000 ms is 24 hours after the time the
        // screen holds.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertEquals(activity.alarmTime.getTimeInMillis() + 86_400_000L, next.getTriggerAtMs());
        Intent fired = shadowOf(next.operation).getSavedIntent();
        assertEquals("play_azan_sound", fired.getAction());
        assertEquals(7, fired.getIntExtra("id", 0));
        assertEquals("Fajr", fired.getStringExtra("Azker_prayName"));
        // Cancelling with the same arguments must match the scheduled pending intent and leave the
        // schedule empty.
        AlarmScheduler.cancelAzkarSound(app, "Fajr", 7, activity.alarmTime, true);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
