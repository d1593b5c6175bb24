/*
 * Tests My purchases and its four tabs, the wonder-pass card list and its actions, VIP packs
 * (listing, details, partner offers, the info screen and activation by code), and the purchase
 * history. start signs in one user before every test and keeps that user's uid. Tests seed
 * tickets, cards, packs and purchases for that uid through AccountArea, then open a screen from
 * the account tab, or from home in the case of activation. Each test then taps through screens and
 * sheets, waits on list counts or backend records, and reads the results back through area.
 * cardsTab and activationScreen hold the shared routes to the card list and to the activation code
 * screen.
 */
package com.calretor.globalvillage.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ui.account.GVMyPacksFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVCountryFragment
import com.calretor.globalvillage.ui.parking.GVParkingOptionsDialogFragment
import com.calretor.globalvillage.ui.profile.GVCardDetaiFragment
import com.calretor.globalvillage.ui.profile.GVCardInfoDetaiFragment
import com.calretor.globalvillage.ui.profile.GVMyCabanaBookingFragment
import com.calretor.globalvillage.ui.profile.GVMySelbeVanFragment
import com.calretor.globalvillage.ui.profile.GVMyTicketsFragment
import com.calretor.globalvillage.ui.vip_pack.GVActivateVIPPackFragment
import com.calretor.globalvillage.ui.vip_pack.GVAddEditCarFragment
import com.calretor.globalvillage.ui.vip_pack.GVCreateAccountForVIPPackFragment
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.views.ArcProgress
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import com.calretor.globalvillage.views.QrCodeBottomSheet
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.AccountArea
import standin.Backend

/** My purchases with its tabs, the wonder-pass cards, the VIP packs and the purchase history. */
@RunWith(RobolectricTestRunner::class)
class PurchasesJobsTest {
    private lateinit var backend: Backend
    /**
     * Kept so tests can seed and read the backend's account data for uid.
     */
    private lateinit var area: AccountArea
    /**
     * Set once in start by signIn. Every record a test seeds belongs to this uid.
     */
    private lateinit var uid: String

    @Before
    fun start() {
        backend = Backend.startForApp()
        area = AccountArea.of(backend)
        tapsOn()
        // Sign-in comes after the backend start and tapsOn, so every test begins signed in.
        uid = signIn(backend)
    }

    @After
    fun stop() = backend.close()

