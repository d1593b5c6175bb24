/*
 * Defines the callback contract that an enrollment service uses to report back, together with the
 * Binder plumbing for it. Stub is the receiving side: its onTransact unpacks each incoming
 * transaction code into a call on the abstract methods, which a subclass implements. Proxy2 is the
 * sending side: each method writes the interface token and its arguments into a Parcel, makes a
 * blocking transact on the remote binder and rethrows any exception the far side reported.
 * asInterface chooses between the two, so a caller holds an EnrollmentCallback without knowing
 * whether it is local or remote.
 */
package pay.enrollment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EnrollmentCallback extends IInterface {
    public abstract static class Stub extends Binder implements EnrollmentCallback {
        /**
         * Interface token that every Proxy2 call writes and that enforceInterface checks in
         * onTransact. Both ends must use the same string or the receiving side rejects the
         * transaction. The methods repeat it as a literal instead of reading this field, so a
         * change must be made in every place at once.
         */
        public static final String DESCRIPTOR = "com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback";
        /**
         * Transaction codes shared by Stub.onTransact and Proxy2. Each code must map to the same
         * method on both ends, and the order in which the proxy writes arguments must match the
         * order in which onTransact reads them.
         */
        public static final int TRANSACTION_onInitiated = 1;
        public static final int TRANSACTION_onError = 2;
        public static final int TRANSACTION_onResult = 3;
        public static final int TRANSACTION_onComplete = 4;

        public Stub() {
            // Registers this object as the local implementation for the descriptor, so asInterface
            // on a binder in the same process returns this object directly.
            this.attachInterface(this, "com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
        }

        public static EnrollmentCallback asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                // queryLocalInterface is non-null only when the binder lives in this process;
                // otherwise each call is wrapped in a Proxy2 that goes through transact.
                return (iin != null && iin instanceof EnrollmentCallback ? (EnrollmentCallback) iin : new EnrollmentCallback.Stub.Proxy2(obj));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onInitiated:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    this.onInitiated(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onResult:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    this.onResult(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onError:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    // The int reason is read before the message string, matching the write order
                    // in Proxy2.onError.
                    this.onError(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onComplete:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    this.onComplete();
                    reply.writeNoException();
                    return true;
                // The framework's descriptor query, answered without an interface token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements EnrollmentCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onInitiated(String sessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    data.writeString(sessionId);
                    // Flags of 0 make this a two-way call: the caller blocks until the receiver's
                    // onTransact finishes and writes its reply.
                    this.remote.transact(Stub.TRANSACTION_onInitiated, data, reply, 0);
                    // Rethrows an exception recorded by the far side; after writeNoException it
                    // returns normally.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool in finally, so a RemoteException from
                    // transact does not leak them.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onResult(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    data.writeString(result);
                    this.remote.transact(Stub.TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onError(int errorReason, String message) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    data.writeInt(errorReason);
                    data.writeString(message);
                    this.remote.transact(Stub.TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onComplete() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback");
                    this.remote.transact(Stub.TRANSACTION_onComplete, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this proxy back over IPC hands on the
                // original object rather than a wrapper.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return "com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentCallback";
            }
        }
    }

    void onInitiated(String sessionId) throws RemoteException;
    void onResult(String result) throws RemoteException;
    void onError(int reason, String message) throws RemoteException;
    void onComplete() throws RemoteException;
}
