/*
 * Gathers the VIP account holder's details for the activation request. The country list and the
 * car plate list are both asked for as soon as the view model is bound, and each reply fills its
 * own field, in either order. Sheets opened before a reply arrives get empty lists. Picks come
 * back through the companion's select functions, which set the fields and the shown text. submit
 * checks every field in screen order, writes them to the shared request only when all pass, then
 * calls nextStep.
 */
package com.calretor.globalvillage.ui.vip_pack

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.ui.parking.GVPayForParkingFragment.DropdownType
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackIntent
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * The holder's VIP account, the activation's step while the user has none: name, email and mobile
 * (the signed-in user's to start with), nationality and country of residence from the country
 * list, and for a resident of the UAE the emirate (the car plate list's emirates).
 */
class GVCreateAccountForVIPPackFragment : GVVipPackStepFragment() {

    /**
     * Null until CountryResult arrives. errorAction also reads it, so after a failed country call
     * the error dialog's button closes the activation.
     */
    private var countries: List<GVCountry>? = null
    /**
     * Holds only the cities of the plate list's country coded "UAE"; null when that country is
     * missing or the list has not arrived.
     */
    private var emirates: List<Country>? = null
    private var nationality: GVCountry? = null
    private var residence: GVCountry? = null
    private var emirate: Country? = null

    override fun getLayoutResId(): Int = R.layout.fragment_create_account_for_vip_pack

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Pre-fills from the stored user; with no stored user the fields start empty.
        AppPreferences.getUserData(activityContext)?.let { user ->
            GVUtils.setTextSafely(view.findViewById(R.id.etFirstName), user.firstname)
            GVUtils.setTextSafely(view.findViewById(R.id.etLastName), user.lastname)
            GVUtils.setTextSafely(view.findViewById(R.id.etEmail), user.mail)
            GVUtils.setTextSafely(view.findViewById(R.id.etMobile), user.mobilenumber)
        }
        view.findViewById<View>(R.id.etNationality).setOnClickListener { showCountries(R.string.nationality, false) }
        view.findViewById<View>(R.id.etResidence).setOnClickListener { showCountries(R.string.country_of_residence, true) }
        view.findViewById<View>(R.id.etEmirate).setOnClickListener { showEmirates() }
        view.findViewById<View>(R.id.btnNext).setOnClickListener { submit() }
    }

    /**
     * Both replies land in renderStep. An ErrorState from either goes through render to showError,
     * whose button depends on whether countries has loaded.
     */
    override fun onViewModelBound() {
        sendIntent(VipPackIntent.CountryIntent)
        sendIntent(VipPackIntent.CarPlateIntent)
    }

    override fun renderStep(state: VipPackState) {
        when (state) {
            is VipPackState.CountryResult -> countries = state.response.data
            is VipPackState.CarPlateResult -> emirates = state.response.countries?.firstOrNull { it.code == "UAE" }?.cities
            else -> {}
        }
    }

    private fun showCountries(title: Int, forResidence: Boolean) {
        val sheet = GVCountryFragment()
        sheet.arguments = Bundle().apply {
            putString("title", getString(title))
            // Copied into an ArrayList so it can go into the bundle as Serializable; before the
            // list arrives, the sheet gets an empty one.
            putSerializable("country", ArrayList(countries.orEmpty()))
            putBoolean("isForCountryList", true)
        }
        // The same sheet serves both fields; only the listener decides whether the pick becomes
        // the nationality or the residence.
        sheet.setCountryListener(
            if (forResidence) GVCreateAccountShowResidenceAction(sheet, this) else GVCreateAccountShowCountryAction(sheet, this)
        )
        sheet.show(activityContext.supportFragmentManager, "GVCountryFragment")
    }

    private fun showEmirates() =
        showOptions(DropdownType.EmirateList, emirates) { sheet -> GVCreateAccountShowDropdownAction(DropdownType.EmirateList, sheet, this) }

    private fun submit() {
        val firstName = text(R.id.etFirstName) ?: return showToast(getString(R.string.enter_your_first_name), 2)
        val lastName = text(R.id.etLastName) ?: return showToast(getString(R.string.enter_your_last_name), 2)
        // An invalid email and an empty one give the same toast.
        val email = text(R.id.etEmail)?.takeIf { GVUtils.isEmailValid(it) } ?: return showToast(getString(R.string.enter_valid_email), 2)
        val mobile = text(R.id.etMobile) ?: return showToast(getString(R.string.enter_valid_mobile), 2)
        val nationalityCode = nationality?.countryCode ?: return showToast(getString(R.string.please_select_nationality), 2)
        val residenceCode = residence?.countryCode ?: return showToast(getString(R.string.please_select_country), 2)
        // Only a residence coded "AE" needs an emirate; for any other, selectResidence has cleared
        // it and it stays null.
        if (residenceCode == UAE && emirate == null) return showToast(getString(R.string.please_select_emirate), 2)
        // Nothing is written to the request until every check passes, so a rejected submit leaves
        // the request as it was.
        request.firstName = firstName
        request.lastName = lastName
        request.email = email
        request.mobile = mobile
        request.nationality = nationalityCode
        request.country = residenceCode
        request.emirate = emirate?.code
        // The nationality is now set, so nextStep skips this step and goes to the car step if the
        // pack takes cars, or else to the activation.
        nextStep()
    }

    /** Without the country list the form can't be filled: the dialog's button then closes the activation. */
    override fun errorAction(dialog: GVCommonDialog): () -> Unit = GVCreateAccountShowErrorAction(dialog, countries == null, this)

    companion object {
        private const val UAE = "AE"

        fun selectCountry(fragment: GVCreateAccountForVIPPackFragment, country: GVCountry) {
            fragment.nationality = country
            GVUtils.setTextSafely(fragment.view?.findViewById(R.id.etNationality), country.countryName)
        }

        /** A new country of residence clears the emirate, which only a resident of the UAE gives. */
        fun selectResidence(fragment: GVCreateAccountForVIPPackFragment, country: GVCountry) {
            fragment.residence = country
            fragment.emirate = null
            GVUtils.setTextSafely(fragment.view?.findViewById(R.id.etResidence), country.countryName)
            GVUtils.setTextSafely(fragment.view?.findViewById(R.id.etEmirate), "")
            fragment.view?.findViewById<View>(R.id.etEmirate)?.setVisibleOrGone(country.countryCode == UAE)
        }

        fun selectEmirate(fragment: GVCreateAccountForVIPPackFragment, emirate: Country) {
            fragment.emirate = emirate
            GVUtils.setTextSafely(fragment.view?.findViewById(R.id.etEmirate), GVUtils.getLocalizedName(emirate.nameIntl, fragment.activityContext))
        }
    }
}
