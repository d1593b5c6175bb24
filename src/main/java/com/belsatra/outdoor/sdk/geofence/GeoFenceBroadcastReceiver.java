/*
 * Turns geofence events delivered by location services into an in-app broadcast with action
 * GEOFENCE_BROADCAST_INTENT and a boolean extra, true for dwell and false for exit, after showing
 * a short toast. Errored events and other transition types produce nothing. GeoFenceHelper listens
 * for that broadcast and passes the flag to its callback.
 */
package com.belsatra.outdoor.sdk.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.location.GeofencingEvent;

public class GeoFenceBroadcastReceiver extends BroadcastReceiver {

    public static final String GEOFENCE_BROADCAST_INTENT = "geofence_broadcast_intent";
    public static final String EXTRA_GEOFENCE_BROADCAST_INTENT = "isDwell";

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // Errored events are dropped without any broadcast.
        if (geofencingEvent.hasError()) {
            // Geofence error occurred
            return;
        }
        int geofenceTransition = geofencingEvent.getGeofenceTransition();
        // 4 = dwell transition, 2 = exit transition
        if (geofenceTransition == 4) {
            Toast.makeText(context, "Dwell", Toast.LENGTH_SHORT).show();
            Intent _intent = new Intent(GEOFENCE_BROADCAST_INTENT);
            _intent.putExtra(EXTRA_GEOFENCE_BROADCAST_INTENT, true);
            // Limits the rebroadcast to receivers in this app's own package.
            _intent.setPackage(context.getPackageName());
            context.sendBroadcast(_intent);
        } else if (geofenceTransition == 2) {
            Toast.makeText(context, "Exit", Toast.LENGTH_SHORT).show();
            Intent _intent = new Intent(GEOFENCE_BROADCAST_INTENT);
            _intent.putExtra(EXTRA_GEOFENCE_BROADCAST_INTENT, false);
            _intent.setPackage(context.getPackageName());
            context.sendBroadcast(_intent);
        }
    }
}
