/*
 * Lets the user pick a saved payment card, add a new card through a web page and start a payment,
 * sending all network work to GVBuyController as intents and drawing each state it returns. Once
 * the controller is bound, the saved payment methods load into the list. Tapping a card stores it
 * as selectedCard, and the CVV dialog then fills in the CVV and submits the payment. The add-card
 * and checkout pages both open GVAddCardActivity under request code 202. Its result either hands a
 * payment id back to the caller or creates a payment session whose id opens the checkout page.
 */
package com.calretor.globalvillage.ui.cart

import app.adapter.PaymentMethodAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ResourceIds.ViewIds
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVPaymentMethod
import com.calretor.globalvillage.network.request.payment.GVCreatePaymentSession
import com.calretor.globalvillage.network.response.payment.GVCreatePaymentSessionResponse
import com.calretor.globalvillage.network.response.payment.GVUserPaymentMethodByIdResponse
import com.calretor.globalvillage.network.response.payment.GVUserPaymentMethodsResponse
import com.calretor.globalvillage.ui.buy.mvi.BuyIntent
import com.calretor.globalvillage.ui.buy.mvi.BuyState
import com.calretor.globalvillage.ui.buy.mvi.GVBuyController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.addItemSpacing
import com.calretor.globalvillage.utils.hide as makeGone
import com.calretor.globalvillage.utils.show as makeVisible
import com.calretor.globalvillage.views.GVTextView

class GVMyCardActivity : GVBaseViewModelActivity<BuyIntent, BuyState, GVBuyController>(GVBuyController::class.java) {

    /**
     * Set by the adapter's click callback and null until a card is tapped; while it is null,
     * showCvvDialog does nothing.
     */
    var selectedCard: GVPaymentMethod? = null
    var cardAdapter: PaymentMethodAdapter? = null
    /**
     * Taken from the PAYMENT_CATEGORY extra and passed unchanged into submitPayment; it stays null
     * when the extra is missing.
     */
    var paymentCategory: String? = null
    override fun setupViews(savedInstanceState: Bundle?) {
        intent?.getStringExtra("PAYMENT_CATEGORY")?.let {
            paymentCategory = it
        }

        GVUtils.setTextSafely(
            findCachedViewById(ViewIds.titleText) as GVTextView?,
            activityContext.resources.getString(R.string.card_setcion)
        )

        (findCachedViewById(ViewIds.cardList) as RecyclerView?)?.let {
            // Rows of the card list are spaced by the margin_normal dimension in pixels.
            it.addItemSpacing(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal)
            )
        }

        // The callback only records the tapped card; no request is sent until the CVV dialog
        // confirms.
        cardAdapter = PaymentMethodAdapter(activityContext) {
            selectedCard = it
        }

