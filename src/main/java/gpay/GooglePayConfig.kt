/*
 * Assembles Google Pay request JSON with org.json from a base object carrying the API version, a
 * CARD payment method built from the constants' networks and auth methods, and a gateway
 * tokenization spec. buildPaymentDataRequest copies the base and adds the tokenized card method,
 * transaction info for a given price, and merchant info. buildBasePaymentDataRequest adds only the
 * plain card method. createPaymentsClient separately builds a Wallet PaymentsClient for an
 * activity.
 */
package gpay

import android.app.Activity
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
/**
 * Google Pay JSON payloads for direct or gateway tokenization.
 */
object GooglePayConfig {

    /**
     * Equals 10^6, so a price of 12.5 multiplied by it gives 12500000.
     */
    val MICROS: BigDecimal = BigDecimal(1_000_000)

    /**
     * Shared template that the request builders copy rather than modify.
     */
    @JvmField
    val baseRequest: JSONObject =
        JSONObject().apply {
            put("apiVersion", 2)
            put("apiVersionMinor", 0)
        }

    @JvmField
    val allowedCardNetworks: JSONArray =
        JSONArray(GooglePayConstants.supportedNetworks)

    @JvmField
    val allowedAuthMethods: JSONArray =
        JSONArray(GooglePayConstants.supportedMethods)

    /**
     * A new object is built on each call, but the two JSONArray fields inside it are the same
     * shared instances every time.
     */
    fun buildCardPaymentMethod(): JSONObject =
        JSONObject().apply {
            put("type", "CARD")
            put(
                "parameters",
                JSONObject().apply {
                    put("allowedAuthMethods", allowedAuthMethods)
                    put("allowedCardNetworks", allowedCardNetworks)
                    put("assuranceDetailsRequired", true)
                },
            )
        }

    /**
     * Adds the gateway tokenization spec to the plain CARD method for use in full payment
     * requests.
     */
    fun buildTokenizedCardPaymentMethod(): JSONObject =
        buildCardPaymentMethod().apply {
            put("tokenizationSpecification", buildGatewayTokenization())
        }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(1)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Throws RuntimeException when the direct tokenization parameters are empty. Otherwise it
     * wraps them in a DIRECT spec.
     */
    fun buildDirectTokenization(): JSONObject {
        val params = GooglePayConstants
        if (params.directTokenizationParameters.isEmpty() || "PAYMENT_GATEWAY".isEmpty()) {
            throw RuntimeException(
                "Please edit the Constants.java file to add protocol version & public key."
            )
        }
        return JSONObject().apply {
            put("type", "DIRECT")
            put("parameters", JSONObject(params.directTokenizationParameters))
        }
    }

    fun buildGatewayTokenization(): JSONObject =
        JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put("parameters", JSONObject(GooglePayConstants.gatewayTokenizationParameters))
        }

    /**
     * Returns null instead of throwing when an org.json operation fails.
     */
    fun buildPaymentDataRequest(price: String): JSONObject? =
        try {
            // Round-tripping through toString yields a fresh object, so baseRequest stays
            // unchanged for later calls.
            JSONObject(baseRequest.toString()).apply {
                put("allowedPaymentMethods", JSONArray().put(buildTokenizedCardPaymentMethod()))
                put("transactionInfo", buildTransactionInfo(price))
                put("merchantInfo", merchantInfo)
                // Built but not attached to the request.
                val shippingAddressParameters = JSONObject().apply {
                    put("phoneNumberRequired", false)
                    put("allowedCountryCodes", JSONArray(GooglePayConstants.shippingSupportedCountries))
                }
            }
        } catch (_: JSONException) {
            null
        }

    /**
     * Country and currency are fixed, so every price is sent as AED for AE. For example, "10.00"
     * becomes totalPrice "10.00".
     */
    fun buildTransactionInfo(price: String): JSONObject =
        JSONObject().apply {
            put("totalPrice", price)
            put("totalPriceStatus", "FINAL")
            put("countryCode", "AE")
            put("currencyCode", "AED")
        }

    /**
     * Uses the card method without tokenization, so the request only lists the accepted cards and
     * auth methods.
     */
    fun buildBasePaymentDataRequest(): JSONObject? =
        try {
            JSONObject(baseRequest.toString()).apply {
                put("allowedPaymentMethods", JSONArray().put(buildCardPaymentMethod()))
            }
        } catch (_: JSONException) {
            null
        }

    /**
     * The getter builds a new object on each access.
     */
    val merchantInfo: JSONObject
        get() = JSONObject().apply {
            put("merchantId", "YOUR_MERCHANT_ID")
        }
}
