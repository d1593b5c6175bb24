package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Wrapper around UpdateUserData; updateProfile in GVAPIServices takes the nested data.
 */
class GVUpdateUserRequest(
    @Json(name = "data")
    var data: UpdateUserData? = null
) : Serializable {
    /**
     * updateProfile posts this nested data alone.
     */
    class UpdateUserData(
        @Json(name = "uid")
        var uid: String? = null,

        @Json(name = "tid")
        var tid: String? = null,

        @Json(name = "devicetype")
        var devicetype: String? = null,

        @Json(name = "uuid")
        var uuid: String? = null
    ) : Serializable
}
