/*
 * Sends the chosen visit reasons as a list of tid and position pairs, together with the uuid.
 */
package com.calretor.globalvillage.network.request.reasontovisit

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of setReasonVisit in GVAPIServices.
 */
class ReasonToVisitRequest(
    @Json(name = "visitreason")
    var visitreason: List<visitReason>? = null,

    @Json(name = "uuid")
    var uuid: String? = null
) : Serializable {
    /**
     * One list entry, for example {"tid":"4","position":1}.
     */
    class visitReason(
        @Json(name = "tid")
        var tid: String? = null,

        @Json(name = "position")
        var position: Int? = null
    ) : Serializable
}
