package com.calretor.globalvillage.network.response.photopoints

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getPhotoPointsList: the photo points, each shaped like a pavilion.
 */
class GVPhotoPointsItemsResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error_message") val error_message: String? = null,
    @Json(name = "pavilionResponse") val pavilionResponse: PavilionResponse? = null
) : GVBaseResponse(), Serializable {

    class PavilionResponse(
        @Json(name = "photoPointList") val photoPointList: List<GVPavalionsItemsResponse.PavalionsItem>? = null
    ) : Serializable

    class GVPhotoPointsItem : Serializable
}
