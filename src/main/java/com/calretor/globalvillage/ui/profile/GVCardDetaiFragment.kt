/*
 * Shows the details of one VIP pack: a title, partner offers, paired cars, card usage, and a
 * blocking overlay when the account's VIP access is marked blocked. The pack comes in through the
 * fragment arguments or from the activation flow, and bindPack fills the screen from it. onResume
 * and the binding steps send HomeEvent requests through sendIntent, and the answers arrive in
 * renderState. There, loaded packs are stored in GVApplication, and refreshSelectedPack finds the
 * displayed pack again and rebinds. The packData field, together with the packs and selected pack
 * held in GVApplication, is the shared state that every bind step reads.
 */
package com.calretor.globalvillage.ui.profile

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.vipcard.CarListAdapter
import app.vipcard.VipCardUsageAdapter2
import app.adapters3.PartnerOffersAdapter
import app.adapters3.VipAdvantagesAdapter

import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger

import butterknife.OnClick

import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.vippass.GVVIPPacksRequest
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVCar
import com.calretor.globalvillage.model.GVPartnerOffer
import com.calretor.globalvillage.model.GVStaticItem
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.request.user.GVProfileRequest.ProfileData
import com.calretor.globalvillage.network.response.GVVipCardUsageStatic
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse.Merchant
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse.Pack
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse.Wonderpasse
import com.calretor.globalvillage.network.response.user.SaleInventoryData
import com.calretor.globalvillage.network.response.vip_pack.GVCardUsageResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVerticalItemSpacing as addMargins
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setDefaultLayoutManager as initRecyclerView
import com.calretor.globalvillage.utils.clearItemDecorations as resetRecyclerView
import com.calretor.globalvillage.utils.setupHorizontalList
import com.calretor.globalvillage.utils.setVerticalItemSpacing as setupVerticalList
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView

import activation.ActivatePackData

/**
 * Requests go out as HomeEvent values through sendIntent, and results come back as HomeState
 * values in renderState, both handled by GVHomeController.
 */
class GVCardDetaiFragment :GVBaseViewModelFragment<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java) {





    /**
     * The pack on screen. bindPack and refreshSelectedPack replace it, and the car list, car
     * section, media request, wonder-pass intent and card-usage list all read it.
     */
    var packData: Pack? = null
    private var partnerOffers: List<GVPartnerOffer>? = null
    /**
     * Replaced only by a CardUsageLoaded answer whose statusCode is 1000. Any other answer keeps
     * the previous value, so it stays null until the first such answer.
     */
    private var usageData: GVCardUsageResponse.CardUsageData? = null

    /**
     * Created on the first bindCardUsage call. Later calls keep the same adapter and only replace
     * its list.
     */
    var vipCardUsageAdapter: VipCardUsageAdapter2? = null
    private var partnerOffersAdapter : PartnerOffersAdapter? = null
    var saleInventory: SaleInventoryData? = null
    private var activatePack : ActivatePackData? = null
    /**
     * When true, packs are matched by activatePack's pack number instead of by the pId of
     * GVApplication's selected pack.
     */
    private var isFromActivatePack = false


