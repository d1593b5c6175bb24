/*
 * Builds a tabbed purchases screen from a chain of loads: inventory first, then a VIP packs
 * request, and then buy items, which come from the application cache when present. If the
 * inventory holds media items, a direct Retrofit call also attaches pack details to them. Each
 * result reaches render as a ProfileState and starts the next step, ending in setupTabs. setupTabs
 * splits the inventory into ticket, wonder pass and booking pages, plus an offers page when packs
 * exist. Fragment fields carry data between these steps, and the arguments read in setupViews
 * decide which tab opens first.
 */
package com.calretor.globalvillage.ui.profile

import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.adapters.ViewPagerFragmentAdapter
import com.calretor.globalvillage.adapters.vippass.GVVIPPacksRequest
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.media.GVPackResponse
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.ui.account.GVMyPacksFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setupTabLayoutWithLabels as setupWithPager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shares GVProfileController's event and state types; requests go out through sendIntent and
 * results come back through render.
 */
class MyPurchasesFragment : GVBaseViewModelFragment<GVProfileEvent, ProfileState, GVProfileController>(GVProfileController::class.java) {

    /**
     * Set only from arguments in setupViews; the tab-selection flags are applied after any
     * deep-link selection, so they take precedence over it.
     */
    private var isFromMajlis: Boolean = false
    private var isSelbeVan: Boolean = false
    /**
     * When true, the next buy-items result only updates the wonder pass page instead of building
     * the pager; applyInventoryFilter resets it to false.
     */
    private var isFromAddCard: Boolean = false
    /**
     * Only ever set to true, either from cached user data or from a loaded profile; it must be
     * known before setupTabs runs, because it hides the offers tab.
     */
    private var isBlocked: Boolean = false

    /**
     * Inventory from the last successful fetch; pack details get attached to these same item
     * objects, so later filters over this list see them.
     */
    private var inventoryList: List<GVInventoryResponse.InventoryData>? = null
    /**
     * A non-empty list adds the fourth, offers tab, unless the user is blocked.
     */
    private var userPackList: List<GVUserPacksResponse.Pack>? = null
    /**
     * Read from the VIP_CARDS argument and passed to the wonder pass page; when present,
     * applyInventoryFilter moves the pager to page 1.
     */
    private var wonderPasses: ArrayList<GVUserPacksResponse.Wonderpasse>? = null
    private var isFromDeepLink: Boolean = false

    override fun onViewModelReady() {
        // Starts the load chain; every later request is sent from a render handler once the
        // previous result arrives.
        sendIntent(GVProfileEvent.FetchInventory)
        checkVipBlocked()
    }

    /**
     * Walks the TabLayout's first child, the strip of tab views, and then each tab view's
     * children, giving every TextView found the bold font loaded from assets; it must run after
     * the tabs exist.
     */
    private fun setTabTypeface(tabLayout: TabLayout) {
        val vg = tabLayout.getChildAt(0) as ViewGroup
        for (j in 0 until vg.childCount) {
            val vgTab = vg.getChildAt(j) as ViewGroup
            for (i in 0 until vgTab.childCount) {
                val tabViewChild = vgTab.getChildAt(i)
                if (tabViewChild is TextView) {
                    val typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/poppins_bold.ttf")
                    tabViewChild.typeface = typeface
                }
            }
        }
    }

    /**
     * Reuses buy items cached on the application if an earlier load stored them; otherwise it
     * fetches them, and handleBuyItemsResponse caches the result and calls back here.
     */
    private fun handleBuyItems() {
        val buyItemsData = GVApplication.getBuyItemsData()
        if (buyItemsData != null) {
            applyInventoryFilter(buyItemsData, inventoryList)
        } else {
            sendIntent(GVProfileEvent.FetchBuyItems)
        }
    }

