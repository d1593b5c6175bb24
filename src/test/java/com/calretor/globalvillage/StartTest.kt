package com.calretor.globalvillage

import android.view.View
import android.widget.TextView
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.ui.onboarding.GVOnBoardingActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstRunOpensOnboardingWithItsActionsAndTheServedHomeDataWhichAGuestKeeps() {
        Backend.startForApp().use { backend ->
            val screen = AppHost.launch()
            assertTrue(screen is GVOnBoardingActivity)
            assertEquals("Sign up", screen.findViewById<TextView>(R.id.btnSignUp).text.toString())
            assertEquals("Log in", screen.findViewById<TextView>(R.id.btnLogin).text.toString())
            assertEquals("Browse as guest", screen.findViewById<TextView>(R.id.browseAsGuest).text.toString())

            // The backend answers off the main thread, so the test waits for the cabana flag to
            // turn on before it checks the call log and the language.
            AppHost.waitFor { AppPreferences.isCabanaEnabled(screen) }
            assertTrue(backend.calls().contains("GET /${Backend.CDN}/home-assets-s28-en.json"))
            assertEquals("en", AppPreferences.getBecoMsg(screen))

            // A guest's start clears the session; home still offers the season's shake & win.
            tapsOn()
            screen.findViewById<View>(R.id.browseAsGuest).performClick()
            // Brings up the activity the click started; passing screen puts its name in the error
            // if nothing was started.
            val home = AppHost.next(screen)
            AppHost.waitFor { home.findViewById<View>(R.id.shakeLayout)?.isShown == true }
        }
    }
}
