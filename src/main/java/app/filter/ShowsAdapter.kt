/*
 * Shows show cards and, unlike the carousel, notifies the RecyclerView itself whenever the list is
 * set. Each card strips HTML from the title, joins the schedule's parts and loads the image. The
 * heart reflects the show's favourite flag. A card tap goes to the item function, and a heart tap
 * goes to the favourite function along with the row's position.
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
import com.calretor.globalvillage.utils.setVisibleOrGone
import shows.Show

/**
 * A row of show cards: image, title, the next date and venue and, unless [suppressDescription]
 * (a guest), the favourite heart. [onFavoriteClick] gets the show and its position; a null
 * [onFavoriteClick] hides the heart.
 */
class ShowsAdapter(
    private val context: Context,
    private val suppressDescription: Boolean = false,
    private val onItemClick: (Show?) -> Unit,
    private val onFavoriteClick: ((Show?, Int) -> Unit)? = null
) : RecyclerView.Adapter<ShowsAdapter.ShowViewHolder>() {

    private var items: List<Show>? = null

    fun setItems(list: List<Show>?) {
        items = list
        notifyDataSetChanged()
    }

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_show, parent, false))

    override fun onBindViewHolder(holder: ShowViewHolder, position: Int) = holder.bind(items?.get(position))

    override fun getItemCount() = items?.size ?: 0

    inner class ShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(show: Show?) {
            itemView.findViewById<TextView>(R.id.tvShowTitle).text = show?.title?.htmlToText()
            itemView.findViewById<TextView>(R.id.tvShowSchedule).text =
                listOfNotNull(show?.schedule?.date, show?.schedule?.startTime, show?.schedule?.venue).joinToString(" | ")
            itemView.findViewById<ImageView>(R.id.ivShowImage)
                .loadImageWithPlaceholder(context, show?.imageUrl ?: show?.image, R.drawable.empty_route_image)
            val favourite = itemView.findViewById<ImageView>(R.id.ivFavorite)
            // The heart shows only when the caller is not a guest and a favourite function was
            // given.
            favourite.setVisibleOrGone(!suppressDescription && onFavoriteClick != null)
            // Only the string "1" marks a favourite. Any other value, or null, leaves the heart
            // unselected.
            favourite.isSelected = show?.isFavorite == "1"
            // The position is read when the heart is tapped, not when the row is bound. It is
            // NO_POSITION (-1) while the row is being removed.
            favourite.setOnClickListener { onFavoriteClick?.invoke(show, bindingAdapterPosition) }
            itemView.setOnClickListener { onItemClick(show) }
        }
    }
}
