package com.calretor.globalvillage.ui.show_event.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.review.GVReviewListResponse
import shows.EventItem
import shows.Show

/** What GVShowAndEventController hands the shows and events screens. */
abstract class ShowsState : MviState {
    object LoadingState : ShowsState()

    /** Nothing to show; also what a failed call ends in. */
    object IdleState : ShowsState()

    class ShowsLoadedState(val data: MutableList<Show>?) : ShowsState()
    class SpecialEventsLoadedState(val data: MutableList<EventItem>?) : ShowsState()

    /** A favourite's answer: statusCode 2000 means it was not kept. */
    class FavoriteUpdatedState(val data: GVBaseResponse) : ShowsState()
    class ShowDetailsLoadedState(val data: Show?) : ShowsState()
    class EventDetailsLoadedState(val data: EventItem?) : ShowsState()
    class ReviewsLoadedState(val data: GVReviewListResponse.ReviewListData?) : ShowsState()
    class FilteredShowsLoadedState(val data: List<Show>?) : ShowsState()
}
