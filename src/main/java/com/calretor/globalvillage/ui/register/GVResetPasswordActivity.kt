/*
 * Binds the reset-password layout to the same controller, intent and state types as the
 * forgot-password screen. Every lifecycle hook is empty, so the screen sends no intents and
 * ignores any state it receives.
 */
package com.calretor.globalvillage.ui.register

import android.os.Bundle
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.ui.register.mvi.GVRegisterController
import com.calretor.globalvillage.ui.register.mvi.GVRegisterIntent
import com.calretor.globalvillage.ui.register.mvi.GVRegisterState

class GVResetPasswordActivity :
    GVBaseViewModelActivity<GVRegisterIntent, GVRegisterState, GVRegisterController>(
        GVRegisterController::class.java
    ) {

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    override fun onViewModelBound() {
    }

    override fun renderState(state: GVRegisterState) {
    }

    override fun getLayoutResId(): Int = R.layout.activity_reset_password
}
