/*
 * Shows wheelchair request history as RecyclerView rows with a reformatted date, the delivery
 * location and an amount, plus a feedback area that depends on the item's status.
 * HistoryViewHolder.bindItem fills each row. When the status is "8", it shows either a feedback
 * button, if there is no feedback yet, or the first feedback's rating as an emoji and a label. Any
 * other status hides both. Row taps and feedback-button taps both pass the item, which may be
 * null, to the optional onItemClicks callback.
 */
package app.dorvalix

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.dorvalix.DataItem
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

/**
 * Entries of myList may be null; for such an entry bindItem writes no text and hides both feedback
 * views.
 */
class WheelchairHistoryAdapter(private val activityContext:Context,
                               private val myList: List<DataItem?>,
                               private val isTransparent: Boolean = false,
                               val onItemClicks: ((DataItem?) -> Unit)? = null
) :
    RecyclerView.Adapter<WheelchairHistoryAdapter.HistoryViewHolder>() {

    inner class HistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: DataItem?) {
            itemView.apply {
                // Text is written only for a non-null item, so the views of a null entry keep
                // whatever a recycled row held. The date is converted from a year-month-day
                // pattern to day, full month name and year.
                item?.let { it ->
                    GVUtils.setTextSafely(
                        findViewById(ViewIds.historyDate),
                        GVUtils.formatDate(it.createdAt, "yyyy-MM-dd", "dd MMMM yyyy")
                    )
                    // The location is prefixed with the localized delivered_to string and one
                    // space.
                    GVUtils.setTextSafely(
                        findViewById(ViewIds.historyLocation),
                        context.getString(R.string.delivered_to) + " " + it.location
                    )
                    GVUtils.setTextSafely(findViewById(ViewIds.historyAmount), it.amount)
                }

                // equals on a nullable receiver returns false when item or status is null, so
                // those rows go to the else branch and hide both feedback views.
                if (item?.status.equals("8")){

                    // isNullOrEmpty treats a missing list and an empty list alike as no feedback,
                    // so the button is offered and the summary layout is hidden.
                    if (item?.feedback.isNullOrEmpty()){
                        show(findViewById<GVTextView>(ViewIds.btnFeedBack))
                        hide(findViewById<LinearLayout>(ViewIds.feedBackLayout))
                    }else {

                         // Only the first feedback entry's rating is read; the list is known to be
                         // non-empty here, so get(0) cannot throw.
                         val reply=item?.feedback?.get(0)?.rating

                        // Ratings "1" to "5" each pick an emoji drawable and a label made of a
                        // fixed prefix plus a localized word. Any other value, including null,
                        // matches no branch and leaves the image and text as they were.
                        when (reply) {
                            "1" -> {
                                findViewById<AppCompatImageView>(ViewIds.feedbackEmojiImage).setImageResource(R.drawable.ic_very_poor_emoji)
                                GVUtils.setTextSafely(findViewById(ViewIds.feedbackRatingText),"Job Is Done ${activityContext.getString(R.string.very_poor)}")
                            }
                            "2" -> {
                                findViewById<AppCompatImageView>(ViewIds.feedbackEmojiImage).setImageResource(R.drawable.ic_poor_emoji)
                                GVUtils.setTextSafely(findViewById(ViewIds.feedbackRatingText),"Job Is Done ${activityContext.getString(R.string.poor)}")
                            }
                            "3" -> {
                                findViewById<AppCompatImageView>(ViewIds.feedbackEmojiImage).setImageResource(R.drawable.ic_average_emoji)
                                GVUtils.setTextSafely(findViewById(ViewIds.feedbackRatingText),"Job Is Done ${activityContext.getString(R.string.average)}")
                            }
                            "4" -> {
                                findViewById<AppCompatImageView>(ViewIds.feedbackEmojiImage).setImageResource(R.drawable.ic_good_emoji)
                                GVUtils.setTextSafely(findViewById(ViewIds.feedbackRatingText),"Job Is Done ${activityContext.getString(R.string.good)}")
                            }
                            "5" -> {
                                findViewById<AppCompatImageView>(ViewIds.feedbackEmojiImage).setImageResource(R.drawable.ic_excellent_emoji)
                                GVUtils.setTextSafely(findViewById(ViewIds.feedbackRatingText),"Job Is Done ${activityContext.getString(R.string.excellent)}")
                            }
                        }
                        // Feedback exists, so the button is hidden and the summary shown whether
                        // or not the rating matched a branch.
                        hide(findViewById<GVTextView>(ViewIds.btnFeedBack))
                        show(findViewById<LinearLayout>(ViewIds.feedBackLayout))
                    }
                } else {
                    hide(findViewById<GVTextView>(ViewIds.btnFeedBack))
                    hide(findViewById<LinearLayout>(ViewIds.feedBackLayout))
                }

                // Both listeners are set again on each bind so a recycled row reports its current
                // item. Both end in onItemClicks with the same argument.
                setOnClickListener {
                    notifyItemSelected(item)
                }
                findViewById<GVTextView>(ViewIds.btnFeedBack).setOnClickListener {
                    notifyFeedbackSelected(item)
                }
            }

        }

        private fun notifyItemSelected(item: DataItem?) {
            onItemClicks?.invoke(item)
        }

        private fun notifyFeedbackSelected(item: DataItem?) {
            onItemClicks?.invoke(item)
        }
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        // myList is declared non-null, so this check is true only for an empty list, and then
        // getItemCount is zero and RecyclerView requests no bind.
        holder.bindItem(if (myList.isNullOrEmpty()) null else myList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_wheelchair_history, parent, false)
        )
    }


    //for most of the recyclerviews, getItemCount() method return the size of list of data you are using in that recyclerview
    override fun getItemCount(): Int {

        return myList.size
    }
}
