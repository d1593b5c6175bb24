/*
 * A guest checkout form that gathers a guest's personal details, checks the required ones and
 * attaches the guest to the stored cart. submitGuest validates the form, then asks the server
 * whether the email already has an account. If it does, GVSearchAccountDialogFragment takes over;
 * otherwise saveGuest sends the details. Country pickers use the app-wide country list and fetch
 * it from the CDN only when none is cached, while the emirate picker fetches the cities for UAE_ID
 * on every tap. A successful save stores the returned cart data and opens checkout in place of
 * this screen.
 */
package com.calretor.globalvillage.ui.cart

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.basic.GVCommonRequest
import com.calretor.globalvillage.network.request.cart.GVAddGuestRequest
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Locale

/**
 * A guest's details for buying the cart (bound by GVAddGuestActivity_ViewBinding): title, name,
 * email, mobile, gender, date of birth, nationality, country and emirate of residence. An email
 * that already has an account is confirmed with a code first (GVSearchAccountDialogFragment).
 * The details go with the cart to checkout.
 */
class GVAddGuestActivity : GVBaseActivity() {

    /**
     * Null until one of the two gender buttons is tapped; the form can be saved without it.
     */
    private var gender: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_add_guest

    /**
     * Trims the field and turns blank text into null, so validation and the request treat spaces
     * as empty.
     */
    private fun text(id: Int): String? = GVUtils.getViewText(findViewById<TextView>(id))?.trim()?.ifEmpty { null }

    // ---- the bound views (GVAddGuestActivity_ViewBinding)

    fun back() = finish()

    /**
     * Opens login and closes the guest form, so going back does not return here.
     */
    fun signIn() {
        startActivity(Intent(this, GVLoginActivity::class.java))
        finish()
    }

    fun selectTilesType() {
        val titles = resources.getStringArray(R.array.register_titles)
        AlertDialog.Builder(this)
            .setItems(titles) { _, which -> GVUtils.setViewText(findViewById(R.id.selectedTitles), titles[which]) }
            .show()
    }

    fun selectMail() {
        // The two buttons act as a pair: selecting one clears the other's selected state.
        gender = "male"
        findViewById<TextView>(R.id.mail).isSelected = true
        findViewById<TextView>(R.id.feMail).isSelected = false
    }

    fun selectFeMail() {
        gender = "female"
        findViewById<TextView>(R.id.mail).isSelected = false
        findViewById<TextView>(R.id.feMail).isSelected = true
    }

    /**
     * Writes the picked date of birth into the birth date field.
     */
    fun userDob() = pickDate(this, findViewById(R.id.etDateOfBirth))

    /**
     * Fills the mobile code as a plus sign followed by the phone code; the next two pickers fill a
     * country name instead.
     */
    fun showCountry() = pickCountry { GVUtils.setViewText(findViewById(R.id.guestMobileCode), "+" + it.phoneCode) }

    fun nationalityClick() = pickCountry { GVUtils.setViewText(findViewById(R.id.etNationality), it.countryName) }

    fun countryClick() = pickCountry { GVUtils.setViewText(findViewById(R.id.etCountry), it.countryName) }

