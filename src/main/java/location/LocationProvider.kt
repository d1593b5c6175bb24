package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task

/**
 * The app's access to the device's location: one fused location client for the app. The screens
 * that show what is near (shopping, parking zones) ask it for the last known fix; they check the
 * location permission first.
 */
class LocationProvider private constructor(private val context: Context) {

    private var client: FusedLocationProviderClient? = null

    /** Creates the fused location client, once. */
    fun prepare(): LocationProvider {
        if (client == null) client = LocationServices.getFusedLocationProviderClient(context)
        return this
    }

    fun getLocationClient(): FusedLocationProviderClient = prepare().client!!

    /** The last known fix; null in the task's result when the device has none. */
    @SuppressLint("MissingPermission")
    fun fetchLast(): Task<Location> = getLocationClient().lastLocation

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: LocationProvider? = null

        fun getInstance(context: Context?): LocationProvider =
            instance ?: LocationProvider(context!!.applicationContext).also { instance = it }
    }
}
