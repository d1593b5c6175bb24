package app.location.internal;

import com.google.android.gms.common.api.Status;

public abstract class LocationTaskBase extends zf.a_2.a_3 {
	public LocationTaskBase(com.google.android.gms.common.api.c_2 client) {
		super(client);
	}

	/**
	 * Status itself serves as the failure result, so no wrapper is built.
	 */
	@Override
	public je.n_2 k(Status status) {
		return status;
	}
}
