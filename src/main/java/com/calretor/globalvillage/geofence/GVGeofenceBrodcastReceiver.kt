/*
 * Turns geofence broadcasts into user notifications. onReceive acts only on intents whose action
 * equals GeofenceHelper.ACTION_GEOFENCE_EVENT, parses them into a GeofencingEvent, creates the
 * notification channel, then shows a notification labelled with the transition type. The channel
 * is created before the error check, so it exists before any notification is posted.
 */
package com.calretor.globalvillage.geofence

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.geofence.GeofenceHelper
import app.geofence.createGeofenceNotificationChannel
import app.geofence.showGeofenceNotification
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

class GVGeofenceBrodcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if(intent.action == GeofenceHelper.ACTION_GEOFENCE_EVENT){
            // A null event ends handling before the channel is created.
            val geofencingEvent = GeofencingEvent.fromIntent(intent) ?: return
            createGeofenceNotificationChannel(context)
            // If this lookup yields null, the ?. calls below skip every notification.
            val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
            // Errored events end here, after the channel exists but with nothing shown.
            if (geofencingEvent.hasError()) {
                return
            }
            // Get the geofences that were triggered. A single event can trigger multiple geofences
            geofencingEvent.triggeringGeofences?.forEach { }

            // Get the transition ID
            val geofenceTransitionId = geofencingEvent.geofenceTransition

            when (geofenceTransitionId) {
                // Codes other than enter, exit and dwell show no notification.
                Geofence.GEOFENCE_TRANSITION_ENTER -> {
                    notificationManager?.showGeofenceNotification(context, "ENTER")
                }
                Geofence.GEOFENCE_TRANSITION_EXIT -> {
                    notificationManager?.showGeofenceNotification(context, "EXIT")
                }
                Geofence.GEOFENCE_TRANSITION_DWELL -> {
                    notificationManager?.showGeofenceNotification(context, "DWELL")
                }
            }
        }

    }
}
