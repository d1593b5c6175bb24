/*
 * Shows a pavilion or retailer in the shared place-details layout and adds a virtual tour button,
 * featured products and outlets. The node id comes from the arguments or, failing that, from the
 * handed-in list item. showPavilion draws the loaded details. Favourite changes are written both
 * to the loaded details and to that list item, and resultData returns the item. The class is open,
 * and subclasses can override the featured-product tap actions.
 */
package com.calretor.globalvillage.ui.dining

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.DiningListAdapter
import com.calretor.globalvillage.adapters.dining.GVShoppingPlacesAdapter
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem
import com.calretor.globalvillage.network.response.pavilions.GVPavilionDetailData
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse.ShoppingData
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * A pavilion or retailer (NODE_ID, and DATA: the list's item, handed back with its favourite when
 * the screen closes): its details, virtual tour, featured products and outlets.
 */
open class GVPavilionDetailsFragment : GVPlaceDetailsFragment() {

    protected var pavilion: GVPavilionDetailData? = null
    /**
     * The item the list screen passed. It carries favourite changes back through resultData, and
     * it stays null when the screen is opened without DATA.
     */
    protected var listItem: PavalionsItem? = null
    private var productsAdapter: GVShoppingPlacesAdapter? = null
    private var showAllProducts = false

    /** What a tap on a featured product or its heart does. */
    protected open val productAction: (ShoppingData) -> Unit = GVPavilionDetailsFeaturedProductAction
    protected open val productPositionAction: (ShoppingData, Int) -> Unit = GVPavilionDetailsFeaturedProductPositionAction

    override fun requestDetails() {
        listItem = arguments?.getSerializable("DATA") as? PavalionsItem
        if (nodeId == null) nodeId = listItem?.nid
        // Unlike the carnival screen, nothing is drawn from the list item before the details load.
        sendIntent(CarnivalDetailsAction.PavilionDetails(GVGetDetailsRequest(nodeId, AppPreferences.getLanguageCode(activityContext))))
    }

    override fun renderDetails(state: CarnivalDetailsState) {
        // Plain pavilion details and photo point details are drawn the same way; other states are
        // ignored here.
        when (state) {
            is CarnivalDetailsState.PavilionDetailsLoaded -> showPavilion(state.data)
            is CarnivalDetailsState.PavilionPhotoPointDetailsLoaded -> showPavilion(state.data)
            else -> {}
        }
    }

    private fun showPavilion(data: GVPavilionDetailData?) {
        data ?: return
        pavilion = data
        showPlace(data.nid, data.title, data.body, data.fieldLocation, data.fieldTime, data.images, data.fieldBecoName, data.favoriteNodeField)
        // routeItem is a new PavalionsItem built from a few detail fields, not the list item.
        routeItem = PavalionsItem(nid = data.nid, title = data.title, type = data.type, fieldLocation = data.fieldLocation,
            fieldBecoId = data.fieldBecoId, fieldBecoName = data.fieldBecoName)
        // If the view is gone, the place fields and routeItem are still set, but the tour,
        // products and outlets are not drawn.
        val view = view ?: return
        val guest = AppPreferences.getUserData(activityContext) == null
        view.findViewById<View>(R.id.btnVirtual).setVisibleOrGone(!data.virtualTour.isNullOrBlank())
        view.findViewById<View>(R.id.llProducts).setVisibleOrGone(!data.products.isNullOrEmpty())
        // See-all shows for more than three products; for example, five products show three plus
        // see-all.
        view.findViewById<View>(R.id.tvSeeAllProducts).setVisibleOrGone((data.products?.size ?: 0) > 3)
        // The products adapter is rebuilt on each details load, with productAction and
        // productPositionAction as its tap handlers.
        productsAdapter = GVShoppingPlacesAdapter(activityContext, true, true, guest, productAction, productPositionAction)
        view.findViewById<RecyclerView>(R.id.rvProducts).adapter = productsAdapter
        showProducts()
        view.findViewById<View>(R.id.llOutlets).setVisibleOrGone(!data.outlets.isNullOrEmpty())
        view.findViewById<RecyclerView>(R.id.rvOutlets).adapter =
            DiningListAdapter(activityContext, data.outlets, true, guest, GVPavilionDetailsOutletAction)
    }

    private fun showProducts() {
        val products = pavilion?.products.orEmpty()
        productsAdapter?.setShoppingList(ArrayList(if (showAllProducts) products else products.take(3)))
    }

    override fun onFavoriteChanged(favorite: Boolean) {
        val flag = if (favorite) "1" else "0"
        pavilion?.favoriteNodeField = flag
        // A retailer_list item keeps the flag in favoriteNodeField1 and any other item in
        // favoriteNodeField, matching how the list screen reads them.
        listItem?.let { if ("retailer_list".equals(it.type, true)) it.favoriteNodeField1 = flag else it.favoriteNodeField = flag }
    }

    override fun resultData(): Intent = Intent().putExtra("DATA", listItem)

    override fun guestDialogActions(dialog: GVCommonDialog): Triple<() -> Unit, () -> Unit, () -> Unit> =
        Triple(GVPavilionDetailsGuestLoginAction(dialog, this), GVPavilionDetailsGuestCancelAction(dialog), GVPavilionDetailsGuestDismissAction(dialog))

    override fun reviewDialogActions(dialog: GVCommonDialog): Pair<() -> Unit, () -> Unit> =
        Pair(GVPavilionDetailsReviewDismissAction(dialog), GVPavilionDetailsReviewCloseAction(dialog))

    // ---- the bound views (GVPavilionDetailsFragment_ViewBinding)

    fun getVirtual() {
        GVUtils.openWebPage(pavilion?.virtualTour, pavilion?.title?.htmlToText(), activityContext)
    }

    fun seeAllProductsList() {
        // The flag is never reset, so a later details load shows all products too.
        showAllProducts = true
        showProducts()
        view?.findViewById<View>(R.id.tvSeeAllProducts)?.setVisibleOrGone(false)
    }
}
