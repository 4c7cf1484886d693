package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.PrayerRecord;

/**
 * Static preference helper. Each value lives in a preferences file named after its key, because
 * other code reads those files directly (for example "Madhhab" and "notification_enabled").
 */
public final class PrefHelper {
    private static final String RECORD = "PrayerRecord";

    private PrefHelper() {
    }

    private static SharedPreferences prefs(Context context, String key) {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /** A flag that was never set reads as true, as the muezzin toggles start switched on. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context, key).getBoolean(key, true);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context, key).edit().putBoolean(key, value).commit();
    }

    /** A coordinate that was never saved reads as 0.0. */
    public static double getDouble(Context context, String key) {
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
        if (!p.contains("city")) {
            return null;
        }
        return new PrayerRecord(p.getInt("method", 0), p.getString("city", ""), p.getString("country", ""),
                p.getString("timezone", ""), p.getString("isoCountryCode", ""));
    }
}
