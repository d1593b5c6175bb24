/*
 * Loads one Mini World offer's product by the inherited nodeId and shows it in the parent's place
 * header and actions, without the dining link. The product list comes in the same answer. The
 * adapter reports the user's picks back into [chosen], and the add-to-cart button sends that list
 * down the parent's cart path. The list shows three rows until "see all" sets [showAllProducts],
 * and from then on it stays whole.
 */
package com.calretor.globalvillage.ui.talsalin

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.talsalin.adapter.MiniProductAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.talsalin.GVTalsaLinProductRequest
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * A Mini World offer's product (screen 951, NODE_ID: the offer): the place screens' header and
 * actions, and what it sells (MiniProductAdapter), the first three until "see all", with how many
 * of each go into the cart together.
 */
class GVTalsaLinProductFragment : GVTalsaLinFragment() {

    private var miniProducts: List<GVAttractionData> = emptyList()
    private var productsAdapter: MiniProductAdapter? = null
    /**
     * Each adapter callback replaces it whole. It stays empty until the user picks something, so
     * addToCart then only shows the no_item_selected toast.
     */
    private var chosen: List<GVAttractionData> = emptyList()
    private var showAllProducts = false

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        view.findViewById<View>(R.id.exploreDining).visibility = View.GONE
    }

    override fun requestDetails() {
        GVAPIRetrofitClient.createApiServices(activityContext).getTalsaLinProduct(GVTalsaLinProductRequest(nodeId)).load { response ->
            val data = response.data ?: return@load
            showTalsaLin(data.nid, data.title, data.body, data.fieldLocation, data.images, data.fieldBecoId, data.fieldBecoName, data.favoriteNodeField)
            miniProducts = data.miniProducts.orEmpty()
            view?.findViewById<View>(R.id.llProducts)?.setVisibleOrGone(miniProducts.isNotEmpty())
            // With five products, for example, the see-all link shows and three rows are listed;
            // three or fewer products hide the link.
            view?.findViewById<View>(R.id.viewMore)?.setVisibleOrGone(miniProducts.size > 3)
            productsAdapter = MiniProductAdapter(activityContext, data, null) { chosen = it }
            view?.findViewById<RecyclerView>(R.id.rvMiniProducts)?.adapter = productsAdapter
            showProducts()
        }
    }

    private fun showProducts() {
        // Builds a fresh ArrayList each time, from the full list or its first three. The flag is
        // only ever set to true, so a reload after "see all" still shows everything.
        productsAdapter?.setMiniProducts(ArrayList(if (showAllProducts) miniProducts else miniProducts.take(3)))
    }

    // ---- the bound views (GVTalsaLinProductFragment_ViewBinding)

    fun viewMoreProduct() {
        showAllProducts = true
        showProducts()
        view?.findViewById<View>(R.id.viewMore)?.setVisibleOrGone(false)
    }

    fun addToCart() = addProductsToCart(chosen)

    fun viewAllReviews() = seeAllReview()
}
