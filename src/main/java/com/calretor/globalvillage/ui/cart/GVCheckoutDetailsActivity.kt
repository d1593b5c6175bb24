/*
 * Runs checkout on the app's cached cart and its stored shop cart id. It draws the cached cart and
 * reloads it when an id is stored. Every cart change (a promo applied or removed, or a return from
 * offers) goes through one callback, which replaces the cached cart and redraws. Card, Google Pay
 * and Samsung Pay all end in onOrderAnswer. On status 1000 that forgets the cart and its id and
 * opens the thank-you page. proceedToCheckout is the entry point from other screens and picks
 * which screen comes before this one.
 */
package com.calretor.globalvillage.ui.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppliedPromoAdapter
import app.adapter.CartItemsAdapter
import app.samsungpay.SamsungPayServices
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVEditCartItemRequest
import com.calretor.globalvillage.network.request.cart.GVGetCartRequest
import com.calretor.globalvillage.network.request.payment.GVGPaymentRequest
import com.calretor.globalvillage.network.request.promo.GVApplyPromoCodeRquest
import com.calretor.globalvillage.network.request.spay.GVSpayRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.cart.GVCheckoutResponse
import com.calretor.globalvillage.ui.raffle.GVRaffleUserInfoActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.formatNumber
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.google.android.gms.wallet.PaymentDataRequest
import gpay.GooglePayConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.UUID

/**
 * Checkout (bound by GVCheckoutDetailsActivity_ViewBinding): the cart's items and total, a promo
 * code to apply or remove, the offers, and paying: by card through the payment session
 * (GVMyCardActivity), by Google Pay or by Samsung Pay. A paid cart becomes an order, shown on the
 * thank-you page.
 */
