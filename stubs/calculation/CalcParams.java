// Stand-in for the prayer-time library's calculation method (the library is not served by any
// registry): twilight angles, Isha interval and options.
package calculation;

public class CalcParams {
    public final double fajrAngle;
    public final double ishaAngle;
    public final double imsakAngle;
    public final int ishaInterval;
    public final CalculationSetting madhhab;
    public final boolean offset;
    public final double[] offsets;

    /**
     * @param fajrInv, imsakInv, rounding, nearestLatitude, extremeLatitude kept for the callers'
     *     argument order; this stand-in rounds to the minute and leaves high latitudes to the astronomy
     * @param offsets minutes added to Fajr, sunrise, Dhuhr, Asr, Maghrib and Isha when offset is true
     */
    public CalcParams(double fajrAngle, double ishaAngle, double imsakAngle, int fajrInv, int ishaInterval, int imsakInv,
                      CalculationSetting rounding, CalculationSetting madhhab, double nearestLatitude,
                      CalculationSetting extremeLatitude, boolean offset, double... offsets) {
        this.fajrAngle = fajrAngle;
        this.ishaAngle = ishaAngle;
        this.imsakAngle = imsakAngle;
        this.ishaInterval = ishaInterval;
        this.madhhab = madhhab;
        this.offset = offset;
        this.offsets = offsets;
    }
}
