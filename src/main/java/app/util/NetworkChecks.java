/*
 * Static checks on a NetworkCapabilities object for the Wi-Fi or the cellular transport; the class
 * keeps no state and cannot be instantiated.
 */
package app.util;

import android.net.NetworkCapabilities;

/** Which transport an active network uses. */
public final class NetworkChecks {
    private NetworkChecks() {
    }

    public static boolean isWifi(NetworkCapabilities capabilities) {
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isCellular(NetworkCapabilities capabilities) {
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }
}
