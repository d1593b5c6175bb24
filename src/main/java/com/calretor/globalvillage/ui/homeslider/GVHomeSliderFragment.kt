/*
 * Shows one page of the home slider built from a GVSliderData passed in the fragment arguments,
 * and routes taps on its call-to-action text and its image by the slider's type string. Most
 * routes first check the off-season preference and show the cached off-season message dialog
 * instead of navigating. Cabana, majlis and checkout data are shared through static fields on
 * GVApplication. A missing cabana is requested through the MVI controller and handled in render; a
 * missing majlis and the FIFA list are fetched directly with Retrofit. Each request shows the
 * progress dialog first and dismisses it in both callbacks.
 */
package com.calretor.globalvillage.ui.homeslider

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import butterknife.OnClick

import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.dialogs.GVDialog
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.user.GVUserRequest
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse
import com.calretor.globalvillage.network.response.fifa.GVFifaDetailsResponse
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse
import com.calretor.globalvillage.network.response.raffle.GVUserCheckResponse
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.ui.cart.GVAddGuestActivity
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.ui.majlis.GVMajlisCheckAvailabilityActivity
import com.calretor.globalvillage.ui.raffle.GVRaffleUserInfoActivity
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.htmlToText as toDisplayText
import com.calretor.globalvillage.views.GVTextView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The base class is parameterised by the event, state and controller types; sendIntent pushes a
 * HomeEvent to GVHomeController and each HomeState comes back through render.
 */
class GVHomeSliderFragment : GVBaseViewModelFragment<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java) {

    /**
     * Read once from the arguments in setupViews; while it is null neither click handler matches
     * any branch, so taps do nothing.
     */
    var homeSliderData: GVHomeDataResponse.GVSliderData? = null

    override fun getLayoutResId(): Int = R.layout.fragment_home_slider

    override fun onViewModelBound() {
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // A missing arguments bundle or a missing key leaves homeSliderData unchanged; a value of
        // another type becomes null through the safe cast.
        arguments?.let {
            it.getSerializable("HOME_SLIDER_DATA")?.let { data ->
                homeSliderData = data as? GVHomeDataResponse.GVSliderData
            }
        }
        // Must run after the arguments are read, since binding reads homeSliderData for the image,
        // texts and button label.
        bindSliderData()
    }

