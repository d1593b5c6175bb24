package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

/**
 * The app's one source of the device's location: Google Play services' fused location client,
 * made once for the application.
 */
class LocationProvider private constructor(private val context: Context) {

    private var client: FusedLocationProviderClient? = null

    /** Makes the client, once. */
    fun prepare(): LocationProvider {
        if (client == null) client = LocationServices.getFusedLocationProviderClient(context)
        return this
    }

    fun getLocationClient(): FusedLocationProviderClient = prepare().client!!

    /** The last location the device knows; the caller holds the location permission. */
    @SuppressLint("MissingPermission")
    fun fetchLast(): Task<Location> = getLocationClient().lastLocation

    companion object {
        @Volatile
        private var instance: LocationProvider? = null

        @JvmStatic
        fun getInstance(context: Context?): LocationProvider =
            instance ?: synchronized(this) {
                instance ?: LocationProvider(context!!.applicationContext).also { instance = it }
            }
    }
}
