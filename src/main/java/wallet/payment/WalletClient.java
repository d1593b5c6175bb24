package wallet.payment;

import app.wallet.FullWallet2;

/**
 * Declares two operations that each take a request object and a typed ResultCallback.
 */
public class WalletClient {

    public void loadMaskedWallet(FullWallet2 fullWallet, ResultCallback<PaymentAuthorizationResult> callback) {

    }

    public void updatePaymentData(IntermediatePaymentData paymentData, ResultCallback<PaymentDataRequestUpdate> callback) {

    }
}
