package com.calretor.globalvillage.geofence

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.geofence.createGeofenceNotificationChannel
import app.geofence.showGeofenceNotification
import com.google.android.gms.location.GeofencingEvent

/**
 * Shows a notification naming the geofence transition; intents with any other action are ignored.
 */
class GVGeofenceBrodcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if(intent.action == "com.calretor.globalvillage.ACTION_GEOFENCE_EVENT"){
            val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
            createGeofenceNotificationChannel(context)
            // May be null; the safe calls below then skip the notification.
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            // An event reporting an error shows no notification.
            if (geofencingEvent.hasError()) {
                return
            }
            // Get the geofences that were triggered. A single event can trigger multiple geofences
            geofencingEvent.triggeringGeofences?.forEach { }

            // Get the transition ID
            val geofenceTransitionId = geofencingEvent.geofenceTransition

            // Transition codes: 1 = enter, 2 = exit, 4 = dwell
            when (geofenceTransitionId) {
                // Codes other than 1, 2 and 4 show no notification.
                1 -> {
                    notificationManager?.showGeofenceNotification(context, "ENTER")
                }
                2 -> {
                    notificationManager?.showGeofenceNotification(context, "EXIT")
                }
                4 -> {
                    notificationManager?.showGeofenceNotification(context, "DWELL")
                }
            }
        }

    }
}
