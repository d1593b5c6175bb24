package com.google.android.gms.wallet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for play-services-wallet's PaymentData (Google Pay), which no registry here serves: the
 * payment method data in Google Pay's JSON form (type, and the tokenization data with its token).
 */
public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** The data for a request's first allowed payment method, carrying [token]. */
    static PaymentData withToken(PaymentDataRequest request, String token) {
        try {
            JSONObject method = new JSONObject(request.toJson())
                    .getJSONArray("allowedPaymentMethods").getJSONObject(0);
            JSONObject tokenization = new JSONObject()
                    .put("type", method.optJSONObject("tokenizationSpecification") != null
                            ? method.getJSONObject("tokenizationSpecification").optString("type") : "PAYMENT_GATEWAY")
                    .put("token", token);
            JSONObject data = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("paymentMethodData", new JSONObject()
                            .put("type", method.optString("type", "CARD"))
                            .put("tokenizationData", tokenization));
            return new PaymentData(data.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Not a Google Pay payment data request", e);
        }
    }

    public String toJson() {
        return json;
    }
}
