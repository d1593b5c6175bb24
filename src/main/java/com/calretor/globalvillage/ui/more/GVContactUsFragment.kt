/*
 * Runs a bottom sheet for sending a contact message, dialling help numbers and opening a chat
 * page. setUpViews first reads any preloaded country and subject lists from the arguments. It then
 * starts two network loads that can replace those lists, wires the click handlers and fills in
 * name, email and phone from stored user data. Subjects and country codes are picked outside the
 * sheet: clicks pass the current list to onItemClick or onCountryCodeClick, and the host reports
 * the pick back through onSubjectSelected or onCountrySelected. Submit runs validateAndSubmit,
 * then submitFormData builds the request and submitContactForm posts it.
 */
package com.calretor.globalvillage.ui.more

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.more.GVContactUSMessageRequest
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse
import com.calretor.globalvillage.network.response.feedback.GVFeedbackResponse
import com.calretor.globalvillage.network.response.more.GVContaSubjectsResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.utils.getTextOrNull as textOf
import com.calretor.globalvillage.views.GVTextView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("DEPRECATION")
class GVContactUsFragment : GVBaseBottomSheetDialogFragment() {
    /**
     * Set only by onSubjectSelected. Validation refuses to submit while it is null, and its tid
     * becomes the subject id in the request.
     */
    var selectedSubject: GVContaSubjectsResponse.ContactSubjects? = null
    var selectedCountry: GVCountry? = null
    /**
     * These are set by the host. While a callback is null, tapping the subject field or the mobile
     * code field does nothing.
     */
    var onItemClick: ((ArrayList<GVContaSubjectsResponse.ContactSubjects>) -> Unit)? = null
    var onCountryCodeClick: ((ArrayList<GVCountry>) -> Unit)? = null
    /**
     * Starts empty, is replaced from the arguments and later by loadCountries when the response
     * status is 1000. The current value is what onCountryCodeClick receives.
     */
    private var countryLists: ArrayList<GVCountry> = arrayListOf()
    /**
     * Replaced from the arguments and again by loadContactSubjects when a body arrives, so a tap
     * before the load finishes shows the preloaded list.
     */
    var subjectsData: ArrayList<GVContaSubjectsResponse.ContactSubjects> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_us;
    }

    @OnClick(R.id.rl_cancel)
    fun closeSheet(){
        dismiss()
    }

    private fun submitContactForm(application: Application, request: GVContactUSMessageRequest.ContactUsMessage) {
        showLoader()
        GVAPIRetrofitClient.createApiServices(application)
            .submitContactUsForm_(request)
            .enqueue(object : Callback<GVFeedbackResponse> {
                override fun onResponse(call: Call<GVFeedbackResponse>, response: Response<GVFeedbackResponse>) {
                    hideLoader()
                    // Only status 201 counts as success. Any other code hides the loader with no
                    // message and leaves the sheet open. The isAdded check keeps requireActivity
                    // and dismiss from running after the fragment has detached.
                    if(response.code()==201 && isAdded){
                        showMessage( requireActivity().resources.getString(R.string.feedback_submitted), showToast = 1)
                        dismiss()
                    }

                }

                // On a network failure the sheet stays open with the typed message, and the user
                // is told that it was not sent.
                override fun onFailure(call: Call<GVFeedbackResponse>, t: Throwable) {
                    hideLoader()
                    if (isAdded) showMessage(getString(R.string.something_went_wrong))
                }
            })
    }
    /**
     * Wraps each form value as a one-element list in the request shape. Only the email is trimmed,
     * and fields are read from the current view, so a missing view yields null values.
     */
    private fun submitFormData(){
        val request=GVContactUSMessageRequest.ContactUsMessage()
        val firstName: ArrayList<GVContactUSMessageRequest.FirstName> = arrayListOf()
        firstName.add(GVContactUSMessageRequest.FirstName(view?.findViewById<TextInputEditText>(R.id.etFirstName)?.textOf()))
        request.firstName=firstName
        val lastname: ArrayList<GVContactUSMessageRequest.LastName> = arrayListOf()
        lastname.add(GVContactUSMessageRequest.LastName(view?.findViewById<TextInputEditText>(R.id.etLastName)?.textOf()))
        request.lastName=lastname
        val mobCode: ArrayList<GVContactUSMessageRequest.MobileCode> = arrayListOf()
        mobCode.add(GVContactUSMessageRequest.MobileCode(view?.findViewById<TextInputEditText>(R.id.etMobileCode)?.textOf()))
        request.mobileCode=mobCode
        val mobileNo: ArrayList<GVContactUSMessageRequest.MobileNumber> = arrayListOf()
        mobileNo.add(GVContactUSMessageRequest.MobileNumber(view?.findViewById<TextInputEditText>(R.id.etMobile)?.textOf()))
        request.mobileNumber=mobileNo
        val email: ArrayList<GVContactUSMessageRequest.Email> = arrayListOf()
        email.add(GVContactUSMessageRequest.Email(view?.findViewById<TextInputEditText>(R.id.etEmail)?.textOf()?.trim()))
        request.email=email
        val subjectId: ArrayList<Int> = arrayListOf()
        // Falls back to 0 when there is no subject or its tid is null. Otherwise tid is converted
        // with toInt().
        subjectId.add(if (selectedSubject?.tid != null) selectedSubject?.tid?.toInt() ?: 0 else 0)
        request.subjectIds=subjectId
        val message: ArrayList<GVContactUSMessageRequest.Message> = arrayListOf()
        message.add(GVContactUSMessageRequest.Message(view?.findViewById<TextInputEditText>(R.id.message)?.textOf()))
        request.message=message
        // This runs only after validateAndSubmit has passed, so the names, email, subject and
        // message are present. The mobile fields are sent as typed, even when empty.
        submitContactForm(activity?.application!!,request)
    }

    /**
     * Every tap on submit is logged before any check. Checks run in the order first name, last
     * name, email presence, email format, subject and message. The first failure shows its message
     * and returns, so only one error is shown at a time.
     */
    private fun validateAndSubmit() {
        logScreenEvent("contact_form","submit_feedback")
       if(null== GVUtils.getViewText(requireView().findViewById<TextInputEditText>(R.id.etFirstName))){
           showMessage(getString(R.string.enter_your_first_name), showToast = 2)
           return
       }
        if(null== GVUtils.getViewText(requireView().findViewById<TextInputEditText>(R.id.etLastName))){
            showMessage(getString(R.string.enter_your_last_name), showToast = 2)
            return
        }
        if(null== GVUtils.getViewText(requireView().findViewById<TextInputEditText>(R.id.etEmail))){
            showMessage(getString(R.string.enter_your_email), showToast = 2)
            return
        }
        // The format check runs only once the email is known to be non-null.
        if(!GVUtils.isEmailValid(
                GVUtils.getViewText(
                    requireView().findViewById<TextInputEditText>(
                        R.id.etEmail
                    )
                )
            )){
            showMessage(getString(R.string.enter_valid_email), showToast = 2)
            return
            }
        if(null== selectedSubject){
            showMessage(getString(R.string.text_choose_message_option), showToast = 2)
            return
        }
        if( null== GVUtils.getViewText(requireView().findViewById<TextInputEditText>(R.id.message)) ){
            showMessage(getString(R.string.please_provide_details), showToast = 2)
            return
        }
        submitFormData()
    }
    private fun handleCountryList(response: GVCountryListResponse?) {
        // Any other status, or a null body, leaves countryLists unchanged. On success the same
        // list is also stored application-wide through GVApplication.setCountryList.
        if(response?.statusCode==1000) {
            (response.data as ArrayList<GVCountry>).also { countryLists = it }
            GVApplication.setCountryList(countryLists)
        }
    }
    /**
     * The host calls this after the user picks from the list it got via onItemClick. It updates
     * the visible subject text and logs the subject name.
     */
    fun onSubjectSelected(data: GVContaSubjectsResponse.ContactSubjects) {
        selectedSubject = data
        view?.findViewById<GVTextView>(R.id.tv_subjects)?.text = selectedSubject?.name
        AnalyticsLogger.logItemClick("FeedbackItem","Feedback",
            selectedSubject?.name!!
        )
    }

    /**
     * readArguments runs first so the preloaded lists exist before either load returns. Both loads
     * call showLoader, and each callback hides it whether the call succeeds or fails.
     */
    override fun setUpViews(view: View, savedInstanceState: Bundle?) {
        readArguments()
        loadCountries()
        loadContactSubjects(requireActivity().application)
        requireView().findViewById<GVTextView>(R.id.tv_subjects)?.setOnClickListener {
            onItemClick?.invoke(subjectsData)
        }
        requireView().findViewById<TextInputEditText>(R.id.etMobileCode)?.setOnClickListener {
            onCountryCodeClick?.invoke(countryLists)
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_submit)?.setOnClickListener {
            validateAndSubmit()
        }
        requireView().findViewById<AppCompatImageView>(R.id.iv_close)?.setOnClickListener{
            dismiss()
        }
        // Runs only when stored user data exists. The mobile code gets a leading "+" when missing,
        // so a stored "44" shows as "+44".
        AppPreferences.getUserData(activity?.applicationContext!!)?.let {
            requireView().findViewById<TextInputEditText>(R.id.etFirstName)?.setText(it.firstname)
            requireView().findViewById<TextInputEditText>(R.id.etLastName)?.setText(it.lastname)
            requireView().findViewById<TextInputEditText>(R.id.etEmail)?.setText(it.mail)
            if(it.mobileCode!=null) {
                if (it.mobileCode!!.startsWith("+"))
                    requireView().findViewById<TextInputEditText>(R.id.etMobileCode).setText(it.mobileCode)
                else
                    GVUtils.setTextSafely(requireView().findViewById<TextInputEditText>(R.id.etMobileCode), "+" + it.mobileCode)
            }
            requireView().findViewById<TextInputEditText>(R.id.etMobile).setText(it.mobilenumber)
        }
        AnalyticsLogger.logScreenView(context as Activity,"ContactUs")
        // Makes the chat button visible every time the views are set up.
        requireView().findViewById<AppCompatImageView>(R.id.chatFab).showView()
    }

    @OnClick(R.id.rl_contact_us_help)
    fun callContact(v: View){
        logScreenEvent("contact_number","contact_us")
        GVUtils.dialPhoneNumber(requireActivity(), v.textOf())

    }

    @OnClick(R.id.rl_lost_found)
    fun callLostFound(v: View){
        // The lost-and-found, medical and police rows all follow this pattern: log, dial the row's
        // text, then log an item click. Medical and police share the emergency_numbers action.
        logScreenEvent("contact_number","lost_found")
        GVUtils.dialPhoneNumber(requireActivity(), v.textOf())
        AnalyticsLogger.logItemClick("ContactUsLostFoundClicked","SelectedItem","ContactUsLostFoundClicked")
    }

    @OnClick(R.id.rl_medical)
    fun callMedical(v: View){
        logScreenEvent("contact_number","emergency_numbers")
        GVUtils.dialPhoneNumber(requireActivity(), v.textOf())
        AnalyticsLogger.logItemClick("ContactUsMedicalClicked","SelectedItem","ContactUsMedicalClicked")
    }

    @OnClick(R.id.rl_police)
    fun callPolice(v: View){
        logScreenEvent("contact_number","emergency_numbers")
        GVUtils.dialPhoneNumber(requireActivity(), v.textOf())
        AnalyticsLogger.logItemClick("ContactUsPoliceClicked","SelectedItem","ContactUsPoliceClicked")
    }

    @OnClick(R.id.ll_chat)
    fun openChat(){
        logScreenEvent("chat_option","click")
        // Opens the chat page through GVUtils.openWebLink, titled with the chat string, with swipe
        // gestures enabled.
        GVUtils.openWebLink("https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=greetings_20769&env=p",activity?.applicationContext!!.resources.getString(R.string.chat),
            context=requireContext(),enableSwipeGesture = true)
    }

    @OnClick(R.id.ll_mainContent)
    fun hideKeyBoard() {
        // Tapping the main content hides the keyboard for the root panel.
        GVUtils.hideKeyboardForView(getFragmentContext(), requireView().findViewById<LinearLayout>(R.id.contactUsRootPanel))
    }

    /**
     * Requests subjects in the language code stored in preferences, using the application context
     * passed from setUpViews.
     */
    private fun loadContactSubjects(application: Application) {
        showLoader()
        GVAPIRetrofitClient.createApiServices(application)
            .getContactSubjects_(AppPreferences.getLanguageCode(application))
            .enqueue(object : Callback<List<GVContaSubjectsResponse.ContactSubjects>> {
                override fun onResponse(
                    call: Call<List<GVContaSubjectsResponse.ContactSubjects>>,
                    response: Response<List<GVContaSubjectsResponse.ContactSubjects>>
                ) {
                    // subjectsData is only replaced when the response has a body. The loader is
                    // always hidden.
                    response.body()?.let {
                        // The body is cast to ArrayList before it replaces subjectsData.
                        subjectsData = it as ArrayList<GVContaSubjectsResponse.ContactSubjects>
                    }
                    hideLoader()
                }

                override fun onFailure(call: Call<List<GVContaSubjectsResponse.ContactSubjects>>, t: Throwable) {
                    hideLoader()
                }
            })
    }

    /**
     * The country list comes back wrapped in a response with a status code, which
     * handleCountryList checks. Subjects, by contrast, arrive as a bare list.
     */
    private fun loadCountries() {
        showLoader()
        GVAPIRetrofitClient.createApiServices(requireContext())
            .getCountries()
            .enqueue(object : Callback<GVCountryListResponse> {
                override fun onResponse(call: Call<GVCountryListResponse>, response: Response<GVCountryListResponse>) {
                    hideLoader()
                    handleCountryList(response.body())
                }

                override fun onFailure(call: Call<GVCountryListResponse>, t: Throwable) {
                    hideLoader()
                }
            })
    }

    /**
     * With no arguments, nothing changes and the lists stay empty until the loads return. With
     * arguments, both lists are replaced and the title is set, which needs the view to exist, as
     * it does inside setUpViews.
     */
    private fun readArguments() {
        arguments?.let {
            countryLists = it.getSerializable("country") as ArrayList<GVCountry>
            subjectsData =
                it.getSerializable("subject") as ArrayList<GVContaSubjectsResponse.ContactSubjects>
            GVUtils.setTextSafely(requireView().findViewById<GVTextView>(R.id.tv_contact_us_title),
                it.getString("title"))
        }

    }

    /**
     * Every event goes out under the name contactus_screen with screenName ContactUs. The Action
     * key is left out entirely when action is null.
     */
    fun logScreenEvent(eventCategory:String,action:String? = null){
        val bundle = Bundle()
        bundle.putString("Category", eventCategory)
        if(action!=null)
            bundle.putString("Action",action)
        bundle.putString("screenName","ContactUs")
        AnalyticsHelper.logEvent("contactus_screen", bundle, requireContext())
    }
    /**
     * Called by the host after a pick made through onCountryCodeClick. Only the mobile code text
     * changes, to the country's phoneCode, and selectedCountry is not updated.
     */
    fun onCountrySelected(data: GVCountry) {
        GVUtils.setTextSafely(requireView().findViewById<TextInputEditText>(R.id.etMobileCode), data.phoneCode)
    }

}
