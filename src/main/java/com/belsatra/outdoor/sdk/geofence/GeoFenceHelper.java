/*
 * Wraps a GeofencingClient for one Context, which must also implement GeoFenceCallBack.
 * setupGeoFence registers a geofence whose events go through a PendingIntent to
 * GeoFenceBroadcastReceiver, which rebroadcasts them inside the app. registerGeoFenceReceiver must
 * be called for the helper's own receiver to catch that rebroadcast and pass the dwell flag to the
 * callback. The ids of geofences the client accepted are kept so destroyAllGeoFence can remove
 * them. unregisterGeoFenceReceiver must pair with an earlier register.
 */
package com.belsatra.outdoor.sdk.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.annotation.NonNull;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

public class GeoFenceHelper {

    private Context mContext;
    private GeofencingClient mGeofencingClient;
    private List<String> mGeoFenceIds = new ArrayList<>();
    private GeoFenceBroadcastReceiver mGeoFenceBroadcastReceiver;

    public GeoFenceCallBack geoFenceCallback;

    public GeoFenceHelper(Context context) {
        this.mContext = context;
        // Throws ClassCastException at construction if the context does not implement
        // GeoFenceCallBack.
        this.geoFenceCallback = (GeoFenceCallBack) context;
        mGeofencingClient = LocationServices.getGeofencingClient(context);
        // This subclass overrides onReceive, so it only reads the in-app rebroadcast and never
        // parses a GeofencingEvent.
        mGeoFenceBroadcastReceiver = new GeoFenceBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(GEOFENCE_BROADCAST_INTENT)) {
                    boolean isDwell = intent.getBooleanExtra(EXTRA_GEOFENCE_BROADCAST_INTENT, false);
                    geoFenceCallback.onGeoFenceReceive(isDwell);
                }
            }
        };

    }

    /**
     * Adds a fixed circular geofence that reports dwell transitions; the initial
     * trigger is dwell, so a device already inside the region is reported as well.
     */

    public void setupGeoFence() {
        // Random's default toString, the class name plus a hash code, serves as the request id.
        String geofenceId = new Random().toString();
         /*
          Loitering delay in milliseconds.
          Expiration -1 means the geofence never expires; transition type 4 is dwell.
         */
        Geofence geoFence = new Geofence.Builder()
                .setRequestId(geofenceId)
                .setCircularRegion(10.0334608, 76.330996, (float) 100)
                .setExpirationDuration(-1L)
                .setLoiteringDelay(1000).setTransitionTypes(4)
                .build();

        // The geofence above is a 100-metre circle around the given latitude and longitude in
        // degrees.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .setInitialTrigger(4)
                .addGeofence(geoFence).build();
        // An explicit intent naming the receiver class; it carries no action, so the helper's
        // action-filtered receiver does not get it directly.
        Intent intent = new Intent(mContext, GeoFenceBroadcastReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Location services fill in the transition details, so the intent must be mutable.
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, flags);
        try {
            // Registration is asynchronous, so the id is recorded only on success;
            // SecurityException covers a missing location permission.
            mGeofencingClient.addGeofences(geofencingRequest, pendingIntent)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            mGeoFenceIds.add(geofenceId);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void destroyAllGeoFence() {
        if (mGeoFenceIds.isEmpty()) {
            return;
        }
        // A copy is passed because the list is cleared right after.
        mGeofencingClient.removeGeofences(new ArrayList<>(mGeoFenceIds));
        mGeoFenceIds.clear();
    }

    public void registerGeoFenceReceiver() {
        IntentFilter filter = new IntentFilter(GeoFenceBroadcastReceiver.GEOFENCE_BROADCAST_INTENT);
        // The flagged overload exists from API 33, and RECEIVER_NOT_EXPORTED stops other apps from
        // reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.mContext.registerReceiver(mGeoFenceBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.mContext.registerReceiver(mGeoFenceBroadcastReceiver, filter);
        }
    }

    public void unregisterGeoFenceReceiver() {
        // Throws IllegalArgumentException if the receiver is not currently registered.
        this.mContext.unregisterReceiver(mGeoFenceBroadcastReceiver);
    }

    public interface GeoFenceCallBack {
        void onGeoFenceReceive(boolean isDwell);
    }
}
