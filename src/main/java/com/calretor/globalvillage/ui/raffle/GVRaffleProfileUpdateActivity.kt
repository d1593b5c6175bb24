/*
 * Lets a user complete the raffle profile on the shared form of GVRaffleFormActivity, with the
 * skip button hidden. The three properties keep the base class's selected city, country and
 * nationality in step with their fields on screen, and the picker handlers are given this activity
 * to act on. Saving takes two taps: the first sends a code to the email, and the next saves with
 * that code and opens the thank-you page.
 */
package com.calretor.globalvillage.ui.raffle

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.ui.cart.GVCheckoutThankYouPageActivity
import com.calretor.globalvillage.ui.common.GVCityDialogFragment
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent

/**
 * Completing the raffle profile later (bound by GVRaffleProfileUpdateActivity_ViewBinding): the
 * same form, saved with the code sent to the email; the raffle's thank-you follows.
 */
class GVRaffleProfileUpdateActivity : GVRaffleFormActivity() {

    /**
     * Reading goes straight to the base class's selectedCity; writing also passes the value to
     * showCity, so the stored choice and the field change together.
     */
    var city: GVCityListResponse.GVCity?
        get() = selectedCity
        set(value) {
            selectedCity = value
            showCity(value)
        }

    /**
     * Unlike the city picker on the raffle user-info form, setting the country here leaves the
     * selected city as it is.
     */
    var country: GVCountry?
        get() = selectedCountry
        set(value) {
            selectedCountry = value
            showCountry(R.id.etCountry, value)
        }

    var nationality: GVCountry?
        get() = selectedNationality
        set(value) {
            selectedNationality = value
            showCountry(R.id.etNationality, value)
        }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // This screen offers no way to skip the profile, so the button from the shared layout is
        // removed from view.
        findViewById<View>(R.id.skipProfile).visibility = View.GONE
    }

    fun showProgressView(show: Boolean) = if (show) showProgressDialog() else dismissProgressDialog()

    fun sendEvent(event: GVProfileEvent) = dispatchIntent(event)

    override fun listenNationality(picker: GVCountryFragment) = picker.setCountryListener(NationalityClickHandler(picker, this))

    override fun listenCountry(picker: GVCountryFragment) = picker.setCountryListener(CountryClickHandler(picker, this))

    override fun listenCity(picker: GVCityDialogFragment) = picker.setEmirateListener(CityClickHandler(picker, this))

    // ---- the bound views (GVRaffleProfileUpdateActivity_ViewBinding)

    /** A complete form first gets a code sent to its email; with the code it is saved. */
    fun saveProfile() {
        // formFault gives a string resource for the first fault, or null; any fault ends the tap
        // with a toast.
        formFault()?.let { return showToast(getString(it), 2) }
        if (!isCodeSent) return OtpSendAction(text(R.id.etEmail)!!, this).invoke()
        // Reached only once isCodeSent is set. The thank-you page gets the server's message and
        // the FROM_UPDATE_RAFFLE flag, and finish keeps back from returning to the form.
        saveProfileWithCode { response ->
            startActivity(Intent(this, GVCheckoutThankYouPageActivity::class.java).apply {
                putExtra("RAFFLE_PROFILE_MESSAGE", response.data)
                putExtra("FROM_UPDATE_RAFFLE", true)
            })
            finish()
        }
    }
}
