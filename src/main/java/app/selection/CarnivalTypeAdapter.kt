/*
 * RecyclerView adapter that shows each (activity, label) pair as a selectable row, optionally
 * followed by one trailing "add" row. Selection is kept in selectedPositions as activity values
 * rather than indices. The constructor stores the caller's list reference, so the caller's list is
 * mutated directly. A tap toggles membership, fires onItemClick and then onItemSelected, and
 * rebinds every row so highlights match the list. selectAll, clearSelection and deselectAll change
 * the same list and refresh the rows.
 */
package app.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.GVUtils.GVCarnivalActivities
import com.calretor.globalvillage.views.GVTextView

class CarnivalTypeAdapter(private val activityContext: Context,
                          private val isMultipleSelection: Boolean = false,
                          private val isAddItem: Boolean = false,
                          private val myList: ArrayList<Pair<GVCarnivalActivities, String>>,
                          private var selectedPositions: ArrayList<GVCarnivalActivities> = ArrayList(),
                          val onItemClick: (() -> Unit)? = null)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemSelected: ((Pair<GVUtils.GVCarnivalActivities, String>) -> Unit)? = null

    private val addViewType = 1
    private val venueViewType = 2

    /**
     * With isAddItem, one extra row is counted: 3 entries give 4 rows, and position 3 is the add
     * row.
     */
    override fun getItemCount(): Int {
        if (isAddItem) {
            return myList.size + 1
        } else {
            return myList.size
        }

    }

    // With isAddItem, the position after the last list entry shows the "add" item
    override fun getItemViewType(position: Int): Int {
        if (isAddItem) {
            if (myList.isEmpty() || position >= myList.size) {
                return addViewType
            } else {
                return venueViewType

            }
        } else {
            return venueViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is rechecked here so the cast matches the holder that onCreateViewHolder built
        // for the same position.
        if (getItemViewType(position) == venueViewType) {
            (holder as CarnivalTypeAdapter.VenueViewHolder).bindVenue(taxonomy = myList[position])
        } else {
            (holder as CarnivalTypeAdapter.AddViewHolder).bindAdd()

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == addViewType) {
            viewHolder = AddViewHolder(inflater.inflate(
                    R.layout.list_item_add_type,
                    parent,
                    false))
        } else {
            viewHolder = VenueViewHolder(inflater.inflate(
                    R.layout.list_item_venu_type,
                    parent,
                    false))

        }

        return viewHolder

    }


    /**
     * Returns the live list the adapter mutates, not a snapshot.
     */
    fun getSelectedItems(): List<GVCarnivalActivities>? {
        return selectedPositions
    }


    inner class VenueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindVenue(taxonomy: Pair<GVCarnivalActivities, String>) {

            itemView.findViewById<GVTextView>(ViewIds.venueTypeText).text = taxonomy.second

            // Highlighting is decided by the activity value, so if two entries share an activity,
            // both rows highlight together.
            if (selectedPositions.contains(taxonomy.first)) {
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background = GVUtils.getCompatDrawable(
                        activityContext, R.drawable.gender_bg_selected)
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).setTextColor(
                        GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))


            } else {
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).background = GVUtils.getCompatDrawable(
                        activityContext, R.drawable.gender_bg_normal)
                itemView.findViewById<GVTextView>(ViewIds.venueTypeText).setTextColor(
                        GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))
            }

            itemView.setOnClickListener {
                // A row that is being removed or laid out can report NO_POSITION, and indexing
                // myList with it would throw.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The current adapter position is read at click time, but the listener below
                // receives the pair captured when the row was bound.
                toggleSelection(myList[adapterPosition].first)
                onItemClick?.invoke()
                onItemSelected?.invoke(taxonomy)
                // Every row is rebound because in single-selection mode other rows can lose their
                // highlight.
                notifyDataSetChanged()

            }
        }
    }

    /**
     * Clearing first keeps each activity from being added twice when some were already selected.
     */
    fun selectAll() {
        selectedPositions.clear()
        myList.forEach {
            selectedPositions.add(it.first)
        }
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }


    /**
     * In single-selection mode the list is emptied first, so the contains check is always false.
     * Tapping the already-selected item therefore leaves it selected: with [A], a tap on A gives
     * [A]. In multiple mode, a tap on A turns [A, B] into [B].
     */
    private fun toggleSelection(taxonomy: GVCarnivalActivities) {
        if (!isMultipleSelection) {
            selectedPositions.clear()
        }

        if (selectedPositions.contains(taxonomy)) {
            selectedPositions.remove(taxonomy)
        } else {
            selectedPositions.add(element = taxonomy)
        }
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindAdd() {
            itemView.setOnClickListener {
                // The add row only notifies onItemClick and leaves the selection unchanged.
                onItemClick?.invoke()

            }
        }

    }

    fun setOnItemSelected(l: ((Pair<GVUtils.GVCarnivalActivities, String>) -> Unit)?) {
        onItemSelected = l
    }
    /**
     * Behaves the same as clearSelection.
     */
    fun deselectAll() {
        this.selectedPositions.clear()
        notifyDataSetChanged()
    }
}
