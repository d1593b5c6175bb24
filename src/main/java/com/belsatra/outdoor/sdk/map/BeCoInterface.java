/*
 * Declares the network-backed session entry points: configuration with license and token checks,
 * map and graph loading, and nearest and parking point lookups, each reporting asynchronously
 * through its own callback.
 */
package com.belsatra.outdoor.sdk.map;

import android.content.Context;

import com.belsatra.outdoor.sdk.credentialprovider.BeCoCredentialProvider;

public interface BeCoInterface {

    public void configure(Context context, BeCoCredentialProvider credentialProvider, BEValidateCallback validateCallback);

    public void getMapData(String token, BEMapDataCallback callback);

    public void getGraph(String token, BEGraphCallback callback);

    public void getNearestPoint(String token, double lat, double lng, BENearestPointCallback callback);

    public void getParkingPoint(String token, double lat, double lng, BENearestPointCallback callback);


}
