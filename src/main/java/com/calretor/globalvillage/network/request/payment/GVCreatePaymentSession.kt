package com.calretor.globalvillage.network.request.payment

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of createPaymentSession, getUserPaymentMethodById in GVAPIServices.
 */
class GVCreatePaymentSession(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "uid")
    var uid: String? = null,

    @Json(name = "paymentId")
    var paymentId: String? = null,

    @Json(name = "ccvNumber")
    var ccvNumber: String? = null,

    @Json(name = "shopCartId")
    var shopCartId: String? = null,

    @Json(name = "amount")
    var amount: String? = null,

    @Json(name = "paymentCategory")
    var paymentCategory: String? = null
) : Serializable
