/*
 * Slides a map marker from its current position and rotation to a target over about 150 ms by
 * reposting a Runnable to a Handler every 15 ms, linearly blending the start and target values on
 * each tick.
 */
package com.belsatra.outdoor.sdk.utils;

import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.Marker;

public class MarkerUtils {

    public static void animateMarker(final Marker marker, final Location location) {

        // new Handler() binds to the calling thread's Looper, so these methods must be called on a
        // thread that has one, such as the main thread, where marker updates also belong.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LatLng startLatLng = marker.getPosition();
        final double startRotation = marker.getRotation();
        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t is the fraction of 150 ms elapsed, clamped to 1; for example after 75 ms t is
                // 0.5, so a longitude moving from 10 to 20 is drawn at 15.
                float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / 150));

                double lng = t * location.getLongitude() + (1 - t) * startLatLng.longitude;
                double lat = t * location.getLatitude() + (1 - t) * startLatLng.latitude;
                float rotation = (float) (t * location.getBearing() + (1 - t) * startRotation);

                marker.setPosition(new LatLng(lat, lng));
                marker.setRotation(rotation);

                // Ticks stop once t reaches 1, at which point the marker sits exactly on the
                // target.
                if (t < 1.0) {
                    // Post again 15ms later.
                    handler.postDelayed(this, 15);
                }
            }
        });
    }

    public static void animateMarker(final Marker marker, final LatLng location, final float bearing) {

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final LatLng startLatLng = marker.getPosition();
        final double startRotation = marker.getRotation();
        final Interpolator interpolator = new LinearInterpolator();

        // If either end is null, nothing is posted and the marker stays where it is.
        if (location != null && startLatLng != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation(Math.min(1f, (float) elapsed / 150));

                    double lng = t * location.longitude + (1 - t) * startLatLng.longitude;
                    double lat = t * location.latitude + (1 - t) * startLatLng.latitude;
                    float rotation = (float) (t * bearing + (1 - t) * startRotation);

                    marker.setPosition(new LatLng(lat, lng));
                    marker.setRotation(rotation);

                    if (t < 1.0) {
                        // Post again 15ms later.
                        handler.postDelayed(this, 15);
                    }
                }
            });
        }
    }
}
