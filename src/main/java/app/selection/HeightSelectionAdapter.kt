/*
 * Shows a list of height options, each a pair of a GVUtils.GVHeight value and its label, and
 * highlights the rows whose height is in selectedPositions. With isAddItem, one extra row follows
 * the list. Tapping a height row toggles its height in selectedPositions, calls onItemClick, then
 * the onItemSelected listener, and redraws every row. Tapping the add row only calls onItemClick.
 * The selection list is changed in place, and getSelectedItems hands out that same list.
 */
package app.selection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ResourceIds
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class HeightSelectionAdapter(
        private val activityContext: Context,
        private val isMultipleSelection: Boolean = false,
        private val isAddItem: Boolean = false,
        private val myList: ArrayList<Pair<GVUtils.GVHeight, String>>,
        private var selectedPositions: ArrayList<GVUtils.GVHeight> = arrayListOf(),
        val onItemClick: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both view type ids must stay distinct, because getItemViewType, onBindViewHolder and
     * onCreateViewHolder all branch on them.
     */
    private val addViewType: Int = 1
    private val itemViewType: Int = 2

    private var onItemSelected: ((Pair<GVUtils.GVHeight, String>) -> Unit)? = null

    fun setOnItemSelectedListener(onItemSelected: ((Pair<GVUtils.GVHeight, String>) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }
    fun resetSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }
    /**
     * Replaces the selection with every entry's height in list order, whether or not
     * isMultipleSelection is set. Duplicate heights in myList give duplicate entries.
     */
    fun selectAll() {
        selectedPositions.clear()
        myList.forEach {
            selectedPositions.add(it.first)
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list rather than a copy, so later taps change what a caller already
     * holds.
     */
    fun getSelectedItems(): List<GVUtils.GVHeight>? {
        return selectedPositions
    }

    /**
     * In single-selection mode the list is cleared first, so contains is then false and a tapped
     * height is always added. With [A] selected, tapping A gives [] and then [A], so A stays
     * selected. In multiple mode remove drops only the first equal entry.
     */
    private fun toggleSelection(id: GVUtils.GVHeight) {
        if(!isMultipleSelection)
        {
            selectedPositions.clear()
        }
        if (selectedPositions.contains(id)) {
            selectedPositions.remove(id)
        } else {
            selectedPositions.add(id)
        }
    }


    override fun getItemCount(): Int {
        // With 5 heights and isAddItem, this gives 6 rows, and position 5 is the add row.
        return if (isAddItem) myList.size+1 else myList.size
    }

    // With isAddItem, the position after the last list entry shows the add item
    override fun getItemViewType(position: Int): Int {
        return if (isAddItem) {
            if (position < myList.size) itemViewType else addViewType
        } else
            itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The else branch takes addViewType, which getItemViewType only returns for the position
        // past the list.
        when (getItemViewType(position)) {
            itemViewType -> {
                (holder as TaxonomyViewHolder).bind(myList[position])
            }
            else -> {
                (holder as AddItemViewHolder).bind()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context);
        return when (viewType) {
            addViewType -> {
                val view: View = inflater.inflate(R.layout.list_item_add_type, parent, false)
                return AddItemViewHolder(view)
            }
            else -> {
                val view: View = inflater.inflate(R.layout.list_item_venu_type, parent, false)
                TaxonomyViewHolder(view)
            }
        }
    }

    inner class AddItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind() {
            // The listener is set again on every bind, so a recycled view always calls the current
            // onItemClick.
            itemView.setOnClickListener {

                onItemClick?.invoke()

            }
        }
    }

    inner class TaxonomyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(taxonomy: Pair<GVUtils.GVHeight, String>) {
            with(itemView) {
                findViewById<GVTextView>(ResourceIds.ViewIds.venueTypeText).text = taxonomy.second

                // Both branches set the background and the text colour, so a recycled view never
                // keeps the style of an earlier row.
                if (selectedPositions.contains(taxonomy.first)) {
                    findViewById<GVTextView>(ResourceIds.ViewIds.venueTypeText).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
                    findViewById<GVTextView>(ResourceIds.ViewIds.venueTypeText).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))

                } else {
                    findViewById<GVTextView>(ResourceIds.ViewIds.venueTypeText).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
                    findViewById<GVTextView>(ResourceIds.ViewIds.venueTypeText).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))
                }

                setOnClickListener {
                    // A row that is being removed or rebound has no adapter position, and indexing
                    // myList with it would fail.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    toggleSelection(myList[adapterPosition].first)
                    onItemClick?.invoke()
                    onItemSelected?.invoke(taxonomy)
                    // A full refresh is needed because in single-selection mode the previously
                    // highlighted row, which may be anywhere in the list, must lose its style.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
