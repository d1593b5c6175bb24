/*
 * Fills an edit form from the user record passed as USER_DATA, or from the stored one, lets the
 * user change each field, and sends the whole form as one update request. Values chosen in dialogs
 * and sheets live in the private fields, and each picker calls showChoices after changing one so
 * the form redraws them. Typed fields are read from the views only on save. The country list is
 * requested once the view model is bound, and render matches the user's country against it.
 * Emirates are fetched on demand for that country. A gallery picture is copied to the cache and
 * uploaded at once, apart from the form.
 */
package com.calretor.globalvillage.ui.profile

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.request.user.GVUpdateUserRequest
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.ui.common.GVCityDialogFragment
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone
import java.io.File
import java.util.Calendar

/**
 * Edits the personal details of the signed-in user (extra USER_DATA: the details shown now):
 * title, names, date of birth, gender, mobile number, nationality, country and emirate of
 * residence, address, and the avatar. Save sends them (gv-user-edit-profile-v1); the profile
 * reloads them when it comes back.
 */
class GVEditProfileActivity : GVBaseViewModelActivity<GVProfileEvent, ProfileState, GVProfileController>(
    GVProfileController::class.java
) {
    /**
     * Starting values for the form; also the source of uid and of the fallback country on save.
     */
    private var userData: GVUserData? = null
    /**
     * Empty until the backend's list arrives, so a country sheet opened before then shows no
     * countries.
     */
    private var countries: ArrayList<GVCountry> = arrayListOf()
    private var title: String? = null
    private var genderId: String? = null
    private var mobileCode: String? = null
    private var nationality: String? = null
    /**
     * Stays null while the list is loading or when no entry matches the user's country.
     */
    private var residence: GVCountry? = null
    private var emirate: String? = null
    private var dateOfBirth: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_edit_profile

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing extra, or one of another type, makes the cast null, so the stored user data is
        // used. If both are null, the form stays empty and uid is null, which blocks picture
        // uploads.
        userData = intent.getSerializableExtra("USER_DATA") as? GVUserData ?: AppPreferences.getUserData(activityContext)
        userData?.let { user ->
            title = user.title
            genderId = user.genderid
            mobileCode = user.mobileCode
            nationality = user.nationality
            // An older record without an emirate shows its city in that field.
            emirate = user.emirate ?: user.city
            dateOfBirth = user.dateofbirth
            text(R.id.etFirstName, user.firstname)
            text(R.id.etLastName, user.lastname)
            text(R.id.etEmail, user.mail)
            text(R.id.etMobile, user.mobilenumber)
            text(R.id.etAddress, user.address)
            text(R.id.etZipcode, user.zipcode)
            text(R.id.userCountryResidence, user.country)
        }
        // Runs before the countries arrive, so the emirate field starts visible because residence
        // is still null.
        showChoices()
    }

    override fun onViewModelBound() {
        // Countries are requested only after binding, since render must be ready to receive them.
        dispatchIntent(GVProfileEvent.LoadCountries)
    }

    override fun render(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.Content -> dismissProgressDialog()
            is ProfileState.CountriesLoaded -> {
                dismissProgressDialog()
                // A null data list gives an empty list, never null.
                countries = ArrayList(state.response.data ?: emptyList())
                // Matching is by exact name, so a country spelled differently in the user record
                // leaves residence null.
                residence = countries.firstOrNull { it.countryName == userData?.country }
                showChoices()
            }
            is ProfileState.CitiesLoaded -> {
                dismissProgressDialog()
                showEmirates(ArrayList(state.response.data ?: emptyList()))
            }
            is ProfileState.PictureUploaded -> {
                dismissProgressDialog()
                // Style 1 goes with status 1000 and style 2 with any other status.
                showToast(state.response.message, if (state.response.statusCode == 1000) 1 else 2)
                // Only a successful upload marks the profile for reloading.
                if (state.response.statusCode == 1000) AppConfig.isPending = true
            }
            is ProfileState.SimpleResponse -> {
                dismissProgressDialog()
                if (state.data.statusCode == 1000) {
                    // The profile reloads the saved details when it is back in front.
                    AppConfig.isPending = true
                    showToast(state.data.message, 1)
                    finish()
                } else {
                    showToast(state.data.message, 2)
                }
            }
            else -> dismissProgressDialog()
        }
    }

    /**
     * Writes through GVUtils, so a null value is left to its handling.
     */
    private fun text(id: Int, value: String?) = GVUtils.setTextSafely(findViewById<TextView>(id), value)

    /**
     * updateProfile treats a null result as an empty required field.
     */
    private fun value(id: Int): String? = GVUtils.getViewText(findViewById<TextView>(id))

    /** The picked title, gender, code, nationality, emirate and date as the fields show them. */
    private fun showChoices() {
        text(R.id.titles, title)
        // Adds the plus sign only when it is missing: "44" becomes "+44", while "+44" stays as it
        // is.
        text(R.id.userMobileCode, mobileCode?.let { if (it.startsWith("+")) it else "+$it" })
        text(R.id.userNationality, nationality)
        text(R.id.userEmirateResidence, emirate)
        text(R.id.userDob, dateOfBirth)
        // A genderId other than MALE or FEMALE, or null, leaves both buttons unselected.
        findViewById<View>(R.id.mail).isSelected = genderId == MALE
        findViewById<View>(R.id.feMail).isSelected = genderId == FEMALE
        // For example, residence with code "AE" keeps the emirate field, while another code hides
        // it. An unmatched residence has a null code and keeps the field too.
        findViewById<View>(R.id.userEmirateResidence).setVisibleOrGone(residence?.countryCode == null || residence?.countryCode == "AE")
    }

    fun selectTilesType() {
        val titles = resources.getStringArray(R.array.profile_titles)
        AlertDialog.Builder(activityContext).setItems(titles) { _, which ->
            title = titles[which]
            showChoices()
        }.show()
    }

    fun back() = onBackPressed()

    fun addDob() {
        val now = Calendar.getInstance()
        DatePickerDialog(activityContext, { _, year, month, day ->
            dateOfBirth = String.format("%02d-%02d-%04d", day, month + 1, year)
            showChoices()
        }, now.get(Calendar.YEAR) - 20, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            // Dates after today cannot be picked.
            datePicker.maxDate = now.timeInMillis
        }.show()
    }

    fun selectMail() {
        genderId = MALE
        showChoices()
    }

    fun selectFeMail() {
        genderId = FEMALE
        showChoices()
    }

    /**
     * namesOnly false, so the sheet shows the country list for picking a dialling code rather than
     * names only.
     */
    fun selectMobileCode() = pickCountry(R.string.mobile_code, false) {
        mobileCode = it.phoneCode
        showChoices()
    }

    fun nationalityClick() = pickCountry(R.string.nationality, true) {
        nationality = it.countryName
        showChoices()
    }

    fun countryResidenceClick() = pickCountry(R.string.country_of_residence, true) {
        residence = it
        // An emirate of the previous country no longer applies, so it is cleared before the form
        // redraws.
        emirate = null
        text(R.id.userCountryResidence, it.countryName)
        showChoices()
    }

    /** The emirates (cities) of the country of residence, from the backend. */
    fun emirateResidenceClick() {
        // The id is null when residence is unmatched. The answer comes back as CitiesLoaded and
        // opens the emirate sheet.
        dispatchIntent(GVProfileEvent.LoadCities(residence?.countryId))
    }

    /**
     * Here title is the string resource parameter, which shadows the title field.
     */
    private fun pickCountry(title: Int, namesOnly: Boolean, picked: (GVCountry) -> Unit) {
        val sheet = GVCountryFragment()
        sheet.arguments = Bundle().apply {
            putString("title", getString(title))
            putSerializable("country", countries)
            putBoolean("isForCountryList", namesOnly)
        }
        sheet.setCountryListener(picked)
        sheet.show(supportFragmentManager, "GVCountryFragment")
    }

    private fun showEmirates(cities: ArrayList<GVCityListResponse.GVCity>) {
        val sheet = GVCityDialogFragment()
        // The city list travels under the key "emirate".
        sheet.arguments = Bundle().apply { putSerializable("emirate", cities) }
        sheet.setEmirateListener {
            emirate = it.name
            showChoices()
        }
        sheet.show(supportFragmentManager, "GVCityDialogFragment")
    }

    fun updateProfile() {
        when {
            // The checks run in order and stop at the first null, so only one message shows at a
            // time.
            value(R.id.etFirstName) == null -> showToast(getString(R.string.enter_your_first_name))
            value(R.id.etLastName) == null -> showToast(getString(R.string.enter_your_last_name))
            else -> dispatchIntent(GVProfileEvent.UpdateUser(GVUpdateUserRequest.UpdateUserData().apply {
                uid = userData?.uid
                devicetype = "Android"
                uuid = GVUtils.getAndroidId(activityContext)
                // Inside apply, bare names would resolve to the request's own properties, so the
                // activity's values need the this@ qualifier.
                title = this@GVEditProfileActivity.title
                firstname = value(R.id.etFirstName)
                lastname = value(R.id.etLastName)
                dateofbirth = dateOfBirth
                genderid = genderId
                mobileCode = this@GVEditProfileActivity.mobileCode
                mobilenumber = value(R.id.etMobile)
                nationality = this@GVEditProfileActivity.nationality
                // An unmatched residence falls back to the country the user record had.
                country = residence?.countryName ?: userData?.country
                emirate = this@GVEditProfileActivity.emirate
                address = value(R.id.etAddress)
                zipcode = value(R.id.etZipcode)
            }))
        }
    }

    /** A picture from the gallery becomes the avatar. */
    fun pickImage() {
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        val uid = userData?.uid
        // Any other request, a cancelled pick, a result without a URI, or an unknown user ends
        // here.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || uri == null || uid == null) return
        // The same cache file is overwritten on every pick.
        val file = File(cacheDir, "avatar.jpg")
        // If the stream cannot be opened, there is no preview and no upload.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        // The preview appears before the upload's answer arrives.
        findViewById<ImageView>(R.id.profileImage).setImageURI(uri)
        dispatchIntent(GVProfileEvent.UploadPicture(uid, file))
    }

    fun hideKeyBoard() = GVUtils.hideKeyboard(activityContext)

    companion object {
        // Request code matched in onActivityResult.
        private const val PICK_IMAGE = 301
        // Gender ids as sent in genderid and compared in showChoices.
        private const val MALE = "1"
        private const val FEMALE = "2"
    }
}
