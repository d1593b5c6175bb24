package com.calretor.globalvillage.network.response.planvisit

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import model.PlanVisitItem
import java.io.Serializable

/**
 * Response of planVisit in GVAPIServices: the plan-your-visit page.
 */
class GVPlanVisitDetailsResponse(
    @Json(name = "data") val data: PlanVisitData? = null
) : GVBaseResponse(), Serializable {

    /**
     * The page: where the venue is (latitude, longitude), the things to plan and what can be
     * bought online.
     */
    class PlanVisitData(
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "latitude") val latitude: Double? = null,
        @Json(name = "longitude") val longitude: Double? = null,
        @Json(name = "thingsToPlan") val thingsToPlan: List<PlanVisitItem>? = null,
        @Json(name = "buyOnline") val buyOnline: List<PlanVisitItem>? = null
    ) : Serializable
}