    /**
     * Only Loading, Idle and CabanaLoaded are handled; every other HomeState is ignored by this
     * page.
     */
    override fun render(state: HomeState) {

        when(state){

            is HomeState.Loading -> {
                // Pairs with the dismiss calls in the Idle and CabanaLoaded branches, so a fetch
                // started by sendIntent shows a spinner until the controller reports a result.
                showProgressDialog()
            }

            is HomeState.Idle -> {
                dismissProgressDialog()
            }

            is HomeState.CabanaLoaded -> {
                // The off-season flag is checked again after loading, so a season switch between
                // the tap and the response shows the message instead of opening a screen.
                dismissProgressDialog()
                if (!AppPreferences.isOffSeasonEnabled(activityContext)) {
                    // The CabanaLoaded state carries the isBooking flag that handleCabanaResponse
                    // uses to pick the booking container or the full-screen view.
                    handleCabanaResponse(state.response, state.isBooking)
                } else { // SHOW OFF SEASON MESSAGE
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

            else -> {

            }
        }
    }

    /**
     * Bind data to home slider
     */
    private fun bindSliderData() {

        // The find and the load are skipped when the view or the ImageView is absent; the image
        // URL may be null.
        view?.findViewById<AppCompatImageView>(R.id.ivCoins)?.let {
            it.loadImage(activityContext, homeSliderData?.image)
        }

        GVUtils.setTextSafely(view?.findViewById<GVTextView>(R.id.tvSlotTitle), homeSliderData?.title)
        GVUtils.setTextSafely(view?.findViewById<GVTextView>(R.id.tvSlotDescription), homeSliderData?.description)

        // The button label follows the booking flag: true shows cta_btn, and false or missing data
        // shows cta_btn_1, matching the branch goToSliderCta takes for the same flag.
        if (homeSliderData?.is_booking_enable == true){
            GVUtils.setTextSafely(view?.findViewById<GVTextView>(R.id.tvLearnMore), homeSliderData?.cta_btn)
        }else{
            GVUtils.setTextSafely(view?.findViewById<GVTextView>(R.id.tvLearnMore), homeSliderData?.cta_btn_1)
        }

    }

    /**
     * Uses the cached GVApplication.cabana when present; otherwise asks the controller to fetch
     * cabana details with the booking flag true, and the result arrives in render as CabanaLoaded.
     */
    private fun openCabanaDetails() {
        val cabana = GVApplication.cabana
        cabana?.let {
            Intent(
                activityContext,
                GVContainerActivity::class.java
            ).apply {
                putExtra("FRAGMENT_ID", 78)
                putExtra("CABANA_DETAILS", cabana)
                putExtra("IS_FROM_HOME", true)
                putExtra(
                    "FRAGMENT_NAME",
                    activityContext.resources.getString(R.string.reserve_cabana_)
                )

                startActivity(this)
            }
        }?:run {

            // Runs only when the cached cabana is null, so a cached value always skips the network
            // request.
            sendIntent(HomeEvent.FetchCabanaDetails(true))
        }
    }

    /**
     * Fetches the FIFA match list on each call, with no cache, and opens it in the container
     * activity only when the body carries data.
     */
    private fun fetchFifaDetails(){
        // Both callbacks dismiss this dialog, so the spinner stays up until a reply or a failure
        // arrives.
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext)
            .fifaDetail
            .enqueue(object : Callback<GVFifaDetailsResponse> {

                override fun onResponse(
                    call: Call<GVFifaDetailsResponse>,
                    response: Response<GVFifaDetailsResponse>
                ) {
                    // Retrofit calls onResponse for non-2xx replies too; body() is then null and
                    // nothing is opened.
                    dismissProgressDialog()
                    if (!response.isSuccessful || response.body()?.data == null) return
                    Intent(
                        activityContext,
                        GVContainerActivity::class.java
                    ).apply {
                        putExtra("FRAGMENT_ID", 82)
                        // Already checked non-null above, so the extra always carries the match
                        // data.
                        putExtra("FIFA_DATA", response.body()?.data)
                        putExtra("IS_FROM_HOME", true)
                        putExtra(
                            "FRAGMENT_NAME",
                            activityContext.resources.getString(R.string.all_fifa_matches)
                        )

                        startActivity(this)
                    }

                }

                // A network failure only removes the spinner; no message is shown and nothing
                // opens.
                override fun onFailure(call: Call<GVFifaDetailsResponse>, t: Throwable) {
                    dismissProgressDialog()
                }


            })
    }

    private fun checkUserStatus() {

        val user = AppPreferences.getUserData(activityContext)

        if (user != null) {
            val userRequest = GVUserRequest()
            val userData = GVUserRequest.UserData()
            userData.uid = user.uid
            userRequest.data = userData

            showProgressDialog()

            GVAPIRetrofitClient.createApiServices(activityContext)
                .userCheck(userRequest)
                .enqueue(object : Callback<GVUserCheckResponse?> {

                    override fun onResponse(
                        call: Call<GVUserCheckResponse?>,
                        response: Response<GVUserCheckResponse?>
                    ) {
                        dismissProgressDialog()
                        response.body()?.let {
                            handleUserCheck(it)
                        }
                    }

                    override fun onFailure(call: Call<GVUserCheckResponse?>, t: Throwable) {
                        dismissProgressDialog()
                    }
                });

        } else {
            openAddGuest()
        }


    }

    private fun openAddGuest(){
        startActivity(Intent(activity, GVAddGuestActivity::class.java))

    }

    /**
     * Click target for the call-to-action text: for cabana, majlis and fifa the booking flag picks
     * a booking flow (true) or a read-only view (false), mirroring the label chosen in
     * bindSliderData.
     */
    @OnClick(R.id.tvLearnMore)
    fun goToSliderCta() {

        // A null slider or an unlisted type matches no branch and the tap is ignored.
        when (homeSliderData?.type) {
            "cabana" -> {

                // Repeated in each gated branch: when off-season is on and no message is cached,
                // the tap does nothing.
                if (!AppPreferences.isOffSeasonEnabled(activityContext)) { // NOT A OFF SEASON
                    if (homeSliderData?.is_booking_enable == true){
                        openCabanaDetails()
                    } else {
                        openCabanaFullScreen()
                    }
                } else { // SHOW OFF SEASON MESSAGE
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

            "majlis" -> {

                if (!AppPreferences.isOffSeasonEnabled(activityContext)) { // NOT A OFF SEASON
                    val majlis = GVApplication.ramadanMajlis

                    // A cached majlis is used directly; otherwise loadRamadanMajlis fetches it,
                    // caches it and then opens the same screen the booking flag would have chosen.
                    if (majlis != null) {
                        if (homeSliderData?.is_booking_enable == true) openMajlisBooking(majlis) else openMajlisFullScreen(majlis)
                    } else {
                        loadRamadanMajlis(homeSliderData?.is_booking_enable == true)
                    }
                } else { // SHOW OFF SEASON MESSAGE
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

            "family-pack" ->{
                // Family-pack is the only type here that skips the off-season check and always
                // goes to the web view.
                openExternalUrl(homeSliderData?.external_url, homeSliderData?.title)
            }

            "kids-festival" ->{
                if (!AppPreferences.isOffSeasonEnabled(activityContext)) { // NOT A OFF SEASON
                    openSydeZa()
                }else {
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

            "fifa" -> {

                if (!AppPreferences.isOffSeasonEnabled(activityContext)) { // NOT A OFF SEASON
                    // The booking path fetches the live match list first, while the non-booking
                    // path opens a screen with no data attached.
                    if (homeSliderData?.is_booking_enable == true){
                        fetchFifaDetails()
                    } else {
                        goToFifaDetails()
                    }
                } else { // SHOW OFF SEASON MESSAGE
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

        }
    }

    /**
     * Click target for the slider image: it always opens read-only views, never a booking flow,
     * and only the cabana, majlis, kids-festival and fifa types respond.
     */
    @OnClick(R.id.ivCoins)
    fun goToSliderDetails() {

        when (homeSliderData?.type) {
            "cabana" -> {

                if (!AppPreferences.isOffSeasonEnabled(activityContext)) { // NOT A OFF SEASON
                    openCabanaFullScreen()
                } else { // SHOW OFF SEASON MESSAGE
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

            "majlis" -> {

                if (!AppPreferences.isOffSeasonEnabled(activityContext)) { // NOT A OFF SEASON
                    val majlis = GVApplication.ramadanMajlis

                    if (majlis != null) {
                        openMajlisFullScreen(majlis)
                    } else {
                        // False makes the fetched majlis open in full-screen view, in line with
                        // the image tap never starting a booking.
                        loadRamadanMajlis(false)
                    }
                } else { // SHOW OFF SEASON MESSAGE
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

            "kids-festival" ->{
                if (!AppPreferences.isOffSeasonEnabled(activityContext)) { // NOT A OFF SEASON
                    openSydeZa()
                }else {
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

            "fifa" -> {

                if (!AppPreferences.isOffSeasonEnabled(activityContext)) { // NOT A OFF SEASON
                    goToFifaDetails()
                } else { // SHOW OFF SEASON MESSAGE
                    GVApplication.offSeasonMessage?.let { showOffSeasonDialog(it) }
                }
            }

        }
    }

    /**
     * Opens the full-screen host with only a fragment id and no match data, unlike
     * fetchFifaDetails.
     */
    private fun goToFifaDetails(){
        val intent = Intent(activityContext, GVFullScreenActivity::class.java)
        intent.putExtra(
            "FRAGMENT_ID",
            81
        )
        startActivity(intent)
    }

    private fun handleUserCheck(response: GVUserCheckResponse?) {

        if (response != null && response.statusCode != null) {

            if (response.statusCode == 1000) {

                if (response.data?.isFilled != null && response.data.isFilled == 1) {

                    val intent = Intent(
                        activityContext,
                        GVCheckoutDetailsActivity::class.java
                    )
                    startActivity(intent)

                } else {
                    openRaffleUserInfo()
                }

            }

        }

    }

    /**
     * Fetches the Ramadan majlis and, on statusCode 1000, stores it in GVApplication.ramadanMajlis
     * so later taps skip the request; isBooking then picks the booking or full-screen screen.
     */
    private fun loadRamadanMajlis(isBooking: Boolean) {

        showProgressDialog()

        GVAPIRetrofitClient.createApiServices(activityContext)
            .majlis
            .enqueue(object : Callback<GVRamadanMajlisResponse?> {

                override fun onResponse(
                    call: Call<GVRamadanMajlisResponse?>,
                    response: Response<GVRamadanMajlisResponse?>
                ) {
                    dismissProgressDialog()

                    // Any other status code, or a null body, only dismisses the spinner and opens
                    // nothing.
                    if (response.body()?.statusCode != null && response.body()?.statusCode == 1000) {
                        GVApplication.ramadanMajlis = response.body()?.data

                        // The flag is captured by the callback from the caller, so the choice made
                        // at tap time is kept across the async request.
                        if (isBooking) {
                            openMajlisBooking(response.body()?.data)
                        } else {
                            openMajlisFullScreen(response.body()?.data)
                        }
                    }

                }

                // A failed request only removes the spinner; the cache stays empty and the next
                // tap retries.
                override fun onFailure(call: Call<GVRamadanMajlisResponse?>, t: Throwable) {
                    dismissProgressDialog()
                }
            });
    }

    /**
     * Same cache-or-fetch pattern as openCabanaDetails, but for the full-screen view, so a cache
     * miss sends FetchCabanaDetails with false.
     */
    private fun openCabanaFullScreen() {
        val cabana = GVApplication.cabana

        cabana?.let {
            Intent(
                activityContext,
                GVFullScreenActivity::class.java
            ).apply {
                putExtra(
                    "FRAGMENT_ID",
                    83
                )
                putExtra("IS_FROM_HOME", true)
                putExtra("CABANA", cabana)

                startActivity(this)
            }

        }  ?:run {
            sendIntent(HomeEvent.FetchCabanaDetails(false))
        }
    }

    /**
     * Reached from the already-booked dialog: the raffle profile check comes first, and only after
     * it does login state choose between checkout details and guest entry.
     */
    private fun goToCheckout() {

        // Takes the current cart from GVApplication.addToCartData, which the majlis booking check
        // also reads.
        if (GVUtils.isRaffleProfileRequired(GVApplication.addToCartData)) {
            openRaffleUserInfo()
        } else {
            val user = AppPreferences.getUserData(activityContext)

            if (user != null) {
                startActivity(Intent(activityContext, GVCheckoutDetailsActivity::class.java))
            } else {
                startActivity(Intent(activityContext, GVAddGuestActivity::class.java))
            }
        }

    }

    private fun openSydeZa() {
        val intent = Intent(activityContext, GVFullScreenActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 85)
        startActivity(intent)
    }

    /**
     * Starts a new majlis slot booking only when the cart has no majlis reference; otherwise it
     * offers to continue to checkout.
     */
    private fun openMajlisBooking(data: GVRamadanMajlisResponse.RamadanMajlisData?) {
        val majlisBookingRefId = GVApplication.addToCartData?.majlisBookingRefId

        // A non-blank majlis booking reference in the cart leads to checkout instead of a new booking
        if (majlisBookingRefId == null || majlisBookingRefId is String) {
            // Re-reads the field through a safe cast, so a null or blank string both count as no
            // existing booking.
            if ((GVApplication.addToCartData?.majlisBookingRefId as? String).isNullOrBlank()) {
                Intent(activityContext, GVMajlisCheckAvailabilityActivity::class.java).apply {
                    putExtra("FRAGMENT_ID", 63)
                    putExtra(
                        "FRAGMENT_NAME",
                        getString(R.string.slot_booking)
                    )
                    putExtra("IS_FROM_HOME", true)
                    putExtra("RAMADAN_MAJLIS", data)

                    startActivity(this)
                }
            } else {
                showCheckoutDialog()
            }
        } else {
            // A reference of any non-String type also counts as an existing booking and shows the
            // checkout dialog.
            showCheckoutDialog()
        }
    }

    /**
     * Data may be null when a fetched response carried no data; it is passed through to the extra
     * unchanged.
     */
    private fun openMajlisFullScreen(data: GVRamadanMajlisResponse.RamadanMajlisData?) {
        Intent(activityContext, GVFullScreenActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 62)
            putExtra("IS_FROM_HOME", true)
            putExtra("RAMADAN_MAJLIS", data)

            startActivity(this)
        }
    }

    /**
     * Nothing opens when the title is null, because the web view call runs only inside the let
     * block.
     */
    private fun openExternalUrl(externalUrl: String?, title: String?) {
        title?.let {
            GVUtils.openWebView(
                externalUrl + "?webview=true",
                it, activityContext
            )
        }
    }

    private fun openRaffleUserInfo(){
        val intent = Intent(activityContext, GVRaffleUserInfoActivity::class.java)
        startActivity(intent)
    }

    /**
     * Confirm goes through goToCheckout, while cancel only closes the dialog, so the existing cart
     * is never cleared here.
     */
    private fun showCheckoutDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.showCancelButton()
        dialog.setDescription(activityContext.resources.getString(R.string.already_have_booking))
        dialog.setConfirmText(activityContext.resources.getString(R.string.checkout))
        dialog.setCancelText(activityContext.resources.getString(R.string.cancel))
        dialog.setDialogImage(R.drawable.ic_home_logo)

        // The dialog is dismissed before navigating so it does not stay over the fragment when the
        // user returns.
        dialog.setOnConfirmClick {
            dialog.dismiss()
            goToCheckout()
        }

        dialog.setOnCancelClick {
            dialog.dismiss()
        }
        dialog.create().show()
    }

    /**
     * Handles the controller's cabana result: only statusCode 1000 is acted on, and a null
     * statusCode or any other code leaves the screen as it is.
     */
    private fun handleCabanaResponse(response: GVCabanaDetailsResponse, isBooking: Boolean) {

        if (response.statusCode != null && response.statusCode == 1000) {

            // Cached under cabanaDetails, a different field from GVApplication.cabana, which
            // openCabanaDetails and openCabanaFullScreen read.
            GVApplication.cabanaDetails = response.data

            // True comes from the CTA booking path and opens the reservation container; false
            // opens the same full-screen view as openCabanaFullScreen.
            if (isBooking) {

                Intent(
                    activityContext,
                    GVContainerActivity::class.java
                ).apply {
                    putExtra("FRAGMENT_ID", 78)
                    putExtra("CABANA_DETAILS", response.data)
                    putExtra("IS_FROM_HOME", true)
                    putExtra(
                        "FRAGMENT_NAME",
                        activityContext.resources.getString(R.string.reserve_cabana_)
                    )

                    startActivity(this)
                }

            } else {

                Intent(
                    activityContext,
                    GVFullScreenActivity::class.java
                ).apply {
                    putExtra(
                        "FRAGMENT_ID",
                        83
                    )
                    putExtra("CABANA", response.data)
                    putExtra("IS_FROM_HOME", true)

                    startActivity(this)
                }
            }
        }
    }

    /**
     * Builds the off-season dialog from the server message, falling back to string resources for
     * each missing text; the buttons lead to login and registration when the user is not logged
     * in.
     */
    private fun showOffSeasonDialog(data: GVOffBuyMessageResponse.OffSeasonMessage) {
        val dialog = GVDialog(activityContext)
        dialog.hideTitle()
        dialog.showCancelButton()

        // Only an explicit false shows the second button; a null status shows one button only.
        val isLoginNeeded = data.loggedInStatus == false

        if (isLoginNeeded) {
            dialog.showSecondButton()
            if (data.button_text_2 != null) {
                dialog.setSecondButtonText(data.button_text_2)
            } else
                dialog.setSecondButtonText(getString(R.string.sign_in))
        }

        // The server message is converted with toDisplayText before display, while the fallback
        // resource is used as it is.
        if (data.message != null) {
            dialog.setDescription(data.message.toDisplayText())
        } else
            dialog.setDescription(getString(R.string.off_season_dialog_buy))

        if (data.button_text != null) {
            dialog.setConfirmText(data.button_text)
        } else
            dialog.setConfirmText(getString(R.string.go_to_home))

        dialog.setDialogImage(R.drawable.ic_home_logo)

        dialog.setOnConfirmClick {

            // Only an explicit true just closes the dialog; false or null opens login first, so
            // with a null status the confirm button still goes to login.
            if (data.loggedInStatus == true) {
                dialog.dismiss()
            } else {
                val intent = Intent(activityContext, GVLoginActivity::class.java)
                startActivity(intent)
                dialog.dismiss()
            }
        }

        // Mirrors the confirm handler, opening registration instead of login for any status other
        // than true.
        dialog.setOnSecondClick {
            if (data.loggedInStatus == true) {
                dialog.dismiss()
            } else {
                val intent = Intent(activityContext, GVRegisterActivity::class.java)
                startActivity(intent)
                dialog.dismiss()
            }
        }

        // Cancel always just closes the dialog, whatever the login status.
        dialog.setOnCancelClick { dialog.dismiss() }

        dialog.create().show()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
