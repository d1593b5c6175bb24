/*
 * Maps the reply that carries the new payment session's userPaySessionId under data; data or the
 * id may be null.
 */
package com.calretor.globalvillage.network.response.payment

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVCreatePaymentSessionResponse(
    @Json(name = "data") val data: Data? = null
) : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "userPaySessionId") val userPaySessionId: String? = null
    ) : Serializable
}