        (findCachedViewById(ViewIds.cardList) as RecyclerView?)?.adapter = cardAdapter
    }

    @OnClick(2131361913)
    fun addNewCard() {
        var webUrl =
            "https://api.example/addcard.php?shopCartId=##&noCache=3&platform=android&language=**&tt=%%"
        // Fill the cart id, language and timestamp placeholders of the add-card page address
        webUrl = webUrl.replace("##", AppPreferences.getShopCartId(activityContext) ?: "", false)
        webUrl = webUrl.replace("**", AppPreferences.getLanguageCode(activityContext), false)
        // The current time in milliseconds fills the last placeholder, so each opening gets a
        // distinct address, e.g. 12345 gives tt=12345.
        webUrl = webUrl.replace("%%", System.currentTimeMillis().toString(), false)

        openWebPage(
            webUrl,
            activityContext.resources.getString(
                R.string.add_card_
            )
        )
    }

    fun openWebPage(webUrl: String, webUrlTitle: String) {
        val intent = Intent(activityContext, GVAddCardActivity::class.java).apply {
            putExtra("WEB_URL", webUrl)
            putExtra("WEB_URL_TITLE", webUrlTitle)
        }
        // Request code 202 is matched in onActivityResult, and both the add-card and checkout
        // pages use it, so both results go through the same branch.
        startActivityForResult(intent, 202)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not OK go to the superclass; an OK result with another request code or
        // with null data is dropped.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                202 -> {
                    if (data != null) {
                        val paymentId = data.getStringExtra("PAYMENT_ID")
                        val type = data.getIntExtra("TYPE", 0)
                        // Type 9 puts the payment id on this activity's own launch intent, returns
                        // it to the caller and closes; any other type, including the default 0
                        // when TYPE is missing, creates a payment session for that id.
                        if (type == 9) {
                            intent.putExtra("PAYMENT_ID", paymentId)
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {
                            createPaymentSession(paymentId)
                        }
                    }
                }
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The request carries the payment id and the stored user's uid, which is null when no user
     * data is saved; the answer comes back as PaymentSessionState.
     */
    fun createPaymentSession(id: String?) {
        val paymentSession = GVCreatePaymentSession()
        paymentSession.id = id
        val user = AppPreferences.getUserData(activityContext)
        paymentSession.uid = user?.uid
        dispatchIntent(BuyIntent.CreatePaymentSession(paymentSession))
    }

    /**
     * Builds the payment from the selected card's id and the CVV set by the dialog, the stored
     * cart id, the cart total as text and the category; any of these may be null.
     */
    fun submitPayment() {
        val createPaymentSession = GVCreatePaymentSession()
        createPaymentSession.paymentId = selectedCard?.id
        createPaymentSession.ccvNumber = selectedCard?.cvv
        createPaymentSession.shopCartId = AppPreferences.getShopCartId(activityContext)
        createPaymentSession.amount = GVApplication.getCartData()?.totalAmount?.toString()
        createPaymentSession.paymentCategory = paymentCategory
        dispatchIntent(BuyIntent.SubmitPayment(createPaymentSession))
    }

    @OnClick(2131363132)
    fun back() {
        onBackPressed()
    }

    override fun onViewModelBound() {
        // Saved cards are requested only once the controller is bound; the answer comes back as
        // PaymentMethodsState.
        dispatchIntent(BuyIntent.LoadPaymentMethods)
    }

    /**
     * Every state except LoadingState closes the progress dialog; ErrorState does nothing more.
     */
    override fun renderState(state: BuyState) {
        when (state) {
            is BuyState.LoadingState -> {
                showProgressDialog()
            }
            is BuyState.ErrorState -> {
                dismissProgressDialog()
            }
            is BuyState.PaymentMethodsState -> {
                dismissProgressDialog()
                handlePaymentMethodsResponse(state.response)
            }
            is BuyState.PaymentSessionState -> {
                dismissProgressDialog()
                handlePaymentSessionResponse(state.response)
            }
            is BuyState.CardByIdState -> {
                dismissProgressDialog()
                handleCardByIdResponse(state.response)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_my_card
    }

    @OnClick(2131363700)
    fun showCvvDialog() {
        selectedCard?.let {
            val addFragmentDialog = GVAddCvvDialogFragment()
            addFragmentDialog.show(supportFragmentManager, "GVAddCvvDialogFragment")
            // The listener writes the chosen CVV into the selected card before submitPayment reads
            // it.
            addFragmentDialog.setOnCvvSelectedListener {
                selectedCard?.cvv = it
                submitPayment()
            }
        }
    }

    fun handleCardByIdResponse(response: GVUserPaymentMethodByIdResponse?) {
        // Only status code 1000 with non-null data is handled; that single card is appended to the
        // adapter and the card layout is shown.
        if (response != null && response.statusCode == 1000) {
            response.data?.let {
                (findCachedViewById(ViewIds.cardLayout) as CardView?)?.let {
                    it.makeVisible()
                }
                cardAdapter?.addPayment(it)
            }
        }
    }

    fun handlePaymentMethodsResponse(response: GVUserPaymentMethodsResponse?) {
        // Any status other than 1000 leaves the card layout as it was.
        if (response != null && response.statusCode == 1000) {
            // Hide the card layout when there is no data to show
            response.data?.let { result ->
                if (result.isNotEmpty()) {
                    (findCachedViewById(ViewIds.cardLayout) as CardView?)?.let {
                        it.makeVisible()
                    }
                    // A non-empty list shows the layout and hands the whole list to the adapter.
                    cardAdapter?.addPayments(result as ArrayList<GVPaymentMethod>)
                } else {
                    (findCachedViewById(ViewIds.cardLayout) as CardView?)?.let {
                        it.makeGone()
                    }
                }
            } ?: (findCachedViewById(ViewIds.cardLayout) as CardView?)?.let {
                it.makeGone()
            }
        }
    }

    fun handlePaymentSessionResponse(response: GVCreatePaymentSessionResponse?) {
        if (response != null && response.statusCode == 1000) {
            // The session id replaces the placeholder in the checkout address, e.g. id abc gives
            // pSid=abc. The page opens under request code 202, so its result returns to
            // onActivityResult.
            response.data?.userPaySessionId?.let { userPaySessionId ->
                var url = "https://checkout.example/paymentcheck?pSid=##"
                url = url.replace("##", userPaySessionId)
                val title = activityContext.resources.getString(R.string.checkout)
                openWebPage(url, title)
            }
        }
    }

    // Views already looked up by id
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Emptying the cache makes later lookups go to findViewById again.
     */
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Checks the cache first and falls back to findViewById, storing only non-null views, so an id
     * that is not found is searched again on each call.
     */
    override fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

}
