package com.calretor.globalvillage.network.request.carwash

import com.squareup.moshi.Json
import java.io.Serializable

/** Request body of setServiceAddCart in GVAPIServices: the booked service to pay for. */
class GVCarWashServiceAddCartRequest(
    @Json(name = "serviceId") var serviceId: String? = null
) : Serializable
