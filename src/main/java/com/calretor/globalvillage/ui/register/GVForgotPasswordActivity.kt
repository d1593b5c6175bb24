/*
 * Lets a user request a password-reset link by email. forgotPassword checks the email field, logs
 * analytics and dispatches a ForgotPassword intent to GVRegisterController. The states that come
 * back reach renderState, which shows or hides the progress dialog and passes a Response to
 * handleResponse. Status code 1000 shows the message and closes the screen; any other code shows
 * the message and leaves the form open.
 */
package com.calretor.globalvillage.ui.register

import android.graphics.Color
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.network.request.user.GVUserRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.ui.register.mvi.GVRegisterController
import com.calretor.globalvillage.ui.register.mvi.GVRegisterIntent
import com.calretor.globalvillage.ui.register.mvi.GVRegisterState
import com.calretor.globalvillage.utils.GVUtils
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger

class GVForgotPasswordActivity :
    GVBaseViewModelActivity<GVRegisterIntent, GVRegisterState, GVRegisterController>(
        GVRegisterController::class.java
    ) {

    override fun setupViews(savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(
            findViewById(ViewIds.titleText),
            activityContext.resources.getString(R.string.title_forgot_password)
        )
        hideSystemUi()
        val titleText = findViewById<AppCompatTextView>(ViewIds.titleText)
        // The title's parent must be a RelativeLayout, or this cast throws ClassCastException.
        val relativeLayout = titleText.parent as RelativeLayout
        setStatusBarColor(Color.TRANSPARENT)

        // Grows the header in place by twice the status-bar height, so a 24px status bar adds
        // 48px.
        relativeLayout.layoutParams.height += 2 * getStatusBarHeight();
    }

    @OnClick(R.id.send_reset_link)
    fun forgotPassword() {
        // A null email is checked before format, so an empty field gets the "enter your email"
        // prompt instead of the invalid-format one.
        if (GVUtils.getViewText(findViewById(ViewIds.etEmail)) == null) {
            showToast(
                activityContext.resources.getString(R.string.enter_your_email),
                2
            )
        } else if (!GVUtils.isEmailValid(GVUtils.getViewText(findViewById(ViewIds.etEmail)))) {
            showToast(
                activityContext.resources.getString(R.string.enter_valid_email),
                2
            )
        } else {
            trackEvent("send")
            val request = GVUserRequest().apply {
                val userData = GVUserRequest.UserData().apply {
                    // The stored email is trimmed, while validation above used the untrimmed text.
                    email = GVUtils.getViewText(findViewById(ViewIds.etEmail))?.trim()
                }
                data = userData
            }
            // The result does not come back from this call; it arrives later through renderState.
            dispatchIntent(GVRegisterIntent.ForgotPassword(request))
            AnalyticsLogger.trackClick("ForgotPasswordSendEmailClicked", "SelectedItem", "ForgotPasswordSendEmailClicked")
        }
    }

    /**
     * A null action leaves the "Action" key out of the bundle entirely.
     */
    fun trackEvent(eventCategory: String, action: String? = null) {
        val bundle = Bundle().apply {
            putString("Category", eventCategory)
            action?.let { putString("Action", it) }
            putString("screenName", "ForgotPassword")
        }
        AnalyticsHelper.logEvent("forgot_password", bundle, activityContext)
    }

    @OnClick(R.id.iv_back)
    fun onBackClick() {
        onBackPressed()
    }

    override fun renderState(state: GVRegisterState) {
        when (state) {
            is GVRegisterState.Loading -> showProgressDialog()
            is GVRegisterState.Hide -> dismissProgressDialog()
            is GVRegisterState.Response -> {
                dismissProgressDialog()
                handleResponse(state.response)
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.trackScreen(activityContext, "ForgotPassword")
    }

    override fun onViewModelBound() {}

    override fun getLayoutResId(): Int = R.layout.activity_forgot_password

    private fun handleResponse(response: GVBaseResponse) {
        when (response.statusCode) {
            1000 -> {
                showToast(response.message, 1)
                finish()
            }
            else -> {
                showToast(response.message, 2)
            }
        }
    }
}
