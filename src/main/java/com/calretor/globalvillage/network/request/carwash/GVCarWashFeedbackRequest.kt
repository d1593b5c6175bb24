package com.calretor.globalvillage.network.request.carwash

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of carWashFeedback in GVAPIServices.
 */
class GVCarWashFeedbackRequest(
    @Json(name = "serviceId")
    var serviceId: String? = null,

    @Json(name = "userId")
    var userId: String? = null,

    @Json(name = "rating")
    var rating: String? = null,

    @Json(name = "feedback")
    var feedback: String? = null
) : Serializable
