package com.calretor.globalvillage.account

import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.more.GVContactUsFragment
import com.calretor.globalvillage.ui.profile.FavoriteOptionDialog
import com.calretor.globalvillage.ui.profile.GVMyProfileActivity
import com.calretor.globalvillage.ui.profile.GVMySelbeVanFragment
import com.calretor.globalvillage.ui.profile.InventoryComparator
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.AccountArea
import standin.Backend
import standin.SignInArea

/** The checks and error paths the account jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * Made in start and closed in stop, so seeded users and logged calls never carry over between
     * tests.
     */
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
    }

    @After
    fun stop() = backend.close()

    /**
     * Counts log entries ending with path, so "POST /x/gv-user-update-password" counts for
     * "gv-user-update-password" whatever the method or prefix.
     */
    private fun calls(path: String) = backend.calls().count { it.endsWith(path) }

    /**
     * Reaches change-password through the profile screen, as a user would. Each cast fails the
     * test if a different screen opened.
     */
    private fun changePasswordScreen(): GVContainerActivity {
        accountTab().tap(R.id.myProfile)
        val profile = next() as GVMyProfileActivity
        profile.tap(R.id.changePasswordLayout)
        return next() as GVContainerActivity
    }

    @Test
    fun changePasswordChecksItsFieldsBeforeAnyCall() {
        signIn(backend)
        val screen = changePasswordScreen()
        // An empty form must be refused first, with the current-password message.
        screen.tap(R.id.changePassword)
        assertEquals(context.getString(R.string.enter_current_password), lastToast())
        screen.type(R.id.etCurrentPassword, "secret1")
        screen.type(R.id.etNewPassword, "secret22")
        screen.type(R.id.etNewConfirmPassword, "secret23")
        // The new and confirm passwords differ (secret22 and secret23), so the mismatch must be
        // caught locally and no update-password call logged.
        screen.tap(R.id.changePassword)

        assertEquals(context.getString(R.string.confirm_password_not_match), lastToast())
        assertEquals(0, calls("gv-user-update-password"))
    }

    @Test
    fun wrongCurrentPasswordIsRefusedAndTheFormStays() {
        signIn(backend)
        val screen = changePasswordScreen()
        screen.type(R.id.etCurrentPassword, "guess")
        screen.type(R.id.etNewPassword, "secret22")
        screen.type(R.id.etNewConfirmPassword, "secret22")
        // Only the backend knows the current password, so the test waits for its message instead
        // of reading the toast at once.
        screen.tap(R.id.changePassword)

        AppHost.waitFor { lastToast() == "The current password is not correct" }
        assertFalse(screen.isFinishing)
        assertEquals("secret1", SignInArea.of(backend).user("mona@example.com").get("pass").asString)
    }

    @Test
    fun contactFormRefusesABadEmailAndAMissingSubject() {
        signIn(backend)
        val home = accountTab()
        home.tap(R.id.tvContactUs)
        val sheet = home.shown<GVContactUsFragment>()
        // The subject is unset as well, so the email message coming first shows that the email is
        // checked before the subject.
        sheet.requireView().findViewById<TextView>(R.id.etEmail).text = "mona@"
        sheet.requireView().findViewById<TextView>(R.id.message).text = "Hello"
        click(sheet.requireView().findViewById(R.id.btn_submit))
        assertEquals(context.getString(R.string.enter_valid_email), lastToast())
        sheet.requireView().findViewById<TextView>(R.id.etEmail).text = "mona@example.com"
        // With a valid email, only the missing subject is left to refuse; no contact call may be
        // sent.
        click(sheet.requireView().findViewById(R.id.btn_submit))

        assertEquals(context.getString(R.string.text_choose_message_option), lastToast())
        assertEquals(0, calls("entity/contact_message"))
    }

    /**
     * Seeds WP123456 for uid and opens the card list. It waits for the card-details request before
     * tapping add, then returns the host screen and the sheet.
     */
    private fun addCardSheet(uid: String): Pair<FragmentActivity, GVSelbeVanAddNewCardBottomSheet> {
        AccountArea.of(backend).addCard(uid, "WP123456", "Mine")
        accountTab().tap(R.id.RelWondersVillage)
        val screen = next() as GVContainerActivity
        val cards = screen.shown<GVMySelbeVanFragment>()
        AppHost.waitFor { calls("get-selbevan-card-details") > 0 }
        click(cards.requireView().findViewById(R.id.addNewCard))
        // The type argument of shown is inferred from the declared Pair type.
        return screen to screen.shown()
    }

    @Test
    fun aCardAlreadyInTheWalletIsNotAddedAgain() {
        val uid = signIn(backend)
        val (_, sheet) = addCardSheet(uid)
        // Lower-case input of the seeded WP123456 must still be found in the wallet, so the
        // duplicate check ignores case.
        sheet.requireView().findViewById<TextView>(R.id.etCardNumber).text = "wp123456"
        click(sheet.requireView().findViewById(R.id.btnAddCard))

        assertEquals(context.getString(R.string.card_already_added), lastToast())
        assertEquals(0, calls("savemedia"))
    }

    @Test
    fun aCardOfAnotherAccountIsRefusedWithTheBackendsMessage() {
        // This card belongs to another account, so only the backend can refuse it.
        val other = SignInArea.of(backend).addUser("omar@example.com", "secret9", "Omar").get("uid").asString
        AccountArea.of(backend).addCard(other, "WP900900", "His")
        val uid = signIn(backend)
        val (_, sheet) = addCardSheet(uid)
        sheet.requireView().findViewById<TextView>(R.id.etCardNumber).text = "WP900900"
        click(sheet.requireView().findViewById(R.id.btnAddCard))

        AppHost.waitFor { lastToast() == "This card is already added to an account" }
        // The signed-in inventory keeps just the one seeded card.
        assertEquals(1, AccountArea.of(backend).inventory(uid).size)
    }

    @Test
    fun deleteAccountNeedsAnOption() {
        signIn(backend)
        accountTab().tap(R.id.myProfile)
        val profile = next() as GVMyProfileActivity
        profile.tap(R.id.btnDeleteAccount)
        val dialog = ShadowDialog.getLatestDialog()
        // OK with no option chosen.
        click(dialog.findViewById(R.id.okayDialogBtn))

        assertEquals(context.getString(R.string.please_select_option), lastToast())
        // The dialog stays open, and no delete call is sent.
        assertTrue(dialog.isShowing)
        assertEquals(0, calls("api/user/delete"))
    }

    @Test
    fun unsubscribingKeepsTheAccountAndTheUserSignedIn() {
        signIn(backend)
        accountTab().tap(R.id.myProfile)
        val profile = next() as GVMyProfileActivity
        profile.tap(R.id.btnDeleteAccount)
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.radio1).performClick()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))
        // Each click goes to whichever dialog is latest, so the second press lands on any dialog
        // the first one opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))

        AppHost.waitFor { SignInArea.of(backend).user("mona@example.com").has("newsletter") }
        assertEquals(false, SignInArea.of(backend).user("mona@example.com").get("newsletter").asBoolean)
        assertEquals("mona@example.com", com.calretor.globalvillage.utils.AppPreferences.getUserData(context)?.mail)
    }

    @Test
    fun purchasesWithoutPacksHaveNoOffersTab() {
        val uid = signIn(backend)
        AccountArea.of(backend).addTicket(uid, "Entry ticket", "entry", "T100200")
        accountTab().tap(R.id.myPurhcases)
        val screen = next() as GVContainerActivity
        val tabs = screen.findViewById<TabLayout>(R.id.myPurchaseTabs)

        // With only an entry ticket seeded and no packs, the tab bar must settle at three tabs.
        AppHost.waitFor { tabs.tabCount == 3 }
    }

    @Test
    fun cardsInUseComeBeforeBlockedOnes() {
        // Sets only the id and the blocked flag. Blocked 0 must come before 1, and the stable sort
        // keeps input order within each group: a,b,c,d becomes b,d,a,c.
        fun card(id: String, blocked: Int) = GVInventoryResponse.InventoryData().apply { setId(id); setBlocked(blocked) }
        val sorted = listOf(card("a", 1), card("b", 0), card("c", 1), card("d", 0)).sortedWith(InventoryComparator())

        assertEquals(listOf("b", "d", "a", "c"), sorted.map { it.id })
    }

    @Test
    fun favouriteOptionsCallTheirOwnActions() {
        val host = accountTab()
        var removed = 0
        var routed = 0
        val sheet = FavoriteOptionDialog.newInstance()
        // The id goes in before show, so it is already there when the sheet is created.
        sheet.arguments = android.os.Bundle().apply { putString("FIELD_BECO_ID", "B12") }
        sheet.setRemoveFromFavoriteCallback { removed++ }
        sheet.setAddRouteCallback { routed++ }
        sheet.show(host.supportFragmentManager, "options")
        // show commits its transaction asynchronously; idling runs it so requireView has a view.
        idle()
        click(sheet.requireView().findViewById(R.id.addToMyRoutes))

        // Only the route callback fired: routed 1, removed 0.
        assertEquals(1 to 0, routed to removed)
    }
}
