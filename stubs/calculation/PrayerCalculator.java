// Stand-in for the prayer-time library's calculator (the library is not served by any registry).
// The astronomy is handed on to the served com.batoulapps.adhan library; the times are local to
// the offset that the Coordinates carry.
package calculation;

import astronomy.CalendarDate;
import astronomy.Coordinates;
import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;
import java.util.Date;
import results.CalcResult;

public class PrayerCalculator {
    private final Coordinates coordinates;
    private final CalcParams params;

    public PrayerCalculator(Coordinates coordinates, CalcParams params) {
        this.coordinates = coordinates;
        this.params = params;
    }

    public CalcResult calculate(CalendarDate date) {
        PrayerTimes times = times(date, params.fajrAngle);
        Date[] dates = {times.fajr, times.sunrise, times.dhuhr, times.asr, times.maghrib, times.isha};
        PrayerTime[] result = new PrayerTime[dates.length];
        for (int i = 0; i < dates.length; i++) {
            double minutes = params.offset && params.offsets.length > i ? params.offsets[i] : 0;
            result[i] = local(dates[i], minutes);
        }
        return new CalcResult(result);
    }

    /** Imsak: Fajr for an angle deeper by the method's Imsak angle. */
    public PrayerTime getImsak(CalendarDate date) {
        return local(times(date, params.fajrAngle + params.imsakAngle).fajr, 0);
    }

    private PrayerTimes times(CalendarDate date, double fajrAngle) {
        CalculationParameters parameters = params.ishaInterval > 0
                ? new CalculationParameters(fajrAngle, params.ishaInterval)
                : new CalculationParameters(fajrAngle, params.ishaAngle);
        parameters.madhab = params.madhhab == CalculationSetting.HANAFI ? Madhab.HANAFI : Madhab.SHAFI;
        return new PrayerTimes(new com.batoulapps.adhan.Coordinates(coordinates.latitude, coordinates.longitude),
                new DateComponents(date.year, date.month, date.day), parameters);
    }

    private PrayerTime local(Date date, double extraMinutes) {
        long minutes = Math.round(date.getTime() / 60000.0 + coordinates.gmtDiff * 60 + extraMinutes);
        int ofDay = (int) Math.floorMod(minutes, 24 * 60L);
        return new PrayerTime(ofDay / 60, ofDay % 60, 0);
    }
}
