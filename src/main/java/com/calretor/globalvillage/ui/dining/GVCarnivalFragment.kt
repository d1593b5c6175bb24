/*
 * Shows the carnival landing screen. On start it asks its view model for carnival entries, then
 * handles the loading, content, off-season message and result states. Taps on the ride, experience
 * and game cards, the buy card and chat go to web, list, detail or purchase screens hosted by
 * GVContainerActivity. The carnival list from the Content state is kept in a field that every list
 * intent carries, so a card tapped before Content arrives passes a null list. The off-season
 * dialog texts are filled only by the Loaded state and fall back to string resources while still
 * null.
 */
package com.calretor.globalvillage.ui.dining

import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.OfferAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVCarnivalFilterModel
import com.calretor.globalvillage.model.GVSelbeVan
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.applyPadding
import com.calretor.globalvillage.utils.htmlToText as formatForDisplay
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.clearItemDecorations as resetDecorations
import com.calretor.globalvillage.utils.show as showView
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import carnival.CarnivalItem
import kotlinx.android.synthetic.main.fragment_carnival.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

/**
 * The controller's class object goes to the base class, and renderState receives
 * CarnivalDetailsState values, matching the second type argument.
 */
class GVCarnivalFragment : GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    /**
     * Null until a Content state arrives, then read back from GVApplication.carnivalItems right
     * after that is set.
     */
    private var carnivalList: ArrayList<GVCarnivalResponse.CarnivalDetails>? = null
    /**
     * Dialog message and button label; both stay null until a Loaded state carries data, and
     * showOfSeason25Dialog then uses string resources instead.
     */
    private var offSeasonDialogMessage: String? = null
    private var offSeasonDialogButtonText: String? = null
    private var offSeasonDialogStatus: Boolean? = false

    override fun getLayoutResId(): Int = R.layout.fragment_carnival

    override fun onViewModelReady() {
        // Requests entries in the stored language, passing the current time in milliseconds as a
        // decimal string.
        sendIntent(CarnivalDetailsAction.LoadEntry(AppPreferences.getLanguageCode(activityContext), System.currentTimeMillis().toString()))
    }

    @OnClick(2131362321)
    fun openChat() {
        // Opens the chat page with isChat set, using the localized chat string as its title.
        GVUtils.openWebLink(
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW_ID&env=p",
            activityContext.resources.getString(R.string.chat),
            activityContext,
            isChat = true
        )
    }

    // No arguments are used by this screen.
    private fun readArguments() {
        arguments
    }

    override fun setupViews(mainView: View, savedInstanceState: Bundle?) {
        readArguments()
        initClickEvents()
        // Every '#' in the template becomes 4, so a template such as "Suggested #" reads
        // "Suggested 4" followed by a space and the hours string.
        attractionSuggestedHours.text =
            getString(R.string.suggested_duration_hours).replace("#", "4") +
                    " ${getString(R.string.hours)}"
        // The chat button starts hidden.
        hideView(chatFab)
    }

    private fun initClickEvents() {
        // Each card builds a filter holding one activity and passes a type code: 1 for rides, 2
        // for experience zones, 3 for games. openCarnivalDetail reads the same codes to pick its
        // analytics category.
        rideCarnivalView.setImageClickListener {
            trackScreenEvent("rides_attraction", "view_all_rides")
            val activities: ArrayList<GVUtils.GVCarnivalActivities> = ArrayList()
            activities.add(GVUtils.GVCarnivalActivities.Rides)
            val filter = GVCarnivalFilterModel()
            filter.setActivitiesArray(activities)
            openCarnivalList(getString(R.string.ride_n_attractions), filter, 1)
        }
        experienceCarnivalView.setImageClickListener {
            trackScreenEvent("experience_zones", "view_all_experience")
            val activities: ArrayList<GVUtils.GVCarnivalActivities> = ArrayList()
            activities.add(GVUtils.GVCarnivalActivities.Experience)
            val filter = GVCarnivalFilterModel()
            filter.setActivitiesArray(activities)
            openCarnivalList(getString(R.string.experience_zones), filter, 2)
        }
        gameCarnivalView.setImageClickListener {
            trackScreenEvent("games", "view_all_games")
            val activities: ArrayList<GVUtils.GVCarnivalActivities> = ArrayList()
            activities.add(GVUtils.GVCarnivalActivities.Games)
            val filter = GVCarnivalFilterModel()
            filter.setActivitiesArray(activities)
            openCarnivalList(getString(R.string.games), filter, 3)
        }
        // Checks run in order and the first match wins. The off-season flag shows the dialog. A
        // non-blank home message is shown as a toast and nothing opens. A new-attraction flag
        // opens the attraction screen with no pass data. Otherwise the cached pass opens, or it is
        // fetched. For example, with the flags off, no message and no cached pass, the tap ends in
        // loadEntryData.
        buySelbeVanLayout?.setOnClickListener {
            trackScreenEvent("selbevan_card", "buy_selbevan")
            if (AppPreferences.isOffSeasonEnabled(activityContext)) showOfSeason25Dialog() else {
                if (!GVApplication.homeData?.message.isNullOrBlank()) showToast(GVApplication.homeData?.message) else {
                    if (AppPreferences.isAttractionNew(activityContext)) openSelbeVan() else {
                        GVApplication.selbeVan?.let { openSelbeVan(it) } ?: run { loadEntryData() }
                    }
                }
            }
        }
    }

    private fun loadEntryData() {
        // Shown before the request and dismissed in both callbacks, so it never outlives the call.
        showProgressDialog()
        val answer: Call<GVBuyItemsResponse> = GVAPIRetrofitClient.createApiServices(activityContext).getEntryData()
        answer.enqueue(object : Callback<GVBuyItemsResponse> {
            override fun onResponse(
                call: Call<GVBuyItemsResponse>,
                response: Response<GVBuyItemsResponse>
            ) {
                dismissProgressDialog()
                // The reply can arrive after the fragment is detached, and startActivity on a
                // detached fragment throws.
                if (isAdded) handleBuyItemsResponse(response.body())
            }

            // A failed request closes the progress dialog and shows the error as a toast.
            override fun onFailure(call: Call<GVBuyItemsResponse>, t: Throwable) {
                dismissProgressDialog()
                showToast(t.localizedMessage ?: t.toString())
            }
        })
    }

    private fun handleBuyItemsResponse(response: GVBuyItemsResponse?) {
        response?.let {
            // Only status code 1000 is acted on; any other code, or a null body, just leaves the
            // progress dialog closed.
            if (it.statusCode == 1000) {
                // The whole data object is stored before the first pass is taken from it.
                GVApplication.storeBuyData(it.data)
                // Only the first pass is kept. A null or empty list leaves selbeVan null, so
                // nothing opens and the next click fetches again.
                GVApplication.selbeVan = it.data?.selbeVan?.getOrNull(0)
                GVApplication.selbeVan?.let { pass -> openSelbeVan(pass) }
            }
        }
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> {
                showProgressDialog()
            }
            is CarnivalDetailsState.Idle -> {
                dismissProgressDialog()
            }
            is CarnivalDetailsState.Content -> {
                dismissProgressDialog()
                showView(rootLayout)
                // The items are stored app-wide and read back into carnivalList, which later list
                // intents parcel and setupRecyclerView flattens.
                val carnivalItems = state.items as ArrayList<GVCarnivalResponse.CarnivalDetails>
                GVApplication.carnivalItems = carnivalItems
                carnivalList = GVApplication.carnivalItems
                setupRecyclerView()
            }
            is CarnivalDetailsState.Loaded -> {
                dismissProgressDialog()
                applyOffSeasonMessage(state.response)
            }
            is CarnivalDetailsState.Results -> {
                dismissProgressDialog()
                openCarnivalResults(state.items, state.filter, state.type, state.title)
            }
        }
    }

    private fun setupRecyclerView() {
        // Decorations are cleared first so a repeated Content state starts from a bare list.
        offerRecyclerView?.resetDecorations()
        offerRecyclerView?.applyPadding(
            leftPadding = GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx),
            rightPadding = 0,
            isRTL = AppPreferences.getLanguageCode(activityContext).startsWith("ar", ignoreCase = true)
        )
        // The adapter gets the items of all carnival groups flattened into one list.
        offerRecyclerView?.adapter = OfferAdapter(activityContext, collectCarnivalItems())
    }

    private fun applyOffSeasonMessage(response: GVOffBuyMessageResponse?) {
        // A null response or null data leaves the earlier values in place.
        response?.data?.let {
            offSeasonDialogMessage = it.message
            offSeasonDialogButtonText = it.button_text
            offSeasonDialogStatus = it.status
        }
    }

    private fun showOfSeason25Dialog() {
        val gvCommonDialog = GVCommonDialog(activityContext)
        gvCommonDialog.hideTitle()
        // The server message passes through htmlToText before display, while the button text is
        // used as it is. Both buttons only dismiss the dialog.
        offSeasonDialogMessage?.let {
            gvCommonDialog.setDescription(it.formatForDisplay())
        } ?: run {
            gvCommonDialog.setDescription(getString(R.string.off_season_dialog_buy))
        }
        offSeasonDialogButtonText?.let {
            gvCommonDialog.setConfirmText(it)
        } ?: run {
            gvCommonDialog.setConfirmText(getString(R.string.go_to_home))
        }
        gvCommonDialog.setDialogImage(R.drawable.ic_home_logo)
        gvCommonDialog.setOnConfirmClick { gvCommonDialog.dismiss() }
        gvCommonDialog.setOnCancelClick { gvCommonDialog.dismiss() }
        gvCommonDialog.build().show()
    }

    /**
     * Flattens the item lists of all groups in their order, skipping null or empty ones. Groups
     * holding 2, null and 3 items give a list of 5. A null or empty carnivalList gives an empty
     * list.
     */
    private fun collectCarnivalItems(): List<CarnivalItem> {
        val list = ArrayList<CarnivalItem>()
        if (!carnivalList.isNullOrEmpty()) {
            for (carnival in carnivalList!!) {
                if (!carnival.items.isNullOrEmpty()) {
                    list.addAll(carnival.items!!)
                }
            }
        }
        return list
    }

    private fun openCarnivalResults(
        items: List<GVCarnivalResponse.CarnivalDetails>,
        filter: GVCarnivalFilterModel,
        type: Int,
        title: String?
    ) {
        // Exactly one match opens its detail screen directly. Zero or several matches open the
        // list screen with fragment id 35, carrying the full carnivalList and the filter.
        if (items.size == 1) {
            openCarnivalDetail(items.getOrNull(0), type)
        } else {
            val fragmentIntent = Intent(activityContext, GVContainerActivity::class.java)
            fragmentIntent.putExtra("FRAGMENT_ID", 35)
            fragmentIntent.putExtra("FRAGMENT_NAME", title)
            fragmentIntent.putExtra("CARNAVAL_TYPE", type)
            fragmentIntent.putParcelableArrayListExtra("CARNIVAL_LIST_DATA", carnivalList)
            fragmentIntent.putExtra("ARG_FILTER_CARNIVAL", filter)
            startActivity(fragmentIntent)
        }
    }

    private fun openCarnivalList(title: String?, model: GVCarnivalFilterModel, type: Int) {
        // Games go through the view model first; the other types open the list directly.
        if (type == 3) sendIntent(CarnivalDetailsAction.OpenCarnival(carnivalList, model, title, type)) else {
            // Same fragment id and extra keys as the list branch of openCarnivalResults, so both
            // paths reach the list screen with the same data.
            val fragmentIntent = Intent(activityContext, GVContainerActivity::class.java)
            fragmentIntent.putExtra("FRAGMENT_ID", 35)
            fragmentIntent.putExtra("FRAGMENT_NAME", title)
            fragmentIntent.putExtra("CARNAVAL_TYPE", type)
            fragmentIntent.putParcelableArrayListExtra("CARNIVAL_LIST_DATA", carnivalList)
            fragmentIntent.putExtra("ARG_FILTER_CARNIVAL", model)
            startActivity(fragmentIntent)
        }
    }

    private fun openCarnivalDetail(carnival: GVCarnivalResponse.CarnivalDetails?, type: Int) {
        // Codes 1 to 3 pick the analytics category. Any other code logs nothing but still opens
        // the detail screen. A null carnival or title leaves the Action key out of the event.
        when (type) {
            1 -> trackScreenEvent(eventCategory = "ride_detail", action = carnival?.title)
            2 -> trackScreenEvent(eventCategory = "experience_detail", action = carnival?.title)
            3 -> trackScreenEvent(eventCategory = "game_detail", action = carnival?.title)
        }
        val i = Intent(activityContext, GVContainerActivity::class.java)
        // Fragment id 36 is the detail screen, given the type code and the single carnival.
        i.putExtra("FRAGMENT_ID", 36)
        i.putExtra("CARNAVAL_TYPE", type)
        i.putExtra("CARNIVAL_DATA", carnival)
        startActivity(i)
    }

    /**
     * The default null is used when the attraction is flagged new, so the screen opens with no
     * pass data.
     */
    private fun openSelbeVan(selbeVan: GVSelbeVan? = null) {
        val i = Intent(activityContext, GVContainerActivity::class.java)
        i.putExtra("FRAGMENT_ID", 24)
        i.putExtra("FRAGMENT_NAME", activityContext.resources.getString(R.string.attraction))
        i.putExtra("ATTRACTION_DATA", selbeVan)
        startActivity(i)
    }

    private fun trackScreenEvent(eventCategory: String, action: String? = null) {
        // Every event goes out under one event name, with Category, an optional Action and the
        // fixed screen name.
        val bundle = Bundle()
        bundle.putString("Category", eventCategory)
        action?.let { bundle.putString("Action", it) }
        bundle.putString("screenName", "Carnaval")
        AnalyticsHelper.logEvent("carnaval_screen", bundle, activityContext)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any screen opened here logs the view again.
        AnalyticsLogger.logScreen(activityContext, "Carnaval")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
