/*
 * Runs MainActivity under Robolectric and checks what happens to a GPS fix while the device is
 * offline and again once it is online. The test replaces geocoding with a fixed address, grants
 * location permissions, enables the GPS provider and starts with a network that has no transport.
 * An offline fix must leave the stored location, the city label and the fajr time unchanged. After
 * Wi-Fi is added, a second fix must save coordinates, place names and a prayer record and refresh
 * the screen's labels and times. Destroying the activity must remove every GPS listener.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.model.PrayerRecord;
import app.prefs.PrefHelper;
import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

/**
 * Installs PlaceGeocoder for every Geocoder created during the test, including any made inside the
 * code under test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationUpdateListenerTest.PlaceGeocoder.class)
public class LocationUpdateListenerTest {

    /** Robolectric's ShadowGeocoder keeps its addresses per instance; the listener makes its own. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static so that every Geocoder instance returns the same list; the test sets it before
         * the activity starts.
         */
        static List<Address> places;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and the maximum count, so any fix resolves to the same
            // address.
            return places;
        }
    }

    /**
     * Builds a GPS fix at the given position with the current wall-clock time and elapsed-realtime
     * stamp.
     */
    private static Location fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fixed altitude of 277 is what the test later reads back from location_Altitude.
        fix.setAltitude(277.0);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    @Test
    public void gpsFixSavesNamesAndRefreshesThePlace() {
        // Riyadh is UTC+3, which is why the saved record is expected to hold timezone 3.0.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        // A US default locale keeps the stored place names and formatted values in English.
        Locale.setDefault(Locale.US);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A capabilities object with no transport types makes the active network count as offline
        // until Wi-Fi is added.
        NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), network);
        Address address = new Address(Locale.US);
        address.setLocality("Makkah");
        address.setSubAdminArea("Makkah Region");
        address.setCountryName("Saudi Arabia");
        address.setCountryCode("SA");
        PlaceGeocoder.places = Collections.singletonList(address);

        // setup() takes the activity through create, start, resume and visible, so it is listening
        // for location updates before any fix arrives.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Runs the work queued on the main looper so the fajr label holds its first value before
        // it is read.
        ShadowLooper.idleMainLooper();
        // Fajr text before any fix is saved; later checks compare against it.
        String fajrAtZero = activity.fajr.getText().toString();

        // Offline (no Wi-Fi or cellular transport): the fix is neither saved nor named.
        shadowOf(lm).simulateLocation(fix(24.4672, 39.6112));
        ShadowLooper.idleMainLooper();
        // A delta of 0 requires exactly 0.0, meaning no latitude was stored.
        assertEquals(0.0, PrefHelper.getDouble(app, "location_latitude"), 0);
        assertEquals("", activity.city_main.getText().toString());
        assertEquals(fajrAtZero, activity.fajr.getText().toString());

        shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Moves the main looper clock two seconds ahead so delayed work queued after the network
        // change runs before the next fix.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // A different position from the offline fix, so the saved values can only come from this
        // second fix.
        shadowOf(lm).simulateLocation(fix(21.4225, 39.8262));
        ShadowLooper.idleMainLooper();

        assertEquals(21.4225, PrefHelper.getDouble(app, "location_latitude"), 0);
        assertEquals(39.8262, PrefHelper.getDouble(app, "location_longitude"), 0);
        assertEquals(277.0, PrefHelper.getDouble(app, "location_Altitude"), 0);
        assertTrue(app.getSharedPreferences("location_en", 0).getBoolean("location_en", false));
        // The saved city name joins the sub-admin area and the locality with " / ".
        assertEquals("Makkah Region / Makkah", app.getSharedPreferences("ctiy_name", 0).getString("ctiy_name", ""));
        assertEquals("Makkah Region", app.getSharedPreferences("subAdminArea_name", 0).getString("subAdminArea_name", ""));
        assertEquals("Saudi Arabia", app.getSharedPreferences("Country_name", 0).getString("Country_name", ""));
        PrayerRecord record = PrefHelper.loadRecord(app);
        // Joining the record's fields with "|" checks city, country, timezone offset, ISO country
        // code and method in one comparison.
        assertEquals("Makkah|Saudi Arabia|3.0|SA|0",
                record.city + "|" + record.country + "|" + record.timezone + "|" + record.isoCountryCode + "|" + record.method);
        assertEquals("Makkah", PreferenceManager.getDefaultSharedPreferences(app).getString("city_old", ""));
        // The location_update broadcast reached the screen: its labels and times follow the fix.
        assertEquals("Makkah", activity.city_main.getText().toString());
        assertEquals("Saudi Arabia", activity.state_country.getText().toString());
        // The position has moved away from the stored 0.0, so recomputed prayer times must change
        // the fajr text.
        assertNotEquals(fajrAtZero, activity.fajr.getText().toString());

        // The GPS updates end with the screen.
        controller.destroy();
        // An empty listener list shows that destroying the activity removed its GPS update
        // listeners.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }
}
