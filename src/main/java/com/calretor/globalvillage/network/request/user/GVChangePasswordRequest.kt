/*
 * Wraps the user id and the old and new passwords under a data key, giving
 * {"data":{"uid":…,"newPass":…,"oldPass":…}}.
 */
package com.calretor.globalvillage.network.request.user

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of changePassword in GVAPIServices.
 */
class GVChangePasswordRequest(
    @Json(name = "data")
    var data: UserData? = null
) : Serializable {
    /**
     * Must stay Serializable for the outer request to serialize.
     */
    class UserData(
        @Json(name = "uid")
        var uid: String? = null,

        @Json(name = "newPass")
        var newPass: String? = null,

        @Json(name = "oldPass")
        var oldPass: String? = null
    ) : Serializable
}
