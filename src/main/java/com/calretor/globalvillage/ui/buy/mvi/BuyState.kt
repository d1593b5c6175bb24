/*
 * Defines the states GVBuyController emits for the buy screens: a loading marker, an error
 * carrying the failure, and one wrapper for each endpoint's reply. Each request shows LoadingState
 * first, then a reply state or ErrorState. The class is abstract rather than sealed, so a `when`
 * over BuyState needs an else branch.
 */
package com.calretor.globalvillage.ui.buy.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.payment.GVCreatePaymentSessionResponse
import com.calretor.globalvillage.network.response.payment.GVUserPaymentMethodByIdResponse
import com.calretor.globalvillage.network.response.payment.GVUserPaymentMethodsResponse
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaFormResponse

/** What GVBuyController hands the buy, cart and kids-festival screens. */
abstract class BuyState : MviState {
    /**
     * A single shared object with no fields, so screens can only tell it apart by type.
     */
    object LoadingState : BuyState()

    /** A call failed; the screens only close their progress. */
    class ErrorState(val error: Throwable?) : BuyState()

    class AddToCartState(val response: GVAddToCartResponse) : BuyState() {
        /**
         * Returns the same object as the response property, so either one can be read.
         */
        fun addCartItemsResponse() = response
    }

    class BuyItemsState(val response: GVBuyItemsResponse) : BuyState()

    class CountriesState(val response: GVCountryListResponse) : BuyState()

    class CitiesState(val response: GVCityListResponse) : BuyState()

    class FormSubmittedState(val response: GVSydeZaFormResponse) : BuyState()

    class PaymentMethodsState(val response: GVUserPaymentMethodsResponse) : BuyState()

    class CardByIdState(val response: GVUserPaymentMethodByIdResponse) : BuyState()

    class PaymentSessionState(val response: GVCreatePaymentSessionResponse) : BuyState()
}
