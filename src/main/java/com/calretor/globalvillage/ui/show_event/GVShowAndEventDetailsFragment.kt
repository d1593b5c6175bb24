/*
 * Shows one show or one event. The screen is first filled from the object passed in the arguments
 * and then again from the details reply, and the first three reviews are listed. The node id
 * worked out in setupViews drives the details, reviews, favourite and review-sheet calls, and
 * isEvent picks whether the favourite reads and writes the show or the event. Favourites flip on
 * the tap and are sent through GVShowAndEventController; a rejected reply flips them back. Guests
 * get a sign-in prompt instead of the favourite, route and review actions. close hands the current
 * show and event, with any favourite change, to the caller.
 */
package com.calretor.globalvillage.ui.show_event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.ReviewAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.request.review.GVAddReviewRequest
import com.calretor.globalvillage.network.response.review.GVReviewListResponse
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.review.GVAddReviewDialogFragment
import com.calretor.globalvillage.ui.show_event.mvi.GVShowAndEventController
import com.calretor.globalvillage.ui.show_event.mvi.ShowsEvent
import com.calretor.globalvillage.ui.show_event.mvi.ShowsState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone
import shows.EventItem
import shows.Show
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A show (SHOW_EVENT_DATA) with its performances: each adds to the calendar or to a route (the
 * schedule widget). Or an event (EVENT_DATA, IS_EVENT). From search only NODE_ID comes. The
 * screen hands the show or event back, with its favourite, when it closes (request 1114).
 */
