/*
 * Shows matches grouped by date, one row per group, each hosting a nested FifaTicketAdapter for
 * that date's matches and, on days with more than one match, a full-day ticket section with plus,
 * minus and buy controls. updateMatchList fills both the source list and the displayed list.
 * getFilter narrows the source list by performance text into newly built groups. getItemCount and
 * onBindViewHolder read only the filtered list. Ticket counts are changed directly on the shared
 * GVFifaMatch objects, and every change rebinds all rows through notifyDataSetChanged.
 */
package com.calretor.globalvillage.adapters.fifa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVFifaMatch
import com.calretor.globalvillage.model.GVParentFifaMatch
import com.calretor.globalvillage.network.response.fifa.GVFifaDetailsResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setRecyclerPadding as setPadding
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

/**
 * fullMatchList is the ungrouped list used only to count matches per day; onItemClick is reached
 * only through the nested adapters via matchCallback.
 */
class GVFifaMatchAdapter(
    private val activityContext: Context,
    private val fifaDetailsData: GVFifaDetailsResponse.GVFifaDetailData?,
    private val fullMatchList: List<GVFifaMatch>?,
    val onItemClick: ((match: GVFifaMatch?) -> Unit)? = null,
    val onFullDayItemClick: ((match: GVFifaMatch?) -> Unit)? = null,
) : RecyclerView.Adapter<GVFifaMatchAdapter.MatchViewHolder>(), Filterable {

    /**
     * Unfiltered source that the filter reads; display uses matchListFiltered instead.
     */
    private var matchList: List<GVParentFifaMatch>? = null
    private var search: kotlin.String? = null
    /**
     * Both lists get the same reference, so an earlier filter result is discarded until the filter
     * runs again.
     */
    fun updateMatchList(list: List<GVParentFifaMatch>?) {
        matchList = list
        matchListFiltered = list
        notifyDataSetChanged()
    }

    /**
     * Disabled views are drawn at 30% opacity, enabled ones at full opacity.
     */
    private fun setEnabledWithAlpha(view: View?, isEnabled: Boolean) {
        view?.isEnabled = isEnabled
        if (isEnabled) view?.alpha = 1f else view?.alpha = 0.3f
    }

    /**
     * When true, the full-day section stays hidden even on days with several matches.
     */
    private var hideFullDay = false
    fun setHideFullDay(m: Boolean) {
        hideFullDay = m
        notifyDataSetChanged()
    }

    /**
     * Replaced on every bind, so it holds the adapter of the most recently bound row.
     */
    private var matchListAdapter: FifaTicketAdapter? = null
    /**
     * Handed to each nested adapter; a match with ticketCount 0 or less is ignored, so only
     * matches with selected tickets reach onItemClick.
     */
    private val matchCallback: ((GVFifaMatch?) -> Unit) = { match ->
        if ((match?.ticketCount ?: 0) > 0) {
            onItemClick?.invoke(match)
        }
    }

    inner class MatchViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindMatch(match: GVParentFifaMatch?) {
            // A null group leaves the recycled row's views as they were.
            if (match != null) {
                val date = GVUtils.formatDateString(
                    activityContext,
                    match.date,
                    "dd-MM-yyyy",
                    "dd MMM yyyy"
                )
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(ViewIds.matchDate),
                    activityContext.resources.getString(R.string.on) + " " + date
                )

                // The list is hidden and its padding zeroed while the row is rebuilt, then shown
                // again once the new adapter is attached.
                itemView.findViewById<RecyclerView?>(ViewIds.matchList)?.hide()
                itemView.findViewById<RecyclerView?>(ViewIds.matchList)?.setPadding(0, 0)
                // This loop variable shadows the group; every match writes to the same single
                // full-day section, so the last match in the group decides its visibility, counts
                // and click targets.
                for (match in match.matches.orEmpty()) {
                    val datePerformance = GVUtils.formatMatchDate(match.dateTimeFrom, "dd-MM-yyyy")
                    // Counts matches in fullMatchList whose start formats to the same dd-MM-yyyy
                    // day, compared ignoring case; two matches on one day give 2 and show the
                    // section.
                    val matchCount = fullMatchList?.filter { it ->
                        GVUtils.formatMatchDate(it.dateTimeFrom, "dd-MM-yyyy")
                            .equals(datePerformance, true)
                    }?.size ?: 0
                    // A day with a single match falls to the else branch and hides the section.
                    if (matchCount > 1) {
                        if (hideFullDay) {
                            itemView.findViewById<View>(ViewIds.fullDay).hide()
                        } else {
                            itemView.findViewById<View>(ViewIds.fullDay).show()
                        }
                        val hasAllDayTickets = fullMatchList?.filter {
                            GVUtils.formatMatchDate(it.dateTimeFrom, "dd-MM-yyyy")
                                .equals(datePerformance, true)
                        }
                        hasAllDayTickets?.let { list ->
                            list.filter { data ->
                                (data.quantityFree ?: 0) > 0
                            }
                        }?.size

                        // The price comes from the configuration, not from the matches.
                        GVUtils.setTextSafely(
                            itemView.findViewById<GVTextView>(ViewIds.fullDayPrice),
                            fifaDetailsData?.configurations?.gvFifaFulldayMatchProgramPrice
                        )
                        // Plus is enabled only while the count is below the free quantity; a null
                        // quantityFree counts as 0. With ticketCount 2 and quantityFree 3 it is
                        // enabled; with 3 and 3 it is disabled.
                        val quantityExists: Boolean = match.ticketCount < (match.quantityFree ?: 0)
                        setEnabledWithAlpha(
                            itemView.findViewById<AppCompatImageView>(ViewIds.fullDayPlus),
                            quantityExists
                        )
                        // Minus is enabled only while at least one ticket is selected.
                        setEnabledWithAlpha(
                            itemView.findViewById<AppCompatImageView>(ViewIds.fullDayMinus),
                            match.ticketCount > 0
                        )
                        GVUtils.setTextSafely(
                            itemView.findViewById<GVTextView>(ViewIds.fullDayCount),
                            match.ticketCount.toString()
                        )

                        // Listeners are set again on each bind and capture the current match.
                        itemView.findViewById<AppCompatImageView>(ViewIds.fullDayMinus)
                            .setOnClickListener { decrementTicket(match, this@GVFifaMatchAdapter, it) }
                        itemView.findViewById<AppCompatImageView>(ViewIds.fullDayPlus)
                            .setOnClickListener { incrementTicket(match, this@GVFifaMatchAdapter, it) }
                        itemView.findViewById<GVTextView>(ViewIds.fullDayBuy).setOnClickListener {
                            notifyFullDayClick(
                                this@GVFifaMatchAdapter,
                                match,
                                it
                            )
                        }
                    } else {
                        itemView.findViewById<View>(ViewIds.fullDay).hide()
                    }
                }
                // Set up child RecyclerView (Matches under this date)
                matchListAdapter = FifaTicketAdapter(activityContext, match.matches, fifaDetailsData, matchCallback)
                itemView.findViewById<RecyclerView?>(ViewIds.matchList)?.adapter = matchListAdapter
                itemView.findViewById<RecyclerView?>(ViewIds.matchList)?.show()
            }
        }

        /**
         * Keeps the count from going below zero; the change is made on the shared model and all
         * rows rebind.
         */
        private fun decrementTicket(matchData: GVFifaMatch, fifaMatchAdapter: GVFifaMatchAdapter, view: View) {
            if (matchData.ticketCount > 0) {
                matchData.ticketCount = matchData.ticketCount - 1
                fifaMatchAdapter.notifyDataSetChanged()
            }
        }

        /**
         * No upper limit here; only the plus button's enabled state keeps the count within
         * quantityFree.
         */
        private fun incrementTicket(matchData: GVFifaMatch, fifaMatchAdapter: GVFifaMatchAdapter, view: View) {
            matchData.ticketCount = matchData.ticketCount + 1
            fifaMatchAdapter.notifyDataSetChanged()
        }

        /**
         * Forwards the match to onFullDayItemClick when a callback was given.
         */
        private fun notifyFullDayClick(fifaMatchAdapter: GVFifaMatchAdapter, matchData: GVFifaMatch, view: View) {
            fifaMatchAdapter.onFullDayItemClick?.invoke(matchData)
        }
    }

    /**
     * What getItemCount and onBindViewHolder read; null until updateMatchList or the filter sets
     * it.
     */
    private var matchListFiltered: List<GVParentFifaMatch>? = null

    /**
     * Stores the key and rebinds all rows; filtering itself runs on the text passed to getFilter.
     */
    fun setSearch(searchKey: String) {
        search = searchKey
        notifyDataSetChanged()
    }

    /**
     * Inflates one date-group row per item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val view =
            LayoutInflater.from(activityContext).inflate(R.layout.layout_item_buy_fifa_ticket_date_group, parent, false)
        return MatchViewHolder(view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread, and publishResults later assigns
             * matchListFiltered on the main thread.
             */
            override fun performFiltering(sequence: kotlin.CharSequence?): Filter.FilterResults {
                // The query is lower-cased; a null or empty query returns the unfiltered list
                // unchanged.
                val charString = sequence?.toString()?.lowercase() ?: ""
                val filtered = if (charString.isEmpty()) {
                    matchList

                } else {
                    // New parent objects are built so the source groups keep their full match
                    // lists.
                    val results = ArrayList<GVParentFifaMatch>()
                    matchList?.forEach { match ->
                        val filteredMatches = ArrayList<GVFifaMatch>()

                        match.matches?.forEach { data ->
                            val performance = data.performanceDesc?.lowercase()
                            // Case-insensitive substring match on performanceDesc; a null
                            // description never matches.
                            if (performance?.contains(other = charString) == true) {
                                filteredMatches.add(data)
                            }
                        }
                        // Groups with no matching match are left out entirely.
                        if (filteredMatches.size > 0) {
                            val newParentModel = GVParentFifaMatch()
                            newParentModel.date = match.date
                            newParentModel.matches = filteredMatches
                            // Any query that keeps at least one match sets hideFullDay to true,
                            // and nothing in the filter sets it back.
                            hideFullDay = true
                            results.add(newParentModel)
                        }
                    }
                    results
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(sequence: kotlin.CharSequence?, results: Filter.FilterResults?) {
                val values = results?.values
                // Null results become an empty list, so getItemCount returns 0.
                matchListFiltered = if (values == null) {
                    arrayListOf()
                } else {
                    values as ArrayList<GVParentFifaMatch>
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns 0 while the filtered list is null.
     */
    override fun getItemCount(): Int = matchListFiltered?.size ?: 0

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        // getOrNull gives null for a position out of range, which bindMatch ignores.
        holder.bindMatch(matchListFiltered?.getOrNull(position))
    }
}
