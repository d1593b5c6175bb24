/*
 * Maps one GVPaymentMethod under data; a missing key leaves data null rather than an empty method.
 */
package com.calretor.globalvillage.network.response.payment

import com.calretor.globalvillage.model.GVPaymentMethod
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVUserPaymentMethodByIdResponse(
    @Json(name = "data") val data: GVPaymentMethod? = null
) : GVBaseResponse(), Serializable
