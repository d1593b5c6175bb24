package com.calretor.globalvillage.network.response.raffle

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVUserCheckResponse(
    @Json(name = "data") val data: Data? = null
) : GVBaseResponse(), Serializable {

    /**
     * Callers read the flag both as data.isFilled and as data.isFilled(); the JVM getter of the
     * property is renamed so the two do not clash.
     */
    class Data(
        @Json(name = "isFilled") @get:JvmName("getIsFilled") val isFilled: Int? = null
    ) : Serializable {
        fun isFilled(): Int? = isFilled
    }
}
