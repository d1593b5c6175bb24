/*
 * Shows carnival items as rows of the pavilion-places layout, one row per entry of the list last
 * given to setItems. The owner calls setItems whenever new data arrives. Each bind then reads that
 * list by position and wires the row's tap to the callback, passing the item that row shows.
 */
package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse.CarnivalDetails
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder
import com.calretor.globalvillage.utils.setVisibleOrGone

/** Rides, games or experiences: first image, title, where and when; a tap hands the item on. */
class CarnivalAdapter(
    private val context: Context,
    private val onItemClick: (CarnivalDetails) -> Unit
) : RecyclerView.Adapter<CarnivalAdapter.CarnivalViewHolder>() {

    /**
     * Null until setItems is first called, so getItemCount reports 0 and no row is bound before
     * then.
     */
    private var items: List<CarnivalDetails>? = null

    fun setItems(list: List<CarnivalDetails>?) {
        items = list
        // Redraws every row, since the adapter cannot tell which entries changed; the list is kept
        // as given, not copied.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CarnivalViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_pavilion_places, parent, false))

    override fun onBindViewHolder(holder: CarnivalViewHolder, position: Int) {
        val item = items?.get(position) ?: return
        holder.itemView.apply {
            // images holds several addresses joined by commas, and only the first is shown:
            // "a.jpg,b.jpg" gives "a.jpg"; a null images hands null to the loader along with the
            // placeholder drawable.
            findViewById<ImageView>(R.id.bannerImage).loadImageWithPlaceholder(context, item.images?.split(",")?.firstOrNull(), R.drawable.empty_route_image)
            findViewById<TextView>(R.id.tv_pavilion_name).text = item.title?.htmlToText()
            findViewById<TextView>(R.id.location).text = item.location?.htmlToText()
            findViewById<TextView>(R.id.tv_pavilion_category).text = item.timing?.htmlToText()
            // The shared layout also carries the like and type views used for pavilions; both are
            // hidden for carnival rows.
            findViewById<View>(R.id.interestLike).setVisibleOrGone(false)
            findViewById<View>(R.id.pavilionType).setVisibleOrGone(false)
            setOnClickListener { onItemClick(item) }
        }
    }

    override fun getItemCount() = items?.size ?: 0

    class CarnivalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
