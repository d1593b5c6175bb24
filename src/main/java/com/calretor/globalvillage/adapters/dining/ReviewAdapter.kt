/*
 * Shows a list of reviews as RecyclerView rows, each with the author's name, review text, date,
 * star rating and profile picture. updateReviews replaces both the list and the shared
 * review-level data, then redraws every row. bindReview reads the row's own review together with
 * that shared data, which decides whether the edit icon can appear. A tap on a row goes to the
 * constructor callback. A tap on the edit icon goes to the listener given to
 * setOnItemSelectedListener.
 */
package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.review.GVReviewListResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as formatForDisplay
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.setVisibleOrGone as visibleIf
import com.calretor.globalvillage.views.GVTextView
import com.willy.ratingbar.ScaleRatingBar
import de.hdodenhof.circleimageview.CircleImageView

class ReviewAdapter(
    private val activityContext : Context,
    val onItemClick: ((GVReviewListResponse.Review) -> Unit)? = null
) :
    RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {


    /**
     * Null until updateReviews is called, and getItemCount reports 0 while it is null, so no rows
     * are bound.
     */
    private var reviews: List<GVReviewListResponse.Review>? = null
    /**
     * Only its currentReviewStatus is read, in bindReview; while this is null every edit icon
     * stays hidden.
     */
    private var reviewData: GVReviewListResponse.ReviewListData? = null
    private var onItemSelected: ((GVReviewListResponse.Review) -> Unit)? = null

    fun setOnItemSelectedListener(onItemSelected: ((GVReviewListResponse.Review) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        reviews?.let {
            // The row index comes from the holder's adapter position rather than the position
            // argument. It is used both as the passed position and as the list index.
            holder.bindReview(holder.adapterPosition, it[holder.adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_review, parent, false)
        return ReviewViewHolder(view)
    }

    fun updateReviews(
        reviews: List<GVReviewListResponse.Review>?,
        reviewData: GVReviewListResponse.ReviewListData
    ) {
        this.reviews = reviews
        this.reviewData = reviewData
        // Rebinds every visible row at once, with no per-item change animations.
        notifyDataSetChanged()
    }


    override fun getItemCount() = reviews?.size?: 0

    inner class ReviewViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindReview(position: Int, review: GVReviewListResponse.Review){

            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.tvUserName), review.user?.name)
            // Hides the description view when the text is null, empty or only whitespace.
            itemView.findViewById<GVTextView>(ViewIds.tvReviewDesc).visibleIf(review.review.isNullOrBlank().not())
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.tvReviewDesc), review.review?.formatForDisplay())
            // created is parsed with the first pattern and shown with the second, so the time of
            // day is dropped.
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.tvReviewDate), GVUtils.formatDateString(activityContext, review.created, "dd-MM-yyyy HH:mm:ss", "dd MMM yyyy"))
            // A null rating becomes "0" and shows no stars; a non-numeric string throws when
            // converted.
            itemView.findViewById<ScaleRatingBar>(ViewIds.ratingBar).setRating((review.rating?:"0").toFloat())

            // Every review must carry a non-null is_anonymous, or binding throws. When it is true,
            // the generic label replaces the name set above and the placeholder image is shown.
            if (review.is_anonymous!!) {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.tvUserName), activityContext.resources.getString(R.string.anonymous))
                itemView.findViewById<CircleImageView>(ViewIds.ivProfileImage)?.let {
                    // Clearing the Glide request stops an earlier load on this recycled view from
                    // replacing the placeholder later.
                    Glide.with(it).clear(it)
                    it.setImageResource(R.drawable.profile_avatar)
                }
            }else
                itemView.findViewById<CircleImageView>(ViewIds.ivProfileImage)?.loadImage(activityContext, review.user?.profileImage, R.drawable.profile_avatar)

            // The edit icon is shown only on the current user's own review
            itemView.findViewById<ImageView>(ViewIds.editReview).visibleIf(false)
            if (reviewData?.currentReviewStatus==true){
                // The edit icon is hidden above and shown here only when the review belongs to
                // the current user.
                review.user?.let {
                    val data = AppPreferences.getUserData(activityContext)
                    itemView.findViewById<ImageView>(ViewIds.editReview).visibleIf(data?.uid == it.uid)
                }

            }

            // Both click listeners are set again on every bind, so a recycled row reports its
            // current review, not the one it showed before.
            itemView.setOnClickListener { onItemClick?.invoke(review) }
            itemView.findViewById<ImageView>(ViewIds.editReview).setOnClickListener { onItemSelected?.invoke(review) }
        }
    }
}
