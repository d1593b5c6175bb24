package transaction

import java.io.Serializable

/**
 * Body of the form-encoded createTransaction call.
 */
class TransactionResponse : Serializable
