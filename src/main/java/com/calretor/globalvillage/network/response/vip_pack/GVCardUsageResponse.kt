/*
 * Carries four nullable counts in data, paired as unused and total for entries and for parking.
 * Nothing here checks that an unused count stays at or below its total, and each Int? needs a null
 * check.
 */
package com.calretor.globalvillage.network.response.vip_pack

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVCardUsageResponse(
    @Json(name = "data") val data: CardUsageData? = null
) : GVBaseResponse(), Serializable {

    class CardUsageData(
        @Json(name = "entryUnused") val entryUnused: Int? = null,
        @Json(name = "totalEntry") val totalEntry: Int? = null,
        @Json(name = "parkingUnused") val parkingUnused: Int? = null,
        @Json(name = "totalParking") val totalParking: Int? = null
    ) : Serializable
}
