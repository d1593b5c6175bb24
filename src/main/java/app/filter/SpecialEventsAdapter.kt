/*
 * Shows a fixed list of special events in the banner card layout. Each card has a title stripped
 * of HTML and the event's date range as its subtitle, and a tapped card hands its event to the
 * click function. The list is given at construction, and the adapter has no method that replaces
 * it.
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
import shows.EventItem

/** The season's special events: image, title and dates a card. */
class SpecialEventsAdapter(
    private val context: Context,
    private val items: List<EventItem>?,
    private val onItemClick: (EventItem?) -> Unit
) : RecyclerView.Adapter<SpecialEventsAdapter.EventViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        EventViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_show_banner, parent, false))

    /**
     * A null list gives a count of zero, so binding never reads from it.
     */
    override fun onBindViewHolder(holder: EventViewHolder, position: Int) = holder.bind(items?.get(position))

    override fun getItemCount() = items?.size ?: 0

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(event: EventItem?) {
            itemView.findViewById<TextView>(R.id.tvBannerTitle).text = event?.title?.htmlToText()
            itemView.findViewById<TextView>(R.id.tvBannerSubtitle).text =
                listOfNotNull(event?.startDate, event?.endDate).joinToString(" - ")
            itemView.findViewById<ImageView>(R.id.ivBannerImage)
                .loadImageWithPlaceholder(context, event?.image, R.drawable.empty_route_image)
            itemView.setOnClickListener { onItemClick(event) }
        }
    }
}
