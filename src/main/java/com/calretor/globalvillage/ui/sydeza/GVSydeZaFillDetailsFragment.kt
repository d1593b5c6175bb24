/*
 * Collects a parent's and a child's details, checks them field by field and sends them as one
 * request through the buy controller's intents. setupViews reads the SydeZaData argument, fills
 * the category and grade spinners, prefills parent fields from stored user data, and shows the
 * newsletter, contest and terms checkboxes only when their HTML text is present. Click handlers
 * open date pickers and country or city dialogs, and the small listener classes call back into the
 * fragment, which keeps the chosen objects in fields. render reacts to controller states: a
 * country list opens the pending picker, a city list fills citiesLists, and a successful
 * submission shows a thanks dialog. saveKidsForm reads view text and selected objects only at
 * submit time, so what is shown and what is selected must stay in step.
 */
package com.calretor.globalvillage.ui.sydeza

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatCheckBox
import adapters.CategorySpinnerAdapter
import app.sydeza.GradeSpinnerAdapter
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVDialog
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.request.basic.GVCommonRequest
import com.calretor.globalvillage.network.request.sydeza.GVSydeZaFromRequest
import com.calretor.globalvillage.network.response.basic.GVCityListResponse.GVCity
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaDetailsResponse.SydeZaData
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.ui.common.GVCityDialogFragment
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.isValidDateFormat
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVEditText
import com.calretor.globalvillage.views.GVTextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Typed on BuyIntent, BuyState and GVBuyController, so it sends the buy flow's intents and
 * receives its states; render ignores any state it does not list.
 */
