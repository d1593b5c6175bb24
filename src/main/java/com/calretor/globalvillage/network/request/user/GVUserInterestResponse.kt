package com.calretor.globalvillage.network.request.user

import com.calretor.globalvillage.model.GVUserInterest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Reply of getUserInterest and getUserInterestedIn: the user's saved interests. It sits in the
 * request package because its importers name it there.
 */
class GVUserInterestResponse(
    @Json(name = "data")
    val data: List<GVUserInterest>? = null
) : GVBaseResponse(), Serializable
