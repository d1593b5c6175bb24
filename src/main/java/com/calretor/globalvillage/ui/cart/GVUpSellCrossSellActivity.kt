/*
 * Offers extra attractions, from a serialized suggestions list, before checkout. The whole list is
 * kept while only its start is shown. Ticked list positions are mapped back onto that list, turned
 * into one-item cart requests and sent with the stored cart id. On success the returned cart and
 * id are stored, and the flow continues like skip, which hands over to proceedToCheckout and
 * closes this screen.
 */
package com.calretor.globalvillage.ui.cart

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.cart.GVUpSellCrossSellResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setVisibleOrGone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What else the cart could take (bound by GVUpSellCrossSellActivity_ViewBinding): the suggestions
 * of UP_SELL_CROSS_SELL, the first few until "view all". Adding the ticked ones, or skipping,
 * goes on to checkout.
 */
class GVUpSellCrossSellActivity : GVBaseActivity() {

    /**
     * The full list; the shown rows always index into it from zero.
     */
    private var suggestions: List<GVAttractionData> = emptyList()

    override fun getLayoutResId(): Int = R.layout.activity_up_sell_cross_sell

    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing extra, or one of another type, gives no suggestions.
        @Suppress("DEPRECATION")
        suggestions = (intent.getSerializableExtra("UP_SELL_CROSS_SELL") as? GVUpSellCrossSellResponse.Data)?.suggestions.orEmpty()
        showSuggestions(suggestions.take(FIRST_SHOWN))
        // With five suggestions, three show and view all is offered; with three or fewer it stays
        // hidden.
        findViewById<android.view.View>(R.id.viewAll).setVisibleOrGone(suggestions.size > FIRST_SHOWN)
    }

    private fun list(): ListView = findViewById(R.id.lvSuggestions)

    private fun showSuggestions(shown: List<GVAttractionData>) {
        // viewAll calls this again, so the choice mode is set each time along with the new
        // adapter.
        list().choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list().adapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_multiple_choice,
            shown.map { "${it.title ?: it.name ?: ""}  ${getString(R.string.aed)} ${it.amount ?: 0.0}" }
        )
    }

    // ---- the bound views (GVUpSellCrossSellActivity_ViewBinding)

    fun onBack() = finish()

    fun viewAll() {
        showSuggestions(suggestions)
        findViewById<android.view.View>(R.id.viewAll).setVisibleOrGone(false)
    }

    fun skip() {
        GVCheckoutDetailsActivity.proceedToCheckout(this)
        finish()
    }

    /** The ticked suggestions join the cart, one of each; checkout follows. */
    fun addToCart() {
        // The shown rows are always a prefix of suggestions, so row i is suggestions[i].
        val checked = list().checkedItemPositions
        // A suggestion with no product is dropped without notice.
        val items = suggestions.filterIndexed { index, _ -> checked.get(index) }.mapNotNull { suggestion ->
            val productId = suggestion.products?.firstOrNull()?.productId ?: return@mapNotNull null
            GVAddCartItemRequest.CartItem(productId = productId, quantity = 1)
        }
        // If nothing is ticked, or nothing ticked can be added, the flow goes straight on to
        // checkout with no request.
        if (items.isEmpty()) return skip()
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(this, true)
            .addUpsellToCart(GVAddCartItemRequest(items = items, shopcartId = AppPreferences.getShopCartId(this)))
            .enqueue(object : Callback<GVAddToCartResponse> {
                override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                    dismissProgressDialog()
                    val body = response.body()
                    if (body?.statusCode != 1000) {
                        showToast(body?.data?.header?.errorMessage ?: body?.message, 2)
                        return
                    }
                    // The returned id replaces the stored one, so the cart in this answer becomes
                    // the stored cart.
                    AppPreferences.setShopCartId(activityContext, body.data?.shopCartId)
                    GVApplication.setCartData(body.data)
                    skip()
                }

                override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
                    dismissProgressDialog()
                    showToast(t.localizedMessage, 2)
                }
            })
    }

    private companion object {
        const val FIRST_SHOWN = 3
    }
}
