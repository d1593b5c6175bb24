package app.wallet;

/** The result of a wallet call that answers with its status alone (PendingIntentCallback). */
public final class b_2 {
}
