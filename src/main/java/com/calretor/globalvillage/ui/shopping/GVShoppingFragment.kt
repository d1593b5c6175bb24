/*
 * Builds a shopping home screen from a view-model. On binding, it asks for shopping data, then
 * gets location permission, checks the device location mode, reads a location through
 * LocationProvider and requests nearby shops for it. Replies arrive in render, which fills the
 * nearby shop list and a popular pavilions list capped at three entries, and opens the pavilion
 * filter once pavilions load. A favourite tap flips the item's flag locally, sends an update
 * action and remembers the item so render can flip it back on a 2000 reply. A provider broadcast
 * receiver and onResume re-run the location-mode check, and getViewById caches view lookups until
 * the view is destroyed.
 */
package com.calretor.globalvillage.ui.shopping

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import location.LocationProvider
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.DiningListAdapter
import com.calretor.globalvillage.adapters.dining.FavouriteCuisineAdapter
import com.calretor.globalvillage.adapters.dining.GVShoppingPlacesAdapter
import com.calretor.globalvillage.adapters.dining.OfferAdapter
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVFilterModel
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse.ShopPavilion
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse.ShoppingData
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setupHorizontalList as applyRecyclerSpacing
import com.calretor.globalvillage.utils.clearItemDecorations as clearRecyclerDecorations
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.showPermanentlyDeniedDialog
import com.calretor.globalvillage.utils.showRationaleDialog
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.send
import com.calretor.globalvillage.utils.show as showView
import app.analytics2.AnalyticsLogger
import dining.DiningItem
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Implements FilterScreen so the container activity's filter icon reaches showFilterDialog();
 * actions and states are the Carnival types, handled by GVMoreController.
 */
