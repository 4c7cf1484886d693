package config;

/** The madhhab that the last prayer-time calculation used: true = Shafi'i, false = Hanafi. */
public final class CalcSettings {
    /**
     * Static, so it is shared by the whole process. It starts true (Shafi'i) until a calculation
     * sets it.
     */
    public static boolean asrShafii = true;

    private CalcSettings() {
    }
}