    /**
     * Acts on the most recent dialog. If the last dialog has no okayDialogBtn, findViewById gives
     * null.
     */
    private fun confirmDialog() = click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))

    /**
     * Local shorthand over AppHost.row, so a row reads as list.row(n).
     */
    private fun RecyclerView.row(position: Int): View = AppHost.row(this, position)

    /** The wonder-pass tab, opened from the account tab's wonder pass row. */
    private fun cardsTab(): Pair<GVContainerActivity, GVMySelbeVanFragment> {
        accountTab().tap(R.id.RelWondersVillage)
        val screen = next() as GVContainerActivity
        // shown returns the card fragment only once its view exists, so callers can look up views
        // in it right away.
        val cards = screen.shown<GVMySelbeVanFragment>()
        return screen to cards
    }

    /**
     * The list is looked up from the fragment's view each time it is used.
     */
    private fun GVMySelbeVanFragment.cardList() = requireView().findViewById<RecyclerView>(R.id.SELBEVAN_RECYCLER_VIEW)

    @Test
    fun myPurchasesShowsTicketsCardsBookingsAndPacks() {
        // One entry ticket and one cabana ticket are seeded. Each of the Tickets tab and the
        // Bookings tab must list exactly one of them.
        area.addTicket(uid, "Entry ticket", "entry", "T100200")
        area.addTicket(uid, "Cabana by the lake", "cabana", "C300400")
        area.addCard(uid, "WP123456", "Mine")
        area.addPack(uid, "P-1001", "gold", "WP123456")
        accountTab().tap(R.id.myPurhcases)
        val screen = next() as GVContainerActivity
        val tabs = screen.findViewById<TabLayout>(R.id.myPurchaseTabs)

        AppHost.waitFor { tabs.tabCount == 4 }
        // The four labels must come in this order once the tab count reaches 4.
        assertEquals(listOf("Tickets", "Wonder pass", "Bookings", "Offers"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        val tickets = screen.shown<GVMyTicketsFragment>()
        assertEquals(1, tickets.requireView().findViewById<RecyclerView>(R.id.ticketsList).adapter?.itemCount)
        // Idling after select lets the tab switch run before the bookings fragment is looked for.
        // It shares the ticketsList id with the tickets tab.
        tabs.getTabAt(2)!!.select(); idle()
        val bookings = screen.shown<GVMyCabanaBookingFragment>()
        assertEquals(1, bookings.requireView().findViewById<RecyclerView>(R.id.ticketsList).adapter?.itemCount)
    }

    @Test
    fun tappingACardShowsItsQrCode() {
        area.addCard(uid, "WP123456", "Mine")
        val (screen, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
        // Tapping the row body opens a QR sheet that shows the card's number.
        click(cards.cardList().row(0))

        val sheet = screen.shown<QrCodeBottomSheet>()
        assertEquals("WP123456", sheet.requireView().findViewById<TextView>(R.id.tvQrCode).text.toString())
    }

    @Test
    fun addCardSavesItAndTheListReloads() {
        area.addCard(uid, "WP123456", "Mine")
        val (screen, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
        click(cards.requireView().findViewById(R.id.addNewCard))
        val sheet = screen.shown<GVSelbeVanAddNewCardBottomSheet>()
        // The number is typed in lower case, yet the stored actualmediacode must be "WP777888" in
        // upper case.
        sheet.requireView().findViewById<TextView>(R.id.etCardNumber).text = "wp777888"
        sheet.requireView().findViewById<TextView>(R.id.etNickName).text = "Kids"
        click(sheet.requireView().findViewById(R.id.btnAddCard))

        // The list must grow from 1 row to 2, so it reloads after the add.
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 2 }
        assertEquals("Kids", area.inventory(uid).last().get("nickname").asString)
        assertEquals("WP777888", area.inventory(uid).last().get("actualmediacode").asString)
    }

    @Test
    fun renameCard() {
        val card = area.addCard(uid, "WP123456", "Mine")
        val (screen, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
        // editMediaName opens the same add-card sheet, and btnAddCard then saves the new nickname.
        click(cards.cardList().row(0).findViewById(R.id.editMediaName))
        val sheet = screen.shown<GVSelbeVanAddNewCardBottomSheet>()
        sheet.requireView().findViewById<TextView>(R.id.etNickName).text = "Family card"
        click(sheet.requireView().findViewById(R.id.btnAddCard))

        // The card is found by the id that addCard returned.
        AppHost.waitFor { area.media(uid, card.get("id").asString).get("nickname").asString == "Family card" }
    }

    @Test
    fun blockThenActivateACard() {
        val card = area.addCard(uid, "WP123456", "Mine")
        val (_, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
        // Report issue, once confirmed, must set isBlocked to 1 on the backend.
        click(cards.cardList().row(0).findViewById(R.id.tvReportIssue))
        confirmDialog()
        AppHost.waitFor { area.media(uid, card.get("id").asString).get("isBlocked").asInt == 1 }

        // A blocked card is covered; its link activates it again.
        AppHost.waitFor { cards.cardList().row(0).findViewById<View>(R.id.wpsOverLay).visibility == View.VISIBLE }
        // The activate link is a ClickableSpan inside the text. It is fired through the span's
        // onClick, because tapping the TextView would not pick a span.
        val link = cards.cardList().row(0).findViewById<TextView>(R.id.activateCard)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).first().onClick(link)
        AppHost.waitFor { area.media(uid, card.get("id").asString).get("isBlocked").asInt == 0 }
    }

    @Test
    fun deleteCardAfterConfirming() {
        val card = area.addCard(uid, "WP123456", "Mine")
        val (_, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
        // endLayout is the delete control. Once confirmed, the card must be gone on the backend,
        // the toast must be shown, and the list must be empty.
        click(cards.cardList().row(0).findViewById(R.id.endLayout))
        confirmDialog()

        AppHost.waitFor { area.media(uid, card.get("id").asString) == null }
        AppHost.waitFor { lastToast() == "Your card is deleted" }
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 0 }
    }

    @Test
    fun vipPackOpensItsDetailsWithTheCardUsage() {
        area.addCard(uid, "WP123456", "Mine")
        area.addPack(uid, "P-1001", "gold", "WP123456")
        accountTab().tap(R.id.vipPacks)
        val screen = next() as GVContainerActivity
        val tabs = screen.findViewById<TabLayout>(R.id.myPurchaseTabs)
        // The VIP packs entry opens the same purchases screen, with tab 3 selected.
        AppHost.waitFor { tabs.tabCount == 4 && tabs.selectedTabPosition == 3 }
        val packs = screen.shown<GVMyPacksFragment>()
        val list = packs.requireView().findViewById<RecyclerView>(R.id.myPacksList)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
        // The row shows the pack id behind the "Pack ID: " prefix.
        assertEquals("Pack ID: P-1001", list.row(0).findViewById<TextView>(R.id.tvPackId).text.toString())
        click(list.row(0))

        val details = next() as GVContainerActivity
        // Pack details must open with FRAGMENT_ID 20.
        assertEquals(20, details.intent.getIntExtra("FRAGMENT_ID", 0))
        val fragment = details.shown<GVCardDetaiFragment>()
        AppHost.waitFor { fragment.requireView().findViewById<TextView>(R.id.tv_pack_title).text.contains("P-1001") }
        // The elvis operator turns a missing adapter into 0, so the wait keeps going until at
        // least one usage row exists.
        AppHost.waitFor { fragment.requireView().findViewById<RecyclerView>(R.id.cardUsageList).adapter?.itemCount ?: 0 > 0 }
        val entries = fragment.requireView().findViewById<RecyclerView>(R.id.cardUsageList).row(0)
        // The first usage row's arc must read exactly 8, since the delta is 0.
        assertEquals(8f, entries.findViewById<ArcProgress>(R.id.arcProgress).progress, 0f)
    }

    /** Home's VIP entry, with the VIP activation on as the onboarding's home data leaves it: the activation code's screen. */
    private fun activationScreen(): GVContainerActivity {
        // VIP activation is switched on before home is launched, so home offers the VIP entry.
        AppPreferences.setVipActivation(context, true)
        val home = AppHost.launch()
        // The VIP entry may be missing until home's data arrives, so it is waited for before the
        // tap.
        AppHost.waitFor { home.findViewById<View>(R.id.vipLayout) != null }
        home.tap(R.id.vipLayout)
        val activation = next() as GVContainerActivity
        // The activation code fragment has to be showing before the helper returns.
        activation.shown<GVActivateVIPPackFragment>()
        return activation
    }

    /** Row [position] of the list of the sheet [T] the screen shows. */
    private inline fun <reified T : androidx.fragment.app.Fragment> GVContainerActivity.pick(list: Int, position: Int) =
        click(shown<T>().requireView().findViewById<RecyclerView>(list).row(position))

    @Test
    fun aPackActivatedWithItsCodeIsListedInMyPacks() {
        val activation = activationScreen()
        // The code is typed in lower case.
        activation.type(R.id.etActivationCode, "gold-7421")
        activation.tap(R.id.btnActivate)

        // The user has no VIP account yet: the holder's details, then the car the gold pack takes.
        activation.shown<GVCreateAccountForVIPPackFragment>()
        // A user without a VIP account gets the holder form first. The call count is settled
        // before the form's pickers are used.
        AppHost.settle({ backend.calls().size })
        activation.type(R.id.etMobile, "501234567")
        activation.tap(R.id.etNationality)
        // The three pickers reuse the countryList id. Nationality takes row 2, while residence and
        // emirate take row 0.
        activation.pick<GVCountryFragment>(R.id.countryList, 2)
        activation.tap(R.id.etResidence)
        activation.pick<GVCountryFragment>(R.id.countryList, 0)
        activation.tap(R.id.etEmirate)
        activation.pick<GVParkingOptionsDialogFragment>(R.id.countryList, 0)
        activation.tap(R.id.btnNext)
        // After btnNext, the car form must be showing before its fields are touched.
        activation.shown<GVAddEditCarFragment>()
        AppHost.settle({ backend.calls().size })
        activation.tap(R.id.etCarCountry)
        activation.pick<GVParkingOptionsDialogFragment>(R.id.countryList, 0)
        activation.tap(R.id.etCarCity)
        activation.pick<GVParkingOptionsDialogFragment>(R.id.countryList, 0)
        activation.type(R.id.etPlatePrefix, "A")
        activation.type(R.id.etPlateNumber, "12345")
        // The car form's submit uses the same btnActivate id as the code screen.
        activation.tap(R.id.btnActivate)

        // Another activity must have started before next() is read.
        AppHost.waitFor { org.robolectric.Shadows.shadowOf(context).peekNextStartedActivity() != null }
        val details = next() as GVContainerActivity
        assertEquals(20, details.intent.getIntExtra("FRAGMENT_ID", 0))
        val fragment = details.shown<GVCardDetaiFragment>()
        // The details title must contain "2001", not the code that was typed.
        AppHost.waitFor { fragment.requireView().findViewById<TextView>(R.id.tv_pack_title).text.contains("2001") }
        accountTab().tap(R.id.vipPacks)
        val packs = (next() as GVContainerActivity).shown<GVMyPacksFragment>()
        AppHost.waitFor { packs.requireView().findViewById<RecyclerView>(R.id.myPacksList).adapter?.itemCount == 1 }
        // The saved pack must be the user's only one, and its first car must carry emirate "DXB".
        assertEquals("DXB", area.packs(uid).single().getAsJsonArray("cars")[0].asJsonObject.get("emirate").asString)
    }

    @Test
    fun aWrongActivationCodeIsSaidAndActivatesNothing() {
        val activation = activationScreen()
        // A code of spaces is no code: the user is asked for one, and nothing is sent.
        activation.type(R.id.etActivationCode, "   ")
        // A code of spaces counts as no code.
        activation.tap(R.id.btnActivate)
        assertEquals("Enter your pack's activation code", lastToast())
        // No request containing check-activation-code may have been sent.
        assertTrue(backend.calls().none { it.contains("check-activation-code") })

        // "GOLD-0000" is a code that the backend must refuse.
        activation.type(R.id.etActivationCode, "GOLD-0000")
        activation.tap(R.id.btnActivate)

        AppHost.waitFor {
            // Safe calls are used because no dialog, or one without that message view, may be
            // showing yet.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.okayDialogMessage)?.text?.toString() == "This activation code is not valid"
        }
        confirmDialog()
        // After the error is confirmed, the activation fragment must still be current and no pack
        // may be saved.
        assertTrue(activation.currentFragment is GVActivateVIPPackFragment)
        assertTrue(area.packs(uid).isEmpty())
    }

    @Test
    fun aPacksPartnerOfferShowsItsTicketsAndHidesAUsedOne() {
        // The pack is seeded without a card being added first.
        area.addPack(uid, "P-1001", "gold", "WP123456")
        accountTab().tap(R.id.vipPacks)
        val packs = (next() as GVContainerActivity).shown<GVMyPacksFragment>()
        val list = packs.requireView().findViewById<RecyclerView>(R.id.myPacksList)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
        click(list.row(0))
        val details = (next() as GVContainerActivity).shown<GVCardDetaiFragment>()
        val offers = details.requireView().findViewById<RecyclerView>(R.id.rvPartnerOffers)
        // The pack details must list 2 partner offers. Row 0 opens with FRAGMENT_ID 19 and the
        // title "Laguna Waterpark".
        AppHost.waitFor { offers.adapter?.itemCount == 2 }
        click(offers.row(0))

        val offer = next() as GVContainerActivity
        assertEquals(19, offer.intent.getIntExtra("FRAGMENT_ID", 0))
        assertEquals("Laguna Waterpark", offer.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        val tickets = offer.findViewById<RecyclerView>(R.id.rvOfferTickets)
        assertEquals(2, tickets.adapter?.itemCount)
        assertEquals("LAGUNA20", tickets.row(0).findViewById<TextView>(R.id.tvOffer).text.toString())
        // Hiding ticket row 0 must mark the first offer of the first partner offer as consumed
        // "yes" on the backend.
        click(tickets.row(0).findViewById(R.id.tvHideToggle))
        AppHost.waitFor {
            area.packs(uid).single().getAsJsonArray("partneroffers")[0].asJsonObject
                .getAsJsonArray("offers")[0].asJsonObject.get("consumed").asString == "yes"
        }
    }

    @Test
    fun packViewDetailsShowsTheVipInfoWithTheBackendsButton() {
        // VIP activation is on here, and the info screen's button must read "Explore and buy VIP
        // packs".
        AppPreferences.setVipActivation(context, true)
        area.addPack(uid, "P-1001", "gold", "WP123456")
        accountTab().tap(R.id.vipPacks)
        val screen = next() as GVContainerActivity
        val packs = screen.shown<GVMyPacksFragment>()
        val list = packs.requireView().findViewById<RecyclerView>(R.id.myPacksList)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
        click(list.row(0))
        val details = next() as GVContainerActivity
        details.shown<GVCardDetaiFragment>()
        // viewDetails opens another container screen, and it shows GVCardInfoDetaiFragment.
        details.tap(R.id.viewDetails)

        val info = next() as GVContainerActivity
        val fragment = info.shown<GVCardInfoDetaiFragment>()
        AppHost.waitFor {
            fragment.requireView().findViewById<TextView>(R.id.btnActivateNow).text.toString() == "Explore and buy VIP packs"
        }
        AppHost.waitFor { fragment.requireView().findViewById<RecyclerView>(R.id.rvVipAdvantages).adapter?.itemCount ?: 0 > 0 }
    }

    @Test
    fun purchaseHistoryShowsThisSeasonThenTheLast() {
        area.addPurchase(uid, "Two entry tickets", "30.00", false)
        area.addPurchase(uid, "Wonder pass top-up", "100.00", false)
        // Only Cabana is flagged true. The first view must list the 2 unflagged purchases with
        // "Wonder pass top-up" first, and previousHistory must switch to the flagged one.
        area.addPurchase(uid, "Cabana", "500.00", true)
        accountTab().tap(R.id.myPurchaseHistory)
        val screen = next() as GVContainerActivity
        val list = screen.findViewById<RecyclerView>(R.id.rvPurchaseHistory)
        AppHost.waitFor { list.adapter?.itemCount == 2 }
        assertEquals("Wonder pass top-up", list.row(0).findViewById<TextView>(R.id.descriptionText).text.toString())
        screen.tap(R.id.previousHistory)

        AppHost.waitFor { list.adapter?.itemCount == 1 }
        // takeIf gives null when the view is hidden, so this passes when previousHistory is not
        // visible, and also when it is absent.
        assertNull(screen.findViewById<View>(R.id.previousHistory).takeIf { it.visibility == View.VISIBLE })
    }
}
