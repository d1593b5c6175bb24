package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.model.GVRelationship
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getUserRelationShipList in GVAPIServices.
 */
class GVUserRelationResponse(
    @Json(name = "data")
    val data: List<GVRelationship>? = null
) : GVBaseResponse(), Serializable
