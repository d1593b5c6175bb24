/*
 * Shows pavilions as a multi-select checklist in which each row toggles membership in
 * selectedItems. A tap flips the tapped pavilion, hands that same selectedItems list to
 * onItemClick and rebinds every row so the checkbox icons match the selection. The selection list
 * is held by reference, so a list passed in by the caller is changed in place. It also survives
 * setPavilions; only clearSelection empties it.
 */
package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem
import com.calretor.globalvillage.utils.htmlToText as normalizeText
import com.calretor.globalvillage.views.GVTextView

class PavilionAdapter(private val activityContext: Context,
                      private var pavilions: ArrayList<PavalionsItem>?,
                      private val selectedItems: ArrayList<PavalionsItem> = arrayListOf(),
                      val onItemClick: ((ArrayList<PavalionsItem>?) -> Unit)? = null) :
    RecyclerView.Adapter<PavilionAdapter.PavilionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PavilionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_location, parent, false)
        return PavilionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PavilionViewHolder, position: Int) {
        // pavilions is read with a non-null assertion; getItemCount returns 0 for a null list, so
        // no bind happens then.
        holder.bind(holder.adapterPosition, pavilions!![holder.adapterPosition])
    }

    override fun getItemCount(): Int {
        return pavilions?.size ?: 0
    }

    fun setPavilions(newPavilions: ArrayList<PavalionsItem>?) {
        // Replacing the list leaves selectedItems untouched, so earlier choices stay checked if
        // equal items appear again.
        pavilions = newPavilions
        notifyDataSetChanged()
    }

    inner class PavilionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(_position: Int, pavilion: PavalionsItem) {
            val isSelected = isSelected(pavilion)
            if (isSelected)
                itemView.findViewById<AppCompatImageView>(ViewIds.ivCheckbox)
                    .setImageResource(R.drawable.ic_checkbox_selected)
            else
                itemView.findViewById<AppCompatImageView>(ViewIds.ivCheckbox)
                    .setImageResource(R.drawable.ic_checkbox_normal)

            itemView.findViewById<GVTextView>(ViewIds.tvTitle).text =
                pavilion.title?.normalizeText()

            itemView.setOnClickListener {
                // The toggle runs before the callback so the listener sees the updated selection;
                // notifyDataSetChanged then redraws this row and every other one.
                toggleSelection(pavilion)
                onItemClick?.invoke(selectedItems)
                notifyDataSetChanged()
            }
        }
    }

    private fun isSelected(pavilion: PavalionsItem): Boolean {
        // Membership uses contains, so it depends on PavalionsItem equality, not on row position.
        return selectedItems.contains(pavilion)
    }

    private fun toggleSelection(pavilion: PavalionsItem) {
        if (selectedItems.contains(pavilion)) {
            selectedItems.remove(pavilion)
        } else {
            selectedItems.add(pavilion)
        }
    }

    fun clearSelection() {
        // The selection is cleared in place without calling onItemClick, so a listener is not told
        // that it became empty.
        selectedItems.clear()
        notifyDataSetChanged()
    }
}
