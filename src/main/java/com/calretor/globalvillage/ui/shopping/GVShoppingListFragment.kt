/*
 * Lists the shops that match the filter passed in the arguments, fetched through GVMoreController,
 * with a name search and favourites. setupViews reads the filter and the optional location, and
 * onViewModelBound then builds the request from them, so that order matters. The first
 * ShoppingListLoaded is stored in shops, sorted by title if the filter asks. Each later one is a
 * search result over shops and is only displayed. A favourite tap flips the flag at once, sends it
 * and keeps the shop so that a rejected update can be flipped back.
 */
package com.calretor.globalvillage.ui.shopping

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.GVShoppingPlacesAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVFilterModel
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse.ShoppingData
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.addAfterTextChangedListener
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * Every shop that passes the shopping filter (ARG_FILTER: categories, where to buy, pavilions,
 * order), nearest first from SHOP_LOCATION when the filter asks for distance. The text field
 * narrows the list by name. A shop opens its details.
 */
class GVShoppingListFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {

    /**
     * Stays an empty GVFilterModel when ARG_FILTER is missing or of another type.
     */
    private var filter = GVFilterModel()
    private var location: Location? = null
    /**
     * The full list from the first load; every search runs over it, not over the rows on screen.
     */
    private var shops: ArrayList<ShoppingData> = ArrayList()
    private var shopsAdapter: GVShoppingPlacesAdapter? = null
    private var favoriteShop: ShoppingData? = null
    /**
     * Tells the first ShoppingListLoaded, the backend's list, from later search results.
     */
    private var loaded = false

    override fun getLayoutResId() = R.layout.fragment_shopping_list

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        (arguments?.getSerializable("ARG_FILTER") as? GVFilterModel)?.let { filter = it }
        location = arguments?.getParcelable("SHOP_LOCATION")
        // The fourth argument is whether no user data is stored; the favourite lambda passes the
        // row position on so that only that row is redrawn.
        shopsAdapter = GVShoppingPlacesAdapter(activityContext, false, false, AppPreferences.getUserData(activityContext) == null,
            { openShop(it) }, { shop, position -> toggleFavorite(shop, position) })
        view.findViewById<RecyclerView>(R.id.rvShops).apply {
            setDefaultLayoutManager()
            adapter = shopsAdapter
        }
        // Each text change sends the stored list with the text. Typing before the first load
        // searches an empty list.
        view.findViewById<EditText>(R.id.etShopSearch).addAfterTextChangedListener { text ->
            sendIntent(CarnivalDetailsAction.SearchShoppingList(shops, text))
        }
    }

    override fun onViewModelBound() {
        // Coordinates go only when the filter asks for distance and a location came in; otherwise
        // both are null.
        val nearest = filter.isDistanceFromMe && location != null
        // Each filter list is joined with commas, so [3, 7] becomes "3,7"; an empty or null list
        // sends null.
        sendIntent(
            CarnivalDetailsAction.ShoppingListFilter(
                "1",
                if (nearest) location?.latitude?.toString() else null,
                if (nearest) location?.longitude?.toString() else null,
                null,
                filter.shoppingLocation?.joinToString(",")?.takeIf { it.isNotEmpty() },
                filter.shoppingCategories?.joinToString(",")?.takeIf { it.isNotEmpty() },
                filter.shoppingWhereToBuy?.joinToString(",")?.takeIf { it.isNotEmpty() }
            )
        )
    }

    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.ShoppingListLoaded -> {
                dismissProgressDialog()
                val list = state.response?.listOfShopping.orEmpty()
                // The search answers with the same state; the first answer is the backend's list.
                if (!loaded) {
                    loaded = true
                    // Titles are lowercased so that case does not split the order; null titles
                    // sort first under sortedBy.
                    shops = ArrayList(if (filter.isAlphabeticOrder) list.sortedBy { it.title?.lowercase() } else list)
                    showShops(shops)
                } else {
                    // Search results replace the rows but leave shops untouched, so a shorter
                    // query searches the full list again.
                    showShops(list)
                }
            }
            is CarnivalDetailsState.FavoriteUpdated -> {
                dismissProgressDialog()
                // 2000: the favourite was not kept, so the heart flipped on the tap goes back.
                if (state.response.statusCode == 2000) favoriteShop?.let { it.favoriteNodeField = if (it.favoriteNodeField == "1") "0" else "1" }
                // Redraws every row, because the tapped shop's position is not kept.
                shopsAdapter?.notifyDataSetChanged()
            }
            else -> dismissProgressDialog()
        }
    }

    private fun showShops(list: List<ShoppingData>) {
        // The empty-list text shows exactly when the list is empty; once the view is gone, only
        // the adapter is updated.
        shopsAdapter?.setShoppingList(ArrayList(list))
        view?.findViewById<View>(R.id.tvNoShops)?.setVisibleOrGone(list.isEmpty())
    }

    private fun toggleFavorite(shop: ShoppingData, position: Int) {
        favoriteShop = shop
        // Any value but "1", null included, becomes "1"; the request carries the new value.
        shop.favoriteNodeField = if (shop.favoriteNodeField == "1") "0" else "1"
        sendIntent(CarnivalDetailsAction.UpdateFavorite(GVUpdateFavoriteRequest(shop.nid, shop.favoriteNodeField)))
        shopsAdapter?.notifyItemChanged(position)
    }

    private fun openShop(shop: ShoppingData) {
        // Started without a request code, so nothing the shop's screen changes is read back here.
        startActivity(Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 40)
            putExtra("FRAGMENT_NAME", shop.title)
            putExtra("NODE_ID", shop.nid)
        })
    }
}