    /**
     * bindCardUsage runs on every refresh, and this flag limits the profile request to one per
     * fragment instance.
     */
    private var profileRequested = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_vip_gold_pack_details
    }


    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // A missing or absent "DATA" argument leaves packData unchanged.
        arguments?.let {
            (it.getSerializable("DATA") as Pack?)?.let { pack ->
                packData = pack
            }
        }
        arguments?.let {
            it.getParcelable<ActivatePackData>("ACTIVATE_PACK")?.let { pack ->
                activatePack = pack
            }
        }

        // A missing "IS_FROM_ACTIVATE_PACK" key or missing arguments both give false.
        isFromActivatePack = arguments?.getBoolean("IS_FROM_ACTIVATE_PACK") ?: false

        // The details link and the activate button are shown only when the VIP-activation
        // preference is set.
        this.view?.findViewById<GVTextView>(R.id.viewDetails)?.setVisible(
            AppPreferences.isVipActivation(activityContext))
        this.view?.findViewById<AppCompatButton>(R.id.btnActivateNow)?.setVisible(
            AppPreferences.isVipActivation(activityContext))
        // Coming from activation, the success dialog opens first and the pack is looked up in the
        // cached packs. Otherwise the pack from the arguments is bound directly.
        if(isFromActivatePack){
            showPackCreatedDialog()
            // If GVApplication holds no pack list, nothing is bound at this point.
            GVApplication.getPacks()?.let { packs ->
                val pack = packs.filter { item ->
                    if(isFromActivatePack){
                        item.packNumber == activatePack?.packNumber.toString()
                    }else{
                        item.pId?.equals(GVApplication.getSelectedPack()?.pId) ?: false
                    }
                }.singleOrNull()
                // singleOrNull gives null when no pack matches or when several do. For example,
                // two packs with number "1042" give null, and bindPack(null) then shows the
                // fallback label with an empty number.
                bindPack(pack)
            }
        }else{
            bindPack(packData)
        }
    }



/**
 * Builds a dialog that cannot be cancelled and has a transparent window, from
 * layout_create_pack_successfully. The only way out is the tap handler set below.
 */
