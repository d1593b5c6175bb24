package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getProfile, getProfileV1, getUserProfile, getUserInterestedIn in GVAPIServices.
 */
class GVProfileRequest(
    @Json(name = "data")
    var data: ProfileData? = null
) : Serializable {
    class ProfileData(
        @Json(name = "uid")
        var uid: String? = null
    ) : Serializable
}
