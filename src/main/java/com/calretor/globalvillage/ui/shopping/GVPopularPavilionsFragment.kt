/*
 * Loads the popular pavilions through GVMoreController and keeps each item's favourite flag in
 * step with the backend and with the details screen. Once the view model is bound it asks for the
 * list in the stored language, keeps the reply in pavilions and hands it to the adapter. A heart
 * tap flips the flag locally, sends the update and keeps the item in favoriteItem so that a
 * rejected update can be flipped back. Opening an item starts the container under request code
 * 1113. The item handed back has both favourite fields copied onto the entry with the same nid.
 */
package com.calretor.globalvillage.ui.shopping

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.DiningListAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setDefaultLayoutManager

/**
 * Every popular pavilion and retailer (POPULAR_PAVILIONS); one opens its details, which hand
 * back its favourite.
 */
class GVPopularPavilionsFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    /**
     * onActivityResult searches this list by nid to copy a returned favourite back; it stays empty
     * until the first PopularPavilionLoaded.
     */
    private var pavilions: List<PavalionsItem> = emptyList()
    private var pavilionAdapter: DiningListAdapter? = null
    /**
     * Holds only the item of the last heart tap, so a rejected reply flips back only the most
     * recent one.
     */
    private var favoriteItem: PavalionsItem? = null

    override fun getLayoutResId() = R.layout.fragment_popular_pavilions

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The fourth argument is whether no user data is stored; a row tap goes to openDetails,
        // and a heart tap goes to toggleFavorite with the position ignored.
        pavilionAdapter = DiningListAdapter(activityContext, null, false, AppPreferences.getUserData(activityContext) == null,
            { openDetails(it) }, { item, _ -> toggleFavorite(item) })
        view.findViewById<RecyclerView>(R.id.rvPopularPavilions).apply {
            setDefaultLayoutManager()
            adapter = pavilionAdapter
        }
    }

    override fun onViewModelBound() {
        // Sent once the view model is bound; the reply arrives through renderState.
        sendIntent(CarnivalDetailsAction.PopularPavilions(AppPreferences.getLanguageCode(activityContext)))
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.PopularPavilionLoaded -> {
                dismissProgressDialog()
                // A null list becomes empty, so a later nid lookup finds nothing instead of
                // failing.
                pavilions = state.list.orEmpty()
                pavilionAdapter?.setDiningList(pavilions)
            }
            is CarnivalDetailsState.FavoriteUpdated -> {
                dismissProgressDialog()
                // 2000: the favourite was not kept, so the heart flipped on the tap goes back.
                if (state.response.statusCode == 2000) favoriteItem?.let { flip(it) }
                // Redraws every row, whether or not the flag went back.
                pavilionAdapter?.notifyDataSetChanged()
            }
            else -> dismissProgressDialog()
        }
    }

    private fun flip(item: PavalionsItem) {
        // Items of type "retailer_list" (any case) keep their favourite in favoriteNodeField1 and
        // the others in favoriteNodeField; any value but "1", null included, becomes "1".
        if ("retailer_list".equals(item.type, true)) item.favoriteNodeField1 = if (item.favoriteNodeField1 == "1") "0" else "1"
        else item.favoriteNodeField = if (item.favoriteNodeField == "1") "0" else "1"
    }

    private fun toggleFavorite(item: PavalionsItem?) {
        // A null item from the adapter sends nothing.
        item ?: return
        favoriteItem = item
        flip(item)
        // Reads back the field that flip just wrote, so an item at "0" sends "1".
        val flag = if ("retailer_list".equals(item.type, true)) item.favoriteNodeField1 else item.favoriteNodeField
        sendIntent(CarnivalDetailsAction.UpdateFavorite(GVUpdateFavoriteRequest(item.nid, flag)))
        pavilionAdapter?.notifyDataSetChanged()
    }

    private fun openDetails(item: PavalionsItem) {
        startActivityForResult(Intent(activityContext, GVContainerActivity::class.java).apply {
            // 1113 below must match the request code checked in onActivityResult; DATA carries the
            // whole item and NODE_ID its nid.
            putExtra("FRAGMENT_ID", 28)
            putExtra("FRAGMENT_NAME", item.title)
            putExtra("POPULAR_PAVILIONS", true)
            putExtra("DATA", item)
            putExtra("NODE_ID", item.nid)
        }, 1113)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1113 && resultCode == Activity.RESULT_OK) {
            // No data, or something other than a PavalionsItem under DATA, ends here without a
            // redraw.
            val returned = data?.getSerializableExtra("DATA") as? PavalionsItem ?: return
            // Both fields are copied whatever the type; an nid that is not in the list changes
            // nothing.
            pavilions.find { it.nid == returned.nid }?.let {
                it.favoriteNodeField = returned.favoriteNodeField
                it.favoriteNodeField1 = returned.favoriteNodeField1
            }
            pavilionAdapter?.notifyDataSetChanged()
        }
    }
}
