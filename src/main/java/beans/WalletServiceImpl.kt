package beans

/**
 * The "signature_details" object of a signed document's appearance, as AppearanceBean reads it.
 */
class WalletServiceImpl
