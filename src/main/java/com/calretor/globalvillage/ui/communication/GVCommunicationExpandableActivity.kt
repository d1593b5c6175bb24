/*
 * Ticks four channel checkboxes from the stored user's userPreferences string. next() sends their
 * state with the device's id, type and language as an UpdateNotificationPreferences event. When
 * ProfileUpdated comes back with statusCode 1000, render rewrites the stored string from the
 * checkboxes, so the next visit starts from the saved choice, and then closes. Any other code
 * shows the message and leaves the screen open.
 */
package com.calretor.globalvillage.ui.communication

import android.os.Bundle
import android.widget.CompoundButton
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.network.request.user.GVUpdatePreferenceRequest
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import java.util.Locale

/**
 * Communication preferences: the ways the user may be contacted (email, SMS, WhatsApp, phone),
 * ticked as the stored user's preferences say. Next saves them (gv-user-update-preferences) and
 * closes the screen.
 */
class GVCommunicationExpandableActivity : GVBaseViewModelActivity<GVProfileEvent, ProfileState, GVProfileController>(
    GVProfileController::class.java
) {
    override fun getLayoutResId(): Int = R.layout.activity_communication_expandable

    private fun channel(id: Int) = findViewById<CompoundButton>(id)

    override fun setupViews(savedInstanceState: Bundle?) {
        // The stored preferences name the channels, e.g. "email,sms".
        val preferences = AppPreferences.getUserData(activityContext)?.userPreferences ?: ""
        // Matching is by substring, so "email,sms" ticks email and sms and leaves WhatsApp and
        // phone clear; with no stored user every box starts unticked.
        channel(R.id.cbEmail).isChecked = preferences.contains("email")
        channel(R.id.cbSms).isChecked = preferences.contains("sms")
        channel(R.id.cbWhatsApp).isChecked = preferences.contains("whatsapp")
        channel(R.id.cbPhone).isChecked = preferences.contains("phone")
    }

    override fun render(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.ProfileUpdated -> {
                dismissProgressDialog()
                // The stored string is rebuilt from the boxes as they stand now, in the fixed
                // order email, sms, whatsapp, phone. Ticking phone and email stores "email,phone",
                // and ticking none stores an empty string that setupViews reads as all clear.
                if (state.data.statusCode == 1000) {
                    // The stored user keeps the new channels, so the next visit shows them.
                    AppPreferences.getUserData(activityContext)?.let { user ->
                        user.userPreferences = listOfNotNull(
                            "email".takeIf { channel(R.id.cbEmail).isChecked },
                            "sms".takeIf { channel(R.id.cbSms).isChecked },
                            "whatsapp".takeIf { channel(R.id.cbWhatsApp).isChecked },
                            "phone".takeIf { channel(R.id.cbPhone).isChecked }
                        ).joinToString(",")
                        AppPreferences.setUserData(activityContext, user)
                    }
                    showToast(state.data.message, 1)
                    // The screen closes only after success, so a failed save can be retried with
                    // the same boxes.
                    finish()
                } else {
                    showToast(state.data.message, 2)
                }
            }
            else -> dismissProgressDialog()
        }
    }

    fun back() = onBackPressed()

    fun next() {
        // With no stored user, uid is sent as null.
        val user = AppPreferences.getUserData(activityContext)
        dispatchIntent(GVProfileEvent.UpdateNotificationPreferences(GVUpdatePreferenceRequest().apply {
            data = GVUpdatePreferenceRequest.PreferenceData().apply {
                uid = user?.uid
                uuid = GVUtils.getAndroidId(activityContext)
                devicetype = "Android"
                // displayLanguage gives the language's name in the default locale, such as
                // "English", not a code like "en".
                deviceLanguage = Locale.getDefault().displayLanguage
                email = channel(R.id.cbEmail).isChecked
                sms = channel(R.id.cbSms).isChecked
                whatsapp = channel(R.id.cbWhatsApp).isChecked
                phone = channel(R.id.cbPhone).isChecked
            }
        }))
    }
}
