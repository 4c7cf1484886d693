/*
 * Handles each location fix delivered to MainActivity. It checks for an active Wi-Fi or cellular
 * network, stores the coordinates in preferences and reverse-geocodes them into city, area and
 * country names. On success it saves those names and a PrayerRecord, broadcasts the location and
 * shows the names in the activity's views. Whatever the network or geocoding outcome, it always
 * ends by calling Update_Periods with the latitude and longitude read back from preferences, so a
 * fix that skips the network branch uses the coordinates stored earlier.
 */
package app.listeners

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.Pelnotia.Timings.Muslim.Activity.MainActivity
import app.prefs.PrefHelper
import app.prayer.PrefUtils
import app.util.NetworkChecks
import app.model.PrayerRecord
import app.util.AppUtils
import app.util.LocationInfo
import java.util.Locale

/**
 * Every callback writes through this MainActivity, both to its views and to preferences under its
 * application context.
 */
class LocationUpdateListener(private val activity: MainActivity) : LocationListener {

    /**
     * Only onLocationChanged does any work; provider and status callbacks are ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {

    }

    override fun onLocationChanged(location: Location) {
        println("zzzzzz:$location")
        var locationInfo: LocationInfo?

        val connectivityManager = activity.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Declared without a value so that each branch below must assign it exactly once.
        val isNetworkAvailable: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val network = connectivityManager.activeNetwork
            // activeNetwork is null when no network is up, and then the capabilities are never
            // queried.
            val networkCapabilities = if (network != null) connectivityManager.getNetworkCapabilities(network) else null

            // Only capabilities that NetworkChecks accepts as Wi-Fi or cellular count as a
            // connection; anything else, like a missing capability set, gives false.
            isNetworkAvailable = when {
                networkCapabilities == null -> {
                    false
                }
                NetworkChecks.isWifi(networkCapabilities) -> {
                    true
                }
                NetworkChecks.isCellular(networkCapabilities) -> {
                    true
                }
                else -> {
                    false
                }
            }
        } else {
            TODO()
        }

        if (isNetworkAvailable) {
            Log.e("MainActivity", "No internet connection")

            Log.d("go_loc", "Starting location processing...")

            // The coordinates are stored before geocoding, so they persist even if the lookup
            // fails or throws, and Update_Periods below reads them back.
            PrefHelper.saveDouble(activity.applicationContext,
                "location_Altitude",
                location.altitude);
            PrefHelper.saveDouble(activity.applicationContext,
                "location_latitude",
                location.latitude
            );
            PrefHelper.saveDouble(activity.applicationContext,
                "location_longitude",
                location.longitude
            );
            PrefHelper.setBoolean(activity.applicationContext,
                "location_en",
                true
            );


            try {
                val geocoder = Geocoder(activity.applicationContext, Locale.getDefault())
                // Asks for at most one address. This synchronous call runs on the callback's
                // thread, and any exception it throws is caught below and yields a null
                // locationInfo.
                val addresses: List<Address>? = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )

                if (addresses.isNullOrEmpty()) {
                    locationInfo = null
                    Log.w("go_loc", "No address found for location")
                } else {
                    val address = addresses[0]
                    // Missing address parts become empty strings. For example, a null locality
                    // with subAdminArea "Kings County" stores "Kings County / " under ctiy_name.
                    val cityName = address.locality ?: ""
                    val stateName = address.subAdminArea ?: ""
                    val Country = address.countryName ?: ""

                    PrefUtils.saveString(activity.applicationContext,
                        "ctiy_name",
                        "$stateName / $cityName"
                    )
                    PrefUtils.saveString(activity.applicationContext, "subAdminArea_name", stateName);
                    PrefUtils.saveString(activity.applicationContext, "Country_name", Country);

                    Log.d("go_loc", "Location info: city=$cityName, state=$stateName, country=$Country")

                    // Records built here always carry method index 0.
                    val calculationMethod = 0

                    AppUtils.getUtcOffsetText()
                    val utcOffset = AppUtils.getUtcOffsetText()
                    val latitude = location.latitude
                    val longitude = location.longitude
                    val elevation = location.altitude
                    val isoCountryCode = address.countryCode ?: "";

                    // Create PrayerRecord with location and timezone info
                    val record = PrayerRecord(
                        calculationMethod,
                        cityName,
                        Country,
                        utcOffset,
                        isoCountryCode
                    )

                    // Save the record using PrefHelper
                    PrefHelper.saveRecord(activity.applicationContext, record)

                    // The broadcast happens only after geocoding succeeds and the record is saved.
                    PrefUtils.broadcastLocation(activity.applicationContext, location, record)

                    // Set only once every earlier step has succeeded. A throw after the preference
                    // writes still leaves those values stored while locationInfo becomes null.
                    locationInfo = LocationInfo(
                        cityName,
                        stateName,
                        Country
                    )
                }

            } catch (e: Exception) {
                Log.e("go_loc", "Error getting location info: ${e.message}", e)
                locationInfo = null
            }
        } else {
            locationInfo = null
        }

        // The views change only when geocoding succeeded; otherwise they keep their previous text.
        if (locationInfo != null) {
            val cityName = locationInfo.city ?: ""
            val stateName = locationInfo.state ?: ""
            val Country = locationInfo.country ?: ""

            activity.state_country.text = Country
            // City and state are joined with a space, for example "Brooklyn" and "Kings County"
            // give "Brooklyn Kings County".
            activity.city_main.text = "$cityName $stateName"

            Log.d("MainActivity", "City: $cityName, State: $stateName, Country: $Country")
        } else {
            Log.e("MainActivity", "Could not retrieve location information")
        }
        // Runs for every fix, including those with no network or a failed lookup.
        activity.Update_Periods(
            PrefHelper.getDouble(activity.applicationContext, "location_latitude"),
            PrefHelper.getDouble(activity.applicationContext, "location_longitude")
        );



        val latitude = location.latitude
        val longitude = location.longitude
    }


}
