/*
 * Defines the request side of the enrollment exchange: the calls a client makes on the remote
 * enrollment service, with Binder stub and proxy implementations. Proxy2 writes each call into a
 * Parcel with the interface token, makes a blocking transact, and reads back any exception and,
 * for queryStatus, an int. Stub.onTransact reverses this: it checks the token, reads the arguments
 * in the same order and dispatches to the abstract methods. setCallback and registerBinder carry
 * binders rather than plain data, which gives the service a handle for calling back into the
 * client.
 */
package pay.enrollment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EnrollmentService extends IInterface {
    public abstract static class Stub extends Binder implements EnrollmentService {
        /**
         * Token that each Proxy2 call writes and that enforceInterface checks in onTransact. The
         * literal is repeated in the methods, so it must be changed everywhere at once.
         */
        public static final String DESCRIPTOR = "com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager";
        /**
         * Codes must agree between Stub.onTransact and Proxy2. Renumbering one side alone sends
         * calls to the wrong method.
         */
        public static final int TRANSACTION_initiate = 1;
        public static final int TRANSACTION_release = 2;
        public static final int TRANSACTION_completeInitiate = 3;
        public static final int TRANSACTION_registerBinder = 4;
        public static final int TRANSACTION_setCallback = 5;
        public static final int TRANSACTION_queryStatus = 6;

        public Stub() {
            this.attachInterface(this, "com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
        }

        /**
         * A null binder gives null. A binder in this process yields its own implementation, and
         * any other binder is wrapped in Proxy2.
         */
        public static EnrollmentService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                return (iin != null && iin instanceof EnrollmentService ? (EnrollmentService) iin : new EnrollmentService.Stub.Proxy2(obj));
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // The framework's descriptor query, answered without a token check.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    return true;

                case TRANSACTION_initiate:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    // The first string read is the first one Proxy2.initiate wrote, and the second
                    // is the partner id; write order is the only link between the two sides.
                    this.initiate(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_release:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    this.release(data.readString());
                    reply.writeNoException();
                    return true;

                case TRANSACTION_completeInitiate:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    this.completeInitiate();
                    reply.writeNoException();
                    return true;

                case TRANSACTION_registerBinder:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    // readStrongBinder passes the raw binder through unchanged. The setCallback
                    // case below instead wraps its binder with
                    // EnrollmentCallback.Stub.asInterface, so the implementation gets a typed
                    // callback, or null if null was sent.
                    this.registerBinder(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setCallback:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    this.setCallback(EnrollmentCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;

                case TRANSACTION_queryStatus:
                    data.enforceInterface("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    int result = this.queryStatus(data.readString());
                    reply.writeNoException();
                    // The result int is written after the no-exception marker, matching
                    // Proxy2.queryStatus, which calls readException before readInt.
                    reply.writeInt(result);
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

        public static class Proxy2 implements EnrollmentService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void initiate(String sessionId, String partnerId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    data.writeString(sessionId);
                    data.writeString(partnerId);
                    // A two-way call with flags 0, so the caller blocks until the service's
                    // initiate returns.
                    this.remote.transact(TRANSACTION_initiate, data, reply, 0);
                    // Rethrows an exception that the service side recorded in the reply.
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so a RemoteException from transact
                    // does not leak them.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void release(String sessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    data.writeString(sessionId);
                    this.remote.transact(TRANSACTION_release, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void completeInitiate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    this.remote.transact(TRANSACTION_completeInitiate, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerBinder(IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    data.writeStrongBinder(binder);
                    this.remote.transact(TRANSACTION_registerBinder, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCallback(EnrollmentCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    // A null callback is sent as a null binder. Otherwise asBinder gives the Stub
                    // itself for a local callback, or the remote binder for a Proxy2.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(TRANSACTION_setCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int queryStatus(String sessionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager");
                    data.writeString(sessionId);
                    this.remote.transact(TRANSACTION_queryStatus, data, reply, 0);
                    reply.readException();
                    // Read inside the try so the parcels are recycled only after the value is
                    // taken. If readException throws, no int is read.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this proxy over IPC again forwards the
                // original object.
                return this.remote;
            }

            /**
             * The same descriptor that every call here writes as its interface token.
             */
            public String getInterfaceDescriptor() {
                return "com.samsung.android.sdk.samsungpay.enrollment.ISEnrollmentManager";
            }
        }
    }

    void initiate(String sessionId, String partnerId) throws RemoteException;
    void release(String sessionId) throws RemoteException;
    void completeInitiate() throws RemoteException;
    void registerBinder(IBinder binder) throws RemoteException;
    void setCallback(EnrollmentCallback callback) throws RemoteException;
    int queryStatus(String sessionId) throws RemoteException;
}
