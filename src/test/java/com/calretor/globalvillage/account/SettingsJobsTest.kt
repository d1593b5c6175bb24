/*
 * Drives four account-tab flows under Robolectric and checks what each saves in local preferences
 * and, when the user is signed in, in the user record the backend holds. Each test starts a fresh
 * backend and closes it afterwards, so no account or saved setting carries over to the next test.
 * A flow opens from the account tab, and the test takes and drives the next started screen. It
 * then waits for that screen to finish before asserting, because finishing is when the save has
 * completed.
 */
package com.calretor.globalvillage.account

import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.FontSize
import com.calretor.globalvillage.ui.communication.GVCommunicationExpandableActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.more.GVReasonToVisitActivity
import com.calretor.globalvillage.ui.more.GVSettingsActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AccountArea
import standin.Backend
import standin.SignInArea

/** Settings, reasons to visit and communication preferences, from the account tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
    }

    @After
    fun stop() = backend.close()

    /**
     * Reads the signed-in user's record from the backend by email, so the server copy of a setting
     * can be compared with the local one.
     */
    private fun account() = SignInArea.of(backend).user("mona@example.com")

    /**
     * Confirms the change through the OK button of the most recently shown dialog; the settings
     * choices in these tests take effect only after this confirmation.
     */
    private fun confirmDialog() = click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))

    @Test
    fun languageSwitchSavesArabicAndRestartsHome() {
        signIn(backend)
        accountTab().tap(R.id.accountSettings)
        val settings = next() as GVSettingsActivity
        settings.tap(R.id.langArabic)
        confirmDialog()

        // Waits for the settings screen to finish, so the language has been stored both locally
        // and on the backend before the checks run.
        AppHost.waitFor { settings.isFinishing }
        assertEquals("ar", AppPreferences.getLanguageCode(context))
        assertEquals("ar", account().get("language").asString)
        assertEquals(GVHomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun fontSizeIsKeptAndHomeRestarts() {
        // Runs without signing in, so the font size is checked only in local preferences, not on
        // any backend record.
        accountTab().tap(R.id.accountSettings)
        val settings = next() as GVSettingsActivity
        settings.tap(R.id.rlLargeText)
        confirmDialog()

        assertEquals(FontSize.LARGE.scale, AppPreferences.getFontStyle(context))
        assertEquals(GVHomeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun reasonsToVisitAreRankedAndSaved() {
        val uid = signIn(backend)
        accountTab().tap(R.id.reasonVisit)
        val reasons = next() as GVReasonToVisitActivity
        val list = reasons.findViewById<RecyclerView>(R.id.rv_reasons)
        AppHost.waitFor { list.adapter?.itemCount == 5 }
        // The third row is ranked first and the first row second; the saved pairs of tid "13" at
        // position 1 and "11" at position 2 therefore tie row 2 to tid 13 and row 0 to tid 11.
        click(AppHost.row(list, 2).findViewById<RadioButton>(R.id.rbFirst))
        click(AppHost.row(list, 0).findViewById<RadioButton>(R.id.rbSecond))
        reasons.tap(R.id.tv_save)

        AppHost.waitFor { reasons.isFinishing }
        val saved = AccountArea.of(backend).visitReasons(uid)!!.asJsonArray.map {
            it.asJsonObject.get("tid").asString to it.asJsonObject.get("position").asInt
        }.toSet()
        assertEquals(setOf("13" to 1, "11" to 2), saved)
    }

    @Test
    fun communicationPreferencesAreSaved() {
        signIn(backend)
        accountTab().tap(R.id.myCommunication)
        val screen = next() as GVCommunicationExpandableActivity
        // The boxes are checked by setting isChecked directly, not by a click; both copies of the
        // saved value list them as "whatsapp,phone", in that order.
        screen.findViewById<CompoundButton>(R.id.cbWhatsApp).isChecked = true
        screen.findViewById<CompoundButton>(R.id.cbPhone).isChecked = true
        screen.tap(R.id.next)

        AppHost.waitFor { screen.isFinishing }
        assertEquals("whatsapp,phone", account().get("userPreferences").asString)
        assertEquals("whatsapp,phone", AppPreferences.getUserData(context)?.userPreferences)
    }
}
