/*
 * A RecyclerView adapter that shows exactly four items from list_item_my_interest, with no data
 * behind them. Each item is sized to half the screen width, and a tap calls the optional
 * no-argument callback. The context passed in must be an Activity, because binding casts it to
 * read the display size.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

class MyInterestAdapter(private val activityContext: Context, val onItemClick: (() -> Unit)? = null): RecyclerView.Adapter<MyInterestAdapter.InterestViewHolder>() {
    inner class InterestViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bindClickListener(position: Int) {
            // The callback gets no position or item, so every item triggers the same action.
            itemView.setOnClickListener { onItemClick?.invoke() }
        }
    }

    /**
     * The width is read again on every bind. For example, a 1080 px wide display gives 540 px per
     * item, so two items fill the screen.
     */
    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val displayMetrics = DisplayMetrics()
        (activityContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Each item takes half of the screen width
        val width = displayMetrics.widthPixels/2
        holder.itemView.layoutParams.width = width
        holder.bindClickListener(position)
    }

    override fun getItemCount(): Int {
        return 4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int ): InterestViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_my_interest,
            parent,
            false
        )
        return InterestViewHolder(view)
    }
}
