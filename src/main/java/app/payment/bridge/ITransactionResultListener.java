/*
 * Defines a two-method Binder callback for transaction results, with a stub that receives calls
 * and a proxy that sends them. asInterface turns an IBinder into the interface. The proxy writes
 * the interface token, the arguments and a presence flag before each bundle, and the stub's
 * onTransact reads them back in that same order.
 */
package app.payment.bridge;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ITransactionResultListener extends IInterface
{
	void onResult(Bundle result) throws RemoteException;
	void onStatus(int status, Bundle data) throws RemoteException;

	abstract class ListenerStub extends Binder implements ITransactionResultListener
	{
		/**
		 * Both sides must use this exact token, because enforceInterface rejects parcels written
		 * with any other.
		 */
		public static final String DESCRIPTOR = "com.samsung.android.sdk.samsungpay.v2.payment.ISTransactionResultListener";
		public static final int TRANSACTION_onResult = 1;
		public static final int TRANSACTION_onStatus = 2;

		public ListenerStub()
		{
			// Registering the stub under the descriptor lets queryLocalInterface find it when the
			// binder is used in its own process.
			attachInterface(this, DESCRIPTOR);
		}

		public static ITransactionResultListener asInterface(IBinder binder)
		{
			if (binder == null)
				return null;
			// In the same process the local stub is returned directly, so calls skip parceling;
			// otherwise a proxy wraps the remote binder.
			IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
			if ((iInterface != null) && ((iInterface instanceof ITransactionResultListener)))
				return (ITransactionResultListener)iInterface;
			return new ListenerProxy(binder);
        }

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			Bundle result;
			Bundle bundle1;
			switch (code)
			{
				case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_onResult:
                    data.enforceInterface(DESCRIPTOR);
					// A 0 flag means the sender passed a null bundle; any other value means a
					// bundle follows in the parcel.
					if (data.readInt() != 0)
						result = Bundle.CREATOR.createFromParcel(data);
					else
						result = null;
                    onResult(result);
					reply.writeNoException();
					return true;
				case TRANSACTION_onStatus:
					data.enforceInterface(DESCRIPTOR);
					// The status int comes before the bundle flag, matching the order
					// ListenerProxy.onStatus writes them.
					int status = data.readInt();
					if (data.readInt() != 0)
						bundle1 = Bundle.CREATOR.createFromParcel(data);
					else
						bundle1 = null;
					onStatus(status, bundle1);
					reply.writeNoException();
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder()
        {
			return this;
        }

        public static class ListenerProxy implements ITransactionResultListener
		{
			public IBinder remote;

			public ListenerProxy(IBinder binder)
			{
				this.remote = binder;
			}

			@Override
			public void onResult(Bundle bundle) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
                try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					if (bundle != null)
					{
						data.writeInt(1);
						bundle.writeToParcel(data, 0);
					}
					else
						data.writeInt(0);
					// Code 1 must stay equal to TRANSACTION_onResult, and flags 0 makes the call
					// block until the remote side replies.
					remote.transact(1, data, reply, 0);
					reply.readException();
                }
                finally
				{
					// Recycling in finally returns both parcels to the pool even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
                }
            }

			@Override
			public void onStatus(int status, Bundle bundle) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
                try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(status);
					if (bundle != null)
					{
						data.writeInt(1);
						bundle.writeToParcel(data, 0);
					}
					else
						data.writeInt(0);
					remote.transact(2, data, reply, 0);
					reply.readException();
                }
                finally
				{
					reply.recycle();
					data.recycle();
                }
            }

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
		}
	}
}
