/*
 * A single stateless instance, returned by getInstance, turns a service IBinder into an IInterface
 * by handing it to b_2.a_2.E and returning the result.
 */
package app.samsungpay;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a service binder into the service interface.
 */
public final class BinderStubFactory implements com.samsung.android.sdk.samsungpay.v2.h_2.d_2 {

    public static final BinderStubFactory INSTANCE = new BinderStubFactory();

    public static com.samsung.android.sdk.samsungpay.v2.h_2.d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public IInterface a(IBinder binder) {
        return com.samsung.android.sdk.samsungpay.v2.b_2.a_2.E(binder);
    }
}
