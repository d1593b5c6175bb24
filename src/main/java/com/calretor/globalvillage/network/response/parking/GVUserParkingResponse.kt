/*
 * Maps a list of user parking entries, each with a nullable name and description.
 */
package com.calretor.globalvillage.network.response.parking

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * data is null when the key is absent, which is distinct from an empty list.
 */
class GVUserParkingResponse(
    @Json(name = "data") val data: List<UserParking>? = null
) : GVBaseResponse(), Serializable {

    class UserParking(
        @Json(name = "name") val name: String? = null,
        @Json(name = "description") val description: String? = null
    ) : Serializable
}
