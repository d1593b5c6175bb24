/*
 * Binds a list of match ticket rows to a RecyclerView, showing each match's description, start
 * time, program price, availability and a ticket counter. Availability is chosen by comparing
 * quantityFree with a warning limit read from the details configuration. The +/- buttons change
 * ticketCount on the match object itself, then refreshCountButtons re-enables or dims them.
 * Holders are recycled, so bind resets each view it touches and reattaches all listeners every
 * time. The buy button hands the match to onItemClick.
 */
package com.calretor.globalvillage.adapters.fifa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVFifaMatch
import com.calretor.globalvillage.network.response.fifa.GVFifaDetailsResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

/**
 * A null matchList gives an empty list; fifaDetailsData is read again on every bind for the
 * warning limit and program price.
 */
class FifaTicketAdapter(
    private val activityContext: Context,
    private val matchList: List<GVFifaMatch>? = null,
    private val fifaDetailsData: GVFifaDetailsResponse.GVFifaDetailData?,
    val onItemClick: ((GVFifaMatch) -> Unit)? = null
) : RecyclerView.Adapter<FifaTicketAdapter.FifaTicketViewHolder>() {

    /**
     * Disabled views are also dimmed to 0.3 alpha so the +/- icons look inactive; a null view is
     * ignored.
     */
    private fun setViewState(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
        if (enabled) {
            view?.alpha = 1.0f
        } else {
            view?.alpha = 0.3f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FifaTicketViewHolder {
        val view = LayoutInflater.from(activityContext)
            .inflate(R.layout.layout_item_buy_fifa_ticket, parent, false)
        return FifaTicketViewHolder(view)
    }

    /**
     * getOrNull yields null for a position outside the list, and bind then skips the row and
     * leaves its old content in place.
     */
    override fun onBindViewHolder(holder: FifaTicketViewHolder, position: Int) {
        val match = matchList?.getOrNull(position)
        holder.bind(match)
    }

    /**
     * A null list reports zero rows.
     */
    override fun getItemCount(): Int = matchList?.size ?: 0

    inner class FifaTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Read once, when the holder is created, from the layout's own text before any bind
         * changes it. The sold-out branch overwrites this text, so the available branches put this
         * value back when a recycled holder shows a match with tickets.
         */
        private val buyTicketText: CharSequence? =
            itemView.findViewById<GVTextView>(R.id.tvBuyTicket).text

        fun bind(match: GVFifaMatch?) {
            match?.let {
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(
                        R.id.tvPerformanceDesc
                    ), it.performanceDesc
                )

                // With no configuration the limit is "0", so no positive count can reach the
                // low-stock branch.
                val warningLimit = fifaDetailsData?.configurations?.gvFifaWarningLimit ?: "0"
                val gvFifaWarningLimit = warningLimit.toInt()

                // Worked with a limit of 5: quantityFree 3 takes the yellow low-stock branch, 10
                // or null takes the green available branch, and 0 takes the red sold-out branch
                // with a disabled buy button.
                when {
                    it.quantityFree != null && (it.quantityFree ?: 0) > 0 && it.quantityFree!! <= gvFifaWarningLimit -> {
                        itemView.findViewById<GVTextView>(R.id.tvAvailability)
                            .setTextColor(
                                GVUtils.getCompatColor(
                                    activityContext,
                                    R.color.textColorYellow
                                )
                            )
                        GVUtils.setTextSafely(
                            itemView.findViewById<GVTextView>(
                                R.id.tvAvailability
                            ),
                            activityContext.resources.getString(R.string.only_ticket_availbale)
                        )

                        // The count is left as it is, so a count changed with +/- (or with the
                        // whole day's counter, which shares it) is kept when the row is rebound.
                        val pv = itemView.findViewById<GVTextView>(R.id.tvBuyTicket)
                        pv.isEnabled = true
                        pv.text = buyTicketText
                        pv.background =
                            GVUtils.getCompatDrawable(activityContext, R.drawable.orange_button_solid_radius)
                    }

                    // Catches a null quantityFree and any count above the warning limit.
                    !(it.quantityFree != null && it.quantityFree == 0) -> { // Handle available

                        itemView.findViewById<GVTextView>(R.id.tvAvailability)
                            .setTextColor(GVUtils.getCompatColor(activityContext, R.color.green))
                        GVUtils.setTextSafely(
                            itemView.findViewById<GVTextView>(
                                R.id.tvAvailability
                            ), activityContext.resources.getString(R.string.available)
                        )

                        val pv = itemView.findViewById<GVTextView>(R.id.tvBuyTicket)
                        pv.isEnabled = true
                        pv.text = buyTicketText
                        pv.background =
                            GVUtils.getCompatDrawable(activityContext, R.drawable.orange_button_solid_radius)
                    }


                    else -> { // Handle unavailable
                        // Reached only when quantityFree is exactly 0.
                        itemView.findViewById<GVTextView>(R.id.tvAvailability)
                            .setTextColor(GVUtils.getCompatColor(activityContext, R.color.red))
                        GVUtils.setTextSafely(
                            itemView.findViewById<GVTextView>(
                                R.id.tvAvailability
                            ), activityContext.resources.getString(R.string.no_ticket_left)
                        )

                        GVUtils.setTextSafely(
                            itemView.findViewById<GVTextView>(
                                R.id.tvBuyTicket
                            ), activityContext.resources.getString(R.string.sold_out)
                        )

                        // The button stays disabled, grey and labelled sold out until a later bind
                        // restores it.
                        val pv = itemView.findViewById<GVTextView>(R.id.tvBuyTicket)
                        pv.isEnabled = false
                        pv.background =
                            GVUtils.getCompatDrawable(activityContext, R.drawable.button_gray_out)
                    }

                }
                // ticketCount lives on the match rather than in the holder, so a count chosen
                // earlier comes back after the row scrolls away and is rebound.
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(
                        R.id.tvTicketCount
                    ), it.ticketCount.toString()
                )
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(
                        R.id.tvMatchTime
                    ), GVUtils.formatMatchDateSafe(it.dateTimeFrom, "hh:mm a")
                )

                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(R.id.tvProgramPrice),
                    fifaDetailsData?.configurations?.gvFifaSingleMatchProgramPrice
                )


                // Enable the plus/minus buttons depending on the current count and availability.
                // Decrement stays enabled only while the count is above zero. Increment is enabled
                // only below quantityFree, so a null quantityFree (treated as 0) keeps it
                // disabled.
                refreshCountButtons(it)


                // Listeners are replaced on each bind, so a recycled holder acts on the match it
                // now shows and not on the one it showed before.
                itemView.findViewById<AppCompatImageView>(
                    R.id.ivDecrement
                ).setOnClickListener { view -> decrementTicket(match, view) }
                itemView.findViewById<AppCompatImageView>(
                    R.id.ivIncrement
                ).setOnClickListener { view -> incrementTicket(match, view) }
                itemView.findViewById<GVTextView>(R.id.tvBuyTicket)
                    ?.setOnClickListener { handleItemClick(match) }
            }
        }

        /**
         * The count text and the +/- enabled states are refreshed; the count stays at or below
         * quantityFree.
         */
        private fun incrementTicket(match: GVFifaMatch, view: View) {
            // With quantityFree 3 and a count of 2 the count becomes 3, and the refresh below then
            // disables increment. A null quantityFree counts as 0, so nothing is added.
            if (match.ticketCount < (match.quantityFree ?: 0)) {
                match.ticketCount++
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(
                        R.id.tvTicketCount
                    ), match.ticketCount.toString()
                )
            }
            refreshCountButtons(match)
        }

        /**
         * Shared by bind and both click handlers, so the enabled states always follow the model's
         * current count.
         */
        private fun refreshCountButtons(match: GVFifaMatch) {
            setViewState(
                itemView.findViewById<AppCompatImageView>(R.id.ivIncrement),
                match.ticketCount < (match.quantityFree ?: 0)
            )
            setViewState(
                itemView.findViewById<AppCompatImageView>(R.id.ivDecrement),
                match.ticketCount > 0
            )
        }

        /**
         * Stops at zero, so the count never goes negative; decrement is then disabled by the
         * refresh.
         */
        private fun decrementTicket(match: GVFifaMatch, view: View) {
            if (match.ticketCount > 0) {
                match.ticketCount--
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(
                        R.id.tvTicketCount
                    ), match.ticketCount.toString()
                )

            }
            refreshCountButtons(match)
        }

        /**
         * With no callback the tap does nothing.
         */
        private fun handleItemClick(match: GVFifaMatch) {
            onItemClick?.invoke(match)
        }
    }
}
