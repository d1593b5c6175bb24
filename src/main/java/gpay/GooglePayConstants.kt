package gpay

/**
 * What GooglePayConfig offers Google Pay: card networks and auth methods, the countries shipped to,
 * and the tokenization parameters. The tokenization maps are empty until a gateway or a direct
 * key is configured; buildDirectTokenization refuses while its map is empty.
 */
object GooglePayConstants {
    val supportedNetworks: List<String> = listOf("AMEX", "MASTERCARD", "VISA")

    val supportedMethods: List<String> = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    val shippingSupportedCountries: List<String> = listOf("AE")

    val gatewayTokenizationParameters: Map<String, String> = emptyMap()

    val directTokenizationParameters: Map<String, String> = emptyMap()
}
