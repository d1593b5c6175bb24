package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.request.user.GVUpdatePreferenceRequest
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent

/**
 * Language dialog – confirm click listener.
 *
 * Dismisses the dialog, applies the language and sends the preference
 * update request.
 */
class LanguageDialogConfirmAction(
    private val dialog: GVCommonDialog,
    private val activity: GVMyProfileActivity,
    private val request: GVUpdatePreferenceRequest
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()

        // The language is switched locally before the update request is dispatched, whatever the
        // request's outcome.
        if (GVMyProfileActivity.isArabicState(activity)) {
            GVMyProfileActivity.setArabicLanguage(activity)
        } else {
            GVMyProfileActivity.setEnglishLanguage(activity)
        }

        // The request given at construction is sent as it is. This action does not fill it in.
        activity.dispatchIntent(GVProfileEvent.UpdatePreference(request))
    }
}
