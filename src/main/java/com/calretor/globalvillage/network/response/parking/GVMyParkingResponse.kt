/*
 * Maps a user's parking record: data holds a named spot with slot, note and coordinates, a list of
 * Services entries and an Extra block of two flags. Every value is nullable.
 */
package com.calretor.globalvillage.network.response.parking

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVMyParkingResponse(
    @Json(name = "data") val data: MyParkingData? = null
) : GVBaseResponse(), Serializable {

    /**
     * Also cached by AppPreferences as Gson JSON, which binds by field name.
     */
    class MyParkingData(
        @Json(name = "drupalId") val drupalId: Int? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "slotNumber") val slotNumber: String? = null,
        @Json(name = "note") val note: String? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "services") val services: List<Services>? = null,
        @Json(name = "extra") val extra: Extra? = null
    ) : Serializable

    /**
     * Each entry pairs a nested Service, with its name and image, with its own desc and becoName.
     */
    class Services(
        @Json(name = "service") val service: Service? = null,
        @Json(name = "desc") val desc: String? = null,
        @Json(name = "becoName") val becoName: String? = null
    ) : Serializable

    class Service(
        @Json(name = "name") val name: String? = null,
        @Json(name = "image") val image: String? = null
    ) : Serializable

    /**
     * directions and payPark are Boolean?, so null (key absent) is a third state besides true and
     * false.
     */
    class Extra(
        @Json(name = "directions") val directions: Boolean? = null,
        @Json(name = "payPark") val payPark: Boolean? = null
    ) : Serializable
}
