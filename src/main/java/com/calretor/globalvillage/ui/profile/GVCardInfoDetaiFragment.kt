/*
 * Shows VIP pack details and adapts them to the user's VIP status, driven by states from
 * GVVIPPackController. Once the view model is bound, it requests the explore button data and, if
 * user data is stored, the profile. render fills the activate button from the button result, and
 * locks the whole layout when the profile marks VIP as blocked. onResume logs the screen and
 * builds the advantages list once; taps on a list item go to the VIP landing or the exclusive
 * packs screen. Clicks on the activate button and on list items are logged through trackEvent
 * under a fixed screen name.
 */
package com.calretor.globalvillage.ui.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapters3.VipAdvantagesAdapter
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVStaticItem
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.response.explore.GVExploreButton
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.vip_pack.mvi.GVVIPPackController
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackIntent
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.applyRecyclerPadding
import com.calretor.globalvillage.utils.clearItemDecorations as resetRecyclerView
import com.calretor.globalvillage.utils.show as showView

class GVCardInfoDetaiFragment :
    GVBaseViewModelFragment<VipPackIntent, VipPackState, GVVIPPackController>(
        GVVIPPackController::class.java) {

    /**
     * Assigned in setupViews; being lateinit, any read before that assignment throws instead of
     * seeing a default.
     */
    lateinit var btnActivateNow: AppCompatButton

    // Shows the block overlay and makes every nested child swallow clicks.
    private fun lockViewGroup(layout: ViewGroup) {
        showView(requireView().findViewById<ImageView>(R.id.ivOverlay))
        showView(requireView().findViewById<AppCompatImageView>(R.id.tvBlock))
        var vipstar =  requireView().findViewById<TextView>(R.id.tvBlockInstruction);
        vipstar.setLinkTextColor(Color.RED);
        showView(requireView().findViewById(R.id.tvBlockInstruction))

        // Recursing into each nested ViewGroup before marking it reaches leaf views at any depth
        // inside the given layout.
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (child is ViewGroup) {
                this.lockViewGroup(child)
                child.setClickable(true)
                child.setFocusable(false)
            } else {
                child.setClickable(true)
                child.setFocusable(false)
            }
        }
    }
    override fun onViewModelBound() {
         // The explore button request goes out first; the profile request follows and is skipped
         // when no user is stored.
         sendIntent(VipPackIntent.ExploreButtonIntent)
        requestProfile()
    }

    private fun requestProfile() {
        val userData = AppPreferences.getUserData(activityContext)
        // Without stored user data no profile request is sent, so no ProfileResult can lock the
        // layout.
        if (userData != null) {
            val profileRequest = GVProfileRequest()
            val data = GVProfileRequest.ProfileData()
            data.uid = userData.uid
            profileRequest.data = data
            sendIntent(VipPackIntent.ProfileV1Intent(profileRequest))
        }
    }

    private fun trackEvent(eventCategory: String, action: String? = null) {
        val bundle = Bundle()
        bundle.putString("Category", eventCategory)
        // Action is added only when given, so trackEvent("activate_your_pack") sends just Category
        // and screenName.
        if (action != null) {
            bundle.putString("Action", action)
        }
        bundle.putString("screenName", "ActivateVipPack")
        AnalyticsHelper.logEvent("vippacks_screen", bundle, activityContext)
    }

    override fun render(state: VipPackState) {
        when (state) {
            is VipPackState.LoadingState -> showProgressDialog()
            is VipPackState.ActivateState -> {
                dismissProgressDialog()
                showView(btnActivateNow)
                btnActivateNow.text =
                    activityContext.getString(R.string.explore_buy_vip_packs)
            }

            is VipPackState.ProfileResult -> {
                dismissProgressDialog()
                val profileDataV1 = state.response.data
                // Case-sensitive compare: "yes" locks the layout, but "Yes" does not, and neither
                // does missing data or a missing field, because the nullable equals returns false
                // for null against "yes".
                if (profileDataV1?.is_vip_blocked.equals("yes", ignoreCase = false)) {
                    lockViewGroup(requireView().findViewById<FrameLayout>(R.id.fLayout))
                }
            }
            is VipPackState.ExploreButtonResult ->{
                dismissProgressDialog()
                bindActivateButton(state.response)
            }
            else -> {
            }
        }
    }

    private fun bindActivateButton(response: GVExploreButton) {
        showView(btnActivateNow)
        btnActivateNow.text = response.data?.link_title
        // Setting a listener here replaces the button's previous click listener, so clicks run
        // this tracking and open the VIP pack screen.
        btnActivateNow.setOnClickListener {
            trackEvent("activate_your_pack")
            GVUtils.openVipPackScreen(14, "",
                activityContext
            )
        }
    }

    private fun setVipAdvantages() {
        // The adapter check makes setup run only when the list has no adapter yet; later resumes
        // keep the existing list.
        if (requireView().findViewById<RecyclerView>(R.id.rvVipAdvantages).adapter == null) {
            // Existing item decorations are cleared before padding is applied.
            requireView().findViewById<RecyclerView>(R.id.rvVipAdvantages)?.let { resetRecyclerView(it) }
            requireView().findViewById<RecyclerView>(R.id.rvVipAdvantages)?.let {
                // The last argument is true when the stored language code is "ar" in any letter
                // case.
                applyRecyclerPadding(
                    it,
                    GVUtils.getDimenPx(activityContext, R.dimen.margin_normal),
                    0,
                    AppPreferences.getLanguageCode(activityContext).equals("ar", ignoreCase = true)
                )
            }
            requireView().findViewById<RecyclerView>(R.id.rvVipAdvantages)?.adapter =
                VipAdvantagesAdapter(
                    activityContext,
                    GVStaticItem().getVIPAdvantagesList(activityContext)
                ) {
                    trackEvent("exclusive_vip_advantages", it?.title)
                    val pref = AppPreferences
                    // Users without VIP activation are sent to the landing page when home data
                    // provides one. The handler then returns early, skipping the exclusive packs
                    // screen and the analytics event below.
                    if (!pref.isVipActivation(activityContext) && GVApplication.homeData()?.vipLanding() != null) {
                        GVUtils.openVipLanding(
                            GVApplication.homeData()?.vipLanding()?.vip_landing_redirection,
                            GVApplication.homeData()?.vipLanding()?.title ?: "",
                            activityContext
                        )
                        return@VipAdvantagesAdapter
                    }

                    if (pref.isExclusivePackEnabled(activityContext)) {
                        val intent = Intent(
                            activityContext,
                            GVContainerActivity::class.java
                        )
                        // The container activity receives fragment id 46 and the exclusive packs
                        // title as extras.
                        intent.putExtra("FRAGMENT_ID", 46)
                        intent.putExtra(
                            "FRAGMENT_NAME",
                            activityContext.resources.getString(R.string.exclusive_packs)
                        )
                        startActivity(intent)
                    }
                    // Logged whether or not exclusive packs are enabled, but never after the
                    // landing redirect above.
                    AnalyticsLogger.trackEvent("HomeViewDetailExclusivePacksClicked")
                }
        }
    }

    @OnClick(R.id.btnActivateNow)
    fun activateNow() {
        // Opens the same screen as the listener set in bindActivateButton, but is tracked with
        // category have_a_vip_pack and an action.
        trackEvent("have_a_vip_pack", "activate_pack")
        GVUtils.openVipPackScreen(14, "", activityContext)
    }

    override fun getLayoutResId(): Int
        = R.layout.fragment_vip_gold_pack_info_details

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.trackScreen(activityContext, "ActivateVipPack")
        // Runs on every resume; the adapter guard inside keeps the list from being rebuilt.
        setVipAdvantages()
    }

    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        btnActivateNow = view.findViewById<AppCompatButton>(R.id.btnActivateNow)!!
    }
}
