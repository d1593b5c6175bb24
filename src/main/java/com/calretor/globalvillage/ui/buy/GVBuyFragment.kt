/*
 * The buy tab is filled from a controller. Once the view model is bound, the tab sends a refresh
 * intent, and renderState maps the loading, error and loaded states onto the progress dialog. On
 * status 1000 it stores the loaded buy items app-wide and shows the park entry summary. Season
 * flags from AppPreferences decide which sections are visible when the view is set up, and the
 * cart count is redrawn from the app-wide cart data on every resume. The combo, points calculator
 * and majlis handlers fetch their data before opening anything, and the majlis stays cached in
 * GVApplication after its first fetch.
 */
package com.calretor.globalvillage.ui.buy

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.basic.GVCommonRequest
import com.calretor.globalvillage.network.response.buy.GVComboResponse
import com.calretor.globalvillage.network.response.buy.GVSelbeVanPointResponse
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.ui.booking.GVBookingActivity
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.ui.cart.GVCartItemFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.search.GVSearchActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The home screen's buy tab: park entry tickets, the wallet and its points calculator, combos,
 * cabana, Ramadan majlis, FIFA, guest services, parking, exclusive packs, the cart, chat,
 * notifications and search (bound by GVBuyFragment_ViewBinding). The passes on sale are loaded
 * when the tab opens; entries the season has switched off stay hidden.
 */
class GVBuyFragment : GVBaseViewModelFragment<BuyIntent, BuyState, GVBuyController>(GVBuyController::class.java) {

