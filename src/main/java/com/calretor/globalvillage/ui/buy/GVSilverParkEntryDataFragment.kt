package com.calretor.globalvillage.ui.buy

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVTicketData
import com.calretor.globalvillage.utils.GVUtils

/**
 * A park entry ticket type in short (bound by GVSilverParkEntryDataFragment_ViewBinding): its
 * details or straight to buying. Screen 702, with the ticket type as DATA.
 */
class GVSilverParkEntryDataFragment : GVBaseFragment() {

    private var ticket: GVTicketData? = null

    override fun getLayoutResId(): Int = R.layout.fragment_silver_park_entry

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        ticket = arguments?.getSerializable("DATA") as? GVTicketData
        GVUtils.setTextSafely(view.findViewById(R.id.tvTicketTitle), ticket?.title)
    }

    // ---- the bound views (GVSilverParkEntryDataFragment_ViewBinding)

    fun silverParkEntry() {
        val ticket = ticket ?: return
        GVUtils.openFragmentContainer(701, ticket.title, activityContext, Bundle().apply { putSerializable("DATA", ticket) })
    }

    fun buyTicketSilverPark() {
        val ticket = ticket ?: return
        GVAddCartItemFragment.newInstance(ticket, true).show(childFragmentManager, "GVAddCartItemFragment")
    }
}
