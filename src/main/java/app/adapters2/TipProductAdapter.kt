/*
 * Lists tip amounts as selectable chips in a RecyclerView. The selected chip has an orange
 * background with white text, and the others have a plain background with orange text. The
 * selected index lives in lastPosition and is compared in each bind. A click updates it, hands the
 * tapped entry to onItemClicks, and rebinds every row. resetSelection puts the index back to -1
 * and refreshes, so callers can clear the pick from outside without a click.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.network.response.dorvalix.GVTipProductResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class TipProductAdapter(

    private val activityContext: Context,
    private val myList: List<GVTipProductResponse.Data>?,
    private val isTransparent: Boolean = false,
    val onItemClicks: ((GVTipProductResponse.Data?) -> Unit)? = null

) : RecyclerView.Adapter<TipProductAdapter.TipProductViewHolder>() {

    /**
     * Index of the selected chip. -1 means none, because no bind position can match it.
     */
    var lastPosition = -1

    override fun onBindViewHolder(holder: TipProductViewHolder, position: Int) {
        myList?.isEmpty()
        holder.bind(myList!![position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipProductViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_car_was_tip, parent, false)
        return TipProductViewHolder(view)
    }

    fun resetSelection() {
        // After this refresh every chip is drawn in the unselected style, since -1 equals no
        // position.
        lastPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return myList?.size ?: 0
    }

    inner class TipProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: GVTipProductResponse.Data?, position: Int) {
            // Both branches set the background and the text colour together. Otherwise a recycled
            // holder would carry the selected style into another row.
            if (lastPosition == position) {
                itemView.findViewById<RelativeLayout>(ViewIds.tipContainer).background =
                    activityContext.getDrawable(R.drawable.rect_corner_radius_orange)
                itemView.findViewById<GVTextView>(ViewIds.tipAmountText).setTextColor(
                    GVUtils.getCompatColor(
                        activityContext, com.belsatra.outdoor.sdk.R.color.white
                    )
                )
            } else {
                itemView.findViewById<RelativeLayout>(ViewIds.tipContainer).background =
                    activityContext.getDrawable(R.drawable.rect_corner_radius)
                itemView.findViewById<GVTextView>(ViewIds.tipAmountText).setTextColor(
                    GVUtils.getCompatColor(
                        activityContext, com.belsatra.outdoor.sdk.R.color.orange
                    )
                )
            }
            item?.let {
                // The label joins "AED" directly to the amount, so an amount of 10 shows as
                // "AED10" with no space.
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(ViewIds.tipAmountText),
                    "AED" + item.amount
                )
            }

            // The position captured at bind time stays valid because each click is followed by a
            // full rebind.
            itemView.setOnClickListener { onItemClicked(position, this@TipProductAdapter, item, it) }

        }

        private fun onItemClicked(
            position: Int,
            cAdapter: TipProductAdapter,
            item: GVTipProductResponse.Data?,
            view: View
        ) {
            // Tapping a different chip moves the selection there. Tapping the selected chip leaves
            // it selected, and the callback still fires.
            if (position != cAdapter.lastPosition) {
                cAdapter.lastPosition = position
            }

            cAdapter.onItemClicks?.invoke(item)
            // Every row is rebound so that the old selected chip and the new one both redraw. For
            // example, going from chip 1 to chip 3 restyles both.
            cAdapter.notifyDataSetChanged()
        }
    }

}
