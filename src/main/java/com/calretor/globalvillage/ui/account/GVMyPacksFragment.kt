/*
 * Displays the user's VIP packs and reacts to states from the home controller. On each resume it
 * requests the profile for the stored user and rebuilds the list from the packs held in
 * GVApplication. A PacksLoaded state replaces those packs and rebuilds the list again. A
 * ProfileLoaded state whose VIP-blocked flag is "yes" hides the blocked-state layout and makes the
 * content views clickable but not focusable. Tapping a pack records it as the selected pack and
 * opens the container activity for it.
 */
package com.calretor.globalvillage.ui.account

import app.adapters.VipPacksAdapter
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.response.more.GVContaSubjectsResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setDefaultLayoutManager as initRecyclerView
import com.calretor.globalvillage.views.GVTextView

class GVMyPacksFragment :
    GVBaseViewModelFragment<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java) {


    /**
     * Replaced on every setupVipPacksList call and null until the first one, so refreshVipPacks
     * does nothing before then.
     */
    private var adapter: VipPacksAdapter? = null
    private var isFromPurchase: Boolean = false
    var subjectsData = arrayListOf<GVContaSubjectsResponse.ContactSubjects>()

    fun setFromPurchase(isFromPurchase: Boolean) {
        this.isFromPurchase = isFromPurchase
    }

    // Hides the blocked-state layout and makes every child clickable but not focusable
    private fun makeChildrenNonFocusable(group: ViewGroup) {
        view?.findViewById<RelativeLayout>(R.id.hiddenWhenBlockedLayout)?.hideView()
        // Depth-first: a nested group's children are handled before the group itself is set
        // clickable and non-focusable, and each recursive call hides the blocked-state layout
        // again.
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ViewGroup) {
                makeChildrenNonFocusable(child)
                child.setClickable(true)
                child.setFocusable(false)
            } else {
                child.setClickable(true)
                child.setFocusable(false)
            }
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // Both VIP-themed views are visible only when the stored preference reports a VIP
        // activation; otherwise they are gone.
        this.view?.findViewById<GVTextView>(R.id.vipThemedText)?.setVisibleOrGone(AppPreferences.instance.isVipActivation(activityContext))
        this.view?.findViewById<AppCompatButton>(R.id.vipThemedButton)?.setVisibleOrGone(AppPreferences.instance.isVipActivation(activityContext))
    }

    private fun fetchProfile() {
        val user = AppPreferences.instance.getUserData(activityContext)
        // With no stored user, no profile request is sent on this resume.
        if (user != null) {
            val request = GVProfileRequest()
            val data = GVProfileRequest.ProfileData()
            data.uid = user.uid
            request.data = data
            sendIntent(HomeEvent.ProfileRequest(request))
        }
    }

    override fun render(state: HomeState) {
        if (state is HomeState.Loading) {
            showProgressDialog()
        } else if (state is HomeState.Idle) {
            dismissProgressDialog()
        } else if (state is HomeState.ProfileLoaded) {
            dismissProgressDialog()
            // Kotlin's nullable equals makes a missing data object or flag compare false, and the
            // check is case-sensitive, so "Yes" does not block; only the exact string "yes" does.
            if (state.response.data?.is_vip_blocked.equals("yes")) {
                makeChildrenNonFocusable(requireView().findViewById<FrameLayout>(R.id.fLayout))
            }
        } else if (state is HomeState.PacksLoaded) {
            dismissProgressDialog()
            // Packs live in GVApplication rather than in this fragment, so setupVipPacksList and
            // refreshVipPacks read them back from there; a null list is stored as is.
            GVApplication.setPacks(state.response.data?.packs)
            setupVipPacksList()
        }
    }

    private fun setupVipPacksList() {
        // The layout manager is set only while the list has no adapter, that is on the first
        // build; later calls keep it and only swap the adapter.
        if (requireView().findViewById<RecyclerView>(R.id.myPacksList).adapter == null) {
            initRecyclerView(requireView().findViewById(R.id.myPacksList))
        }
        // A fresh adapter is built from the currently stored packs, replacing the previous adapter
        // and its click handler.
        adapter = VipPacksAdapter(activityContext, GVApplication.getPacks()) {
            // The selection is stored globally before launch, and the pack is also passed in the
            // intent along with its category colour and the localized title.
            GVApplication.setSelectedPack(it)
            val intent = Intent(activityContext, GVContainerActivity::class.java)
            intent.putExtra("FRAGMENT_ID", 20)
            intent.putExtra("IS_COLOR_CODE", it.category_color)
            intent.putExtra("DATA", it)
            intent.putExtra("FRAGMENT_NAME", getString(R.string.vip_packs))
            startActivity(intent)
        }
        requireView().findViewById<RecyclerView>(R.id.myPacksList).setAdapter(adapter)
    }


    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_packs
    }

    override fun onViewModelBound() {
    }

    fun refreshVipPacks() {
        // Updates the existing adapter in place with the stored packs instead of rebuilding it.
        adapter?.setPacks(GVApplication.getPacks())
    }

    @OnClick(2131362114)
    fun activateNow() {
        // The click is logged both through AnalyticsHelper, with category and action, and through
        // the AnalyticsLogger tracker, around opening the target screen.
        logScreenEvent("have_a_vip_pack", "activate_pack")
        GVUtils.openScreen(14, "", activityContext)
        AnalyticsLogger.tracker.logEvent(
            "MyPurchaseVipActivateNowClicked",
            "SelectedItem",
            "MyPurchaseVipActivateNowClicked"
        )
    }

    override fun onResume() {
        super.onResume()
        // The profile request goes out before the list is built, so the list first shows whatever
        // packs GVApplication already holds, possibly none until a PacksLoaded state arrives.
        fetchProfile()
        setupVipPacksList()
        AnalyticsLogger.tracker.logScreenView(activityContext, "VipPacks")
    }

    private fun logScreenEvent(event: String, action: String? = null) {
        val bundle = Bundle()
        bundle.putString("Category", event)
        // Action is added only when given; for example, logScreenEvent("have_a_vip_pack",
        // "activate_pack") yields Category, Action and screenName "VipPacks", while a null action
        // leaves Action out.
        action?.let {
            bundle.putString("Action", it)
        }
        bundle.putString("screenName", "VipPacks")
        AnalyticsHelper.logEvent("vippacks_screen", bundle, activityContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared packs means a later instance starts from null until packs are stored
        // again.
        GVApplication.setPacks(null)
    }
}
