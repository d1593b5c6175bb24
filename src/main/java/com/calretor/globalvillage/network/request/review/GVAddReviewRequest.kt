package com.calretor.globalvillage.network.request.review

import java.io.Serializable

/**
 * Request body of addReview, editReview, getReview, getReviews in GVAPIServices. No caller sets or
 * reads a field of it.
 */
class GVAddReviewRequest : Serializable