private fun showPackCreatedDialog(){
    val layoutInflater = LayoutInflater.from(activityContext)
    val view1 = layoutInflater.inflate(R.layout.layout_create_pack_successfully,null)
    val alertDialog = AlertDialog.Builder(activityContext).
    setView(view1)
        .setCancelable(false)
        .create()
    alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertDialog.setCancelable(false)
    alertDialog.show()
    // Each placeholder is replaced in turn. Example: packName "Family", category "gold" and
    // packNumber 1042 give "Family", the gold label and "1042" in the message. A missing name
    // becomes empty text.
    var message = activityContext.getString(R.string.activate_pack_success_message).replace("<Name>",activatePack?.packName ?: "")
    message = message.replace("<pack type>",getCategoryLabel(activatePack?.packCategory))
    message = message.replace("<pack number>",activatePack?.packNumber.toString())
    view1.findViewById<GVTextView>(R.id.tv_success_message).text = message
    // Tapping the description image is the dialog's OK action.
    view1.findViewById<AppCompatImageView>(R.id.description).setOnClickListener {
        onSuccessDialogOkClicked(alertDialog,this,it)
    }
    alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

    /**
     * Dismisses the dialog, then restarts into the home screen only when the stored user has no
     * type, or has a higher numeric type than the saved one. Example: stored "3" against saved "2"
     * restarts. Stored "2" against saved "2" only dismisses. A null saved type counts as 0.
     */
    private fun onSuccessDialogOkClicked(
        alertDialog: AlertDialog,
        gvPackDetailsFragment: GVCardDetaiFragment,
        it: View
    ) {
        alertDialog.dismiss()
        if (AppPreferences.getUserData(gvPackDetailsFragment.activityContext)?.userType == null ||
            (AppPreferences.getUserData(gvPackDetailsFragment.activityContext)?.userType?.toInt()?:0) > (AppPreferences.getUserType(gvPackDetailsFragment.activityContext)?.toInt()?:0) ) {
            AppPreferences.getUserData(gvPackDetailsFragment.activityContext)?.let { user ->
                gvPackDetailsFragment.saveUserType(user.userType)

                // Closes this task's activities, then opens GVHomeActivity flagged as coming from
                // a VIP pack.
                gvPackDetailsFragment.activityContext.finishAffinity()
                val intent =
                    Intent(gvPackDetailsFragment.activityContext, GVHomeActivity::class.java)
                intent.putExtra("IS_FROM_VIP_PACK", true)
                gvPackDetailsFragment.startActivity(intent)
            }
        }
    }
    /**
     * Matching is exact and case-sensitive, so "Gold" or null falls to the else branch. The else
     * branch uses R.string.silver, a different resource from the "silver" case's text_silver.
     */
    private fun getCategoryLabel(category: String?): String {
        return when (category) {
            "private" -> getString(R.string.priavte)
            "complimentary" ->getString(R.string.complimentary)
            "silver" ->getString(R.string.text_silver)
            "gold" -> getString(R.string.text_gold)
            "platinum" -> getString(R.string.text_platinum)
            "diamond" -> getString(R.string.diamond)
            else ->getString(R.string.silver)
        }
    }

    /**
     * States without a branch here are ignored.
     */
    override fun renderState(state: HomeState) {
        when (state) {
            is HomeState.Loading -> { // Show a progress bar
                showProgressDialog()
            }

            is HomeState.Idle -> { // Hide progress bar
                dismissProgressDialog()
            }

            is HomeState.VipPacksLoaded -> {
                dismissProgressDialog()
                // Handle the loaded data
                state.response.data?.allCars?.let {
                    // The car list is kept in GVApplication rather than on this fragment.
                    GVApplication.setAllCars(it)
                }

                // The new pack list replaces the cached one, and refreshSelectedPack finds and
                // rebinds the displayed pack within it.
                state.response.data?.packs?.let { packs ->
                    GVApplication.setPacks(packs)
                    refreshSelectedPack()
                }
            }

            is HomeState.SaleInventoryLoaded -> {
                dismissProgressDialog()
                // Handle the sale inventory data
                if (state.response.statusCode != null && 1000 == state.response.statusCode) {
                    saleInventory = state.response.data
                }
                notifyDataUpdated()
            }
            is HomeState.ProfileLoaded -> {
                dismissProgressDialog()
                // Handle the user profile data

                    val isVipBlocked = state.response.data?.is_vip_blocked

                    // Only the exact lowercase "yes" blocks here. onViewModelReady compares
                    // without regard to case.
                    if ("yes".equals(isVipBlocked, ignoreCase = false)) {
                        val rootContainer = requireView().findViewById<FrameLayout>(R.id.fLayout)

                        applyBlockOverlay(rootContainer)
                    }
                    // Stored whether or not the account is blocked, so later login checks and
                    // onViewModelReady read this profile.
                    AppPreferences.setUserData(activityContext,state.response.data)

            }
            is HomeState.CardUsageLoaded -> {
                dismissProgressDialog()
                // Handle the card usage data
                if (state.response.statusCode != null && 1000 == state.response.statusCode) {
                    usageData = state.response.data

                }
                notifyDataUpdated()
                // The usage list is rebuilt from the newest usageData, which may be the older
                // value, and from the current packData.
                bindCardUsage(GVVipCardUsageStatic().setVipCardUsage(activityContext,usageData,packData))
            }
            else -> {}
        }
    }
    private fun <T> hasDuplicates(vararg array: T?): Boolean {
        val seen = HashSet<T>()
        for (item in array) {
            if (seen.contains(item)) {
                return true
            }
            if (item != null) {
                seen.add(item)
            }
        }
        return false
    }


    private fun notifyDataUpdated() {
    }

    private  fun bindPack(pack: Pack?) {
        // Stored globally first, so that a later refreshSelectedPack can match this pack by pId.
        GVApplication.setSelectedPack(pack)
        // The cars and the pack number below are read from packData, so it is the pack shown.
        packData = pack
        // Header
        val packName =getCategoryLabel(pack?.category)

        // "#" takes the capitalized category label. "$" takes the pack's number, or empty text
        // when there is none.
        val txt_ = getString(R.string.gold_pack_id_12345).replace("#",packName.capitalize())
        // Example: with a template like "# Pack $", category "platinum" and packNumber "1042", the
        // title reads as the capitalized platinum label, then " Pack 1042". Every "#" and "$" in
        // the template is replaced.
        val title_3 = txt_.replace("$",packData?.packNumber ?: "")
        view?.findViewById<GVTextView>(R.id.tv_pack_title)?.text = title_3

        // Partner offers
        if (requireView().findViewById<RecyclerView>(R.id.rvPartnerOffers).adapter == null) {
            // Runs only while no adapter is attached, so the layout manager and spacing are set up
            // once, before the first adapter.
            view?.findViewById<RecyclerView>(R.id.rvPartnerOffers)?.initRecyclerView()
            requireView().findViewById<RecyclerView>(R.id.rvPartnerOffers).addMargins(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_very_small)
            )
        }
         // Each call attaches a fresh offers adapter, even when the list setup above was skipped.
         bindPartnerOffers(pack)

        bindCarList()
        // Must run after packData is set above, because it reads the car limit and cars from
        // packData.
        updateCarSection()
    }



    /**
     * On the first call the adapter is built from the passed list. Later calls ignore the
     * parameter and rebuild the list from usageData and packData. The horizontal list gets the
     * right-to-left flag when the language code is "ar", compared without regard to case.
     */
    private fun bindCardUsage(list: List<GVVipCardUsageStatic>) {
        if (vipCardUsageAdapter == null) {
            view?.findViewById<RecyclerView>(R.id.cardUsageList)?.resetRecyclerView()
            view?.findViewById<RecyclerView>(R.id.cardUsageList)?.setupHorizontalList(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal),
                0,
                "ar".equals(AppPreferences.getLanguageCode(activityContext),true))

            vipCardUsageAdapter = VipCardUsageAdapter2(activityContext,packData,list,
                requireView().findViewById(R.id.cardUsageList)
            ) {
                // A tapped usage item hands back its wonder passes, which open in the wonder-pass
                // screen.
                openWonderPasses(it as ArrayList<Wonderpasse>)
            }
            view?.findViewById<RecyclerView>(R.id.cardUsageList)?.adapter = vipCardUsageAdapter
        } else {
            val list = GVVipCardUsageStatic().setVipCardUsage(activityContext,usageData,packData)
            vipCardUsageAdapter?.replaceCardUsageList(list)
        }

