package com.samsung.android.sdk.samsungpay.v2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the Samsung Pay SDK v2 service AIDL interface (the SDK is a jar no registry
 * serves). Its calls belong to the payment service, which is not rebuilt; only the binder glue
 * that the app's copies use is here: {@link a_2#E} turns a binder into the interface.
 */
public interface b_2 extends IInterface {
    abstract class a_2 extends Binder implements b_2 {
        public static final String DESCRIPTOR = "com.samsung.android.sdk.samsungpay.v2.ISSamsungPayService";

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local stub when in this process, else a proxy on the remote binder. */
        public static b_2 E(IBinder binder) {
            if (binder == null)
                return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof b_2)
                return (b_2) local;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy implements b_2 {
            final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
