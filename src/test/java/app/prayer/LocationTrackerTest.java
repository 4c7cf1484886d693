/*
 * Drives LocationTracker under Robolectric, with location permissions granted and both providers
 * enabled on a shadowed LocationManager. A GPS fix is fed and a tracker is built. A network fix is
 * then fed and a second tracker is built, because the asserts read the fields that a constructed
 * tracker holds. Last, a dialog wired with LocationDialogClickListener and
 * CancelDialogClickListener shows that the positive button opens location source settings and the
 * negative one closes the dialog.
 */
package app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    private static Location fix(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Nothing in the app creates the tracker, and it has no no-argument constructor, so the system
     * cannot start it as a Service: it is made with new, the way its constructor and the Settings
     * button's cast to LocationTracker imply.
     */
    @Test
    public void lastKnownFromNetworkThenGpsAndLocationOffDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both permissions are granted before any tracker exists, so the tracker reads the manager
        // with location access already in place.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager shadowLm = shadowOf(lm);
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowLm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Only GPS has a last-known fix here, and the network provider has none.
        shadowLm.simulateLocation(fix(LocationManager.GPS_PROVIDER, 21.4225, 39.8262));

        // No network fix yet: the tracker falls back to GPS.
        LocationTracker tracker = new LocationTracker(activity);
        // A delta of 0 demands exactly the degrees that were fed into the GPS fix.
        assertEquals(21.4225, tracker.latitude, 0);
        assertEquals(39.8262, tracker.longitude, 0);
        assertTrue(tracker.gpsEnabled && tracker.providerEnabled);

        // A network fix wins over GPS.
        shadowLm.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 24.4672, 39.6112));
        tracker = new LocationTracker(activity);
        assertEquals(24.4672, tracker.latitude, 0);
        // The provider of the kept Location proves which source was chosen, which matching
        // coordinates alone could not show.
        assertEquals(LocationManager.NETWORK_PROVIDER, tracker.lastLocation.getProvider());
        // With last-known fixes on hand, no update listener is left registered on the manager.
        assertTrue(shadowLm.getLocationUpdateListeners().isEmpty());

        // The dialog is built here around the two listeners, so only their click handling is under
        // test.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton("Settings", new LocationDialogClickListener(tracker, 0))
                .setNegativeButton("Cancel", new CancelDialogClickListener())
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A click posts its work to the main looper, and idling runs that work before the started
        // activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());
    }
}
