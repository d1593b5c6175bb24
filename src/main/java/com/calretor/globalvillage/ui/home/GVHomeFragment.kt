/*
 * Builds the home tab from local preferences, static lists and the states that GVHomeController
 * emits. setupViews wires every list to its adapter first. onViewModelBound then sends the section
 * and home-data events, and renderState pushes each arriving state into the adapters kept in
 * fields. The parking card is refreshed from AppPreferences on each resume, and the push badge is
 * refreshed through the SDK. The remaining public methods are click targets, several of which send
 * a guest to a sign-in dialog instead of their screen.
 */
package com.calretor.globalvillage.ui.home

import adapters.EmergencyNumberAdapter
import adapters.HomeAlertsAdapter
import adapters.MyInterestAdapter
import adapters.QuickActionAdapter
import adapters.ThingsTodoAdapter
import adapters.WhatsHappenAdapter
import adapters.WondersOfTheWeekAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.ViewPagerFragmentAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.dialogs.GVOkayCancelDialog
import com.calretor.globalvillage.model.GVEmergencyNumber
import com.calretor.globalvillage.model.GVQuickActionData
import com.calretor.globalvillage.model.GVStaticItem
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.parking.GVSaveParkingRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.home.GVAlertItems
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse
import com.calretor.globalvillage.network.response.shakewin.GVShakeWinInfoResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.ui.homeslider.GVHomeSliderFragment
import com.calretor.globalvillage.ui.interests.GVInterestSelectionExpandableActivity
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.ui.search.GVSearchActivity
import com.calretor.globalvillage.ui.shakewin.GVShakeWinLandingActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import shows.Show

/**
 * The home tab: sliders, alerts with the saved parking, quick actions, what's happening, things
 * to do, wonders of the week, the shake & win entry, VIP, SOS and guest services, chat, search and
 * the notifications badge.
 */
class GVHomeFragment : GVBaseViewModelFragment<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java) {

    /**
     * Kept so that renderState can hand later data to the adapters created in setupViews. They
     * stay null until setupViews has run, and until then the safe calls drop the data.
     */
    private var alertsAdapter: HomeAlertsAdapter? = null
    private var whatsHappenAdapter: WhatsHappenAdapter? = null
    private var wondersAdapter: WondersOfTheWeekAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Read once here for WhatsHappenAdapter. The click handlers call isGuest() instead, so
        // they see a sign-in that happened while this view existed.
        val isGuest = AppPreferences.getUserData(activityContext) == null

        alertsAdapter = HomeAlertsAdapter(activityContext)
        horizontalList(R.id.rvAlerts).adapter = alertsAdapter

        val quickActions = quickActions()
        // The lookup compares by reference, so the adapter must pass back the very
        // GVQuickActionData instances from this list. first throws NoSuchElementException if none
        // matches.
        horizontalList(R.id.rvQuickActions).adapter =
            QuickActionAdapter(activityContext, quickActions.map { it.first }) { action ->
                quickActions.first { it.first === action }.second()
            }

        whatsHappenAdapter = WhatsHappenAdapter(isGuest).apply {
            setListener(object : WhatsHappenAdapter.ShowListener {
                override fun onAddToRouteClick(show: Show?) {
                    openAddToRoute(show)
                }

                override fun onShowClick(show: Show?) {
                    startActivity(Intent(activityContext, GVContainerActivity::class.java).apply {
                        putExtra("FRAGMENT_ID", 45)
                        putExtra("SHOW_EVENT_DATA", show)
                        putExtra("IS_EVENT", false)
                    })
                }
            })
        }
        // What's happening is the one vertical list; every other list set up here is horizontal.
        verticalList(R.id.rvWhatsHappen).adapter = whatsHappenAdapter

        horizontalList(R.id.rvThingsTodo).adapter =
            ThingsTodoAdapter(activityContext, GVStaticItem().getThingsTodoList(activityContext)) { item ->
                item.todoFragmentId?.let { GVUtils.openFragmentContainer(it, item.title, activityContext, null) }
            }

        // Created with no list. WondersLoaded fills it later, and openWonders reads that same list
        // back.
        wondersAdapter = WondersOfTheWeekAdapter(null) { _, position -> openWonders(position) }
        horizontalList(R.id.rvWonders).adapter = wondersAdapter

