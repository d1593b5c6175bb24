/*
 * Declares no fields itself and nests Data, a Serializable holder of one amount kept as a string.
 */
package com.calretor.globalvillage.network.response.dorvalix

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVTipProductResponse : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "amount") val amount: String? = null
    ) : Serializable
}
