/*
 * Shows a fixed strip of seven day chips, inflated from the schedule day layout. Binding ignores
 * item data and styles each chip only by its position, so the first chip reads as selected. A tap
 * on any chip calls the optional onItemClick with no arguments, and setItems swaps the stored list
 * and forces a full rebind.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class DayAdapter(
    private val activityContext: Context,
    val onItemClick: (() -> Unit)? = null
) : RecyclerView.Adapter<DayAdapter.DayViewHolder>() {

    private var items: List<Any>? = null

    inner class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both branches set the background because holders are recycled, so a holder that once
         * showed position 0 would otherwise keep the solid fill at a later position.
         */
        fun bindDay(item: Any?) {
            // The first day is highlighted as selected
            if(this.adapterPosition == 0){
                itemView.findViewById<GVTextView>(ViewIds.dayLabel).background = GVUtils.getCompatDrawable(itemView.context, R.drawable.circle_light_orange_solid)
            }else{
                itemView.findViewById<GVTextView>(ViewIds.dayLabel).background = GVUtils.getCompatDrawable(itemView.context, R.drawable.circle_orange_stroke)
            }
            // With no onItemClick given, a tap does nothing.
            itemView.setOnClickListener {
                onItemClick?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_schedule_day,
            parent,
            false
        )
        return DayViewHolder(view)
    }

    fun setItems(items: List<Any>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bindDay(Any())
    }

    /**
     * The row count is fixed at seven.
     */
    override fun getItemCount(): Int = 7
}
