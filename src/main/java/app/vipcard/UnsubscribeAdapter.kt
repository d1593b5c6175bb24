/*
 * Shows newsletter items as checkbox rows and keeps each item's selected flag in step with its
 * checkbox. Binding sets the title and checked state. A user toggle writes the flag back onto the
 * item and reports the position, checked state and slug to the registered SelectionListener.
 * collectSelectedIds later reads those flags to gather ids, so the selection is stored on the
 * items rather than in the adapter.
 */
package app.vipcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVProfileCategoryData

class UnsubscribeAdapter(
    mContext: Context,
    list: List<GVProfileCategoryData.UnsubscribeNewsletterItem>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context
    val list: List<GVProfileCategoryData.UnsubscribeNewsletterItem>?
    val listId = ArrayList<String>()
    private var selectionListener: SelectionListener? = null

    /**
     * Writes the new state onto the item before notifying, so a listener that calls
     * collectSelectedIds already sees the change. With no listener set, only the flag is updated.
     */
    private fun handleCheckChange(
        item: GVProfileCategoryData.UnsubscribeNewsletterItem?,
        adapter: UnsubscribeAdapter,
        checkHolder: CheckBoxViewHolder,
        b: CompoundButton?,
        isChecked: Boolean,
    ) {
        item?.selected = isChecked
        val slug = item?.slug
        val position = checkHolder.adapterPosition.toInt()
        adapter.selectionListener?.onSelectionChanged(
            position,
            isChecked,
            slug
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckBoxViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_unsubscribe_item, parent, false)
        )
    }

    fun setSelectionListener(listener: SelectionListener) {
        selectionListener = listener
    }

    /**
     * Clears and refills the same listId instance on each call, so a list returned earlier changes
     * too. Selected items with a null tid are skipped.
     */
    fun collectSelectedIds(): ArrayList<String> {
        listId.clear()
        list
            ?.filter { it.selected == true }
            ?.forEach {
                it.tid?.let { it1 -> listId.add(it1) }
            }
        return listId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list?.get(position)
        val checkHolder = holder as CheckBoxViewHolder
        checkHolder.unsubscribeItemTitle?.text = item?.name
        // Detaches the old listener before setting isChecked; otherwise a recycled row would fire
        // handleCheckChange for the item it showed before.
        checkHolder.unsubscribeItemTitle?.setOnCheckedChangeListener(null)
        item?.let {
            checkHolder.unsubscribeItemTitle?.isChecked = it.selected == true
        }

        checkHolder.unsubscribeItemTitle?.setOnCheckedChangeListener { b, isChecked ->
            handleCheckChange(item, this, checkHolder, b, isChecked)
        }
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return list?.size ?: 0
    }

    class CheckBoxViewHolder(row: View) : RecyclerView.ViewHolder(row) {
        val unsubscribeItemTitle: AppCompatCheckBox? = row.findViewById(R.id.unSubScribeItemTitle)

    }

    interface SelectionListener {
        fun onSelectionChanged(
            selectedPosition: Int?,
            otherSelection: Boolean,
            tId: String?
        )
    }

    init {
        this.mContext = mContext
        this.list = list
    }

}
