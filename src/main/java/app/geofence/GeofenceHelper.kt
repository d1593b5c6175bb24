/*
 * Wraps a Context to prepare the parts of a Play services geofence registration. buildGeofence
 * makes one circular fence. buildGeofencingRequest wraps that fence in a request, and
 * createPendingIntent makes a broadcast aimed at GVGeofenceBrodcastReceiver with
 * ACTION_GEOFENCE_EVENT. The request and the intent are the two pieces a geofencing add call
 * takes. getErrorMessage turns a failed call's exception into short text. The helper keeps no
 * state of its own, so its methods can be called in any order.
 */
package app.geofence

import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.maps.model.LatLng
import com.calretor.globalvillage.geofence.GVGeofenceBrodcastReceiver

class GeofenceHelper(base: Context?) : ContextWrapper(base) {

    /**
     * Maps the three geofence-specific status codes of an ApiException to their constant names.
     * Any other status code, or any exception that is not an ApiException, falls through to
     * localizedMessage, which can be null, hence the nullable return.
     */
    fun getErrorMessage(e: Exception): String? {
        if (e is ApiException) {
            when (e.statusCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> {
                    return "GEOFENCE_NOT_AVAILABLE"
                }
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> {
                    return "GEOFENCE_TOO_MANY_GEOFENCES"
                }
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> {
                    return "GEOFENCE_TOO_MANY_PENDING_INTENTS"
                }
            }
        }
        return e.localizedMessage
    }

    /**
     * Build request to add geofences
     */
    fun buildGeofencingRequest(geofence: Geofence): GeofencingRequest? {
        // With INITIAL_TRIGGER_ENTER, a device already inside the fence gets an enter event right
        // after it is added, instead of only on a later crossing.
        return GeofencingRequest.Builder()
            .addGeofence(geofence)
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .build()
    }

    /**
     * Build a geofence object
     *
     * @param ID - geofence id
     * @param latLng - center position of the geofence
     * @param radius - radius in meters of the geofence
     */
    fun buildGeofence(ID: String, latLng: LatLng, radius: Float, transType: Int): Geofence? {
        // The loitering delay of 5000 ms only affects dwell transitions, if transType includes
        // them. An expiration of -1 keeps the fence until it is removed.
        return Geofence.Builder()
            .setCircularRegion(latLng.latitude, latLng.longitude, radius)
            .setRequestId(ID)
            .setTransitionTypes(transType)
            .setLoiteringDelay(5000)
            .setExpirationDuration(-1)
            .build()
    }

    /**
     * Returns the pending intent for the geofence broadcast receiver
     */
    fun createPendingIntent(): PendingIntent? {
        val intent = Intent(this, GVGeofenceBrodcastReceiver::class.java)
        intent.action = ACTION_GEOFENCE_EVENT
        // The fixed request code with FLAG_UPDATE_CURRENT makes each call return the same
        // PendingIntent. From API 31 it must be mutable so location services can fill in the
        // transition details.
        return PendingIntent.getBroadcast(
            this,
            2607,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
        )

    }


    companion object {
        /**
         * The receiver intent carries this action, so incoming broadcasts can be matched against
         * it.
         */
        internal const val ACTION_GEOFENCE_EVENT = "com.calretor.globalvillage.ACTION_GEOFENCE_EVENT"
    }
}