    /**
     * The buy items data is used only on the add-card path; otherwise the filtering depends solely
     * on the inventory.
     */
    private fun applyInventoryFilter(
        buyItemsData: GVBuyItemsResponse.BuyItemsData,
        inventory: List<GVInventoryResponse.InventoryData>?
    ) {
        dismissProgressDialog()
        if (isFromAddCard) {
            isFromAddCard = false
            updateSelbeVanTab(buyItemsData)
        } else {
            val categoryList: MutableList<GVInventoryResponse.InventoryData> = mutableListOf()
            inventory?.forEach {
                // Items whose productDetails is a list are skipped; a map-like value is
                // round-tripped through Gson so its category can be read as ProductDetails.
                if (it.productDetails !is ArrayList<*>) {
                    val gVInventoryResponse = Gson().fromJson(
                        Gson().toJson(it.productDetails),
                        GVInventoryResponse.ProductDetails::class.java
                    )
                    // Entry items and cabana, fifa or majlis items all go into one list here;
                    // setupTabs later splits them by the same test.
                    if ("entry".equals(gVInventoryResponse.category, ignoreCase = true)) {
                        categoryList.add(it)
                    } else if ("cabana".equals(gVInventoryResponse.category, ignoreCase = true)
                        || "fifa".equals(gVInventoryResponse.category, ignoreCase = true)
                        || "majlis".equals(gVInventoryResponse.category, ignoreCase = true)
                    ) {
                        categoryList.add(it)
                    }
                }
            }

            val mediaInventory: ArrayList<GVInventoryResponse.InventoryData> = ArrayList()
            inventory?.let {
                // Media items are those flagged as a wonder pass or as having a media balance,
                // either flag being 1.
                mediaInventory.addAll(it.filter { it.iswonderpass == 1 || it.medialistbalanceflag == 1 })
            }

            // With no media items, no pack lookup is needed, so the tabs are built straight away.
            if (mediaInventory.isEmpty()) {
                setupTabs(categoryList, mediaInventory)
            } else {
                fetchUserPacks(categoryList, mediaInventory)
            }

            // Runs right after the tabs are built or the pack request is sent, whichever happened
            // above.
            if (wonderPasses != null) {
                val viewPager = view?.findViewById<ViewPager2>(ViewIds.id.myPurchaseViewPager)
                viewPager?.setCurrentItem(1, true)
            }
        }
    }

    private fun fetchUserPacks(
        ticketList: MutableList<GVInventoryResponse.InventoryData>?,
        selbeVanList: ArrayList<GVInventoryResponse.InventoryData>?
    ) {
        // A null or empty list returns without building any tabs; applyInventoryFilter only calls
        // this with a non-empty list.
        if (selbeVanList.isNullOrEmpty()) {
            return
        }

        val buffer = StringBuffer()
        // Only items with a non-blank media code are sent; the others stay in selbeVanList without
        // pack details.
        val removeEmptyList = selbeVanList.filter { !it.actualmediacode.isNullOrBlank() }

        removeEmptyList.forEach {
            // Codes are joined with a trailing comma, so codes A and B give "A,B,"; trim removes
            // only whitespace, so the final comma is kept.
            buffer.append(it.actualmediacode).append(",")
        }

        val formattedString = buffer.toString()
        val request = GVMediaRequest()
        request.actualmediacode = formattedString.trim()

        val services = GVAPIRetrofitClient.createApiServices(activityContext, true)

        // Async call; both callbacks end in handlePackResponse, so the tabs are built whether the
        // lookup succeeds or fails.
        services.getUserPackList(request).enqueue(object : Callback<GVPackResponse?> {

            override fun onResponse(
                call: Call<GVPackResponse?>,
                response: Response<GVPackResponse?>
            ) {
                handlePackResponse(response.body(), selbeVanList, ticketList)
            }

            override fun onFailure(call: Call<GVPackResponse?>, t: Throwable) {
                dismissProgressDialog()
                // A failure is passed on as a null response, which takes the non-1000 branch and
                // builds the tabs without pack details.
                handlePackResponse(null, selbeVanList, ticketList)
            }

        })
    }

    private fun checkVipBlocked() {
        val data = AppPreferences.getUserData(activityContext)
        // Only the exact string "yes" blocks; any other value leaves isBlocked unchanged.
        if (data != null && data.is_vip_blocked.equals("yes")) {
            isBlocked = true
        }
    }

