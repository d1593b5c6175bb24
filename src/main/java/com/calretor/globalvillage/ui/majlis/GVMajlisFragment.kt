/*
 * Shows a majlis card built from the MajlisData passed in the fragment arguments, and routes its
 * two taps. The book button reads the shared cart in GVApplication. With no booking reference it
 * opens the availability screen, fetching Ramadan majlis data first when none is cached. Otherwise
 * it offers checkout in a dialog. Checkout leads to the raffle profile screen, the guest screen,
 * or an up-sell request whose reply picks the next activity. Fetched majlis data is cached in
 * GVApplication.ramadanMajlisData so later taps skip the request, and each request's progress
 * dialog is dismissed by both its callbacks.
 */
package com.calretor.globalvillage.ui.majlis

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.joooonho.SelectableRoundedImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVUpSellCRossSellRequest
import com.calretor.globalvillage.network.request.user.GVUserRequest
import com.calretor.globalvillage.network.response.cart.GVUpSellCrossSellResponse
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse
import com.calretor.globalvillage.network.response.raffle.GVUserCheckResponse
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.ui.cart.GVAddGuestActivity
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.cart.GVUpSellCrossSellActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.ui.raffle.GVRaffleUserInfoActivity
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.applyTextStyle
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.views.GVTextView

import app.analytics2.AnalyticsHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses the home controller's event and state types but ignores state and view-model binding, so
 * all behaviour comes from click handlers and direct Retrofit calls.
 */
