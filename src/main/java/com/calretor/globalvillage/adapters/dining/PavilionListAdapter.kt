/*
 * Shows shop pavilions in a RecyclerView, one row per pavilion, with each name converted from HTML
 * to plain text. Callers pass data through setPavilions, which replaces the whole list and redraws
 * every row. They can also register a click callback that receives the tapped pavilion.
 */
package com.calretor.globalvillage.adapters.dining

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse.ShopPavilion
import com.calretor.globalvillage.utils.htmlToText as formatName
import com.calretor.globalvillage.views.GVTextView

class PavilionListAdapter(
    val context: Context
):RecyclerView.Adapter<PavilionListAdapter.PavilionViewHolder>() {
    /**
     * Null until setPavilions is first called; getItemCount then reports 0, so no row is bound
     * before data arrives.
     */
    private var pavilions: List<ShopPavilion>? = null
    private var itemClickListener: ((ShopPavilion) -> Unit)? = null
    private var noDataListener : ((Boolean) -> Unit) ? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PavilionViewHolder {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(R.layout.adapter_location_name_list_items, parent, false)
        return PavilionViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPavilions(pavilions: List<ShopPavilion>) {
        this.pavilions = pavilions
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PavilionViewHolder, position: Int) {
        // The !! depends on getItemCount returning 0 while pavilions is null, so this runs only
        // after setPavilions.
        holder.bindPavilion(pavilions!![holder.adapterPosition], holder.adapterPosition)
    }

    fun setItemClickListener(callback: ((ShopPavilion) -> Unit)?) {
        itemClickListener = callback
    }
    fun setNoDataListener(callback: ((Boolean) -> Unit)?) {
        noDataListener = callback
    }
    override fun getItemCount(): Int {
        return pavilions?.size ?: 0
    }

    inner class PavilionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindPavilion(mapsLocationList: ShopPavilion, currentIndex: Int) {
            val tvLocationDescription: GVTextView = itemView.findViewById(ViewIds.tvLocationDescription)
            // A null pname assigns null, which replaces any name the recycled row showed before.
            tvLocationDescription.text = mapsLocationList.pname?.let { formatName(it) }
            // Looked up as nullable; if the layout has no such container, the row gets no click
            // handler.
            val llMapsLocationListItem: LinearLayout? = itemView.findViewById(ViewIds.llMapsLocationListItem)
            llMapsLocationListItem?.setOnClickListener {
                onPavilionClick(this@PavilionListAdapter, mapsLocationList, it)
            }
        }

        private fun onPavilionClick(adapter : PavilionListAdapter,item: ShopPavilion, view: View) {
            // Does nothing while no listener has been set.
            adapter.itemClickListener?.invoke(item)
        }
    }
}