    private fun setupTabs(
        list: List<GVInventoryResponse.InventoryData>?,
        list1: ArrayList<GVInventoryResponse.InventoryData>?
    ) {
        // list holds the filtered category items and list1 the media items; each call builds a
        // fresh adapter, so calling it again replaces every page.
        dismissProgressDialog()
        val ticketList: MutableList<GVInventoryResponse.InventoryData> = mutableListOf()
        val cabanaList: MutableList<GVInventoryResponse.InventoryData> = mutableListOf()

        list?.forEach {
            if (it.productDetails !is ArrayList<*>) {
                val gVInventoryResponse = Gson().fromJson(
                    Gson().toJson(it.productDetails), GVInventoryResponse.ProductDetails::class.java
                )
                if ("entry".equals(gVInventoryResponse.category, ignoreCase = true)) {
                    ticketList.add(it)
                } else if ("cabana".equals(gVInventoryResponse.category, ignoreCase = true)
                    || "fifa".equals(gVInventoryResponse.category, ignoreCase = true)
                    || "majlis".equals(gVInventoryResponse.category, ignoreCase = true)
                ) {
                    cabanaList.add(it)
                }
            }
        }

        // Page order sets the tab indices used below: 0 tickets, 1 wonder pass, 2 bookings, and 3
        // offers when it is added.
        val fList: java.util.ArrayList<Fragment> = java.util.ArrayList()
        val tabs: ArrayList<String> = ArrayList()
        val myTicketsFragment = GVMyTicketsFragment()
        myTicketsFragment.setInventoryList(ticketList)
        fList.add(myTicketsFragment)
        tabs.add(getString(R.string.text_tickets))
        logPurchaseEvent("ticket")

        val mySelbeVanFragment = GVMySelbeVanFragment()
        mySelbeVanFragment.setInventoryList(list1)
        mySelbeVanFragment.setWonderPasses(wonderPasses)
        fList.add(mySelbeVanFragment)
        tabs.add(getString(R.string.text_woder_pass))

        val cabanaBookingFragment = GVMyCabanaBookingFragment()
        cabanaBookingFragment.setInventoryList(cabanaList)
        fList.add(cabanaBookingFragment)
        tabs.add(getString(R.string.bookings))

        // Publishes the packs on the application, where GVMyPacksFragment is given no list
        // directly and so must read them.
        if (userPackList?.isNotEmpty() == true && !isBlocked) {
            GVApplication.setUserPacksList(userPackList)
            val fragmentMyPacks = GVMyPacksFragment()
            fragmentMyPacks.setFromPurchase(true)
            fList.add(fragmentMyPacks)
            tabs.add(getString(R.string.offers))
        }

        // The three fixed pages always put tabs.size at three or four, so the tabs are scrollable
        // and centred.
        if (tabs.size >= 3) {
            val tableLayout = view?.findViewById<TabLayout>(ViewIds.id.myPurchaseTabs)
            tableLayout?.tabMode = TabLayout.MODE_SCROLLABLE
            val tableLayout1 = view?.findViewById<TabLayout>(ViewIds.id.myPurchaseTabs)
            tableLayout1?.tabGravity = TabLayout.GRAVITY_CENTER
        } else {
            val tableLayout = view?.findViewById<TabLayout>(ViewIds.id.myPurchaseTabs)
            tableLayout?.tabMode = TabLayout.MODE_FIXED
        }

        val viewPager = requireView().findViewById<ViewPager2>(ViewIds.id.myPurchaseViewPager)
        // Swiping is off, so pages change only through the tabs.
        viewPager.isUserInputEnabled = false
        // Pages are held by the activity's fragment manager, which is where refreshPacks and
        // updateSelbeVanTab look them up by tag.
        viewPager.adapter = ViewPagerFragmentAdapter(
            activityContext.supportFragmentManager,
            fList, this.lifecycle
        )

        val tableLayout = view?.findViewById<TabLayout>(ViewIds.id.myPurchaseTabs)
        if (tableLayout != null) {
            setupWithPager(
                tableLayout, viewPager, tabs
            )
        }
        // Maps the deep-link value to a tab: 75 selects index 0, 77 selects index 1, and 76
        // selects index 3 only when that tab was added.
        if (isFromDeepLink) {
            val value = arguments?.getInt("IS_FROM_DEEPLINK_PURCHASES")

            if (value == 75) {
                logPurchaseEvent("entry_tickets")
                requireView().findViewById<TabLayout>(ViewIds.id.myPurchaseTabs).getTabAt(0)?.select()
            } else if (value == 77) {
                logPurchaseEvent("selbevan")
                requireView().findViewById<TabLayout>(ViewIds.id.myPurchaseTabs).getTabAt(1)?.select()
            } else if (value == 76) {
                logPurchaseEvent("vip")
                // The packs are the offers tab, the fourth.
                if (userPackList?.isNotEmpty() == true && !isBlocked) {
                    requireView().findViewById<TabLayout>(ViewIds.id.myPurchaseTabs).getTabAt(3)?.select()
                }
            }
        }

        val tableLayout2 = requireView().findViewById<TabLayout>(ViewIds.id.myPurchaseTabs)
        setTabTypeface(tableLayout2)

        // Runs after the deep-link choice, so a majlis or wonder pass flag wins over it.
        if (isFromMajlis) {
            requireView().findViewById<TabLayout>(ViewIds.id.myPurchaseTabs).getTabAt(2)?.select()
        } else if (isSelbeVan) {
            requireView().findViewById<TabLayout>(ViewIds.id.myPurchaseTabs).getTabAt(1)?.select()
        }
    }

