/*
 * Static helpers for a prayer-times app. The largest one works out today's prayer times for a
 * coordinate, reads the calculation choices and per-prayer minute offsets from SharedPreferences,
 * highlights the next upcoming prayer in a home-screen RemoteViews and fills in the time texts.
 * Those offsets are read from preference files named after their own keys, the same layout putInt
 * and saveString write, so both sides must use the same key strings. resetWidgetColors restores
 * every row to its plain look, which matters because updatePrayerWidget only colors one row. The
 * rest are separate view, drawing, tracing and broadcast helpers, some of which cache results in
 * static fields shared across calls.
 */
package app.prayer;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.PowerManager;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Property;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.Pelnotia.Timings.Muslim.R;

import app.compat.AlarmScheduler;
import app.model.PrayerRecord;
import calculation.CalcParams;
import calculation.CalculationSetting;
import calculation.PrayerCalculator;
import calculation.PrayerTime;
import config.CalcSettings;
import results.CalcResult;
import astronomy.CalendarDate;
import astronomy.Coordinates;
import state.LocationState;
import strategy.PrefHelper;
import ripple.RippleDrawableFactory;
import transitions.PathPropertyValues;
import layout.AltLayoutStrategy;
import layout.DefaultLayoutStrategy;
import layout.ScrollHost;
import layout.ScrollState;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and acts as a
 * holder for the helpers.
 */
public abstract class PrefUtils {

    /**
     * Cached reflective handle for Trace.isTagEnabled, filled the first time isTraceEnabled takes
     * its fallback path and reused on later calls.
     */
    public static Method isTagEnabledMethod;

    /**
     * Value of Trace.TRACE_TAG_APP read by reflection alongside isTagEnabledMethod and passed to
     * it on each invoke.
     */
    public static long traceTagApp;


    public static PowerManager.WakeLock wakeLock = null;

    /**
     * Tints the button's icon using the drawable state of both the text input layout and the
     * button. A stateful tint is collapsed to the single color matching the merged states, so the
     * icon keeps that color on later state changes until this runs again. A non-stateful tint is
     * applied as given.
     */
    public static void tintButtonDrawable(TextInputLayout inputLayout, CheckableImageButton button,
                                   ColorStateList tintColors, PorterDuff.Mode tintMode) {
        Drawable buttonDrawable = button.getDrawable();
        if (buttonDrawable != null) {
            // mutate() gives the wrapped drawable its own state, so tinting it does not change
            // other users of the same drawable resource.
            buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();

            final ColorStateList createdColorStateList;
            if (tintColors != null && tintColors.isStateful()) {
                int[] mergedState = mergeDrawableStates(inputLayout.getDrawableState(),
                        button.getDrawableState());
                int defaultColor = tintColors.getDefaultColor();
                int newColor = tintColors.getColorForState(mergedState, defaultColor);
                createdColorStateList = ColorStateList.valueOf(newColor);
            } else {
                createdColorStateList = tintColors;
            }
            DrawableCompat.setTintList(buttonDrawable, createdColorStateList);
            if (tintMode != null) {
                DrawableCompat.setTintMode(buttonDrawable, tintMode);
            }
        }
        // The image is reset only when wrapping produced a new object; with a null drawable both
        // sides are null and nothing is set.
        if (button.getDrawable() != buttonDrawable) {
            button.setImageDrawable(buttonDrawable);
        }
    }

