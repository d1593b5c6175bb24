/*
 * Shows a signed-in user's profile and turns taps into MVI events: view methods build request
 * bodies and pass them to dispatchIntent, and render() receives each resulting ProfileState and
 * binds data, opens dialogs or navigates. Profile data goes from LoadProfile/LoadUserData through
 * handleProfileResponse into bindUserData, which stores it in userData and AppPreferences before
 * the family-member, interest and switch views read it. Most edit flows end by calling
 * fetchProfile, so that is the common refresh path. Account actions keep the chosen type in
 * selectDeleteType across the radio dialog, the confirmation dialog and the ActionResponse branch.
 * Types 2 and 3 end by signing out and restarting at the home screen.
 */
package com.calretor.globalvillage.ui.profile

import app.country3.FamilyMemberAdapter
import app.country3.InterestAdapter
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import butterknife.OnClick
import com.google.android.material.appbar.AppBarLayout
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.dialogs.GVNewCommonDialog
import com.calretor.globalvillage.dialogs.GVRadioSelectionDialog
import com.calretor.globalvillage.model.GVFamilyMember
import com.calretor.globalvillage.model.GVRelationship
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.model.GVUserInterest
import com.calretor.globalvillage.network.request.family_member.GVAddEditFamilyMemberRequest
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.request.user.GVUpdatePreferenceRequest
import com.calretor.globalvillage.network.request.user.GVUpdateUserRequest
import com.calretor.globalvillage.network.request.user.GVUserInterestResponse
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.user.GVUserDataResponse
import com.calretor.globalvillage.network.response.user.GVUserRelationResponse
import com.calretor.globalvillage.ui.car.GVMyCarListActivity
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.esaad.GVEsaadCardAccountActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.clearItemDecorations as clearDecorations
import com.calretor.globalvillage.utils.htmlToText as formatAddress
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.isValidDate
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setLinearLayout
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupLayoutManager
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.android.synthetic.main.activity_profile.*
import java.util.Locale
import kotlin.math.abs

/**
 * Activity responsible for displaying the user's profile and handling all profile-related operations.
 *
 * Features:
 * - Profile Management: Display and update user profile information, handle profile deletion/deactivation
 * - Language Preferences: Support for Arabic and English languages with switching capabilities
 * - Notification Preferences: Manage email, SMS, WhatsApp, and phone notification settings
 * - Card Management: Display registered cars and Esaad card information
 * - Family Members: Manage family member list, add/edit/delete family members
 * - User Interests: Display user interests
 * - Vehicle Tracking: Display registered cars with count or "add car" message
 *
 * The activity uses MVI (Model-View-Intent) pattern for state management and handles various states:
 * - Loading: Shows progress dialog during API calls
 * - Content: Hides loading indicator
 * - ProfileLoaded: Binds user data to UI components
 */
