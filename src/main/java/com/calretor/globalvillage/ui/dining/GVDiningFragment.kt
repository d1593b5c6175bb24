/*
 * Dining landing screen with a horizontal row of suggested restaurants and a vertical list of
 * nearby ones. Once the view model is bound, it fetches the suggested list, plus the taxonomies if
 * the application has none cached. The nearby list is requested from onResume only after location
 * access and a last known location are available. Results arrive in renderState and are kept in
 * suggested and nearby. Each list shows at most four entries until its see-all, or for nearby a
 * filter, expands it. The filter sheet's choices become another nearby request that carries the
 * stored location.
 */
package com.calretor.globalvillage.ui.dining

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.RestaurantAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setHorizontalLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone
import dining.DiningItem
import location.LocationProvider

/**
 * The dining landing: suggested restaurants and the restaurants near the user (with location on),
 * each row showing four until its "see all". The filter sheet (the container's filter icon)
 * narrows the restaurants by name, cuisine and sort. A restaurant opens its details.
 */
class GVDiningFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java),
    GVContainerActivity.FilterScreen {

    private var suggested: List<DiningItem> = emptyList()
    private var nearby: List<DiningItem> = emptyList()
    /**
     * Once set to true, these flags stay true for the life of the fragment, so an expanded list
     * never collapses again.
     */
    private var allSuggested = false
    private var allNearby = false
    /**
     * Null until the first location fix. While it is null, onResume keeps trying, and nearby
     * requests carry null coordinates.
     */
    private var location: Location? = null
    private var suggestedAdapter: RestaurantAdapter? = null
    private var nearbyAdapter: RestaurantAdapter? = null

    override fun getLayoutResId() = R.layout.fragment_dining

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        suggestedAdapter = RestaurantAdapter(activityContext) { openRestaurant(it) }
        nearbyAdapter = RestaurantAdapter(activityContext) { openRestaurant(it) }
        view.findViewById<RecyclerView>(R.id.rvSuggested).apply {
            setHorizontalLayoutManager()
            adapter = suggestedAdapter
        }
        view.findViewById<RecyclerView>(R.id.rvNearbyPlaces).apply {
            setDefaultLayoutManager()
            adapter = nearbyAdapter
        }
    }

    override fun onViewModelBound() {
        val lang = AppPreferences.getLanguageCode(activityContext)
        // Taxonomies are stored in GVApplication on TaxonomiesLoaded, where the dining filter
        // sheet reads its cuisines, so they are fetched only when none are cached.
        if (GVApplication.getTaxonomies() == null) sendIntent(CarnivalDetailsAction.TaxonomiesList(lang))
        // The second argument is the current time in milliseconds as a string.
        sendIntent(CarnivalDetailsAction.DiningList(lang, System.currentTimeMillis().toString()))
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so coming back from the location settings screen can hide the
        // settings prompt and trigger the nearby request.
        val locationOn = hasLocationPermission() && GVUtils.getLocationMode(activityContext) == 3
        view?.findViewById<View>(R.id.gotoLocationSettings)?.setVisibleOrGone(!locationOn)
        // Only the first successful fix is used. Once location is set, later resumes do not
        // request again. The first request sorts by distance, with no search text or cuisine.
        if (locationOn && location == null) {
            LocationProvider.getInstance(activityContext).prepare().fetchLast().addOnSuccessListener {
                location = it
                requestNearby(null, emptyList(), "distance")
            }
        }
    }

    private fun requestNearby(search: String?, cuisines: List<String>, sort: String?) {
        sendIntent(
            CarnivalDetailsAction.DiningFilter(
                AppPreferences.getLanguageCode(activityContext),
                location?.latitude?.toString(), location?.longitude?.toString(),
                cuisines.joinToString(",").takeIf { it.isNotEmpty() }, search, sort
            )
        )
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.DiningListLoaded -> {
                dismissProgressDialog()
                suggested = state.list.orEmpty()
                showSuggested()
            }
            is CarnivalDetailsState.DiningFilterLoaded -> {
                dismissProgressDialog()
                nearby = state.list.orEmpty()
                // Each nearby result replaces the previous one in full, including the results of
                // filter requests.
                showNearby()
            }
            is CarnivalDetailsState.TaxonomiesLoaded -> {
                dismissProgressDialog()
                // Only stores the taxonomies for the filter sheet; nothing here is redrawn.
                GVApplication.setTaxonomies(state.list)
            }
            is CarnivalDetailsState.RequestFailed -> {
                dismissProgressDialog()
                showToast(state.message)
            }
            else -> dismissProgressDialog()
        }
    }

    private fun showSuggested() {
        suggestedAdapter?.setItems(if (allSuggested) suggested else suggested.take(4))
        view?.findViewById<View>(R.id.llSuggested)?.setVisibleOrGone(suggested.isNotEmpty())
        // See-all shows only while the row is collapsed and holds more than four items. For
        // example, six suggestions show four plus see-all; after the tap, all six show and see-all
        // is hidden.
        view?.findViewById<View>(R.id.tvSeeAllSuggested)?.setVisibleOrGone(!allSuggested && suggested.size > 4)
    }

    private fun showNearby() {
        nearbyAdapter?.setItems(if (allNearby) nearby else nearby.take(4))
        // Unlike the suggestions, the nearby section appears even for an empty result, where it
        // shows the no-restaurants message.
        view?.findViewById<View>(R.id.llNearbyPlaces)?.setVisibleOrGone(true)
        view?.findViewById<View>(R.id.tvNoRestaurants)?.setVisibleOrGone(nearby.isEmpty())
        view?.findViewById<View>(R.id.tvSeeAllNearbyPlaces)?.setVisibleOrGone(!allNearby && nearby.size > 4)
    }

    private fun openRestaurant(item: DiningItem) {
        startActivity(Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 27)
            putExtra("FRAGMENT_NAME", getString(R.string.dining))
            // Only the node id is passed, not the item itself.
            putExtra("NODE_ID", item.nodeId())
        })
    }

    /** The container's filter icon: name, cuisine and sort. */
    override fun showFilterDialog() {
        val sheet = GVDiningFilterDialogFragment()
        sheet.setOnFilterApplied { search, cuisines, sort ->
            allNearby = true
            requestNearby(search, cuisines, sort)
        }
        sheet.show(childFragmentManager, "diningFilter")
    }

    // ---- the bound views (GVDiningFragment_ViewBinding)

    fun openChat() {
        GVUtils.openWebPage(
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW_ID&env=p",
            getString(R.string.chat), activityContext, null, true
        )
    }

    fun onSeeAllSuggested() {
        allSuggested = true
        showSuggested()
    }

    fun onSeeAllNearbyPlacesClick() {
        allNearby = true
        showNearby()
    }

    fun gotoLocationSettings() {
        // Opens the system location settings; onResume checks the location state again on return.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