class GVShoppingFragment : GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(
    GVMoreController::class.java
), GVContainerActivity.FilterScreen {

    /**
     * Built once in setPavilionPlaces, when rvPopularPlaces has no adapter yet; it is null until
     * popular pavilions first arrive, so every use goes through ?.
     */
    private var popularPavilionAdapter: DiningListAdapter? = null
    /**
     * Replaced by a new instance on each nearby response with status 1000.
     */
    private var nearByAdapter: GVShoppingPlacesAdapter? = null
    private var favouriteCuisinesAdapter: FavouriteCuisineAdapter? = null
    /**
     * Taxonomies whose vid1 is "shopping_category"; it stays null when the application holds no
     * taxonomies, and then the category section is hidden.
     */
    private var shoppingList: List<GVTaxonomies>? = null
    /**
     * The shop or pavilion whose flag was last flipped locally; render's FavoriteUpdated branch
     * reads it and then clears it, so a second tap before the reply replaces the first and only
     * that one can be reverted.
     */
    private var favoriteClickedShopping: ShoppingData? = null
    private var favoriteClickedPavilion: PavalionsItem? = null
    /**
     * Filter chosen in the filter dialog; it is fed back into the dialog and passed as ARG_FILTER
     * to the see-all screen, and is null until a filter is applied.
     */
    private var filterData: GVFilterModel? = null
    /**
     * Last location given to updateLocation; it may be null, and then the nearby request uses
     * fallback coordinates and SHOP_LOCATION is sent as null.
     */
    private var location: Location? = null
    /**
     * Set when the user opens location settings from the prompt; onResume uses it once and resets
     * it.
     */
    private var isLocationSettingClicked: Boolean = false

    private var pageNumber = 1
    /**
     * Maps a view id to its found view; getViewById fills it lazily and onDestroyView clears it,
     * so views from a destroyed hierarchy are not returned.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()


    override fun getLayoutResId(): Int {
        return R.layout.fragment_shopping;
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Sends the shopping data request with the stored language code first, so it does not wait on
     * the permission and location steps started next.
     */
    override fun onViewModelBound() {

        sendIntent(
            CarnivalDetailsAction.LoadShoppingData(
                AppPreferences.getLanguageCode(activityContext)
            )
        )
        fetchShoppingData()

    }

    /**
     * Registered in setupViews; only an intent whose action is PROVIDERS_CHANGED leads to a new
     * location-mode check.
     */
    private val gpsSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("android.location.PROVIDERS_CHANGED" == intent.action) {
                val manager: LocationManager =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (isGpsEnabled || isNetworkEnabled) {
                    checkLocationMode()
                } else {
                    checkLocationMode()
                }
            }
        }
    }

    /**
     * The return from settings is picked up in onResume through isLocationSettingClicked, not in
     * onActivityResult.
     */
    private fun openLocationSettings() {
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1007)
    }

    /**
     * Coordinates go to FetchNearby as strings, for example latitude 25.07 becomes "25.07"; a null
     * location falls back to fixed values, so a nearby request is sent either way.
     */
    private fun updateLocation(location: Location?) {
        this.location = location

        val latitude = this.location?.latitude?.toString() ?: "18.605459";
        val longitude = this.location?.longitude?.toString() ?: "73.752197";

        sendIntent(
            CarnivalDetailsAction.FetchNearby("1", latitude, longitude, "4")
        )
    }

    /**
     * Does nothing when GVApplication has no taxonomies, so the category section keeps its layout
     * visibility.
     */
    private fun loadShoppingCategories() {
        GVApplication.getTaxonomies()?.let { taxonomies ->
            shoppingList =
                taxonomies.filter { it.vid1.equals("shopping_category") }
            setShoppingCategories()
        }
    }

    /**
     * Returns an empty list when no taxonomies are loaded, so the adapter always gets a non-null
     * list.
     */
    private fun getPavilionTypes(): List<GVTaxonomies> {
        return GVApplication.getTaxonomies()?.filter { it.vid1.equals("pavilion_type") } ?: arrayListOf()
    }

    /**
     * The dialog gets the pavilions and the current filter; applying a filter stores it, resets
     * pageNumber and opens the see-all shopping screen with it, and both opening and applying are
     * logged as analytics events.
     */
    private fun showFilterDialog(pavalions: List<PavalionsItem>) {
        val dialog = GVShoppingFilterDialogFragment()
        val bundle = Bundle()
        // The list must be an ArrayList at runtime for this cast to succeed.
        bundle.putSerializable("PAVILIONS", pavalions as ArrayList<PavalionsItem>)
        bundle.putSerializable("ARG_FILTER", filterData)
        dialog.arguments = bundle
        dialog.setFilterCallback { filter ->
            filterData = filter
            pageNumber = 1
            seeAllShoppingList()
            AnalyticsLogger.trackEvent("ShoppingApplyFilter", "SelectedItem", "ShoppingApplyFilter")

        }
        dialog.show(activityContext.supportFragmentManager, "shoppingFilter")
        AnalyticsLogger.trackEvent("ShoppingFilterClick", "SelectedItem", "ShoppingFilterClick")
    }

    private fun openPopularPavilions() {
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 37)
        intent.putExtra("POPULAR_PAVILIONS", true)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.popular_pavilions_n_retailers))
        startActivity(intent)
    }

    /**
     * ARG_FILTER is added only for a non-null model; IS_SHOPPING_SEARCH is the flag that sets this
     * apart from seeAllShoppingList, which uses the same FRAGMENT_ID.
     */
    private fun openShoppingSearch(model: GVFilterModel?) {
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        if (model != null)
            intent.putExtra("ARG_FILTER", model)
        intent.putExtra("FRAGMENT_ID", 59)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.shopping))
        intent.putExtra("IS_SHOPPING_SEARCH", true)
        startActivity(intent)
    }

    /**
     * With permission already held, it goes straight to the mode check; otherwise listeners are
     * removed before send so repeated calls do not each add one and run checkLocationMode several
     * times.
     */
    private fun fetchShoppingData() {
        if (hasLocationPermission()) {
            checkLocationMode()
        } else {
            locationRequest.removeAllListeners()
            locationRequest.send { uiState ->
                when {
                    uiState.anyPermanentlyDenied() -> requireContext().showPermanentlyDeniedDialog(uiState)
                    uiState.anyShouldShowRationale() -> requireContext().showRationaleDialog(uiState, locationRequest)
                    uiState.allGranted() -> checkLocationMode()
                }
            }
        }
    }

    /**
     * Flips the flag locally before the server replies: "0" becomes "1", and any other value, null
     * included, becomes "0"; the request carries the new value and only the tapped row is redrawn.
     */
    private fun toggleFavoriteShopping(shoppingData: ShoppingData, position: Int) {
        favoriteClickedShopping = shoppingData
        shoppingData.favoriteNodeField = if ("0".equals(shoppingData.favoriteNodeField)) "1" else "0"
        val updateReq = GVUpdateFavoriteRequest()
        updateReq.nodeid = shoppingData.nid
        updateReq.isfavorite = shoppingData.favoriteNodeField
        sendIntent(
            CarnivalDetailsAction.UpdateFavorite(updateReq)
        )
        nearByAdapter?.notifyItemChanged(position)
    }


    /**
     * Merges pavilions and then retailers into one ShopPavilion list, mapping a retailer's rtitle
     * to pname and rid to pid; a null shoppingData still opens the dialog with an empty list.
     */
    private fun showShopLocations(shoppingData: ShoppingData?) {
        val fragment = GVCountryFragment();
        val data = arrayListOf<ShopPavilion>()

        shoppingData?.let {
            it.shopPavilions?.forEach { data.add(ShopPavilion().apply {
                this.pname = it.pname
                this.pid = it.pid
                this.pbecoid = it.pbecoid
            }) }
            it.shopRetailers?.forEach {
                data.add(ShopPavilion().apply {
                    this.pname = it.rtitle
                    this.pid = it.rid
                    this.pbecoid = it.pbecoid
                }) }
        }

        val bundle = Bundle()
        bundle.putBoolean("isForLocationList", true)
        bundle.putString("title", activityContext.resources.getString(R.string.location))
        bundle.putSerializable("shoppingData", data
        )
        fragment.arguments = bundle
        fragment.show(activityContext.supportFragmentManager, "GVCountryFragment")
    }

    /**
     * Uses request code 1113 so onActivityResult can copy the favourite flags changed on the
     * detail screen back into the list.
     */
    private fun openPavilionDetail(item: PavalionsItem) {
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 28)
        intent.putExtra("POPULAR_PAVILIONS", true)
        intent.putExtra("DATA", item)
        intent.putExtra("NODE_ID", item.nid)
        startActivityForResult(intent, 1113)
    }

    /**
     * Every handled state except Loading dismisses the progress dialog; states not listed are
     * ignored.
     */
    override fun render(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> {
                showProgressDialog()
            }

            is CarnivalDetailsState.Idle -> {
                dismissProgressDialog()
            }

            is CarnivalDetailsState.NearbyShoppingLoaded -> {
                dismissProgressDialog()
                showNearbyPlaces(state.response)
            }

            is CarnivalDetailsState.FavoriteUpdated -> {
                dismissProgressDialog()
                // 2000: the favourite was not kept, so the flags flipped on the tap go back.
                if (state.response.statusCode != null && 2000 == state.response.statusCode) {
                    // The revert mirrors the tap handler: retailer_list items (case-insensitive)
                    // use favoriteNodeField1 and all others use favoriteNodeField.
                    favoriteClickedShopping?.let {
                        it.favoriteNodeField =
                            if ("0".equals(it.favoriteNodeField)) "1" else "0"
                        nearByAdapter?.notifyDataSetChanged()
                    }
                    favoriteClickedPavilion?.let {
                        if("retailer_list".equals(it.type.toString(), true)) {
                            it.favoriteNodeField1 =
                                if ("0".equals(it.favoriteNodeField1)) "1" else "0"
                        } else {
                            it.favoriteNodeField =
                                if ("0".equals(it.favoriteNodeField)) "1" else "0"
                        }
                        popularPavilionAdapter?.notifyDataSetChanged()
                    }

                }
                // Both are cleared after every FavoriteUpdated, so a later reply cannot revert the
                // same item again.
                favoriteClickedShopping = null
                favoriteClickedPavilion = null
            }

            is CarnivalDetailsState.PopularPavilionsLoaded -> {
                dismissProgressDialog()
                showPopularPavilions(state.pavilions)
            }

            is CarnivalDetailsState.PavilionsLoaded -> {
                dismissProgressDialog()
                // This state answers the RefreshPavilions action from showPavilionFilter; the list
                // is stored application-wide first, and the dialog opens only if the stored value
                // reads back non-null.
                GVApplication.setPopularPavilions(state.pavilions)
                GVApplication.getPopularPavilions()?.let {
                    showFilterDialog(it)
                }

            }

            else -> {

            }
        }
    }

    private fun openDiningDetail(diningItem: DiningItem) {
        val intent =
            Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 27)
        intent.putExtra("NODE_ID", diningItem.nodeId())
        startActivityForResult(intent, 1111)

    }

    private fun setupRecyclerView() {
        getViewById(R.id.vpOffers)?.let {
            (it as? RecyclerView)?.clearRecyclerDecorations()
        }
        getViewById(R.id.vpOffers)?.let {
            (it as? RecyclerView)?.applyRecyclerSpacing(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx),
                GVUtils.getDimenPx(activityContext, R.dimen.margin_medium),
                isArabic = AppPreferences.getLanguageCode(activityContext).equals("ar", true)
            )
        }
        (getViewById(R.id.vpOffers) as? RecyclerView)?.adapter = OfferAdapter(activityContext)
    }

    /**
     * The mode value comes from GVUtils.getLocationMode and decides between fetching a location
     * and showing the enable-location prompt.
     */
    private fun checkLocationMode() {
        handleLocationMode(GVUtils.getLocationMode(activityContext))
    }

    private fun handleLocationMode(mode: Int) {
        when (mode) {
            // Only mode 3 starts a location fetch; every other value shows the prompt.
            3 -> {
                showProgressDialog()
                // The progress dialog is dismissed from the success or failure listener.
                LocationProvider.getInstance(context)
                    .prepare()
                    .fetchLast()
                    .addOnSuccessListener {
                        // Success and failure both call updateLocation, so nearby shops are
                        // requested even when no location is found; a null result on success also
                        // uses the fallback coordinates.
                        updateLocation(it)
                        dismissProgressDialog()
                    }
                    .addOnFailureListener {
                        updateLocation(null)
                        dismissProgressDialog()
                    }
                getViewById(R.id.llLocationsPermission)?.hideView()
            }
            else -> {
                getViewById(R.id.llLocationsPermission)?.showView()
                // The listener is set again on each check; the flag it sets makes onResume
                // re-check the mode after the user returns.
                getViewById(R.id.btnEnableLocationPermission)?.setOnClickListener {
                    openLocationSettings()
                    isLocationSettingClicked = true
                }
                // rootLayout is shown here so the screen is visible even without a location.
                getViewById(R.id.rootLayout)?.showView()
            }
        }
    }

    /**
     * Acts only on RESULT_OK for request 1113 with data; the pavilion is matched by nid in
     * GVApplication.getPavilions(), filled by setPavilionPlaces, and nothing changes if no match
     * is found.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                1113 -> {
                    if (data != null) {
                        val pavalionsItem: PavalionsItem? = data.getSerializableExtra("DATA") as PavalionsItem?
                        val diningPlace: PavalionsItem? = GVApplication.getPavilions()?.find { it -> it.nid == pavalionsItem?.nid }

                        diningPlace?.let {
                            it.favoriteNodeField = pavalionsItem?.favoriteNodeField
                            it.favoriteNodeField1 = pavalionsItem?.favoriteNodeField1
                            popularPavilionAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The receiver registered here is unregistered in onDestroy, and the two calls must stay
     * paired.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        initListeners()
        setupRecyclerViews()
        loadShoppingCategories()
        setupRightIconClick()

        // The filter also admits PROVIDER_CHANGED, but the receiver acts only on the
        // PROVIDERS_CHANGED action.
        activityContext.registerReceiver(gpsSwitchStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).apply {
            addAction("android.intent.action.PROVIDER_CHANGED")
        })


        AnalyticsLogger.trackScreen(activityContext, "Dining");
    }

    private fun initListeners() {

    }

    /**
     * rootLayout is shown for any response, but the list is rebuilt only for status 1000; a null
     * response or another code leaves the previous adapter in place.
     */
    private fun showNearbyPlaces(response: GVShoppingListResponse?) {
        getViewById(R.id.rootLayout)?.showView()
        if (response != null) {
            if (1000 == response.statusCode) {
                // The fourth argument is true when AppPreferences has no user data; the callbacks
                // toggle a favourite and show a shop's locations, and the first does nothing.
                nearByAdapter =
                    GVShoppingPlacesAdapter(activityContext, false, false, AppPreferences.getUserData(activityContext) == null, {
                    }, { shoppingData, i ->
                        toggleFavoriteShopping(shoppingData, i)
                    }, { shoppingData, _ ->
                        showShopLocations(shoppingData)
                    })
                (getViewById(R.id.rvPlacesToVisit) as? RecyclerView)?.adapter = nearByAdapter
                nearByAdapter?.setShoppingList(response.shoppingData)
                getViewById(R.id.llPermissionPlacesVisit)?.showView()

            }
        }
    }

    /**
     * The adapter and spacing are set up only while rvPopularPlaces has no adapter, so decorations
     * are not stacked on later calls.
     */
    private fun setPavilionPlaces(pavalionsItems: List<PavalionsItem>) {
        if ((getViewById(R.id.rvPopularPlaces) as? RecyclerView)?.adapter == null) {
            getViewById(R.id.rvPopularPlaces)?.let {
                (it as? RecyclerView)?.clearRecyclerDecorations()
            }
            getViewById(R.id.rvPopularPlaces)?.let {
                (it as? RecyclerView)?.applyRecyclerSpacing(
                    GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx),
                    GVUtils.getDimenPx(activityContext, R.dimen.margin_medium),
                    isArabic = AppPreferences.getLanguageCode(activityContext).equals("ar", true)
                )
            }
            popularPavilionAdapter = DiningListAdapter(
                activityContext,
                null, false,
                AppPreferences.getUserData(activityContext) == null, {
                    openPavilionDetail(it)
                }, { it, i ->
                    favoriteClickedPavilion = it
                    // The item is remembered before its flag flips so that a 2000 reply can revert
                    // it; the field flipped depends on whether the type is retailer_list.
                    it?.let { it ->
                        if("retailer_list".equals(it.type.toString(), true)){
                            it.favoriteNodeField1 = if ("0".equals(it.favoriteNodeField1 )) "1" else "0"
                            updateFavorite(it.nid, it.favoriteNodeField1)
                        } else {
                            it.favoriteNodeField = if ("0".equals(it.favoriteNodeField)) "1" else "0"
                            updateFavorite(it.nid, it.favoriteNodeField)
                        }

                        popularPavilionAdapter?.notifyItemChanged(i)
                    }

                },
                null, null
            );
            (getViewById(R.id.rvPopularPlaces) as? RecyclerView)?.adapter = popularPavilionAdapter
        }
        // The full list is stored for onActivityResult's lookup, even though at most three entries
        // are shown.
        GVApplication.setPavilions(pavalionsItems)
        popularPavilionAdapter?.setShoppingTaxonomies(true, getPavilionTypes());
        // slice(0..2) keeps indices 0, 1 and 2: five items show three, and two items show both.
        if (pavalionsItems.size > 2) {
            popularPavilionAdapter?.setDiningList(pavalionsItems.slice(0..2))
        } else {
            popularPavilionAdapter?.setDiningList(pavalionsItems)
        }
    }

    /**
     * Also reached from the filter dialog's callback; filterData and location may both be null in
     * the extras.
     */
    @OnClick(R.id.tvSeeAllShoppingPlaces)
    fun seeAllShoppingList() {
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 59)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.shopping))
        intent.putExtra("ARG_FILTER", filterData)
        intent.putExtra("SHOP_LOCATION", location)
        startActivity(intent)
    }

    /**
     * A null or empty list hides the whole section, and setPavilionPlaces runs only for a
     * non-empty one.
     */
    private fun showPopularPavilions(pavalionsItems: List<PavalionsItem>?) {
        if (pavalionsItems.isNullOrEmpty()) {
            getViewById(R.id.llPopularPavilions)?.hideView()
        } else {
            getViewById(R.id.llPopularPavilions)?.showView()
            setPavilionPlaces(pavalionsItems)
        }
    }

    /**
     * The adapter is created once, but the list is pushed to it on each call; picking a category
     * opens the search with a filter holding that category's tid, or an empty string when tid is
     * null.
     */
    private fun setShoppingCategories() {
        if (shoppingList.isNullOrEmpty()) {
            getViewById(R.id.glShopingCategories)?.hideView()
        } else {
            getViewById(R.id.glShopingCategories)?.showView()
            if ((getViewById(R.id.rvShopingCategories) as? RecyclerView)?.adapter == null) {
                favouriteCuisinesAdapter = FavouriteCuisineAdapter(activityContext, false) {
                }
                favouriteCuisinesAdapter?.setOnItemSelectedListener {
                    val model = GVFilterModel()
                    model.shoppingCategories = arrayListOf(it.tid ?: "")
                    openShoppingSearch(model);
                }
                (getViewById(R.id.rvShopingCategories) as? RecyclerView)?.adapter = favouriteCuisinesAdapter
            }
            favouriteCuisinesAdapter?.setCuisineList(shoppingList)
        }
    }

    /**
     * Decorations are cleared before spacing is applied so repeated setup does not add duplicates;
     * isArabic is true when the language code equals "ar", ignoring case.
     */
    private fun setupRecyclerViews() {
        getViewById(R.id.rvPlacesToVisit)?.let { (it as? RecyclerView)?.clearRecyclerDecorations() }
        getViewById(R.id.rvPlacesToVisit)?.let {
            (it as? RecyclerView)?.applyRecyclerSpacing(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx), GVUtils.getDimenPx(activityContext, R.dimen.margin_medium),
                isArabic = AppPreferences.getLanguageCode(activityContext).equals("ar", true)
            )
        }

        getViewById(R.id.rvShopingCategories)?.let { (it as? RecyclerView)?.clearRecyclerDecorations() }
        getViewById(R.id.rvShopingCategories)?.let {
            (it as? RecyclerView)?.applyRecyclerSpacing(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx), GVUtils.getDimenPx(activityContext, R.dimen.margin_medium),
                isArabic = AppPreferences.getLanguageCode(activityContext).equals("ar", true)
            )
        }
    }

    @OnClick(R.id.tvSeeAllPopularPlaces)
    fun onSeeAllPavilion() {
        openPopularPavilions();
    }


    private fun setupRightIconClick() {
        val ivRight = activityContext.findViewById<ImageView>(R.id.ivRight)
        ivRight?.setOnClickListener {
        }
    }

    /** The toolbar's filter icon: the pavilion filter. */
    override fun showFilterDialog() = showPavilionFilter()

    /**
     * Reuses the cached popular pavilions when present; otherwise it sends RefreshPavilions with
     * the current time in milliseconds, and the PavilionsLoaded state then opens the dialog.
     */
    fun showPavilionFilter() {
        GVApplication.getPopularPavilions()?.let {
            showFilterDialog(it)
        } ?: kotlin.run {
            sendIntent(CarnivalDetailsAction.RefreshPavilions(System.currentTimeMillis().toString()))
        }
    }

    /**
     * Only builds and sends the request; callers flip the local flag themselves first.
     */
    fun updateFavorite(nid: String?, isFavorite: String?) {
        val updateReq = GVUpdateFavoriteRequest()
        updateReq.nodeid = nid
        updateReq.isfavorite = isFavorite
        sendIntent(
            CarnivalDetailsAction.UpdateFavorite(updateReq)
        )
    }

    /**
     * The shared list is emptied in place when it is an ArrayList and then set to null, so any
     * other holder of that list also sees it empty and the next filter request fetches again.
     */
    override fun onDestroy() {
        activityContext.unregisterReceiver(gpsSwitchStateReceiver)
        (GVApplication.getPopularPavilions() as? ArrayList<PavalionsItem>)?.clear()
        GVApplication.setPopularPavilions(null)
        super.onDestroy()
    }

    /**
     * After a return from settings, the mode is re-checked only when popular pavilions are cached,
     * while the flag is reset either way; a set isLocationUpdated resends the nearby request with
     * the stored location.
     */
    override fun onResume() {
        super.onResume()
        if (isLocationSettingClicked) {
            if (GVApplication.getPopularPavilions() != null) {
                checkLocationMode()
            }
            isLocationSettingClicked = false

        }
        if (AppConfig.isRefreshNeeded) {
            popularPavilionAdapter?.notifyDataSetChanged()
            AppConfig.isRefreshNeeded = false
        }
        popularPavilionAdapter?.notifyDataSetChanged()

        if (AppConfig.isLocationUpdated) {
            updateLocation(location)
            AppConfig.isLocationUpdated = false
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * A cache miss that finds nothing is not stored, so a later call tries again; it returns null
     * when the fragment has no view.
     */
    override fun getViewById(id: Int): View? {
        // Return from cache if exists
        viewCache[id]?.let { return it }

        // Get from container view and cache it
        return view?.findViewById<View?>(id)?.also { foundView ->
            viewCache[id] = foundView
        }
    }
}
