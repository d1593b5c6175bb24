package com.calretor.globalvillage.network.request.review

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of addReview, editReview, getReview, getReviews in GVAPIServices: the node
 * reviewed, the reviewer and, to add or edit, the rating (1 to 5), the text, the chosen tag ids and whether it is
 * posted without the user's name.
 */
class GVAddReviewRequest(
    @Json(name = "nid")
    var nid: String? = null,

    /** The reviewer: the signed-in user's id and name. */
    @Json(name = "uid")
    var uid: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "rating")
    var rating: String? = null,

    @Json(name = "review")
    var review: String? = null,

    @Json(name = "tags")
    var tags: List<String>? = null,

    @Json(name = "is_anonymous")
    var isAnonymous: Boolean? = null
) : Serializable
