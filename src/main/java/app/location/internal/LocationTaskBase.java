/*
 * Base for location API tasks whose failures are reported as the Status itself: createFailedResult
 * returns the given status as the Result.
 */
package app.location.internal;

import location.internal.LocationServices;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.Status;

public abstract class LocationTaskBase extends LocationServices.LocationApiMethod {
	public LocationTaskBase(GoogleApiClient client) {
		super(client);
	}

	@Override
	public Result createFailedResult(Status status) {
		return status;
	}
}
