/*
 * Covers topping up a pass card's points, either opened straight from home with FRAGMENT_ID 10 or
 * reached through the account tab's wonder passes list. signIn adds a user with two cards to the
 * backend and writes that user into preferences; tests that skip it run as a guest. A screen
 * counts as ready once its main layout is shown. The first card's balance of "120.0" marks that
 * the wallet has loaded before any amount is entered. Results are then checked through the calls
 * the backend recorded: the add-to-cart call, the guest balance lookup, or no call at all.
 */
package com.calretor.globalvillage.attraction

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.cart.GVUpSellCrossSellActivity
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.selbevan.GVSelectCardFragment
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AccountArea
import standin.Backend
import standin.SignInArea

/** Topping up a pass card's points (id 10): cards, balances, the picker, the add-card sheet, the cart. */
@RunWith(RobolectricTestRunner::class)
class TopUpTest {
    private lateinit var backend: Backend
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
    }

    @After
    fun stop() {
        backend.close()
    }

    /** A signed-in user whose account holds the passes WP-1001 and WP-1002 (blocked). */
    private fun signIn() {
        // Reads back the uid the backend assigns, so the local user data and the added cards
        // belong to the same account.
        val user = SignInArea.of(backend).addUser("mona@example.com", "secret1", "Mona").get("uid").asString
        AppPreferences.setUserData(context, GVUserData().apply { uid = user; firstname = "Mona" })
        AccountArea.of(backend).addCard(user, "WP-1001", "My pass")
        AccountArea.of(backend).addCard(user, "WP-1002", "Old pass")
    }

    /** Home opens the top-up screen as the pass cards' "top up" does. */
    private fun openTopUp(): GVContainerActivity {
        val home = AppHost.launch()
        // Starts the top-up screen directly, without passing through the card list, so the cards
        // it shows come only from the screen's own loading.
        home.startActivity(Intent(home, GVContainerActivity::class.java).putExtra("FRAGMENT_ID", 10))
        val topUp = AppHost.next(home) as GVContainerActivity
        // Waits for the main layout to be shown, not just present, before returning the screen to
        // a test.
        AppHost.waitFor { topUp.findViewById<android.view.View>(R.id.main_layout).isShown }
        return topUp
    }

    /** Account → Wonder passes → the first card's top up, through the list the screen shows. */
    private fun topUpFromWonderPasses(): GVContainerActivity {
        // Cleared so that the first tap on top up has to load the attraction again, which the
        // two-tap sequence below relies on.
        GVApplication.attractionData = null
        // Builds home on the account tab through the SELECTED_ID extra, which is where the wonder
        // passes entry sits.
        val home = Robolectric.buildActivity(
            GVHomeActivity::class.java, Intent(context, GVHomeActivity::class.java).putExtra("SELECTED_ID", GVHomeActivity.TAB_ACCOUNT)
        ).setup().get()
        click(home.findViewById(R.id.RelWondersVillage))
        val purchases = AppHost.next(home)
        var cards: RecyclerView? = null
        AppHost.waitFor {
            cards = purchases.findViewById(R.id.SELBEVAN_RECYCLER_VIEW)
            // The view holder check is needed because findViewHolderForAdapterPosition returns
            // null until row 0 is laid out, and the top-up button is read from that holder.
            cards?.adapter?.itemCount == 2 && cards?.isShown == true && cards?.findViewHolderForAdapterPosition(0) != null
        }
        val topUp = cards!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.topUp)
        // The first tap loads the wallet's attraction, which the top-up screen needs; the next opens it.
        click(topUp)
        AppHost.waitFor { GVApplication.attractionData != null }
        click(topUp)
        val screen = AppHost.next(purchases) as GVContainerActivity
        AppHost.waitFor { screen.findViewById<android.view.View>(R.id.main_layout).isShown }
        return screen
    }

    private fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun signedInUserTopsUpTheFirstOpenCardAndGoesOnToTheSuggestions() {
        signIn()
        val topUp = topUpFromWonderPasses()
        AppHost.waitFor { topUp.text(R.id.guestPointsWalletTv) == "120.0" }
        // The first card is the one selected when the screen opens.
        assertEquals("WP-1001", topUp.text(R.id.textCard))

        topUp.findViewById<EditText>(R.id.topUpAmount).setText("25")
        click(topUp.findViewById(R.id.proceedToCheckout))

        AppHost.waitFor { topUp.isFinishing }
        assertTrue(backend.calls().contains("POST /api.fairground.example/wonderpassaddtocart"))
        // Checks the last screen started, whatever was started before it.
        val next = generateSequence { shadowOf(topUp).nextStartedActivity }.last()
        assertEquals(GVUpSellCrossSellActivity::class.java.name, next.component?.className)
        // Only the prefix of the cart id is checked, not its full value.
        assertTrue(AppPreferences.getShopCartId(context)!!.startsWith("SC"))
    }

    @Test
    fun anAddedCardCanBePickedAndShowsItsBalance() {
        signIn()
        val topUp = openTopUp()
        AppHost.waitFor { topUp.text(R.id.guestPointsWalletTv) == "120.0" }

        click(topUp.findViewById(R.id.addNewCardLayout))
        // single() fails if the tap opened no sheet or more than one.
        val sheet = topUp.supportFragmentManager.fragments.filterIsInstance<GVSelbeVanAddNewCardBottomSheet>().single()
        sheet.requireView().findViewById<EditText>(R.id.etCardNumber).setText("WP-2001")
        click(sheet.requireView().findViewById(R.id.btnAddCard))
        // Two spinner entries are the sign that the newly added card has reached the screen.
        AppHost.waitFor { topUp.findViewById<android.widget.Spinner>(R.id.cardNosSpinner).adapter?.count == 2 }

        // With cards on file, tapping the card number opens the picker; in the guest test below,
        // the same tap opens the add-card sheet instead.
        click(topUp.findViewById(R.id.textCard))
        val picker = topUp.supportFragmentManager.fragments.filterIsInstance<GVSelectCardFragment>().single()
        val cards = picker.requireView().findViewById<ListView>(R.id.cardList)
        assertEquals(2, cards.adapter.count)
        // Picks position 1, the newly added card, whose balance then shows "0.0".
        cards.performItemClick(null, 1, 1)
        AppHost.waitFor { topUp.text(R.id.textCard) == "WP-2001" && topUp.text(R.id.guestPointsWalletTv) == "0.0" }
    }

    @Test
    fun aGuestSeesTheBalanceOfTheCardNumberTheyEnter() {
        val topUp = openTopUp()
        // Just after opening as a guest, no media listing call has been made.
        assertFalse(backend.calls().any { it.endsWith("/medialisting") })

        click(topUp.findViewById(R.id.textCard))
        val sheet = topUp.supportFragmentManager.fragments.filterIsInstance<GVSelbeVanAddNewCardBottomSheet>().single()
        sheet.requireView().findViewById<EditText>(R.id.etCardNumber).setText("WP-1001")
        // For a guest, entering the card number in the sheet is enough; the balance is then
        // fetched from the guest balance endpoint, as checked below.
        click(sheet.requireView().findViewById(R.id.btnAddCard))

        AppHost.waitFor { topUp.text(R.id.guestPointsWalletTv) == "120.0" }
        assertTrue(backend.calls().contains("GET /api.fairground.example/guest-walletbalance/WP-1001"))
    }

    @Test
    fun anAmountTheOptionsCannotMakeIsRefusedWithoutACall() {
        signIn()
        val topUp = openTopUp()
        AppHost.waitFor { topUp.text(R.id.guestPointsWalletTv) == "120.0" }

        topUp.findViewById<EditText>(R.id.topUpAmount).setText("3")
        // The amount is refused on the device: a toast shows select_another_amount and no
        // add-to-cart call of any kind is recorded.
        click(topUp.findViewById(R.id.proceedToCheckout))

        assertEquals(context.getString(R.string.select_another_amount), (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())
        assertFalse(backend.calls().any { it.contains("addtocart") })
    }
}