class GVMajlisFragment :
    GVBaseViewModelFragment<HomeEvent, HomeState, GVHomeController>(
        GVHomeController::class.java
    ) {

    /**
     * Stays null when there are no arguments or "MAJLIS" holds no MajlisData, and
     * bindMajlisDetails then passes null image and texts.
     */
    private var majlisData: GVHomeDataResponse.MajlisData? = null

    override fun getLayoutResId() = R.layout.fragment_majlis

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        arguments?.let { args ->
            // The typed getSerializable overload only exists from API 33
            val data = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("MAJLIS", GVHomeDataResponse.MajlisData::class.java)
            } else {
                // The safe cast gives null for a value of another type instead of throwing.
                args.getSerializable("MAJLIS") as? GVHomeDataResponse.MajlisData
            }
            // A null result leaves any earlier value in place.
            if (data != null) {
                majlisData = data
            }
        }
        // Binding runs even when no data was found, so the views receive null values.
        bindMajlisDetails()
    }

    override fun onViewModelBound() { /* no-op */ }

    override fun renderState(state: HomeState) { /* ignore */ }

    @OnClick(R.id.btnBuyRamadanMajlis)
    fun buyRamadanMajlis() {
        trackEvent("majlis_of_the_world", "book_now")

        // Cached by an earlier loadRamadanMajlis call.
        val ramadanData = GVApplication.ramadanMajlisData
        // Any non-blank or non-string booking reference means a booking already exists
        val shouldOpenCheckAvailability =
            GVApplication.addToCartData?.majlisBookingRefId.let { it == null || (it is String && it.isBlank()) }

        // With majlisBookingRefId null or "  ", the availability screen opens; with "ABC", the
        // checkout dialog is shown instead.
        if (shouldOpenCheckAvailability) {
            if (ramadanData != null) {
                val intent = Intent(activityContext, GVMajlisCheckAvailabilityActivity::class.java).apply {
                    putExtra("FRAGMENT_ID", 63)
                    putExtra("FRAGMENT_NAME", getString(R.string.slot_booking))
                    putExtra("RAMADAN_MAJLIS", ramadanData)
                }
                startActivity(intent)
            } else {
                // Passing true makes the loaded data open the availability screen rather than the
                // full-screen view.
                loadRamadanMajlis(true)
            }
        } else {
            showCheckoutDialog()
        }
    }

    @OnClick(R.id.majlis_image)
    fun goToBuyRamadanMajlis() {
        // Shares the cached data with the book button; a cache miss loads with false, which
        // selects the full-screen view.
        val ramadanData = GVApplication.ramadanMajlisData
        if (ramadanData != null) {
            val intent = Intent(activityContext, GVFullScreenActivity::class.java).apply {
                putExtra("FRAGMENT_ID", 62)
                putExtra("RAMADAN_MAJLIS", ramadanData)
            }
            startActivity(intent)
        } else {
            loadRamadanMajlis(false)
        }
    }

    private fun showCheckoutDialog() {
        val commonDialog = GVCommonDialog(activityContext)
        commonDialog.apply {
            hideTitle()
            showCancelButton()
            setDescription(activityContext.resources.getString(R.string.already_have_booking))
            setConfirmText(activityContext.resources.getString(R.string.checkout))
            setCancelText(activityContext.resources.getString(R.string.cancel))
            setDialogImage(R.drawable.ic_home_logo)
            // The dialog is dismissed before checkout starts so it does not stay open behind the
            // next activity.
            setOnConfirmClick {
                commonDialog.dismiss()
                startCheckout()
            }
            setOnCancelClick {
                commonDialog.dismiss()
            }
            build().show()
        }
    }

    private fun startCheckout() {
        // The raffle profile check comes first, even for logged-in users. Only after it passes do
        // stored users go to the up-sell request and everyone else to the guest screen.
        if (GVUtils.isRaffleProfileRequired(GVApplication.addToCartData)) {
            openRaffleUserInfo()
        } else {
            if (AppPreferences.getUserData(activityContext) != null) {
                fetchUpSellCrossSell()
            } else {
                startActivity(Intent(activityContext, GVAddGuestActivity::class.java))
            }
        }
    }

    private fun bindMajlisDetails() {
        // The same tvWorldMajlis view is looked up three times: styled here, given the short
        // description below, and coloured white last.
        requireView().findViewById<GVTextView?>(R.id.tvWorldMajlis)?.applyTextStyle()
        val majlisImage =
            requireView().findViewById<SelectableRoundedImageView?>(R.id.majlis_animation)
        // The image goes into majlis_animation, while the full-screen click handler is bound to
        // majlis_image.
        majlisImage?.loadImage(activityContext, majlisData?.image)
        val tvMajlisPrice = requireView().findViewById<GVTextView?>(R.id.tvWorldMajlis)
        // Both the view and the text may be null here.
        GVUtils.setTextSafely(tvMajlisPrice, majlisData?.shortDescription)
        val tvMajlisName = requireView().findViewById<GVTextView?>(R.id.tvMajlisReserve)
        GVUtils.setTextSafely(tvMajlisName, majlisData?.cta)
        requireView().findViewById<TextView?>(R.id.tvWorldMajlis)
            ?.setTextColor(GVUtils.getCompatColor(activityContext, R.color.white))
    }

    private fun loadRamadanMajlis(isFromBook: Boolean) {
        // Both callbacks dismiss this dialog, so a failed call does not leave it showing.
        showProgressDialog()
        val apiService = GVAPIRetrofitClient.createApiServices(activityContext)
        val request = apiService.getMajlis()
        request.enqueue(object : Callback<GVRamadanMajlisResponse> {
            override fun onResponse(
                call: Call<GVRamadanMajlisResponse>,
                response: Response<GVRamadanMajlisResponse>
            ) {
                dismissProgressDialog()
                // Only statusCode 1000 continues. Any other code or a null body just closes the
                // progress dialog with no message or navigation.
                if (response.body()?.statusCode == 1000) {
                    // If data is null the cache stays empty, and the next tap requests again.
                    GVApplication.ramadanMajlisData = response.body()?.data

                    if (isFromBook) {
                        val intent = Intent(activityContext, GVMajlisCheckAvailabilityActivity::class.java).apply {
                            putExtra("FRAGMENT_ID", 63)
                            putExtra("FRAGMENT_NAME", getString(R.string.slot_booking))
                            // Passes the fresh response data, which is the same object just
                            // cached.
                            putExtra("RAMADAN_MAJLIS", response.body()?.data)
                        }
                        startActivity(intent)
                    } else {
                        val intent = Intent(activityContext, GVFullScreenActivity::class.java).apply {
                            putExtra("FRAGMENT_ID", 62)
                            putExtra("RAMADAN_MAJLIS", response.body()?.data)
                        }
                        startActivity(intent)
                    }
                }
            }

            override fun onFailure(call: Call<GVRamadanMajlisResponse>, t: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    private fun openAddGuest() {
        val intent = Intent(activity, GVAddGuestActivity::class.java)
        startActivity(intent)
    }

    private fun openRaffleUserInfo() {
        val intent = Intent(activityContext, GVRaffleUserInfoActivity::class.java)
        startActivity(intent)
    }

    private fun fetchUpSellCrossSell() {
        // The request carries the stored shop cart id and a fixed platform value.
        val data = GVUpSellCRossSellRequest().apply {
            shopcartId = AppPreferences.getShopCartId(activityContext)
            platform = "Android"
        }
        showProgressDialog()
        val apiService = GVAPIRetrofitClient.createApiServices(activityContext)
        val request = apiService.getUpSellCrossSell(data)
        request.enqueue(object : Callback<GVUpSellCrossSellResponse> {
            override fun onResponse(call: Call<GVUpSellCrossSellResponse>, response: Response<GVUpSellCrossSellResponse>) {
                dismissProgressDialog()
                handleUpSellResponse(response.body())
            }

            override fun onFailure(call: Call<GVUpSellCrossSellResponse>, t: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    private fun handleUpSellResponse(response: GVUpSellCrossSellResponse?) {
        response?.takeIf { it.statusCode == 1000 }?.let {
            // Null data or an empty suggestion list goes straight to checkout details. Otherwise
            // the up-sell screen receives the whole data object.
            val intent = if (it.data?.suggestions.isNullOrEmpty()) {
                Intent(activityContext, GVCheckoutDetailsActivity::class.java)
            } else {
                Intent(activityContext, GVUpSellCrossSellActivity::class.java).apply {
                    putExtra("UP_SELL_CROSS_SELL", it.data)
                }
            }
            startActivity(intent)
            // Finishing the host activity means back navigation from the next screen does not
            // return here.
            activityContext.finish()
        }
    }

    private fun checkUserEligibility() {
        // The elvis branch runs only when no user is stored, because also returns the non-null
        // user unchanged.
        AppPreferences.getUserData(activityContext)?.also { user ->
            val request = GVUserRequest().apply { data = GVUserRequest.UserData().apply { uid = user.uid } }
            showProgressDialog()
            GVAPIRetrofitClient.createApiServices(activityContext).userCheck(request).enqueue(object : Callback<GVUserCheckResponse> {
                override fun onResponse(call: Call<GVUserCheckResponse>, response: Response<GVUserCheckResponse>) {
                    dismissProgressDialog()
                    handleUserCheckResponse(response.body())
                }

                override fun onFailure(call: Call<GVUserCheckResponse>, t: Throwable) {
                    dismissProgressDialog()
                }
            })
        } ?: openAddGuest()
    }

    private fun handleUserCheckResponse(response: GVUserCheckResponse?) {
        response?.takeIf { it.statusCode == 1000 }?.let {
            // An isFilled of 1 continues to up-sell. Any other value, including null data, opens
            // the raffle profile screen.
            if (it.data?.isFilled == 1) {
                fetchUpSellCrossSell()
            } else {
                openRaffleUserInfo()
            }
        }
    }

    /**
     * The Action entry is left out when action is null. The event name and screenName are fixed,
     * whatever the category.
     */
    private fun trackEvent(eventCategory: String, action: String? = null) {
        val bundle = Bundle().apply {
            putString("Category", eventCategory)
            action?.let { putString("Action", it) }
            putString("screenName", "Home")
        }
        AnalyticsHelper.logEvent("home_screen", bundle, activityContext)
    }
}
