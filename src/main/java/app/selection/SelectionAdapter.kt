/*
 * A RecyclerView adapter that shows a list of strings as selectable cells, with an optional
 * trailing add cell. Selection is kept in selectedPositions as the item strings themselves, not as
 * indices. A click on an item cell toggles its string there, fires the callbacks and redraws every
 * row. Each ItemViewHolder then styles itself by whether its string is in that list.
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
import com.calretor.globalvillage.views.GVTextView

class SelectionAdapter(
    private val activityContext: Context,
    private val isMultipleSelection: Boolean = false,
    private val isAddItem: Boolean = false,
    private val myList: ArrayList<String>?,
    private var selectedPositions: ArrayList<String> = ArrayList(),
    private var isFixedSize: Boolean = false,
    val onItemClick: (() -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val addViewType = 1
    private val itemViewType = 2
    private var onItemSelected: ((String) -> Unit)? = null

    fun setOnItemSelectedListener(onItemSelected: ((String) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    /**
     * Returns the same list the adapter mutates, so later clicks and clears show through to the
     * caller.
     */
    fun getSelectedItems(): List<String>? = selectedPositions

    fun clearSelected() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    fun resetSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * In single mode the list is cleared first, so the contains check is then false and the item
     * is always added. Clicking the already selected item keeps it selected rather than clearing
     * it.
     */
    private fun toggleSelection(item: String?) {
        item?.let {
            if (!isMultipleSelection) {
                selectedPositions.clear()
            }
            if (selectedPositions.contains(it)) {
                selectedPositions.remove(it)
            } else {
                selectedPositions.add(it)
            }
        }
    }

    /**
     * With add enabled, a list of 3 gives 4 rows and a null list gives 1 row (the add cell alone).
     */
    override fun getItemCount(): Int =
        if (isAddItem) myList?.size?.plus(1) ?: 1 else myList?.size ?: 0

    // The trailing "add" cell is only shown when add items are enabled
    override fun getItemViewType(position: Int): Int =
        if (isAddItem) {
            // With a list of 3, positions 0 to 2 are items and position 3 is the add cell. A null
            // or empty list makes position 0 the add cell.
            if (!myList.isNullOrEmpty() && position < (myList?.size ?: 0)) itemViewType else addViewType
        } else itemViewType

    // Bind views with data
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Item type is only returned for positions inside myList, so the index lookup stays in
        // range.
        if (getItemViewType(position) == itemViewType) {
            myList?.also {
                (holder as ItemViewHolder).bind(it[position])
            }
        } else (holder as AddViewHolder).bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == addViewType) {
            val view = inflater.inflate(R.layout.list_item_add_type, parent, false)
            AddViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.list_item_venu_type, parent, false)
            ItemViewHolder(view)
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(taxonomy: String?) {
            if (isFixedSize) {
                // The fixed size overrides the inflated layout's height and width for the text
                // cell.
                itemView.findViewById<GVTextView>(ViewIds.Id.taxonomyText).layoutParams.apply {
                    this.height = activityContext.resources.getDimensionPixelSize(R.dimen.button_height_medium)
                    this.width = itemView.resources.getDimensionPixelSize(R.dimen.image_final_width)
                }
            }
            if (taxonomy != null) {
                itemView.findViewById<GVTextView>(ViewIds.Id.taxonomyText).text = taxonomy
            }
            // Matching is by string equality, so duplicate strings in the list are highlighted
            // together.
            if (selectedPositions.contains(taxonomy)) {
                itemView.findViewById<GVTextView>(ViewIds.Id.taxonomyText).apply {
                    this.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
                    this.setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
                }
            } else {
                itemView.findViewById<GVTextView>(ViewIds.Id.taxonomyText).apply {
                    this.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
                    this.setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))

                }
            }
            // The item is looked up by its current adapter position at click time. The full redraw
            // afterwards also restyles the item that single mode just deselected.
            itemView.setOnClickListener {
                toggleSelection(myList?.getOrNull(bindingAdapterPosition))
                onItemClick?.invoke()
                // A null bound value makes this throw.
                onItemSelected?.invoke(taxonomy!!)
                notifyDataSetChanged()
            }
        }
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // Only the click callback runs here; the list itself is not changed.
            itemView.setOnClickListener {
                onItemClick?.invoke()
            }
        }
    }

}
