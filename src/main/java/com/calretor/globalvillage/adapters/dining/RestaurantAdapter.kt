/*
 * Shows restaurants as rows of the same pavilion-places layout the carnival list uses, one row per
 * entry of the list last given to setItems. Each bind fills the row from one DiningItem, whose
 * image comes from a single field. It then hands that item to the callback when the row is tapped.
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
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder
import com.calretor.globalvillage.utils.setVisibleOrGone
import dining.DiningItem

/** Restaurants: image, name, where and when; a tap hands the restaurant to [onItemClick]. */
class RestaurantAdapter(
    private val context: Context,
    private val onItemClick: (DiningItem) -> Unit
) : RecyclerView.Adapter<RestaurantAdapter.RestaurantViewHolder>() {

    /**
     * Null until setItems is called; getItemCount then reports 0.
     */
    private var items: List<DiningItem>? = null

    fun setItems(list: List<DiningItem>?) {
        items = list
        // Redraws all rows; the caller's list is kept by reference, so later edits to it show only
        // after the next notify.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RestaurantViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_pavilion_places, parent, false))

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        // Returns without filling the row if no list is set.
        val item = items?.get(position) ?: return
        holder.itemView.apply {
            findViewById<ImageView>(R.id.bannerImage).loadImageWithPlaceholder(context, item.image, R.drawable.empty_route_image)
            findViewById<TextView>(R.id.tv_pavilion_name).text = item.title?.htmlToText()
            findViewById<TextView>(R.id.location).text = item.location?.htmlToText()
            findViewById<TextView>(R.id.tv_pavilion_category).text = item.timing?.htmlToText()
            findViewById<View>(R.id.interestLike).setVisibleOrGone(false)
            // The like and type views belong to the pavilion use of this layout and stay hidden
            // for restaurants.
            findViewById<View>(R.id.pavilionType).setVisibleOrGone(false)
            // Set again on every bind, so a recycled row reports the restaurant it now shows
            // rather than the one it held before.
            setOnClickListener { onItemClick(item) }
        }
    }

    override fun getItemCount() = items?.size ?: 0

    class RestaurantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
