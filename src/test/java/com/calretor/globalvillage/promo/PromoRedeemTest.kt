/*
 * Drives a points offer from the promo details sheet through to redemption on a card, against a
 * Backend started before each test and closed after it. The test adds one card for a signed-in
 * user and shows the sheet with the offer. It taps the sheet's call to action, then picks the only
 * row in the card list that this starts. It then checks the request the backend recorded, which
 * card the backend holds as redeemed for the offer, and that the confirming dialog's button
 * finishes the card list.
 */
package com.calretor.globalvillage.promo

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.account.accountTab
import com.calretor.globalvillage.account.click
import com.calretor.globalvillage.account.signIn
import com.calretor.globalvillage.account.tapsOn
import com.calretor.globalvillage.model.GVPromoCodeData
import com.calretor.globalvillage.ui.promo.GVSelbevanPointAddActivity
import com.calretor.globalvillage.ui.shakewin.GVPromoDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AccountArea
import standin.Backend
import standin.BuyArea

/** A points offer collected onto one of the user's wonder-pass cards. */
@RunWith(RobolectricTestRunner::class)
class PromoRedeemTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
    }

    @After
    fun stop() = backend.close()

    @Test
    fun aPointsOfferIsCollectedOnTheCardPicked() {
        // Exactly one card is added, so the card list below is expected to hold one row, and row 0
        // is this card, whose number the redemption check reads back.
        AccountArea.of(backend).addCard(signIn(backend), "WP123456", "Mine")
        val home = accountTab()
        val offer = GVPromoCodeData(rid = "r-pts", type = "raffle", exitType = "points", promocode = "PTS50", title = "50 points")
        val promo = GVPromoDetailsFragment().apply {
            // The offer goes in as a Serializable under the SHAKE_PROMOCODE_DATA key, set before
            // show so it is in place when the sheet is created.
            arguments = Bundle().apply { putSerializable("SHAKE_PROMOCODE_DATA", offer) }
        }
        promo.show(home.supportFragmentManager, "promo")
        // show commits the fragment asynchronously, so the sheet's view is waited for before the
        // call-to-action button is looked up in it.
        AppHost.waitFor { promo.view != null }
        click(promo.requireView().findViewById(R.id.promoCta))

        // Peeking leaves the started Intent queued for AppHost.next to take.
        AppHost.waitFor { shadowOf(home.application).peekNextStartedActivity() != null }
        val cards = AppHost.next(home) as GVSelbevanPointAddActivity
        val list = cards.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
        click(AppHost.row(list, 0))

        // The okay dialog appearing marks the redemption reply as handled, and only then are the
        // backend's call log and record checked.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.okayDialogBtn) != null }
        assertTrue(backend.calls().contains("POST /api.fairground.example/raffle-redeem-offer"))
        // redeemedOnto is keyed by the offer's rid and is expected to hold the card number added
        // above.
        assertEquals("WP123456", BuyArea.of(backend).redeemedOnto["r-pts"])
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))
        // Dismissing the dialog with its okay button is expected to finish the card list.
        assertTrue(cards.isFinishing)
    }
}