class GVShowAndEventDetailsFragment :
    GVBaseViewModelFragment<ShowsEvent, ShowsState, GVShowAndEventController>(GVShowAndEventController::class.java) {

    /**
     * Replaced by each details reply, so directionClick, reserveTableClick and close use the
     * latest data.
     */
    private var show: Show? = null
    private var event: EventItem? = null
    /**
     * Chooses the event request and the event's favourite field; a missing IS_EVENT means a show.
     */
    private var isEvent = false
    private var nodeId: String? = null
    /**
     * The last reviews reply, kept for seeAllReview; it is null until the reply arrives.
     */
    private var reviewData: GVReviewListResponse.ReviewListData? = null
    private var reviewAdapter: ReviewAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_place_details

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        show = arguments?.getParcelable("SHOW_EVENT_DATA")
        event = arguments?.getParcelable("EVENT_DATA")
        isEvent = arguments?.getBoolean("IS_EVENT", false) == true
        // An explicit NODE_ID wins. Otherwise an event uses eventId and then nid, and a show uses
        // nodeId and then nid; with none of these nodeId stays null.
        nodeId = arguments?.getString("NODE_ID") ?: if (isEvent) event?.eventId ?: event?.nid else show?.nodeId ?: show?.nid
        // Selecting a review opens the review sheet with that review.
        reviewAdapter = ReviewAdapter(activityContext).apply { setOnItemSelectedListener { openReviewSheet(it) } }
        view.findViewById<RecyclerView>(R.id.rvReviews).apply {
            setDefaultLayoutManager()
            adapter = reviewAdapter
        }
        // The reserve row is reused for the calendar, so its label is replaced.
        view.findViewById<TextView>(R.id.tvReserveTable).text = getString(R.string.add_to_calendar)
        // Draws what came in at once; the details reply redraws it later.
        show?.let { showShow(it) }
        event?.let { showEvent(it) }
    }

    override fun onViewModelBound() {
        val request = GVGetDetailsRequest(nodeId, AppPreferences.getLanguageCode(activityContext))
        // Both requests go out together, and each reply is rendered as it arrives, in either
        // order.
        sendIntent(if (isEvent) ShowsEvent.EventDetailsEvent(request) else ShowsEvent.ShowDetailsEvent(request))
        requestReviews()
    }

    private fun requestReviews() {
        // uid is null for a guest; the same call refreshes the list after a review is saved.
        sendIntent(ShowsEvent.ReviewsEvent(GVAddReviewRequest(nid = nodeId, uid = AppPreferences.getUserData(activityContext)?.uid)))
    }

    override fun render(state: ShowsState) {
        when (state) {
            is ShowsState.LoadingState -> showProgressDialog()
            is ShowsState.ShowDetailsLoadedState -> {
                dismissProgressDialog()
                state.data?.let { showShow(it) }
            }
            is ShowsState.EventDetailsLoadedState -> {
                dismissProgressDialog()
                state.data?.let { showEvent(it) }
            }
            is ShowsState.ReviewsLoadedState -> {
                dismissProgressDialog()
                showReviews(state.data)
            }
            is ShowsState.FavoriteUpdatedState -> {
                dismissProgressDialog()
                // 2000: the favourite was not kept, so the heart flipped on the tap goes back.
                if (state.data.statusCode == 2000) setFavorite(!isFavorite())
            }
            else -> dismissProgressDialog()
        }
    }

    private fun showShow(data: Show) {
        show = data
        // The data is stored even when the view is gone, so close still returns it.
        val view = view ?: return
        // The image prefers imageUrl; a null duration leaves the time blank, which showHeader
        // hides.
        showHeader(data.title, data.description, data.schedule?.venue, data.duration?.let { getString(R.string.show_duration, it) }, data.imageUrl ?: data.image)
        setFavorite(data.isFavorite == "1")
        // Directions show only for a non-blank fieldBecoName, the value that directionClick puts
        // on the map.
        view.findViewById<View>(R.id.btnDirection).setVisibleOrGone(!data.schedule?.fieldBecoName.isNullOrBlank())
        // A null schedule list falls back to the single schedule, or to none.
        val schedules = data.getSchedules() ?: listOfNotNull(data.schedule)
        // The calendar row needs a performance and a duration, the two things reserveTableClick
        // reads.
        view.findViewById<View>(R.id.llReserveTable).setVisibleOrGone(schedules.isNotEmpty() && data.duration != null)
        view.findViewById<GVShowScheduleType2View>(R.id.showSchedule).apply {
            setVisibleOrGone(schedules.isNotEmpty())
            setScheduleData(schedules, activityContext, data)
        }
    }

    private fun showEvent(data: EventItem) {
        event = data
        val view = view ?: return
        // Dates join with " - ", so start A and end B give "A - B"; if one date is missing only
        // the other shows.
        showHeader(data.title, data.eventBody, data.location, listOfNotNull(data.startDate, data.endDate).joinToString(" - "), data.image)
        setFavorite(data.favoriteNodeField == "1")
        // Events get neither directions nor a route.
        view.findViewById<View>(R.id.btnDirection).setVisibleOrGone(false)
        view.findViewById<View>(R.id.addToRoute).setVisibleOrGone(false)
    }

    private fun showHeader(title: String?, body: String?, location: String?, time: String?, image: String?) {
        val view = view ?: return
        // Title and body may hold HTML, which is turned into plain text.
        view.findViewById<TextView>(R.id.tvPlaceTitle).text = title?.htmlToText()
        view.findViewById<TextView>(R.id.tvPlaceBody).text = body?.htmlToText()
        view.findViewById<TextView>(R.id.tvPlaceLocation).apply {
            text = location
            setVisibleOrGone(!location.isNullOrBlank())
        }
        view.findViewById<TextView>(R.id.tvPlaceTime).apply {
            text = time
            setVisibleOrGone(!time.isNullOrBlank())
        }
        // R.drawable.empty_route_image is passed as the placeholder.
        view.findViewById<ImageView>(R.id.ivPlaceImage).loadImageWithPlaceholder(activityContext, image, R.drawable.empty_route_image)
    }

    /**
     * Reads the object that isEvent selects; a null object counts as not a favourite.
     */
    private fun isFavorite() = if (isEvent) event?.favoriteNodeField == "1" else show?.isFavorite == "1"

    private fun setFavorite(favorite: Boolean) {
        // Writes "1" or "0" to the same field that isFavorite reads, and mirrors it on the heart's
        // selected state.
        if (isEvent) event?.favoriteNodeField = if (favorite) "1" else "0" else show?.isFavorite = if (favorite) "1" else "0"
        view?.findViewById<ImageView>(R.id.interestLike)?.isSelected = favorite
    }

    private fun showReviews(data: GVReviewListResponse.ReviewListData?) {
        reviewData = data
        // Only the first three reviews go to the adapter; the whole reply stays available for
        // seeAllReview.
        data?.let { reviewAdapter?.updateReviews(it.reviews.orEmpty().take(3), it) }
        view?.findViewById<TextView>(R.id.tvRatingAverage)?.text = data?.averageRating?.let { getString(R.string.average_rating, it) }
        // See all shows when there is any review; write review hides once currentReviewStatus is
        // true.
        view?.findViewById<View>(R.id.tvSeeAllReview)?.setVisibleOrGone(!data?.reviews.isNullOrEmpty())
        view?.findViewById<View>(R.id.tvWriteReview)?.setVisibleOrGone(data?.currentReviewStatus != true)
    }

    /**
     * A guest is anyone without stored user data.
     */
    private fun isGuest() = AppPreferences.getUserData(activityContext) == null

    private fun showGuestDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.setDescription(getString(R.string.please_login_to_your_account))
        dialog.setConfirmText(getString(R.string.sign_in))
        dialog.showCancelButton()
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick {
            dialog.dismiss()
            // This screen does not wait for a result from the login screen.
            startActivity(Intent(requireActivity(), GVLoginActivity::class.java).putExtra("IS_FROM_DETAILS_PAGES", true))
        }
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.build().show()
    }

    private fun openReviewSheet(review: GVReviewListResponse.Review?) {
        GVAddReviewDialogFragment.newInstance(nodeId, review).apply {
            // After a save the reviews are fetched again, so the list and the average update.
            setOnReviewSaved { requestReviews() }
        }.show(childFragmentManager, GVAddReviewDialogFragment::class.java.simpleName)
    }

    // ---- the bound views (GVShowAndEventDetailsFragment_ViewBinding)

    fun directionClick() {
        // Only a show's fieldBecoName is used, as a single waypoint; for an event this does
        // nothing.
        show?.schedule?.fieldBecoName?.let { GVUtils.openMapWithWaypoints(activityContext, listOf(it)) }
    }

    /** The next performance into the calendar, for the show's duration. */
    fun reserveTableClick() {
        val data = show ?: return
        // Takes the first schedule in list order; with no schedule nothing happens.
        val next = (data.getSchedules() ?: listOfNotNull(data.schedule)).firstOrNull() ?: return
        // Date and start time are joined and parsed as "yyyy-MM-dd HH:mm" in the device's default
        // time zone, giving epoch milliseconds.
        val start = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse("${next.date} ${next.startTime}")?.time ?: return
        // The end is the start plus duration minutes times 60,000, so "90" ends 5,400,000 ms
        // later; a non-numeric duration gives zero length.
        startActivity(Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, start + (data.duration?.toLongOrNull() ?: 0L) * 60_000)
            .putExtra(CalendarContract.Events.TITLE, data.title)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, next.venue))
    }

    fun close() {
        // Both extras are sent, one of them possibly null, so the caller reads whichever one it
        // opened.
        activityContext.setResult(Activity.RESULT_OK, Intent().putExtra("SHOW_EVENT_DATA", show).putExtra("EVENT_DATA", event))
        activityContext.finish()
    }

    fun openGallery() {
        // Events use image, and shows use imageUrl and then image; with no image the gallery does
        // not open.
        val image = (if (isEvent) event?.image else show?.imageUrl ?: show?.image) ?: return
        // The gallery gets a one-image list at position 0, titled by the show's title or else the
        // event's.
        GVUtils.openFragmentContainer(42, (show?.title ?: event?.title)?.htmlToText(), activityContext, Bundle().apply {
            putStringArrayList("DATA", arrayListOf(image))
            putInt("POSITION", 0)
        })
    }

    fun favoriteSelect() {
        if (isGuest()) return showGuestDialog()
        // Flipped before sending, so the request carries the new state read back through
        // isFavorite.
        setFavorite(!isFavorite())
        sendIntent(ShowsEvent.UpdateFavoriteEvent(GVUpdateFavoriteRequest(nodeId, if (isFavorite()) "1" else "0")))
    }

    fun addToRoute() {
        if (isGuest()) return showGuestDialog()
        // Only shows go to a route; without a show nothing happens.
        show?.let { openAddToRoute(it) }
    }

    fun seeAllReview() {
        // Does nothing before the reviews reply arrives.
        reviewData?.let { openAllReviews(it) }
    }

    fun writeReview() {
        if (isGuest()) return showGuestDialog()
        openReviewSheet(null)
    }
}
