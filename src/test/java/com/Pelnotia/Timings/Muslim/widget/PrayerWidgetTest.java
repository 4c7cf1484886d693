/*
 * Checks the prayer widget's text, its highlight and its tap action against times computed
 * directly with the calculation library. Per-prayer minute offsets are saved first, then the
 * widget is placed and its five time rows are compared with the base times shifted by those
 * offsets. Offsets of a whole day move a prayer into yesterday or tomorrow without changing its
 * clock text, so the highlighted row is fixed whatever the time the test runs. A second pass
 * redraws the widget through the app's own update broadcast, with 24-hour text turned on.
 */
package com.Pelnotia.Timings.Muslim.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefHelper;
import astronomy.CalendarDate;
import astronomy.Coordinates;
import calculation.CalcParams;
import calculation.CalculationSetting;
import calculation.PrayerCalculator;
import calculation.PrayerTime;

import com.Pelnotia.Timings.Muslim.Activity.MainActivity;
import com.Pelnotia.Timings.Muslim.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class PrayerWidgetTest {
    /**
     * The five time views in widget row order; TIMES, ROWS, OFFSETS and SLOTS share that order.
     */
    private static final int[] TIMES = {R.id.prayer_time_fajr, R.id.prayer_time_dhuhr, R.id.prayer_time_asr,
            R.id.prayer_time_magrib, R.id.prayer_time_isha};
    private static final int[] ROWS = {R.id.container_fajr, R.id.container_dhuhr, R.id.container_asr,
            R.id.container_magrib, R.id.container_isha};
    /**
     * Each key is also the name of the preference file it is stored in; see put.
     */
    private static final String[] OFFSETS = {"add_azn_faj", "add_azn_duh", "add_azn_asr", "add_azn_mag", "add_azn_ish"};
    /**
     * Index into the calculated times for each widget row. Index 1 of the calculated times has no
     * row.
     */
    private static final int[] SLOTS = {0, 2, 3, 4, 5};

    private TimeZone zone;
    private Locale locale;

    @Before
    public void setUp() {
        // Kept so tearDown can restore them, and later tests do not run under Riyadh time.
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /**
     * Offsets of a day or more put a prayer surely behind or ahead of now, so the highlighted row
     * does not depend on the time of day the test runs.
     */
    @Test
    public void updateShowsOffsetTimesHighlightsNextPrayerAndOpensApp() {
        Context ctx = RuntimeEnvironment.getApplication();
        PrefHelper.saveDouble(ctx, "location_latitude", 21.4225);
        PrefHelper.saveDouble(ctx, "location_longitude", 39.8262);
        // Fajr and Dhuhr (+20, +10 minutes) fall yesterday, Asr (+5) tomorrow: Asr is next.
        int[] offsets = {-1420, -1430, 1445, 7, 0};
        // The fourth and fifth rows get +7 minutes and no offset.
        for (int i = 0; i < 5; i++) {
            put(ctx, OFFSETS[i], offsets[i]);
        }
        // Computed for the same coordinates saved above and for today's date, independently of the
        // widget's own code.
        PrayerTime[] base = (PrayerTime[]) new PrayerCalculator(new Coordinates(21.4225, 39.8262, 3.0),
                new CalcParams(20.0, 18.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY, CalculationSetting.STANDARD,
                        48.5, CalculationSetting.SECONDARY, false)).calculate(new CalendarDate(new GregorianCalendar())).times;

        // Placing the widget delivers APPWIDGET_UPDATE to PrayerWidget, as the launcher does.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(ctx));
        int id = widgets.createWidget(PrayerWidget.class, R.layout.prayer_widget);
        View view = widgets.getViewFor(id);
        for (int i = 0; i < 5; i++) {
            // The format preference is not saved yet, and the widget is expected to show 12-hour
            // text with an AM/PM marker at this point.
            assertEquals(text(base[SLOTS[i]], offsets[i], "hh:mm a"), ((TextView) view.findViewById(TIMES[i])).getText().toString());
        }
        // Row 2 is Asr, the only prayer still ahead.
        assertHighlighted(ctx, view, 2);

        // Tapping the widget opens the main screen with action widget1.
        view.findViewById(2131361989).performClick();
        // Idling runs the activity start that the tap's pending intent queued.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf((Application) ctx).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName(ctx, MainActivity.class), started.getComponent());
        assertEquals("widget1", started.getAction());

        // After Isha: every prayer of today is behind, tomorrow's Fajr is ahead. The app's own
        // broadcast redraws the placed widget; 24-hour text is asked for.
        long fajrToday = at(base[0], 0).getTimeInMillis();
        // floorDiv rounds down even when now is before today's Fajr, so the shifted Fajr always
        // lands 1 to 2 minutes before now. For example, now at 10:15:30 with Fajr at 04:50 gives
        // 325.5 minutes, floored to 325, so the offset is 324 and Fajr moves to 10:14.
        int fajrOffset = (int) Math.floorDiv(System.currentTimeMillis() - fajrToday, 60000L) - 1;
        put(ctx, "add_azn_faj", fajrOffset);
        for (int i = 1; i < 5; i++) {
            put(ctx, OFFSETS[i], -1440);
        }
        // true switches the widget to the "HH:mm" text asserted below.
        ctx.getSharedPreferences("TWELVE_TIME_FORMAT", Context.MODE_PRIVATE).edit().putBoolean("TWELVE_TIME_FORMAT", true).commit();
        // Carries every id placed for PrayerWidget, as a real update broadcast does.
        Intent update = new Intent(ctx, PrayerWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                        AppWidgetManager.getInstance(ctx).getAppWidgetIds(new ComponentName(ctx, PrayerWidget.class)));
        ctx.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();
        // Fetched again so the assertions read the redrawn view.
        view = widgets.getViewFor(id);
        assertEquals(text(base[0], fajrOffset, "HH:mm"), ((TextView) view.findViewById(TIMES[0])).getText().toString());
        // Isha's −1440 is one whole day, so its clock text is the same as with no offset.
        assertEquals(text(base[5], 0, "HH:mm"), ((TextView) view.findViewById(TIMES[4])).getText().toString());
        // Row 0, Fajr, is expected to be highlighted as the next prayer.
        assertHighlighted(ctx, view, 0);
    }

    /**
     * The expected row needs the active background and primary text color. Every other row needs a
     * white background and the dark text color, and "row i" in the message names the row that
     * fails.
     */
    private static void assertHighlighted(Context ctx, View view, int row) {
        for (int i = 0; i < 5; i++) {
            int color = ctx.getColor(i == row ? R.color.colorPrimary : R.color.textColorPrimary_dark);
            int background = i == row ? ctx.getColor(R.color.bg_widget_active) : Color.WHITE;
            assertEquals("row " + i, background, ((ColorDrawable) view.findViewById(ROWS[i]).getBackground()).getColor());
            assertEquals("row " + i, color, ((TextView) view.findViewById(TIMES[i])).getCurrentTextColor());
        }
    }

    /**
     * Calendar is lenient, so minutes past 59 or below 0 carry into hours and days. For example,
     * 12:10 plus 1445 minutes is 12:15 the next day. Seconds and milliseconds are zeroed so times
     * compare on whole minutes.
     */
    private static Calendar at(PrayerTime time, int minutes) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, time.hour);
        c.set(Calendar.MINUTE, time.minute + minutes);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static String text(PrayerTime time, int minutes, String pattern) {
        // A US locale keeps the AM/PM marker and digits fixed.
        return new SimpleDateFormat(pattern, Locale.US).format(at(time, minutes).getTime());
    }

    private static void put(Context ctx, String key, int value) {
        ctx.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }
}
