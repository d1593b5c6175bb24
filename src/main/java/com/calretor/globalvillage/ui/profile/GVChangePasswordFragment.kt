/*
 * Lets the stored user change their password through GVProfileController. changePassword checks
 * the three fields in order and stops at the first missing one with a matching message. It then
 * requires the confirmation to equal the new password exactly before sending a
 * ChangePasswordEvent. render answers loading with a progress dialog and any other state by
 * dismissing it; a PasswordResult also shows the response message and closes the activity when its
 * status code is 1000.
 */
package com.calretor.globalvillage.ui.profile

import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.request.user.GVChangePasswordRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils

class GVChangePasswordFragment :
    GVBaseViewModelFragment<GVProfileEvent, ProfileState, GVProfileController>(
        GVProfileController::class.java
    ) {
    /**
     * Nothing is requested on bind; the screen waits for the user to submit.
     */
    override fun onViewModelBound() {}
    private fun showPasswordResult(passwordResponse: GVBaseResponse?) {
        showMessage(passwordResponse?.message)
        // A null response or status code only shows the message and leaves the screen open, as
        // does any code other than 1000.
        if (passwordResponse?.statusCode != null && 1000 == passwordResponse.statusCode) {
            activityContext.finish()
        }
    }

    override fun render(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.Content -> dismissProgressDialog()
            is ProfileState.PasswordResult -> {
                dismissProgressDialog()
                showPasswordResult(state.response)
            }
            else -> dismissProgressDialog()
        }
    }

    @OnClick(R.id.tvButton)
    fun changePassword() {
        // Fields are checked current, new, confirm; if both current and new read as null, only
        // enter_current_password is shown.
        if (GVUtils.getViewText(requireView().findViewById(R.id.etCurrentPassword)) == null) {
            showMessage(activityContext.resources.getString(R.string.enter_current_password))
        } else if (GVUtils.getViewText(requireView().findViewById(R.id.etNewPassword)) == null) {
            showMessage(activityContext.resources.getString(R.string.enter_new_password))
        } else if (GVUtils.getViewText(requireView().findViewById(R.id.etNewConfirmPassword)) == null) {
            showMessage(activityContext.resources.getString(R.string.enter_confirm_password))
        } else if (GVUtils.getViewText(requireView().findViewById(R.id.etNewConfirmPassword))
                .equals(
                    GVUtils.getViewText(requireView().findViewById(R.id.etNewPassword)),
                    ignoreCase = false
                )
        ) {
            // Reached only when confirm equals new with case counted, so "Abc" against "abc" falls
            // to the mismatch message.
            val request = GVChangePasswordRequest()
            val userData = GVChangePasswordRequest.UserData()
            val userDetails = AppPreferences.getUserData(activityContext)
            // uid stays null when no user data is stored; the request is still sent.
            userData.uid = userDetails?.uid
            userData.newPass = GVUtils.getViewText(requireView().findViewById(R.id.etNewPassword))
            userData.oldPass = GVUtils.getViewText(requireView().findViewById(R.id.etCurrentPassword))
            request.data = userData
            sendIntent(GVProfileEvent.ChangePasswordEvent(request))
        } else {
            showMessage(activityContext.resources.getString(R.string.confirm_password_not_match))
        }
    }

    override fun getLayoutResId(): Int
        = R.layout.fragment_change_password

    override fun setupViews(view: View, savedInstanceState: Bundle?) {}
}
