/*
 * Maps a response whose "data" object holds one string, twoHrMessage, so the whole payload is
 * either null or a single nullable message.
 */
package com.calretor.globalvillage.network.response.slot

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVRamadanMajlisResponse(
    @Json(name = "data") val data: RamadanMajlisData? = null
) : GVBaseResponse(), Serializable {

    /**
     * Travels in an Intent under "RAMADAN_MAJLIS".
     */
    class RamadanMajlisData(
        @Json(name = "twoHrMessage") val twoHrMessage: String? = null
    ) : Serializable
}
