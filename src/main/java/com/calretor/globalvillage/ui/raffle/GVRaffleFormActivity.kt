/*
 * Holds the form logic both raffle profile screens inherit: filling in the stored user, validating
 * the fields in form order, building GVRaffleGuestRequest from the views, the code step, and the
 * nationality, country and emirate pickers. The chosen nationality, country and city live in
 * protected fields that the subclasses set through their picker handlers. The emirate picker needs
 * selectedCountry first. Country lists come from GVApplication's cache, or from the CDN, which
 * then fills that cache. The Rx requests for the pickers are gathered in one CompositeDisposable
 * that is disposed in onDestroy.
 */
package com.calretor.globalvillage.ui.raffle

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.basic.GVCommonRequest
import com.calretor.globalvillage.network.request.raffle.GVRaffleGuestRequest
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.network.response.raffle.GVSaveUserResponse
import com.calretor.globalvillage.ui.cart.GVAddGuestActivity
import com.calretor.globalvillage.ui.common.GVCityDialogFragment
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the raffle's two profile forms share (GVRaffleUserInfoActivity, GVRaffleProfileUpdateActivity):
 * title, name, email, mobile, date of birth, nationality, country and emirate of residence. Saving
 * first sends a code to the email (GVProfileEvent.SendOtp); the form is saved with that code.
 */
