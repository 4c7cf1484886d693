/*
 * Reads a one-off location fix from the device's providers and keeps it in public fields. The
 * constructor calls requestLocation at once. That method registers for updates on the network
 * provider, the GPS provider or both, reads each provider's last known location, and then removes
 * the registration. Callers read latitude, longitude, lastLocation and the provider flags after
 * construction or after another requestLocation call.
 */
package app.prayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public final class LocationTracker extends Service implements LocationListener {

    public LocationManager locationManager;
    public final Context context;

    /**
     * flag for GPS status.
     */
    public boolean gpsEnabled = false;

    /**
     * flag set once the GPS or the network provider is enabled.
     */
    public boolean providerEnabled = false;
    /**
     * Stay at 0.0 until a non-null fix is read, and keep their last values when a later read
     * returns null.
     */
    public double latitude;
    public double longitude;
    public Location lastLocation;

    /**
     * Created directly with a context rather than started by the system. lastLocation is still
     * null when requestLocation runs here, so the method starts from null.
     */
    public LocationTracker(Context paramContext) {
        this.context = paramContext;
        this.lastLocation = requestLocation();
    }

    public final Location requestLocation() {
        // Returned unchanged when neither provider is enabled or when an exception is thrown
        // before any read.
        Location location = this.lastLocation;
        try {
            this.locationManager = (android.location.LocationManager) this.context
                    .getSystemService(Context.LOCATION_SERVICE);
            this.gpsEnabled = this.locationManager
                    .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            boolean networkEnabled = this.locationManager
                    .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
            // The field providerEnabled is set when either provider is on. The local
            // networkEnabled holds only the network provider's state.
            if ((this.gpsEnabled) || (networkEnabled)) {
                this.providerEnabled = true;
                if (networkEnabled) {
                    // Update requests use a 60000 ms interval and a 100 m minimum distance.
                    this.locationManager
                            .requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 60000L, 100.0F, this);
                    Log.d("Network", "Network");
                    if (this.locationManager != null) {
                        location = this.locationManager
                                .getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
                        // lastLocation is overwritten even with null, which is what lets the GPS
                        // check below run when the network has no stored fix.
                        this.lastLocation = location;
                        if (location != null) {
                            this.latitude = location.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
                // GPS is tried when the network provider is off or produced no last known fix.
                if ((this.gpsEnabled) && (!networkEnabled || this.lastLocation == null)) {
                    this.locationManager
                            .requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 60000L, 100.0F, this);
                    Log.d("GPS Enabled", "GPS Enabled");
                    if (this.locationManager != null) {
                        location = this.locationManager
                                .getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
                        this.lastLocation = location;
                        if (location != null) {
                            this.latitude = location.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
                // The callbacks are empty, so the updates are not kept once the fix is read.
                this.locationManager.removeUpdates(this);
            }
        } catch (Exception localException) {
            // Any failure, such as a missing location permission, is printed and swallowed; the
            // method still returns the last stored fix.
            localException.printStackTrace();
        }
        return this.lastLocation;
    }

    /**
     * Returns null, so the service cannot be bound.
     */
    public final IBinder onBind(Intent paramIntent) {
        return null;
    }

    public final void onLocationChanged(Location paramLocation) {
    }

    public final void onProviderDisabled(String paramString) {
    }

    public final void onProviderEnabled(String paramString) {
    }

    public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle) {
    }
}
