/*
 * Receives one result of type T through onResult.
 */
package wallet.payment;

public interface ResultCallback <T> {

    void onResult(T result);
}