class GVMyProfileActivity : GVBaseViewModelActivity<GVProfileEvent, ProfileState, GVProfileController>(
    GVProfileController::class.java
)
{
    /**
     * Last profile bound by bindUserData, and the source for the edit screen, the family-member
     * list and account-status requests. It stays null until a successful profile response, so
     * updateUserTidRequest does nothing before then.
     */
    private var userData: GVUserData? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Holds the language picked by selectArabic/selectEnglish until the user confirms in
     * showLanguageDialog, which reads it to choose setArabic or setEnglish.
     */
    private var isArabic: Boolean = false

    private var isRedirectToCardList = false

    /**
     * Cached from the InterestsLoaded and RelationsLoaded states and handed to the add-member
     * fragment. Both are null until those states arrive, and are then passed as null.
     */
    private var interestListResponse: GVUserInterestResponse? = null
    private var userRelationResponse: GVUserRelationResponse? = null

    private var isPreferenceUpdated = false
    /**
     * Set by the LagBaseLoaded state. Once it is non-null, every later successful
     * handleUserDataResponse runs the session teardown in handlePreferenceDeleteResponse with this
     * stored response.
     */
    private var isLagBase: GVBaseResponse? = null
    /**
     * Account action chosen in deleteAccount: 0 means nothing is chosen, and 1, 2 and 3 follow the
     * three radio buttons. It is read again by the confirmation dialog and by the ActionResponse
     * branch of render, so it must stay set until the server answers.
     */
    var selectDeleteType = 0
    /**
     * Sent unchanged as the remarks of UpdateAccountStatus.
     */
    var remarksText: String? = null

    override fun getLayoutResId(): Int = R.layout.activity_profile

    /**
     * The app bar is styled only for users with a stored user type, and the add-card section only
     * appears when the cached home data has VIP enabled. Neither is re-evaluated later in this
     * screen.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        setupWindow()
        setStatusBarColor(Color.TRANSPARENT)
        // Posted so the scroll runs after the first layout pass, when the view has a size to
        // scroll.
        nestedScrollView.post { nestedScrollView.fullScroll(33) }
        if (AppPreferences.getUserType(activityContext) != null) {
            setupAppBar()
        }
        rvInterests?.setupLayoutManager()
        rvInterests?.isNestedScrollingEnabled = false
        setupSwitchListeners()
        // Sets the language icons from the stored code. setArabic/setEnglish also write the same
        // code back to preferences.
        setPreferenceLanguage(AppPreferences.getLanguageCode(activityContext))
        val homeData = GVApplication.homeData
        if (homeData?.isVipEnabled == true) {
            setupAddCardSection()
        }
    }

    override fun onViewModelReady() {
        // Three events are sent in this order: load preferences, load the profile, then send the
        // language preference, which is sent only if it has not been sent before.
        fetchPreferences()
        fetchProfile()
        updatePreferenceOnLaunch()
    }

    /**
     * Returns without sending anything when no user is stored. Otherwise it sends two events for
     * the same uid, and their states both end up calling handleProfileResponse.
     */
    private fun fetchProfile() {
        val user = AppPreferences.getUserData(activityContext) ?: return
        val body = GVProfileRequest().apply {
            data = GVProfileRequest.ProfileData().apply { uid = user.uid }
        }
        dispatchIntent(GVProfileEvent.LoadProfile(body))
        dispatchIntent(GVProfileEvent.LoadUserData(AppPreferences.getUserData(activityContext)?.uid))
    }

    /**
     * Every event is logged under "profile_screen" with a fixed screenName. The Action key is
     * added only when an action is given, so trackProfileEvent("x") logs just Category "x".
     */
    private fun trackProfileEvent(category: String, action: String? = null) {
        val params = Bundle().apply {
            putString("Category", category)
            action?.let { putString("Action", it) }
            putString("screenName", "MyProfile")
        }
        AnalyticsHelper.logEvent("profile_screen", params, activityContext)
    }

    /**
     * Single entry point for controller output. Across these branches a status code of 1000 is the
     * only one treated as success, and any other code, including null, goes down the failure path.
     */
    override fun render(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> {
                showProgressDialog()
            }

            is ProfileState.Content -> {
                dismissProgressDialog()
            }

            is ProfileState.ProfileLoaded -> {
                dismissProgressDialog()
                // The same response goes through both handlers: the first binds the views and the
                // second stores the data and may start the logout teardown when isLagBase is set.
                handleProfileResponse(state.data)
                handleUserDataResponse(state.data)
            }

            is ProfileState.ProfileUpdated -> {
                isPreferenceUpdated = true
                dismissProgressDialog()
                handlePreferenceResponse(state.data)
                // After a preference update, the profile is fetched again so the switches and
                // language reflect what the server stored.
                fetchProfile()
            }

            is ProfileState.LagBaseLoaded -> {
                dismissProgressDialog()
                fetchProfile()
                // isLagBase is assigned after the refetch is sent, so the teardown only runs from
                // a ProfileLoaded state handled after this branch.
                isLagBase = state.data
            }

            is ProfileState.PreferenceUpdated -> {
                // Marks the launch-time language sync as done, so updatePreferenceOnLaunch stops
                // sending it.
                AppPreferences.setLangUpdated(activityContext, true)
            }

            is ProfileState.InterestsLoaded -> {
                dismissProgressDialog()
                interestListResponse = state.data
            }

            is ProfileState.RelationsLoaded -> {
                dismissProgressDialog()
                userRelationResponse = state.data
            }

            is ProfileState.FamilyMemberDeleted -> {
                dismissProgressDialog()
                showToast(getString(R.string.family_member_deleted))
                fetchProfile()
            }

            is ProfileState.UserDataFetched -> {
                dismissProgressDialog()
                handleProfileResponse(state.data)
            }
            is ProfileState.DeleteResponse -> {
                dismissProgressDialog()
                isRedirectToCardList = state.data.statusCode == 1000
            }
            is ProfileState.CarsLoaded -> {
                // A failure status hides the whole registered-car block. On success a non-empty
                // list shows the count, for example three cars gives "<label> (3)", and an empty
                // list shows the add-car prompt instead.
                dismissProgressDialog()
                if (1000 != state.data.statusCode) {
                    registeredCarLayout.hide()
                } else {
                    registeredCarLayout.show()
                    if (state.data.data?.size != 0) {
                        // Show car count and hide the add-car prompt
                        GVUtils.setTextSafely(
                            registerdCard,
                            "${activityContext.resources.getString(R.string.registered_cars)} (${state.data.data?.size.toString()})"
                        )
                        registerdCard.show()
                        addYourCard.hide()
                    } else {
                        // Show the add-car prompt and hide count
                        registerdCard.hide()
                        addYourCard.show()
                    }
                }
            }
            is ProfileState.ActionResponse -> {
                // A failed account action reopens the confirmation dialog for the same type so the
                // user can retry. On success the server message is shown, and for types 2 and 3
                // the session is cleared before the success dialog sends the user home.
                dismissProgressDialog()
                if (1000 != state.data.statusCode) {
                    openActionCommonDailog(selectDeleteType)
                } else {
                    openSuccessDialog(selectDeleteType, state.data.message)
                    when (selectDeleteType) {
                        2,
                        3 -> {
                            setUserLoggedIn(false)
                        }
                    }
                }
            }
            is ProfileState.SimpleResponse -> {
                dismissProgressDialog()
                // Only successful responses show a toast here; failures close the progress dialog
                // without a message.
                if (1000 == state.data.statusCode) {
                    showToast(state.data.message)
                }
            }
            else -> {}
        }
    }

    /**
     * Each switch sends the full set of four flags when clicked, not just its own flag.
     */
    private fun setupSwitchListeners() {
        switchEmail?.setOnClickListener { updateNotificationPreferences() }
        switchSms?.setOnClickListener { updateNotificationPreferences() }
        switchWhatsApp?.setOnClickListener { updateNotificationPreferences() }
        switchPhone?.setOnClickListener { updateNotificationPreferences() }
    }

    /**
     * Reads every switch at the moment of the click, so the request always carries the current
     * state of all four. Unlike the language requests, it leaves the language field unset.
     */
    private fun updateNotificationPreferences() {
        val request = GVUpdatePreferenceRequest()
        val data = GVUpdatePreferenceRequest.PreferenceData()
        val user = AppPreferences.getUserData(activityContext)
        data.uid = user?.uid
        data.uuid = GVUtils.getAndroidId(activityContext)
        data.deviceLanguage = Locale.getDefault().displayLanguage
        data.sfmcSystemToken = AppPreferences.getSystemToken(activityContext)
        data.sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)
        data.devicetype = "Android"

        data.email = switchEmail?.isChecked
        data.sms = switchSms?.isChecked
        data.whatsapp = switchWhatsApp?.isChecked
        data.phone = switchPhone?.isChecked

        request.data = data
        dispatchIntent(GVProfileEvent.UpdateNotificationPreferences(request))
    }

    /**
     * The request carries only the member id and device id. A null member is still sent, with a
     * null memberId.
     */
    private fun deleteFamilyMemberRequest(member: GVFamilyMember?) {
        val selectedMember = GVAddEditFamilyMemberRequest.FamilyMemberRequest().apply {
            memberId = member?.id
            uuid = GVUtils.getAndroidId(activityContext)
        }
        dispatchIntent(GVProfileEvent.DeleteFamilyMember(selectedMember))
    }

    /**
     * The confirm button sends selectDeleteType, not selectedRadio, so callers must have set the
     * field first. Type 1 gets a description only, at a smaller text size, while types 2 and 3
     * also get a title.
     */
    private fun openActionCommonDailog(selectedRadio: Int) {
        val dialog = GVNewCommonDialog(activityContext)
        dialog.setConfirmText(getString(R.string.yes))
        dialog.setCancelText(getString(R.string.no))
        dialog.showCloseButton()
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.setOnConfirmClick {
            dialog.dismiss()
            dispatchIntent(GVProfileEvent.UpdateAccountStatus(userData?.uid, selectDeleteType, remarksText))
        }
        when (selectedRadio) {
            1 -> {
                dialog.setDescription(getString(R.string.unsbuscribe_confiermation_msg))
                dialog.setDescriptionSize(14f)
            }
            2 -> {
                dialog.setDescription(getString(R.string.deactive_profile_confiermation_msg))
                dialog.setTitle(getString(R.string.deactive_profile_confiermation_notes))
            }
            3 -> {
                dialog.setDescription(getString(R.string.delete_profile_confiermation_msg))
                dialog.setTitle(getString(R.string.delete_profile_confiermation_notes))
            }
            else -> {
                showToast(resources.getString(R.string.something_went_wrong), 1)
            }
        }
        dialog.build().show()
    }

    /**
     * For types 2 and 3, both the OK and the close buttons clear the whole task stack and start
     * the home screen. For type 1 they only dismiss.
     */
    private fun openSuccessDialog(selectRadio: Int, message: String?) {
        val dialog = GVCommonDialog(activityContext)
        dialog.setCongratzTitle(message)
        dialog.setConfirmText(getString(R.string.ok))
        dialog.showCloseButton()
        dialog.hideDialogImage()
        dialog.setOnConfirmClick {
            dialog.dismiss()
            if (selectRadio == 2 || selectRadio == 3) {
                finishAffinity()
                startActivity(Intent(activityContext, GVHomeActivity::class.java))
            }
        }
        dialog.setOnCloseClick {
            dialog.dismiss()
            if (selectRadio == 2 || selectRadio == 3) {
                finishAffinity()
                startActivity(Intent(activityContext, GVHomeActivity::class.java))
            }
        }
        dialog.build().show()
    }

    /**
     * Confirmation step before deleting a member from the adapter's delete action. The request is
     * sent only when Yes is pressed.
     */
    private fun callDeleteFamilyMemberDialog(member: GVFamilyMember?) {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.showCancelButton()
        dialog.setDescription(activityContext.resources.getString(R.string.family_member_delete_message))
        dialog.setConfirmText(activityContext.resources.getString(R.string.yes))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick {
            dialog.dismiss()
            deleteFamilyMemberRequest(member)
        }
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.build().show()
    }

    /**
     * Shows the edit / delete options for a family member.
     */
    private fun familyMemberOption(gvFamilyMember: GVFamilyMember?) {
        // The sheet's delete action calls deleteFamilyMemberRequest directly, with no extra
        // confirmation. Edit opens the add-member dialog in edit mode with this member.
        val optionDialog = FamilyMemberOptionsSheet.newInstance()
        optionDialog.setDeleteCallback {
            deleteFamilyMemberRequest(gvFamilyMember)
        }
        optionDialog.setEditCallback {
            showAddFamilyMemberDialog(gvFamilyMember, true)
        }
        optionDialog.show(supportFragmentManager, FamilyMemberOptionsSheet::class.java.simpleName)
    }

    /**
     * Runs once per app state: it is skipped once AppPreferences reports the language as updated,
     * a flag that the PreferenceUpdated branch of render sets.
     */
    private fun updatePreferenceOnLaunch() {
        if (!AppPreferences.isLangUpdated(activityContext)) {
            val request = GVUpdatePreferenceRequest()
            val data = GVUpdatePreferenceRequest.PreferenceData()
            val user = AppPreferences.getUserData(activityContext)
            data.uid = user?.uid
            data.language = AppPreferences.getLanguageCode(activityContext)
            data.devicetype = "Android"
            data.uuid = GVUtils.getAndroidId(activityContext)
            data.deviceLanguage = Locale.getDefault().displayLanguage
            data.sfmcSystemToken = AppPreferences.getSystemToken(activityContext)
            data.sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)
            request.data = data
            dispatchIntent(GVProfileEvent.UpdatePreferences(request))
        }
    }

    /**
     * Returns early while no profile has been bound yet. Otherwise it sends the tid returned by
     * the add-member fragment together with the stored uid and device id.
     */
    private fun updateUserTidRequest(tid: String) {
        if (userData == null) return
        val request = GVUpdateUserRequest()
        val data = GVUpdateUserRequest.UpdateUserData()
        val user = AppPreferences.getUserData(activityContext)
        data.uid = user?.uid
        data.tid = tid
        data.devicetype = "Android"
        data.uuid = GVUtils.getAndroidId(activityContext)
        request.data = data
        dispatchIntent(GVProfileEvent.UpdateUser(data))
    }

    /**
     * On success it sets the SFMC profile id when the response carries a non-blank one, clears
     * every session field kept on GVApplication, marks the user as logged out, and restarts at the
     * home screen with the task stack cleared. On failure it only shows the message.
     */
    private fun handlePreferenceDeleteResponse(body: GVBaseResponse) {
        val code = body.statusCode
        if (code == null || code != 1000) {
            showToast(body.message, 2)
        } else {
            // The profile id is set inside the SDK callback, not inline. A null or blank id leaves
            // the SDK identity unchanged.
            SFMCSdk.requestSdk { sdk ->
                val salesfoceId = body.salesfoceId
                if (!salesfoceId.isNullOrBlank()) {
                    sdk.identity.setProfileId(salesfoceId)
                }
            }
            AppPreferences.setPreferenceUpdated(activityContext, true)
            val appState = GVApplication
            appState.sessionToken = null
            appState.userId = null
            appState.cartId = null
            appState.wheelId = null
            appState.loyaltyId = null
            appState.guestId = null
            appState.deviceKey = null
            appState.profileStatus = null
            appState.vipState = null
            appState.isLoggedIn = false
            showToast(body.message, 1)
            finishAffinity()
            startActivity(Intent(activityContext, GVHomeActivity::class.java))
        }
    }

    /**
     * On success it stores the user data and, when a LagBaseLoaded response was received earlier,
     * continues into the logout teardown. On failure it shows the message.
     */
    private fun handleUserDataResponse(body: GVUserDataResponse) {
        val code = body.statusCode
        if (code != null && code == 1000) {
            AppPreferences.setUserData(activityContext, body.data)
            isLagBase?.let { handlePreferenceDeleteResponse(it) }
        } else {
            showToast(body.message, 2)
        }
    }

    /**
     * Last app-bar state seen by the offset listener, which compares against it so the VIP icon is
     * shown or hidden only when the state changes, not on every scroll frame.
     */
    private var mCurrentState = State.IDLE

    private fun setupAppBar() {
        // Offset 0 means fully expanded and shows the VIP icon. An offset whose size reaches
        // totalScrollRange means fully collapsed and hides the icon. With a range of 300, offset
        // -300 collapses, while -120 only moves the state to IDLE and leaves the icon as it is.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when {
                verticalOffset == 0 && mCurrentState != State.EXPANDED -> {
                    if (AppPreferences.getUserType(activityContext) != null) {
                        vipIcon.show()
                    }
                    mCurrentState = State.EXPANDED
                }
                abs(verticalOffset) >= appBarLayout.totalScrollRange && mCurrentState != State.COLLAPSED -> {
                    if (AppPreferences.getUserType(activityContext) != null) {
                        vipIcon.hide()
                    }
                    mCurrentState = State.COLLAPSED
                }
                else -> {
                    if (mCurrentState != State.IDLE) {
                        mCurrentState = State.IDLE
                    }
                }
            }
        })
        // The scroll listener is attached before this check. Without a stored user type, the
        // colours and drawables below are left as laid out.
        val userType = AppPreferences.getUserType(activityContext) ?: return
        llinfo.background = getDrawable(R.drawable.circle_header_transparent_moderate)

        // Each known user-type code picks a scrim colour, an app-bar colour and three drawables.
        // Any other code falls back to one colour and no drawables. The array mixes Strings, Ints
        // and nulls, so its elements come out untyped and are cast at each use below.
        val (scrimColor, appBarColor, vipDrawable, complimentDrawable, bgDrawable) = when (userType) {
            "100" -> arrayOf("#50388A", "#50388A", R.drawable.ic_silver_vip_box, R.drawable.gold_silver_complimentary, R.drawable.profile_gradient_silver)
            "101" -> arrayOf("#000000", "#000000", R.drawable.ic_gold_vip_box, R.drawable.gold_silver_complimentary, R.drawable.profile_gradient_gold)
            "102" -> arrayOf("#074C77", "#074C77", R.drawable.ic_platinum_vip_box, R.drawable.platinum, R.drawable.profile_gradient_platinum)
            "104" -> arrayOf("#044444", "#044444", R.drawable.ic_complimentary_vip_box, R.drawable.gold_silver_complimentary, R.drawable.profile_gradient_complimentary)
            "105" -> arrayOf("#780032", "#780032", R.drawable.ic_private_vip_box, R.drawable.private_vip, R.drawable.profile_gradient_private)
            "106" -> arrayOf("#333332", "#333332", R.drawable.ic_diamond_vip_box, R.drawable.diamond, R.drawable.profile_gradient_diamond)
            else -> arrayOf("#20295C", "#20295C", null, null, null)
        }

        collapsingToolbar.setContentScrimColor(Color.parseColor(scrimColor as String))
        appBarLayout.setBackgroundColor(Color.parseColor(appBarColor as String))
        // A null drawable, as in the fallback row, leaves that view's current image or background
        // unchanged.
        vipDrawable?.let { vipIcon.setImageDrawable(getDrawable(it as Int)) }
        complimentDrawable?.let { imgComingfrom.setImageDrawable(getDrawable(it as Int)) }
        bgDrawable?.let { layoutMainBackground.setBackgroundResource(it as Int) }
    }

    /**
     * Stores the data in userData first, because showFamilyMembers and setFamilyMemberAdapter at
     * the end read the list from that field. Each text field is set only when its value is
     * non-null, so a missing value keeps whatever text the view already shows.
     */
    private fun bindUserData(data: GVUserData?) {
        if (data == null) return
        userData = data
        val formatInput = "dd-MM-yyyy"
        val formatInput1 = "yyyy-MM-dd"
        val formatInput2 = "dd/MM/yyyy"
        val formatOutput = "dd MMMM yyyy"

        data.firstname?.let {
            GVUtils.setTextSafely(tvName, data.title + " " + it + " " + data.lastname)
        }
        data.mail?.let {
            GVUtils.setTextSafely(tvEmail, it)
        }
        // The date formats are tried in order: day-month-year with dashes, then year-month-day
        // with dashes, then day-month-year with slashes. The first that matches is reformatted to
        // day, full month name and year, and a date matching none is shown as received.
        data.dateofbirth?.let { dob ->
            when {
                dob.isValidDate(formatInput) -> GVUtils.setTextSafely(tvDob, GVUtils.reformatDate(dob, formatInput, formatOutput))
                dob.isValidDate(formatInput1) -> GVUtils.setTextSafely(tvDob, GVUtils.reformatDate(dob, formatInput1, formatOutput))
                dob.isValidDate(formatInput2) -> GVUtils.setTextSafely(tvDob, GVUtils.reformatDate(dob, formatInput2, formatOutput))
                else -> GVUtils.setTextSafely(tvDob, dob)
            }
        }
        // A missing mobile number clears the field, unlike the other fields, which keep their
        // previous text.
        data.mobilenumber?.let {
            GVUtils.setTextSafely(tvPhnNumber, data.mobileCode + it)
        } ?: GVUtils.setTextSafely(tvPhnNumber, "")
        data.address?.let {
            GVUtils.setTextSafely(tvAddress, it.formatAddress())
        }
        data.nationality?.let {
            GVUtils.setTextSafely(tvNationality, it)
        }
        data.country?.let {
            GVUtils.setTextSafely(tvCountry, it)
        }
        data.city?.let {
            // The city row is revealed only when a city is present and is not hidden again here.
            relEmirate.show()
            GVUtils.setTextSafely(tvCity, it)
        }
        data.zipcode?.let {
            GVUtils.setTextSafely(tvZipcode, it)
        }

        // A non-empty image URL is loaded with the tier placeholder, or the default avatar when
        // there is no user type. An empty or null URL shows the tier placeholder, which is looked
        // up with an empty type when none is stored.
        if (!data.profileImage.isNullOrEmpty()) {
            userImage?.loadImage(
                activityContext, data.profileImage,
                AppPreferences.getUserType(activityContext)?.let { GVUtils.getTierPlaceholderRes(it) }
                    ?: R.drawable.profile_avatar_new
            )
        } else {
            userImage.setImageResource(
                GVUtils.getTierPlaceholderRes(AppPreferences.getUserType(activityContext) ?: "")
            )
        }

        data.userPreferences?.let { setUserPreferences(it) }
        data.userInterest?.let { setInterestAdapter(it) }

        checkSocialLogin(data)
        showFamilyMembers()
    }

    /**
     * Each switch is on when the preference string contains its keyword as a substring:
     * "email,sms" turns on email and SMS and turns off WhatsApp and phone. A null string turns all
     * four off.
     */
    private fun setUserPreferences(userPreferences: String?) {
        switchEmail?.isChecked = userPreferences != null && userPreferences.contains("email")
        switchSms?.isChecked   = userPreferences != null && userPreferences.contains("sms")
        switchWhatsApp?.isChecked = userPreferences != null && userPreferences.contains("whatsapp")
        switchPhone?.isChecked    = userPreferences != null && userPreferences.contains("phone")
    }

    private fun setupAddCardSection() {
        tvBenefits.show()
        // The label shows the tier name from the cached home data, and tapping it opens the card
        // account screen.
        GVUtils.setTextSafely(tvesaadCard, GVApplication.homeData?.tierName)
        eSaadCardView.show()
        tvesaadCard.setOnClickListener {
            startActivity(Intent(activityContext, GVEsaadCardAccountActivity::class.java))
        }
    }

    private fun checkSocialLogin(data: GVUserData) {
        // Any one of the three social ids hides the password row. Nothing in this screen shows it
        // again.
        if (data.facebookid != null || data.twitterid != null || data.googleid != null) {
            rlPassword?.hide()
        }
    }

    /**
     * On success it also updates the SFMC profile id when the response carries a non-blank one,
     * the same as in the teardown path but without logging out.
     */
    private fun handlePreferenceResponse(body: GVBaseResponse) {
        val code = body.statusCode
        if (code == null || code != 1000) {
            showToast(body.message, 2)
        } else {
            SFMCSdk.requestSdk { sdk ->
                val salesfoceId = body.salesfoceId
                if (!salesfoceId.isNullOrBlank()) {
                    sdk.identity.setProfileId(salesfoceId)
                }
            }
            showToast(body.message, 1)
        }
    }

    /**
     * Successful data is saved to preferences before binding, so other screens reading
     * AppPreferences see the same profile.
     */
    private fun handleProfileResponse(body: GVUserDataResponse) {
        val code = body.statusCode
        if (code == null || code != 1000) {
            showToast(body.message, 2)
        } else {
            AppPreferences.setUserData(activityContext, body.data)
            bindUserData(body.data)
        }
    }

    /**
     * Only "ar" and "en" change anything. A null or other code leaves both language icons as they
     * are.
     */
    private fun setPreferenceLanguage(language: String?) {
        when (language) {
            "ar" -> setArabic()
            "en" -> setEnglish()
        }
    }

    @OnClick(R.id.tvArabic, R.id.ivArabic)
    fun selectArabic() {
        // Does nothing when Arabic is already stored, compared ignoring case. The stored language
        // changes only after the dialog is confirmed, but the click is logged as soon as the
        // dialog opens.
        if (!AppPreferences.getLanguageCode(activityContext).equals("ar", ignoreCase = true)) {
            isArabic = true
            val request = GVUpdatePreferenceRequest()
            val data = GVUpdatePreferenceRequest.PreferenceData()
            val user = AppPreferences.getUserData(activityContext)
            data.uid = user?.uid
            data.language = "ar"
            data.uuid = GVUtils.getAndroidId(activityContext)
            data.deviceLanguage = Locale.getDefault().displayLanguage
            data.sfmcSystemToken = AppPreferences.getSystemToken(activityContext)
            data.sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)
            data.devicetype = "Android"
            request.data = data
            showLanguageDialog(request)
            AnalyticsLogger.logClick("MyProfileLanguageArabicClicked", "SelectedItem", "MyProfileLanguageArabicClicked")
        }
    }

    @OnClick(R.id.tvEnglish, R.id.ivEnglish)
    fun selectEnglish() {
        // Mirrors selectArabic for English: it does nothing if English is already stored and
        // defers the switch to the dialog's confirm button.
        if (!AppPreferences.getLanguageCode(activityContext).equals("en", ignoreCase = true)) {
            isArabic = false
            val request = GVUpdatePreferenceRequest()
            val data = GVUpdatePreferenceRequest.PreferenceData()
            val user = AppPreferences.getUserData(activityContext)
            data.uid = user?.uid
            data.language = "en"
            data.uuid = GVUtils.getAndroidId(activityContext)
            data.deviceLanguage = Locale.getDefault().displayLanguage
            data.sfmcSystemToken = AppPreferences.getSystemToken(activityContext)
            data.sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)
            data.devicetype = "Android"
            request.data = data
            showLanguageDialog(request)
            AnalyticsLogger.logClick("MyProfileLanguageEnglishClicked", "SelectedItem", "MyProfileLanguageEnglishClicked")
        }
    }

    private fun setArabic() {
        AppPreferences.setLanguageCode(activityContext, "ar")
        ivArabic?.setImageResource(R.drawable.switch_on)
        ivEnglish?.setImageResource(R.drawable.switch_off)
    }

    private fun setEnglish() {
        AppPreferences.setLanguageCode(activityContext, "en")
        ivArabic?.setImageResource(R.drawable.switch_off)
        ivEnglish?.setImageResource(R.drawable.switch_on)
    }

    /**
     * Creates the family member adapter and sets up the RecyclerView.
     * Handles add / edit / delete callbacks.
     */
    private fun setFamilyMemberAdapter() {
        // The decorations and layout manager are set up only while no adapter is attached, so
        // repeated calls don't add them twice. The adapter itself is replaced on every call with
        // the current list.
        if (rvFamilyMember.adapter == null) {
            rvFamilyMember?.clearDecorations()
            rvFamilyMember.setLinearLayout()
        }

        // The three callbacks are add, edit and delete. Edit is logged before opening the dialog
        // in edit mode, and delete goes through a confirmation dialog first.
        rvFamilyMember?.adapter = FamilyMemberAdapter(
            userData?.familyMembers,
            {
                showAddFamilyMemberDialog()
            },
            { member ->
                trackProfileEvent("family_member", "edit")
                showAddFamilyMemberDialog(member, true)
            },
            { member ->
                callDeleteFamilyMemberDialog(member)
            }
        )
    }

    /**
     * Shows the family member list when there are members, otherwise the add-member card.
     */
    private fun showFamilyMembers() {
        // An empty or null member list shows the add-member card instead of the list, and the
        // family section is made visible either way.
        if (!userData?.familyMembers.isNullOrEmpty()) {
            cvAddFamilyMember.hide()
            rvFamilyMember.show()
            setFamilyMemberAdapter()
        } else {
            cvAddFamilyMember.show()
            rvFamilyMember.hide()
        }
        llFamily.show()
    }

    private fun setInterestAdapter(userInterest: List<GVUserInterest>?) {
        rvInterests?.adapter =
            InterestAdapter(activityContext, userInterest)
    }

    /**
     * AppConfig.isPending is a one-shot flag that is cleared before the profile is refetched. The
     * user-data load is sent on every resume whether the flag was set or not.
     */
    public override fun onResume() {
        super.onResume()
        val appConfig = AppConfig
        if (appConfig.isPending) {
            appConfig.isPending = false
            fetchProfile()
        }
        val user = AppPreferences.getUserData(activityContext)
        dispatchIntent(GVProfileEvent.LoadUserData(user?.uid))
        AnalyticsLogger.trackScreen(activityContext, "MyProfile")
    }

    // ── OnClick callbacks ────────────────────────────────────────────────────

    @OnClick(R.id.iv_back)
    fun back() {
        onBackPressed()
    }

    @OnClick(R.id.btn_family_member)
    fun addFamilyMember() {
        trackProfileEvent("family_member", "add_a_member")
        showAddFamilyMemberDialog()
    }

    @OnClick(R.id.btn_add_new_family_member)
    fun addNewFamilyMember() {
        trackProfileEvent("family_member", "add_a_member")
        showAddFamilyMemberDialog()
    }

    @OnClick(R.id.addYourCard)
    fun addYourCard() {
        // Opens the shared container screen by fragment id, with the extra flag that puts it in
        // add-car mode.
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 70)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.add_car))
        intent.putExtra(AppConfig.addCarExtraKey, true)
        startActivity(intent)
    }

    @OnClick(R.id.btn_change_password)
    fun changePassword() {
        trackProfileEvent("personal_info", "change_password")
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 50)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.change_password))
        startActivity(intent)
        AnalyticsLogger.logClick("MyProfileChangePasswordClicked", "SelectedItem", "MyProfileChangePasswordClicked")
    }

    @OnClick(R.id.tv_edit)
    fun goToEditProfile() {
        trackProfileEvent("personal_info", "edit")
        val intent = Intent(activityContext, GVEditProfileActivity::class.java)
        // Passes the bound profile, which is still null if no profile response has succeeded yet.
        intent.putExtra("USER_DATA", userData)
        startActivity(intent)
        AnalyticsLogger.logClick("MyProfileEditClicked", "SelectedItem", "MyProfileEditClicked")
    }

    @OnClick(R.id.btn_delete_profile)
    fun deleteAccount() {
        // The radio dialog only records the choice in selectDeleteType. Nothing is sent until
        // confirm, and then only after a further confirmation dialog.
        val dialog = GVRadioSelectionDialog(activityContext)
        dialog.setRadio1Text(resources.getString(R.string.unsubscribe_email))
        dialog.setRadio2Text(resources.getString(R.string.temporary_deactivate))
        dialog.setRadio3Text(resources.getString(R.string.delete_complete_profile))
        val deleteAccount = GVApplication.deleteAccount
        if (deleteAccount != null) {
            dialog.showDescription()
            dialog.setDescription(deleteAccount.delete_popup_description)
            dialog.showRadioSelectMessage()
        }
        dialog.showClose()
        dialog.showDescription()

        // Closing resets the choice to 0 so a later confirm can't use a stale type.
        dialog.setCloseClickListener {
            dialog.dismiss()
            selectDeleteType = 0
        }

        // Each radio choice sets its type and shows the matching message from the cached
        // delete-account content. A missing content object leaves the message text null.
        dialog.setOnRadioCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio1 -> {
                    selectDeleteType = 1
                    val deleteAcc = GVApplication.deleteAccount
                    dialog.setRadioSelectMessageText(deleteAcc?.delete?.radio1Text)
                    dialog.hideRemarksLayout()
                }
                R.id.radio2 -> {
                    selectDeleteType = 2
                    val deleteAcc = GVApplication.deleteAccount
                    dialog.setRadioSelectMessageText(deleteAcc?.delete?.radio2Text)
                    dialog.hideRemarksLayout()
                }
                R.id.radio3 -> {
                    selectDeleteType = 3
                    val deleteAcc = GVApplication.deleteAccount
                    dialog.setRadioSelectMessageText(deleteAcc?.delete?.radio3Text)
                    dialog.hideRemarksLayout()
                }
                else -> {
                    selectDeleteType = 0
                    showToast(resources.getString(R.string.please_select_option), 1)
                }
            }
        }

        dialog.setConfirmClickListener {
            // With no choice made, the dialog stays open and asks the user to pick one. Deleting
            // the profile as a user with a stored user type first goes through the VIP
            // confirmation dialog.
            if (selectDeleteType == 0) {
                showToast(resources.getString(R.string.please_select_option), 1)
            } else {
                dialog.dismiss()
                if (selectDeleteType == 3 && AppPreferences.getUserType(activityContext) != null) {
                    showVipDeleteDailog()
                } else {
                    openActionCommonDailog(selectDeleteType)
                }
            }
        }
        dialog.build().show()
    }

    @OnClick(R.id.btn_view_cars)
    fun registerdCard() {
        val cardListIntent = Intent(activityContext, GVMyCarListActivity::class.java)
        startActivity(cardListIntent)
    }

    private fun showEsaadPopup() {
        val builder = AlertDialog.Builder(activityContext, R.style.CustomAlertDialog)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_esaad_popup, null)
        builder.setCancelable(false)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialogView.findViewById<AppCompatImageView>(R.id.iv_esaad_popup_clode).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<GVTextView>(R.id.textView23).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showAddFamilyMemberDialog(
        familyMemberData: GVFamilyMember? = null,
        isEdit: Boolean? = false,
    )
    {
        // All arguments travel in one bundle. The cached interest and relationship lists may be
        // null if their states have not arrived yet.
        val familyMemberFragment = GVAddFamilyMemberFragment()
        val bundle = Bundle()
        bundle.putSerializable("USER_INTEREST_DATA", interestListResponse)
        bundle.putSerializable("USER_DATA", userData)
        bundle.putSerializable("FAMILY_MEMBER_DATA", familyMemberData)
        bundle.putSerializable("RELATIONSHIP_LIST", userRelationResponse)
        bundle.putBoolean("IS_EDIT", isEdit!!)
        bundle.putBoolean("IS_EDIT", isEdit)
        familyMemberFragment.arguments = bundle
        familyMemberFragment.show(supportFragmentManager, "GVAddFamilyMemberFragment")
        // Dismiss, cancel and a non-edit save all refetch the profile so the member list is
        // current. A save that returns isNeedEdit instead sends the returned tid through
        // updateUserTidRequest.
        familyMemberFragment.setOnDismissListener(onDismissListener)
        familyMemberFragment.setOnCancelListener {
            fetchProfile()
        }
        // Relationship picking runs in a separate dialog whose result is fed back into this same
        // fragment.
        familyMemberFragment.setOnRelationshipClick {
            showDropdown(it, familyMemberFragment)
        }
        familyMemberFragment.setOnSaveClick { tid, isNeedEdit ->
            if (isNeedEdit) {
                updateUserTidRequest(tid)
            } else {
                fetchProfile()
            }
        }
    }

    private fun showDropdown(
        relationList: ArrayList<GVRelationship>,
        familyMemberFragment: GVAddFamilyMemberFragment,
    ) {
        // The chosen relationship is passed straight to the waiting add-member fragment through
        // selectRelationship, not stored in this activity.
        val fmSelectionFragment = GVRelationshipSelectDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("data", relationList)
        fmSelectionFragment.arguments = bundle
        fmSelectionFragment.show(activityContext.supportFragmentManager, "GVRelationshipSelectDialogFragment")
        fmSelectionFragment.setOnItemClick {
            familyMemberFragment.selectRelationship(it)
        }
    }

    private fun showVipDeleteDailog() {
        // Extra confirmation for profile deletion by a user with a stored user type. Yes leads on
        // to the common confirmation dialog for the same selectDeleteType.
        val dialog = GVNewCommonDialog(activityContext)
        dialog.setConfirmText(getString(R.string.yes))
        dialog.setCancelText(getString(R.string.no))
        dialog.showCloseButton()
        dialog.setDescription(getString(R.string.delete_vip_profile_confiermation_notes))
        dialog.setTitle(getString(R.string.delete_vip_profile_confiermation_msg))
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.setOnConfirmClick {
            dialog.dismiss()
            openActionCommonDailog(selectDeleteType)
        }
        dialog.build().show()
    }

    /**
     * Refetches the profile whatever the dismissed flag says.
     */
    private val onDismissListener = object : GVAddFamilyMemberFragment.OnDismissListener {
        override fun onDismiss(dismissed: Boolean) {
            fetchProfile()
        }
    }

    /**
     * Cancel leaves the stored language unchanged. Confirm switches the local language first,
     * using isArabic set by the caller, and then sends the preference update whose result comes
     * back through render.
     */
    private fun showLanguageDialog(request: GVUpdatePreferenceRequest) {
        val dialog = GVCommonDialog(activityContext)
        dialog.setDescription(getString(R.string.change_language_msg))
        dialog.setConfirmText(getString(R.string.yes))
        dialog.setCancelText(getString(R.string.no))
        dialog.showCancelButton()
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick {
            dialog.dismiss()
            if (isArabic) setArabic() else setEnglish()
            dispatchIntent(GVProfileEvent.UpdatePreferences(request))
        }
        dialog.build().show()
    }

    /**
     * App-bar scroll states tracked by mCurrentState: IDLE covers any partial offset between fully
     * expanded and fully collapsed.
     */
    private enum class State { IDLE, EXPANDED, COLLAPSED }

    /** The profile draws under the status bar, like the other account screens. */
    private fun setupWindow() = hideSystemUi()

    /** A deactivated or deleted account is signed out here; the success dialog then goes home. */
    private fun setUserLoggedIn(loggedIn: Boolean) {
        GVApplication.isLoggedIn = loggedIn
        // The session is cleared only when logging out. Passing true just sets the flag.
        if (!loggedIn) clearSession(false)
    }

    /** Reloads the profile after an account change. */
    fun refreshProfile(isRefresh: Boolean) {
        // Passing false does nothing. Only true triggers a refetch.
        if (isRefresh) fetchProfile()
    }

    private fun fetchPreferences() {
        // The first event sent once the view model is ready, ahead of the profile load.
        dispatchIntent(GVProfileEvent.LoadPreferences)
    }

    private fun fetchFamilyMembers(){
        dispatchIntent(GVProfileEvent.LoadFamilyMembers)
    }

    private fun checkRedirectToCardList(){
        dispatchIntent(GVProfileEvent.CheckCardList)
    }

    // The dialog actions of this screen reach it through these.
    companion object {
        /**
         * Each helper forwards to a private member of the given activity instance and keeps no
         * state of its own.
         */
        fun showVipDeleteDialog(activity: GVMyProfileActivity) = activity.showVipDeleteDailog()
        fun getUserData(activity: GVMyProfileActivity): GVUserData? = activity.userData
        fun openActionDialog(activity: GVMyProfileActivity, type: Int) = activity.openActionCommonDailog(type)
        fun deleteFamilyMemberRequest(activity: GVMyProfileActivity, member: GVFamilyMember?) = activity.deleteFamilyMemberRequest(member)
        fun isArabicState(activity: GVMyProfileActivity): Boolean = activity.isArabic
        fun setArabicLanguage(activity: GVMyProfileActivity) = activity.setArabic()
        fun setEnglishLanguage(activity: GVMyProfileActivity) = activity.setEnglish()
    }
}
