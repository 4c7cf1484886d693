package app.model;

/**
 * The next prayer as the ongoing notification shows it: its name and its time of day.
 */
public final class PrayerTime {
    public final String name;
    public final String time;

    /**
     * Both values are stored as given, without checks or parsing.
     */
    public PrayerTime(String name, String time) {
        this.name = name;
        this.time = time;
    }
}
