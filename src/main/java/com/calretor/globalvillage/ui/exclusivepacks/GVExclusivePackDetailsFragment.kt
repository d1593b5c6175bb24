package com.calretor.globalvillage.ui.exclusivepacks

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.exclusivepacks.GVExclusivePacksResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An exclusive pack (full-screen screen 16, the pack as VIP_PACK): its category, name and price,
 * and the cart it is added to; the screen then closes.
 */
class GVExclusivePackDetailsFragment : GVBaseFragment() {

    private var pack: GVExclusivePacksResponse.Service? = null

    override fun getLayoutResId(): Int = R.layout.fragment_exclusive_pack_details

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        pack = arguments?.getSerializable("VIP_PACK") as? GVExclusivePacksResponse.Service
        GVUtils.setTextSafely(view.findViewById(R.id.packCategory), pack?.categoryName)
        GVUtils.setTextSafely(view.findViewById(R.id.packName), pack?.slug)
        GVUtils.setTextSafely(view.findViewById(R.id.packPrice), "${getString(R.string.aed)} ${pack?.price ?: 0.0}")
        view.findViewById<View>(R.id.closePack).setOnClickListener { activityContext.finish() }
        view.findViewById<View>(R.id.addPackToCart).setOnClickListener { addToCart() }
    }

    private fun addToCart() {
        val productId = pack?.productId ?: return
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext, true)
            .addItemsToCart(GVAddCartItemRequest(
                items = listOf(GVAddCartItemRequest.CartItem(productId = productId, quantity = 1)),
                shopcartId = AppPreferences.getShopCartId(activityContext)
            ))
            .enqueue(object : Callback<GVAddToCartResponse> {
                override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                    dismissProgressDialog()
                    val body = response.body()
                    if (body?.statusCode != 1000) return showToast(body?.data?.header?.errorMessage ?: body?.message, 2)
                    AppPreferences.setShopCartId(activityContext, body.data?.shopCartId)
                    GVApplication.setCartData(body.data)
                    showToast(body.message, 1)
                    activityContext.finish()
                }

                override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
                    dismissProgressDialog()
                    showToast(getString(R.string.something_went_wrong), 2)
                }
            })
    }
}
