/*
 * Bound Android service that keeps the device location current through the fused location provider
 * and republishes each fix as an app-local broadcast. onCreate builds the client, the callback and
 * a slow default request, and seeds the last known location, but it starts no updates. Clients
 * bind, reach the instance through LocalBinder and call currentLocationWithinBounds. That call
 * swaps in a fast or slow request and registers the callback. removeLocationUpdates unregisters
 * the callback and stops the service, and a shared preference flag mirrors whether updates are
 * requested.
 */
package com.belsatra.outdoor.sdk.map;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belsatra.outdoor.sdk.utils.PrefUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class BELocationService extends Service {

  private static final String PACKAGE_NAME = "com.belsatra.outdoor.sdk.map";
  private static final String HANDLER_TAG = "LocationServiceHandler";

  /**
   * Fast mode asks for a fix every 1000 ms and accepts them as often as every 500 ms; slow mode
   * below asks every 10000 ms and accepts them every 5000 ms.
   */
  private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 1000;
  private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
          UPDATE_INTERVAL_IN_MILLISECONDS / 2;
  private static final long SLOWER_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS * 10;
  private static final long FASTEST_SLOWER_UPDATE_INTERVAL_IN_MILLISECONDS =
          SLOWER_UPDATE_INTERVAL_IN_MILLISECONDS / 2;
  /**
   * Receivers register with LocalBroadcastManager for this action and read the Location parcelable
   * stored under EXTRA_LOCATION.
   */
  public static final String ACTION_BROADCAST = PACKAGE_NAME + ".broadcast";
  public static final String EXTRA_LOCATION = PACKAGE_NAME + ".location";

  private final IBinder mIBinder = new LocalBinder();
  private LocationRequest mLocationRequest;
  private FusedLocationProviderClient mFusedLocationProviderClient;
  private LocationCallback mLocationCallback;
  private Handler mServiceHandler;
  private Location mLocation;
  private boolean mChangingConfiguration = false;

  public BELocationService() {
  }

  /**
   * Replaces the request with the 1000/500 ms one and registers it at once; the same callback is
   * reused, so fixes still flow through onNewLocation.
   */
  private void changeLocationRequestTimeToFast() {
    mLocationRequest = new LocationRequest();
    mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
    mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    requestLocationUpdates();
  }

  private void changeLocationRequestTimeToSlow() {
    mLocationRequest = new LocationRequest();
    mLocationRequest.setInterval(SLOWER_UPDATE_INTERVAL_IN_MILLISECONDS);
    mLocationRequest.setFastestInterval(FASTEST_SLOWER_UPDATE_INTERVAL_IN_MILLISECONDS);
    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    requestLocationUpdates();
  }

  /**
   * Builds the default slow request without registering it, so no fixes arrive until
   * currentLocationWithinBounds or requestLocationUpdates runs.
   */
  private void createLocationRequest() {
    mLocationRequest = new LocationRequest();
    mLocationRequest.setInterval(SLOWER_UPDATE_INTERVAL_IN_MILLISECONDS);
    mLocationRequest.setFastestInterval(FASTEST_SLOWER_UPDATE_INTERVAL_IN_MILLISECONDS);
    mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
  }

  /**
   * Fills mLocation asynchronously from the provider's cached fix. A failed task or a null result
   * leaves it unchanged, and a missing location permission only prints the exception.
   */
  private void getLastLocation() {
    try {
      mFusedLocationProviderClient.getLastLocation()
              .addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                  if (task.isSuccessful() && task.getResult() != null) {
                    mLocation = task.getResult();
                  }
                }
              });
    } catch (SecurityException e) {
      e.printStackTrace();
    }
  }

  /**
   * Runs for each delivered batch with its most recent fix, stores it and broadcasts it within the
   * app.
   */
  private void onNewLocation(Location location) {
    mLocation = location;
    Intent intent = new Intent(ACTION_BROADCAST);
    intent.putExtra(EXTRA_LOCATION, location);
    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
  }

  /**
   * true switches to the 1000 ms request and false to the 10000 ms one; each call builds a new
   * request and registers it again.
   */
  public void currentLocationWithinBounds(boolean isWithinBounds) {
    if (isWithinBounds) {
      changeLocationRequestTimeToFast();
    } else {
      changeLocationRequestTimeToSlow();
    }
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return mIBinder;
  }

  @Override
  public void onCreate() {
    mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
    mLocationCallback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        onNewLocation(locationResult.getLastLocation());
      }
    };
    createLocationRequest();
    getLastLocation();

    HandlerThread handlerThread = new HandlerThread(HANDLER_TAG);
    handlerThread.start();
    mServiceHandler = new Handler(handlerThread.getLooper());
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Starting the service only keeps it running; with START_NOT_STICKY the system does not
    // recreate it after killing it.
    return START_NOT_STICKY;
  }


  @Override
  public void onDestroy() {
    // Drops pending messages and quits the handler thread's looper so that thread does not outlive
    // the service.
    mServiceHandler.removeCallbacksAndMessages(null);
    mServiceHandler.getLooper().quit();
    super.onDestroy();
  }

  /**
   * Unregisters the callback, clears the preference flag and stops the started service; if
   * permission is refused, the flag is set back to true.
   */
  public void removeLocationUpdates() {
    try {
      mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
      PrefUtils.setRequestingLocationUpdates(this, false);
      stopSelf();
    } catch (SecurityException unlikely) {
      PrefUtils.setRequestingLocationUpdates(this, true);
      unlikely.printStackTrace();
    }
  }

  /**
   * Marks updates as requested and starts the service so it keeps running after clients unbind. It
   * then registers the callback on the calling thread's looper, so fixes are delivered on that
   * thread.
   */
  public void requestLocationUpdates() {
    PrefUtils.setRequestingLocationUpdates(this, true);
    startService(new Intent(getApplicationContext(), BELocationService.class));
    try {
      mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest,
              mLocationCallback, Looper.myLooper());
    } catch (SecurityException unlikely) {
      unlikely.printStackTrace();
    }
  }

  /**
   * Returned from onBind; clients in the same process call getService to reach this instance
   * directly.
   */
  public class LocalBinder extends Binder {
    public BELocationService getService() {
      return BELocationService.this;
    }
  }
}
