/*
 * Lists the reviews passed in, and tapping a review opens GVAddReviewDialogFragment to edit it.
 * When that sheet saves, reload asks the controller for the node's reviews again. The
 * GetReviewLoaded result then replaces the list and the average through showReviews, the same
 * method that first shows the argument data.
 */
package com.calretor.globalvillage.ui.review

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.ReviewAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.request.review.GVAddReviewRequest
import com.calretor.globalvillage.network.response.review.GVReviewListResponse
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setDefaultLayoutManager

/**
 * Every review of a node (ALL_REVIEW_DATA, as GVBaseFragment.openAllReviews passes it), with the
 * average rating; the user edits their own review here.
 */
class GVAllReviewsFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    private var reviewData: GVReviewListResponse.ReviewListData? = null
    private var reviewAdapter: ReviewAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_all_reviews

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Missing or mistyped data leaves the list empty.
        reviewData = arguments?.getSerializable("ALL_REVIEW_DATA") as? GVReviewListResponse.ReviewListData
        reviewAdapter = ReviewAdapter(activityContext).apply {
            setOnItemSelectedListener { review ->
                GVAddReviewDialogFragment.newInstance(reviewData?.nid, review).apply {
                    // The edit sheet lives in the child fragment manager, and each save triggers a
                    // reload.
                    setOnReviewSaved { reload() }
                }.show(childFragmentManager, GVAddReviewDialogFragment::class.java.simpleName)
            }
        }
        view.findViewById<RecyclerView>(R.id.rvAllReviews).apply {
            setDefaultLayoutManager()
            adapter = reviewAdapter
        }
        showReviews(reviewData)
    }

    private fun reload() {
        // Asks for the node's reviews with the current user's id; the answer arrives as
        // GetReviewLoaded.
        sendIntent(CarnivalDetailsAction.GetReview(GVAddReviewRequest(nid = reviewData?.nid, uid = AppPreferences.getUserData(activityContext)?.uid)))
    }

    private fun showReviews(data: GVReviewListResponse.ReviewListData?) {
        // A null result keeps the list already shown.
        data ?: return
        reviewData = data
        reviewAdapter?.updateReviews(data.reviews, data)
        // With no average, the text is set to null and shows empty.
        view?.findViewById<TextView>(R.id.tvAllRatingAverage)?.text = data.averageRating?.let { getString(R.string.average_rating, it) }
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.GetReviewLoaded -> {
                dismissProgressDialog()
                showReviews(state.data)
            }
            else -> dismissProgressDialog()
        }
    }
}
