/*
 * Shows search results as RecyclerView rows built from list_item_category_result. Callers pass a
 * nullable list to setSearchList, which replaces the whole list and redraws the rows; until then
 * getItemCount reports zero. ResultViewHolder.bind fills one row with title, image, location and a
 * time line, chosen from schedule data or from subtitle or body text. It also sends clicks to the
 * optional onItemClick callback with that row's data. Rows are reused, so bind sets the location
 * holder and time view visible or gone on every call.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.response.search.GVSearchResponse
import com.calretor.globalvillage.utils.htmlToText as Decode
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as gone
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

/**
 * When onItemClick is null, tapping a row does nothing.
 */
class SearchResultAdapter(private val activityContext: Context, private var selectedCategory: GVExploreCategory?,val onItemClick: ((GVSearchResponse.SearchData?) -> Unit)? = null) : RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder>() {
    /**
     * Stays null until setSearchList is called; a null list counts as empty.
     */
    private var searchList: List<GVSearchResponse.SearchData>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_category_result, parent, false)
        return ResultViewHolder(view)
    }

    fun setSearchList(searchList: List<GVSearchResponse.SearchData>?) {
        this.searchList = searchList
        // Rebinds every row without diffing, so any change to the list, however small, redraws
        // everything.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
      // Reads the holder's own adapterPosition rather than the position argument; getOrNull turns
      // an out-of-range value such as -1 into null, and bind then clears the row instead of
      // throwing.
      val safePos=holder.adapterPosition
        val searchData = searchList?.getOrNull(safePos)
        holder.bind(searchData)
    }

    override fun getItemCount(): Int {
        return searchList?.size ?: 0
    }

    inner class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: GVSearchResponse.SearchData?) {
            // The add-route icon is never shown in search results
            itemView.findViewById<AppCompatImageView>(ViewIds.ivAddRoute)?.gone()
            itemView.findViewById<GVTextView>(ViewIds.tvTitle).text =
                data?.title?.Decode()

            val image = itemView.findViewById<AppCompatImageView>(ViewIds.image)
            if (image != null) {
                val fallbackRes = R.drawable.empty_route_image
                loadImage(
                    image,
                    itemView.context,
                    data?.image,
                    fallbackRes
                )
            }

            // A blank fieldLocation hides the location holder here, but the schedule branch below
            // may override that with the venue.
            if (data?.fieldLocation.isNullOrBlank()) {
                itemView.findViewById<LinearLayout>(ViewIds.durationHolder)?.gone()
            } else {
                itemView.findViewById<LinearLayout>(ViewIds.durationHolder)?.show()
                itemView.findViewById<GVTextView>(ViewIds.tvLocation).text =
                    data?.fieldLocation?.Decode()
            }

            // Schedule data wins over the subtitle or body text whenever showSchedule is
            // non-empty; setDisplayScheduleForSearch must run before displaySchedule is read.
            if (!data?.showSchedule.isNullOrEmpty()) {
                GVUtils.setDisplayScheduleForSearch(data)
                data?.displaySchedule?.let { schedule ->
                    if (schedule.venue.isNullOrBlank()) {
                        itemView.findViewById<LinearLayout>(ViewIds.durationHolder).gone()
                    } else {
                        itemView.findViewById<LinearLayout>(ViewIds.durationHolder)?.show()
                        itemView.findViewById<GVTextView>(ViewIds.tvLocation).text =
                            schedule.venue?.Decode()
                    }
                    itemView.findViewById<GVTextView>(ViewIds.time).show()
                    // Both branches join date and startTime with a space, so the result has to
                    // match the yyyy-MM-dd HH:mm pattern; for today only the time part (the pair's
                    // second element) goes into the today_at string.
                    if (schedule.isToday == true) {
                        val timePair = GVUtils.splitDateAndTime(
                            itemView.context,
                            "${schedule.date} ${schedule.startTime}",
                            "yyyy-MM-dd HH:mm",
                            "dd MMMM yyyy",
                            "HH:mm"
                        )

                        GVUtils.setTextSafely(
                            itemView.findViewById(ViewIds.time),
                            itemView.context.getString(R.string.today_at, timePair.second),
                        )
                    } else {
                        // Other days show the full date in dd MMMM yyyy form.
                        GVUtils.setTextSafely(
                            itemView.findViewById(ViewIds.time),
                            GVUtils.formatDateString(
                                itemView.context,
                                "${schedule?.date} ${schedule?.startTime}",
                                "yyyy-MM-dd HH:mm",
                                "dd MMMM yyyy"
                            )
                        )
                    }
                } ?: run {
                    // Without a display schedule, the row shows neither time nor location, even if
                    // fieldLocation set the holder visible above.
                    itemView.findViewById<GVTextView>(ViewIds.time)?.gone()
                    itemView.findViewById<LinearLayout>(ViewIds.durationHolder).gone()
                }
            } else {
                // This branch shows the time view again, since a reused row may have hidden it.
                itemView.findViewById<GVTextView>(ViewIds.time).show()
                val subTitle = data?.fieldShowSubTitle
                // A non-blank subtitle is preferred; otherwise the decoded body text fills the
                // time view.
                if (subTitle.isNullOrBlank()) {
                    itemView.findViewById<GVTextView>(ViewIds.time).text =
                        data?.body?.Decode()
                } else {
                    itemView.findViewById<GVTextView>(ViewIds.time).text =
                        data?.fieldShowSubTitle?.Decode()
                }
                 }

            // The listener is replaced on each bind so that a reused row reports its current data,
            // not the data it held before.
            itemView.setOnClickListener {
                onItemClick?.invoke(data)
            }
        }

    }
}
