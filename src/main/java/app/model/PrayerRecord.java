package app.model;

/**
 * The place that the prayer times are computed for, as the last location fix named it.
 */
public final class PrayerRecord {
    public final int method;
    public final String city;
    public final String country;
    public final String timezone;
    public final String isoCountryCode;

    /**
     * Values are stored as given, with no checks, so any of the strings may be null.
     * broadcastLocation saves the city only when it is non-null.
     */
    public PrayerRecord(int method, String city, String country, String timezone, String isoCountryCode) {
        this.method = method;
        this.city = city;
        this.country = country;
        this.timezone = timezone;
        this.isoCountryCode = isoCountryCode;
    }
}
