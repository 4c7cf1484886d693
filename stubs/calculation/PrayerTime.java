// Stand-in for the prayer-time library's time of day (the library is not served by any registry).
package calculation;

import java.util.Locale;

public class PrayerTime {
    public final int hour;
    public final int minute;
    public final int second;

    public PrayerTime(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /** "HH:mm", the form that the callers split and parse. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