class GVSydeZaFillDetailsFragment  : GVBaseViewModelFragment<BuyIntent, BuyState, GVBuyController>(
    GVBuyController::class.java) {
    /**
     * Written by the parent date picker in yyyy-MM-dd form; the submitted parent date is read from
     * the parentsDob text instead.
     */
    private var selectedDob : String? = null
    /**
     * Written by the child date picker in yyyy-MM-dd form; the submitted child date is read from
     * the childDob text instead.
     */
    private var selectedKidsDob : String? = null
    /**
     * Starts from GVApplication.getCountryList() in setupViews. While null, a nationality or
     * residence tap fetches the list instead of opening a picker, and handleCountryList replaces
     * it on success.
     */
    private var countryLists : ArrayList<GVCountry>? = null
    /**
     * Passed as is to the emirate dialog, so that dialog gets null until a city list has arrived.
     */
    private var citiesLists: ArrayList<GVCity>? = null
    /**
     * The chosen emirate; its id is sent as emirates_of_residence.
     */
    private var selectedCityCountry : GVCity?= null
    /**
     * The chosen nationality; its countryCode is sent, not the text shown in parentsNationality.
     */
    private var selectedCountry  : GVCountry?= null
    /**
     * The chosen country of residence; its countryCode is sent, and the code "UAE" makes the
     * emirate a required field.
     */
    private var selectedResidence  : GVCountry?= null
    /**
     * Set only by countryResidenceClick when it has to fetch, and read by handleCountryList to
     * choose which picker to open once the list arrives.
     */
    private var fromCountryOfResidence: Boolean = false
    /**
     * Form content from the "DATA" argument: categories, grades and the HTML texts for the three
     * checkboxes.
     */
    private var sydeZaData: SydeZaData? = null
    /**
     * Set from the chosen category's nid; while null, both the child date picker and submission
     * are refused with a toast.
     */
    private var categoriesId : Int? = null
    /**
     * The chosen grade's nid, kept as a string and sent as kids_current_grade.
     */
    private var gradeId: String? = null
    /**
     * The chosen category's min_age, in years subtracted from today to set the latest date the
     * child picker allows.
     */
    private var categoriesAge : Int? = 0
    /**
     * 1 for male, 2 for female, 0 before any choice; the request carries parentsGender, not this
     * number.
     */
    private var parentsGenderId = 0
    private var parentsGender: String? = null
    /**
     * "Male" or "Female" once a child gender button is tapped; null blocks submission.
     */
    private var childGender: String? = null
    private var childGenderId=0
    /**
     * Created in setupViews and shared by both date pickers; each picker does nothing while it is
     * null.
     */
    private var calendar : Calendar? = null
    /**
     * Reads the parentsDob display text back into a Date so the parent picker opens on the date
     * already shown.
     */
    private var originalDateFormat: SimpleDateFormat?= null
    /**
     * Mirrors the newsletter checkbox; it is copied into the request only for users without stored
     * data.
     */
    private var isSubscribed : Boolean? = false
    /**
     * Mirrors the contest checkbox; starts false, so submission is blocked until it is ticked
     * whenever contest text exists.
     */
    private var isContest : Boolean? = false
    /**
     * Mirrors the terms checkbox; starts false, so submission is blocked until it is ticked
     * whenever terms text exists.
     */
    private var isTermsCondition : Boolean? = false

    // Find Country by name (last exact match)
    fun findCountryByName(countryName: String): GVCountry? {
        // A list not fetched yet (null) finds nothing. If several countries share a name, the
        // last one wins. No match returns null.
        return countryLists?.filter {
            it.countryName.equals(countryName)
        }?.lastOrNull()
    }

    // Find City by name (last exact match)
    fun findCityByName(countryName: String): GVCity? {
        // Matches GVCity.name exactly against the argument; a null citiesLists or no match gives
        // null, and the last of several matches wins.
        return citiesLists?.filter { it.name.equals(countryName) }?.lastOrNull()
    }

    // Prefill data from stored user info
    private fun prefillUserData() {
        // setupViews calls this only when stored data exists, yet each field below is still read
        // through a null-safe call.
        val userData = AppPreferences.getUserData(activityContext)

        GVUtils.setTextSafely(requireView().findViewById<GVEditText>(R.id.parentsFirstName), userData?.firstname)
        GVUtils.setTextSafely(requireView().findViewById<GVEditText>(R.id.parentsLastName), userData?.lastname)
        GVUtils.setTextSafely(requireView().findViewById<GVEditText>(R.id.parentsMobile), userData?.mobilenumber)
        // The residence text shows the stored name, but selectedResidence is found only if that
        // name matches an entry of countryLists; otherwise the text is filled while the code sent
        // for residence is null.
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsCountryResidence), userData?.country)
        // Nationality is also stored by name and looked up in countryLists, so a list that is not
        // yet loaded leaves selectedCountry null.
        selectedCountry = userData?.nationality?.let { findCountryByName(it) }
        selectedResidence = userData?.country?.let { findCountryByName(it) }
        val emirate = userData?.emirate
        // The emirates row is shown here whatever the stored country is.
        showView(requireView().findViewById<LinearLayout>(R.id.emiratesLayout))
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsEmirateResidence), emirate)
        // citiesLists is filled only by CitiesState, so onViewModelReady fetches the stored
        // residence's cities; when they arrive, the emirate shown is looked up among them.
        selectedCityCountry = emirate?.let { findCityByName(it) }
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsNationality), userData?.nationality)
        GVUtils.setTextSafely(requireView().findViewById<GVEditText>(R.id.parentsEmail), userData?.mail)
        // The email field is locked, so the stored mail is what gets submitted.
        requireView().findViewById<GVEditText>(R.id.parentsEmail).isEnabled = false

        // The stored date is tried against three patterns in order, and the first that matches is
        // rewritten to "dd MMMM yyyy", the pattern addDob parses and saveKidsForm converts. Text
        // matching none is shown unchanged.
        userData?.dateofbirth?.let { dob ->
            if (isValidDateFormat(dob,"dd-MM-yyyy")) {
                GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsDob), GVUtils.formatDateForLocale(dob,"dd-MM-yyyy","dd MMMM yyyy"))
            } else if (isValidDateFormat(dob,"yyyy-MM-dd")) {
                GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsDob), GVUtils.formatDateForLocale(dob,"yyyy-MM-dd","dd MMMM yyyy"))
            }else if (isValidDateFormat(dob,"dd/MM/yyyy")) {
                GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsDob), GVUtils.formatDateForLocale(dob,"dd/MM/yyyy","dd MMMM yyyy"))
            } else {
                GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsDob), dob)
            }
        }
        // Selects the parent gender button that matches the stored id, so a returning user need
        // not pick it again.
        applyParentGender(userData?.genderid)
    }

    private fun applyParentGender(genderId: String?) {
        // A null id matches no branch and leaves the gender unset; a non-numeric string makes
        // toInt throw NumberFormatException; any number other than 1 or 2 selects nothing.
        when (genderId?.toInt()) {
            1 -> {
                selectMale()
            }
            2 -> {
                selectFeMale()
            }
        }
    }
    /**
     * Uses the same 1/2 mapping as applyParentGender, but for the child gender buttons.
     */
    private fun applyChildGender(genderId: String?) {
        when (genderId?.toInt()) {
            1 -> {
                selectchildMale()
            }
            2 -> {
                selectchildFeMale()
            }
        }
    }

    /**
     * Every state except LoadingState dismisses the progress dialog. ErrorState shows nothing
     * more, so a failed request leaves the form as it was.
     */
    override fun render(state: BuyState) {
        when (state) {
            is BuyState.LoadingState -> showProgressDialog()
            is BuyState.ErrorState -> dismissProgressDialog()
            is BuyState.CountriesState -> {
                dismissProgressDialog()
                handleCountryList(state.response)
            }
            is BuyState.FormSubmittedState -> {
                dismissProgressDialog()
                // Only statusCode 1000 counts as success; any other code dismisses the progress
                // dialog and shows no message.
                if (state.response.statusCode == 1000) {
                    GVDialog(activityContext).apply {
                        setSuccessMode()
                        setSingleButtonMode()
                        setButtonText(state.response.data?.thanks_button_text)
                        setMessage(state.response.data?.thanks_descripition)
                        setTitle(state.response.data?.thanks_title)
                        // The listener gets both the dialog, to dismiss it, and the fragment, to
                        // leave the screen.
                        setOnButtonClickListener(ThanksClickListener(this, this@GVSydeZaFillDetailsFragment))

                    }.build().show()
                }
            }
            is BuyState.CitiesState -> {
                dismissProgressDialog()
                // The emirates row is shown for every city list that arrives, whatever country it
                // was fetched for.
                showView(requireView().findViewById<LinearLayout>(R.id.emiratesLayout))
                // The response data is cast to an ArrayList; null data leaves citiesLists null.
                citiesLists = state.response.data as ArrayList<GVCity>?
                if (selectedCityCountry == null) {
                    selectedCityCountry = GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.parentsEmirateResidence))?.let { findCityByName(it) }
                }
            }
            else -> {}
        }
    }
    /**
     * save is the dialog's button callback. It dismisses the dialog and then pops the back stack
     * only while the fragment is still added, because parentFragmentManager throws
     * IllegalStateException once the fragment is detached.
     */
    private class ThanksClickListener( val dialog:GVDialog,  val fragment:GVSydeZaFillDetailsFragment) : GVDialog.OnBtnClickLr(){
        override fun save(text: String?) {
            dialog.dismiss()
            // Return to the previous screen
            if (fragment.isAdded) {
                fragment.parentFragmentManager.popBackStack()
            }
        }

    }

    /**
     * Link taps inside the newsletter text are accepted and do nothing.
     */
    private class NewsletterLinkListener : GVUtils.LinkClickListener {
        override fun onLinkClick(title: String?, url: String?) {}
    }

    /**
     * With no data or no categories, the spinner gets no adapter and categoriesId stays null,
     * which blocks submission. The adapter callback fills the text field and records the id and
     * minimum age.
     */
    private fun populateCategories(sydeZaData: SydeZaData?) {
        sydeZaData?.let { data ->
            data.categories?.let {
            requireView().findViewById<Spinner>(R.id.sp_kids_category).adapter = CategorySpinnerAdapter(activityContext, it){
                GVUtils.closeSpinnerDropdown(requireView().findViewById<Spinner>(R.id.sp_kids_category))
                GVUtils.setTextSafely(requireView().findViewById<TextInputEditText>(R.id.ed_kids_category),it?.title)
                // nid is converted with toInt, so a non-numeric nid throws here; a null item
                // leaves categoriesId null.
                categoriesId = it?.nid?.toInt()
                // A null min_age makes kidsDob skip the age limit, so its latest date is today.
                categoriesAge = it?.min_age
            }
        }}
    }


    /**
     * Works like populateCategories, but records only the grade's nid as a string and no age.
     */
    private fun populateGrades(sydeZaData: SydeZaData?) {
        sydeZaData?.let {data->
            data.kids_current_grade?.let {
                requireView().findViewById<Spinner>(R.id.sp_grade_kids).adapter = GradeSpinnerAdapter(activityContext, it){
                    GVUtils.closeSpinnerDropdown(requireView().findViewById<Spinner>(R.id.sp_grade_kids))
                    GVUtils.setTextSafely(requireView().findViewById<TextInputEditText>(R.id.ed_grade_kids),it?.title)
                    gradeId = it?.nid
                }

            }}
    }



    /**
     * With a cached list the picker opens at once. Otherwise the country file for the app language
     * ("ar" gives the Arabic file, any other code the English one) is requested, and render opens
     * the picker when the list arrives.
     */
    @OnClick(R.id.parentsNationality)
    fun nationalityClick() {
        if (countryLists != null) showCountryPicker()
        else {
            val json = if ("ar".equals(AppPreferences.getLanguageCode(activityContext), ignoreCase = true))
                "gv-user-country-listing-v1-ar.json" else "gv-user-country-listing-v1-en.json"
            sendIntent(BuyIntent.FetchCountries(json, System.currentTimeMillis().toString()))
        }
    }
    /**
     * Mirrors nationalityClick but opens the residence picker; the flag below tells
     * handleCountryList which picker to show once the fetched list arrives.
     */
    @OnClick(R.id.parentsCountryResidence)
    fun countryResidenceClick() {
        if (countryLists != null) showCountryOfResidencePicker()
        else {
            val json = if ("ar".equals(AppPreferences.getLanguageCode(activityContext), ignoreCase = true))
                "gv-user-country-listing-v1-ar.json" else "gv-user-country-listing-v1-en.json"
            sendIntent(BuyIntent.FetchCountries(json, System.currentTimeMillis().toString()))
            fromCountryOfResidence = true
        }
    }

    /**
     * Opens the city dialog with whatever citiesLists holds now; the listener is attached after
     * show and is only needed once the user picks a city.
     */
    @OnClick(R.id.parentsEmirateResidence)
    fun emirateResidenceClick() {
        val mCountryFragment = GVCityDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("isForCountryList", false)
        bundle.putString("title", activityContext.resources.getString(R.string.nationality))
        bundle.putSerializable("emirate", citiesLists)
        mCountryFragment.arguments = bundle
        mCountryFragment.show(activityContext.supportFragmentManager, "GVCityDialogFragment")
        mCountryFragment.setEmirateListener(EmirateSelectionListener(mCountryFragment, this))
    }

    /**
     * The picker opens on the date currently shown if it parses, otherwise on the calendar's
     * current time, which starts as today.
     */
    @OnClick(R.id.parentsDob)
    fun addDob() {
        calendar?.let { calendar ->
            // If existing date is in TextView, set it
            val existingText = GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.parentsDob))
            existingText?.let {
                // The text must match "dd MMMM yyyy" in the default locale, the same pattern the
                // pickers write. Text it cannot read, such as a stored date in another format,
                // leaves the calendar as it is.
                val parsedDate = runCatching { originalDateFormat?.parse(it) }.getOrNull()
                // The calendar is shared, so a parsed parent date also becomes the opening date of
                // the child picker.
                parsedDate?.let { date -> calendar.time = date }
            }

            DatePickerDialog(
                activityContext,
                { _, year, month, dayOfMonth ->
                    val formattedDate = "$year-${month + 1}-$dayOfMonth"

                    // Convert date to dd MMMM yyyy
                    val finalDate = GVUtils.formatDateForLocale(formattedDate, "yyyy-MM-dd", "dd MMMM yyyy")
                    GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsDob), finalDate)
                    (GVUtils.formatDateForLocale("$year-${month+1}-$dayOfMonth", "yyyy-MM-dd", "yyyy-MM-dd")).also { selectedDob = it }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).apply {
                // Disallows future dates for the parent.
                datePicker.maxDate = System.currentTimeMillis()
                show()
            }
        }
    }
    @OnClick(R.id.childDob)
    fun kidsDob() {
        // A category must be chosen first, because its minimum age sets the latest date the child
        // picker allows.
        if(categoriesId!=null) {
            calendar?.let { calendar ->
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                val cal = Calendar.getInstance()
                val maxDate = Calendar.getInstance()
                cal.add(Calendar.YEAR, -5)

                // Latest selectable date is today minus the category's minimum age
                if(categoriesAge!=null){
                    // For example, categoriesAge 6 makes the latest selectable date today minus
                    // six years; 0 leaves it at today.
                    maxDate.add(Calendar.YEAR, -categoriesAge!!)
                }

                val datePickerDialog = DatePickerDialog(
                    activityContext,
                    { view, selectedYear, selectedMonth, selectedDay ->
                        val formattedDate = "$selectedYear-${selectedMonth + 1}-$selectedDay"

                        // Convert date to dd MMMM yyyy
                        val finalDate = GVUtils.formatDateForLocale(formattedDate, "yyyy-MM-dd", "dd MMMM yyyy")
                        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.childDob), finalDate)
                        (GVUtils.formatDateForLocale("$selectedYear-${selectedMonth+1}-$selectedDay", "yyyy-MM-dd", "yyyy-MM-dd")).also { selectedKidsDob = it }

                    },
                    year,
                    month,
                    day
                )
                // Set before show so the limit applies from the first frame.
                datePickerDialog.datePicker.maxDate = maxDate.timeInMillis

                datePickerDialog.show()
            }
        }else{
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.please_select_categories),2)
        }
    }

    /**
     * Order matters: the data, calendar and country list must be set before populating and
     * prefilling, since prefillUserData looks countries up in countryLists and both pickers need
     * calendar.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // A missing argument gives null, and then no spinners are filled and all three checkboxes
        // end up hidden.
        sydeZaData = arguments?.getSerializable("DATA") as SydeZaData?
        calendar = Calendar.getInstance()
        originalDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        countryLists = GVApplication.getCountryList()

        populateCategories(sydeZaData)
        populateGrades(sydeZaData)



        // Prefill if user data exists
        if (AppPreferences.getUserData(activityContext) != null) {
            prefillUserData()
        } else {
            // A null count_me skips the HTML setup; the visibility call below then hides the box
            // when count_me is null or blank.
            if (sydeZaData?.count_me != null) {
                showView(requireView().findViewById<AppCompatCheckBox>(R.id.cbNewsLetter))
                val imageGetter = HtmlImageGetter2(activityContext,
                    requireView().findViewById<AppCompatCheckBox>(R.id.cbContest)
                )
                GVUtils.setHtmlCheckboxText(
                    requireView().findViewById<AppCompatCheckBox>(R.id.cbNewsLetter),
                    sydeZaData?.count_me ?: activityContext.resources.getString(R.string.check_the_box_if_you_would_like_to_receive_emails_on_discounts_special_events_and_more),
                    NewsletterLinkListener(),
                    imageGetter
                )
            }
            // This decides the final visibility: text that is present but blank is set and then
            // hidden.
            requireView().findViewById<AppCompatCheckBox>(R.id.cbNewsLetter)
                ?.setVisible(!sydeZaData?.count_me.isNullOrBlank())
        }

        // The contest box follows the same rule as the newsletter box, but for every user, stored
        // or not.
        if (sydeZaData?.contest_release_fOrm != null) {
            showView(requireView().findViewById<AppCompatCheckBox>(R.id.cbContest))
            val imageGetter = HtmlImageGetter2(activityContext, requireView().findViewById<AppCompatCheckBox>(R.id.cbContest))
            GVUtils.setHtmlCheckboxText(
                requireView().findViewById<AppCompatCheckBox>(R.id.cbContest),
                sydeZaData?.contest_release_fOrm ?: activityContext.resources.getString(R.string.i_agree_contest),
                object : GVUtils.LinkClickListener {
                    override fun onLinkClick(title: String?, url: String?) {
                        // The tapped link gets the webview flag appended and opens in-app, titled
                        // with the link title or the contest string.
                        val updatedUrl =   "$url?webview=true"
                        val webTitle = title ?: activityContext.resources.getString(R.string.contest)
                        GVUtils.openWebPage(updatedUrl,webTitle,activityContext)
                    }
                },
                imageGetter
            )
        }
        requireView().findViewById<AppCompatCheckBox>(R.id.cbContest)
            ?.setVisible(!sydeZaData?.contest_release_fOrm.isNullOrBlank())

        // The terms box follows the same pattern; its links open in-app with the terms title as
        // fallback.
        if (sydeZaData?.terms_cond != null) {
            showView(requireView().findViewById<AppCompatCheckBox>(R.id.cbTermsCondition))
            val imageGetter = HtmlImageGetter2(activityContext, requireView().findViewById<AppCompatCheckBox>(R.id.cbContest))
            GVUtils.setHtmlCheckboxText(
                requireView().findViewById<AppCompatCheckBox>(R.id.cbTermsCondition),
                sydeZaData?.terms_cond ?: activityContext.resources.getString(R.string.i_agree_tnc),
                object : GVUtils.LinkClickListener {
                    override fun onLinkClick(title: String?, url: String?) {
                        val updatedUrl =   "$url?webview=true"
                        val webTitle = title ?: activityContext.resources.getString(R.string.terms_and_conditions)
                        GVUtils.openWebPage(updatedUrl,webTitle,activityContext)
                    }
                },
                imageGetter
            )
        }
        requireView().findViewById<AppCompatCheckBox>(R.id.cbTermsCondition)
            ?.setVisible(!sydeZaData?.terms_cond.isNullOrBlank())




        // The listeners are attached after the texts are set and only record the state; submission
        // reads these fields, not the boxes.
        requireView().findViewById<AppCompatCheckBox>(R.id.cbContest)?.setOnCheckedChangeListener { _, isChecked ->
            isContest = isChecked
        }

        requireView().findViewById<AppCompatCheckBox>(R.id.cbNewsLetter)?.setOnCheckedChangeListener { _, isChecked ->
            isSubscribed = isChecked
        }

        requireView().findViewById<AppCompatCheckBox>(R.id.cbTermsCondition)?.setOnCheckedChangeListener { _, isChecked ->
            isTermsCondition = isChecked
        }



    }

    /**
     * Also called by applyParentGender during prefill; it highlights one button and resets the
     * other.
     */
    @OnClick(R.id.tx_parent_male)
    fun selectMale() {
        parentsGenderId = 1
        parentsGender = "Male"
        requireView().findViewById<GVTextView>(R.id.tx_parent_male).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
        requireView().findViewById<GVTextView>(R.id.tx_parent_female).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
    }

    @OnClick(R.id.tx_parent_female)
    fun selectFeMale() {
        parentsGenderId =2
        parentsGender ="Female"
        requireView().findViewById<GVTextView>(R.id.tx_parent_male).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
        requireView().findViewById<GVTextView>(R.id.tx_parent_female).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
    }

    /**
     * Child counterpart of selectMale, driving childGender, which submission requires.
     */
    @OnClick(R.id.tx_child_male)
    fun selectchildMale() {
        childGenderId = 1
        childGender = "Male"
        requireView().findViewById<GVTextView>(R.id.tx_child_female).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
        requireView().findViewById<GVTextView>(R.id.tx_child_male).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
    }

    @OnClick(R.id.tx_child_female)
    fun selectchildFeMale() {
        childGenderId = 2
        childGender = "Female"
        requireView().findViewById<GVTextView>(R.id.tx_child_female).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_selected)
        requireView().findViewById<GVTextView>(R.id.tx_child_male).background = GVUtils.getCompatDrawable(activityContext, R.drawable.gender_bg_normal)
    }



    /**
     * The checks run in order; the first failing one shows its toast and stops. A null from
     * GVUtils.getViewText counts as a missing field.
     */
    @OnClick(R.id.btn_submit_buy)
    fun saveKidsForm() {
        if(categoriesId==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.please_select_categories),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.videoLink))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_video_link),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.parentsFirstName))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.enter_your_first_name),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.parentsLastName))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.enter_your_last_name),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.parentsEmail))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.enter_valid_email),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.parentsDob))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.enter_your_dob),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.parentsMobile))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.enter_valid_mobile),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.parentsNationality))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.please_select_nationality),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.parentsCountryResidence))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.please_select_country),2)
        }
        else if(selectedResidence?.countryCode.equals("UAE") && GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.parentsEmirateResidence))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.please_select_city_),2)
        }
        else if(parentsGender==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.select_gender),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childFirstName))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_child_firstname),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childLastName))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_child_lastname),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childCurrentSchool))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_current_school),2)
        }
        else if(gradeId==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.please_select_grade),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childContribute))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_contribute),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childFirstLanguage))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_first_lang),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childSecondLanguage))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_second_lang),2)
        }
        else if(GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.childDob))==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_child_dob),2)
        }
        else if(childGender==null) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.fill_child_gender),2)
        }
        else if(sydeZaData?.terms_cond!=null && isTermsCondition==false) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.agree_terms_condition_privacy_message),2)
        }
        else if(sydeZaData?.contest_release_fOrm!=null && isContest==false) {
            GVUtils.showShortToast(requireContext(), resources.getString(R.string.agree_contest_from),2)
        }
        else{
            // All values are read again at this point, so edits made after the checks above cannot
            // slip through.
            val formSubmitRequest = GVSydeZaFromRequest().apply {
                email = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.parentsEmail))
                first_name = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.parentsFirstName))
                last_name = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.parentsLastName))
                // The parent date is taken from the display text and converted from "dd MMMM yyyy"
                // to "dd-MM-yyyy" in English; text in any other form depends on how
                // formatDateWithLocale handles it.
                dob = (GVUtils.formatDateWithLocale(GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.parentsDob)), "dd MMMM yyyy", "dd-MM-yyyy", Locale.ENGLISH))
                mobile_phone = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.parentsMobile))
                // Codes come from the selected objects, not the visible text, so a prefilled name
                // that found no match sends null here.
                nationality = selectedCountry?.countryCode
                country_of_residence = selectedResidence?.countryCode
                // Comes from the city list lookup or the emirate dialog; if neither produced a
                // match, null is sent.
                emirates_of_residence = selectedCityCountry?.id
                gender = parentsGender
                categories = categoriesId
                video_link = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.videoLink))
                kids_first_name = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childFirstName))
                kids_last_name = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childLastName))
                kids_current_school = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childCurrentSchool))
                kids_current_grade = gradeId
                kids_world_academy = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childContribute))
                kids_first_lang = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childFirstLanguage))
                kids_second_lang = GVUtils.getViewText(requireView().findViewById<GVEditText>(R.id.childSecondLanguage))
                kids_dob = (GVUtils.formatDateWithLocale(GVUtils.getViewText(requireView().findViewById<GVTextView>(R.id.childDob)), "dd MMMM yyyy", "dd-MM-yyyy", Locale.ENGLISH))
                kids_gender = childGender

                val user = AppPreferences.getUserData(activityContext)
                // promotionSubscribed is set only for users without stored data who ticked the
                // box; otherwise the request keeps its own default.
                if(user==null) {if (isSubscribed == true) {promotionSubscribed = isSubscribed}}
            }
            // The response comes back through render as FormSubmittedState.
            sendIntent(BuyIntent.SubmitKidsForm(formSubmitRequest))
        }
    }

    /**
     * Taps on the surrounding layout open the category spinner's dropdown.
     */
    @OnClick(R.id.sp_kids_category_laytb)
    fun selectBookingType() {
        requireView().findViewById<Spinner>(R.id.sp_kids_category)?.performClick()
    }

    /**
     * Taps on the surrounding layout open the grade spinner's dropdown.
     */
    @OnClick(R.id.sp_grade_kid_laytb)
    fun selectGradeType() {
        requireView().findViewById<Spinner>(R.id.sp_grade_kids)?.performClick()
    }

    /**
     * A null country is ignored, but the dialog is dismissed either way.
     */
    private class CountrySelectionListener(val dialog: GVCountryFragment, val fragment: GVSydeZaFillDetailsFragment) : GVCountryFragment.CountryCodeListener() {
        override fun onCountryCodeSelected(code: String?, country: GVCountry?) {
            country?.let { fragment.onNationalitySelected(it) }
            dialog.dismiss()
        }
    }
    private class CountryResidenceSelectionListener(val dialog: GVCountryFragment, val fragment: GVSydeZaFillDetailsFragment) : GVCountryFragment.CountryCodeListener() {
        override fun onCountryCodeSelected(code: String?, country: GVCountry?) {
            country?.let { fragment.onResidenceCountrySelected(it) }
            dialog.dismiss()
        }
    }
    /**
     * Implements the function type that setEmirateListener takes; each pick updates the fragment
     * and closes the dialog.
     */
    private class EmirateSelectionListener(val dialog: GVCityDialogFragment,  val fragment: GVSydeZaFillDetailsFragment) : (GVCity) -> Unit {
        override fun invoke(emirate: GVCity) {
            fragment.onCitySelected(emirate)
            dialog.dismiss()
        }
    }

    /**
     * Called from nationalityClick or handleCountryList, only after countryLists has been set.
     */
    private fun showCountryPicker() {
        val mCountryFragment = GVCountryFragment()
        val bundle = Bundle()
        bundle.putBoolean("isForCountryList", true)
        bundle.putString("title", activityContext.resources.getString(R.string.nationality))
        bundle.putSerializable("country", countryLists)
        mCountryFragment.arguments = bundle
        mCountryFragment.show(activityContext.supportFragmentManager, "GVCountryFragment")
        mCountryFragment.setCountryListener(CountrySelectionListener(mCountryFragment, this))
    }
    /**
     * Same dialog as showCountryPicker with the residence title and listener; both use the
     * "GVCountryFragment" tag.
     */
    private fun showCountryOfResidencePicker() {
        val mCountryFragment = GVCountryFragment()
        val bundle = Bundle()
        bundle.putBoolean("isForCountryList", true)
        bundle.putString("title", activityContext.resources.getString(R.string.country_of_residence))
        bundle.putSerializable("country", countryLists)
        mCountryFragment.arguments = bundle
        mCountryFragment.show(activityContext.supportFragmentManager, "GVCountryFragment")
        mCountryFragment.setCountryListener(CountryResidenceSelectionListener(mCountryFragment, this))
    }

    // Nationality selection callback
    private fun onNationalitySelected(item: GVCountry) {
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsNationality), item.countryName)
        selectedCountry = item
    }
    // Country of residence selection callback; loads that country's cities
    private fun onResidenceCountrySelected(item: GVCountry) {
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsCountryResidence), item.countryName)
        selectedResidence = item
        // The earlier emirate text and selectedCityCountry are not cleared here, and render keeps
        // a non-null selectedCityCountry, so an old emirate stays chosen after the residence
        // changes.
        sendIntent(BuyIntent.FetchCities(GVCommonRequest().apply { country_id = item.countryId }))
    }

    // Emirate selection callback
    private fun onCitySelected(item: GVCity) {
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.parentsEmirateResidence), item.name)
        selectedCityCountry = item
    }


    /**
     * Only statusCode 1000 stores the list and opens a picker; other codes leave countryLists as
     * it was, so the next tap fetches again.
     */
    private fun handleCountryList(model: GVCountryListResponse) {
        when (model.statusCode) {
            1000 -> {
                // The data is cast to ArrayList; null data makes this cast throw.
                countryLists = model.data as ArrayList<GVCountry>
                if(fromCountryOfResidence) showCountryOfResidencePicker() else showCountryPicker()
            }
        }
    }

    private fun setupObservers() {}

    override fun getLayoutResId(): Int = R.layout.fragment_kids_festival_fill

    /**
     * If prefill found no stored residence in countryLists, no cities are requested until the user
     * picks a residence.
     */
    override fun onViewModelReady() {
        // A stored residence was prefilled in setupViews, before intents could be sent.
        selectedResidence?.let { sendIntent(BuyIntent.FetchCities(GVCommonRequest().apply { country_id = it.countryId })) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
