package com.calretor.globalvillage.network.response.review

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVReviewListResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "error_message") val error_message: String? = null,
    @Json(name = "data") val data: ReviewListData? = null
) : GVBaseResponse(), Serializable {

    /**
     * Travels in an Intent under "ALL_REVIEW_DATA".
     */
    /**
     * The reviews of a node: currentReviewStatus is true when the signed-in user has reviewed it
     * (the user's review can then be edited), averageRating the mean of the ratings.
     */
    class ReviewListData(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "currentReviewStatus") val currentReviewStatus: Boolean? = null,
        @Json(name = "averageRating") val averageRating: String? = null,
        @Json(name = "reviews") val reviews: List<Review>? = null
    ) : Serializable

    class Review(
        @Json(name = "user") val user: User? = null,
        @Json(name = "review") val review: String? = null,
        @Json(name = "created") val created: String? = null,
        @Json(name = "rating") val rating: String? = null,
        @Json(name = "is_anonymous") val is_anonymous: Boolean? = null,
        @Json(name = "tags") val tags: List<String>? = null
    ) : Serializable

    class User(
        @Json(name = "uid") val uid: String? = null,
        @Json(name = "name") val name: String? = null,
        @Json(name = "profileImage") val profileImage: String? = null
    ) : Serializable
}
