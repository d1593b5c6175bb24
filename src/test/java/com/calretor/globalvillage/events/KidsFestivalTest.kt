/*
 * Tests the kids festival entry form in two ways. The first is through the UI: home slider,
 * details screen, then the form, which is filled in and sent. The second drives the buy controller
 * directly to check the backend's age and duplicate rules. openForm and send are shared by the UI
 * tests. openForm's onDetails hook runs while the details screen is showing, before the form
 * opens, so a test can change state that the form reads when it starts, such as the stored country
 * list. Each test starts its own backend and stores a user; the backend is closed afterwards.
 */
package com.calretor.globalvillage.events

import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.buy.allFragments
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.idle
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.request.sydeza.GVSydeZaFromRequest
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVFullScreenActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.homeslider.GVHomeSliderFragment
import com.calretor.globalvillage.utils.AppPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import standin.EventsArea

/** The kids festival: its slider opens the details, "enter now" the entry form, which is sent. */
@RunWith(RobolectricTestRunner::class)
class KidsFestivalTest {
    /**
     * Started in start and closed in stop for every test.
     */
    private lateinit var backend: Backend
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
        // Only a uid and first name are stored, so the UI tests that need the parent's details
        // pass them in themselves.
        AppPreferences.setUserData(context, GVUserData().apply { uid = "42"; firstname = "Mona" })
    }

    @After
    fun stop() {
        backend.close()
    }

    /**
     * The generic return type lets each call site pick the view type, as in
     * root.find<Spinner>(...).
     */
    private fun <T : View> View.find(id: Int): T = findViewById(id)

    /**
     * From the start: the kids festival slider, its details, then "enter now"; gives the form.
     * onDetails runs once the details show.
     */
    private fun openForm(onDetails: () -> Unit = {}): View {
        val home = AppHost.launch() as GVHomeActivity
        val pager = home.findViewById<ViewPager2>(R.id.homeSliderPager)
        // Page index 1 needs at least two pages; a missing adapter counts as 0.
        AppHost.waitFor { (pager.adapter?.itemCount ?: 0) > 1 }
        pager.currentItem = 1
        var slider: GVHomeSliderFragment? = null
        AppHost.waitFor {
            // Pages load lazily, so the search runs again until a "kids-festival" page with a
            // created view exists.
            slider = allFragments(home.supportFragmentManager.fragments).filterIsInstance<GVHomeSliderFragment>()
                .firstOrNull { it.homeSliderData?.type == "kids-festival" && it.view != null }
            slider != null
        }
        click(slider!!.requireView().findViewById(R.id.sliderCta))

        val details = AppHost.next(home) as GVFullScreenActivity
        // The title text shows that the details have loaded, and only then does onDetails run.
        AppHost.waitFor { details.findViewById<TextView>(R.id.tvTitle).text.toString() == "Kids talent festival" }
        onDetails()
        click(details.findViewById(R.id.bookNow))

        // peek leaves the intent queued, so AppHost.next below can still start the form from it.
        // The assert checks that FRAGMENT_ID 86 picks the form.
        val formIntent: Intent = shadowOf(details).peekNextStartedActivity()
        assertEquals(86, formIntent.getIntExtra("FRAGMENT_ID", 0))
        val form = AppHost.next(details) as GVContainerActivity
        // The form is the container's current fragment; !! fails the test if none is set.
        return form.currentFragment!!.requireView()
    }

    /** Fills in the child's part of the form and [parent], ticks the boxes and sends the entry. */
    private fun send(root: View, parent: Map<Int, String> = emptyMap()) {
        // Sets the two spinners first, then every text field in parent plus the child's fixed
        // values. If an id appears in both, the child's value wins, because Map.plus keeps the
        // right-hand entry.
        val categories = root.find<Spinner>(R.id.sp_kids_category)
        categories.adapter.getView(0, null, categories).performClick()
        val grades = root.find<Spinner>(R.id.sp_grade_kids)
        grades.adapter.getView(1, null, grades).performClick()
        (parent + mapOf(R.id.videoLink to "https://video.example/k", R.id.childFirstName to "Lina",
            R.id.childLastName to "Haddad", R.id.childCurrentSchool to "Hill school", R.id.childContribute to "A song",
            R.id.childFirstLanguage to "Arabic", R.id.childSecondLanguage to "English", R.id.childDob to "07 March 2015"))
            .forEach { (id, text) -> root.find<TextView>(id).text = text }
        // Picks the parent and child choices, ticks both boxes, then saves.
        click(root.find(R.id.parentsMale))
        click(root.find(R.id.childFeMale))
        click(root.find(R.id.cbTermsCondition))
        click(root.find(R.id.cbContest))
        click(root.find(R.id.saveKidsDetails))
        // Sending counts as done only once the backend has recorded the form's POST.
        AppHost.waitFor { backend.calls().contains("POST /api.fairground.example/api/kids-form-submit") }
    }

    @Test
    fun sliderOpensTheDetailsAndTheEntryIsSent() {
        // The stored user has no parent details, so every parent field is passed in.
        send(openForm(), mapOf(R.id.parentsFirstName to "Mona", R.id.parentsLastName to "Haddad",
            R.id.parentsEmail to "mona@example.com", R.id.parentsDob to "05 March 1990", R.id.parentsMobile to "0501234567",
            R.id.parentsNationality to "Jordan", R.id.parentsCountryResidence to "Jordan"))
        // The wait ends only when the latest dialog's title reads "Thank you".
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.okayDialogTitle)?.text?.toString() == "Thank you" }
    }

    @Test
    fun aStoredEmirateIsSentWithTheEntry() {
        // A full profile with an emirate, which the form is expected to fill in on its own.
        AppPreferences.setUserData(context, GVUserData().apply {
            uid = "42"; firstname = "Mona"; lastname = "Haddad"; mail = "mona@example.com"; mobilenumber = "0501234567"
            dateofbirth = "05-03-1990"; nationality = "Jordan"; country = "United Arab Emirates"; emirate = "Dubai"
        })
        // The form opens only once the country list has loaded, so it can fill in the emirate
        // field.
        val root = openForm { AppHost.waitFor { GVApplication.getCountryList() != null } }
        assertEquals("Dubai", root.find<TextView>(R.id.parentsEmirateResidence).text.toString())
        // The test waits for the cities request the form makes, then lets the call count settle
        // before sending.
        AppHost.waitFor { backend.calls().contains("POST /api.fairground.example/get-cities") }
        AppHost.settle({ backend.calls().size })
        send(root)
        AppHost.waitFor { EventsArea.of(backend).entries().isNotEmpty() }
        // The stored entry carries the code "11" for the emirate, not the text shown in the field.
        assertEquals("11", EventsArea.of(backend).entries().single().get("emirates_of_residence").asString)
    }

    @Test
    fun storedDetailsFillTheFormWithNoCountriesAndAnUnknownBirthDateStillOpensThePicker() {
        AppPreferences.setUserData(context, GVUserData().apply {
            // The birth date is in a format other than the dd-MM-yyyy used by the previous test.
            uid = "42"; firstname = "Mona"; nationality = "Jordan"; country = "Jordan"; dateofbirth = "1990.03.05"
        })
        // The form opens with no countries, as when the details screen's request for them fails.
        val root = openForm {
            AppHost.waitFor { GVApplication.getCountryList() != null }
            // Clearing the list after the details load means the form starts with no countries at
            // all.
            GVApplication.setCountryList(null)
        }
        assertEquals("Jordan", root.find<TextView>(R.id.parentsNationality).text.toString())
        // A date the form cannot parse is still shown exactly as stored.
        assertEquals("1990.03.05", root.find<TextView>(R.id.parentsDob).text.toString())
        click(root.find(R.id.parentsDob))
        // Tapping that field still opens a DatePickerDialog.
        assertTrue(ShadowDialog.getLatestDialog() is DatePickerDialog)
    }

    /**
     * Sends the request through GVBuyController without any UI. Only the FormSubmittedState is
     * kept; the test waits for it and returns its status code, and either !! fails the test if a
     * value is missing.
     */
    private fun submit(request: GVSydeZaFromRequest): Int {
        var state: BuyState.FormSubmittedState? = null
        GVBuyController().createState(BuyIntent.SubmitKidsForm(request), context as Application)
            .subscribe { if (it is BuyState.FormSubmittedState) state = it }
        AppHost.waitFor { state != null }
        return state!!.response.statusCode!!
    }

    /**
     * Category defaults to 2. Only the birth date and category change between the calls below.
     */
    private fun entry(dob: String, category: Int = 2) = GVSydeZaFromRequest().apply {
        email = "mona@example.com"; first_name = "Mona"; last_name = "Haddad"; video_link = "https://video.example/k"
        kids_first_name = "Lina"; kids_last_name = "Haddad"; kids_current_grade = "g1"; categories = category; kids_dob = dob
    }

    @Test
    fun aChildEntersOnceAndOnlyWhenOldEnoughForTheCategory() {
        // A child born five years before this year is refused for category 2 with 1001.
        assertEquals(1001, submit(entry("01-01-" + (java.time.LocalDate.now().year - 5))))
        // An older child is accepted with 1000.
        assertEquals(1000, submit(entry("01-01-2012")))
        // The same entry sent again gets 1002, so a child enters only once.
        assertEquals(1002, submit(entry("01-01-2012")))
        // The same birth date is refused for category 9, so the age limit depends on the category.
        assertEquals(1001, submit(entry("01-01-2012", category = 9)))
    }
}
