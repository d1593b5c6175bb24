/*
 * Shows a list of date filter options as tappable text rows and tracks which filter type is
 * selected. Taps go through the view holder, which updates filterData, clears the reset flag,
 * reports the tapped item through onItemClick and then redraws every row. bind works out each
 * row's background, text color and text from filterData, selectedDate, isReset and the
 * application-wide chosen date. setSelectedDate and resetSelection change that shared state from
 * outside and redraw all rows.
 */
package app.filter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ResourceIds.ViewIds
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.GVDateFilter
import com.calretor.globalvillage.model.ShowFilterType
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class DateFilterAdapter(
        private val activityContext: Context,
        var data: List<GVDateFilter>? = null,
        var filterData: ArrayList<ShowFilterType>? = null,
        val onItemClick: ((GVDateFilter?) -> Unit)? = null
) : RecyclerView.Adapter<DateFilterAdapter.VenueTypeViewHolder>() {


    private var selectedPosition: Int = -1
    /**
     * When non-null, bind shows this text on the ChooseDate row in orange instead of its title.
     */
    private var selectedDate: String? = null
    /**
     * When true, bind draws rows other than ChooseDate in the normal style.
     */
    private var isReset = false

    // Removes the type if it is already selected, otherwise makes it the only selected type
    private fun toggleFilter(item: ShowFilterType?) {
        // Creates the list on first use so the checks below can run.
        filterData = if (filterData == null) ArrayList() else filterData
        if (filterData?.contains(item) == true)
            filterData?.remove(item)
        else if (item != null) {
            // A new list replaces the old one, so the adapter stops holding the list passed to the
            // constructor. For example, with [A], tapping A leaves [] and tapping B then leaves
            // [B].
            filterData = ArrayList()
            filterData?.add(item)
        }
    }


    inner class VenueTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun handleItemClick(adapter: DateFilterAdapter, holder: VenueTypeViewHolder, view: View) {
            // The current adapter position is read at tap time, so the tap does not use a value
            // captured when the row was bound.
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // The item's type is toggled before the callback runs, so the listener already sees
            // the updated filterData.
            adapter.toggleFilter(adapter.data?.get(position)?.type)
            adapter.isReset = false
            adapter.onItemClick?.invoke(adapter.data?.get(position))
            // Every row is redrawn, because a new selection can change another row's style.
            adapter.notifyDataSetChanged()
        }

        fun bind(holder: VenueTypeViewHolder) {
            val adapter = this@DateFilterAdapter
            // This uses the holder's adapter position, not the position given to onBindViewHolder.
            val item = adapter.data?.get(holder.adapterPosition)

            // A row counts as selected when its type is in filterData.
            if (adapter.filterData?.contains(item?.type) == true) {
                adapter.data?.apply {
                    // The last row gets a transparent background instead of the selected or normal
                    // drawable.
                    if (adapterPosition == size - 1) {
                        with(itemView.findViewById<GVTextView>(ViewIds.venueTypeText)) {
                            background = GVUtils.getCompatDrawable(adapter.activityContext,
                                    R.color.transparent)
                            setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
                        }
                    } else itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background = GVUtils.getCompatDrawable(adapter.activityContext,
                            R.drawable.gender_bg_selected)
                }
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
            } else {
                adapter.data?.apply {
                    if (adapterPosition == size - 1) {
                        with(itemView.findViewById<GVTextView>(ViewIds.venueTypeText)) {
                            background = GVUtils.getCompatDrawable(adapter.activityContext,
                                    R.color.transparent)
                            setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
                            // The unselected last row also gets vertical padding of margin_normal
                            // on top and bottom.
                            this.setPadding(0, GVUtils.getDimenPx(adapter.activityContext, R.dimen.margin_normal),
                                    0, GVUtils.getDimenPx(adapter.activityContext, R.dimen.margin_normal))
                        }
                    } else itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background = GVUtils.getCompatDrawable(adapter.activityContext,
                            R.drawable.gender_bg_normal)
                }
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))
            }
            // The text size is set again on every bind, so a reused view always returns to this
            // size.
            itemView.findViewById<GVTextView>(ViewIds.venueTypeText).setTextSize(10.0f)

            // A non-null selectedDate takes priority over the global chosen date when picking the
            // ChooseDate row's text.
            if (item != null && adapter.selectedDate != null) {
                if (ShowFilterType.ChooseDate == item.type) {
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.venueTypeText), adapter.selectedDate)
                    itemView.findViewById<GVTextView>(ViewIds.venueTypeText).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
                } else
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.venueTypeText), item.title)
            } else if (item != null && ShowFilterType.ChooseDate == item.type) {
                // When no date has been chosen application-wide, the row shows the choose_date
                // prompt in orange.
                if (GVApplication.getChosenDate() == null) {
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.venueTypeText), itemView.resources.getString(R.string.choose_date))
                    itemView.findViewById<GVTextView>(ViewIds.venueTypeText).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
                } else
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.venueTypeText), item.title)
            } else if (item != null) {
                // While isReset is true (until a row is tapped), every row other than ChooseDate is
                // drawn unselected, even if its type is in filterData.
                if (adapter.isReset) {
                    itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background = GVUtils.getCompatDrawable(adapter.activityContext,
                            R.drawable.gender_bg_normal)
                    itemView.findViewById<GVTextView>(ViewIds.venueTypeText).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))
                }
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.venueTypeText), item.title)
            }
            with(itemView) {
                // The listener is set again on each bind, and the holder's current position is
                // looked up only when the row is tapped.
                setOnClickListener { handleItemClick(adapter, holder, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueTypeViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_venu_type, parent, false)
        return VenueTypeViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetSelection(reset: Boolean = false) {
        selectedDate = null
        selectedPosition = -1
        // The flag stays set until a row is tapped or the next call.
        isReset = reset
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedDate(date: String?) {
        // Passing null makes the ChooseDate row fall back to the prompt or its title.
        selectedDate = date
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VenueTypeViewHolder, position: Int) {
        holder.bind(holder)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return data?.size ?: 0
    }
}
