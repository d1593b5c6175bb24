/*
 * Makes sure the device GPS provider is on before location work goes ahead. The constructor builds
 * one location-settings request from a default LocationRequest; turnGPSOn checks the GPS provider
 * and, if it is off, asks Play services to verify the settings, reporting success through
 * OnGpsListener or launching the system resolution dialog whose result arrives under GPS_REQUEST.
 */
package com.belsatra.outdoor.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;

public class GPSUtils {

    /**
     * Request code passed to startResolutionForResult; the host Activity must match it in
     * onActivityResult to learn whether the user enabled location.
     */
    public static final int GPS_REQUEST = 988;
    private Context mContext;
    private LocationManager mLocationManager;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    public LocationRequest mLocationRequest;


    /**
     * The context must be an Activity: turnGPSOn casts it for the listeners, the dialog and the
     * toast, and any other context fails there with ClassCastException.
     */
    public GPSUtils(Context mContext) {
        this.mContext = mContext;
        mLocationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = LocationServices.getSettingsClient(mContext);
        mLocationRequest = LocationRequest.create();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        mLocationSettingsRequest = builder.build();
    }

    public void turnGPSOn(final OnGpsListener onGpsListener) {

        boolean isGPSEnable = mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnable) {
            // turn on GPS
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener((Activity) mContext, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                            if (onGpsListener != null) {
                                onGpsListener.gpsStatus(true);
                            }
                        }
                    }).addOnFailureListener((Activity) mContext, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failures are cast to ApiException to read the settings status code; only the
                    // two codes below are handled, and others are ignored with no callback.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                 ResolvableApiException rae = (ResolvableApiException) e;
                                // The listener is not called on this path; the outcome comes back
                                // to the Activity under GPS_REQUEST, and a failure to launch the
                                // dialog is swallowed.
                                rae.startResolutionForResult((Activity) mContext, GPS_REQUEST);
                            } catch (IntentSender.SendIntentException sie) {
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            String errorMessage = "Location settings are inadequate, and cannot be " +
                                    "fixed here. Fix in Settings.";
                            Toast.makeText((Activity) mContext, errorMessage, Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            // GPS is already enabled, so success is reported at once without querying settings;
            // the listener only ever receives true.
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        }

    }

    public boolean isGPSOn() {
        return mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);

    }
}
