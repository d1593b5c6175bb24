/*
 * Shows an attraction screen with five entry tiles, a buy card and an off-season dialog. When the
 * off-season preference is on, binding the view model sends an Offseason action, and the Loaded
 * state that comes back in renderState fills the dialog fields. The buy button checks conditions
 * in turn: off-season, a server buy message, the new-attraction flag, a cached van, and finally a
 * network load. Every tile and detail screen is opened through GVContainerActivity, and the extras
 * in the Intent tell it which screen to host.
 */
package com.calretor.globalvillage.ui.replayesbelivie

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVSelbeVan
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setRecyclerPadding as applyPaddingForLocale
import com.calretor.globalvillage.utils.htmlToText as formatHtml
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setMarginStartEnd
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.CoronaInfoBottomSheet
import com.calretor.globalvillage.views.GVTextView

import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import app.selbevan.NotificationListAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes the controller class to the base fragment, which uses it to bind the view model behind
 * sendIntent and renderState.
 */
class GVMyRipleysBelieveFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(
        GVMoreController::class.java
    ) {

    /**
     * Stays null until a Loaded state carries off-season data, and showOffSeasonDialog then falls
     * back to string resources.
     */
    private var offSeasonDialogMessage: String? = null
    private var offSeasonDialogButtonText: String? = null
    /**
     * Starts as false rather than null, and takes whatever the response's status holds.
     */
    private var offSeasonDialogStatus: Boolean? = false

    /**
     * The off-season request is sent only while the preference is on, so outside off-season the
     * dialog fields keep their null defaults.
     */
    override fun onViewModelBound() {
        if (AppPreferences.isOffSeasonEnabled(activityContext)) {
            sendIntent(CarnivalDetailsAction.Offseason)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_replays_belive_it_or_not

    /**
     * The buy button is wired by hand, and the ?. call means a layout without btnBuySelbeVan
     * simply gets no listener.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        view.findViewById<View>(R.id.btnBuySelbeVan)?.setOnClickListener {
            onBuySelbeVanClick(it)
        }

        AnalyticsHelper.trackScreen(activityContext, "RipleysOrBelieve")

        val appState = GVApplication
        val homeData = appState.getHomeData()

        // Comparing with true treats missing home data the same as a disabled card, so the card is
        // hidden in both cases.
        if (homeData?.buyCardEnabled == true) {
            view.findViewById<CardView>(R.id.cvBottom)?.showView()
            GVUtils.setTextSafely(view.findViewById<GVTextView>(R.id.tvBuyTitle), homeData.title)
            GVUtils.setTextSafely(view.findViewById<GVTextView>(R.id.tvSubTitle), homeData.subtitle)
        } else {
            view.findViewById<CardView>(R.id.cvBottom)?.hideView()
        }
    }

    /**
     * The tile handlers differ only in their FRAGMENT_ID and DATA extras, and all of them pass the
     * same title string.
     */
    @OnClick(R.id.llMuseum)
    fun showMuseumAttraction() {
        val LaunchIntent = Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 32)
            putExtra("FRAGMENT_NAME", getString(R.string.ripley_s_believe_it_or_not))
            putExtra("DATA", 1)
        }
        startActivity(LaunchIntent)
    }

    @OnClick(R.id.llTheatre)
    fun showTheatre() {
        val LaunchIntent = Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 32)
            putExtra("FRAGMENT_NAME", getString(R.string.ripley_s_believe_it_or_not))
            putExtra("DATA", 3)
        }
        startActivity(LaunchIntent)
    }

    @OnClick(R.id.llMirrorMaze)
    fun showMirrormaze() {
        val LaunchIntent = Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 32)
            putExtra("FRAGMENT_NAME", getString(R.string.ripley_s_believe_it_or_not))
            putExtra("DATA", 2)
        }
        startActivity(LaunchIntent)
    }

    @OnClick(R.id.llPowerUp)
    fun showPowerUp() {
        val LaunchIntent = Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 32)
            putExtra("FRAGMENT_NAME", getString(R.string.ripley_s_believe_it_or_not))
            putExtra("DATA", 4)
        }
        startActivity(LaunchIntent)
    }

    /**
     * This is the only tile that sends FRAGMENT_ID 33, where the other four send 32.
     */
    @OnClick(R.id.llRetail)
    fun showRetails() {
        val LaunchIntent = Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 33)
            putExtra("FRAGMENT_NAME", getString(R.string.ripley_s_believe_it_or_not))
            putExtra("DATA", 2)
        }
        startActivity(LaunchIntent)
    }

    /**
     * The list scrolls back to the top on every resume, and only if rvContent is in the current
     * view.
     */
    override fun onResume() {
        super.onResume()
        view?.findViewById<RecyclerView>(R.id.rvContent)?.let {
            it.scrollToPosition(0)
        }
    }

    /**
     * The order matters: off-season wins first, then a non-blank buy message shows a toast and
     * stops. A message of only spaces counts as blank, so it falls through to the new-attraction
     * check, which opens the detail with no data. After that, a cached van is used, or the items
     * are loaded from the network.
     */
    private fun onBuySelbeVanClick(view: View?) {
        sendAnalyticsEvent("selbevan_card", "buy_selbevan")

        if (!AppPreferences.isOffSeasonEnabled(activityContext)) {
            val appState = GVApplication
            val message = appState.getHomeData()?.buyMessage
            if (!message.isNullOrBlank()) {
                showToast(message)
            } else if (AppPreferences.isAttractionNew(activityContext)) {
                openSelbeVanDetail()
            } else {
                val existingSelbeVan = appState.getSelbeVan()
                existingSelbeVan?.let {
                    openSelbeVanDetail(it)
                } ?: loadBuyItems()
            }
        } else {
            showOffSeasonDialog()
        }
    }

    /**
     * The progress dialog is dismissed in both callbacks. The body is handled only while the
     * fragment is still added, because handling it can start an activity from activityContext.
     */
    private fun loadBuyItems() {
        showProgressDialog()
        val call = GVAPIRetrofitClient.createApiServices(activityContext).getEntryData()
        call.enqueue(object : Callback<GVBuyItemsResponse?> {
            // Retrofit gives a null body for non-2xx responses, and handleBuyItemsResponse then
            // does nothing.
            override fun onResponse(call: Call<GVBuyItemsResponse?>, response: Response<GVBuyItemsResponse?>) {
                dismissProgressDialog()
                if (isAdded) {
                    handleBuyItemsResponse(response.body())
                }
            }

            override fun onFailure(call: Call<GVBuyItemsResponse?>, t: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    private fun handleBuyItemsResponse(response: GVBuyItemsResponse?) {
        // Only a statusCode of exactly 1000 counts as success, and any other code or a null
        // statusCode is ignored without feedback.
        if (response != null && response.statusCode != null && 1000 == response.statusCode) {
            val appState = GVApplication
            val buyItemsData = response.data
            appState.storeBuyItemsData(buyItemsData)

            // If the selbeVan list is null or empty this stores null. The detail screen then opens
            // only when getSelbeVan reads back a non-null value.
            appState.storeSelbeVan(buyItemsData?.selbeVan?.getOrNull(0))

            appState.getSelbeVan()?.let {
                openSelbeVanDetail(it)
            }
        }
    }

    /**
     * The default null is used by the new-attraction branch, and IS_BUY is true for every caller.
     */
    private fun openSelbeVanDetail(wonder: GVSelbeVan? = null) {
        val LaunchIntent = Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 24)
            putExtra("FRAGMENT_NAME", activityContext.resources.getString(R.string.attraction))
            putExtra("ATTRACTION_DATA", wonder)
            putExtra("IS_BUY", true)
        }
        startActivity(LaunchIntent)
    }

    /**
     * The Action key is left out when action is null, while Category and screenName are always
     * set.
     */
    private fun sendAnalyticsEvent(eventCategory: String, action: String? = null) {
        val bundle = Bundle()
        bundle.putString("Category", eventCategory)
        if (action != null) {
            bundle.putString("Action", action)
        }
        bundle.putString("screenName", "RipleysOrBelieve")
        AnalyticsLogger.logEvent("ripley_screen", bundle, activityContext)
    }

    private fun setupRecyclerView() {
        val rvList = view?.findViewById<RecyclerView>(R.id.rvNotifications)
        rvList?.setMarginStartEnd(GVUtils.getDimenPx(activityContext, R.dimen.margin_zero))
        // The last argument is true only when the language code equals "ar" ignoring case, which
        // tells the padding helper to use the locale-specific layout.
        rvList?.applyPaddingForLocale(
            GVUtils.getDimenPx(activityContext, R.dimen.margin_medium),
            0,
            AppPreferences.getLanguageCode(activityContext).equals("ar", ignoreCase = true)
        )

        // Each adapter callback opens a new CoronaInfoBottomSheet.
        rvList?.adapter = NotificationListAdapter(activityContext) { deliverCoronaInfo() }
    }

    /**
     * The fields change only when the response has data, so a null response or null data keeps the
     * earlier values.
     */
    private fun storeOffSeasonMessage(response: GVOffBuyMessageResponse?) {
        response?.data?.let { data ->
            offSeasonDialogMessage = data.message
            offSeasonDialogButtonText = data.button_text
            offSeasonDialogStatus = data.status
        }
    }


    private fun deliverCoronaInfo() {
        val coronaInfoBottomSheet = CoronaInfoBottomSheet()
        coronaInfoBottomSheet.show(activityContext.supportFragmentManager, "GVCoronaInfoBottomSheet")
    }

    /**
     * Each text uses the stored server value when it is non-null, and the string resource
     * otherwise. Only the message goes through formatHtml, and both buttons just dismiss the
     * dialog.
     */
    private fun showOffSeasonDialog() {
        val dialog = GVCommonDialog(activityContext).apply {
            hideTitle()

            offSeasonDialogMessage?.let {
                setDescription(it.formatHtml())
            } ?: setDescription(getString(R.string.off_season_dialog_buy))

            offSeasonDialogButtonText?.let {
                setConfirmText(it)
            } ?: setConfirmText(getString(R.string.go_to_home))

            setDialogImage(R.drawable.ic_home_logo)
            setOnConfirmClick {
                dismiss()
            }
            setOnCancelClick {
                dismiss()
            }
        }
        dialog.build().show()
    }


    /**
     * Loading shows the progress dialog, while Idle and Loaded hide it. Only Loaded carries data,
     * and any other state is ignored.
     */
    override fun renderState(state: CarnivalDetailsState) {
        if (state is CarnivalDetailsState.Loading) {
            showProgressDialog()
        } else if (state is CarnivalDetailsState.Idle) {
            dismissProgressDialog()
        } else if (state is CarnivalDetailsState.Loaded) {
            dismissProgressDialog()
            storeOffSeasonMessage(state.data)
        }
    }

}
