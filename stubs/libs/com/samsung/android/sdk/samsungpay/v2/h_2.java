package com.samsung.android.sdk.samsungpay.v2;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Samsung Pay SDK v2 service connection (the SDK is a jar no registry serves):
 * keeps the service interface that its {@link d_2} factory makes from the bound binder.
 */
public class h_2 {
    /** Makes the service interface from a binder. */
    public interface d_2 {
        IInterface a(IBinder binder);
    }

    public final d_2 factory;
    public IInterface service;

    public h_2(d_2 factory) {
        this.factory = factory;
    }

    /** Called when the service binds. */
    public void b(IBinder binder) {
        service = binder == null ? null : factory.a(binder);
    }

    /** The bound service interface, or null before binding. */
    public IInterface a() {
        return service;
    }
}