// Set up the OnGlobalLayout listener
        requireView().findViewById<RecyclerView>(R.id.cardUsageList).viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Unregister the listener to avoid repeated calls
                requireView().findViewById<RecyclerView>(R.id.cardUsageList).viewTreeObserver?.
                    removeOnGlobalLayoutListener(this)

                // Now that the RecyclerView is laid out, measure its height
                val height = requireView().findViewById<RecyclerView>(R.id.cardUsageList).height
            }
        })

        // Makes the usage card visible after binding, including when the list is empty.
        view?.findViewById<ConstraintLayout>(R.id.cv_card_usage)?.showView()
        // The first bind triggers the profile request, and its ProfileLoaded answer can apply the
        // block overlay.
        if(!profileRequested){
            fetchUserProfile()
            profileRequested = true
        }

    }

    /**
     * Attaches a new CarListAdapter on every call. The safe cast gives null when the pack's cars
     * are not a MutableList.
     */
    private fun bindCarList() {
        if (requireView().findViewById<RecyclerView>(R.id.carlist).adapter == null) {
            view?.findViewById<RecyclerView>(R.id.carlist)?.initRecyclerView()
            view?.findViewById<RecyclerView>(R.id.carlist)?.setupVerticalList(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_small),
                0
            )
        }
        view?.findViewById<RecyclerView>(R.id.carlist)?.adapter =
            CarListAdapter(activityContext, packData?.cars as? MutableList<GVCar>,
                onItemClick = { car, _ ->
                    val loggedInUser = AppPreferences.getUserData(activityContext)
                    if (loggedInUser != null) {
                        // Logged-in users open the same container fragment id as addCar, but with
                        // the tapped car passed as "DATA". Other users get a login toast.
                        val intent = Intent(activityContext, GVContainerActivity::class.java)
                        intent.putExtra("FRAGMENT_ID", 48)
                        intent.putExtra("DATA", car)
                        intent.putExtra("FRAGMENT_NAME", getString(R.string.text_edit_car))
                        startActivity(intent)
                    } else {
                        showToast(activityContext.resources.getString(R.string.please_login_to_your_account), 2)
                    }
                },
                onDelete = {

                }
            )
    }
    /**
     * Unlike setupViews, firstOrNull takes the first match when several packs share a number or
     * pId. With no match, packData becomes null and the screen is bound empty.
     */
    private fun refreshSelectedPack() {
        GVApplication.getPacks()?.let {
            val selectedPackre= it.firstOrNull {item->
                if(isFromActivatePack){
                    item.packNumber == activatePack?.packNumber.toString()
                }else{
                    item.pId?.equals(GVApplication.getSelectedPack()?.pId) ?: false
                }
            }
            this.packData = selectedPackre
            // Requests media for the newly matched pack, or with a null id when nothing matched.
            fetchPackMedia()
            // Again, only the exact lowercase "yes" on the pack applies the overlay.
            if ("yes".equals(selectedPackre?.is_vip_blocked, ignoreCase = false)) {
                val rootContainer = requireView().findViewById<FrameLayout>(R.id.fLayout)

                applyBlockOverlay(rootContainer)
            } else {
                // Hides the overlay views, which a previous blocked state may have shown, and
                // enables the root frame again.
                requireView().findViewById<ImageView>(R.id.ivOverlay).hideView()
                requireView().findViewById<AppCompatImageView>(R.id.tvBlock).hideView()
                requireView().findViewById<TextView>(R.id.tvBlockInstruction).hideView()

                requireView().findViewById<FrameLayout>(R.id.fLayout).isEnabled = true
            }
            // Rebinds the header, offers and cars from the matched pack.
            bindPack(packData)
        }
        // Runs even when no pack list is cached, using whatever packData currently holds.
        bindCardUsage(GVVipCardUsageStatic().setVipCardUsage(activityContext,usageData,packData))
        view?.findViewById<ConstraintLayout>(R.id.cv_card_usage)?.showView()
    }

    /**
     * Shows the overlay image, block icon and instruction text, then walks every descendant of
     * root depth-first. Each one becomes clickable and not focusable, and a group's own children
     * are handled before the group itself.
     */
    private fun applyBlockOverlay(root: ViewGroup) {
        requireView().findViewById<ImageView>(R.id.ivOverlay).showView()
        requireView().findViewById<AppCompatImageView>(R.id.tvBlock).showView()
        // Links inside the instruction text are drawn in red.
        requireView().findViewById<TextView>(R.id.tvBlockInstruction).setLinkTextColor(Color.RED)
        requireView().findViewById<TextView>(R.id.tvBlockInstruction).showView()

        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)

            if (child is ViewGroup) {
                applyBlockOverlay(child) // 👈 recursive call
                child.isClickable = true
                child.isFocusable = false
            } else {
                child.isClickable = true
                child.isFocusable = false
            }
        }
    }

    private fun fetchPackMedia(){
        val request = GVMediaRequest()
        // Sends the displayed pack's pId. A null packData sends a null id.
        request.id =  packData?.pId
        sendIntent(HomeEvent.MediaRequest(request))
    }




    /**
     * Stores the pack's offers and attaches a new adapter. A tapped offer opens only when its
     * merchant's openStatus is true. A false or missing status shows the closed message instead.
     */
    private fun bindPartnerOffers(pack: Pack?) {
        partnerOffers = pack?.partneroffers
        view?.findViewById<RecyclerView>(R.id.rvPartnerOffers)?.adapter =
            PartnerOffersAdapter(activityContext, partnerOffers, onItemClick = {
                val isOpen = it?.merchant?.openStatus?:false
                if(isOpen){
                    // The pack's pId goes along as "SELECTED_ID".
                    openPartnerOffer(it,pack?.pId)
                }else{
                    showMerchantClosedMessage(it?.merchant)
                }
            })
        // The header and list show only when the offers are present and not empty.
        requireView().findViewById<GVTextView>(R.id.tvPartnerOffers).setVisible(!partnerOffers.isNullOrEmpty())
        requireView().findViewById<RecyclerView>(R.id.rvPartnerOffers).setVisible(!partnerOffers.isNullOrEmpty())
    }

    private fun bindVipAdvantages() {
        if (requireView().findViewById<RecyclerView>(R.id.vip_advantage_list).adapter == null) {
            view?.findViewById<RecyclerView>(R.id.vip_advantage_list)?.resetRecyclerView()
            view?.findViewById<RecyclerView>(R.id.vip_advantage_list)?.setupHorizontalList(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal),
                0,
                "ar".equals(AppPreferences.getLanguageCode(activityContext),true))
            view?.findViewById<RecyclerView>(R.id.vip_advantage_list)?.adapter = VipAdvantagesAdapter(activityContext,
                GVStaticItem().getVIPAdvantagesList(activityContext),
                onItemClicks = click@{
                    logScreenEvent("exclusive_vip_advantages",it?.enTitle)
                    if(!AppPreferences.isVipActivation(activityContext) && GVApplication.getHomeData()?.vipLanding != null){
                        val url = GVApplication.getHomeData()?.vipLanding?.vip_landing_redirection
                        GVUtils.openVipLanding(url,GVApplication.getHomeData()?.vipLanding?.title ?:"",activityContext)
                        return@click
                    }
                    if(AppPreferences.isExclusivePackEnabled(activityContext)){
                    val intent = Intent(activityContext, GVContainerActivity::class.java)
                        intent.putExtra("FRAGMENT_ID", 46)
                    intent.putExtra("FRAGMENT_NAME", activityContext.resources.getString(R.string.exclusive_packs))
                    startActivity(intent)
                }
                    AnalyticsLogger.trackClick("HomeViewDetailExclusivePacksClicked")
            })
        }
    }


    /**
     * Sends nothing when no user is stored. Otherwise it sends a profile request carrying only the
     * stored uid.
     */
    private fun fetchUserProfile() {
        AppPreferences.getUserData(activityContext)?.let {
            val postBody = GVProfileRequest()
            val data = ProfileData()
            data.uid = it.uid
           postBody.data = data
            sendIntent(HomeEvent.ProfileRequest(postBody))
        }
    }

    /**
     * Uses the cached user data and compares "yes" without regard to case, so a stored blocked
     * flag shows the overlay without waiting for a network answer.
     */
    override fun onViewModelReady() {
        AppPreferences.getUserData(activityContext)?.let {
            if("yes".equals(it.is_vip_blocked, ignoreCase = true)){
                val rootContainer = requireView().findViewById<FrameLayout>(R.id.fLayout)
                applyBlockOverlay(rootContainer)
            }

        }
    }


    private fun fetchSaleInventory() {
        packData?.saleId?.let { saleId ->
            sendIntent(HomeEvent.SaleInventoryRequest(saleId))
        }
    }

    /**
     * The user's uid is converted to an Int. With no user or no uid, drupalUserId is null.
     */
    private fun fetchVipPacks() {
        val request = GVVIPPacksRequest()
        val loggedInUser = AppPreferences.getUserData(activityContext)
        request.drupalUserId = loggedInUser?.uid?.toInt()
        sendIntent(HomeEvent.VipPacksRequest(false,request))
    }


    /**
     * Finishes the host activity, then logs the tap, opens screen 14 through GVUtils and sends a
     * tracking event.
     */
    @OnClick(R.id.activate_pack_now)
    fun activateNow() {
        activityContext.finish()
        logScreenEvent("have_a_vip_pack","activate_pack")
        openActivationInfo()
        AnalyticsLogger.trackEvent("ActivateVipPackClicked", "SelectedItem", "ActivateVipPackClicked")
    }

    /**
     * Opens the container with fragment id 21 and the VIP packs title.
     */
    @OnClick(R.id.view_details)
    fun viewDetails() {
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 21)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.vip_packs))
        startActivity(intent)
    }
    /**
     * Logged-in users open the container with fragment id 48 and no "DATA" extra. Other users get
     * the login toast.
     */
    @OnClick(R.id.add_car)
    fun addCar() {
        val loggedInUser = AppPreferences.getUserData(activityContext)
        if (loggedInUser != null) {
            val intent = Intent(activityContext, GVContainerActivity::class.java)
            intent.putExtra("FRAGMENT_ID", 48)
            intent.putExtra("FRAGMENT_NAME", getString(R.string.add_car))
            startActivity(intent)
        } else {
            showToast(activityContext.resources.getString(R.string.please_login_to_your_account), 2)
        }
    }
    private fun openActivationInfo() {
        GVUtils.openScreen(14,"",activityContext)
    }

    /**
     * Passes the pack number and the tapped item's wonder passes to the container with fragment id
     * 49, for logged-in users only.
     */
    private fun openWonderPasses(wonderpasses: ArrayList<Wonderpasse>) {
        val loggedInUser = AppPreferences.getUserData(activityContext)
        if (loggedInUser != null) {
            val intent = Intent(activityContext, GVContainerActivity::class.java)
            intent.putExtra("FRAGMENT_ID", 49)
            intent.putExtra("VIP_PACK_NUMBER", packData?.packNumber)
            intent.putExtra("VIP_CARDS", wonderpasses)
            intent.putExtra("FRAGMENT_NAME", getString(R.string.text_woder_pass))
            startActivity(intent)
        } else {
            showToast(activityContext.resources.getString(R.string.please_login_to_your_account), 2)
        }
    }

    /**
     * "ar" uses the Arabic merchant name, and every other language code uses the English one. A
     * missing name becomes an empty title.
     */
    private fun openPartnerOffer(offer: GVPartnerOffer?,pack : String?) {
        val title = if(AppPreferences.getLanguageCode(activityContext) == "ar") offer?.merchant?.merchantNameAr
        else if(AppPreferences.getLanguageCode(activityContext) == "en") offer?.merchant?.merchantNameEn
        else offer?.merchant?.merchantNameEn
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 19)
        intent.putExtra("FRAGMENT_NAME", title ?: "")
        intent.putExtra("SELECTED_ID", pack)
        intent.putExtra("PARTNER_OFFERS_DETAIL", offer)
        startActivity(intent)
    }

    /**
     * A logged-in user with the refresh flag set gets a fresh pack request, and the flag is
     * cleared first so the next resume does not repeat it. A logged-in user without the flag is
     * rebound from the cache. Otherwise the packs come from the activation data, and a null
     * activatePack stores null.
     */
    override fun onResume() {
        super.onResume()
        // Check if user is logged in
        val loggedInUser = AppPreferences.getUserData(activityContext)
        if (loggedInUser != null) {
            // User is logged in, check if the pass is changed
        if(AppConfig.needsRefresh()){
            AppConfig.setNeedsRefresh(false)
            // Fetch VIP packs again
            val request = GVVIPPacksRequest()
            val loggedInUser = AppPreferences.getUserData(activityContext)
            request.drupalUserId = loggedInUser?.uid?.toInt()
            sendIntent(HomeEvent.VipPacksRequest(true,request))
        }else {
            refreshSelectedPack()
        }
        } else {
            // User is not logged in, use the packs passed with the activation data
            GVApplication.setPacks(activatePack?.packsList)
            refreshSelectedPack()
        }
        // fetchVipPacks below is sent on every resume, after whichever branch ran above.
        AnalyticsLogger.trackScreenView(activityContext, "VipPackDetail")
            fetchVipPacks()
    }

    /**
     * The car section depends on carActivationAllowed against the number of cars. Example: a limit
     * of 2 with 1 car shows the list and "add another car". A limit of 2 with 2 cars hides the add
     * button. A limit of 0 hides the whole section. A null limit leaves the views as they were.
     */
    fun updateCarSection() {
        val carAllowed = packData?.carActivationAllowed
        val existingCars = packData?.cars?.size ?: 0

        when {
            carAllowed == 0 -> {
                // Car activation is not allowed for this pack
                view?.findViewById<GVTextView>(R.id.lbl_paired_cars)?.hideView()
                view?.findViewById<RecyclerView>(R.id.carlist)?.hideView()
                view?.findViewById<AppCompatTextView>(R.id.addCar)?.hideView()
            }
            carAllowed != null && carAllowed <= existingCars -> {
                // Hide "Add Car" button since car limit is reached
                view?.findViewById<GVTextView>(R.id.lbl_paired_cars)?.showView()
                view?.findViewById<RecyclerView>(R.id.carlist)?.showView()
                view?.findViewById<AppCompatTextView>(R.id.addCar)?.hideView()
            }
            // With no cars yet, the list is hidden and the button reads "add car". The button is
            // hidden during off-season.
            carAllowed != null && carAllowed > existingCars -> {
                // Display "Add Car" or "Add Another Car" button if the limit allows adding more
                view?.findViewById<GVTextView>(R.id.lbl_paired_cars)?.showView()
                if (packData?.cars.isNullOrEmpty()) {
                    view?.findViewById<RecyclerView>(R.id.carlist)?.hideView()
                } else {
                    view?.findViewById<RecyclerView>(R.id.carlist)?.showView()
                }
                val txt = if(packData?.cars.isNullOrEmpty()) getString(R.string.add_car) else getString(R.string.add_another_car)
                view?.findViewById<AppCompatTextView>(R.id.addCar)?.setVisible(!AppPreferences.isOffSeasonEnabled(activityContext))
                view?.findViewById<AppCompatTextView>(R.id.addCar)?.text = txt
            }
        }
    }
    /**
     * The confirm button dismisses the dialog. When a user is stored, it also saves that user's
     * type and restarts into the home screen. Otherwise the user stays on this screen.
     */
    fun showVipDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()// hide title of dialog box
        dialog.setDescription(activityContext.resources.getString(R.string.vip_user_experience))
        dialog.setConfirmText(activityContext.resources.getString(R.string.okay))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick {
            dialog.dismiss()
            AppPreferences.getUserData(activityContext)?.let { user ->
                saveUserType(user.userType)
                activityContext.finishAffinity()
                val intent = Intent(activityContext, GVHomeActivity::class.java)
                intent.putExtra("IS_FROM_VIP_PACK", true)
                startActivity(intent)
            }


        }
        dialog.getDialog().show()
    }
    /**
     * Keeps one previous value. Example: saved "2" and new "3" leave the old type "2" and the
     * current type "3". With no saved type, only the current one is written.
     */
    private fun saveUserType(userType: String?) {
        if (AppPreferences.getUserType(activityContext) == null) {
            AppPreferences.setUserType(activityContext, userType)
        } else {
            AppPreferences.setUserOldType(
                activityContext,
                AppPreferences.getUserType(activityContext)
            )
            AppPreferences.setUserType(activityContext, userType)
        }
    }

    /**
     * "Action" is added only when one is given. The event name and the screen name are always the
     * same.
     */
    private fun logScreenEvent(category : String,action : String? = null) {
        var params = Bundle()
        params.putString("Category", category)
        action?.let {
            params.putString("Action", it)
        }
        params.putString("screenName", "VipPacks")
        AnalyticsHelper.logEvent("vippacks_screen",params,activityContext)
    }
    /**
     * Picks the closed message by language as openPartnerOffer does and shows it as a short toast.
     * The message may be null when the merchant or its text is missing.
     */
    private fun showMerchantClosedMessage(merchant: Merchant?) {
        val title = if(AppPreferences.getLanguageCode(activityContext) == "ar") merchant?.closedMessageAr
        else if(AppPreferences.getLanguageCode(activityContext) == "en") merchant?.closedMessageEn
        else merchant?.closedMessageEn
        GVUtils.showShortToast(requireContext(),title,2)
    }

}