        horizontalList(R.id.rvMyInterest).adapter = MyInterestAdapter(activityContext) { editInterestClick() }

        // Entries the season has switched off stay hidden.
        view.findViewById<View>(R.id.shakeLayout).setVisibleOrGone(AppPreferences.isShakeWinEnabled(activityContext))
        view.findViewById<View>(R.id.chatFab).setVisibleOrGone(AppPreferences.isChatEnabled(activityContext))
        view.findViewById<View>(R.id.dorvaLixLayout).setVisibleOrGone(AppPreferences.isDorvaLixEnabled(activityContext))
        view.findViewById<View>(R.id.fifaSeeAll).setVisibleOrGone(AppPreferences.isFifaHomeEnabled(activityContext))
        // Binds whatever home data is already cached. If none is, the VIP entry stays hidden until
        // HomeDataLoadedState arrives.
        bindHomeData()
    }

    /** The season's home data: the title and whether VIP packs are offered. */
    private fun bindHomeData() {
        // Without a view there is nothing to bind. The data stays in GVApplication.homeData for
        // the next setupViews.
        val view = view ?: return
        // A null homeData and a null flag both hide the VIP entry.
        view.findViewById<View>(R.id.vipLayout).setVisibleOrGone(GVApplication.homeData?.isVipEnabled == true)
        GVUtils.setTextSafely(view.findViewById(R.id.tvHomeTitle), GVApplication.homeData?.title)
    }

    override fun onViewModelBound() {
        // Sent on every binding, so the sections are requested again each time the view model is
        // bound.
        sendIntent(HomeEvent.FetchHomeSections)
        // Opened straight from the launcher, the season's home data isn't loaded yet.
        if (GVApplication.homeData == null) sendIntent(HomeEvent.FetchHomeDataIntent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a spot saved or removed on another screen shows when the user
        // comes back.
        bindParking()
        val fragment = this
        // Each resume asks for the SDK again and passes this fragment to
        // HomeFragmentModuleListener through sdk.mp.
        SFMCSdk.requestSdk { sdk -> sdk.mp(HomeFragmentModuleListener(fragment)) }
    }

    override fun renderState(state: HomeState) {
        // Every handled state but Loading dismisses the progress. With several requests in flight,
        // the first reply already hides it.
        when (state) {
            is HomeState.Loading -> showProgressDialog()
            is HomeState.Idle -> dismissProgressDialog()
            is HomeState.HomeDataLoadedState -> {
                dismissProgressDialog()
                // Only status 1000 replaces the cached data. The first element of data is taken,
                // and a null or empty list stores null, which hides the VIP entry.
                if (state.response.statusCode == 1000) {
                    GVApplication.homeData = state.response.data?.getOrNull(0)
                    bindHomeData()
                }
            }
            is HomeState.SlidersLoaded -> {
                dismissProgressDialog()
                // A null list becomes empty, which hides the slider pager.
                showSliders(state.response.data.orEmpty())
            }
            is HomeState.OffSeasonLoaded -> {
                dismissProgressDialog()
                // Stored globally only; nothing in this class shows it.
                GVApplication.offSeasonMessage = state.response.data
            }
            is HomeState.AlertsLoaded -> {
                dismissProgressDialog()
                showAlerts(state.alerts)
            }
            is HomeState.ShowsLoaded -> {
                dismissProgressDialog()
                whatsHappenAdapter?.setShows(state.response.data)
                // The section hides when the reply has no shows, e.g. a null or empty data list.
                // Wonders below follow the same rule.
                view?.findViewById<View>(R.id.whatsHappenLayout)?.setVisibleOrGone(!state.response.data.isNullOrEmpty())
            }
            is HomeState.WondersLoaded -> {
                dismissProgressDialog()
                wondersAdapter?.updateWondersOfTheWeekList(state.response.data)
                view?.findViewById<View>(R.id.wondersLayout)?.setVisibleOrGone(!state.response.data.isNullOrEmpty())
            }
        }
    }

    /**
     * Each call sets a fresh horizontal LinearLayoutManager. requireView throws if called before
     * the view exists or after it is destroyed.
     */
    private fun horizontalList(id: Int): RecyclerView = requireView().findViewById<RecyclerView>(id).apply {
        layoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun verticalList(id: Int): RecyclerView = requireView().findViewById<RecyclerView>(id).apply {
        layoutManager = LinearLayoutManager(activityContext)
    }

    private fun showSliders(sliders: List<GVHomeDataResponse.GVSliderData>) {
        val pages = ArrayList<Fragment>()
        sliders.forEach { slider ->
            pages.add(GVHomeSliderFragment().apply {
                arguments = Bundle().apply { putSerializable("HOME_SLIDER_DATA", slider) }
            })
        }
        // A new ViewPagerFragmentAdapter replaces the old one on each SlidersLoaded. It takes
        // childFragmentManager and the view's lifecycle, so the slider pages follow this
        // fragment's view.
        requireView().findViewById<ViewPager2>(R.id.homeSliderPager).apply {
            adapter = ViewPagerFragmentAdapter(childFragmentManager, pages, viewLifecycleOwner.lifecycle)
            setVisibleOrGone(pages.isNotEmpty())
        }
    }

    private fun showAlerts(alerts: List<GVAlertItems>) {
        // Passed as a fresh ArrayList copy, so the adapter holds a list separate from the state's.
        alertsAdapter?.setAlerts(ArrayList(alerts))
        view?.findViewById<View>(R.id.rvAlerts)?.setVisibleOrGone(alerts.isNotEmpty())
    }

    /** The parking card: the saved spot with remove and navigate, or the prompt to save one. */
    private fun bindParking() {
        // null means no spot is saved: the add prompt shows, and remove, navigate and the slot
        // number hide.
        val parking = AppPreferences.getParkingData(activityContext)
        val card = view?.findViewById<View>(R.id.homeParking) ?: return
        card.findViewById<View>(R.id.addParking).setVisibleOrGone(parking == null)
        card.findViewById<View>(R.id.removeSpot).setVisibleOrGone(parking != null)
        card.findViewById<View>(R.id.navigateSpot).setVisibleOrGone(parking != null)
        card.findViewById<View>(R.id.parkingSlotNumber).setVisibleOrGone(!parking?.slotNumber.isNullOrEmpty())
        // Without a spot, or with a spot that has no name, the title falls back to the generic
        // parking label.
        GVUtils.setTextSafely(card.findViewById(R.id.alertTitle), parking?.name ?: getString(R.string.parking))
        GVUtils.setTextSafely(
            card.findViewById(R.id.description),
            if (parking != null) parking.note else getString(R.string.save_it_and_navigate_back_to_it)
        )
        GVUtils.setTextSafely(card.findViewById(R.id.parkingSlotNumber), getString(R.string.slot_no) + parking?.slotNumber)
    }

    /** Each quick action with what a tap on it does. */
    private fun quickActions(): List<Pair<GVQuickActionData, () -> Unit>> = listOf(
        GVQuickActionData(getString(R.string.home_save_my_parking), R.drawable.ic_my_parking, R.drawable.interest_bg) to ::addParkingClick,
        GVQuickActionData(getString(R.string.guest_services), R.drawable.ic_guest_services, R.drawable.interest_bg) to ::callguestServices,
        GVQuickActionData(getString(R.string.home_search), R.drawable.ic_home_logo, R.drawable.interest_bg) to ::globalSearch
    )

    /**
     * A user counts as a guest whenever no user data is stored. It is re-read on each call.
     */
    private fun isGuest() = AppPreferences.getUserData(activityContext) == null

    /** A guest is asked to sign in or sign up first. */
    private fun showSignInDialog() {
        // The okay and cancel buttons are relabelled sign in and sign up. Each click hands the
        // dialog and this fragment to its own SignInSignUpDialogAction class.
        val dialog = GVOkayCancelDialog(activityContext)
        dialog.dialogView.findViewById<TextView>(R.id.okayDialogBtn).apply {
            text = getString(R.string.sign_in)
            setOnClickListener { SignInSignUpDialogAction1(dialog, this@GVHomeFragment).invoke() }
        }
        dialog.dialogView.findViewById<TextView>(R.id.cancelDialogBtn).apply {
            text = getString(R.string.home_sign_up)
            setOnClickListener { SignInSignUpDialogAction2(dialog, this@GVHomeFragment).invoke() }
        }
        dialog.build().apply {
            setTitle(R.string.please_login_to_your_account)
            // Cancelling the dialog without a button, by back or an outside tap, goes to
            // SignInSignUpDialogAction3 with the dialog only.
            setOnCancelListener { SignInSignUpDialogAction3(dialog).invoke() }
        }.show()
    }

    fun onSignInClicked() {
        startActivity(Intent(activityContext, GVLoginActivity::class.java))
    }

    fun onSignUpClicked() {
        startActivity(Intent(activityContext, GVRegisterActivity::class.java))
    }

    private fun openSearch() {
        // SEARCH_TYPE 0 is passed to GVSearchActivity. Both globalSearch and the search quick
        // action end here.
        startActivity(Intent(activityContext, GVSearchActivity::class.java).putExtra("SEARCH_TYPE", 0))
    }

    private fun openWonders(position: Int) {
        // Each wonder contributes its field_wonders_of_the_week_image, or else its field_image.
        // Wonders with neither add nothing.
        val images = ArrayList<String>()
        wondersAdapter?.wondersOfTheWeekList?.forEach { wonder ->
            (wonder.field_wonders_of_the_week_image ?: wonder.field_image)?.let { images.add(it) }
        }
        val bundle = Bundle()
        // DATA and POSITION are the keys GVVideoImagePreviewFragment reads, and it turns each
        // address into an image page.
        bundle.putSerializable("DATA", images)
        bundle.putInt("POSITION", position)
        GVUtils.openFragmentContainer(42, getString(R.string.text_image_gallery), activityContext, bundle)
    }

    // ---- the bound views (GVHomeFragment_ViewBinding)

    fun becoRedirec() {
        GVUtils.openBEMap(activityContext)
    }

    fun goToVip() {
        val vipLanding = GVApplication.homeData?.vipLanding
        // With VIP not yet activated and a vipLanding in the cached home data, the landing page
        // opens. If either check fails, including when homeData is null, the VIP packs screen
        // opens.
        if (!AppPreferences.isVipActivation(activityContext) && vipLanding != null) {
            GVUtils.openVipLanding(vipLanding.vip_landing_redirection, vipLanding.title ?: "", activityContext)
        } else {
            GVUtils.openVipPackScreen(14, getString(R.string.vip_packs), activityContext)
        }
    }

    fun openChat() {
        GVUtils.openChatBot(CHAT_BOT_URL, getString(R.string.chat), activityContext, true)
    }

    /** The shake & win entry: its landing screen, with the game's text from the backend. */
    fun shakeLayout() {
        // The progress shows until the reply arrives. On Android, Retrofit delivers both callbacks
        // on the main thread, so the UI calls in them run on that thread.
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).getShakeWinInfo()
            .enqueue(object : Callback<GVShakeWinInfoResponse> {
                override fun onResponse(call: Call<GVShakeWinInfoResponse>, response: Response<GVShakeWinInfoResponse>) {
                    dismissProgressDialog()
                    // Any status but 1000 only dismisses the progress, with no message. The
                    // landing gets the reply's data as SHAKE_WIN_DATA.
                    if (response.body()?.statusCode == 1000) {
                        startActivity(
                            Intent(activityContext, GVShakeWinLandingActivity::class.java)
                                .putExtra("SHAKE_WIN_DATA", response.body()?.data)
                        )
                    }
                }

                override fun onFailure(call: Call<GVShakeWinInfoResponse>, t: Throwable) {
                    dismissProgressDialog()
                    showToast(t.localizedMessage)
                }
            })
    }

    fun callSoS() {
        showEmergencyNumbers(activityContext)
    }

    fun callguestServices() {
        GVUtils.openFragmentContainer(30, getString(R.string.guest_services), activityContext, null)
    }

    fun showNotifications() {
        if (isGuest()) {
            showSignInDialog()
        } else {
            GVUtils.openFragmentContainer(12, getString(R.string.home_notifications), activityContext, null)
        }
    }

    fun seeAllHappenNowClick() {
        GVUtils.openFragmentContainer(43, getString(R.string.shows_amp_events), activityContext, null)
    }

    fun editInterestClick() {
        if (isGuest()) {
            showSignInDialog()
        } else {
            startActivity(Intent(activityContext, GVInterestSelectionExpandableActivity::class.java))
        }
    }

    fun exclusivePacks() {
        // With the feature off the tap does nothing.
        if (AppPreferences.isExclusivePackEnabled(activityContext)) {
            GVUtils.openFragmentContainer(46, getString(R.string.exclusive_packs), activityContext, null)
        }
    }

    fun globalSearch() {
        openSearch()
    }

    fun addParkingClick() {
        if (isGuest()) {
            showSignInDialog()
        } else {
            GVUtils.openFragmentContainer(71, getString(R.string.home_save_my_parking), activityContext, null)
        }
    }

    /** After a confirmation the saved spot is removed on the backend and here. */
    fun deleteParkingClick() {
        // Confirm dismisses the dialog before the request starts, so only the progress shows while
        // it runs. Cancel goes to ParkingDeleteDialogAction2 with the dialog.
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.showCancelButton()
        dialog.setDescription(getString(R.string.home_remove_parking_message))
        dialog.setConfirmText(getString(R.string.home_remove))
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnCancelClick(ParkingDeleteDialogAction2(dialog))
        dialog.setOnConfirmClick {
            dialog.dismiss()
            removeParking()
        }
        dialog.create().show()
    }

    private fun removeParking() {
        val request = GVSaveParkingRequest()
        // The stored user's uid identifies whose spot to delete. Without stored user data the id
        // is null.
        request.drupalId = AppPreferences.getUserData(activityContext)?.uid
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext).deleteMyParking(request)
            .enqueue(object : Callback<GVBaseResponse> {
                override fun onResponse(call: Call<GVBaseResponse>, response: Response<GVBaseResponse>) {
                    dismissProgressDialog()
                    // Only status 1000 clears the saved spot locally and rebinds the card. Any
                    // other status keeps the spot and shows the backend's message.
                    if (response.body()?.statusCode == 1000) {
                        AppPreferences.setParkingData(activityContext, null)
                        bindParking()
                    } else {
                        showToast(response.body()?.message)
                    }
                }

                override fun onFailure(call: Call<GVBaseResponse>, t: Throwable) {
                    dismissProgressDialog()
                    showToast(t.localizedMessage)
                }
            })
    }

    fun navigateToParkingClick() {
        // Without a saved spot the tap does nothing. A spot with no name passes an empty string.
        AppPreferences.getParkingData(activityContext)?.let {
            GVUtils.openParkingMap(activityContext, it.name ?: "", it.latitude, it.longitude)
        }
    }

    fun clickBuyFifa() {
        startActivity(Intent(activityContext, GVFullScreenActivity::class.java).putExtra("FRAGMENT_ID", 81))
    }

    /** The notifications badge: the unread messages of the push inbox. */
    private fun showUnreadCount(count: Int) {
        // Without a view nothing happens. A count of 0 hides the badge; otherwise it shows the
        // number, e.g. 3 gives "3".
        view?.findViewById<TextView>(R.id.tvNotificationCount)?.apply {
            text = count.toString()
            setVisibleOrGone(count > 0)
        }
    }

    companion object {
        const val CHAT_BOT_URL =
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=greetings_20769&env=p"

        @JvmStatic
        fun onPushModuleReady(fragment: GVHomeFragment, push: PushModuleInterface) {
            // Called from GVHomeActivity.onPushModuleReady, which finds this fragment by its
            // "home" tag. The count is read once per call.
            fragment.showUnreadCount(push.inboxMessageManager.getUnreadMessageCount())
        }

        /** The emergency numbers; a tap dials one. Also the account tab's emergency entry. */
        fun showEmergencyNumbers(context: androidx.appcompat.app.AppCompatActivity) {
            val numbers = ArrayList<GVEmergencyNumber>()
            // Each string of home_emergency_numbers becomes one entry, shown in two columns.
            context.resources.getStringArray(R.array.home_emergency_numbers).forEach { numbers.add(GVEmergencyNumber(it)) }
            val list = RecyclerView(context)
            list.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
            val dialog = AlertDialog.Builder(context).setTitle(R.string.home_emergency).setView(list).create()
            // The adapter is set after the dialog exists because its click dismisses that dialog
            // before dialing the tapped entry's title.
            list.adapter = EmergencyNumberAdapter(context, numbers) {
                dialog.dismiss()
                GVUtils.dialPhoneNumber(context, it.title)
            }
            dialog.show()
        }
    }
}
