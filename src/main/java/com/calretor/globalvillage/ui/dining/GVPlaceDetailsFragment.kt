package com.calretor.globalvillage.ui.dining

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.ReviewAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.request.review.GVAddReviewRequest
import com.calretor.globalvillage.network.response.review.GVReviewListResponse
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.review.GVAddReviewDialogFragment
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setHorizontalLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * What the detail screens of a place (restaurant, pavilion, photo point, carnival ride, museum
 * attraction, museum store) share: the place's header, its favourite, the way there, adding it to
 * a route, its gallery and its reviews. Each screen asks for its place in [requestDetails] and
 * shows it with [showPlace] from [renderDetails]. Guests are asked to sign in before the
 * favourite, the route and a review. A screen with a layout of its own leaves out the lists,
 * the time and the direction button that it has not.
 */
abstract class GVPlaceDetailsFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    protected var nodeId: String? = null
    protected var placeTitle: String? = null
    protected var images: List<String> = emptyList()
    protected var becoName: String? = null
    protected var isFavorite = false

    /** What add-to-route turns into a route stop. */
    protected var routeItem: Any? = null

    private var reviewData: GVReviewListResponse.ReviewListData? = null
    private var reviewAdapter: ReviewAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_place_details

    /** Asks for the place. */
    abstract fun requestDetails()

    /** Shows the answers of [requestDetails]. */
    abstract fun renderDetails(state: CarnivalDetailsState)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        nodeId = arguments?.getString("NODE_ID")
        reviewAdapter = ReviewAdapter(activityContext).apply {
            setOnItemSelectedListener { review -> openReviewSheet(review) }
        }
        view.findViewById<RecyclerView>(R.id.rvReviews).apply {
            setDefaultLayoutManager()
            adapter = reviewAdapter
        }
        listOf(R.id.rvProducts, R.id.rvOutlets, R.id.rvMenu).forEach { view.findViewById<RecyclerView>(it)?.setHorizontalLayoutManager() }
        view.findViewById<RecyclerView>(R.id.rvItems)?.setDefaultLayoutManager()
    }

    override fun onViewModelBound() {
        requestDetails()
        requestReviews()
    }

    protected fun requestReviews() {
        if (nodeId != null) {
            sendIntent(CarnivalDetailsAction.GetReview(GVAddReviewRequest(nid = nodeId, uid = AppPreferences.getUserData(activityContext)?.uid)))
        }
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.GetReviewLoaded -> {
                dismissProgressDialog()
                showReviews(state.data)
            }
            is CarnivalDetailsState.FavoriteUpdated -> {
                dismissProgressDialog()
                // 2000: the favourite was not kept, so the heart flipped on the tap goes back.
                if (state.response.statusCode == 2000) showFavorite(!isFavorite)
            }
            is CarnivalDetailsState.RequestFailed -> {
                dismissProgressDialog()
                showToast(state.message)
            }
            else -> {
                dismissProgressDialog()
                renderDetails(state)
            }
        }
    }

    /** Fills the header; [imageList] is a comma-separated list of image addresses. */
    protected fun showPlace(id: String?, title: String?, body: String?, location: String?, time: String?, imageList: String?, beco: String?, favorite: String?) {
        val view = view ?: return
        if (id != null) nodeId = id
        placeTitle = title
        becoName = beco
        images = imageList?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        view.findViewById<TextView>(R.id.tvPlaceTitle).text = title?.htmlToText()
        view.findViewById<TextView>(R.id.tvPlaceBody).text = body?.htmlToText()
        view.findViewById<TextView>(R.id.tvPlaceLocation).apply {
            text = location?.htmlToText()
            setVisibleOrGone(!location.isNullOrBlank())
        }
        view.findViewById<TextView>(R.id.tvPlaceTime)?.apply {
            text = time?.htmlToText()
            setVisibleOrGone(!time.isNullOrBlank())
        }
        view.findViewById<ImageView>(R.id.ivPlaceImage).loadImageWithPlaceholder(activityContext, images.firstOrNull(), R.drawable.empty_route_image)
        view.findViewById<View>(R.id.btnDirection)?.setVisibleOrGone(!beco.isNullOrBlank())
        showFavorite(favorite == "1")
    }

    private fun showFavorite(favorite: Boolean) {
        isFavorite = favorite
        view?.findViewById<ImageView>(R.id.interestLike)?.isSelected = favorite
        onFavoriteChanged(favorite)
    }

    private fun showReviews(data: GVReviewListResponse.ReviewListData?) {
        reviewData = data
        val reviews = data?.reviews.orEmpty()
        data?.let { reviewAdapter?.updateReviews(reviews.take(3), it) }
        view?.findViewById<TextView>(R.id.tvRatingAverage)?.text = data?.averageRating?.let { getString(R.string.average_rating, it) }
        view?.findViewById<View>(R.id.tvSeeAllReview)?.setVisibleOrGone(reviews.isNotEmpty())
        // A user who has reviewed the place edits that review instead of writing a second one.
        view?.findViewById<View>(R.id.tvWriteReview)?.setVisibleOrGone(data?.currentReviewStatus != true)
    }

    private fun isGuest() = AppPreferences.getUserData(activityContext) == null

    /** The sign-in dialog's confirm, cancel and close actions; screens with their own dialog actions give those. */
    protected open fun guestDialogActions(dialog: GVCommonDialog): Triple<() -> Unit, () -> Unit, () -> Unit> = Triple(
        {
            dialog.dismiss()
            startActivity(Intent(requireActivity(), GVLoginActivity::class.java).putExtra("IS_FROM_DETAILS_PAGES", true))
        },
        { dialog.dismiss() },
        { dialog.dismiss() }
    )

    /** Asks a guest to sign in. */
    private fun showGuestDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.setDescription(getString(R.string.please_login_to_your_account))
        dialog.setConfirmText(getString(R.string.sign_in))
        dialog.showCancelButton()
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        val (confirm, cancel, close) = guestDialogActions(dialog)
        dialog.setOnConfirmClick(confirm)
        dialog.setOnCancelClick(cancel)
        dialog.setOnCloseClick(close)
        dialog.build().show()
    }

    /** The review-saved dialog's confirm and close actions; screens with their own dialog actions give those. */
    protected open fun reviewDialogActions(dialog: GVCommonDialog): Pair<() -> Unit, () -> Unit> =
        Pair({ dialog.dismiss() }, { dialog.dismiss() })

    /** Thanks the user once a review is saved. */
    private fun showReviewAddedDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.setDescription(getString(R.string.review_submitted))
        dialog.setConfirmText(getString(R.string.okay))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        val (confirm, close) = reviewDialogActions(dialog)
        dialog.setOnConfirmClick(confirm)
        dialog.setOnCloseClick(close)
        dialog.build().show()
    }

    private fun openReviewSheet(review: GVReviewListResponse.Review?) {
        val sheet = GVAddReviewDialogFragment.newInstance(nodeId, review)
        sheet.setOnReviewSaved {
            requestReviews()
            showReviewAddedDialog()
        }
        sheet.show(childFragmentManager, GVAddReviewDialogFragment::class.java.simpleName)
    }

    /** What the screen hands back when it closes. */
    protected open fun resultData(): Intent = Intent()

    // ---- the bound views (the screens' _ViewBinding files)

    fun close() {
        activityContext.setResult(Activity.RESULT_OK, resultData())
        activityContext.finish()
    }

    fun directionClick() {
        becoName?.let { GVUtils.openMapWithWaypoints(activityContext, listOf(it)) }
    }

    fun getDirection() = directionClick()

    fun openGallery() {
        if (images.isEmpty()) return
        GVUtils.openFragmentContainer(42, placeTitle?.htmlToText(), activityContext, Bundle().apply {
            putStringArrayList("DATA", ArrayList(images))
            putInt("POSITION", 0)
        })
    }

    fun favoriteSelect() {
        if (isGuest()) return showGuestDialog()
        showFavorite(!isFavorite)
        sendIntent(CarnivalDetailsAction.UpdateFavorite(GVUpdateFavoriteRequest(nodeId, if (isFavorite) "1" else "0")))
    }

    /** The favourite flag as shown now, for the screen's own copy of the place. */
    protected open fun onFavoriteChanged(favorite: Boolean) {}

    fun addToRoute() {
        if (isGuest()) return showGuestDialog()
        routeItem?.let { openAddToRoute(it) }
    }

    fun seeAllReview() {
        reviewData?.let { openAllReviews(it) }
    }

    fun writeReview() {
        if (isGuest()) return showGuestDialog()
        openReviewSheet(null)
    }
}
