/*
 * Shows sub-interests as checkbox rows and keeps each item's selected flag in step with its
 * checkbox. onCreateViewHolder builds each row and onBindViewHolder fills it: it restores the
 * checkbox from the item, then attaches a listener that writes the new state back to the item and
 * reports it to the registered OnInterestSelectedListener. The list is handed out through
 * getItems, so selections made here are seen by whoever holds it, and a null list shows no rows.
 */
package com.calretor.globalvillage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
class InterestAdapter(var mContext: Context, val list: List<GVProfileCategoryData.SubInterestDataItem>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set through setListener; while null, checkbox changes still update the item but are reported
     * to no one.
     */
    private var onClickItem: OnInterestSelectedListener? = null
    private var interestIds: ArrayList<String?> = ArrayList()
    private var interestNames: ArrayList<String?> = ArrayList()
    var isInit: Boolean = true

    fun setListener(listener: OnInterestSelectedListener) {
        onClickItem = listener
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because getItemViewType gives one type and onCreateViewHolder always
        // builds an InterestViewHolder.
        val interestHolder = holder as InterestViewHolder
        val store = list?.get(position)

        // Detach the recycled row's listener so rebinding does not report a change
        interestHolder.childTV?.setOnCheckedChangeListener(null)

        if (store != null) {
            interestHolder.childTV?.isChecked = store.selected == true
        }
        interestHolder.childTV?.text = store?.name

        if (store?.selected==true){
            interestHolder.childTV?.isChecked=true
        }
        // Writing isChecked back into the item lets a recycled row show the right state when it is
        // bound again; the position reported is the one captured at bind time.
        interestHolder.childTV?.setOnCheckedChangeListener { _, isChecked ->
            store?.selected = isChecked
            onClickItem?.onInterestSelected(store, interestNames)
            onClickItem?.onPositionSelected(position, interestIds)

        }
        // The divider is hidden only on the last row, for example position 4 of 5 items, and shown
        // again elsewhere because a recycled row may arrive with it hidden.
        if (list != null) {
            if (list.size-1 == position) {
                interestHolder.divider?.let {
                    hide(it)
                }
            }
            else{
                interestHolder.divider?.let {
                    show(it)
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val row = LayoutInflater.from(parent.context)
            .inflate(R.layout.child_row, parent, false)
        return InterestViewHolder(row)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    fun getItems(): List<GVProfileCategoryData.SubInterestDataItem>? {
        return list
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    class InterestViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        val childTV: CheckBox? = row.findViewById(R.id.child_Title)
        val divider: View? = row.findViewById(R.id.horizontal_divider)
    }

    interface OnInterestSelectedListener {
        fun onInterestSelected(
            interest: GVProfileCategoryData.SubInterestDataItem?,
            selectedNames: ArrayList<String?>
        )

        fun onPositionSelected(selectedPosition: Int?, interestIds: ArrayList<String?>)
    }
}
