package standin;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the payment provider behind the backend (the card payment session and its hosted
 * page, Google Pay's and Samsung Pay's processing), which can't be had and is not rebuilt. It
 * knows payments by their reference (a payment session id, a Google Pay token, a Samsung Pay
 * reference) and answers every one as unpaid: only a test's own call to {@link #markPaid} sets a
 * payment as made.
 */
public final class Billing {
    private final Set<String> paid = new HashSet<>();

    /** A test's call: the payment [reference] has been made. */
    public synchronized void markPaid(String reference) {
        paid.add(reference);
    }

    /** Whether the payment [reference] was made. */
    synchronized boolean isPaid(String reference) {
        return reference != null && paid.contains(reference);
    }
}
