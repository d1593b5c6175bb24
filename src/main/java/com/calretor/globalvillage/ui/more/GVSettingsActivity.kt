/*
 * Runs a settings screen where the user switches the app language between Arabic and English,
 * picks one of three text sizes, and follows a link to the device settings. Every choice opens a
 * yes/no dialog; on confirm, the choice is written to AppPreferences, all activities in the task
 * are closed and GVHomeActivity is started. For a logged-in user, a language change is sent to
 * GVProfileController as an UpdatePreference event, and the restart waits for the
 * PreferenceUpdated state; a guest restarts at once. When the view model is bound, a SyncLanguage
 * event pushes the stored language once, until LanguageSynced sets a flag that stops later sends.
 */
package com.calretor.globalvillage.ui.more

import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.FontSize
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.request.user.GVUpdatePreferenceRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setOrangeUnderlinedLinks as setupClickableTextView
import com.calretor.globalvillage.views.GVTextView
import java.util.Locale
import kotlin.text.equals

/**
 * The activity sends GVProfileEvent intents to GVProfileController and draws the ProfileState
 * values it gets back in handleState.
 */
class GVSettingsActivity : GVBaseViewModelActivity<GVProfileEvent, ProfileState, GVProfileController>(GVProfileController::class.java) {

    /**
     * Holds the language tapped by selectArabic or selectEnglish until the dialog's confirm
     * callback reads it. The last tap wins, and the default false means English.
     */
    private var isArabic: Boolean = false

    @OnClick(2131363132)
    fun back() {
        onBackPressed()
    }

    /**
     * applyLanguage runs first so the two language switches match the stored code before the rest
     * of the screen is set up.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        applyLanguage(AppPreferences.getLanguageCode(this))
        GVUtils.setTextSafely(
            findViewById<AppCompatTextView>(R.id.tvTitle),
            activityContext.resources.getString(R.string.settings),
        )
        updateFontSizeSelection()
        // The title's parent must be a RelativeLayout, or the cast throws ClassCastException.
        val layout = findViewById<AppCompatTextView>(R.id.tvTitle).parent as RelativeLayout
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)
        // Grows that header by the status-bar height, to go with the transparent status bar set
        // just above.
        layout.layoutParams.height += getStatusBarHeight()
        applyHeaderTheme()
        setupSettingsLink()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_settings_layout
    }

    /**
     * Only logged-in users trigger the one-time language sync; guests have no uid to send.
     */
    override fun onViewModelBound() {
        if (AppPreferences.getUserData(activityContext) != null) {
            sendPreferenceUpdate()
        }
    }

    /**
     * The highlight moves to the tapped option before the dialog appears; the size itself is saved
     * only in the dialog's confirm callback.
     */
    @OnClick(2131363187)
    fun largeTextSelect() {
        findViewById<RelativeLayout>(R.id.rlLargeText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.orange_white_button_solid_radius,
        )
        findViewById<RelativeLayout>(R.id.rlMediumText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.white_button_solid_radius,
        )
        findViewById<RelativeLayout>(R.id.rlSmallText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.white_button_solid_radius,
        )
        showFontSizeDialog(FontSize.LARGE.scale)
    }

