package com.calretor.globalvillage.ui.dining.mvi

import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.model.GVCarnivalFilterModel
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.request.more.GVContactUSMessageRequest
import com.calretor.globalvillage.network.request.review.GVAddReviewRequest
import com.calretor.globalvillage.network.request.route.GVCreateRouteRequest
import com.calretor.globalvillage.network.request.shopping.GVShoppingRequest
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse

/**
 * What the dining, carnival, museum, shopping, route, review and help screens ask GVMoreController
 * for. The search keys and timestamps are passed to the endpoints as they are.
 */
sealed class CarnivalDetailsAction : MviIntent2 {
    class GetPavilions(val value: String?) : CarnivalDetailsAction()
    class PavilionDetails(val value: GVGetDetailsRequest) : CarnivalDetailsAction()
    class PhotoPoints(val value: String?) : CarnivalDetailsAction()
    class PavilionPhotoPointDetails(val value: GVGetDetailsRequest) : CarnivalDetailsAction()
    class TaxonomiesList(val value: String?) : CarnivalDetailsAction()
    class MuseumAttraction(val value: String?) : CarnivalDetailsAction()
    class Theatre(val value: String?) : CarnivalDetailsAction()
    class MirrorMaze(val value: String?) : CarnivalDetailsAction()
    class Store(val value: String?) : CarnivalDetailsAction()
    class PopularPavilions(val value: String?) : CarnivalDetailsAction()
    class ReviewTags(val value: String?) : CarnivalDetailsAction()
    class CarnivalDetails(val value: GVGetDetailsRequest) : CarnivalDetailsAction()
    class ShoppingItemDetails(val value: GVGetDetailsRequest) : CarnivalDetailsAction()

    /** The carnival listing: [first] is the language, [second] a timestamp. */
    class Carnivals(val first: String?, val second: String?) : CarnivalDetailsAction()
    class FilterCarnivals(
        val list: MutableList<GVCarnivalResponse.CarnivalDetails>?,
        val filterModel: GVCarnivalFilterModel
    ) : CarnivalDetailsAction()
    class CarnivalList(
        val list: MutableList<GVCarnivalResponse.CarnivalDetails>?,
        val filterModel: GVCarnivalFilterModel,
        val type: Int,
        val title: String?
    ) : CarnivalDetailsAction()

    object FaqListing : CarnivalDetailsAction()
    object ContactSubjects : CarnivalDetailsAction()
    object MyQueries : CarnivalDetailsAction()
    object ListRoute : CarnivalDetailsAction()
    object Offseason : CarnivalDetailsAction()

    class SendContactMessage(val value: GVContactUSMessageRequest.ContactUsMessage?) : CarnivalDetailsAction()
    class UpdateFavorite(val value: GVUpdateFavoriteRequest) : CarnivalDetailsAction()
    class CreateRoute(val value: GVCreateRouteRequest) : CarnivalDetailsAction()
    class EditRoute(val value: GVCreateRouteRequest) : CarnivalDetailsAction()
    class DeleteRoute(val value: GVCreateRouteRequest) : CarnivalDetailsAction()
    class AddReview(val value: GVAddReviewRequest) : CarnivalDetailsAction()
    class EditReview(val value: GVAddReviewRequest) : CarnivalDetailsAction()
    class GetReview(val value: GVAddReviewRequest) : CarnivalDetailsAction()
    class ShoppingList(val value: GVShoppingRequest) : CarnivalDetailsAction()
    class ShoppingListFilter(
        val page: String?,
        val lat: String?,
        val lng: String?,
        val item: String?,
        val location: String?,
        val category: String?,
        val buy: String?
    ) : CarnivalDetailsAction()
    class SearchShoppingList(
        val list: ArrayList<GVShoppingListResponse.ShoppingData>?,
        val searchKey: String
    ) : CarnivalDetailsAction()

    /** The restaurants of the dining landing. */
    class DiningList(val lang: String?, val timeStamp: String?) : CarnivalDetailsAction()

    /**
     * The restaurants near a point ([lat], [lng], both may be null), narrowed by cuisine ids, a
     * search text and a sort ("name" or "distance").
     */
    class DiningFilter(
        val lang: String?,
        val lat: String?,
        val lng: String?,
        val cuisine: String?,
        val search: String?,
        val sort: String?
    ) : CarnivalDetailsAction()

    class DiningDetails(val value: GVGetDetailsRequest) : CarnivalDetailsAction()

    // ---- the same calls as the screens name them

    /** The carnival landing: the carnival listing and the off-season message. */
    class LoadEntry(val lang: String?, val timeStamp: String?) : CarnivalDetailsAction()

    /** The carnivals of [list] that pass [model], answered as Results. */
    class OpenCarnival(
        val list: List<GVCarnivalResponse.CarnivalDetails>?,
        val model: GVCarnivalFilterModel,
        val title: String?,
        val type: Int
    ) : CarnivalDetailsAction()

    /** The saved routes again (ListRoute). */
    object Refresh : CarnivalDetailsAction()

    /** Saves an existing route (EditRoute). */
    class UpdateRoute(val value: GVCreateRouteRequest) : CarnivalDetailsAction()

    /** The shopping landing: the popular pavilions and retailers. */
    class LoadShoppingData(val lang: String?) : CarnivalDetailsAction()

    /** The shops near a point, answered as NearbyShoppingLoaded. */
    class FetchNearby(val page: String?, val lat: String?, val lng: String?, val item: String?) : CarnivalDetailsAction()

    /** The pavilions for the shopping filter, answered as PavilionsLoaded. */
    class RefreshPavilions(val timeStamp: String?) : CarnivalDetailsAction()
}
