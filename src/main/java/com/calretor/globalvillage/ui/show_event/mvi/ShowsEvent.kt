package com.calretor.globalvillage.ui.show_event.mvi

import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.request.review.GVAddReviewRequest

/** What the shows and events screens ask GVShowAndEventController for. */
sealed class ShowsEvent : MviIntent2 {
    /** Every show of the season. */
    class LoadShowsEvent(val lang: String?, val timeStamp: String?) : ShowsEvent()

    /** The special events; the listing comes whole, so [page] is not sent. */
    class LoadSpecialEventsEvent(val lang: String?, val page: Int, val timeStamp: String?) : ShowsEvent()

    class UpdateFavoriteEvent(val request: GVUpdateFavoriteRequest) : ShowsEvent()

    /** One show with all its schedules. */
    class ShowDetailsEvent(val request: GVGetDetailsRequest) : ShowsEvent()

    /** One event. */
    class EventDetailsEvent(val request: GVGetDetailsRequest) : ShowsEvent()

    /** The reviews of a show or event. */
    class ReviewsEvent(val request: GVAddReviewRequest) : ShowsEvent()

    /** The shows that pass a filter: dates as yyyy-MM-dd, venue a comma-separated list of names. */
    class FilterShowsEvent(
        val lang: String?,
        val startDate: String? = null,
        val endDate: String? = null,
        val search: String? = null,
        val venue: String? = null,
        val isShowFeatured: Boolean? = null,
        val isShowPopular: Boolean? = null
    ) : ShowsEvent()
}
