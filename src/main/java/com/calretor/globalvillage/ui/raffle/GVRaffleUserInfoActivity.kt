package com.calretor.globalvillage.ui.raffle

import android.content.Intent
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.dialogs.GVOkayCancelDialog
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.raffle.GVRaffleGuestRequest
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.network.response.raffle.GVSaveFormResponse
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.common.GVCityDialogFragment
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The profile a cart's raffle asks for before checkout (bound by
 * GVRaffleUserInfoActivity_ViewBinding). Saved with the code sent to the email, the cart no longer
 * needs it and checkout follows. Skipping enters the raffle with what the form holds and shows the
 * raffle's thank-you.
 */
class GVRaffleUserInfoActivity : GVRaffleFormActivity() {

    /** The interests picked on the form; this form offers none to pick. */
    private var selectedInterests: Collection<Any>? = null

    fun setLoading(loading: Boolean) = if (loading) showProgressDialog() else dismissProgressDialog()

    fun dispatch(event: GVProfileEvent) = dispatchIntent(event)

    fun getSelectedInterests(): Collection<Any>? = selectedInterests

    fun selectCity(city: GVCityListResponse.GVCity) {
        selectedCity = city
        showCity(city)
    }

    fun selectCountry(country: GVCountry) {
        selectedCountry = country
        selectedCity = null
        showCity(null)
        showCountry(R.id.etCountry, country)
    }

    fun selectNationality(country: GVCountry) {
        selectedNationality = country
        showCountry(R.id.etNationality, country)
    }

    override fun listenNationality(picker: GVCountryFragment) = picker.setCountryListener(GVRaffleNationalityClick(picker, this))

    override fun listenCountry(picker: GVCountryFragment) = picker.setCountryListener(GVRaffleCountryClick(picker, this))

    override fun listenCity(picker: GVCityDialogFragment) = picker.setEmirateListener(GVRaffleCityClick(picker, this))

    /** The form as it is, entered without a complete profile. */
    fun buildScanedBill(): GVRaffleGuestRequest = raffleProfile(0)

    /** Enters the raffle with [scanedBill]; its thank-you follows. */
    fun saveScanedBill(scanedBill: GVRaffleGuestRequest) {
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(this, true).saveRaffleGuest(scanedBill)
            .enqueue(object : Callback<GVSaveFormResponse> {
                override fun onResponse(call: Call<GVSaveFormResponse>, response: Response<GVSaveFormResponse>) {
                    dismissProgressDialog()
                    val body = response.body() ?: return
                    if (body.statusCode != 1000) return showToast(body.message, 2)
                    startActivity(Intent(activityContext, GVFullScreenActivity::class.java).apply {
                        putExtra("FRAGMENT_ID", 704)
                        putExtra("RAFFLE_MESSAGE_DATA", body.data)
                    })
                    finish()
                }

                override fun onFailure(call: Call<GVSaveFormResponse>, t: Throwable) {
                    dismissProgressDialog()
                    showToast(t.localizedMessage ?: t.toString(), 2)
                }
            })
    }

    // ---- the bound views (GVRaffleUserInfoActivity_ViewBinding)

    fun skipProfile() {
        val dialog = GVOkayCancelDialog(this)
        dialog.dialogView.findViewById<TextView>(R.id.okayDialogBtn).setOnClickListener {
            GVRaffleSkipProfileConfirm(dialog, this).invoke()
        }
        dialog.dialogView.findViewById<TextView>(R.id.cancelDialogBtn).setOnClickListener {
            GVRaffleSkipProfileCancel(dialog).invoke()
        }
        dialog.build().apply {
            setMessage(getString(R.string.buy_skip_profile_message))
            setOnCancelListener { GVRaffleSkipProfileDismiss(dialog).invoke() }
        }.show()
    }

    /** A complete form first gets a code sent to its email; with the code it is saved. */
    fun saveUsers() {
        formFault()?.let { return showToast(getString(it), 2) }
        if (!isCodeSent) return GVRaffleUserOtpSend(text(R.id.etEmail)!!, this).invoke()
        saveProfileWithCode {
            GVApplication.getCartData()?.raffle?.completeProfileRequired = false
            GVCheckoutDetailsActivity.proceedToCheckout(this)
            finish()
        }
    }
}
