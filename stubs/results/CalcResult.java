// Stand-in for the prayer-time library's result (the library is not served by any registry).
package results;

import calculation.PrayerTime;

public class CalcResult {
    /** Fajr, sunrise, Dhuhr, Asr, Maghrib, Isha. */
    public final PrayerTime[] times;

    public CalcResult(PrayerTime[] times) {
        this.times = times;
    }
}