    /**
     * Every call sends the same event name, with the category, an optional action and the screen
     * name as parameters.
     */
    fun logPurchaseEvent(eventCategory: String, action: String? = null) {
        val params = Bundle().apply {
            putString("Category", eventCategory)
            if (action != null) {
                putString("Action", action)
            }
            putString("screenName", "MyPurchases")
        }
        AnalyticsHelper.logEvent("my_purchase_screen", params, activityContext)
    }

    override fun render(event: ProfileState) {
        when (event) {
            is ProfileState.Loading -> {
                showProgressDialog()
            }

            is ProfileState.Content -> {
                dismissProgressDialog()
            }

            is ProfileState.InventoryLoaded -> {
                handleInventoryResponse(event.response)
            }

            is ProfileState.BuyItemsLoaded -> {
                dismissProgressDialog()
                handleBuyItemsResponse(event.response)
            }

            is ProfileState.UserPacksLoaded -> {
                dismissProgressDialog()
                handleUserPacksResponse(event.response)
            }

            is ProfileState.PackLoaded -> {
                // The same handler serves this state and the direct Retrofit callback in
                // fetchUserPacks.
                handlePackResponse(event.packResponse, event.selbeVanList, event.ticketList)
            }

            is ProfileState.ProfileLoaded -> {
                val data = event.data.data
                // Called on a nullable receiver, so a null data or flag simply fails the
                // comparison and leaves isBlocked unchanged.
                if (data?.is_vip_blocked.equals("yes")) {
                    isBlocked = true
                }
            }

            is ProfileState.UserPacksRefreshed -> {
                // When the refresh flag is set, the open packs page is updated in place; otherwise
                // the whole chain runs on to buy items and rebuilds the tabs.
                if (AppConfig.isRefresh()) {
                    refreshPacks(event.response)
                } else {
                    handleUserPacksResponse(event.response)
                }
            }

            else ->  {}
        }
    }

    private fun handleInventoryResponse(response: GVInventoryResponse) {
        // On 1000 the inventory is stored and the VIP packs request is sent with the stored user
        // id parsed as an Int, or null when there is no user data.
        if (response.statusCode == 1000) {
            inventoryList = response.data
            val request = GVVIPPacksRequest()
            val data = AppPreferences.getUserData(activityContext)
            val userId = data?.uid?.toInt()
            request.drupalUserId = userId
            sendIntent(GVProfileEvent.FetchVipPacks(request))
        } else {
            showToast(response.message, 2)
        }
    }

    private fun handleBuyItemsResponse(response: GVBuyItemsResponse) {
        if (response.statusCode == 1000) {
            val buyItemsData = response.data
            GVApplication.setBuyItemsData(buyItemsData)
            handleBuyItems()
        }
    }

    /**
     * Matches pack details to inventory items by media code, ignoring case, and stores each match
     * on the item itself; a code matching several packs keeps the last one.
     */
    private fun handlePackResponse(
        response: GVPackResponse?,
        updatedSelbeVanList: MutableList<GVInventoryResponse.InventoryData>?,
        ticketList: MutableList<GVInventoryResponse.InventoryData>?
    ) {

        if (response?.statusCode == 1000) {
            updatedSelbeVanList?.forEach { inventoryData ->
                response.data?.forEach { packDetails ->
                    if (inventoryData.actualmediacode.equals(
                            packDetails.actualmediacode,
                            true
                        )
                    ) {
                        inventoryData.packDetails = packDetails
                    }
                }
            }

        } else {
            dismissProgressDialog()
        }
        // Tabs are built on both success and failure; the cast holds on the path from
        // fetchUserPacks, which passes its ArrayList straight through.
        setupTabs(ticketList, updatedSelbeVanList as ArrayList<GVInventoryResponse.InventoryData>)
    }

