/*
 * Receives the sign-in service's response; SignInCallbacksStub calls it for transaction 8.
 */
package signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {

  void onSignInResponse(SignInResponse response) throws RemoteException;
}
