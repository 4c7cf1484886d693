/*
 * Checks the alarms set for each prayer against times worked out here with PrayerCalculator, for a
 * place stored in preferences, in UTC. assertAlarms finds every scheduled alarm of one action,
 * checks its extras, its minute of day and the day it falls on, and expects six per action. The
 * tests cover first scheduling by MainActivity and rescheduling on resume, scheduling while
 * setAlarmClock throws, the effect of the Fajr muezzin button on tomorrow's Fajr athan, and the
 * Aktrab and Akama switches in Settingsw. The default zone is replaced before each test and
 * restored after.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.Pelnotia.Timings.Muslim.R;
import com.Pelnotia.Timings.Muslim.Service.AthanService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import app.compat.AlarmScheduler;
import app.prefs.PrefHelper;
import app.util.AppUtils;
import astronomy.CalendarDate;
import astronomy.Coordinates;
import calculation.CalcParams;
import calculation.CalculationSetting;
import calculation.PrayerCalculator;
import calculation.PrayerTime;

@RunWith(RobolectricTestRunner.class)
public class AthanSchedulingTest {
    /**
     * Milliseconds in a minute and in a day. In UTC, millis / MIN % 1440 is the clock minute and
     * millis / DAY is the day number.
     */
    private static final long MIN = 60_000L, DAY = 86_400_000L;
    /**
     * Indexed by num_azan from 0 to 5. Entry 5, tomorrow's Fajr, reuses the Fajr offset key.
     */
    private static final String[] OFFSETS = {"add_azn_faj", "add_azn_duh", "add_azn_asr", "add_azn_mag", "add_azn_ish", "add_azn_faj"};
    /**
     * Maps num_azan to an index in the calculated times. Index 1 of those times is never used, and
     * entry 5 maps back to Fajr at 0.
     */
    private static final int[] SLOTS = {0, 2, 3, 4, 5, 0};
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private long before;

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Before
    public void setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        PrefHelper.saveDouble(app, "location_latitude", 30.04);
        PrefHelper.saveDouble(app, "location_longitude", 31.24);
        before = System.currentTimeMillis();
    }

    /** Checks the six alarms of one action: the prayer's time plus its offset (if used) plus shift. */
    private void assertAlarms(String action, int shift, boolean withOffsets) {
        long after = System.currentTimeMillis();
        CalcParams egyptian = new CalcParams(20.0, 18.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY, CalculationSetting.STANDARD,
                48.5, CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        PrayerTime[] times = new PrayerCalculator(new Coordinates(30.04, 31.24, 0.0), egyptian)
                .calculate(new CalendarDate(new GregorianCalendar())).times;
        int found = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (!intent.getAction().equals(action)) {
                continue;
            }
            found++;
            int i = intent.getIntExtra("num_azan", -1);
            assertEquals(AppUtils.prayerName(app, i), intent.getStringExtra("name_azan"));
            // i % 5 sends tomorrow's Fajr to muezzin flag 0, the same flag that today's Fajr uses.
            assertEquals(PrefHelper.getBoolean(app, AthanService.MUEZZIN_PREF_PREFIX + i % 5), intent.getBooleanExtra("EnAzanTime", false));
            // Each offset is one int stored under its key, in a file of the same name. With Fajr
            // at -2 and the Aktrab shift of -11, Fajr's Aktrab alarm is expected 13 minutes before
            // Fajr.
            int minutes = (withOffsets ? app.getSharedPreferences(OFFSETS[i], 0).getInt(OFFSETS[i], 0) : 0) + shift;
            long at = alarm.getTriggerAtMs();
            // The prayer's clock time, on its next coming; slot 5 (tomorrow's Fajr) always tomorrow.
            assertEquals(action + i, AlarmScheduler.todayMillis(minutes, times[SLOTS[i]].toString()) / MIN % 1440, at / MIN % 1440);
            // Today's five alarms must fall after before and no later than a day after after. Slot
            // 5 must fall on the UTC day after before, or after after if midnight passes mid-test;
            // for example, before on day 20000 needs the alarm on day 20001.
            assertTrue(action + i, i < 5 ? at > before && at <= after + DAY : at / DAY >= before / DAY + 1 && at / DAY <= after / DAY + 1);
        }
        assertEquals(action, 6, found);
    }

    @Test
    public void mainScreenSchedulesAthanAktrabAndAkamaForEachPrayer() {
        app.getSharedPreferences("add_azn_faj", 0).edit().putInt("add_azn_faj", -2).commit();
        app.getSharedPreferences("add_azn_duh", 0).edit().putInt("add_azn_duh", 4).commit();
        // Turns off muezzin flag 2, which the EnAzanTime extra of alarm 2 must then reflect.
        PrefHelper.setBoolean(app, AthanService.MUEZZIN_PREF_PREFIX + "2", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertAlarms("AlarmAthan", 0, true);
        assertAlarms("AlarmAktrab", -11, true);
        assertAlarms("AlarmAkama", 11, true);

        // Coming back reschedules in place of the earlier alarms.
        app.getSharedPreferences("add_azn_asr", 0).edit().putInt("add_azn_asr", 7).commit();
        // Pausing and resuming schedules the alarms again. A total of 18 alarms, three actions of
        // six each, shows the earlier alarms were replaced rather than added to, and the checks
        // below show the new Asr offset of 7 was picked up.
        main.pause().resume();
        assertEquals(18, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        assertAlarms("AlarmAthan", 0, true);
        assertAlarms("AlarmAkama", 11, true);
    }

    /** AlarmManager on Android 12+ when exact alarms are not permitted: setAlarmClock throws. */
    @Implements(AlarmManager.class)
    public static class ExactAlarmsDenied extends ShadowAlarmManager {
        /**
         * Every alarm-clock request fails here, yet all six alarms of each action are still
         * expected. Scheduling must therefore go on through another AlarmManager call that the
         * shadow records.
         */
        @Implementation
        @Override
        protected void setAlarmClock(AlarmManager.AlarmClockInfo info, PendingIntent operation) {
            throw new SecurityException("exact alarms not permitted");
        }
    }

    @Test
    @Config(shadows = ExactAlarmsDenied.class)
    public void withoutExactAlarmsEachAlarmIsStillSet() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertAlarms("AlarmAthan", 0, true);
        assertAlarms("AlarmAktrab", -11, true);
        assertAlarms("AlarmAkama", 11, true);
    }

    /** Fires tomorrow's Fajr athan (slot 5) as Android would, and returns the service it starts. */
    private AthanService fireTomorrowsFajr() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Only the athan alarm for num_azan 5 is sent, the way AlarmManager would deliver it.
            // The looper is then idled so the receiver runs and starts the service.
            if (intent.getAction().equals("AlarmAthan") && intent.getIntExtra("num_azan", -1) == 5) {
                app.sendBroadcast(intent);
                ShadowLooper.idleMainLooper();
            }
        }
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("App.action.NOTIFY_ATHAN", start.getAction());
        return Robolectric.buildService(AthanService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void fajrsAthanButtonAlsoSetsTomorrowsFajr() {
        // Every data source reports 60 seconds of media, so the shadowed MediaPlayer can prepare
        // and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The first tap turns the Fajr muezzin off. Resuming reschedules the alarms, so tomorrow's
        // Fajr athan then starts a service with no media player.
        main.get().But_fajr.performClick();
        main.pause().resume();
        // Cleared so getNextStartedService returns only the service started by this firing.
        shadowOf(app).clearStartedServices();
        assertNull(fireTomorrowsFajr().mediaPlayer);

        // A second tap turns the muezzin back on, so the rescheduled athan plays the sound
        // resource chosen by PrefHelper.athanSoundRes.
        main.get().But_fajr.performClick();
        main.pause().resume();
        AthanService athan = fireTomorrowsFajr();
        assertTrue(athan.mediaPlayer.isPlaying() && athan.media_url.endsWith("/" + PrefHelper.athanSoundRes(1, 5)));
    }

    @Test
    public void settingsSwitchesScheduleAktrabAndAkama() {
        // No offsets are stored in this test, so the expected times use the shift alone.
        Settingsw settings = Robolectric.buildActivity(Settingsw.class).setup().get();
        settings.findViewById(R.id.switch_aktrab).performClick();
        settings.findViewById(R.id.switch_akama).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(prefs.getBoolean("En_aktrab", false) && prefs.getBoolean("En_akama", false));
        assertAlarms("AlarmAktrab", -11, false);
        assertAlarms("AlarmAkama", 11, false);
    }
}
