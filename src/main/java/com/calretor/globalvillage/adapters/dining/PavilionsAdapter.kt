/*
 * Displays pavilion entries in a RecyclerView, inflating each row from one layout and filling it
 * in bind from the item at that row's position. Data comes in through the constructor or
 * updateItems, and each update redraws every row through notifyDataSetChanged. A tap on a row is
 * passed to the optional onItemClick callback along with the item and its position.
 */
package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.calretor.globalvillage.views.GVTextView

class PavilionsAdapter(
    private val context: Context,
    var items: List<GVPavalionsItemsResponse.PavalionsItem>? = null,
    val onItemClick: ((GVPavalionsItemsResponse.PavalionsItem, Int) -> Unit)? = null,
    val onGetDirection: ((GVPavalionsItemsResponse.PavalionsItem, Int) -> Unit)? = null
) : RecyclerView.Adapter<PavilionsAdapter.PavilionViewHolder>() {

    var locationEnabled: Boolean = false

    /**
     * Replaces the list reference and redraws all rows, so no per-item change animation runs.
     */
    fun updateItems(data: List<GVPavalionsItemsResponse.PavalionsItem>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * Stores the flag and triggers a rebind of every visible row.
     */
    fun updateLocationEnabled(isEnabled: Boolean) {
        locationEnabled = isEnabled
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PavilionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_country_pavilion, parent, false)
        return PavilionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PavilionViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A null list counts as empty, so no rows exist until data is supplied.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    inner class PavilionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // bind only runs for positions below getItemCount, which is zero while items is null.
            val item = items?.get(position)

            itemView.findViewById<GVTextView>(ViewIds.tvTitle).text = item?.title?.htmlToText()

            itemView.findViewById<GVTextView>(ViewIds.tvTitle).setTextColor(
                GVUtils.getCompatColor(itemView.context, R.color.text_dark_gray)
            )

            // A null or empty location makes the whole location row gone, so it takes no space.
            itemView.findViewById<LinearLayout>(ViewIds.layoutLocation)?.setVisibleOrGone(!item?.fieldLocation.isNullOrEmpty())
            itemView.findViewById<GVTextView>(ViewIds.tvDetail)?.hide()
            itemView.findViewById<GVTextView>(ViewIds.tvLocation)?.text = item?.fieldLocation?.htmlToText()

            // First image of the comma-separated image list
            val imageUrl:String? = item?.fieldPavilionMultipleImages?.split(",")?.getOrNull(0)

            itemView.findViewById<AppCompatImageView>(ViewIds.ivPavilion)?.loadImageWithPlaceholder(itemView.context,
                imageUrl, null)

            // The listener is set again on each bind so that the captured item and position match
            // the row's current content.
            itemView.setOnClickListener { handleItemClick(this@PavilionsAdapter, item, position, it) }

            itemView.findViewById<GVTextView>(ViewIds.tvDetail)?.setOnClickListener { onDetailClick(it) }
            itemView.findViewById<LinearLayout>(ViewIds.layoutLocation)?.setOnClickListener { onLocationClick(it) }
        }

        private fun handleItemClick(
            adapter: PavilionsAdapter,
            item: GVPavalionsItemsResponse.PavalionsItem?,
            position: Int, view: View
        ) {
            // If no callback was supplied, the tap does nothing.
            adapter.onItemClick?.invoke(item!!, position)
        }

        private fun onLocationClick(view: View?) {
        }

        private fun onDetailClick(view: View?) {
        }
    }
}
