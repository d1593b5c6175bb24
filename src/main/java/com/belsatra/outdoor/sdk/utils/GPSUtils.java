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

import qg.f_2;
import qg.g_2;

import u.n0_2;

import location.internal.b0_2;
import location.internal.s_2;
import location.internal.t_2;
import location.internal.u_2;

public class GPSUtils {

    /**
     * Request code passed to startResolutionForResult. The host Activity's onActivityResult must
     * match it to see whether the user enabled location.
     */
    public static final int GPS_REQUEST = 988;
    private Context mContext;
    private LocationManager mLocationManager;
    private b0_2 mSettingsClient;
    private t_2 mLocationSettingsRequest;
    public LocationRequest mLocationRequest;


    /**
     * mContext must be an Activity, since turnGPSOn casts it; any other Context throws
     * ClassCastException there.
     */
    public GPSUtils(Context mContext) {
        this.mContext = mContext;
        mLocationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = s_2.f(mContext);
        mLocationRequest = LocationRequest.create();
        t_2.a_2 builder = new t_2.a_2()
                .b(mLocationRequest);
        mLocationSettingsRequest = builder.c();
        builder.d(true);
    }

    /**
     * The listener is only ever called with true. It is called at once if GPS is already on, or
     * after a successful settings check. A failed check never reaches the listener.
     */
    public void turnGPSOn(final OnGpsListener onGpsListener) {

        boolean isGPSEnable = mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnable) {
            // turn on GPS
            mSettingsClient
                    .K(mLocationSettingsRequest)
                    .j((Activity) mContext, new g_2<u_2>() {
                        @Override
                        public void onSuccess(u_2 locationSettingsResponse) {

                            if (onGpsListener != null) {
                                onGpsListener.gpsStatus(true);
                            }
                        }
                    }).g((Activity) mContext, new f_2() {
                @Override
                public void onFailure(@n0_2 Exception e) {
                    // Assumes every failure is an ApiException; any other exception type throws
                    // ClassCastException here.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Show the dialog by calling startResolutionForResult().
                                 ResolvableApiException rae = (ResolvableApiException) e;
                                // The outcome of the system dialog arrives later in
                                // onActivityResult, not through onGpsListener.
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
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }
        }

    }

    /**
     * Checks the GPS provider alone; network-based location does not count.
     */
    public boolean isGPSOn() {
        return mLocationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);

    }
}
