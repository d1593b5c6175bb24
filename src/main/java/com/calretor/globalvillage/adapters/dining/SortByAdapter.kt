package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

/**
 * The sort options of a filter sheet (R.array.sort_by: alphabetical, distance from me). One option
 * at a time unless [isMultiSelect]; tapping the chosen one again clears it. [selected] holds the
 * chosen indexes and is changed in place; the listener gets it after each change.
 */
class SortByAdapter(
    private val context: Context,
    private val options: ArrayList<String>,
    private val isMultiSelect: Boolean,
    private val selected: ArrayList<Int>
) : RecyclerView.Adapter<SortByAdapter.SortViewHolder>() {

    private var onSelectionChanged: ((ArrayList<Int>) -> Unit)? = null

    fun setOnSelectionChanged(listener: ((ArrayList<Int>) -> Unit)?) {
        onSelectionChanged = listener
    }

    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    /** Marks the distance option (index 1) as chosen again, as a filter applied before left it. */
    fun restoreSelection(isDistance: Boolean) {
        if (isDistance && !selected.contains(1)) {
            if (!isMultiSelect) selected.clear()
            selected.add(1)
            notifyDataSetChanged()
        }
    }

    private fun toggle(index: Int) {
        if (selected.contains(index)) {
            selected.remove(index)
        } else {
            if (!isMultiSelect) selected.clear()
            selected.add(index)
        }
        notifyDataSetChanged()
        onSelectionChanged?.invoke(selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SortViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_sort_by, parent, false))

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvSortTitle).text = options[position]
        holder.itemView.findViewById<ImageView>(R.id.ivSortCheck).setImageResource(
            if (selected.contains(position)) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_normal
        )
        holder.itemView.setOnClickListener { toggle(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = options.size

    class SortViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
