package app.park.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.request.raffle.GVRaffleGuestRequest
import com.calretor.globalvillage.utils.GVUtils

/**
 * Adapter for the list of tickets added for the raffle
 *
 * */

class RaffleGuestAdapter(
    val activityContext: Context,
    private val emptyListener: (() -> Unit)? = null,
) : RecyclerView.Adapter<RaffleGuestAdapter.RaffleGuestViewHolder>() {

    /**
     * Holds the list of added tickets
     * */
    private var selectedTickets: ArrayList<GVRaffleGuestRequest.MediaId?>? = null

    /**
     * The list is kept by reference, not copied, so removals made here also change the caller's
     * list.
     */
    fun setSelectedTickets(selectedTicketList: ArrayList<GVRaffleGuestRequest.MediaId?>?) {
        selectedTickets = selectedTicketList
        notifyDataSetChanged()
    }

    /** Callback for the Remove click event */
    private val onRemoveClick = { view: View ->
        selectedTickets?.remove(view.tag as? GVRaffleGuestRequest.MediaId)
        notifyDataSetChanged()

        if (selectedTickets.isNullOrEmpty()) {
            // Fires only after a removal leaves the list null or empty. Passing an empty list to
            // setSelectedTickets never triggers it.
            emptyListener?.invoke()
        }

    }

    /**
     *  The #onCreateViewHolder method returns the instance of our RaffleGuestViewHolder class.
     *  Inside this method, we inflate the list item layout from its XML layout file.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RaffleGuestViewHolder {
        return RaffleGuestViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_added_ticket, parent, false))
    }

    /** The #onBindViewHolder method is used to bind the data from our model to each item. */
    override fun onBindViewHolder(holder: RaffleGuestViewHolder, position: Int) {

        // getOrNull gives null for a position past the end, which leaves the ticket number text
        // unset.
        val ticket = selectedTickets?.getOrNull(position)
        // The row's ticket is stored on the remove button so the one shared callback knows which
        // item to drop. remove() uses equality, so the first equal entry goes.
        holder.itemView.findViewById<AppCompatImageView>(ViewIds.removeTicketButton).tag = ticket
        GVUtils.setTextSafely(
            holder.itemView.findViewById<AppCompatTextView>(ViewIds.ticketNumberText),
            ticket?.ticketNumber
        )

        holder.itemView.findViewById<AppCompatImageView>(ViewIds.removeTicketButton)
            ?.setOnClickListener(onRemoveClick)

    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = selectedTickets?.size ?: 0

    /** ViewHolder class RaffleGuestViewHolder */
    inner class RaffleGuestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
