// Stand-in for the prayer-time library's location type (the library is not served by any registry):
// a place and its offset from UTC in hours.
package astronomy;

public class Coordinates {
    public final double latitude;
    public final double longitude;
    public final double gmtDiff;

    public Coordinates(double latitude, double longitude, double gmtDiff) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.gmtDiff = gmtDiff;
    }
}
