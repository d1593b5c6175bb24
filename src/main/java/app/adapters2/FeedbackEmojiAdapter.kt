/*
 * Shows a row of emoji images in a RecyclerView and lets the user pick one, marking the pick with
 * an orange tint. The picked index lives in lastPosition. Each bind compares its own position with
 * it to choose the tint. A click stores the new index, passes the item to onItemClicks, then
 * rebinds every row so the previous pick loses its highlight.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.model.GVStaticItem
import com.calretor.globalvillage.utils.GVUtils

class FeedbackEmojiAdapter(

    private val activityContext: Context,
    private val myList: List<GVStaticItem>?,
    private val isTransparent: Boolean = false,
    val onItemClicks: ((GVStaticItem?) -> Unit)? = null

) : RecyclerView.Adapter<FeedbackEmojiAdapter.FeedbackEmojiViewHolder>() {

    /**
     * Index of the selected row. -1 means nothing is selected, since no bind position can equal
     * it.
     */
    var lastPosition = -1

    override fun onBindViewHolder(holder: FeedbackEmojiViewHolder, position: Int) {
        myList?.isEmpty()
        holder.bind(myList!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackEmojiViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_feedback_emoji, parent, false)
        return FeedbackEmojiViewHolder(view)
    }

    override fun getItemCount(): Int {
        return myList?.size ?: 0
    }

    inner class FeedbackEmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: GVStaticItem?, position: Int) {
            // The branches tint the selected row orange and every other row with the splash
            // colour. Both cases set the filter because a recycled view keeps the filter from its
            // previous binding.
            if (lastPosition == position) {
                itemView.findViewById<AppCompatImageView>(ViewIds.emojiImage).setColorFilter(
                    GVUtils.getCompatColor(
                        activityContext, com.belsatra.outdoor.sdk.R.color.orange
                    )
                )
            } else {
                itemView.findViewById<AppCompatImageView>(ViewIds.emojiImage).setColorFilter(
                    GVUtils.getCompatColor(
                        activityContext, R.color.splash_bg_color
                    )
                )
            }
            item?.let {
                itemView.findViewById<AppCompatImageView>(ViewIds.emojiImage)
                    .setImageResource(item.image ?: 0)
            }

            // The captured position is the one used at bind time, and it stays current because
            // every click rebinds all rows.
            itemView.setOnClickListener { onItemClicked(position, this@FeedbackEmojiAdapter, item, it) }

        }

        private fun onItemClicked(
            position: Int,
            cAdapter: FeedbackEmojiAdapter,
            item: GVStaticItem?,
            view: View
        ) {
            // Tapping the row that is already selected keeps it selected and still fires the
            // callback.
            if (position != cAdapter.lastPosition) {
                cAdapter.lastPosition = position
            }

            cAdapter.onItemClicks?.invoke(item)
            // A full refresh is needed because two rows change at once. For example, if row 2 is
            // selected and row 4 is tapped, lastPosition becomes 4, row 2 loses its orange tint
            // and row 4 gains it.
            cAdapter.notifyDataSetChanged()
        }
    }

}
