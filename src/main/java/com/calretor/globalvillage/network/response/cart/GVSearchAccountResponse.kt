package com.calretor.globalvillage.network.response.cart

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of searchAccount in GVAPIServices.
 */
class GVSearchAccountResponse(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {
    /** Whether an account has the email searched for. */
    class Data(
        @Json(name = "exists")
        val exists: Boolean? = null
    ) : Serializable
}
