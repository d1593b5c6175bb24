package com.calretor.globalvillage.ui.talsalin

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.talsalin.adapter.TalsaLinProductAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.model.GVRoute
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.talsalin.GVTalsaLinLandingResponse
import com.calretor.globalvillage.ui.dining.GVPlaceDetailsFragment
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Mini World (screen 95): the place, with what the other place screens have (favourite, the way
 * there, adding it to a route, its gallery and reviews), its restaurants, and its offers in a
 * pager (TalsaLinProductAdapter): an offer's details open its product (screen 951), and the
 * products chosen on the offers go into the cart.
 */
open class GVTalsaLinFragment : GVPlaceDetailsFragment() {

    override fun getLayoutResId() = R.layout.fragment_talsalin

    override fun requestDetails() {
        GVAPIRetrofitClient.createApiServices(activityContext).getTalsaLinLanding().load { response ->
            val data = response.data ?: return@load
            showTalsaLin(data.nid, data.title, data.body, data.fieldLocation, data.images, data.fieldBecoId, data.fieldBecoName, data.favoriteNodeField)
            // Mini World's node id comes with it, so its reviews are asked for now.
            requestReviews()
            view?.findViewById<View>(R.id.llOffers)?.setVisibleOrGone(!data.offers.isNullOrEmpty())
            view?.findViewById<ViewPager2>(R.id.offerPager)?.adapter = TalsaLinProductAdapter(activityContext, data.offers).apply {
                setDetailsClickListener { offer ->
                    GVUtils.openFragmentContainer(951, offer?.title, activityContext, Bundle().apply { putString("NODE_ID", offer?.nid) })
                }
                setSpecialClickListener { chosen -> addProductsToCart(chosen) }
            }
        }
    }

    /** The answers come through [load]. */
    override fun renderDetails(state: CarnivalDetailsState) {}

    /** Shows Mini World or one of its products as a place, and a stop on a route. */
    protected fun showTalsaLin(nid: String?, title: String?, body: String?, location: String?, images: String?, becoId: String?, becoName: String?, favorite: String?) {
        showPlace(nid, title, body, location, null, images, becoName, favorite)
        routeItem = GVRoute(nodeid = nid, title = title, type = "Pavilions", becoId = becoId, becoName = becoName)
    }

    /** Runs the call with the progress dialog up: [show] gets an answer with status 1000, a toast the others. */
    protected fun <T : GVBaseResponse> Call<T>.load(show: (T) -> Unit) {
        showProgressDialog()
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                dismissProgressDialog()
                val body = response.body()
                if (body?.statusCode == 1000) show(body) else showToast(body?.message)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                dismissProgressDialog()
                showToast(t.localizedMessage ?: t.toString())
            }
        })
    }

    /** The products chosen, each with its count, go into the cart, as on the attraction screens. */
    protected fun addProductsToCart(chosen: List<GVAttractionData>) {
        if (chosen.isEmpty()) return showToast(getString(R.string.no_item_selected))
        addItemsToCart(chosen.map { GVAddCartItemRequest.CartItem(productId = it.productId, quantity = it.quantity ?: it.count, quantityAnalytics = it.count) })
    }

    // ---- the bound views (GVTalsaLinFragment_ViewBinding, GVTalsaLinProductFragment_ViewBinding)

    fun closeView() = close()

    fun addReview() = writeReview()

    fun goToDining() {
        GVUtils.openFragmentContainer(26, getString(R.string.dining), activityContext, null)
    }
}
