/*
 * Drives the settings screen the way the main screen opens it and checks what each control
 * changes. The controls covered are the method, madhhab and athan-sound dialogs, the per-prayer
 * offset buttons, the reminder and notification switches, and the about, privacy, share and rate
 * buttons. Each check is made in shared preferences, on a restarted or resumed main screen, in
 * scheduled alarms, or in started activities and services. setUp pins the time zone, locale and
 * stored location so the computed prayer times are repeatable, and tearDown restores the zone and
 * locale. Choices that end the process are clicked through chooseAndExit, which turns the exit
 * into an exception.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import app.prefs.PrefHelper;
import com.Pelnotia.Timings.Muslim.R;
import com.Pelnotia.Timings.Muslim.Service.AthanService;
import com.github.angads25.toggle.widget.LabeledSwitch;

/** The settings screen as MainActivity opens it (its settings button), and what each setting changes. */
@RunWith(RobolectricTestRunner.class)
public class SettingswTest {
    /**
     * View ids on the main screen whose texts minutes() parses.
     */
    private static final int FAJR = 2131362069, DHUHR = 2131362023, ASR = 2131361903;
    /**
     * JUnit builds a new instance for each test, so zone and locale are captured before setUp
     * changes them and tearDown can put them back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // A fixed zone and US locale keep the AM/PM parsing and the times themselves the same on
        // any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        Locale.setDefault(Locale.US);
        // With the location stored first, the main screen computes times for these coordinates
        // when it is set up.
        PrefHelper.saveDouble(app, "location_latitude", 21.4225);
        PrefHelper.saveDouble(app, "location_longitude", 39.8262);
        // previewPlayer is static, so it is cleared here or a player from an earlier test would be
        // seen.
        AthanService.previewPlayer = null;
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private Settingsw openSettings() {
        // main is kept in the field so tests can read its times and later pause and resume it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(2131361940).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        // The queue is emptied so that the next-started checks read only starts made later from
        // the settings screen.
        shadowOf(main.get()).clearNextStartedActivities();
        return Robolectric.buildActivity(Settingsw.class, intent).setup().get();
    }

    /**
     * Turns a label such as "05:07 PM" into minutes after midnight: 17 * 60 + 7 = 1027. The parser
     * and Calendar both use the default zone set in setUp, so the hour comes back unchanged.
     */
    private static int minutes(MainActivity activity, int id) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("hh:mm a", Locale.US).parse(((TextView) activity.findViewById(id)).getText().toString()));
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /**
     * Each setting here lives in its own preferences file named after its key; MIN_VALUE marks a
     * value that was never written.
     */
    private int stored(String key) {
        return app.getSharedPreferences(key, 0).getInt(key, Integer.MIN_VALUE);
    }

    /** Picks an item of the open choice dialog, whose listener ends the process: the exit is trapped. */
    private static void chooseAndExit(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SecurityManager old = System.getSecurityManager();
        // Every other permission check is allowed, so only a call to exit is blocked and becomes a
        // SecurityException carrying its status.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            shadowOf(dialog).clickOnItem(item);
            fail("the process should exit");
        } catch (SecurityException expected) {
            // The message confirms the process asked to exit with status 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so a failed click never leaves the trap in place for later
            // tests.
            System.setSecurityManager(old);
        }
        assertFalse(dialog.isShowing());
    }

    private MainActivity restartedMain(Settingsw settings) {
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The flags must be exactly these two; any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertEquals("Setting", restart.getStringExtra("TypePrayerIndex"));
        return Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }

    /**
     * Item 1 is checked before any choice; picking 4 saves 4, and a main screen built from the
     * restart intent shows the new Fajr.
     */
    @Test
    public void methodChoiceIsSavedAndTheMainScreenFollowsIt() throws Exception {
        Settingsw settings = openSettings();
        int fajrBefore = minutes(main.get(), FAJR), dhuhrBefore = minutes(main.get(), DHUHR);
        settings.findViewById(R.id.bt_method).performClick();
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        chooseAndExit(4);
        assertEquals(4, stored("item_Method"));
        MainActivity again = restartedMain(settings);
        // Method 4 takes dawn at 15 degrees instead of 20: a later Fajr, the same Dhuhr.
        assertTrue(minutes(again, FAJR) > fajrBefore);
        assertEquals(dhuhrBefore, minutes(again, DHUHR));
    }

    /**
     * Item 0 is checked at first; item 1 stores false under Madhhab.
     */
    @Test
    public void madhhabChoiceIsSavedAndAsrFollowsIt() throws Exception {
        Settingsw settings = openSettings();
        int asrShafii = minutes(main.get(), ASR);
        settings.findViewById(R.id.bt_madhhab).performClick();
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
        chooseAndExit(1);
        assertFalse(app.getSharedPreferences("Madhhab", 0).getBoolean("Madhhab", true));
        // Hanafi Asr starts when shadows reach twice the object's length: later than Shafi'i.
        assertTrue(minutes(restartedMain(settings), ASR) > asrShafii);
    }

    /**
     * Every media source reports a 400 ms duration, so players prepare without real audio. The
     * list starts on item 1, whose sound the first preview plays. Picking item 3 saves 3, closes
     * the dialog and starts its sound. The play button then stops it with the play icon shown, and
     * restarts the same sound with the stop icon shown.
     */
    @Test
    public void athanSoundIsSavedAndThePlayButtonPreviewsAndStopsIt() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        String sounds = "android.resource://" + app.getPackageName() + "/";
        Settingsw settings = openSettings();
        // Nothing chosen yet: the preview plays the sound the list shows as chosen.
        settings.bt_play.performClick();
        assertEquals(DataSource.toDataSource(sounds + R.raw.athan_madinah), shadowOf(AthanService.previewPlayer).getDataSource());
        settings.findViewById(R.id.bt_athan).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(3);
        assertEquals(3, stored("item_azn"));
        assertFalse(dialog.isShowing());
        MediaPlayer chosen = AthanService.previewPlayer;
        assertEquals(DataSource.toDataSource(sounds + R.raw.athan_egypt), shadowOf(chosen).getDataSource());
        assertTrue(chosen.isPlaying());
        settings.bt_play.performClick();
        assertFalse(chosen.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(settings.bt_play.getBackground()).getCreatedFromResId());
        settings.bt_play.performClick();
        // The previewPlayer field is read again because the restart may leave a different player
        // there.
        assertTrue(AthanService.previewPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(sounds + R.raw.athan_egypt), shadowOf(AthanService.previewPlayer).getDataSource());
        assertEquals(R.drawable.ic_stop, shadowOf(settings.bt_play.getBackground()).getCreatedFromResId());
    }

    /**
     * Two Fajr plus clicks give +2 and one Dhuhr minus gives -1; an ish minus followed by a plus
     * leaves ashtxt at 0. A main time of 300 minutes would become 302 for Fajr, and the Fajr athan
     * alarm moves with it.
     */
    @Test
    public void offsetButtonsShiftTheTimesAndAlarmsOfTheMainScreen() throws Exception {
        Settingsw settings = openSettings();
        int fajrBefore = minutes(main.get(), FAJR), dhuhrBefore = minutes(main.get(), DHUHR);
        settings.findViewById(R.id.faj_plus).performClick();
        settings.findViewById(R.id.faj_plus).performClick();
        settings.findViewById(R.id.duh_minus).performClick();
        settings.findViewById(R.id.ish_minus).performClick();
        settings.findViewById(R.id.ish_plus).performClick();
        assertEquals("2", settings.fajtxt.getText().toString());
        assertEquals("-1", settings.duhtxt.getText().toString());
        assertEquals("0", settings.ashtxt.getText().toString());
        assertEquals(2, stored("add_azn_faj"));
        assertEquals(-1, stored("add_azn_duh"));
        // Back on the main screen (it resumes when the settings close).
        main.pause().resume();
        int fajr = minutes(main.get(), FAJR);
        assertEquals(fajrBefore + 2, fajr);
        assertEquals(dhuhrBefore - 1, minutes(main.get(), DHUHR));
        Calendar athan = Calendar.getInstance();
        athan.setTimeInMillis(alarm("AlarmAthan", 0).getTriggerAtMs());
        assertEquals(fajr, athan.get(Calendar.HOUR_OF_DAY) * 60 + athan.get(Calendar.MINUTE));
    }

    private ShadowAlarmManager.ScheduledAlarm alarm(String action, int slot) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // The -1 default keeps intents without num_azan from matching slot 0; the result is
            // null when nothing matches.
            if (action.equals(intent.getAction()) && intent.getIntExtra("num_azan", -1) == slot) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Existing alarms are cancelled first, so any reminder alarm found later was set by the
     * switches. Each switch writes both the default preferences and its own file, and six slots
     * each get an Aktrab and an Akama alarm.
     */
    @Test
    public void switchesAreSavedAndTurnTheRemindersOnAndOff() {
        Settingsw settings = openSettings();
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }
        LabeledSwitch aktrab = settings.findViewById(R.id.switch_aktrab);
        LabeledSwitch akama = settings.findViewById(R.id.switch_akama);
        LabeledSwitch notifications = settings.findViewById(R.id.switch_notifications);
        assertFalse(aktrab.isOn() || akama.isOn());
        assertTrue(notifications.isOn());
        aktrab.performClick();
        akama.performClick();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(defaults.getBoolean("En_aktrab", false) && app.getSharedPreferences("En_aktrab", 0).getBoolean("En_aktrab", false));
        assertTrue(defaults.getBoolean("En_akama", false) && app.getSharedPreferences("En_akama", 0).getBoolean("En_akama", false));
        for (int slot = 0; slot < 6; slot++) {
            assertNotNull(alarm("AlarmAktrab", slot));
            assertNotNull(alarm("AlarmAkama", slot));
        }
        // A reminder reaches the athan service only while its switch and the notifications are on.
        Intent before = shadowOf(alarm("AlarmAktrab", 0).operation).getSavedIntent();
        Intent after = shadowOf(alarm("AlarmAkama", 0).operation).getSavedIntent();
        assertEquals("App.action.NOTIFY_Aktrab", fire(before));
        aktrab.performClick();
        assertFalse(defaults.getBoolean("En_aktrab", true) || app.getSharedPreferences("En_aktrab", 0).getBoolean("En_aktrab", true));
        assertNull(fire(before));
        assertEquals("App.action.NOTIFY_Akama", fire(after));
        notifications.performClick();
        assertFalse(defaults.getBoolean("notifications_prayer_time", true));
        assertNull(fire(after));
    }

    /** Sends an alarm's broadcast; returns the action of the service it started, if any. */
    private String fire(Intent alarm) {
        // Clearing first makes a null result mean this broadcast started no service; idling the
        // looper lets the receiver run.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(alarm);
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(app).getNextStartedService();
        return service == null ? null : service.getAction();
    }

    /**
     * About and privacy must both show txt_content formatted with an empty argument. The share
     * dialog's negative button starts nothing, while its positive button sends a text/plain
     * message ending with the store link. Rate opens that same link.
     */
    @Test
    public void aboutPrivacyShareAndRateOpenWhatTheySay() {
        Settingsw settings = openSettings();
        String text = settings.getString(R.string.txt_content, "");
        settings.findViewById(R.id.bt_about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(text, ((TextView) Robolectric.buildActivity(AboutActivity.class, about).setup().get().findViewById(R.id.txt_content)).getText().toString());
        settings.findViewById(R.id.bt_privacy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(privacy_policy.class.getName(), privacy.getComponent().getClassName());
        assertEquals(text, ((TextView) Robolectric.buildActivity(privacy_policy.class, privacy).setup().get().findViewById(R.id.txt_content)).getText().toString());

        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        settings.findViewById(R.id.bt_share).performClick();
        assertEquals(settings.getString(R.string.share_app_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.bt_share).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Check this Acme times app:\n" + store, share.getStringExtra(Intent.EXTRA_TEXT));

        settings.findViewById(R.id.bt_rate).performClick();
        assertEquals(settings.getString(R.string.rate_app_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(store), rate.getData());
    }

    private static void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling runs the posted dismissal work before the check that the dialog has closed.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
