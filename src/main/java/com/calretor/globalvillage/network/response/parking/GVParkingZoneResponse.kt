/*
 * Maps the parking-zones map reply: data carries the list of zones, the outline of the whole area
 * as gv_area points, and a center latitude and longitude. Each zone holds its own polygon points,
 * its images and Int counts for totalCapacity, vacant and closed. Every value is nullable, so a
 * zone without counts or coordinates must be handled before it is drawn or summed.
 */
package com.calretor.globalvillage.network.response.parking

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVParkingZoneResponse(
    @Json(name = "data") val data: Data? = null
) : GVBaseResponse(), Serializable {

    /**
     * locations is a MutableList, so holders of Data can sort or filter zones in place, while
     * gv_area is a read-only List.
     */
    class Data(
        @Json(name = "locations") val locations: MutableList<ParkingZoneData>? = null,
        @Json(name = "gv_area") val gv_area: List<Polygons>? = null,
        @Json(name = "center_latitude") val center_latitude: Double? = null,
        @Json(name = "center_longitude") val center_longitude: Double? = null
    ) : Serializable

    /**
     * closed is a val so callers can smart-cast it after a null check.
     */
    class ParkingZoneData(
        @Json(name = "id") val id: String? = null,
        @Json(name = "vgsId") val vgsId: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "zone") val zone: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "becoName") val becoName: String? = null,
        @Json(name = "images") val images: List<Image>? = null,
        @Json(name = "totalCapacity") val totalCapacity: Int? = null,
        @Json(name = "vacant") val vacant: Int? = null,
        @Json(name = "closed") val closed: Int? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "polygons") val polygons: List<Polygons>? = null
    ) : Serializable

    class Image(
        @Json(name = "image") val image: String? = null
    ) : Serializable

    /**
     * One vertex as a latitude and longitude pair; a zone polygon or the area outline is a list of
     * these in the order the reply gives them.
     */
    class Polygons(
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null
    ) : Serializable
}