abstract class GVRaffleFormActivity :
    GVBaseViewModelActivity<GVProfileEvent, ProfileState, GVProfileController>(GVProfileController::class.java) {

    /**
     * The subclasses set these from their picker handlers. formFault requires nationality and
     * country but not the city, and raffleProfile sends only their names.
     */
    protected var selectedCountry: GVCountry? = null
    protected var selectedNationality: GVCountry? = null
    protected var selectedCity: GVCityListResponse.GVCity? = null

    /**
     * Holds the picker requests only. The profile save runs through a Retrofit callback outside
     * this container.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutResId(): Int = R.layout.activity_raffle_user_info

    override fun setupViews(savedInstanceState: Bundle?) {
        // Fills in only the name, email and mobile. When no user is stored, every field keeps its
        // layout value.
        AppPreferences.getUserData(this)?.let { user ->
            GVUtils.setViewText(findViewById(R.id.etFirstName), user.firstname)
            GVUtils.setViewText(findViewById(R.id.etLastName), user.lastname)
            GVUtils.setViewText(findViewById(R.id.etEmail), user.mail)
            GVUtils.setViewText(findViewById(R.id.etMobileNumber), user.mobilenumber)
        }
    }

    /**
     * Trimmed text, with an empty result turned into null. A field holding only spaces therefore
     * counts as empty in formFault and is sent as null.
     */
    protected fun text(id: Int): String? = GVUtils.getViewText(findViewById<TextView>(id))?.trim()?.ifEmpty { null }

    /** Whether the code sent to the email is being asked for. */
    protected val isCodeSent: Boolean get() = findViewById<View>(R.id.otpLayout).visibility == View.VISIBLE

    /**
     * Only Loading, Content and OtpSent are handled here. A successful OtpSent shows otpLayout,
     * and from then on isCodeSent is true.
     */
    override fun renderState(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.Content -> dismissProgressDialog()
            is ProfileState.OtpSent -> {
                dismissProgressDialog()
                if (state.response.statusCode == 1000) {
                    findViewById<View>(R.id.otpLayout).setVisibleOrGone(true)
                    showToast(getString(R.string.buy_code_sent), 1)
                } else {
                    showToast(state.response.message, 2)
                }
            }
            else -> {}
        }
    }

    /** The first fault of the form, or null when it is complete. */
    protected fun formFault(): Int? {
        // Checks the fields in the order they appear and returns the first fault. An empty first
        // name wins over every later fault, and the email is checked for form only after it has
        // been found present.
        val email = text(R.id.etEmail)
        return when {
            text(R.id.etFirstName) == null -> R.string.enter_your_first_name
            text(R.id.etLastName) == null -> R.string.enter_your_last_name
            email == null -> R.string.enter_your_email
            !GVUtils.isEmailValid(email) -> R.string.enter_valid_email
            text(R.id.etMobileNumber) == null -> R.string.enter_your_mobile_number
            text(R.id.etDateOfBirth) == null -> R.string.buy_enter_date_of_birth
            selectedNationality == null -> R.string.buy_choose_nationality
            selectedCountry == null -> R.string.buy_choose_country
            else -> null
        }
    }

    /** The form as the raffle's profile; [completed] 1 for a whole profile, 0 for a skipped one. */
    protected fun raffleProfile(completed: Int) = GVRaffleGuestRequest(
        shopcartId = AppPreferences.getShopCartId(this),
        title = text(R.id.titles),
        firstName = text(R.id.etFirstName),
        lastName = text(R.id.etLastName),
        email = text(R.id.etEmail),
        mobileCode = text(R.id.guestMobileCode),
        mobile = text(R.id.etMobileNumber),
        dob = text(R.id.etDateOfBirth),
        nationality = selectedNationality?.countryName,
        country = selectedCountry?.countryName,
        city = selectedCity?.name,
        otp = text(R.id.etOtp),
        profileCompleted = completed,
        platform = "android"
    )

    /** Saves the whole profile with the code entered; [onSaved] gets the backend's answer. */
    protected fun saveProfileWithCode(onSaved: (GVSaveUserResponse) -> Unit) {
        // Without a code nothing is sent; a toast asks for the code instead.
        if (text(R.id.etOtp) == null) {
            showToast(getString(R.string.buy_enter_code), 2)
            return
        }
        showProgressDialog()
        // The request is built with profileCompleted 1, so every field, including the code, is
        // read from the views at this moment.
        GVAPIRetrofitClient.createApiServices(this, true).saveRaffleUser(raffleProfile(1))
            .enqueue(object : Callback<GVSaveUserResponse> {
                override fun onResponse(call: Call<GVSaveUserResponse>, response: Response<GVSaveUserResponse>) {
                    dismissProgressDialog()
                    // A reply with no body, which Retrofit gives for a non-2xx status, only closes
                    // the progress and shows no message.
                    val body = response.body() ?: return
                    if (body.statusCode == 1000) onSaved(body) else showToast(body.message, 2)
                }

                override fun onFailure(call: Call<GVSaveUserResponse>, t: Throwable) {
                    dismissProgressDialog()
                    showToast(t.localizedMessage ?: t.toString(), 2)
                }
            })
    }

    protected fun showCountry(field: Int, country: GVCountry?) = GVUtils.setViewText(findViewById(field), country?.countryName)

    protected fun showCity(city: GVCityListResponse.GVCity?) = GVUtils.setViewText(findViewById(R.id.etEmirate), city?.name)

    /** The picker's choice goes to the form through the form's own handler. */
    protected abstract fun listenNationality(picker: GVCountryFragment)

    protected abstract fun listenCountry(picker: GVCountryFragment)

    protected abstract fun listenCity(picker: GVCityDialogFragment)

    // ---- the bound views shared by both forms

    fun selectTilesType() {
        // The chosen entry is written into the titles view, and raffleProfile reads it back from
        // there as the title.
        val titles = resources.getStringArray(R.array.register_titles)
        AlertDialog.Builder(this)
            .setItems(titles) { _, which -> GVUtils.setViewText(findViewById(R.id.titles), titles[which]) }
            .show()
    }

    fun userDob() = GVAddGuestActivity.pickDate(this, findViewById(R.id.etDateOfBirth))

    /**
     * The list shows each country's phone code with its name. Only "+" and the code are written to
     * the field: a phoneCode of 971 becomes "+971".
     */
    fun selectMobileCode() = withCountries { list ->
        AlertDialog.Builder(this)
            .setItems(list.map { "+${it.phoneCode} ${it.countryName}" }.toTypedArray()) { _, which ->
                GVUtils.setViewText(findViewById(R.id.guestMobileCode), "+" + list[which].phoneCode)
            }
            .show()
    }

    fun nationalityClick() = withCountries { list ->
        listenNationality(countryPicker(list, R.string.nationality))
    }

    fun countryClick() = withCountries { list ->
        listenCountry(countryPicker(list, R.string.country_of_residence))
    }

    /** The emirates (cities) of the chosen country of residence. */
    fun emirateResidenceClick() {
        // Without a country of residence the user is told to choose one first. The cities are
        // requested by that country's code.
        val country = selectedCountry ?: return showToast(getString(R.string.buy_choose_country), 2)
        showProgressDialog()
        disposables.add(GVAPIRetrofitClient.createApiServices(this)
            .getCities(GVCommonRequest().apply { country_id = country.countryCode })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissProgressDialog()
                // Showing a DialogFragment after the state is saved throws an
                // IllegalStateException, so the reply is dropped and the user must tap again.
                if (supportFragmentManager.isStateSaved) return@subscribe
                val picker = GVCityDialogFragment()
                picker.arguments = Bundle().apply {
                    putBoolean("isForCountryList", false)
                    putString("title", getString(R.string.buy_emirate))
                    // The list is copied into an ArrayList because putSerializable needs a
                    // Serializable value.
                    putSerializable("emirate", ArrayList(response.data.orEmpty()))
                }
                picker.show(supportFragmentManager, "GVCityDialogFragment")
                // The subclass attaches its handler after show, on the same picker instance.
                listenCity(picker)
            }, { dismissProgressDialog() }))
    }

    override fun onDestroy() {
        // Disposing cancels pending picker requests, so their callbacks cannot touch the
        // activity's views or fragment manager once the activity is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    private fun countryPicker(list: List<GVCountry>, title: Int): GVCountryFragment {
        val picker = GVCountryFragment()
        picker.arguments = Bundle().apply {
            putBoolean("isForCountryList", true)
            putString("title", getString(title))
            // The whole country list is passed in. Only the title tells the nationality picker and
            // the country picker apart.
            putSerializable("country", ArrayList(list))
        }
        picker.show(supportFragmentManager, "GVCountryFragment")
        return picker
    }

    /** Runs [use] with the country list, fetched once from the CDN. */
    private fun withCountries(use: (List<GVCountry>) -> Unit) {
        // A cached list is used at once, with no progress dialog and no request.
        GVApplication.getCountryList()?.let { return use(it) }
        showProgressDialog()
        disposables.add(GVAPIRetrofitClient.createCdnServices(this)
            .getCountryCdn(GVAddGuestActivity.countryFile(this), System.currentTimeMillis().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissProgressDialog()
                // The cache is filled before the state check, so even a reply that arrives after
                // the state is saved spares the next tap a fetch.
                GVApplication.setCountryList(ArrayList(response.data.orEmpty()))
                if (supportFragmentManager.isStateSaved) return@subscribe
                use(response.data.orEmpty())
            }, { dismissProgressDialog() }))
    }
}
