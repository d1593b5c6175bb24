package signin.internal;

import android.os.RemoteException;

/**
 * Callbacks base whose sign-in response handler does nothing.
 */
public class SignInCallbacksAdapter extends SignInCallbacksStub {

  /**
   * Left empty, so a response is dropped unless a subclass overrides this method.
   */
  @Override
  public void onSignInResponse(SignInResponse response) throws RemoteException {
  }

}
