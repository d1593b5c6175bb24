/*
 * A restaurant's detail screen. It asks for the dining details by NODE_ID, hands them to the
 * shared header, and then shows its own phone, booking and menu rows, each only when the answer
 * has it. The answer is kept in restaurant so the menu, phone and booking taps can read it later.
 */
package com.calretor.globalvillage.ui.dining

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.DiningMenuAdapter
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.response.dining.GVDining
import com.calretor.globalvillage.network.response.pavilions.GVPavilionDetailData
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * A restaurant (NODE_ID): its details, its menu (the pages open in the gallery), a call to its
 * reservation line and its table booking page.
 */
class GVRestaurantDetailsFragment : GVPlaceDetailsFragment() {

    private var restaurant: GVPavilionDetailData? = null

    override fun requestDetails() {
        sendIntent(CarnivalDetailsAction.DiningDetails(GVGetDetailsRequest(nodeId, AppPreferences.getLanguageCode(activityContext))))
    }

    override fun renderDetails(state: CarnivalDetailsState) {
        // Every other state the base passes here is ignored, and a null answer leaves the screen
        // as it was.
        if (state !is CarnivalDetailsState.DiningDetailsLoaded) return
        val data = state.data ?: return
        // Set before showPlace, whose favourite update calls onFavoriteChanged and writes into
        // this copy.
        restaurant = data
        showPlace(data.nid, data.title, data.body, data.fieldLocation, data.fieldTime, data.images, data.fieldBecoName, data.favoriteNodeField)
        // Only a loaded restaurant sets routeItem, so add-to-route does nothing before it arrives.
        routeItem = GVDining(data.nid, data.title, null, data.fieldLocation, data.fieldTime, data.fieldBecoId, data.fieldBecoName)
        val view = view ?: return
        view.findViewById<View>(R.id.emergencyNumber).setVisibleOrGone(!data.phone.isNullOrBlank())
        view.findViewById<View>(R.id.llReserveTable).setVisibleOrGone(!data.reservation.isNullOrBlank())
        view.findViewById<View>(R.id.llMenu).setVisibleOrGone(!data.menu.isNullOrEmpty())
        // Every menu page opens the gallery at page 0, whichever page was tapped.
        view.findViewById<RecyclerView>(R.id.rvMenu).adapter = DiningMenuAdapter(activityContext) { openMenu() }.apply { setItems(data.menu.orEmpty()) }
    }

    private fun openMenu() {
        val pages = restaurant?.menu ?: return
        GVUtils.openFragmentContainer(42, restaurant?.title?.htmlToText(), activityContext, Bundle().apply {
            putStringArrayList("DATA", ArrayList(pages))
            putInt("POSITION", 0)
        })
    }

    override fun onFavoriteChanged(favorite: Boolean) {
        // Keeps the copy in step with the heart: a tap, a 2000 revert and showPlace all pass
        // through here.
        restaurant?.favoriteNodeField = if (favorite) "1" else "0"
    }

    // ---- the bound views (GVRestaurantDetailsFragment_ViewBinding)

    fun callVipReservation() {
        GVUtils.dialPhoneNumber(activityContext, restaurant?.phone)
    }

    fun reserveTableClick() {
        GVUtils.openWebPage(restaurant?.reservation, restaurant?.title?.htmlToText(), activityContext)
    }
}
