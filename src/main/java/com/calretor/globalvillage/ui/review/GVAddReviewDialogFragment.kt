/*
 * Works as an MVI bottom sheet. initViews reads the arguments and prefills an edited review. Once
 * the view model is ready it asks for the node's review tags, and renderState builds the tag chips
 * from them. The adapter's callback keeps selectedTags current. addReview checks the rating,
 * builds one request, and sends it as an add or an edit depending only on whether a REVIEW
 * argument was passed. Success of either kind runs the caller's listener and then closes the
 * sheet.
 */
package com.calretor.globalvillage.ui.review

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.review.tags.TagSelectionAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelBottomSheetFragment
import com.calretor.globalvillage.network.request.review.GVAddReviewRequest
import com.calretor.globalvillage.network.response.review.GVGetTagResponse
import com.calretor.globalvillage.network.response.review.GVReviewListResponse
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setFlexboxLayout
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.willy.ratingbar.ScaleRatingBar

/**
 * Writes a review of a node (NODE_ID), or edits the user's review (REVIEW): a rating, the tags
 * that fit (the node's review tags), a text and whether it is posted without the user's name. A
 * picture picked with the attach button is shown here only: the review request carries no
 * picture. Once the backend has saved the review, the listener set with setOnReviewSaved runs.
 */
class GVAddReviewDialogFragment :
    GVBaseViewModelBottomSheetFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    private var nodeId: String? = null
    private var review: GVReviewListResponse.Review? = null
    /**
     * Replaced as a whole list by the adapter callback on each toggle, and seeded in showTags for
     * an edited review.
     */
    private var selectedTags: List<GVGetTagResponse.Tag> = emptyList()
    /**
     * Set by the caller after newInstance; when it is null, a saved review just closes the sheet.
     */
    private var onReviewSaved: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_fragment_add_review

    fun setOnReviewSaved(listener: () -> Unit) {
        onReviewSaved = listener
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        nodeId = arguments?.getString("NODE_ID")
        // A missing REVIEW argument leaves review null, which makes this a new review.
        review = arguments?.getSerializable("REVIEW") as? GVReviewListResponse.Review
        view.findViewById<RecyclerView>(R.id.rvTags).setFlexboxLayout()
        review?.let {
            // A rating that isn't a number shows as 0, and addReview then refuses to save until
            // the user picks one.
            view.findViewById<ScaleRatingBar>(R.id.reviewRating).rating = it.rating?.toFloatOrNull() ?: 0f
            view.findViewById<EditText>(R.id.etReview).setText(it.review)
            // A null is_anonymous counts as unchecked.
            view.findViewById<CheckBox>(R.id.cbAnonymous).isChecked = it.is_anonymous == true
        }
    }

    override fun onViewModelReady() {
        // nodeId may be null here; it is passed on as it is.
        dispatchIntent(CarnivalDetailsAction.ReviewTags(nodeId))
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showLoader()
            is CarnivalDetailsState.ReviewTagsLoaded -> {
                hideLoader()
                showTags(state.data.orEmpty())
            }
            is CarnivalDetailsState.AddReviewLoaded, is CarnivalDetailsState.EditReviewLoaded -> {
                hideLoader()
                onReviewSaved?.invoke()
                dismiss()
            }
            is CarnivalDetailsState.AddReviewError -> failed(state.message)
            is CarnivalDetailsState.EditReviewError -> failed(state.message)
            is CarnivalDetailsState.RequestFailed -> failed(state.message)
            else -> hideLoader()
        }
    }

    private fun failed(message: String?) {
        hideLoader()
        showMessage(message)
    }

    private fun showTags(tags: List<GVGetTagResponse.Tag>) {
        // The callback copies the adapter's list into a new ArrayList, so later changes inside the
        // adapter don't alter selectedTags.
        val adapter = TagSelectionAdapter(requireContext(), tags) { selectedTags = ArrayList(it) }
        // An edited review starts with its tags chosen.
        tags.filter { review?.tags?.contains(it.id) == true }.forEach { adapter.toggleSelection(it) }
        // Set directly to the same tags, so a save without any toggle still sends the edited
        // review's tags.
        selectedTags = tags.filter { review?.tags?.contains(it.id) == true }
        view?.findViewById<RecyclerView>(R.id.rvTags)?.adapter = adapter
        // The tags title hides when the node has no tags.
        view?.findViewById<View>(R.id.tvTagsTitle)?.setVisibleOrGone(tags.isNotEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled picks and results without a URI are ignored.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            val picture: Uri = data?.data ?: return
            view?.findViewById<ImageView>(R.id.ivAttachedImage)?.apply {
                setImageURI(picture)
                visibility = View.VISIBLE
            }
        }
    }

    // ---- the bound views (GVAddReviewDialogFragment_ViewBinding)

    fun removeFilter() = dismiss()

    fun addImageClick() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
    }

    /** A tap outside the text field puts the keyboard away. */
    fun containerClick() {
        val view = view ?: return
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun addReview() {
        val view = view ?: return
        val rating = view.findViewById<ScaleRatingBar>(R.id.reviewRating).rating
        // A rating of 0 is refused before any request is built.
        if (rating <= 0f) {
            showMessage(getString(R.string.please_select_rating))
            return
        }
        val user = AppPreferences.getUserData(requireContext())
        val request = GVAddReviewRequest(
            nid = nodeId,
            uid = user?.uid,
            name = listOfNotNull(user?.firstname, user?.lastname).joinToString(" "),
            rating = rating.toInt().toString(),
            review = view.findViewById<EditText>(R.id.etReview).text.toString().trim(),
            tags = selectedTags.mapNotNull { it.id },
            isAnonymous = view.findViewById<CheckBox>(R.id.cbAnonymous).isChecked
        )
        dispatchIntent(if (review == null) CarnivalDetailsAction.AddReview(request) else CarnivalDetailsAction.EditReview(request))
    }

    companion object {
        /**
         * Links the picker started in addImageClick to its result in onActivityResult.
         */
        private const val PICK_IMAGE = 4711

        /** The sheet for a new review of [nodeId], or to edit [review]. */
        fun newInstance(nodeId: String?, review: GVReviewListResponse.Review?) = GVAddReviewDialogFragment().apply {
            arguments = Bundle().apply {
                putString("NODE_ID", nodeId)
                putSerializable("REVIEW", review)
            }
        }
    }
}
