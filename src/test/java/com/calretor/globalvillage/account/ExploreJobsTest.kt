/*
 * Drives the app's account tab under Robolectric against a Backend started for each test, covering
 * the notifications inbox, removing a favourite, paging and filtering the search, a barcode scan
 * that fills the add-card sheet, and the emirate picker on the edit profile screen. Each test
 * seeds what it needs (an account through signIn, favourites and cards through AccountArea), opens
 * a screen by tapping, and then polls with AppHost.waitFor until views or backend records reach
 * the expected state. start has to run before any screen is built or tapped, and stop closes the
 * backend after each test.
 */
package com.calretor.globalvillage.account

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ui.common.GVBarcodeScannerActivity
import com.calretor.globalvillage.ui.common.GVCityDialogFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.ui.profile.FavoriteOptionDialog
import com.calretor.globalvillage.ui.profile.GVEditProfileActivity
import com.calretor.globalvillage.ui.profile.GVMyProfileActivity
import com.calretor.globalvillage.ui.profile.GVMySelbeVanFragment
import com.calretor.globalvillage.ui.search.GVSearchActivity
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AccountArea
import standin.Backend
import standin.SignInArea

/** Notifications, favourites, the search, the barcode scanner and the city picker. */
@RunWith(RobolectricTestRunner::class)
class ExploreJobsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        // Each test gets its own Backend from startForApp, and stop closes it again.
        backend = Backend.startForApp()
        // tapsOn comes before any tap, so the first click of a test is not ignored.
        tapsOn()
    }

    @After
    fun stop() = backend.close()

    /**
     * Local shorthand over AppHost.row, so a row reads as list.row(n).
     */
    private fun RecyclerView.row(position: Int): View = AppHost.row(this, position)

    @Test
    fun notificationsShowTheEmptyInbox() {
        signIn(backend)
        accountTab().tap(R.id.notificationLayout)
        // next() returns the screen the tap opened. The cast fails the test at once if a screen of
        // another type came up.
        val screen = next() as GVContainerActivity

        // The container screen learns which screen to show from its FRAGMENT_ID extra, and the
        // notifications entry must pass 12.
        assertEquals(12, screen.intent.getIntExtra("FRAGMENT_ID", 0))
        // No notifications are seeded for the signed-in user, so once loading ends the empty-inbox
        // label has to be visible.
        AppHost.waitFor { screen.findViewById<View>(R.id.tvNoNotifications).visibility == View.VISIBLE }
    }

    @Test
    fun favouritesListTheMarkedShowsAndOneIsRemoved() {
        val uid = signIn(backend)
        val area = AccountArea.of(backend)
        // Two favourites are seeded on the backend, so the list must hold exactly 2 rows before a
        // row is touched.
        area.addFavorite(uid, "501")
        area.addFavorite(uid, "503")
        accountTab().tap(R.id.myFavorites)
        val screen = next() as GVContainerActivity
        val list = screen.findViewById<RecyclerView>(R.id.rvFavorites)
        AppHost.waitFor { list.adapter?.itemCount == 2 }
        // Row 0 holds favourite 501, the first one seeded, which is why 501 is the one checked as
        // removed below.
        click(list.row(0).findViewById(R.id.options))
        val sheet = screen.shown<FavoriteOptionDialog>()
        click(sheet.requireView().findViewById(R.id.removeFromFavorite))

        // The backend record is checked first, and then the screen's list must drop from 2 rows to
        // 1.
        AppHost.waitFor { !area.isFavorite("501") }
        AppHost.waitFor { list.adapter?.itemCount == 1 }
    }

    @Test
    fun searchPagesByKeywordAndCategoryAndOpensAResult() {
        // There is no signIn here, so search is used signed out.
        accountTab().tap(R.id.searchLayout)
        val search = next() as GVSearchActivity
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResults)
        AppHost.waitFor { results.adapter?.itemCount == 10 }
        // Fetching row 9, the last of the first page of 10, is the step after which the list has
        // to grow to 13.
        results.row(9)
        AppHost.waitFor { results.adapter?.itemCount == 13 }
        search.type(R.id.edSearch, "pavilion")
        // Calling onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key for the
        // keyword "pavilion".
        search.findViewById<TextView>(R.id.edSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.waitFor { results.adapter?.itemCount == 4 }
        val chips = search.findViewById<RecyclerView>(R.id.rvCategories)
        // The keyword is emptied before the chips are picked. The counts that follow (2 for chip
        // 2, then 5 for chip 4) are therefore checked without the earlier keyword.
        search.type(R.id.edSearch, "")
        click(chips.row(2))
        AppHost.waitFor { results.adapter?.itemCount == 2 }
        click(chips.row(4))
        AppHost.waitFor { results.adapter?.itemCount == 5 }

        click(results.row(0))
        // A result is opened for result, so it is read from the shadow's started-for-result intent
        // and not through next(). It must carry FRAGMENT_ID 28 and NODE_ID "801".
        val opened = shadowOf(search).nextStartedActivityForResult
        assertEquals(28, opened.intent.getIntExtra("FRAGMENT_ID", 0))
        assertEquals("801", opened.intent.getStringExtra("NODE_ID"))
    }

    @Test
    fun scannedCardNumberFillsTheAddCardForm() {
        val uid = signIn(backend)
        AccountArea.of(backend).addCard(uid, "WP123456", "Mine")
        accountTab().tap(R.id.RelWondersVillage)
        val screen = next() as GVContainerActivity
        val cards = screen.shown<GVMySelbeVanFragment>()
        click(cards.requireView().findViewById(R.id.addNewCard))
        val sheet = screen.shown<GVSelbeVanAddNewCardBottomSheet>()
        click(sheet.requireView().findViewById(R.id.ivCamera))
        // The camera icon must start the barcode scanner for result. Only the target class name is
        // checked here.
        val scan = shadowOf(screen).nextStartedActivityForResult
        assertEquals(GVBarcodeScannerActivity::class.java.name, scan.intent.component?.className)

        // The scanner reads a card's barcode and hands its text back.
        val scanner = Robolectric.buildActivity(GVBarcodeScannerActivity::class.java, scan.intent).setup().get()
        // The scanner is built from the intent the sheet sent, then given a decoded CODE_128
        // result, as a camera read would hand it over.
        scanner.handleResult(Result("WP555666", null, null, BarcodeFormat.CODE_128))
        assertTrue(scanner.isFinishing)
        // Robolectric does not deliver the result back by itself. The container screen is given
        // the scanner's result code and intent through receiveResult, and after that the sheet's
        // card number field must show "WP555666".
        shadowOf(screen).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)

        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("WP555666", sheet.requireView().findViewById<TextView>(R.id.etCardNumber).text.toString())
    }

    @Test
    fun emirateIsPickedFromTheCitiesOfTheCountryOfResidence() {
        signIn(backend)
        accountTab().tap(R.id.myProfile)
        val profile = next() as GVMyProfileActivity
        profile.tap(R.id.editPersonalData)
        val edit = next() as GVEditProfileActivity
        // The country list request must have gone out before the country field is tapped. settle
        // is then given the backend call count to watch.
        AppHost.waitFor { backend.calls().contains("POST /api.fairground.example/gv-user-country-listing") }
        AppHost.settle({ backend.calls().size })
        edit.tap(R.id.userCountryResidence)
        val countries = edit.shown<GVCountryFragment>()
        // Country row 0 and city row 0 are the picks that the saved account must show as "United
        // Arab Emirates" and "Dubai".
        click(countries.requireView().findViewById<RecyclerView>(R.id.countryList).row(0))
        // The emirate is picked after the country, because the city list follows the country of
        // residence just chosen.
        edit.tap(R.id.userEmirateResidence)
        val cities = edit.shown<GVCityDialogFragment>()
        click(cities.requireView().findViewById<RecyclerView>(R.id.emiratesList).row(0))
        edit.tap(R.id.saveProfile)

        // The backend account is read only once saving has finished the edit screen.
        AppHost.waitFor { edit.isFinishing }
        val account = SignInArea.of(backend).user("mona@example.com")
        assertEquals("United Arab Emirates", account.get("country").asString)
        assertEquals("Dubai", account.get("emirate").asString)
    }
}
