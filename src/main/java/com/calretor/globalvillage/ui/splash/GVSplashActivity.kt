package com.calretor.globalvillage.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.onboarding.GVOnBoardingActivity
import com.calretor.globalvillage.utils.AppPreferences

/**
 * The launcher: a signed-in user (one whose data is stored) goes straight to home, anyone else
 * to onboarding.
 */
class GVSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = if (AppPreferences.getUserData(this) != null) {
            GVHomeActivity::class.java
        } else {
            GVOnBoardingActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
    }
}
