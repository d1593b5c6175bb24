/*
 * Maps a list of GVPaymentMethod under data; null means the key was absent, while an empty list
 * means there are none.
 */
package com.calretor.globalvillage.network.response.payment

import com.calretor.globalvillage.model.GVPaymentMethod
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVUserPaymentMethodsResponse(
    @Json(name = "data") val data: List<GVPaymentMethod>? = null
) : GVBaseResponse(), Serializable