    @OnClick(2131363182, 2131363183)
    fun selectArabic() {
        // This uses kotlin.text's case-insensitive equals, which returns false for a null code. So
        // tapping the language already in use does nothing: no dialog and no analytics event.
        if (AppPreferences.getLanguageCode(activityContext).equals("ar", true)) return
        isArabic = true
        val request = GVUpdatePreferenceRequest().apply {
            data = GVUpdatePreferenceRequest.PreferenceData().apply {
                // uid is null for a guest, but in that case showLanguageDialog never sends the
                // request, so it is simply dropped.
                uid = AppPreferences.getUserData(activityContext)?.uid
                language = "ar"
                devicetype = "Android"
                uuid = GVUtils.getAndroidId(activityContext)
                deviceLanguage = Locale.getDefault().displayLanguage
                sfmcSystemToken = AppPreferences.getSystemToken(activityContext)
                sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)
            }
        }
        showLanguageDialog(request)
        // The event is logged as soon as the dialog is shown, whether or not the user then
        // confirms.
        AnalyticsLogger.logEvent("MyProfileLanguageArabicClicked", "SelectedItem", "MyProfileLanguageArabicClicked")
    }

    @OnClick(2131363184, 2131363185)
    fun selectEnglish() {
        // Mirrors selectArabic: it returns early when the stored code already equals "en",
        // ignoring case.
        if (AppPreferences.getLanguageCode(activityContext).equals("en", true)) return
        isArabic = false
        val request = GVUpdatePreferenceRequest().apply {
            data = GVUpdatePreferenceRequest.PreferenceData().apply {
                uid = AppPreferences.getUserData(activityContext)?.uid
                language = "en"
                devicetype = "Android"
                uuid = GVUtils.getAndroidId(activityContext)
                deviceLanguage = Locale.getDefault().displayLanguage
                sfmcSystemToken = AppPreferences.getSystemToken(activityContext)
                sfmcDeviceId = AppPreferences.getSfmcDeviceId(activityContext)
            }
        }
        showLanguageDialog(request)
        AnalyticsLogger.logEvent("MyProfileLanguageEnglishClicked", "SelectedItem", "MyProfileLanguageEnglishClicked")
    }

    /**
     * Same pattern as largeTextSelect, with DEFAULT as the scale handed to the dialog.
     */
    @OnClick(2131363394)
    fun mediumTextSelect() {
        findViewById<RelativeLayout>(R.id.rlMediumText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.orange_white_button_solid_radius,
        )
        findViewById<RelativeLayout>(R.id.rlSmallText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.white_button_solid_radius,
        )
        findViewById<RelativeLayout>(R.id.rlLargeText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.white_button_solid_radius,
        )
        showFontSizeDialog(FontSize.DEFAULT.scale)
    }

    /**
     * Loading and Content only show or hide the progress dialog. Any state not listed is ignored.
     */
    override fun handleState(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.Content -> dismissProgressDialog()
            is ProfileState.PreferenceUpdated -> {
                dismissProgressDialog()
                // Clears nine cached data holders on GVApplication, the same set that the guest
                // path in showLanguageDialog clears.
                GVApplication.run {
                    cachedHomeData = null
                    cachedMenuData = null
                    cachedEventsData = null
                    cachedOffersData = null
                    cachedPavilionsData = null
                    cachedAttractionsData = null
                    cachedDiningData = null
                    cachedShoppingData = null
                    cachedConfigData = null
                }
                // Only after a server reply does the language flow reach handleResponse. By then
                // the local code was already changed in the dialog's confirm callback.
                handleResponse(state.response)
            }
            is ProfileState.LanguageSynced -> {
                // Setting this flag makes sendPreferenceUpdate skip the sync on later binds.
                AppPreferences.setLangUpdated(activityContext, true)
            }
            else -> {}
        }
    }

    private fun handleResponse(response: GVBaseResponse) {
        // A status code of 1000 takes the success path. Any other code only shows the server
        // message, and the screen stays open.
        if (response.statusCode == 1000) {
            AppPreferences.setLanguageChanged(activityContext, true)
            // finishAffinity closes the whole task, so GVHomeActivity below starts as the only
            // screen.
            finishAffinity()
            showToast(response.message, 1)
            startActivity(Intent(activityContext, GVHomeActivity::class.java))
        } else {
            showToast(response.message, 2)
        }
    }

    /**
     * Only the exact lowercase strings "ar" and "en" match. A null or other value leaves both
     * switches as the layout draws them. Either match also writes the same code back to
     * preferences.
     */
    private fun applyLanguage(language: String?) {
        if (language == "ar") {
            setArabic()
        } else if (language == "en") {
            setEnglish()
        }
    }

    private fun setupSettingsLink() {
        // The safe call skips the link when the layout has no tvOpenSettings. The click_here_now
        // text inside it becomes the part that opens the system settings.
        findViewById<GVTextView>(R.id.tvOpenSettings)?.let { tv ->
            tv.setupClickableTextView(
                activityContext,
                Pair(
                    activityContext.resources.getString(R.string.click_here_now),
                    View.OnClickListener { openSystemSettings(this, it) },
                ),
            )
        }
    }

    /**
     * The stored scale is matched by exact float equality against the three FontSize values. A
     * value equal to none of them changes no backgrounds.
     */
    private fun updateFontSizeSelection() {
        val fontStyle = AppPreferences.getFontStyle(activityContext)
        if (fontStyle == FontSize.SMALL.scale) {
            findViewById<RelativeLayout>(R.id.rlSmallText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.orange_white_button_solid_radius,
            )
            findViewById<RelativeLayout>(R.id.rlMediumText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.white_button_solid_radius,
            )
            findViewById<RelativeLayout>(R.id.rlLargeText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.white_button_solid_radius,
            )
        } else if (fontStyle == FontSize.DEFAULT.scale) {
            findViewById<RelativeLayout>(R.id.rlMediumText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.orange_white_button_solid_radius,
            )
            findViewById<RelativeLayout>(R.id.rlSmallText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.white_button_solid_radius,
            )
            findViewById<RelativeLayout>(R.id.rlLargeText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.white_button_solid_radius,
            )
        } else if (fontStyle == FontSize.LARGE.scale) {
            findViewById<RelativeLayout>(R.id.rlLargeText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.orange_white_button_solid_radius,
            )
            findViewById<RelativeLayout>(R.id.rlMediumText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.white_button_solid_radius,
            )
            findViewById<RelativeLayout>(R.id.rlSmallText).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.white_button_solid_radius,
            )
        }
    }

    /**
     * Same pattern as largeTextSelect, with SMALL as the scale handed to the dialog.
     */
    @OnClick(2131364363)
    fun smallTextSelect() {
        findViewById<RelativeLayout>(R.id.rlSmallText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.orange_white_button_solid_radius,
        )
        findViewById<RelativeLayout>(R.id.rlMediumText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.white_button_solid_radius,
        )
        findViewById<RelativeLayout>(R.id.rlLargeText).background = GVUtils.getCompatDrawable(
            activityContext,
            R.drawable.white_button_solid_radius,
        )
        showFontSizeDialog(FontSize.SMALL.scale)
    }

    private fun applyHeaderTheme() {
        // The header is themed only when a user type is stored. The tier's hex string goes through
        // Color.parseColor, which throws on text it cannot parse.
        AppPreferences.getUserType(activityContext)?.let { tier ->
            findViewById<RelativeLayout>(R.id.rlHeader).setBackgroundColor(
                Color.parseColor(GVUtils.getTierColorHex(tier)),
            )
            findViewById<RelativeLayout>(R.id.rlHeaderIcon).background = GVUtils.getCompatDrawable(
                activityContext,
                R.drawable.circle_header_transparent,
            )
            findViewById<AppCompatImageView>(R.id.ivHeaderIcon).setImageDrawable(
                GVUtils.getCompatDrawable(activityContext, GVUtils.getTierBadgeRes(tier))
            )
        }
    }

    /**
     * Cancel only dismisses. Confirm saves the scale and then restarts at home with a fresh task,
     * the same way a language change does.
     */
    private fun showFontSizeDialog(fontSize: Float) {
        val dialog = GVCommonDialog(activityContext).apply {
            setDescription(getString(R.string.change_fontsize_msg))
            setConfirmText(getString(R.string.yes))
            setCancelText(getString(R.string.no))
            showCancelButton()
            setOnCancelClick { dismiss() }
            setDialogImage(R.drawable.ic_home_logo)
            setOnConfirmClick {
                dismiss()
                AppPreferences.setFontStyle(activityContext, fontSize)
                finishAffinity()
                val intent = Intent(activityContext, GVHomeActivity::class.java)
                startActivity(intent)
            }
        }
        dialog.build().show()
    }

    /**
     * On confirm, setArabic or setEnglish first stores the code picked in isArabic. After that, a
     * logged-in user sends UpdatePreference and waits for PreferenceUpdated in handleState. A
     * guest gets the language-changed flag, the cache clearing and the restart right away.
     */
    private fun showLanguageDialog(request: GVUpdatePreferenceRequest) {
        val dialog = GVCommonDialog(activityContext).apply {
            setDescription(getString(R.string.change_language_msg))
            setConfirmText(getString(R.string.yes))
            setCancelText(getString(R.string.no))
            showCancelButton()
            setOnCancelClick { dismiss() }
            setDialogImage(R.drawable.ic_home_logo)
            setOnConfirmClick {
                dismiss()
                if (isArabic) {
                    setArabic()
                } else {
                    setEnglish()
                }
                if (AppPreferences.getUserData(activityContext) != null) {
                    dispatchIntent(GVProfileEvent.UpdatePreference(request))
                } else {
                    AppPreferences.setLanguageChanged(activityContext, true)
                    GVApplication.run {
                        cachedHomeData = null
                        cachedMenuData = null
                        cachedEventsData = null
                        cachedOffersData = null
                        cachedPavilionsData = null
                        cachedAttractionsData = null
                        cachedDiningData = null
                        cachedShoppingData = null
                        cachedConfigData = null
                    }
                    finishAffinity()
                    val intent = Intent(activityContext, GVHomeActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        dialog.build().show()
    }

    /**
     * Opens the device's main settings screen through the standard Settings.ACTION_SETTINGS
     * intent.
     */
    private fun openSystemSettings(activity: GVSettingsActivity, v: View) {
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    /**
     * While isLangUpdated is false, this runs on every bind. The request carries only the uid and
     * the stored code, none of the device fields that the language taps send.
     */
    private fun sendPreferenceUpdate() {
        if (!AppPreferences.isLangUpdated(activityContext)) {
            val request = GVUpdatePreferenceRequest().apply {
                data = GVUpdatePreferenceRequest.PreferenceData().apply {
                    uid = AppPreferences.getUserData(activityContext)?.uid
                    language = AppPreferences.getLanguageCode(activityContext)
                }
            }
            dispatchIntent(GVProfileEvent.SyncLanguage(request))
        }
    }

    /**
     * Stores the code and flips both switch images. The safe calls tolerate a layout that lacks
     * either image view.
     */
    private fun setArabic() {
        AppPreferences.setLanguageCode(activityContext, "ar")
        findViewById<AppCompatImageView>(R.id.ivArabicSwitch)?.setImageResource(R.drawable.switch_on)
        findViewById<AppCompatImageView>(R.id.ivEnglishSwitch)?.setImageResource(R.drawable.switch_off)
    }

    /**
     * The counterpart of setArabic: it stores "en" and turns the English switch on and the Arabic
     * one off.
     */
    private fun setEnglish() {
        AppPreferences.setLanguageCode(activityContext, "en")
        findViewById<AppCompatImageView>(R.id.ivArabicSwitch)?.setImageResource(R.drawable.switch_off)
        findViewById<AppCompatImageView>(R.id.ivEnglishSwitch)?.setImageResource(R.drawable.switch_on)
    }

}
