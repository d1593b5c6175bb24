package com.calretor.globalvillage.ui.buy.mvi

import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.network.request.basic.GVCommonRequest
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.request.payment.GVCreatePaymentSession
import com.calretor.globalvillage.network.request.sydeza.GVSydeZaFromRequest

/** What the buy, cart and kids-festival screens ask GVBuyController for. */
sealed class BuyIntent : MviIntent2 {
    /** Adds [request]'s lines to the cart it names (a new cart when it names none). */
    class AddToCartIntent(val request: GVAddCartItemRequest) : BuyIntent()

    /** The passes on sale (wonder passes, specials, combos). */
    class RefreshIntent(val isRefresh: Boolean) : BuyIntent()

    /** The CDN's country list [fileName], fetched as version [timeStamp]. */
    class FetchCountries(val fileName: String, val timeStamp: String) : BuyIntent()

    /** The cities of the country [request] names. */
    class FetchCities(val request: GVCommonRequest) : BuyIntent()

    class SubmitKidsForm(val request: GVSydeZaFromRequest) : BuyIntent()

    /** The user's saved payment cards. */
    object LoadPaymentMethods : BuyIntent()

    /** The saved card [request] names by id (a card just added). */
    class CreatePaymentSession(val request: GVCreatePaymentSession) : BuyIntent()

    /** A payment session for the cart with the chosen card. */
    class SubmitPayment(val request: GVCreatePaymentSession) : BuyIntent()
}
