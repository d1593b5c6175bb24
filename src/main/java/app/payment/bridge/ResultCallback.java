/*
 * Receives either a result bundle, or a status code together with a bundle.
 */
package app.payment.bridge;

import android.os.Bundle;

public interface ResultCallback
{
    void onResult(Bundle result);

    void onStatus(int status, Bundle data);
}
