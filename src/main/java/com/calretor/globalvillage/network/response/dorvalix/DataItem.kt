/*
 * Maps one history row from JSON through Moshi, with the car in CarDetails and the ratings as a
 * list of Feedback. Each field is nullable with a null default, so a missing key leaves null. The
 * row and both nested types implement Serializable, so the whole row can be sent as one extra.
 */
package com.calretor.globalvillage.network.response.dorvalix

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One row of the car wash or wheelchair history. It travels in an Intent under "DATA".
 */
class DataItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "userId") val userId: String? = null,
    @Json(name = "createdAt") val createdAt: String? = null,
    @Json(name = "orderNumber") val orderNumber: String? = null,
    @Json(name = "parkingZone") val parkingZone: String? = null,
    @Json(name = "parkingSlot") val parkingSlot: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "carDetails") val carDetails: CarDetails? = null,
    @Json(name = "feedback") val feedback: List<Feedback>? = null
) : Serializable {

    /**
     * type is an Int while carType is a string. A JSON number for type that is not a whole int
     * fails the parse.
     */
    class CarDetails(
        @Json(name = "platePrefix") val platePrefix: String? = null,
        @Json(name = "plateNumber") val plateNumber: String? = null,
        @Json(name = "carType") val carType: String? = null,
        @Json(name = "type") val type: Int? = null
    ) : Serializable

    /**
     * rating is a string, so a caller that needs a number must parse it.
     */
    class Feedback(
        @Json(name = "rating") val rating: String? = null
    ) : Serializable
}