    fun emirateResidenceClick() {
        showProgressDialog()
        // Built without the true flag that other screens pass. A failure only closes the progress
        // dialog.
        GVAPIRetrofitClient.createApiServices(this).getCities(GVCommonRequest().apply { country_id = UAE_ID })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissProgressDialog()
                // A null city name is listed as an empty row. The chosen index reads back into the
                // same reply list, so rows and names stay aligned.
                pick(response.data.orEmpty().map { it.name ?: "" }) { which: Int ->
                    GVUtils.setViewText(findViewById(R.id.etEmirate), response.data?.get(which)?.name)
                }
            }, { dismissProgressDialog() })
    }

    /** Checks the form, showing the first fault; an email with an account is confirmed first. */
    fun submitGuest() {
        val email = text(R.id.etEmail)
        // Only the first missing or invalid field is reported. Title, gender, birth date,
        // nationality, country and emirate are not required.
        val message = when {
            text(R.id.etFirstName) == null -> R.string.enter_your_first_name
            text(R.id.etLastName) == null -> R.string.enter_your_last_name
            email == null -> R.string.enter_your_email
            !GVUtils.isEmailValid(email) -> R.string.enter_valid_email
            text(R.id.etMobileNumber) == null -> R.string.enter_your_mobile_number
            else -> null
        }
        if (message != null) {
            showToast(getString(message), 2)
            return
        }
        showProgressDialog()
        // email is non-null here, because the check above returns on null.
        GVAPIRetrofitClient.createApiServices(this).searchAccount(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissProgressDialog()
                // An exists value of true sends the email to the confirmation dialog; false or a
                // missing value saves at once.
                if (response.data?.exists == true) {
                    GVSearchAccountDialogFragment.newInstance(email!!).show(supportFragmentManager, "GVSearchAccountDialogFragment")
                } else {
                    saveGuest()
                }
            }, { dismissProgressDialog(); showToast(it.localizedMessage, 2) })
    }

    /** Gives the cart its guest; checkout follows. */
    fun saveGuest() {
        // Every field is read again at save time, with the cart id from preferences; empty fields
        // are sent as null.
        val request = GVAddGuestRequest(
            shopcartId = AppPreferences.getShopCartId(this),
            title = text(R.id.selectedTitles),
            firstName = text(R.id.etFirstName),
            lastName = text(R.id.etLastName),
            email = text(R.id.etEmail),
            mobileCode = text(R.id.guestMobileCode),
            mobile = text(R.id.etMobileNumber),
            gender = gender,
            dob = text(R.id.etDateOfBirth),
            nationality = text(R.id.etNationality),
            country = text(R.id.etCountry),
            emirate = text(R.id.etEmirate)
        )
        showProgressDialog()
        // Uses a Retrofit callback rather than Rx; both callbacks close the progress dialog first.
        GVAPIRetrofitClient.createApiServices(this).createCartGuestUser(request).enqueue(object : Callback<GVAddToCartResponse> {
            override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                dismissProgressDialog()
                val body = response.body()
                // A missing body, as Retrofit gives for an HTTP error, or any status other than
                // 1000 shows the message and keeps the form open. Past this check the body is
                // non-null, since a null body has a null status.
                if (body?.statusCode != 1000) {
                    showToast(body?.message, 2)
                    return
                }
                // The returned cart data is stored app-wide before checkout opens, and this screen
                // then finishes.
                GVApplication.setCartData(body.data)
                startActivity(Intent(activityContext, GVCheckoutDetailsActivity::class.java))
                finish()
            }

            override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
                dismissProgressDialog()
                showToast(t.localizedMessage, 2)
            }
        })
    }

    /** A country from the country list, fetched once. */
    private fun pickCountry(onPicked: (GVCountry) -> Unit) {
        // A cached list is shown at once, each row as the name plus phone code, and the tapped
        // index maps back into the same list.
        GVApplication.getCountryList()?.let { list ->
            return pick(list.map { "${it.countryName} (+${it.phoneCode})" }) { onPicked(list[it]) }
        }
        showProgressDialog()
        // The file name follows the app language, and the current time in milliseconds is passed
        // as the version.
        GVAPIRetrofitClient.createCdnServices(this).getCountryCdn(countryFile(this), System.currentTimeMillis().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissProgressDialog()
                // Stores the reply's list, or an empty one when it has none. The repeated call
                // then opens the picker from the stored list.
                GVApplication.setCountryList(ArrayList(response.data.orEmpty()))
                pickCountry(onPicked)
            }, { dismissProgressDialog() })
    }

    private fun pick(items: List<String>, onPicked: (Int) -> Unit) {
        // The callback gets the tapped row's index within items.
        AlertDialog.Builder(this).setItems(items.toTypedArray()) { _, which -> onPicked(which) }.show()
    }

    /**
     * Public helpers and constants that can be used without an instance of this activity.
     */
    companion object {
        /** The country whose cities are the emirates. */
        const val UAE_ID = "AE"

        /** The CDN's country list in the app's language. */
        fun countryFile(context: android.content.Context): String =
            if ("ar".equals(AppPreferences.getLanguageCode(context), ignoreCase = true))
                "gv-user-country-listing-v1-ar.json" else "gv-user-country-listing-v1-en.json"

        /** A date of birth picked into [field] as yyyy-MM-dd. */
        fun pickDate(context: android.content.Context, field: TextView) {
            val today = Calendar.getInstance()
            // The picker opens on today's day and month, twenty years back. Months are zero-based
            // in the picker, so one is added before writing yyyy-MM-dd.
            DatePickerDialog(context, { _, year, month, day ->
                field.text = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
            }, today.get(Calendar.YEAR) - 20, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
        }
    }
}
