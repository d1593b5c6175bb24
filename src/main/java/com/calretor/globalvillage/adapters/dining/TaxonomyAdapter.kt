/*
 * Shows taxonomy entries as selectable text rows, optionally followed by one extra row that runs
 * the onAddItemClick callback. Selection lives in selectedItems, which the bind code reads to pick
 * each row's background and text colour. A row click toggles the item through toggleSelection,
 * tells the item listener, then rebinds every row. In single-selection mode the list is cleared
 * before each toggle, so at most one item stays selected.
 */
package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

/**
 * selectedItems is kept by reference, so a list passed in by the caller is the same list the
 * adapter mutates and getSelectedList returns.
 */
class TaxonomyAdapter(private val activityContext: Context,private val multipleSelection: Boolean = false, private val addItemEnabled: Boolean = false, private val taxonomies: List<GVTaxonomies>?, private var selectedItems: ArrayList<GVTaxonomies> = ArrayList(), val onAddItemClick: (() -> Unit)? = null) :  RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var itemSelectedListener: ((GVTaxonomies) -> Unit)? = null

    fun setOnItemSelectedListener(onItemSelected: ((GVTaxonomies) -> Unit)?) {
        itemSelectedListener = onItemSelected
    }

    fun clearSelection(){
        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun deselectAll(){
        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun selectAll(){
        selectedItems.clear()
        // Replaces selectedItems with a new list holding every taxonomy, so from here on a
        // caller's list passed to the constructor is no longer updated.
        selectedItems = ArrayList(taxonomies as ArrayList<GVTaxonomies>)
        notifyDataSetChanged()
    }

    /**
     * In single mode the clear runs first, so contains is then false and the clicked item is
     * always added. Clicking the already selected item therefore leaves it selected.
     */
    private fun toggleSelection(taxonomies: GVTaxonomies){

        if (!multipleSelection){
            selectedItems.clear()
        }

        if (selectedItems.contains(taxonomies))
            selectedItems.remove(taxonomies)
        else selectedItems.add(taxonomies)
    }

    override fun getItemCount(): Int {
       return when{
            // With three taxonomies and the add row on, the count is 4: positions 0 to 2 are items
            // and position 3 is the add row.
            addItemEnabled -> 1 + (taxonomies?.size ?: 0)
            else -> taxonomies?.size ?: 0
        }
    }

    private val TYPE_ADD = 1
    private val TYPE_ITEM = 2

    // The add-item row follows the taxonomy rows
    override fun getItemViewType(position: Int): Int {
        return when{
            // A null or empty list makes every position the add row. Otherwise only positions at
            // or past the list size are add rows.
            addItemEnabled && ( taxonomies?.isNullOrEmpty() ?: true || position >= (taxonomies?.size ?: 0)) -> TYPE_ADD
            else -> TYPE_ITEM
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when{
            getItemViewType(position) == TYPE_ITEM -> taxonomies?.let { (holder as TaxonomyViewHolder).bind(it.get(position)) }
            else -> (holder as AddItemViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        return when{
            viewType == TYPE_ADD -> {
               AddItemViewHolder(inflater.inflate(R.layout.list_item_add_type, parent, false))
            }
            else -> {
                TaxonomyViewHolder(inflater.inflate(R.layout.list_item_venu_type, parent, false))
            }
        }
    }

    inner class TaxonomyViewHolder( itemView:View) : RecyclerView.ViewHolder( itemView){

        fun bind(taxonomies: GVTaxonomies?){

            taxonomies?.let { itemView.findViewById<GVTextView>(ViewIds.venueTypeText).text = it.name }
            val tv = itemView.findViewById<GVTextView>(ViewIds.venueTypeText)


            when {
                // Membership is tested with contains, so the highlight depends on GVTaxonomies
                // equality.
                taxonomies != null && selectedItems.contains(taxonomies) -> {
                    tv.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
                    tv.setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
                }
                else -> {
                    tv.background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
                    tv.setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))
                }
            }

            itemView.setOnClickListener {
                // A row that is being removed or animated has no position, and indexing with
                // NO_POSITION would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is looked up from the current adapter position rather than the value
                // captured at bind time.
                toggleSelection(this@TaxonomyAdapter.taxonomies!![adapterPosition])
                itemSelectedListener?.invoke(taxonomies!!)
                // Every row is rebound so that a row deselected by the single-mode clear also
                // switches back to the normal colours.
                notifyDataSetChanged()
            }

        }

    }

    inner class AddItemViewHolder( itemView:View) : RecyclerView.ViewHolder( itemView){

        fun bind(){

            itemView.setOnClickListener {
                onAddItemClick?.invoke()
            }


        }

    }

    /**
     * Returns the live list, not a copy.
     */
    fun getSelectedList(): List<GVTaxonomies>? = selectedItems

    fun updateList(list: List<GVTaxonomies>) {
    }

}
