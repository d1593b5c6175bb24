/*
 * Receives connection events: connected with a Bundle, suspended with an int, or failed with a
 * ConnectionResult.
 */
package app.log;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks {

    public void onConnected(Bundle bundle);

    public void onConnectionSuspended(int i);

    public void onConnectionFailed(ConnectionResult connectionResult);


}
