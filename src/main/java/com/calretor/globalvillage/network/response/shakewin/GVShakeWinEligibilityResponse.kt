/*
 * Maps eligibility as an Int, not a Boolean, next to a title and separate nullable hour, minute
 * and second Ints, each possibly missing alone.
 */
package com.calretor.globalvillage.network.response.shakewin

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVShakeWinEligibilityResponse(
    @Json(name = "eligible") val eligible: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "hour") val hour: Int? = null,
    @Json(name = "minute") val minute: Int? = null,
    @Json(name = "second") val second: Int? = null
) : GVBaseResponse(), Serializable
