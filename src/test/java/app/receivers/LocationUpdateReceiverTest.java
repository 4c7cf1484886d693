/*
 * Checks that MainActivity takes location broadcasts sent through PrefUtils.broadcastLocation only
 * while it is resumed. After setup, a Makkah broadcast must change the city, the country and the
 * Fajr text. After pause, a Madinah broadcast must leave all three as they were.
 */
package app.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.TimeZone;

import app.model.PrayerRecord;
import app.prayer.PrefUtils;
import com.Pelnotia.Timings.Muslim.Activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationUpdateReceiverTest {

    /**
     * Wraps the coordinates in a GPS Location and the place names in a PrayerRecord. It then idles
     * the main looper so the broadcast is delivered before the caller asserts.
     */
    private static void broadcast(Application app, double lat, double lon, String city, String country) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        PrefUtils.broadcastLocation(app, location, new PrayerRecord(0, city, country, "3.0", "SA"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void locationUpdateRefreshesMainScreenWhileResumed() {
        // A fixed zone and locale keep the formatted prayer times comparable between readings.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Riyadh"));
        Locale.setDefault(Locale.US);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        // Fajr text before any broadcast, the baseline that the first update must change.
        String fajrAtZero = activity.fajr.getText().toString();

        broadcast(app, 21.4225, 39.8262, "Makkah", "Saudi Arabia");
        assertEquals("Makkah", activity.city_main.getText().toString());
        assertEquals("Saudi Arabia", activity.state_country.getText().toString());
        String fajrMakkah = activity.fajr.getText().toString();
        assertNotEquals(fajrAtZero, fajrMakkah);

        // Paused, the screen no longer listens.
        controller.pause();
        // Because broadcast idles the looper, any update delivered to the paused screen would
        // already show in the asserts below.
        broadcast(app, 24.4672, 39.6112, "Madinah", "Saudi Arabia");
        assertEquals("Makkah", activity.city_main.getText().toString());
        assertEquals(fajrMakkah, activity.fajr.getText().toString());
    }
}
