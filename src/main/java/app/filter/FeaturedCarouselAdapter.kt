/*
 * Shows featured shows as wide banner cards, each with a title stripped of HTML, a subtitle and an
 * image. A tapped card hands its show to the click function. setItems only stores the list and
 * tells the optional listener; the RecyclerView is redrawn when refresh is called.
 */
package app.filter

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
import shows.Show

/**
 * The featured shows' banner: one wide card a show. [carouselListener] hears when the items
 * change.
 */
class FeaturedCarouselAdapter(
    private val context: Context,
    private val carouselListener: CarouselListener? = null,
    private val onItemClick: (Show?) -> Unit
) : RecyclerView.Adapter<FeaturedCarouselAdapter.BannerViewHolder>() {

    interface CarouselListener {
        fun onDataChanged()
    }

    private var items: List<Show>? = null

    fun setItems(list: List<Show>?) {
        items = list
        // Nothing here notifies the RecyclerView. refresh has to follow before the new list is
        // drawn.
        carouselListener?.onDataChanged()
    }

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_show_banner, parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) = holder.bind(items?.get(position))

    override fun getItemCount() = items?.size ?: 0

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(show: Show?) {
            itemView.findViewById<TextView>(R.id.tvBannerTitle).text = show?.title?.htmlToText()
            itemView.findViewById<TextView>(R.id.tvBannerSubtitle).text = show?.subtitle
            itemView.findViewById<ImageView>(R.id.ivBannerImage)
                .loadImageWithPlaceholder(context, show?.imageUrl ?: show?.image, R.drawable.empty_route_image)
            // Each bind replaces the listener, so a recycled holder reports the show it is bound
            // to now.
            itemView.setOnClickListener { onItemClick(show) }
        }
    }
}
