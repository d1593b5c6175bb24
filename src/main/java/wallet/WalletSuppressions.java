/*
 * Empty final class whose only content is a lint suppression for MissingRemoteException. It
 * declares no members.
 */
package wallet;

import android.annotation.SuppressLint;

@SuppressLint({"MissingRemoteException"})
public final class WalletSuppressions {
}
