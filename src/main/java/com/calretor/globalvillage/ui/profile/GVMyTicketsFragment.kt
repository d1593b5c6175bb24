package com.calretor.globalvillage.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selbevan.TicketsAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.clearItemDecorations
import com.calretor.globalvillage.utils.setRecyclerPadding as setRecyclerViewPadding
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.calretor.globalvillage.views.GVTextView
import com.calretor.globalvillage.views.QrCodeBottomSheet

/**
 * My purchases' tickets tab: one card per entry ticket with its QR code (a tap shows it large).
 * The list is handed in by My purchases before the tab is shown.
 */
open class GVMyTicketsFragment : GVBaseFragment() {

    private var inventoryList: MutableList<GVInventoryResponse.InventoryData>? = null

    /** The bookings tab shows cabana, majlis and match bookings in the same cards. */
    protected open val isCabana = false

    override fun getLayoutResId(): Int = R.layout.fragment_my_tickets

    fun setInventoryList(list: MutableList<GVInventoryResponse.InventoryData>?) {
        inventoryList = list
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        GVUtils.setTextSafely(view.findViewById<GVTextView>(R.id.serviceTeamNumber), SERVICE_TEAM_NUMBER)
        view.findViewById<View>(R.id.tvNoTickets)?.setVisibleOrGone(inventoryList.isNullOrEmpty())
    }

    /**
     * Both lookups are null-safe, so calling this before the view exists, or without a
     * ticketsList, does nothing.
     */
    private fun setupRecyclerView() {
        // removing item decoration
        view?.findViewById<RecyclerView?>(ViewIds.ticketsList)?.clearItemDecorations()

        // setting the recyclerview padding based on the language
        view?.findViewById<RecyclerView>(ViewIds.ticketsList)?.let {
            // The flag is true only for language code "ar", matched ignoring case ("AR" too); any
            // other code passes false.
            it.setRecyclerViewPadding(
                GVUtils.getDimenPx(
                    getActivityContext(),
                    R.dimen.margin_medium
                ),
                0,
                AppPreferences.instance.getLanguageCode(getActivityContext()).equals("ar", ignoreCase = true)
            )
            // The cards sit side by side, each a little narrower than the screen.
            it.layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = TicketsAdapter(activityContext, object : TicketsAdapter.QrCodeClickListener {
                override fun onQrCodeClicked(qrcodeColor: String, itemView: GVInventoryResponse.InventoryData?) =
                    showQrCode(itemView)
            }, inventoryList, isCabana).apply {
                setCallPhoneListener { serviceTeamCallClick() }
                setGuestServiceTeamListener { serviceTeamMailClick() }
            }
        }
    }

    private fun showQrCode(ticket: GVInventoryResponse.InventoryData?) {
        val code = ticket?.actualmediacode ?: ticket?.mediacodes?.split(",")?.firstOrNull()
        if (code.isNullOrEmpty()) return
        val sheet = QrCodeBottomSheet()
        sheet.arguments = Bundle().apply { putString("BARCODE", code) }
        sheet.show(activityContext.supportFragmentManager, "GVQrCodeFragment")
    }

    fun serviceTeamCallClick() = GVUtils.dialPhoneNumber(activityContext, SERVICE_TEAM_NUMBER)

    fun serviceTeamMailClick() = GVUtils.sendEmail(activityContext, SERVICE_TEAM_MAIL)

    companion object {
        const val SERVICE_TEAM_NUMBER = "04-5550123"
        const val SERVICE_TEAM_MAIL = "info@mail.example"
    }
}
