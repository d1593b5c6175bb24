/*
 * Shows at most three Show entries as rows inflated from layout_item_whats_happen_now. setShows
 * swaps the whole list and triggers a full refresh. Each bind reads its Show from that list by
 * adapter position and fills the image, title, subtitle, venue and scheduled time; add-to-route
 * visibility comes from the guest flag. Taps on the row and on the add-to-route icon re-read the
 * Show at tap time and go to the ShowListener set through setListener, and row taps also go to
 * onItemClick.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppRes.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as formatVenue
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.calretor.globalvillage.views.GVTextView
import shows.Show

class WhatsHappenAdapter(
    private val isGuestUser: Boolean = true,
    val onItemClick: ((Show?) -> Unit)? = null
) : RecyclerView.Adapter<WhatsHappenAdapter.ViewHolder>() {

    /**
     * This is null until setShows is called, which makes getItemCount report 0.
     */
    private var shows: List<Show>? = null
    /**
     * Only one listener is held; setListener replaces any earlier one.
     */
    private var listener: ShowListener? = null

    interface ShowListener {
        fun onAddToRouteClick(show: Show?)
        fun onShowClick(show: Show?)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind() {
            // bind takes no item; it reads shows at adapterPosition, so nothing is drawn when
            // shows is null.
            shows?.get(adapterPosition)?.let { show ->
                val ivShow = itemView.findViewById<AppCompatImageView>(ViewIds.ivShow)
                ivShow.loadImage(
                    itemView.context,
                    show.imageUrl,
                    R.drawable.empty_route_image
                )
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.tvShowName), show.title)
                // The subtitle is only a default: when a schedule exists, the time text set below
                // overwrites it.
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.tvShowTime), show.subtitle)

                show.schedule?.let {
                    // Only a schedule with a fieldBecoId changes the icon; otherwise the icon
                    // keeps whatever visibility it already had in this view.
                    if (it.fieldBecoId != null) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute)
                            .setVisibleOrGone(!isGuestUser)
                    }
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(ViewIds.tvLocation),
                        it.venue?.formatVenue()
                    )
                    itemView.findViewById<LinearLayout>(ViewIds.llLocation)
                        .setVisibleOrGone(!it.venue.isNullOrEmpty())

                    // date and startTime are joined with a space to match yyyy-MM-dd HH:mm. For
                    // today, only the second part of the returned pair, formatted as HH:mm, fills
                    // the today_at string.
                    if (it.isToday == true) {
                        // today: show only the start time
                        val pair = GVUtils.splitDateAndTime(
                            itemView.context,
                            it.date + " " + it.startTime,
                            "yyyy-MM-dd HH:mm",
                            "dd MMMM yyyy",
                            "HH:mm"
                        )
                        GVUtils.setTextSafely(
                            itemView.findViewById<GVTextView>(ViewIds.tvShowTime),
                            itemView.context.getString(
                                R.string.today_at,
                                pair.second
                            )
                        )
                    } else {
                        // otherwise generate date
                        GVUtils.setTextSafely(
                            itemView.findViewById<GVTextView>(ViewIds.tvShowTime),
                            GVUtils.formatDateString(
                                itemView.context,
                                it.date + " " + it.startTime,
                                "yyyy-MM-dd HH:mm",
                                "dd MMMM yyyy"
                            ),
                        )
                    }
                } ?: run {
                    // When there is no schedule at all, the add-to-route icon is hidden regardless
                    // of guest status.
                    itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute).hideView()
                }
            }
            itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute).setOnClickListener {
                listener?.onAddToRouteClick(shows?.get(adapterPosition))
            }
            // onShowClick runs before onItemClick, and both receive the same lookup, which is null
            // when shows is null.
            itemView.setOnClickListener {
                listener?.onShowClick(shows?.get(adapterPosition))
                onItemClick?.invoke(shows?.get(adapterPosition))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShows(mData: List<Show>?) {
        this.shows = mData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.layout_item_whats_happen_now,
                    parent,
                    false
                ),
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * The count is capped at three: five shows give 3, two give 2, and a null list gives 0.
     */
    override fun getItemCount(): Int {
        return (shows?.size ?: 0).let {
            if (it >= 3) {
                3
            } else {
                it
            }
        }
    }

    /**
     * Click handlers read listener when they fire, so setting it after rows are bound still takes
     * effect.
     */
    fun setListener(listener: ShowListener) {
        this.listener = listener
    }
}
