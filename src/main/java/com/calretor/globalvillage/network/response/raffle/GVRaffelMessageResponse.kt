package com.calretor.globalvillage.network.response.raffle

import com.calretor.globalvillage.model.GVMessages
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVRaffelMessageResponse : GVBaseResponse(), Serializable {

    /**
     * Travels in an Intent under "RAFFLE_MESSAGE_DATA" and is also built with no arguments.
     */
    class MessageData(
        @Json(name = "messages") val messages: List<GVMessages>? = null
    ) : Serializable
}
