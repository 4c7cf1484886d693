// Stand-in for the prayer-time library's option constants (the library is not served by any
// registry): the rounding, madhhab and extreme-latitude slots of CalcParams.
package calculation;

public final class CalculationSetting {
    /** Rounding: to the nearest minute. */
    public static final CalculationSetting PRIMARY = new CalculationSetting();
    /** Madhhab: Asr when a shadow equals its object (Shafi'i, Maliki, Hanbali). */
    public static final CalculationSetting STANDARD = new CalculationSetting();
    /** Madhhab: Asr when a shadow is twice its object. */
    public static final CalculationSetting HANAFI = new CalculationSetting();
    /** Extreme latitudes: the astronomy's own answer. */
    public static final CalculationSetting SECONDARY = new CalculationSetting();

    private CalculationSetting() {
    }
}
