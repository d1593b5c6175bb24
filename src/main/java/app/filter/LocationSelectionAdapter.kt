/*
 * Shows a list of location taxonomies as checkbox rows and keeps the picked ones in a shared
 * selection list. A row click toggles that item in the list, logs an analytics event, hands the
 * list to the callback and redraws every row. The adapter-wide selectionMode is read by each
 * holder both at bind time, for dimming, and at click time, for accepting the toggle. Switching
 * the mode or clearing the selection also empties the list.
 */
package app.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsHelper
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.utils.htmlToText as toDisplayText
import com.calretor.globalvillage.views.GVTextView

class LocationSelectionAdapter(
    private val activityContext: Context,
    private var showLocations: List<GVTaxonomies>?,
    private val selectedItems: ArrayList<GVTaxonomies> = arrayListOf(),
    val onItemClick: ((ArrayList<GVTaxonomies>?) -> Unit)? = null
) : RecyclerView.Adapter<LocationSelectionAdapter.LocationViewHolder>() {

    // 0: items can be toggled; 1: items are dimmed and clicks are ignored
    private var selectionMode = 0

    private fun toggleSelection(showLocation: GVTaxonomies) {
        // Toggling the same item twice returns the list to its earlier state.
        if (selectedItems.contains(showLocation)) {
            selectedItems.remove(showLocation)
        } else {
            selectedItems.add(showLocation)
        }
    }

    private fun isSelected(showLocation: GVTaxonomies) = selectedItems.contains(showLocation)

    fun logEvent(eventCategory: String, action: String? = null) {
        val bundle = Bundle()
        bundle.putString("Category", eventCategory)
        // The "Action" key is added only when action is non-null, so a row whose name is null logs
        // without it.
        action?.let { bundle.putString("Action", action) }
        bundle.putString("screenName", "ShowsAndEvents")
        AnalyticsHelper.logEvent("show_events", bundle, activityContext)
    }


    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, showLocation: GVTaxonomies) {

            // Both branches are needed because holders are recycled; setting only one would leave
            // a stale alpha or checkbox on reused rows.
            if (selectionMode == 1) itemView.alpha = 0.5F
            else itemView.alpha = 1F

            if (isSelected(showLocation)) {
                itemView.findViewById<AppCompatImageView>(ViewIds.ivCheck)
                    .setImageResource(R.drawable.ic_checkbox_selected)
            } else {
                itemView.findViewById<AppCompatImageView>(ViewIds.ivCheck)
                    .setImageResource(R.drawable.ic_checkbox_normal)
            }

            itemView.findViewById<GVTextView>(ViewIds.tvLocation).text = showLocation.name?.toDisplayText()
            // The mode is checked when the click happens, not when the row is bound.
            itemView.setOnClickListener {
                if (selectionMode == 0) {
                    logEvent(
                        "venue",
                        showLocation.name
                    )
                    toggleSelection(showLocation)
                    // The callback gets the live list itself, so later toggles or clears change
                    // what the caller holds.
                    onItemClick?.invoke(selectedItems)
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun clearSelection() {
        selectionMode = 0
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Clicks work only in mode 0, but dimming happens only in mode 1. For example, tag 2 leaves
     * rows at full opacity while ignoring clicks.
     */
    fun setSelectionMode(tag: Int) {
        this.selectionMode = tag
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * The selection is not cleared, so selected items missing from the new list stay selected.
     */
    fun setLocations(showLocations: ArrayList<GVTaxonomies>?) {
        this.showLocations = showLocations
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_location, parent, false)
        return LocationViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(holder.adapterPosition, showLocations!![holder.adapterPosition])
    }

    /**
     * A null list gives zero rows, so onBindViewHolder's non-null assertion is never reached.
     */
    override fun getItemCount(): Int = showLocations?.size ?: 0
}
