/*
 * Wraps a single amount held as a String, so Moshi turns a JSON number such as 50 into the text
 * "50".
 */
package com.calretor.globalvillage.network.response.vip_pack

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVChangeVehicleAmountResponse(
    @Json(name = "data") val data: Data? = null
) : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "amount") val amount: String? = null
    ) : Serializable
}
