/*
 * Declares no fields itself and nests ParkingHourData, a Serializable holder of one nullable name.
 */
package com.calretor.globalvillage.network.response.dorvalix

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVParkingHoursResponse : GVBaseResponse(), Serializable {

    class ParkingHourData(
        @Json(name = "name") val name: String? = null
    ) : Serializable
}
