/*
 * Screen listing pavilions vertically and photo points horizontally. Both are loaded once the view
 * model is bound, with taxonomies fetched first if none are cached. Loaded pavilions are also
 * stored in GVApplication, and the type filter from the sheet is applied locally to the kept list,
 * with no new request. A favourite tap flips the item's flag at once and sends an update, and the
 * flip is undone if the response says so. Details screens are opened for a result, and the
 * favourite fields of the item they hand back are copied onto every matching item here.
 */
package com.calretor.globalvillage.ui.dining

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.DiningListAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.ui.search.GVSearchActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setHorizontalLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * The pavilions and the photo points. The filter sheet narrows the pavilions to some pavilion
 * types; a pavilion or photo point opens its details, which hand back its favourite.
 */
class GVPavilionAndPhotoPointFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java),
    GVContainerActivity.FilterScreen {

    private var pavilions: List<PavalionsItem> = emptyList()
    private var photoPoints: List<PavalionsItem> = emptyList()
    /**
     * Empty means no type filter, so every pavilion is shown.
     */
    private var selectedTypes: List<String> = emptyList()
    private var pavilionAdapter: DiningListAdapter? = null
    private var photoPointAdapter: DiningListAdapter? = null
    /**
     * The last item whose favourite was tapped; its flip is undone on a 2000 response.
     */
    private var favoriteItem: PavalionsItem? = null

    override fun getLayoutResId() = R.layout.fragment_pavilion_photo_point

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // With no stored user, the adapters are built in guest mode.
        val guest = AppPreferences.getUserData(activityContext) == null
        // Pavilions and photo points open details with different fragment ids, but both share the
        // favourite handler.
        pavilionAdapter = DiningListAdapter(activityContext, null, false, guest, { openDetails(it, 28) }, { item, position -> toggleFavorite(item, position) })
        photoPointAdapter = DiningListAdapter(activityContext, null, true, guest, { openDetails(it, 39) }, { item, position -> toggleFavorite(item, position) })
        view.findViewById<RecyclerView>(R.id.rvPavilions).apply {
            setDefaultLayoutManager()
            adapter = pavilionAdapter
        }
        view.findViewById<RecyclerView>(R.id.rvPhotoPoints).apply {
            setHorizontalLayoutManager()
            adapter = photoPointAdapter
        }
    }

    override fun onViewModelBound() {
        val lang = AppPreferences.getLanguageCode(activityContext)
        if (GVApplication.getTaxonomies() == null) sendIntent(CarnivalDetailsAction.TaxonomiesList(lang))
        // Both requests carry the current time in milliseconds as a string, and renderState
        // handles each result separately.
        sendIntent(CarnivalDetailsAction.GetPavilions(System.currentTimeMillis().toString()))
        sendIntent(CarnivalDetailsAction.PhotoPoints(System.currentTimeMillis().toString()))
    }

    override fun onResume() {
        super.onResume()
        // Only the location mode is checked here, not the permission, and only the settings prompt
        // depends on it.
        view?.findViewById<View>(R.id.gotoLocationSettings)?.setVisibleOrGone(GVUtils.getLocationMode(activityContext) != 3)
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.PavilionLoaded -> {
                dismissProgressDialog()
                pavilions = state.list.orEmpty()
                // This cached list is also updated when a details screen hands back a favourite.
                GVApplication.setPavilions(pavilions)
                showPavilions()
            }
            is CarnivalDetailsState.PhotoPointLoaded -> {
                dismissProgressDialog()
                photoPoints = state.list.orEmpty()
                // Photo points are shown unfiltered; the type filter applies only to pavilions.
                photoPointAdapter?.setDiningList(state.list)
                view?.findViewById<View>(R.id.llPhotoPoints)?.setVisibleOrGone(!state.list.isNullOrEmpty())
            }
            is CarnivalDetailsState.TaxonomiesLoaded -> {
                dismissProgressDialog()
                GVApplication.setTaxonomies(state.list)
            }
            is CarnivalDetailsState.FavoriteUpdated -> {
                dismissProgressDialog()
                // 2000: the favourite was not kept, so the heart flipped on the tap goes back.
                if (state.response.statusCode == 2000) favoriteItem?.let { flipFavorite(it) }
                // Both adapters are redrawn whatever the status, so a kept flip stays on screen
                // and an undone one is reverted.
                pavilionAdapter?.notifyDataSetChanged()
                photoPointAdapter?.notifyDataSetChanged()
            }
            else -> dismissProgressDialog()
        }
    }

    /** The pavilions of the chosen types, or all of them. */
    private fun showPavilions() {
        // For example, with selectedTypes ["a"], only pavilions whose fieldPavilionType is "a"
        // remain, and a null type never matches a non-empty selection.
        pavilionAdapter?.setDiningList(if (selectedTypes.isEmpty()) pavilions else pavilions.filter { it.fieldPavilionType in selectedTypes })
    }

    private fun flipFavorite(item: PavalionsItem) {
        // Items of type retailer_list, in any letter case, keep their flag in favoriteNodeField1,
        // and all others keep it in favoriteNodeField. "1" becomes "0", and any other value
        // becomes "1".
        if ("retailer_list".equals(item.type, true)) item.favoriteNodeField1 = if (item.favoriteNodeField1 == "1") "0" else "1"
        else item.favoriteNodeField = if (item.favoriteNodeField == "1") "0" else "1"
    }

    private fun toggleFavorite(item: PavalionsItem?, position: Int) {
        item ?: return
        favoriteItem = item
        // The flag is flipped before the request is sent, so the request carries the new value,
        // read back from the same field that flipFavorite changed.
        flipFavorite(item)
        val flag = if ("retailer_list".equals(item.type, true)) item.favoriteNodeField1 else item.favoriteNodeField
        sendIntent(CarnivalDetailsAction.UpdateFavorite(GVUpdateFavoriteRequest(item.nid, flag)))
    }

    private fun openDetails(item: PavalionsItem, fragmentId: Int) {
        // onActivityResult matches request code 1113. The item goes as DATA, and the details
        // screen hands it back with its favourite.
        startActivityForResult(Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", fragmentId)
            putExtra("FRAGMENT_NAME", item.title)
            putExtra("DATA", item)
            putExtra("NODE_ID", item.nid)
        }, 1113)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1113 && resultCode == Activity.RESULT_OK) {
            // A result without a PavalionsItem under DATA changes nothing.
            val returned = data?.getSerializableExtra("DATA") as? PavalionsItem ?: return
            (pavilions + photoPoints + (GVApplication.getPavilions() ?: emptyList())).filter { it.nid == returned.nid }.forEach {
                it.favoriteNodeField = returned.favoriteNodeField
                it.favoriteNodeField1 = returned.favoriteNodeField1
            }
            pavilionAdapter?.notifyDataSetChanged()
            photoPointAdapter?.notifyDataSetChanged()
        }
    }

    /** The container's filter icon: the pavilion types. */
    override fun showFilterDialog() {
        val sheet = GVPavilionFilterDialogFragment()
        // The sheet starts from the current types; its callback replaces them and filters the kept
        // pavilions again locally.
        sheet.arguments = Bundle().apply { putStringArrayList("SELECTED_TYPES", ArrayList(selectedTypes)) }
        sheet.setOnFilterChanged {
            selectedTypes = it
            showPavilions()
        }
        sheet.show(childFragmentManager, "pavilionFilter")
    }

    // ---- the bound views (GVPavilionAndPhotoPointFragment_ViewBinding)

    fun openChat() {
        GVUtils.openWebPage(
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW_ID&env=p",
            getString(R.string.chat), activityContext, null, true
        )
    }

    fun goToSearch() {
        startActivity(Intent(activityContext, GVSearchActivity::class.java).putExtra("SEARCH_TYPE", 3))
    }

    fun gotoLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
