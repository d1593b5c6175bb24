package com.calretor.globalvillage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

/**
 * Shows each visit reason as a tappable chip and keeps the selection inside the adapter, so every
 * bind restyles a recycled view from that state.
 */
class VisitReasonChipAdapter(mContext: Context,chipsContents : List<GVProfileCategoryData.VisitReasonItem>): RecyclerView.Adapter<VisitReasonChipAdapter.ChipViewHolder>() {
    var mContext = mContext
    var chipsContents = chipsContents
    /**
     * Kept in step with selectedNames: toggleChip adds or removes an id and its name together.
     */
    private var selectedIds = ArrayList<String?>()
    private var selectedNames = ArrayList<String?>()
    inner class ChipViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(chipContent: GVProfileCategoryData.VisitReasonItem) {

            itemView.findViewById<GVTextView>(ViewIds.chipText).text = chipContent.name


            // Recycled views may carry another chip's styling, so both branches set the background
            // and button visibility explicitly.
            if (isChipSelected(chipContent.tid)) {
                itemView.findViewById<RelativeLayout>(ViewIds.chipLayout).background = mContext.getDrawable(R.drawable.chip_rounded_orange)
                itemView.findViewById<ImageButton>(ViewIds.removeChipButton).show()
            } else {
                itemView.findViewById<RelativeLayout>(ViewIds.chipLayout).background = mContext.getDrawable(R.drawable.chip_rounded)
                itemView.findViewById<ImageButton>(ViewIds.removeChipButton).hide()
            }

          itemView.setOnClickListener {
              toggleChip(chipContent.tid,itemView, chipContent.name)
            // toggleChip has already restyled this view; the rebind redraws the item from the
            // updated selection.
            notifyItemChanged(adapterPosition)
          }
        }
    }

    private fun isChipSelected(id: String?) : Boolean {
        return id in selectedIds
    }

    /**
     * Tapping a selected chip deselects it; tapping an unselected one selects it only while there
     * is room.
     */
    private fun toggleChip(id: String?,view: View, name: String?) {
        if (id in selectedIds) {
            view.findViewById<RelativeLayout>(ViewIds.chipLayout).background = mContext.getDrawable(R.drawable.chip_rounded)
            view.findViewById<ImageButton>(ViewIds.removeChipButton).hide()
            selectedIds.remove(id)
            selectedNames.remove(name)

        } else {
            // as for now we are allowing only three selection
            if(selectedIds.size <=2){
                view.findViewById<RelativeLayout>(ViewIds.chipLayout).background = mContext.getDrawable(R.drawable.chip_rounded_orange)
                view.findViewById<ImageButton>(ViewIds.removeChipButton).show()
                selectedIds.add(id)
                selectedNames.add(name)

            }
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes by the caller change the
     * selection.
     */
    fun getSelectedIds(): ArrayList<String?> {
        return selectedIds
    }

    fun getSelectedNames(): ArrayList<String?> {
        return selectedNames
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val itemView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.chip_item, parent, false)
        return ChipViewHolder(itemView)
    }

    /**
     * Selection is looked up by tid, so it follows the item and not the position.
     */
    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) = holder.bind(chipsContents[position])

    override fun getItemCount() = chipsContents.size
}