    override fun getLayoutResId(): Int = R.layout.fragment_buy

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Each flag is read once per view creation. A flag that changes while the view exists
        // shows only after the view is created again.
        view.findViewById<View>(R.id.chatFab).setVisibleOrGone(AppPreferences.isChatEnabled(activityContext))
        view.findViewById<View>(R.id.cabanaLayout).setVisibleOrGone(AppPreferences.isCabanaEnabled(activityContext))
        view.findViewById<View>(R.id.ramadanMajlisLayout).setVisibleOrGone(AppPreferences.isMajlisEnabled(activityContext))
        view.findViewById<View>(R.id.fifaLayout).setVisibleOrGone(AppPreferences.isFifaEnabled(activityContext))
        view.findViewById<View>(R.id.dorvaLix).setVisibleOrGone(AppPreferences.isDorvaLixEnabled(activityContext))
        view.findViewById<View>(R.id.rlExclusivePacks).setVisibleOrGone(AppPreferences.isExclusivePackEnabled(activityContext))
        view.findViewById<View>(R.id.selbeVanCombo).setVisibleOrGone(AppPreferences.isCarnivalComboEnabled(activityContext))
    }

    override fun onViewModelBound() {
        // Asks for the buy items as soon as the controller is attached, so the park entry section
        // fills on first display.
        sendIntent(BuyIntent.RefreshIntent(false))
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume, so items added on other screens, such as the ticket sheet, show
        // when the user returns to the tab.
        showCartCount()
    }

    override fun renderState(state: BuyState) {
        when (state) {
            is BuyState.LoadingState -> showProgressDialog()
            is BuyState.ErrorState -> dismissProgressDialog()
            is BuyState.BuyItemsState -> {
                dismissProgressDialog()
                // A status other than 1000 only removes the dialog. The stored buy items and the
                // screen stay as they were.
                if (state.response.statusCode == 1000) {
                    GVApplication.setBuyItemsData(state.response.data)
                    showPasses()
                }
            }
        }
    }

    /** The park entry ticket's title and its lowest price. */
    private fun showPasses() {
        // The state can arrive after the view is destroyed; nothing is drawn then.
        val view = view ?: return
        // Only the first park entry ticket type is shown. With none, the whole section is hidden.
        val entry = GVApplication.buyItemsData?.parkEntry?.getOrNull(0)
        view.findViewById<View>(R.id.parkEntry).setVisibleOrGone(entry != null)
        GVUtils.setTextSafely(view.findViewById(R.id.parkEntryTitle), entry?.title)
        // Products without an amount are skipped: amounts 95.0, null and 65.0 give 65.0, shown
        // after the AED string. With no amounts at all the price text is null.
        val from = entry?.products?.mapNotNull { it.amount }?.minOrNull()
        GVUtils.setTextSafely(
            view.findViewById(R.id.parkEntryPrice),
            from?.let { getString(R.string.aed) + " " + GVUtils.toEnglishDigits(it.toString()) }
        )
    }

    /** The count of the cart's items on the cart entry. */
    private fun showCartCount() {
        // Counts quantities, not lines: two items of quantities 2 and 3 show 5. A missing cart or
        // quantity counts as 0.
        val count = GVApplication.getCartData()?.items?.sumOf { it.quantity ?: 0 } ?: 0
        GVUtils.setTextSafely(view?.findViewById(R.id.cartCount), count.toString())
    }

    // ---- the bound views (GVBuyFragment_ViewBinding)

    fun openChat() {
        GVUtils.openChatBot(CHAT_BOT_URL, getString(R.string.chat), activityContext, true)
    }

    /** The park entry ticket's details. */
    fun parkEntry() {
        // Does nothing until the buy items have loaded with at least one park entry.
        val entry = GVApplication.buyItemsData?.parkEntry?.getOrNull(0) ?: return
        GVUtils.openFragmentContainer(701, entry.title, activityContext, Bundle().apply { putSerializable("DATA", entry) })
    }

    /** Straight to choosing the park entry tickets to buy. */
    fun buyTicketParking() {
        val entry = GVApplication.buyItemsData?.parkEntry?.getOrNull(0) ?: return
        GVAddCartItemFragment.newInstance(entry, true).show(childFragmentManager, "GVAddCartItemFragment")
    }

    /** The points calculator of the wallet; its confirm opens the wallet to top up. */
    fun goToSelbeVan() {
        // The sheet opens only once the points list arrives. A failed request just closes the
        // dialog.
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext)
            .getSelbeVanPointCalc(AppPreferences.getLanguageCode(activityContext))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ points ->
                dismissProgressDialog()
                showPointsCalculator(points)
            }, { dismissProgressDialog() })
    }

    private fun showPointsCalculator(points: List<GVSelbeVanPointResponse>) {
        // The list can arrive after the fragment is detached, when childFragmentManager can no
        // longer show a sheet.
        if (!isAdded) return
        val sheet = GVSelbeVanPointFragment()
        sheet.arguments = Bundle().apply { putSerializable("CALC_POINT_ITEMS", ArrayList<GVSelbeVanPointResponse>()) }
        sheet.setPointsList(points)
        // Confirming in the calculator goes on to the attractions screen, with IS_BUY set.
        sheet.setSelectionCallback { attraction() }
        sheet.show(childFragmentManager, "GVSelbeVanPointFragment")
    }

    fun goToGuestService() {
        GVUtils.openFragmentContainer(30, getString(R.string.guest_services), activityContext, null)
    }

    /** The cabana's details; without them loaded, the details screen fetches them. */
    fun goToCabana() {
        startActivity(Intent(activityContext, GVFullScreenActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 83)
            // Passed as it is, even when GVApplication.cabana is still null.
            putExtra("CABANA", GVApplication.cabana)
        })
    }

    /** Straight to the cabana's slot booking. */
    fun cabanaBuyNow() {
        startActivity(Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 78)
            putExtra("FRAGMENT_NAME", getString(R.string.reserve_cabana_))
            putExtra("CABANA_DETAILS", GVApplication.cabana)
            putExtra("IS_FROM_HOME", false)
        })
    }

    fun payParking() {
        GVUtils.openFragmentContainer(13, getString(R.string.pay_parking), activityContext, null)
    }

    fun exclusivePacks() {
        GVUtils.openFragmentContainer(46, getString(R.string.exclusive_packs), activityContext, null)
    }

    fun viewCart() {
        GVCartItemFragment().show(childFragmentManager, "GVCartItemFragment")
    }

    fun attraction() {
        GVUtils.openFragmentContainer(24, getString(R.string.buy_attractions), activityContext, Bundle().apply {
            putBoolean("IS_BUY", true)
        })
    }

    /** The combo offer on sale, with its details and add to cart. */
    fun selbeVanCombo() {
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).getCarnivalCombo(GVCommonRequest())
            .enqueue(object : Callback<GVComboResponse> {
                override fun onResponse(call: Call<GVComboResponse>, response: Response<GVComboResponse>) {
                    dismissProgressDialog()
                    // A missing body, a status other than 1000 or null data ends here quietly,
                    // after the dialog is dismissed.
                    val combo = response.body()?.takeIf { it.statusCode == 1000 }?.data ?: return
                    // No screen is started when the fragment has been detached while the request
                    // ran.
                    if (!isAdded) return
                    startActivity(Intent(activityContext, GVFullScreenActivity::class.java).apply {
                        putExtra("FRAGMENT_ID", 703)
                        putExtra("DATA", combo)
                    })
                }

                override fun onFailure(call: Call<GVComboResponse>, t: Throwable) {
                    dismissProgressDialog()
                }
            })
    }

    fun showNotifications() {
        GVUtils.openFragmentContainer(12, getString(R.string.home_notifications), activityContext, null)
    }

    fun globalSearch() {
        startActivity(Intent(activityContext, GVSearchActivity::class.java).putExtra("SEARCH_TYPE", 0))
    }

    /** The Ramadan majlis' details. */
    fun goToBuyRamadanMajlis() = withMajlis { majlis ->
        startActivity(Intent(activityContext, GVFullScreenActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 62)
            putExtra("RAMADAN_MAJLIS", majlis)
        })
    }

    /** Straight to booking the Ramadan majlis' slots. */
    fun buyRamadanMajlis() = withMajlis { majlis ->
        startActivity(Intent(activityContext, GVBookingActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 63)
            putExtra("FRAGMENT_NAME", getString(R.string.slot_booking))
            putExtra("RAMADAN_MAJLIS", majlis)
        })
    }

    /** Runs [open] with the Ramadan majlis, fetched first when it isn't loaded yet. */
    private fun withMajlis(open: (GVRamadanMajlisResponse.RamadanMajlisData?) -> Unit) {
        // A cached majlis opens at once, with no request.
        GVApplication.ramadanMajlis?.let { return open(it) }
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).majlis
            .enqueue(object : Callback<GVRamadanMajlisResponse?> {
                override fun onResponse(call: Call<GVRamadanMajlisResponse?>, response: Response<GVRamadanMajlisResponse?>) {
                    dismissProgressDialog()
                    val majlis = response.body()?.takeIf { it.statusCode == 1000 }?.data ?: return
                    // Cached even when the fragment is gone, so the next tap skips the fetch.
                    GVApplication.ramadanMajlis = majlis
                    if (isAdded) open(majlis)
                }

                override fun onFailure(call: Call<GVRamadanMajlisResponse?>, t: Throwable) {
                    dismissProgressDialog()
                }
            })
    }

    fun goToFifaDetails() {
        startActivity(Intent(activityContext, GVFullScreenActivity::class.java).putExtra("FRAGMENT_ID", 81))
    }

    companion object {
        private const val CHAT_BOT_URL =
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW&env=p"
    }
}
