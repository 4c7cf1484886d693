/*
 * Launches MainActivity under Robolectric, using preferences and a stored place set by each test,
 * and checks the screen against the adhan library and the platform. clock() sets the default zone
 * so the local clock reads a chosen weekday and time. It also moves the stored longitude with the
 * zone so the sun keeps its place on that clock, and day() works out the expected prayer times for
 * that place. The tests cover the shown times, the countdown, both calendars, the muezzin and
 * settings switches, permission and settings dialogs, rate and share, navigation to other screens,
 * and ads. Locale and zone are restored after each test.
 */
package com.Pelnotia.Timings.Muslim.Activity;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.Pelnotia.Timings.Muslim.R;
import com.Pelnotia.Timings.Muslim.Service.AthanService;
import com.batoulapps.adhan.*;
import com.batoulapps.adhan.data.DateComponents;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.waleed.timings.qiblaw.CompassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.threeten.bp.LocalDate;
import org.threeten.bp.chrono.HijrahDate;
import org.threeten.bp.temporal.ChronoField;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import app.calendar.HijriConverter;
import app.prefs.PrefHelper;
import app.util.AppUtils;

/** The main screen's features, each started from MainActivity on stored preferences and a stored place. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Latitude of the stored place. clock() sets the longitude and keeps it in lon, so day() uses
     * the same place.
     */
    private static final double LAT = 21.4225;
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    private ActivityController<MainActivity> controller;
    private double lon;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        // Today at 10:00 local time, unless a test calls clock() again.
        clock(0, 10, 0);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** The clock now reads this weekday (0: today) and time in the default zone; the stored place keeps its sun. */
    private void clock(int dayOfWeek, int hour, int minute) {
        long now = System.currentTimeMillis();
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(now);
        // Moves to the wanted weekday within the current week. Calendar.FRIDAY is 6, so from a
        // Monday (2) the date moves four days forward.
        c.add(Calendar.DATE, dayOfWeek == 0 ? 0 : dayOfWeek - c.get(Calendar.DAY_OF_WEEK));
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // The offset is the gap between that UTC wall time and now, so the local time now reads
        // the chosen day and time. The gap stays under seven days, about 6.05e8 ms, which fits in
        // an int.
        int offset = (int) (c.getTimeInMillis() - now);
        TimeZone.setDefault(new SimpleTimeZone(offset, "Test"));
        // Whole days are dropped and the rest is wrapped into -720 to 719 minutes, at 4 minutes
        // per degree. An offset of 180 minutes gives longitude 45, and one of 900 minutes wraps to
        // -540, giving -135.
        int minutes = Math.floorMod(offset / 60000, 1440);
        lon = (minutes >= 720 ? minutes - 1440 : minutes) / 4.0;
        PrefHelper.saveDouble(app, "location_latitude", LAT);
        PrefHelper.saveDouble(app, "location_longitude", lon);
    }

    private void put(String key, int value) {
        // Each such preference lives under its own key in a file of the same name, and flag reads
        // booleans the same way.
        app.getSharedPreferences(key, 0).edit().putInt(key, value).commit();
    }

    private boolean flag(String key) {
        return app.getSharedPreferences(key, 0).getBoolean(key, false);
    }

    private MainActivity launch(Intent intent) {
        // The controller is kept so a test can reach a recreated screen through controller.get().
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Idling runs the work the activity posted during setup before anything is read.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The expected day, from the astronomy library. */
    private PrayerTimes day(double fajr, double isha, Madhab madhab, int plusDays) {
        // The date comes from the default zone set by clock(), so plusDays counts local days.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        CalculationParameters p = new CalculationParameters(fajr, isha);
        p.madhab = madhab;
        return new PrayerTimes(new Coordinates(LAT, lon),
                new DateComponents(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE)), p);
    }

    private static Date minute(Date time, int plusMinutes) {
        // Rounds to the nearest minute first, then adds. For example, 12:03:31 plus 2 gives 12:06.
        return new Date((Math.round(time.getTime() / 60000.0) + plusMinutes) * 60000L);
    }

    /** The clock time of {@code time} (plus minutes) on today (plus days), as the alarms take it. */
    private static long at(Date time, int plusMinutes, int plusDays) {
        Calendar t = Calendar.getInstance(), c = Calendar.getInstance();
        t.setTime(minute(time, plusMinutes));
        // Takes only the hour and minute of the rounded time, sets them on today's calendar in the
        // default zone, and then moves by plusDays.
        c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.DATE, plusDays);
        return c.getTimeInMillis();
    }

    private static String text(Date time, int plusMinutes, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(minute(time, plusMinutes));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** remaining_time shows the time left until {@code target} (to the second) in {@code color}. */
    private static void assertLeft(MainActivity a, long target, int color) {
        String[] hms = text(a.remaining_time).split(":");
        // Turns H:M:S into seconds, so 01:59:58 reads as 7198. That value must lie within two
        // seconds of the true time left.
        long shown = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
        assertEquals((target - System.currentTimeMillis()) / 1000.0, shown, 2.0);
        assertEquals(color, a.remaining_time.getCurrentTextColor());
    }

    private static void assertToast(ImageView view, int icon, String text) {
        // The icon is matched by the resource its drawable was created from, and the text by the
        // latest toast's custom view.
        assertEquals(icon, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertEquals(text, text((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)));
    }

    private static void ok(AlertDialog dialog) {
        assertTrue(dialog.isShowing());
        // Asserts the dialog is up before pressing its positive button, then idles so the click's
        // work completes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent started(MainActivity a, String action) {
        // Takes the next started activity and checks its action, so later calls see only the
        // activities started after it.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    /**
     * Offsets of 2, -3, 4, 1 and 5 minutes apply to the five shown times. With item_Method 4 and
     * Madhhab false, the expected times use 15-degree Fajr and Isha angles and the Hanafi madhab.
     * Sunrise is expected without an offset, and amsak is expected as Fajr at 16.5 degrees, also
     * without one.
     */
    @Test
    public void showsTodaysTimesByMethodMadhhabAndOffsets() {
        String[] keys = {"add_azn_faj", "add_azn_duh", "add_azn_asr", "add_azn_mag", "add_azn_ish"};
        int[] add = {2, -3, 4, 1, 5};
        for (int i = 0; i < 5; i++) put(keys[i], add[i]);
        put("item_Method", 4);
        PrefHelper.setBoolean(app, "Madhhab", false);
        MainActivity a = launch(null);

        PrayerTimes t = day(15, 15, Madhab.HANAFI, 0);
        Date[] times = {t.fajr, t.dhuhr, t.asr, t.maghrib, t.isha};
        TextView[] views = {a.fajr, a.dhuhr, a.asr, a.maghrib, a.isha};
        ShimmerFrameLayout[] shimmers = {a.shimmer_fajr, a.shimmer_dhuhr, a.shimmer_asr, a.shimmer_maghrib, a.shimmer_isha};
        for (int i = 0; i < 5; i++) {
            assertEquals(text(times[i], add[i], "hh:mm a"), text(views[i]));
            // The loading shimmer must be gone once the times are filled in.
            assertFalse(shimmers[i].isShimmerVisible());
        }
        assertEquals(text(t.sunrise, 0, "hh:mm a"), text(a.shro));
        assertEquals(text(day(16.5, 15, Madhab.HANAFI, 0).fajr, 0, "hh:mm a"), text(a.amsak));
    }

    /**
     * Friday at 10:00 with no settings stored. Dhuhr comes next, labelled with the jumuah string,
     * and the expected times use 20 and 18 degrees with the Shafi madhab.
     */
    @Test
    public void highlightsAndCountsDownToTheNextPrayer() {
        clock(Calendar.FRIDAY, 10, 0);
        // Built without visible() so the label's animation can be read before the screen is drawn.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        MainActivity a = controller.get();
        // (Robolectric runs a view animation to its end once the screen is drawn.)
        assertSame(a.anim2, a.name_dhuhr.getAnimation());
        controller.visible();
        ShadowLooper.idleMainLooper();
        Date dhuhr = day(20, 18, Madhab.SHAFI, 0).dhuhr;
        assertNotNull(a.back_dhuhr.getBackground());
        assertNull(a.back_fajr.getBackground());
        assertEquals(a.getString(R.string.jumuah), text(a.remaining_text));
        assertLeft(a, at(dhuhr, 0, 0), Color.BLACK);

        // Dhuhr moved to about five minutes from now: the next tick shows it in red.
        int shift = (int) ((System.currentTimeMillis() - at(dhuhr, 0, 0)) / 60000) + 6;
        // shift is the whole minutes from Dhuhr back to now, plus 6. With Dhuhr at 12:10 and now
        // at 10:00, that is -130 + 6 = -124, which puts Dhuhr at 10:06.
        put("add_azn_duh", shift);
        // One second of looper time lets the per-second tick read the new offset and redraw.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertLeft(a, at(dhuhr, shift, 0), Color.RED);

        // After Isha the count runs to tomorrow's Fajr.
        clock(Calendar.THURSDAY, 21, 0);
        // Thursday 21:00 is after Isha, so the target is the next day's Fajr, worked out by
        // day(..., 1) and at(..., 1).
        a = launch(null);
        assertNotNull(a.back_fajr.getBackground());
        assertEquals(a.getString(R.string.next_fajr), text(a.remaining_text));
        assertLeft(a, at(day(20, 18, Madhab.SHAFI, 1).fajr, 0, 1), Color.BLACK);
    }

    /**
     * The expected Hijri date is the library's conversion of the local date plus one day, shown as
     * day/month/year without padding. The month name and weekday follow the language of the
     * default locale.
     */
    @Test
    public void showsGregorianAndHijriDatesInTheLocalesLanguage() {
        clock(Calendar.FRIDAY, 10, 0);
        String[] en = {"Muharram", "Safar", "Rabiul Awwal", "Rabie althaani", "jamad alawl", "Jamad althaani",
                "Rajab", "Shaban", "Ramadan", "Shawwal", "Dhul Qaada", "Dhul Hijja"};
        String[] ar = {"محرم", "صفر", "ربيع الاول", "ربيع الثاني", "جماد الاول", "جماد الثاني", "رجب", "شعبان",
                "رمضان", "شوال", "ذوالقعدة", "ذوالحجة"};
        Calendar now = Calendar.getInstance();
        HijrahDate h = HijrahDate.from(LocalDate.of(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DATE)).plusDays(1));
        int month = h.get(ChronoField.MONTH_OF_YEAR);

        MainActivity a = launch(null);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(now.getTime()), text(a.dateen));
        assertEquals(h.get(ChronoField.DAY_OF_MONTH) + "/" + month + "/" + h.get(ChronoField.YEAR), text(a.datear));
        assertEquals(en[month - 1], text(a.datear2));
        assertEquals("Friday", text(a.datear3));
        // The text of HijriConverter is expected in Arabic-locale digits without grouping, even
        // while the default locale is US.
        java.text.NumberFormat digits = java.text.NumberFormat.getIntegerInstance(new Locale("ar"));
        digits.setGroupingUsed(false);
        assertEquals(digits.format(h.get(ChronoField.DAY_OF_MONTH)) + "/" + digits.format(month) + "/"
                + digits.format(h.get(ChronoField.YEAR)), new HijriConverter().toString());

        // A relaunch under Arabic must switch the month name and the weekday.
        Locale.setDefault(new Locale("ar"));
        a = launch(null);
        assertEquals(ar[month - 1], text(a.datear2));
        assertEquals("الجمعة", text(a.datear3));
    }

    /**
     * Each of the five buttons starts with its muezzin flag on, so one tap sets flag i to false
     * and shows the off icon and toast. A second tap on Fajr turns it back on.
     */
    @Test
    public void muezzinButtonsFlipTheirFlagAndIcon() {
        MainActivity a = launch(null);
        ImageView[] buttons = {a.But_fajr, a.Butdhuhr, a.Butasr, a.Butmaghrib, a.Butisha};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertFalse(PrefHelper.getBoolean(app, AthanService.MUEZZIN_PREF_PREFIX + i));
            assertToast(buttons[i], R.drawable.ic_muezzin_off, a.getString(R.string.athan_off));
        }
        a.But_fajr.performClick();
        assertTrue(PrefHelper.getBoolean(app, AthanService.MUEZZIN_PREF_PREFIX + 0));
        assertToast(a.But_fajr, R.drawable.ic_muezzin_on, a.getString(R.string.athan_on));
    }

    @Test
    public void switchesStoreNotificationsAndTimeFormat() {
        // Madhhab true selects the Shafi madhab for the expected times below.
        PrefHelper.setBoolean(app, "Madhhab", true);
        MainActivity a = launch(null);
        a.notification_enabled.performClick();
        assertTrue(flag("notification_enabled"));
        assertToast(a.ico_notification_enabled, R.drawable.ic_notifications_on, a.getString(R.string.notifications_enabled));
        // Idling lets the screen recreate itself after the switch, so controller.get() returns a
        // new instance.
        ShadowLooper.idleMainLooper();
        assertNotSame(a, controller.get());

        a = controller.get();
        // The new instance shows the stored state.
        assertTrue(a.notification_enabled.isOn());
        a.notification_enabled.performClick();
        assertFalse(flag("notification_enabled"));
        assertToast(a.ico_notification_enabled, R.drawable.ic_notifications_off, a.getString(R.string.notifications_disabled));

        // Switched off: 24-hour times, redrawn at once (and Madhhab true is Shafi'i).
        a.time_format_switch.performClick();
        // After this tap the flag is true, and the times are redrawn at once in HH:mm form.
        assertTrue(flag("TWELVE_TIME_FORMAT"));
        assertEquals(a.getString(R.string.time_format_24),
                text((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)));
        PrayerTimes t = day(20, 18, Madhab.SHAFI, 0);
        assertEquals(text(t.fajr, 0, "HH:mm"), text(a.fajr));
        assertEquals(text(t.asr, 0, "HH:mm"), text(a.asr));
    }

    @Test
    public void setupButtonAsksForLocationAutoStartNotificationsAndExactAlarms() {
        // Exact alarms are refused, a brand is set and an auto-start activity is registered, so
        // that the setup button has every dialog to show.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        ShadowBuild.setBrand("xiaomi");
        ComponentName autoStart = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(autoStart);
        MainActivity a = launch(null);
        ShadowActivity s = shadowOf(a);
        // The request made during launch, kept to prove that the button makes a new one.
        ShadowActivity.PermissionsRequest atStart = s.getLastRequestedPermission();

        a.findViewById(R.id.but_alarm).performClick();
        assertNotSame(atStart, s.getLastRequestedPermission());
        assertEquals(ACCESS_FINE_LOCATION, s.getLastRequestedPermission().requestedPermissions[0]);
        // Each dialog's OK leads to the next one. The first opens exact-alarm settings for this
        // package, the second requests the notifications permission, and the third opens the
        // auto-start activity.
        ok(a.alertd2);
        assertEquals("package:" + a.getPackageName(),
                started(a, Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).getDataString());
        ok(a.POST_NOTIFICATIONSW);
        assertArrayEquals(new String[]{POST_NOTIFICATIONS}, s.getLastRequestedPermission().requestedPermissions);
        ok(a.AutoStart);
        assertEquals(autoStart, s.getNextStartedActivity().getComponent());
    }

    @Test
    public void locationPermissionResults() {
        MainActivity a = launch(null);
        String[] location = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        // Denied for good (no rationale to show): the app's settings page.
        a.onRequestPermissionsResult(99, location, new int[]{-1, -1});
        // Results of -1 are PERMISSION_DENIED. With no rationale to show, the app's own details
        // page opens, addressed by package.
        assertEquals("package:" + a.getPackageName(),
                started(a, Settings.ACTION_APPLICATION_DETAILS_SETTINGS).getDataString());

        // Granted: on Android 10+ background location is asked next, and its grant recreates the screen.
        shadowOf(app).grantPermissions(location);
        // With both permissions granted (0 is PERMISSION_GRANTED), the background-location dialog
        // must be showing.
        a.onRequestPermissionsResult(99, location, new int[]{0, 0});
        ok(a.BackgroundLocationPermission);
        assertEquals(a.backgroundLocationRequestCode, shadowOf(a).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{ACCESS_BACKGROUND_LOCATION}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // A granted background result recreates the screen, which shows once the looper is idled.
        a.onRequestPermissionsResult(66, new String[]{ACCESS_BACKGROUND_LOCATION}, new int[]{0});
        ShadowLooper.idleMainLooper();
        assertNotSame(a, controller.get());
    }

    @Test
    public void locationServicesOffAndOverlayDialogsOpenTheirSettings() {
        // Fine location is granted but both providers are off, so the launch shows a dialog whose
        // OK opens location settings.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity a = launch(null);
        ok(ShadowAlertDialog.getLatestAlertDialog());
        started(a, Settings.ACTION_LOCATION_SOURCE_SETTINGS);

        ok(a.Permission_OVERLAY);
        // The overlay settings page is opened for a result under overlayRequestCode.
        ShadowActivity.IntentForResult overlay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:" + a.getPackageName(), overlay.intent.getDataString());
        assertEquals(a.overlayRequestCode, overlay.requestCode);
        // Returning from overlay settings with result 0 must bring up the AutoStart dialog.
        shadowOf(a).receiveResult(overlay.intent, 0, null);
        assertTrue(a.AutoStart.isShowing());
    }

    @Test
    public void rateAndShareOpenTheStoreOrTheShareSheet() {
        // Both rate and share ask first through a dialog, and the store page address is built from
        // the package name.
        MainActivity a = launch(null);
        String store = "https://play.google.com/store/apps/details?id=" + a.getPackageName();
        a.findViewById(R.id.but_rate).performClick();
        ok(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(store, started(a, Intent.ACTION_VIEW).getDataString());

        a.findViewById(R.id.but_share).performClick();
        ok(ShadowAlertDialog.getLatestAlertDialog());
        Intent share = started(a, Intent.ACTION_SEND);
        assertEquals("text/plain", share.getType());
        // The shared text carries the same store address after a fixed line.
        assertEquals("Check this waleed times app:\n" + store, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void opensQiblaAzkarAndSettingsAndCountsReturns() {
        MainActivity a = launch(null);
        ShadowActivity s = shadowOf(a);
        a.but_kab.performClick();
        ShadowActivity.IntentForResult qibla = s.getNextStartedActivityForResult();
        assertEquals(CompassActivity.class.getName(), qibla.intent.getComponent().getClassName());
        // Qibla and azkar both use request code 123, and the compass also gets its dial drawable
        // as an extra.
        assertEquals(123, qibla.requestCode);
        assertEquals(R.drawable.compass_dial, qibla.intent.getIntExtra("drawable_dial", 0));
        a.findViewById(R.id.but_azkar).performClick();
        ShadowActivity.IntentForResult azkar = s.getNextStartedActivityForResult();
        assertEquals(MainActivity_azker_app.class.getName(), azkar.intent.getComponent().getClassName());
        assertEquals(123, azkar.requestCode);
        a.findViewById(R.id.but_setting).performClick();
        ShadowActivity.IntentForResult settings = s.getNextStartedActivityForResult();
        assertEquals(Settingsw.class.getName(), settings.intent.getComponent().getClassName());

        // Every second return under 123 or 1233 shows the interstitial.
        AppUtils.interstitialAd = null;
        // The first return (code 123, from qibla) leaves the interstitial null. The second return,
        // passed straight as 1233, must set it.
        s.receiveResult(qibla.intent, 0, null);
        assertNull(AppUtils.interstitialAd);
        a.onActivityResult(1233, 0, null);
        assertNotNull(AppUtils.interstitialAd);

        // Returning from settings recreates the screen.
        s.receiveResult(settings.intent, 0, null);
        ShadowLooper.idleMainLooper();
        assertNotSame(a, controller.get());
    }

    @Test
    public void showsTheBannerWhenOnlineAndTheInterstitialForLaunchActions() {
        // (Under Robolectric the ad SDK cannot load, so its ads report no placement id.)
        AppUtils.interstitialAd = null;
        MainActivity a = launch(null);
        // Online at launch, the shared banner view is the container's first child, and a plain
        // launch sets no interstitial.
        assertSame(AppUtils.adView, a.bannerContainer.getChildAt(0));
        assertNull(AppUtils.interstitialAd);
        // Each of these launch actions must set an interstitial. It is cleared before each launch,
        // so every action is checked on its own.
        for (String action : new String[]{"aktrab", "athan", "akama", "notifyAlarm", "widget1", "notifyMAINActivity"}) {
            AppUtils.interstitialAd = null;
            launch(new Intent(action));
            assertNotNull(action, AppUtils.interstitialAd);
        }

        // With no active network, the banner container stays empty.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(0, launch(null).bannerContainer.getChildCount());
    }
}
