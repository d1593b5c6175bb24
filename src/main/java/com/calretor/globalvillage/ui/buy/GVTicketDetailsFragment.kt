package com.calretor.globalvillage.ui.buy

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVTicketData
import com.calretor.globalvillage.utils.GVUtils

/**
 * A park entry ticket type's details (bound by GVTicketDetailsFragment_ViewBinding): its
 * products and prices, buy, the offers, chat. Screen 701, with the ticket type as DATA.
 */
class GVTicketDetailsFragment : GVBaseFragment() {

    private var ticket: GVTicketData? = null

    override fun getLayoutResId(): Int = R.layout.fragment_ticket_details

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        ticket = arguments?.getSerializable("DATA") as? GVTicketData
        GVUtils.setTextSafely(view.findViewById(R.id.tvTicketTitle), ticket?.title)
        GVUtils.setTextSafely(view.findViewById(R.id.tvTicketProducts), ticket?.products?.joinToString("\n") {
            "${it.title ?: ""}  ${getString(R.string.aed)} ${it.amount ?: 0.0}"
        })
    }

    // ---- the bound views (GVTicketDetailsFragment_ViewBinding)

    fun buyTicket() {
        val ticket = ticket ?: return
        GVAddCartItemFragment.newInstance(ticket, true).show(childFragmentManager, "GVAddCartItemFragment")
    }

    fun promotionClick() {
        GVUtils.openFragmentContainer(47, getString(R.string.account_offers_promos), activityContext, null)
    }

    fun openChat() {
        GVUtils.openChatBot(CHAT_BOT_URL, getString(R.string.chat), activityContext, true)
    }

    fun close() = activityContext.finish()

    /** The ticket type carries no pictures of its own: the gallery has none to show. */
    fun openGallery() {}

    private companion object {
        const val CHAT_BOT_URL =
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW&env=p"
    }
}
