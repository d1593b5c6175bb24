/*
 * Checks the emailed code for the sign-up form passed in USER_DATA, then registers that form. Each
 * step is an intent to GVRegisterController: ValidateOtp first, then Register on success.
 * Register's RegisterResult arrives as UserDataLoaded and starts the session. Resend asks for a
 * new code for the same email.
 */
package com.calretor.globalvillage.ui.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.request.user.GVOtpRequest
import com.calretor.globalvillage.network.request.user.GVUserRequest
import com.calretor.globalvillage.ui.interests.GVInterestSelectionActivity
import com.calretor.globalvillage.ui.register.mvi.GVRegisterController
import com.calretor.globalvillage.ui.register.mvi.GVRegisterIntent
import com.calretor.globalvillage.ui.register.mvi.GVRegisterState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils

/**
 * The second step of sign-up: the code sent to the email (USER_DATA, the sign-up form) is
 * checked, then the account is created and signed in, and the new user picks interests.
 */
class GVValidateOtpActivity :
    GVBaseViewModelActivity<GVRegisterIntent, GVRegisterState, GVRegisterController>(
        GVRegisterController::class.java
    ) {

    /**
     * Set in initViews from the USER_DATA extra; the starter must put a GVUserRequest there, or
     * the cast throws.
     */
    private lateinit var userRequest: GVUserRequest

    override fun getLayoutResId(): Int = R.layout.activity_validate_otp

    override fun initViews(savedInstanceState: Bundle?) {
        userRequest = intent.getSerializableExtra(USER_DATA) as GVUserRequest
        GVUtils.setViewText(
            findViewById(R.id.tvOtpEmail),
            getString(R.string.otp_sent_to, userRequest.data?.email)
        )
    }

    /**
     * A null otp asks for a new code; a given one is checked against the form's email.
     */
    private fun otpRequest(otp: String? = null) =
        GVOtpRequest(GVOtpRequest.OtpData(userRequest.data?.email, otp))

    fun validateOtp() {
        val otp = GVUtils.getViewText(findViewById<EditText>(R.id.etOtp))?.trim()
        // Whitespace alone trims to empty and is refused before any request is made.
        if (otp.isNullOrEmpty()) {
            showToast(getString(R.string.enter_otp), 2)
        } else {
            dispatchIntent(GVRegisterIntent.ValidateOtp(otpRequest(otp)))
        }
    }

    fun resendOtp() {
        dispatchIntent(GVRegisterIntent.GenerateOtp(otpRequest()))
    }

    fun back() = onBackPressed()

    override fun renderState(state: GVRegisterState) {
        when (state) {
            is GVRegisterState.ShowLoading -> showProgressDialog()
            is GVRegisterState.HideLoading -> dismissProgressDialog()
            is GVRegisterState.ValidateOtpResult -> {
                dismissProgressDialog()
                if (state.response.isSuccess) {
                    // Registration runs only after the code is accepted, with the form exactly as
                    // sign-up built it.
                    dispatchIntent(GVRegisterIntent.Register(userRequest))
                } else {
                    showToast(state.response.message, 2)
                }
            }
            is GVRegisterState.GenerateOtpResult -> {
                dismissProgressDialog()
                // The toast level differs between a sent code and a failure; the message is the
                // server's either way.
                showToast(state.response.message, if (state.response.isSuccess) 1 else 2)
            }
            is GVRegisterState.UserDataLoaded -> {
                dismissProgressDialog()
                val response = state.userDataResponse
                if (response.isSuccess) {
                    startSession(activityContext, response.data)
                } else {
                    showToast(response.message, 2)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val USER_DATA = "USER_DATA"

        /** A new account is signed in, the sign-up screens close, and it picks its interests. */
        fun startSession(activity: Activity, user: GVUserData?) {
            // The user is saved and the app is told of the login before the screens close.
            // finishAffinity then closes this activity and those below it in the task that share
            // its affinity, so back does not lead into sign-up. The interest screen starts last,
            // with IS_FROM_REGISTER set. The social sign-in path of GVRegisterActivity uses this
            // too.
            AppPreferences.setUserData(activity, user)
            GVApplication.onUserLogin()
            activity.finishAffinity()
            activity.startActivity(
                Intent(activity, GVInterestSelectionActivity::class.java).putExtra("IS_FROM_REGISTER", true)
            )
        }
    }
}