    private fun handleUserPacksResponse(response: GVUserPacksResponse) {
        // On any other status the earlier pack list is kept, and the chain still moves on to buy
        // items.
        if (response.statusCode == 1000) {
            userPackList = response.data?.packs
        }

        handleBuyItems()
    }

    /**
     * Opens the container activity on fragment id 21, titled with the VIP packs string, then
     * finishes the current activity so Back does not return here.
     */
    private fun openVipPacks() {
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 21)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.vip_packs))
        startActivity(intent)
        activity?.finish()
    }

    private fun refreshPacks(response: GVUserPacksResponse) {
        if (response.statusCode == 1000) {
            // The flag is cleared only on success, so a failed refresh leaves it set.
            AppConfig.setRefresh(false)
            val currentTabIndex = requireView().findViewById<ViewPager2>(ViewIds.id.myPurchaseViewPager).currentItem
            // ViewPager2's adapter tags each page "f" and its position.
            val packsFragment =
                activityContext.supportFragmentManager.findFragmentByTag("f$currentTabIndex")
            // Refreshes only when the page currently shown is the packs page; otherwise the new
            // packs are not stored at all.
            if (packsFragment is GVMyPacksFragment) {
                val data = response.data
                userPackList = data?.packs
                GVApplication.setUserPacksList(userPackList)
                packsFragment.refreshVipPacks()
            }
        }
    }

    private fun updateSelbeVanTab(buyItemsData: GVBuyItemsResponse.BuyItemsData) {
        val mediaInventory: ArrayList<GVInventoryResponse.InventoryData> = ArrayList()
        inventoryList?.let {
            // Filters the same item objects held in inventoryList, so any pack details attached
            // earlier carry over to the updated page.
            mediaInventory.addAll(it.filter { it.iswonderpass == 1 || it.medialistbalanceflag == 1 })
        }
        val currentTabIndex = requireView().findViewById<ViewPager2>(ViewIds.id.myPurchaseViewPager).currentItem
        val selbeVanFragment =
            activityContext.supportFragmentManager.findFragmentByTag("f$currentTabIndex")
        // As in refreshPacks, the update is skipped unless the current page is the wonder pass
        // page.
        if (selbeVanFragment is GVMySelbeVanFragment) {
            selbeVanFragment.updateInventoryView(mediaInventory)
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppConfig.isRefresh()) {
            AppConfig.setRefresh(true)
        }
        // Logged on every resume, so coming back from another screen counts as a new view.
        AnalyticsLogger.logScreenView(activityContext, "MyPurchases")
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // The argument is cast unchecked to a list of Wonderpasse; a value of another type would
        // throw here.
        arguments?.getSerializable("VIP_CARDS")?.let {
            wonderPasses = it as ArrayList<GVUserPacksResponse.Wonderpasse>
        }
        arguments?.let {
            isFromDeepLink = it.getBoolean("IS_FROM_DEEPLINK")
        }

        arguments?.let {
            isFromMajlis = it.getBoolean("MAJLIS_PURCHASE_TAB")
        }
        arguments?.let {
            // Each flag defaults to false when its argument key is absent.
            isSelbeVan = it.getBoolean("IS_WONDER_PASSS")
        }

        requireView().findViewById<TabLayout>(ViewIds.id.myPurchaseTabs)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                // Positions 0 to 2 each log a category; selecting the offers tab at position 3
                // logs nothing.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = tab?.position
                    if (position == 0) {
                        logPurchaseEvent("ticket")
                    } else if (position == 1) {
                        logPurchaseEvent("selbevan")
                    } else if (position == 2) {
                        logPurchaseEvent("vip")
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
    }

    override fun getLayoutResId(): Int {
        // Layout that must contain the myPurchaseTabs and myPurchaseViewPager views looked up
        // throughout.
        return R.layout.fragment_mypurchases
    }

}
