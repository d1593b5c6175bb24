package com.calretor.globalvillage.network.request.favorite

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of updateFavorite, likeItem in GVAPIServices.
 */
class GVUpdateFavoriteRequest(
    @Json(name = "nodeid")
    var nodeid: String? = null,

    @Json(name = "isfavorite")
    var isfavorite: String? = null
) : Serializable