class GVCheckoutDetailsActivity : GVBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_checkout_details

    override fun setupViews(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rvCheckoutItems).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvAppliedPromo).layoutManager = LinearLayoutManager(this)
        // The Google Pay button shows only when the stored preference enables it.
        findViewById<View>(R.id.googlePayButton).setVisibleOrGone(AppPreferences.isGooglePayEnabled(this))
        showCart(GVApplication.getCartData())
        shopCartId()?.let {
            showProgressDialog()
            GVAPIRetrofitClient.createApiServices(this, true).getCart(GVGetCartRequest(it))?.enqueue(cartCallback())
        }
    }

    /**
     * An empty stored id counts as none, so callers either skip the request or send a null id.
     */
    private fun shopCartId(): String? = AppPreferences.getShopCartId(this)?.takeIf { it.isNotEmpty() }

    /**
     * This is plain Double text, not the formatted display: a total of 150 gives "150.0". It reads
     * the cached cart, so it follows the last answer that replaced that cart.
     */
    private fun total(): String = (GVApplication.getCartData()?.totalAmount ?: 0.0).toString()

    /** The cart's products, the promo codes applied to it and what is left to pay. */
    private fun showCart(cart: GVAddToCartResponse.AddToCartData?) {
        // Items with an individual coupon code are the applied promos, and all others are
        // products. For example, three items with one coded give one promo row and two product
        // rows.
        val (promos, products) = cart?.items.orEmpty().partition { it.individualCouponCode != null }
        findViewById<RecyclerView>(R.id.rvCheckoutItems).adapter =
            CartItemsAdapter(this, products.toMutableList(), slotCount = 0, totalMajlisPrice = 0.0)
        findViewById<RecyclerView>(R.id.rvAppliedPromo).adapter =
            AppliedPromoAdapter(this, promos) { request, _ -> removeFromCart(request) }
        // The remove-promo control appears only while at least one promo is applied.
        findViewById<View>(R.id.removePromo).setVisibleOrGone(promos.isNotEmpty())
        GVUtils.setTextSafely(
            findViewById(R.id.tvTotalAmount),
            getString(R.string.aed) + " " + GVUtils.toEnglishDigits((cart?.totalAmount ?: 0.0).formatNumber())
        )
    }

    private fun removeFromCart(request: GVEditCartItemRequest) {
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(this, true).removeItemFromCart(request).enqueue(cartCallback())
    }

    /** A cart the backend answers with becomes the app's cart; a refusal shows its message. */
    private fun cartCallback() = object : Callback<GVAddToCartResponse> {
        override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
            dismissProgressDialog()
            val body = response.body()
            // Status 1000 replaces the cached cart with its data, even when that data is null.
            // Anything else keeps the shown cart and toasts the error.
            if (body?.statusCode == 1000) {
                GVApplication.setCartData(body.data)
                showCart(body.data)
            } else {
                showToast(body?.data?.header?.errorMessage ?: body?.message, 2)
            }
        }

        override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
            dismissProgressDialog()
            showToast(t.localizedMessage, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A card payment counts only with RESULT_OK and a PAYMENT_ID extra, so a cancelled card
        // screen does nothing. A return from offers reloads the cart whatever its result code.
        when {
            requestCode == REQUEST_CARD_PAYMENT && resultCode == RESULT_OK ->
                data?.getStringExtra("PAYMENT_ID")?.let { placeOrder(it) }
            requestCode == REQUEST_OFFERS -> reloadCart()
        }
    }

    /**
     * This reload shows no progress dialog, unlike the one in setup.
     */
    private fun reloadCart() {
        shopCartId()?.let {
            GVAPIRetrofitClient.createApiServices(this, true).getCart(GVGetCartRequest(it))?.enqueue(cartCallback())
        }
    }

    /** Asks the backend to make the cart an order paid by [paymentId]. */
    private fun placeOrder(paymentId: String) {
        showProgressDialog()
        // The checkout request carries the stored id (null if none) and the payment id. Its answer
        // is handled on the main thread.
        GVAPIRetrofitClient.createApiServices(this, true).checkout(GVGetCartRequest(shopCartId(), paymentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onOrderAnswer(response.statusCode, response.message, response.data) },
                { t -> dismissProgressDialog(); showToast(t.localizedMessage, 2) })
    }

    /** An order placed ends the cart and thanks the user; else the refusal is shown. */
    private fun onOrderAnswer(statusCode: Int?, message: String?, order: GVCheckoutResponse.Data?) {
        dismissProgressDialog()
        // Any status other than 1000, null included, keeps the cart and its id and only shows the
        // message.
        if (statusCode != 1000) {
            showToast(message, 2)
            return
        }
        // The stored id is cleared, so the cart screens find no id afterwards and send no cart
        // request.
        AppPreferences.setShopCartId(this, null)
        GVApplication.setCartData(null)
        // The thank-you page receives the order's saleCode, which may be null.
        startActivity(Intent(this, GVCheckoutThankYouPageActivity::class.java).putExtra("SALE_CODE", order?.saleCode))
        finish()
    }

    // ---- the bound views (GVCheckoutDetailsActivity_ViewBinding)

    fun back() = finish()

    fun applyPromo() {
        // A null text from the field is taken as no code entered, and no request is sent.
        val code = GVUtils.getViewText(findViewById<EditText>(R.id.etPromoCode))
        if (code == null) {
            showToast(getString(R.string.buy_enter_promo_code), 2)
            return
        }
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(this, true)
            .applyCoupon(GVApplyPromoCodeRquest(shopCartId(), code)).enqueue(cartCallback())
    }

    /** Takes every applied promo code off the cart. */
    fun removePromo() {
        // This reads the cached cart, not the list on screen; the two match after each redraw.
        val promos = GVApplication.getCartData()?.items.orEmpty().filter { it.individualCouponCode != null }
        if (promos.isEmpty()) return
        // A single removal request lists every promo item by its shop cart item id, so all promos
        // go in one call.
        removeFromCart(GVEditCartItemRequest().apply {
            shopcartId = shopCartId()
            items = promos.map { GVEditCartItemRequest.CartItem().apply { shopcartItemId = it.shopCartItemId } }
        })
    }

    fun viewOffers() {
        startActivityForResult(Intent(this, com.calretor.globalvillage.ui.common.GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 47)
            putExtra("FRAGMENT_NAME", getString(R.string.account_offers_promos))
        }, REQUEST_OFFERS)
    }

    /** Pays by card: the saved cards, then the payment session's page. */
    fun placeOrder() {
        // The card screen's result comes back to onActivityResult under REQUEST_CARD_PAYMENT; the
        // order is placed only from there.
        startActivityForResult(Intent(this, GVMyCardActivity::class.java).putExtra("PAYMENT_CATEGORY", "cart"), REQUEST_CARD_PAYMENT)
    }

    /** Pays with Google Pay: the wallet's token goes to the backend, which takes the payment. */
    fun googlePay() = googlePayToken(this, total()) { token ->
        showProgressDialog()
        // The backend's answer goes straight to onOrderAnswer, with no separate checkout call.
        // total() is read again here, after the sheet closes.
        GVAPIRetrofitClient.createApiServices(this, true)
            .googlePay(GVGPaymentRequest(token, shopCartId(), total()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response -> onOrderAnswer(response.statusCode, response.message, response.data) },
                { t -> dismissProgressDialog(); showToast(t.localizedMessage, 2) })
    }

    /** Pays with Samsung Pay, when its app is on the device; the order follows its payment. */
    fun gotoSamsungPay() {
        // getPackageInfo throws NameNotFoundException when the package is absent; that is how a
        // missing Samsung Pay app is detected.
        val installed = try {
            packageManager.getPackageInfo(SamsungPayServices.SPAY_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (!installed) {
            showToast(getString(R.string.buy_samsung_pay_unavailable), 2)
            return
        }
        // A fresh random reference names this payment. After a status 1000 answer, it is passed to
        // placeOrder as the payment id, so the order goes through the same checkout call as a
        // card. Any other status goes to onOrderAnswer, which shows the message.
        val reference = UUID.randomUUID().toString()
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(this, true)
            .samsungPay(GVSpayRequest(reference, shopCartId(), total()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.statusCode == 1000) placeOrder(reference) else onOrderAnswer(response.statusCode, response.message, null)
            }, { t -> dismissProgressDialog(); showToast(t.localizedMessage, 2) })
    }

    companion object {
        /**
         * onActivityResult tells these request codes apart, so each must stay distinct.
         */
        const val REQUEST_CARD_PAYMENT = 203
        const val REQUEST_OFFERS = 204

        /** Google Pay's sheet for paying [amount]; the wallet's token goes to [pay], for the backend. */
        fun googlePayToken(activity: Activity, amount: String, pay: (String) -> Unit) {
            // If no request is built, no sheet opens and pay is never called.
            val request = GooglePayConfig.buildPaymentDataRequest(amount) ?: return
            // Only a successful task calls pay; a cancelled or failed sheet does nothing. The
            // token is read from paymentMethodData.tokenizationData.token in the wallet's JSON.
            GooglePayConfig.createPaymentsClient(activity)
                .loadPaymentData(PaymentDataRequest.fromJson(request.toString()))
                .addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) pay(JSONObject(task.result.toJson())
                        .getJSONObject("paymentMethodData").getJSONObject("tokenizationData").getString("token"))
                }
        }

        /**
         * The way to checkout: a cart whose raffle needs a complete profile asks for it first; a
         * guest gives their details; a signed-in user goes straight to checkout.
         */
        fun proceedToCheckout(context: Context) {
            // The checks run in order. A required raffle profile wins over guest status, so a
            // guest with such a cart goes to the raffle form first.
            val next = when {
                GVUtils.isRaffleProfileRequired(GVApplication.getCartData()) -> GVRaffleUserInfoActivity::class.java
                AppPreferences.getUserData(context) == null -> GVAddGuestActivity::class.java
                else -> GVCheckoutDetailsActivity::class.java
            }
            context.startActivity(Intent(context, next))
        }
    }
}
