package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.compat.AlarmScheduler;
import app.model.PrayerRecord;

import com.Pelnotia.Timings.Muslim.R;
import app.model.PrayerTime;
import app.prayer.PrefUtils;

import astronomy.CalendarDate;
import astronomy.Coordinates;

import calculation.CalcParams;
import calculation.CalculationSetting;
import calculation.PrayerCalculator;

import com.Pelnotia.Timings.Muslim.Service.MyLocationListener;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Static preference helper. Each value lives in a preferences file named after its key, because
 * other code reads those files directly (for example "Madhhab" and "notification_enabled").
 */
public final class PrefHelper {
    /**
     * Preferences file that holds every PrayerRecord field under its own key; unlike other values,
     * this file is not named after each key.
     */
    private static final String RECORD = "PrayerRecord";

    /** One sound per entry of the array athan_list, in the same order. */
    private static final int[] ATHAN_SOUNDS = {
            R.raw.athan_makkah, R.raw.athan_madinah, R.raw.athan_aqsa, R.raw.athan_egypt};

    private PrefHelper() {
    }

    /**
     * Every caller passes the same string as file name and entry key, so both names must match for
     * a value to be found.
     */
    private static SharedPreferences prefs(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /** A flag that was never set reads as true, as the muezzin toggles start switched on. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context, key).getBoolean(key, true);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // commit writes synchronously, so a component that reads the file right after this call
        // sees the new value.
        prefs(context, key).edit().putBoolean(key, value).commit();
    }

    /** A coordinate that was never saved reads as 0.0. */
    public static double getDouble(Context context, String key) {
        // Stored as the raw long bits because SharedPreferences has no double type; the bits bring
        // back the exact value, which a float would not.
        return Double.longBitsToDouble(prefs(context, key).getLong(key, Double.doubleToRawLongBits(0.0)));
    }

    public static void saveDouble(Context context, String key, double value) {
        prefs(context, key).edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public static void saveRecord(Context context, PrayerRecord record) {
        prefs(context, RECORD).edit()
                .putInt("method", record.method)
                .putString("city", record.city)
                .putString("country", record.country)
                .putString("timezone", record.timezone)
                .putString("isoCountryCode", record.isoCountryCode)
                .commit();
    }

    /** The saved place, or null before the first fix was named. */
    public static PrayerRecord loadRecord(Context context) {
        SharedPreferences p = prefs(context, RECORD);
        // saveRecord writes "city" together with the other fields, so its presence marks a saved
        // record.
        if (!p.contains("city")) {
            return null;
        }
        return new PrayerRecord(p.getInt("method", 0), p.getString("city", ""), p.getString("country", ""),
                p.getString("timezone", ""), p.getString("isoCountryCode", ""));
    }

    /**
     * The next prayer for the stored place, as MainActivity computes the day: the method from
     * "item_Method" (default 1), the Asr rule from "Madhhab" (true = Shafi'i) and each prayer's
     * minute offset from its "add_azn_*" file. After Isha it is tomorrow's Fajr; null when the
     * place gives no time ahead.
     */
    public static PrayerTime nextPrayer(MyLocationListener service) {
        double latitude = getDouble(service, "location_latitude");
        double longitude = getDouble(service, "location_longitude");
        boolean asrShafii = prefs(service, "Madhhab").getBoolean("Madhhab", true);
        int method = prefs(service, "item_Method").getInt("item_Method", 1);
        // Fajr angle, Isha angle and Isha interval of each method; any other index is the custom one.
        double[][] methods = {{0.0, 0.0, 0}, {20.0, 18.0, 0}, {18.0, 18.0, 0}, {18.0, 18.0, 0},
                {15.0, 15.0, 0}, {18.0, 17.0, 0}, {19.0, 0.0, 90}};
        // Indexes 0 to 5 pick their own row; a negative index or 6 and up takes row 6. For
        // example, method 9 uses Fajr 19.0, Isha angle 0.0 and a 90-minute Isha interval.
        double[] angles = methods[method >= 0 && method < 6 ? method : 6];
        CalcParams params = new CalcParams(angles[0], angles[1], 1.5, 0, (int) angles[2], 0,
                CalculationSetting.PRIMARY, asrShafii ? CalculationSetting.STANDARD : CalculationSetting.HANAFI,
                48.5, CalculationSetting.SECONDARY, false, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
        // Hours at this moment, daylight saving included; for example, 19800000 ms gives 5.5.
        double gmtDiff = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
        calculation.PrayerTime[] times = new PrayerCalculator(new Coordinates(latitude, longitude, gmtDiff), params)
                .calculate(new CalendarDate(new GregorianCalendar())).times;

        // Slot 1 of times is not passed; slots 0, 2, 3, 4 and 5 are passed in prayer order.
        String name = AlarmScheduler.getUpcomingAzanName(service, times[0].toString(), times[2].toString(),
                times[3].toString(), times[4].toString(), times[5].toString(), times[0].toString());
        // An empty name means no prayer is ahead, and the notification then shows empty text.
        if (name.isEmpty()) {
            return null;
        }
        // The same order as getUpcomingAzanName: today's Fajr, Dhuhr, Asr, Maghrib, Isha, then
        // tomorrow's Fajr.
        String[] keys = {"add_azn_faj", "add_azn_duh", "add_azn_asr", "add_azn_mag", "add_azn_ish"};
        int[] slots = {0, 2, 3, 4, 5};
        long now = Calendar.getInstance().getTimeInMillis();
        String time = null;
        // Each offset is applied before the comparison. For example, Asr at 15:30 with offset 10
        // is still chosen at 15:35.
        for (int i = 0; i < keys.length && time == null; i++) {
            int minutes = prefs(service, keys[i]).getInt(keys[i], 0);
            if (AlarmScheduler.todayMillis(minutes, times[slots[i]].toString()) > now) {
                time = AlarmScheduler.offsetTimeText(minutes, times[slots[i]].toString());
            }
        }
        // Once all five prayers have passed today, Fajr is shown with its own offset.
        if (time == null) {
            time = AlarmScheduler.offsetTimeText(prefs(service, keys[0]).getInt(keys[0], 0), times[0].toString());
        }
        // As on the widget: the 24-hour text when TWELVE_TIME_FORMAT is true, otherwise 12-hour.
        if (!prefs(service, "TWELVE_TIME_FORMAT").getBoolean("TWELVE_TIME_FORMAT", false)) {
            time = PrefUtils.to12HourFormat(time);
        }
        return new PrayerTime(name, time);
    }

    /**
     * The raw resource id of the athan sound chosen as item {@code item} of athan_list; callers
     * append it to "android.resource://<package>/". Every prayer uses the same sound.
     */
    public static int athanSoundRes(int item, int prayerIndex) {
        // item must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
        return ATHAN_SOUNDS[item];
    }
}