    public static final void updatePrayerWidget(Context ctx, double latitude, double longitude, RemoteViews views) {
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        Calendar calendar = GregorianCalendar.getInstance(timeZone, Locale.getDefault());
        Date updateDate = calendar.getTime();
        Locale loc = Locale.getDefault();
        SimpleDateFormat sdfZoneWorking = new SimpleDateFormat("ZZZZZ", loc);
        String timeZoneString = sdfZoneWorking.format(updateDate);
        String dottedTimeZone = timeZoneString.replace(":", ".");
        long l = new Date().getTime();
        TimeZone timeZoneOld = TimeZone.getDefault();
        int offset = timeZoneOld.getOffset(l);
        double mainLatitude = latitude;
        double mainLongitude = longitude;
        // Offset of the device's default zone in hours at this instant, daylight saving included;
        // for example 19800000 ms (UTC+5:30) gives 5.5.
        double mainTimeZone = offset / (60.0 * 60 * 1000);
        Coordinates coordinates = new Coordinates(mainLatitude, mainLongitude, mainTimeZone);
        SharedPreferences myPrefs = ctx.getSharedPreferences("Madhhab", Context.MODE_PRIVATE);
        // The default true selects Shafi'i (STANDARD). The choice is also stored in the static
        // CalcSettings.asrShafii as a side effect.
        boolean isAsrShafii = myPrefs.getBoolean("Madhhab", true);
        CalcSettings.asrShafii = isAsrShafii;
        CalculationSetting madhhab = isAsrShafii ? CalculationSetting.STANDARD : CalculationSetting.HANAFI;
        SharedPreferences methodPrefs = ctx.getSharedPreferences("item_Method", Context.MODE_PRIVATE);
        // Stored method index, defaulting to 1 when nothing was saved; the switch below maps it to
        // one of the seven parameter sets.
        int methodIndex = methodPrefs.getInt("item_Method", 1);
        // All seven parameter sets are built on each call and share the chosen madhhab. They
        // differ only in their first two numbers and, for params_6, also in the fifth argument,
        // which is 90 there and 0 elsewhere.
        CalcParams params = new CalcParams(0.0, 0.0, 1.5, 0, 0, 0, CalculationSetting.PRIMARY,
                madhhab, 48.5, CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0,
                0.0, 0.0);
        CalcParams params_1 = new CalcParams(
                20.0,
                18.0,
                1.5,
                0,
                0,
                0,
                CalculationSetting.PRIMARY,
                madhhab,
                (double) 48.5,
                CalculationSetting.SECONDARY,
                false,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0
        );
        CalcParams params_2 = new CalcParams(
                18.0,
                18.0,
                1.5,
                0,
                0,
                0,
                CalculationSetting.PRIMARY,
                madhhab,
                (double) 48.5,
                CalculationSetting.SECONDARY,
                false,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0
        );
        CalcParams params_3 = new CalcParams(
                18.0,
                18.0,
                1.5,
                0,
                0,
                0,
                CalculationSetting.PRIMARY,
                madhhab,
                (double) 48.5,
                CalculationSetting.SECONDARY,
                false,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0
        );
        CalcParams params_4 = new CalcParams(
                15.0,
                15.0,
                1.5,
                0,
                0,
                0,
                CalculationSetting.PRIMARY,
                madhhab,
                (double) 48.5,
                CalculationSetting.SECONDARY,
                false,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0
        );
        CalcParams params_5 = new CalcParams(
                18.0,
                17.0,
                1.5,
                0,
                0,
                0,
                CalculationSetting.PRIMARY,
                madhhab,
                (double) 48.5,
                CalculationSetting.SECONDARY,
                false,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0
        );
        CalcParams params_6 = new CalcParams(
                19.0,
                0.0,
                1.5,
                0,
                90,
                0,
                CalculationSetting.PRIMARY,
                madhhab,
                (double) 48.5,
                CalculationSetting.SECONDARY,
                false,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0
        );
        // Index 0 keeps the first set and 1 to 5 pick the matching set. Index 6 and every other
        // value, negative ones included, fall through to params_6. Sets 2 and 3 hold the same
        // numbers, so those two indices give the same times.
        switch (methodIndex) {
            case 0:
                params = params;
                break;
            case 1:
                params = params_1;
                break;
            case 2:
                params = params_2;
                break;
            case 3:
                params = params_3;
                break;
            case 4:
                params = params_4;
                break;
            case 5:
                params = params_5;
                break;
            default:
                params = params_6;
                break;

        }

        PrayerCalculator prayerCalculator = new PrayerCalculator(coordinates, params);
        // The calculation uses the current date in the default zone. The code reads entries 0, 2,
        // 3, 4 and 5 of result.times as fajr, dhuhr, asr, maghrib and isha.
        CalendarDate dateRay = new CalendarDate(new GregorianCalendar());
        CalcResult result = prayerCalculator.calculate(dateRay);
        PrayerTime[] times = result.times;
        // NextDay and location_fajr hold the same string; NextDay is the one handed to
        // tomorrowMillis for the next-day comparison.
        String NextDay = times[0].toString();
        String location_fajr = times[0].toString();
        String location_dhuhr = times[2].toString();
        String location_asr = times[3].toString();
        String location_maghrib = times[4].toString();
        String location_isha = times[5].toString();
        Calendar nowCalendar = Calendar.getInstance();
        Calendar today = new GregorianCalendar();
        // Each offset lives in a SharedPreferences file named the same as its key, with 0 as the
        // default. This matches the file-equals-key layout written by putInt.
        SharedPreferences myPrefsa = ctx.getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE);
        int aznFajr = myPrefsa.getInt("add_azn_faj", 0);
        // The returned millis are compared against nowCalendar's epoch millis below, so all six
        // values must be on that same scale.
        long fajrTime = AlarmScheduler.todayMillis(aznFajr, location_fajr);
        SharedPreferences myPrefs6 = ctx.getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE);
        int aznDhuhr = myPrefs6.getInt("add_azn_duh", 0);
        long dhuhrTime = AlarmScheduler.todayMillis(aznDhuhr, location_dhuhr);
        SharedPreferences myPrefs7 = ctx.getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE);
        int aznAsr = myPrefs7.getInt("add_azn_asr", 0);
        long asrTime = AlarmScheduler.todayMillis(aznAsr, location_asr);
        SharedPreferences myPrefs8 = ctx.getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE);
        int aznMaghrib = myPrefs8.getInt("add_azn_mag", 0);
        long maghribTime = AlarmScheduler.todayMillis(aznMaghrib, location_maghrib);
        SharedPreferences myPrefs10 = ctx.getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE);
        int aznIsha = myPrefs10.getInt("add_azn_ish", 0);
        long ishaTime = AlarmScheduler.todayMillis(aznIsha, location_isha);
        // Reads the fajr offset a second time from the same file, so aznFajrNextDay always equals
        // aznFajr.
        SharedPreferences myPrefs2 = ctx.getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE);
        int aznFajrNextDay = myPrefs2.getInt("add_azn_faj", 0);
        long fajrTimeNextDay = AlarmScheduler.tomorrowMillis(aznFajrNextDay, NextDay);

        long current = nowCalendar.getTimeInMillis();

        // The chain picks the first prayer whose offset-adjusted time is still ahead of now and
        // highlights only that row. For example, at 14:00 with dhuhr at 12:30 and asr at 15:45,
        // the fajr and dhuhr tests fail and asr is highlighted. Once isha has passed, the next-day
        // fajr test decides, and if even that fails no row changes.
        if (fajrTime > current) {
//FAJR Active
            views.setTextColor(R.id.prayer_time_fajr , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setTextColor(R.id.prayer_label_fajr , ContextCompat.getColor(ctx, R.color.colorPrimary));
            // RemoteViews.setInt calls the named setBackgroundColor method on the container when
            // the widget is applied.
            views.setInt(R.id.container_fajr, "setBackgroundColor", ctx.getResources().getColor(R.color.bg_widget_active));
            String string = ctx.getString(R.string.label_fajr);
        } else if (dhuhrTime > current) {
//DHUHR Active
            views.setTextColor(R.id.prayer_time_dhuhr , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setTextColor(R.id.prayer_label_dhuhr , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setInt(R.id.container_dhuhr, "setBackgroundColor", ctx.getResources().getColor(R.color.bg_widget_active));
            // Calendar field 7 is DAY_OF_WEEK and 6 is FRIDAY, so on Fridays the jummah label is
            // chosen instead of the dhuhr label.
            String playerSubDesc = (today.get(7) == 6) ? ctx.getString(R.string.label_jummah) : ctx.getString(R.string.label_dhuhr);
        } else if (asrTime > current) {
//ASR Active
            views.setTextColor(R.id.prayer_time_asr , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setTextColor(R.id.prayer_label_asr , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setInt(R.id.container_asr, "setBackgroundColor", ctx.getResources().getColor(R.color.bg_widget_active));
            String playerSubDesc2 = ctx.getString(R.string.label_asr);
        } else if (maghribTime > current) {
//MAGHRIB Active
            views.setTextColor(R.id.prayer_time_magrib , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setTextColor(R.id.prayer_label_magrib , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setInt(R.id.container_magrib, "setBackgroundColor", ctx.getResources().getColor(R.color.bg_widget_active));
            String string2 = ctx.getString(R.string.label_maghrib);
        } else if (ishaTime > current) {
//Isha Active
            views.setTextColor(R.id.prayer_time_isha , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setTextColor(R.id.prayer_label_isha , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setInt(R.id.container_isha, "setBackgroundColor", ctx.getResources().getColor(R.color.bg_widget_active));
            String string3 = ctx.getString(R.string.label_isha);
        } else if (fajrTimeNextDay > current) {


//Nextday
            views.setTextColor(R.id.prayer_time_fajr , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setTextColor(R.id.prayer_label_fajr , ContextCompat.getColor(ctx, R.color.colorPrimary));
            views.setInt(R.id.container_fajr, "setBackgroundColor", ctx.getResources().getColor(R.color.bg_widget_active));
            String string4 = ctx.getString(R.string.label_fajr_next);
        }

        // The flag defaults to false, so when nothing is stored the else branch runs and every
        // time text passes through to12HourFormat.
        SharedPreferences pref = ctx.getSharedPreferences("TWELVE_TIME_FORMAT",ctx.MODE_PRIVATE);
        boolean format = pref.getBoolean("TWELVE_TIME_FORMAT",false);

        // In this branch the offset-adjusted text from offsetTimeText is shown as returned, with
        // no 12-hour conversion.
        if(format == true)
        {
            String prayer_time_fajr = times[0].toString();
            SharedPreferences myPrefsFa = ctx.getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE);
            int aznFajRt = myPrefsFa.getInt("add_azn_faj", 0);
            // Each prayer re-reads its offset from the same file used for the highlight test, so
            // the shown text and the highlight use the same minutes.
            String getTimes = AlarmScheduler.offsetTimeText(aznFajRt, prayer_time_fajr);
            views.setTextViewText(R.id.prayer_time_fajr, getTimes);

            String prayer_time_dhuhr = times[2].toString();
            SharedPreferences myPrefsDh = ctx.getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE);
            int aznDhuhr1 = myPrefsDh.getInt("add_azn_duh", 0);
            String getTimeDuhr = AlarmScheduler.offsetTimeText(aznDhuhr1, prayer_time_dhuhr);
            views.setTextViewText(R.id.prayer_time_dhuhr, getTimeDuhr);


            String prayer_time_asr = times[3].toString();
            SharedPreferences myPrefsAs = ctx.getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE);
            int aznAsr1 = myPrefsAs.getInt("add_azn_asr", 0);
            String getTimeasr = AlarmScheduler.offsetTimeText(aznAsr1, prayer_time_asr);
            views.setTextViewText(R.id.prayer_time_asr, getTimeasr);

            String prayer_time_maghrib = times[4].toString();
            SharedPreferences myPrefsA2 = ctx.getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE);
            int aznMag = myPrefsA2.getInt("add_azn_mag", 0);
            String getTimemag = AlarmScheduler.offsetTimeText(aznMag, prayer_time_maghrib);
            views.setTextViewText(R.id.prayer_time_magrib, getTimemag);

            String prayer_time_isha = times[5].toString();
            SharedPreferences myPrefsis = ctx.getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE);
            int aznIsh = myPrefsis.getInt("add_azn_ish", 0);
            String getTimeish = AlarmScheduler.offsetTimeText(aznIsh, prayer_time_isha);
            views.setTextViewText(R.id.prayer_time_isha, getTimeish);

        }
        else {

            String prayer_time_fajr = times[0].toString();
            SharedPreferences myPrefsFa = ctx.getSharedPreferences("add_azn_faj", Context.MODE_PRIVATE);
            int aznFajRt = myPrefsFa.getInt("add_azn_faj", 0);
            String getTimes = AlarmScheduler.offsetTimeText(aznFajRt, prayer_time_fajr);
            // to12HourFormat returns null when the text does not parse as HH:mm, and that null
            // goes to setTextViewText unchanged.
            String final_String = to12HourFormat(getTimes);
            views.setTextViewText(R.id.prayer_time_fajr, final_String);

            String prayer_time_dhuhr = times[2].toString();
            SharedPreferences myPrefsDh = ctx.getSharedPreferences("add_azn_duh", Context.MODE_PRIVATE);
            int aznDhuhr1 = myPrefsDh.getInt("add_azn_duh", 0);

            String getTimeDuhr = AlarmScheduler.offsetTimeText(aznDhuhr1, prayer_time_dhuhr);
            String final_String2 = to12HourFormat(getTimeDuhr);
            views.setTextViewText(R.id.prayer_time_dhuhr, final_String2);


            String prayer_time_asr = times[3].toString();
            SharedPreferences myPrefsAs = ctx.getSharedPreferences("add_azn_asr", Context.MODE_PRIVATE);
            int aznAsr1 = myPrefsAs.getInt("add_azn_asr", 0);

            String getTimeasr = AlarmScheduler.offsetTimeText(aznAsr1, prayer_time_asr);
            String final_String3 = to12HourFormat(getTimeasr);
            views.setTextViewText(R.id.prayer_time_asr, final_String3);

            String prayer_time_maghrib = times[4].toString();
            SharedPreferences myPrefsA2 = ctx.getSharedPreferences("add_azn_mag", Context.MODE_PRIVATE);
            int aznMag = myPrefsA2.getInt("add_azn_mag", 0);

            String getTimemag = AlarmScheduler.offsetTimeText(aznMag, prayer_time_maghrib);
            String final_String4 = to12HourFormat(getTimemag);
            views.setTextViewText(R.id.prayer_time_magrib, final_String4);


            String prayer_time_isha = times[5].toString();
            SharedPreferences myPrefsis = ctx.getSharedPreferences("add_azn_ish", Context.MODE_PRIVATE);
            int aznIsh = myPrefsis.getInt("add_azn_ish", 0);

            String getTimeish = AlarmScheduler.offsetTimeText(aznIsh, prayer_time_isha);
            String final_String5 = to12HourFormat(getTimeish);
            views.setTextViewText(R.id.prayer_time_isha, final_String5);

        }
    }
    /**
     * Converts an HH:mm text to hh:mm with an AM/PM marker in the default locale; for example
     * "17:05" becomes "05:05 PM" in an English locale. Any parse failure, null input included, is
     * swallowed and null is returned. SimpleDateFormat is lenient by default, so "25:00" rolls
     * over and gives "01:00 AM".
     */
    public static final String to12HourFormat(String inTime) {


        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());

        try {
            Date date = inputFormat.parse(inTime);
            return outputFormat.format(date);
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Sets all five rows to the dark primary text color and a white container background, undoing
     * any highlight from updatePrayerWidget. Call it on the same RemoteViews before that method so
     * that only the current prayer stays highlighted.
     */
    public static final void resetWidgetColors(Context ctx, RemoteViews views) {

            views.setTextColor(R.id.prayer_time_fajr, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));
            views.setTextColor(R.id.prayer_label_fajr, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));

            views.setTextColor(R.id.prayer_time_dhuhr, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));
            views.setTextColor(R.id.prayer_label_dhuhr, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));

            views.setTextColor(R.id.prayer_time_asr, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));
            views.setTextColor(R.id.prayer_label_asr, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));

            views.setTextColor(R.id.prayer_time_magrib, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));
            views.setTextColor(R.id.prayer_label_magrib, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));

            views.setTextColor(R.id.prayer_time_isha, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));
            views.setTextColor(R.id.prayer_label_isha, ContextCompat.getColor(ctx, R.color.textColorPrimary_dark));


            views.setInt(R.id.container_fajr, "setBackgroundColor", Color.WHITE);
            views.setInt(R.id.container_dhuhr, "setBackgroundColor", Color.WHITE);
            views.setInt(R.id.container_asr, "setBackgroundColor", Color.WHITE);
            views.setInt(R.id.container_magrib, "setBackgroundColor", Color.WHITE);
            views.setInt(R.id.container_isha, "setBackgroundColor", Color.WHITE);


    }


    /**
     * Stores the city in default shared preferences under city_old when present, then broadcasts a
     * location_update intent. The intent carries the coordinates twice, as strings under
     * Latitude/Longitude and as doubles under Latitudew/Longitudew, plus the provider, city and
     * country. Any exception, such as a null location or record, is swallowed, so nothing is sent
     * and the caller is not told.
     */
    public static void broadcastLocation(Context context, Location location, PrayerRecord time) {
        try {
            // The application context is used only for the preference write; the broadcast goes
            // through the context that was passed in.
            Context ctx = context.getApplicationContext();

            String city_from_location = time.city;
            // apply() queues the write asynchronously. A null city leaves the earlier stored value
            // in place while the intent still carries null.
            if (city_from_location != null) {
                PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("city_old", city_from_location).apply();
            }
            Intent i = new Intent("location_update");
            i.putExtra("Latitude", String.valueOf(location.getLatitude()));
            i.putExtra("Longitude", String.valueOf(location.getLongitude()));
            i.putExtra("Latitudew", location.getLatitude());
            i.putExtra("Longitudew", location.getLongitude());
            i.putExtra("Provider", location.getProvider());


            i.putExtra("city_old", time.city);
            i.putExtra("country_old", time.country);
            context.sendBroadcast(i);
        } catch (Exception ignored) {
        }
    }




    /**
     * Applies a ripple background from the factory only on API 21 and 22; on other levels the
     * button keeps its current background.
     */
    public static void setRippleBackground(CheckableImageButton button) {
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.LOLLIPOP && sdk <= 22) {

              // Unit 1 is COMPLEX_UNIT_DIP, so 4dp is scaled by screen density, for example to 8
              // px at density 2.0; the int cast drops any fraction.
              int dimensionForDpSize = (int) TypedValue.applyDimension(1, 4, button.getContext().getResources().getDisplayMetrics());
            button.setBackground(RippleDrawableFactory.create(button.getContext(), dimensionForDpSize));
        }
    }

    /**
     * The listener is only checked for null, not installed. The button is focusable when it has a
     * click listener or a long-click listener is passed, but clickable and pressable only with a
     * click listener. Importance 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is NO, so a button
     * with no listeners is hidden from accessibility services.
     */
    public static void updateClickability(CheckableImageButton $this$updateClickability, View.OnLongClickListener listener) {
        boolean hasOnClickListeners = $this$updateClickability.hasOnClickListeners();
        boolean hasLongClickListener;
        if (listener != null) {
            hasLongClickListener = true;
        } else {
            hasLongClickListener = false;
        }
        boolean focusable = false;
        if (hasOnClickListeners || hasLongClickListener) {
            focusable = true;
        }
        $this$updateClickability.setFocusable(focusable);
        $this$updateClickability.setClickable(hasOnClickListeners);
        $this$updateClickability.setPressable(hasOnClickListeners);
        $this$updateClickability.setLongClickable(hasLongClickListener);
        $this$updateClickability.setImportantForAccessibility(focusable ? 1 : 2);
    }

    /**
     * Runs only when the host's location state exists and is enabled. It sums the elevation of
     * every View ancestor up to the root, for example parents at 4 and 8 give 12, and stores that
     * as the scroll offset. onScrollChanged is called only when the value changed, so repeated
     * calls on an unchanged hierarchy do not notify the host.
     */
    public static void updateScrollOffset(View updateScrollOffset, ScrollHost scrollingHost) {
        LocationState location = scrollingHost.scrollState.location;
        if (location != null && location.enabled) {
            float tempY = 0.0f;
            ViewParent viewParent = updateScrollOffset.getParent();
            while (viewParent instanceof View) {
                tempY += ViewCompat.getElevation((View) viewParent);
                viewParent = viewParent.getParent();
            }
            ScrollState scrollState = scrollingHost.scrollState;
            if (scrollState.offset != tempY) {
                scrollState.offset = tempY;
                scrollingHost.onScrollChanged();
            }
        }
    }

    /**
     * Shared by all calls; it starts true and is only ever cleared.
     */
    public static boolean reflectionAvailable = true;

    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppress);
        } else if (reflectionAvailable) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                reflectionAvailable = false;
            }
        }
    }

    /**
     * Maps integer codes to scale types: 0 FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5
     * CENTER_CROP, 6 CENTER_INSIDE. Code 4 and every other value, out-of-range ones included, give
     * CENTER.
     */
    public static ImageView.ScaleType toScaleType(int value) {

            switch (value) {
                case 0:
                    return ImageView.ScaleType.FIT_XY;
                case 1:
                    return ImageView.ScaleType.FIT_START;
                case 2:
                    return ImageView.ScaleType.FIT_CENTER;
                case 3:
                    return ImageView.ScaleType.FIT_END;
                case 5:
                    return ImageView.ScaleType.CENTER_CROP;
                case 6:
                    return ImageView.ScaleType.CENTER_INSIDE;

                default:
                    return  ImageView.ScaleType.CENTER;
            }

    }

     /**
      * Returns a new instance on every call. Only type 1 yields AltLayoutStrategy; 0, 2 and any
      * other value yield DefaultLayoutStrategy.
      */
     public static PrefHelper createStrategy(int type) {
        PrefHelper layoutStrategy;
        switch (type) {
            case 0:
                layoutStrategy = new DefaultLayoutStrategy();
                break;
            case 1:
                layoutStrategy = new AltLayoutStrategy();
                break;
            case 2:
                layoutStrategy = new DefaultLayoutStrategy();
                break;
            default:
                layoutStrategy = new DefaultLayoutStrategy();
        }
        return layoutStrategy;
    }


    /**
     * Searches the direct children in order and returns the first match from findViewById on each
     * child, which checks the child itself and its subtree. The starting view's own id is not
     * tested, and a non-ViewGroup or no match gives null. With duplicate ids, the match in the
     * earliest child wins.
     */
    public static View findDescendantView(View findDescendantView, int id) {
        if (!(findDescendantView instanceof ViewGroup)) {
            return null;
        }
        View v = null;
        ViewGroup viewGroup = (ViewGroup) findDescendantView;
        int n = viewGroup.getChildCount();
        for (int i = 0; i < n; i++) {
            View view2 = viewGroup.getChildAt(i).findViewById(id);
            if (view2 != null) {
                v = view2;
                break;
            }
        }
        return v;
    }

    /**
     * Reports whether tracing is on. While no reflective method is cached, Trace.isEnabled is
     * tried first; if that call is missing on the platform, the errors are caught and the
     * reflective path runs. That path looks up TRACE_TAG_APP and isTagEnabled once and caches them
     * in the static fields, so later calls go straight to invoke.
     */
    public static boolean isTraceEnabled() {
        boolean isTagEnabled = false;
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError e) {
        } catch (NoClassDefFoundError ignore) {}

        // Fall back to the hidden Trace.isTagEnabled via reflection
        try {
            if (isTagEnabledMethod == null) {
                Field traceTagField = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = traceTagField.getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            // A RuntimeException thrown inside isTagEnabled is rethrown unwrapped and any other
            // cause is wrapped. Lookup or access failures are only logged, and the method then
            // returns false.
            isTagEnabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            } else {
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            }
        }
        return isTagEnabled;
    }
    /**
     * From API 21 the animator moves the property along the path directly. Below that, a
     * PathPropertyValues wrapper is animated from 0 to 1 instead, so the target's property gets
     * its values through that wrapper.
     */
    public static ObjectAnimator createPathAnimator(Object create, Property property, Path path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ObjectAnimator.ofObject(create, property, null, path);
        } else {
            return ObjectAnimator.ofFloat(create, new PathPropertyValues(property, path), 0.0f, 1.0f);
        }
    }


    /**
     * editorInfo is read only when the connection is non-null, so a null connection tolerates a
     * null editorInfo; the loop stops at the first parent that is not a View.
     */
    public static void walkViewParents(InputConnection walkViewParents, EditorInfo editorInfo, View view) {
        if (walkViewParents != null && editorInfo.hintText == null) {
            ViewParent viewParent = view.getParent();
            while (viewParent instanceof View) {
                viewParent = viewParent.getParent();
            }
        }
    }
    /**
     * Writes into a preference file named after the key itself, matching the reads in
     * updatePrayerWidget. commit() blocks until the write finishes and its boolean result is
     * ignored, so a failed write goes unnoticed.
     */
    public static void putInt(Context context, String key, int value) {
        final SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Same file-named-after-key layout and synchronous commit as putInt.
     */
    public static void saveString(Context context, String key, String value) {
        final SharedPreferences preferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }
    /**
     * Acts only when the icon exists and the tint is stateful. The color for the combined layout
     * and icon states is baked into a single-color tint on a mutated wrapper; otherwise the icon
     * keeps its current tint. Unlike tintButtonDrawable, it never sets a tint mode.
     */
    public static void tintDrawableWithStates(TextInputLayout inputLayout, CheckableImageButton iconView, ColorStateList tint) {
        Drawable icon = iconView.getDrawable();
        if (iconView.getDrawable() != null && tint != null && tint.isStateful()) {
            int[] mergedState = mergeDrawableStates(inputLayout.getDrawableState(), iconView.getDrawableState());
            int defaultColor = tint.getDefaultColor();
            int newColor = tint.getColorForState(mergedState, defaultColor);
            icon = DrawableCompat.wrap(icon).mutate();
            DrawableCompat.setTintList(icon, ColorStateList.valueOf(newColor));

            iconView.setImageDrawable(icon);
        }
    }
    /**
     * Concatenates the two state arrays, base first; for example state ids [a, b] and [c] give [a,
     * b, c]. Duplicates are kept, and a null array in either place throws.
     */
    private static int[] mergeDrawableStates(int[] baseState, int[] additionalState) {
        int baseSize = baseState.length;
        int[] out = new int[baseSize + additionalState.length];
        System.arraycopy(baseState, 0, out, 0, baseSize);
        System.arraycopy(additionalState, 0, out, baseSize, additionalState.length);
        return out;
    }
}
