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
import com.calretor.globalvillage.ui.profile.GVCardDetaiFragment
import com.calretor.globalvillage.ui.profile.GVCardInfoDetaiFragment
import com.calretor.globalvillage.ui.profile.GVMyCabanaBookingFragment
import com.calretor.globalvillage.ui.profile.GVMySelbeVanFragment
import com.calretor.globalvillage.ui.profile.GVMyTicketsFragment
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import com.calretor.globalvillage.views.QrCodeBottomSheet
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
    private lateinit var area: AccountArea
    private lateinit var uid: String

    @Before
    fun start() {
        backend = Backend.startForApp()
        area = AccountArea.of(backend)
        tapsOn()
        uid = signIn(backend)
    }

    @After
    fun stop() = backend.close()

    private fun confirmDialog() = click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The wonder-pass tab, opened from the account tab's wonder pass row. */
    private fun cardsTab(): Pair<GVContainerActivity, GVMySelbeVanFragment> {
        accountTab().tap(R.id.RelWondersVillage)
        val screen = next() as GVContainerActivity
        val cards = screen.shown<GVMySelbeVanFragment>()
        return screen to cards
    }

    private fun GVMySelbeVanFragment.cardList() = requireView().findViewById<RecyclerView>(R.id.SELBEVAN_RECYCLER_VIEW)

    @Test
    fun myPurchasesShowsTicketsCardsBookingsAndPacks() {
        area.addTicket(uid, "Entry ticket", "entry", "T100200")
        area.addTicket(uid, "Cabana by the lake", "cabana", "C300400")
        area.addCard(uid, "WP123456", "Mine")
        area.addPack(uid, "P-1001", "gold", "WP123456")
        accountTab().tap(R.id.myPurhcases)
        val screen = next() as GVContainerActivity
        val tabs = screen.findViewById<TabLayout>(R.id.myPurchaseTabs)

        AppHost.waitFor { tabs.tabCount == 4 }
        assertEquals(listOf("Tickets", "Wonder pass", "Bookings", "Offers"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        val tickets = screen.shown<GVMyTicketsFragment>()
        assertEquals(1, tickets.requireView().findViewById<RecyclerView>(R.id.ticketsList).adapter?.itemCount)
        tabs.getTabAt(2)!!.select(); idle()
        val bookings = screen.shown<GVMyCabanaBookingFragment>()
        assertEquals(1, bookings.requireView().findViewById<RecyclerView>(R.id.ticketsList).adapter?.itemCount)
    }

    @Test
    fun tappingACardShowsItsQrCode() {
        area.addCard(uid, "WP123456", "Mine")
        val (screen, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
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
        sheet.requireView().findViewById<TextView>(R.id.etCardNumber).text = "wp777888"
        sheet.requireView().findViewById<TextView>(R.id.etNickName).text = "Kids"
        click(sheet.requireView().findViewById(R.id.btnAddCard))

        AppHost.waitFor { cards.cardList().adapter?.itemCount == 2 }
        assertEquals("Kids", area.inventory(uid).last().get("nickname").asString)
        assertEquals("WP777888", area.inventory(uid).last().get("actualmediacode").asString)
    }

    @Test
    fun renameCard() {
        val card = area.addCard(uid, "WP123456", "Mine")
        val (screen, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
        click(cards.cardList().row(0).findViewById(R.id.editMediaName))
        val sheet = screen.shown<GVSelbeVanAddNewCardBottomSheet>()
        sheet.requireView().findViewById<TextView>(R.id.etNickName).text = "Family card"
        click(sheet.requireView().findViewById(R.id.btnAddCard))

        AppHost.waitFor { area.media(uid, card.get("id").asString).get("nickname").asString == "Family card" }
    }

    @Test
    fun blockThenActivateACard() {
        val card = area.addCard(uid, "WP123456", "Mine")
        val (_, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
        click(cards.cardList().row(0).findViewById(R.id.tvReportIssue))
        confirmDialog()
        AppHost.waitFor { area.media(uid, card.get("id").asString).get("isBlocked").asInt == 1 }

        // A blocked card is covered; its link activates it again.
        AppHost.waitFor { cards.cardList().row(0).findViewById<View>(R.id.wpsOverLay).visibility == View.VISIBLE }
        val link = cards.cardList().row(0).findViewById<TextView>(R.id.activateCard)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).first().onClick(link)
        AppHost.waitFor { area.media(uid, card.get("id").asString).get("isBlocked").asInt == 0 }
    }

    @Test
    fun deleteCardAfterConfirming() {
        val card = area.addCard(uid, "WP123456", "Mine")
        val (_, cards) = cardsTab()
        AppHost.waitFor { cards.cardList().adapter?.itemCount == 1 }
        click(cards.cardList().row(0).findViewById(R.id.endLayout))
        confirmDialog()

        AppHost.waitFor { area.media(uid, card.get("id").asString) == null }
        AppHost.waitFor { lastToast() == "Your card is deleted" }
    }

    @Test
    fun vipPackOpensItsDetailsWithTheCardUsage() {
        area.addCard(uid, "WP123456", "Mine")
        area.addPack(uid, "P-1001", "gold", "WP123456")
        accountTab().tap(R.id.vipPacks)
        val screen = next() as GVContainerActivity
        val tabs = screen.findViewById<TabLayout>(R.id.myPurchaseTabs)
        AppHost.waitFor { tabs.tabCount == 4 && tabs.selectedTabPosition == 3 }
        val packs = screen.shown<GVMyPacksFragment>()
        val list = packs.requireView().findViewById<RecyclerView>(R.id.myPacksList)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
        assertEquals("Pack ID: P-1001", list.row(0).findViewById<TextView>(R.id.tvPackId).text.toString())
        click(list.row(0))

        val details = next() as GVContainerActivity
        assertEquals(20, details.intent.getIntExtra("FRAGMENT_ID", 0))
        val fragment = details.shown<GVCardDetaiFragment>()
        AppHost.waitFor { fragment.requireView().findViewById<TextView>(R.id.tv_pack_title).text.contains("P-1001") }
        AppHost.waitFor { fragment.requireView().findViewById<RecyclerView>(R.id.cardUsageList).adapter?.itemCount ?: 0 > 0 }
    }

    @Test
    fun packViewDetailsShowsTheVipInfoWithTheBackendsButton() {
        area.addPack(uid, "P-1001", "gold", "WP123456")
        accountTab().tap(R.id.vipPacks)
        val screen = next() as GVContainerActivity
        val packs = screen.shown<GVMyPacksFragment>()
        val list = packs.requireView().findViewById<RecyclerView>(R.id.myPacksList)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
        click(list.row(0))
        val details = next() as GVContainerActivity
        details.shown<GVCardDetaiFragment>()
        details.tap(R.id.viewDetails)

        val info = next() as GVContainerActivity
        val fragment = info.shown<GVCardInfoDetaiFragment>()
        AppHost.waitFor {
            fragment.requireView().findViewById<TextView>(R.id.btnActivateNow).text.toString() == "Explore and buy VIP packs"
        }
    }

    @Test
    fun purchaseHistoryShowsThisSeasonThenTheLast() {
        area.addPurchase(uid, "Two entry tickets", "30.00", false)
        area.addPurchase(uid, "Wonder pass top-up", "100.00", false)
        area.addPurchase(uid, "Cabana", "500.00", true)
        accountTab().tap(R.id.myPurchaseHistory)
        val screen = next() as GVContainerActivity
        val list = screen.findViewById<RecyclerView>(R.id.rvPurchaseHistory)
        AppHost.waitFor { list.adapter?.itemCount == 2 }
        assertEquals("Wonder pass top-up", list.row(0).findViewById<TextView>(R.id.descriptionText).text.toString())
        screen.tap(R.id.previousHistory)

        AppHost.waitFor { list.adapter?.itemCount == 1 }
        assertNull(screen.findViewById<View>(R.id.previousHistory).takeIf { it.visibility == View.VISIBLE })
    }
}
