/*
 * Shows a fixed list of where-to-buy options as text chips that toggle in and out of a selection
 * list. The list passed in the constructor is used by reference, so taps and clearSelection change
 * the caller's list in place. Each tap tells the listener whether the item was added or removed.
 * Each tap also redraws every row, so the selected background and orange text follow the list.
 */
package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVWhereToBuy
import com.calretor.globalvillage.utils.GVUtils

import kotlinx.android.synthetic.main.list_item_venu_type.view.*

class WhereToBuyAdapter(private val activityContext: Context, private val whereToBuyList: List<GVWhereToBuy>?, private var selectedItems: ArrayList<GVWhereToBuy> = ArrayList()) : RecyclerView.Adapter<WhereToBuyAdapter.WhereToBuyViewHolder?>() {
    // Called with the shared selection list itself and true when the tapped item was added, false
    // when it was removed.
    private var onItemSelected: ((ArrayList<GVWhereToBuy>, Boolean) -> Unit)? = null
    fun setOnItemSelected(onItemSelected: ((ArrayList<GVWhereToBuy>, Boolean) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhereToBuyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_venu_type, parent, false)
        return WhereToBuyViewHolder(view)
    }

    override fun onBindViewHolder(holder: WhereToBuyViewHolder, position: Int) {
        whereToBuyList?.let {
            holder.bind(it[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int {
        return whereToBuyList?.size ?: 0
    }

    inner class WhereToBuyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(whereToBuy: GVWhereToBuy?) {
            whereToBuy?.let {
                itemView.tvVenuType.text = it.title

            }
            // Membership uses GVWhereToBuy equality; both branches set background and text colour,
            // so recycled rows never keep a stale highlight.
            if (selectedItems.contains(whereToBuy)) {
                itemView.tvVenuType.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
                itemView.tvVenuType.setTextColor(GVUtils.getCompatColor(activityContext, R.color.textColorOrange))
            } else {
                itemView.tvVenuType.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
                itemView.tvVenuType.setTextColor(GVUtils.getCompatColor(activityContext, R.color.textColorBlack))
            }

            // The listener is replaced on every bind and ignores taps on a row that no longer has
            // an adapter position.
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val buy = whereToBuyList!![adapterPosition]
                if (selectedItems.contains(buy)) {
                    selectedItems.remove(buy)
                    onItemSelected?.invoke(selectedItems,false)
                } else {
                    selectedItems.add(buy)
                    onItemSelected?.invoke(selectedItems,true)
                }
                // Redraws all rows, not just the tapped one; this is cheap only because the rows
                // hold plain text.
                notifyDataSetChanged()
            }
        }
    }

    // Empties the shared list in place without calling onItemSelected, so the listener is not
    // told.
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }
}
