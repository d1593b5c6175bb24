/*
 * Defines every answer GVMoreController hands the screens, plus two helpers: extractError turns a
 * failed call into RequestFailed, and two comparators order carnivals by title. Every not-found
 * and error answer except the route and favourite ones extends Idle. So a screen's Idle branch
 * also takes RequestFailed unless RequestFailed is matched first. GVPlaceDetailsFragment matches
 * it first and shows its message. The other Idle answers fall to that screen's else branch, which
 * drops the progress and calls renderDetails.
 */
package com.calretor.globalvillage.ui.dining.mvi

import android.app.Application
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.model.GVCarnivalFilterModel
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse
import com.calretor.globalvillage.network.response.beliveornot.GVStoreResponse
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnvialListResponse
import com.calretor.globalvillage.network.response.more.GVContaSubjectsResponse
import com.calretor.globalvillage.network.response.more.GVFaqResponse
import com.calretor.globalvillage.network.response.more.GVMyQueriesResponse
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem
import com.calretor.globalvillage.network.response.pavilions.GVPavilionDetailData
import com.calretor.globalvillage.network.response.review.GVGetTagResponse
import com.calretor.globalvillage.network.response.review.GVReviewListResponse
import com.calretor.globalvillage.network.response.route.GVRouteListResponse
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse
import com.squareup.moshi.Moshi
import dining.DiningItem
import retrofit2.HttpException

/**
 * What GVMoreController hands the screens. A state the screens wait for under one name and the
 * controller builds under another is one class: the controller's state extends the screens'
 * (ListRouteLoaded is a RouteListLoaded, a not-found answer is an Idle, and so on). Not sealed:
 * each screen handles the states it knows and passes over the others.
 */
abstract class CarnivalDetailsState : MviState {
    /**
     * A single shared object, so screens match it with is, and it carries nothing.
     */
    object Loading : CarnivalDetailsState()

    /** The call is over with nothing to show: the progress goes. */
    open class Idle : CarnivalDetailsState()

    /** A call that failed; [message] says why. */
    class RequestFailed(val message: String?) : Idle()

    // ---- the states the screens wait for

    /** The carnival landing's carnivals. */
    class Content(val items: List<GVCarnivalResponse.CarnivalDetails>) : CarnivalDetailsState()

    /** The off-season message. */
    open class Loaded(val data: GVOffBuyMessageResponse?) : CarnivalDetailsState() {
        /**
         * Reads the same value as data, so a screen can use either name; OffBuyMessageLoaded
         * reaches it through Loaded.
         */
        val response get() = data
    }

    /** The carnivals that passed a filter. */
    class Results(
        val items: List<GVCarnivalResponse.CarnivalDetails>,
        val filter: GVCarnivalFilterModel,
        val type: Int,
        val title: String?
    ) : CarnivalDetailsState()

    /** The answer to a new route. */
    open class Error(val response: GVBaseResponse) : CarnivalDetailsState()

    /** The answer to a changed route. */
    open class Failure(val response: GVBaseResponse) : CarnivalDetailsState()

    /**
     * Open so that the route list's success and error answers both arrive as this class; the
     * subclass or the response tells them apart.
     */
    open class RouteListLoaded(val response: GVRouteListResponse) : CarnivalDetailsState()
    open class RouteDeleted(val response: GVBaseResponse) : CarnivalDetailsState()

    /** A favourite's answer: statusCode 2000 means it was not kept. */
    open class FavoriteUpdated(val response: GVBaseResponse) : CarnivalDetailsState()
    class NearbyShoppingLoaded(val response: GVShoppingListResponse?) : CarnivalDetailsState()
    /**
     * PopularPavilionsLoaded and PopularPavilionLoaded further down are two separate classes; a
     * screen waiting for one is not given the other.
     */
    class PopularPavilionsLoaded(val pavilions: List<PavalionsItem>?) : CarnivalDetailsState()
    class PavilionsLoaded(val pavilions: List<PavalionsItem>?) : CarnivalDetailsState()

    // ---- the controller's answers, call by call

    class PavilionLoaded(val list: List<PavalionsItem>?, val redirectUrl: String?) : CarnivalDetailsState()
    /**
     * Like every NotFound here it is an Idle, so a screen's Idle branch takes it, and the message
     * is there only for a screen that reads it.
     */
    class PavilionNotFound(val message: String?) : Idle()
    class PavilionDetailsLoaded(
        val data: GVPavilionDetailData?,
        val redirectUrl: String?
    ) : CarnivalDetailsState()
    class PavilionDetailsNotFound(val message: String?) : Idle()
    class PhotoPointLoaded(val list: List<PavalionsItem>?) : CarnivalDetailsState()
    class PhotoPointNotFound(val message: String?) : Idle()
    class PavilionPhotoPointDetailsLoaded(
        val data: GVPavilionDetailData?,
        val redirectUrl: String?
    ) : CarnivalDetailsState()
    class TaxonomiesLoaded(val list: List<GVTaxonomies>?) : CarnivalDetailsState()
    class TaxonomiesNotFound(val message: String?) : Idle()

    class MuseumAttractionLoaded(val list: List<GVMeuseumResponse.GVMuseumItem>?) : CarnivalDetailsState()
    class MuseumAttractionNotFound(val message: String?) : Idle()
    class TheatreAttractionLoaded(val list: List<GVMeuseumResponse.GVMuseumItem>?) : CarnivalDetailsState()
    class TheatreAttractionNotFound(val message: String?) : Idle()
    class MirrorMazeLoaded(val list: List<GVMeuseumResponse.GVMuseumItem>?) : CarnivalDetailsState()
    class MirrorMazeNotFound(val message: String?) : Idle()
    class StoreProductsLoaded(val list: List<GVStoreResponse.StoreItem>?) : CarnivalDetailsState()
    class StoreProductsNotFound(val message: String?) : Idle()

    /**
     * type and title default to null, so a listing built without them carries neither.
     */
    class CarnivalLoaded(
        val carnivalList: GVCarnvialListResponse?,
        val type: Int? = null,
        val title: String? = null
    ) : CarnivalDetailsState()
    class CarnivalNotFound(val message: String?) : Idle()
    class FilterCarnivalsLoaded(val carnivalList: GVCarnvialListResponse) : CarnivalDetailsState()
    class CarnivalDetailsLoaded(val data: GVCarnivalResponse.CarnivalDetails?) : CarnivalDetailsState()
    class CarnivalDetailsNotFound(val message: String?) : Idle()

    class FaqListingLoaded(val data: List<GVFaqResponse.FaqItem>?) : CarnivalDetailsState()
    class FaqListingNotFound(val message: String?) : Idle()
    class ContactSubjectsLoaded(val data: List<GVContaSubjectsResponse.ContactSubjects>?) : CarnivalDetailsState()
    class ContactSubjectsNotFound(val message: String?) : Idle()
    class SendContactMessageLoaded(val data: Any?) : CarnivalDetailsState()
    class SendContactMessageNotFound(val message: String?) : Idle()
    class MyQueriesLoaded(val data: List<GVMyQueriesResponse.QueryItem>?) : CarnivalDetailsState()
    class MyQueriesNotFound(val message: String?) : Idle()

    /**
     * Both favourite answers are FavoriteUpdated, so GVPlaceDetailsFragment takes success and
     * not-found in one branch and looks only at statusCode. preferenceResult and message are not
     * read there.
     */
    class UpdateFavoriteLoaded(val preferenceResult: String?, response: GVBaseResponse) : FavoriteUpdated(response)
    class UpdateFavoriteNotFound(val message: String?, response: GVBaseResponse) : FavoriteUpdated(response)

    class ListRouteLoaded(val routeListingResult: String?, response: GVRouteListResponse) : RouteListLoaded(response)
    class ListRouteError(val message: String?, response: GVRouteListResponse) : RouteListLoaded(response)
    class DeleteRouteLoaded(val description: String?, response: GVBaseResponse) : RouteDeleted(response)
    class DeleteRouteError(val message: String?, response: GVBaseResponse) : RouteDeleted(response)
    /**
     * A created route arrives as an Error whether it succeeded or not, and an edited one as a
     * Failure. Only the subclass or the response's statusCode tells the outcome.
     */
    class CreateRouteLoaded(val createRoutesResult: String?, response: GVBaseResponse) : Error(response)
    class CreateRouteError(val message: String?, response: GVBaseResponse) : Error(response)
    class EditRouteLoaded(val createRoutesResult: String?, response: GVBaseResponse) : Failure(response)
    class EditRouteError(val message: String?, response: GVBaseResponse) : Failure(response)

    class ReviewTagsLoaded(val data: List<GVGetTagResponse.Tag>?) : CarnivalDetailsState()
    class ReviewTagsError(val message: String?) : Idle()
    class AddReviewLoaded(val data: Any?) : CarnivalDetailsState()
    class AddReviewError(val message: String?) : Idle()
    class EditReviewLoaded(val data: Any?) : CarnivalDetailsState()
    class EditReviewError(val message: String?) : Idle()
    /**
     * The place screens show these reviews. GetReviewError is an Idle, not a RequestFailed, so
     * there it only drops the progress and calls renderDetails, with no toast.
     */
    class GetReviewLoaded(val data: GVReviewListResponse.ReviewListData?) : CarnivalDetailsState()
    class GetReviewError(val message: String?) : Idle()

    /**
     * ShoppingListLoaded wraps the nested ShoppingListResponse, while NearbyShoppingLoaded above
     * carries the outer GVShoppingListResponse.
     */
    class ShoppingListLoaded(val response: GVShoppingListResponse.ShoppingListResponse?) : CarnivalDetailsState()
    class ShoppingListNotFound(val message: String?) : Idle()
    class ShoppingDetailsLoaded(
        val data: GVPavilionDetailData?,
        val redirectUrl: String?
    ) : CarnivalDetailsState()
    class ShoppingDetailsNotFound(val message: String?) : Idle()
    class PopularPavilionLoaded(val list: List<PavalionsItem>?) : CarnivalDetailsState()
    class PopularLPavilionNotFound(val message: String?) : Idle()

    class DiningListLoaded(val list: List<DiningItem>?) : CarnivalDetailsState()
    class DiningFilterLoaded(val list: List<DiningItem>?) : CarnivalDetailsState()
    /**
     * Unlike the other detail answers, it carries no redirectUrl.
     */
    class DiningDetailsLoaded(val data: GVPavilionDetailData?) : CarnivalDetailsState()
    class DiningDetailsNotFound(val message: String?) : Idle()

    /**
     * An off-season answer that succeeded; the not-found one below is an Idle instead.
     */
    class OffBuyMessageLoaded(response: GVOffBuyMessageResponse) : Loaded(response)
    class OffBuyMessageNotFound(val message: String?) : Idle()
}

/** A failed call as a state: the backend's message when it sent one, else a general one. */
fun extractError(application: Application, t: Throwable): CarnivalDetailsState {
    // Only an HttpException carries a body. Any other throwable, such as a lost connection, gives
    // null and so the general message. string() consumes the error body, so it is read just once,
    // here.
    val body = (t as? HttpException)?.response()?.errorBody()?.string()
    val message = body?.let {
        // The body is parsed as a JSON object, and its message is taken only when it is a string.
        // For example, {"message":"Closed"} gives Closed, while {"message":5}, an array, or text
        // that is not JSON gives null.
        runCatching { Moshi.Builder().build().adapter(Map::class.java).fromJson(it)?.get("message") as? String }.getOrNull()
    }
    // Every failure gives a non-null message: the backend's, or else the app's general string.
    return CarnivalDetailsState.RequestFailed(message ?: application.getString(R.string.something_went_wrong))
}

/** Carnivals by title, A to Z. */
class CarnivalNameAscComparator : Comparator<GVCarnivalResponse.CarnivalDetails> {
    /**
     * A null title counts as empty, so untitled carnivals sort first. Case is ignored, so Zoo and
     * zoo compare equal and keep their order under a stable sort.
     */
    override fun compare(o1: GVCarnivalResponse.CarnivalDetails, o2: GVCarnivalResponse.CarnivalDetails) =
        (o1.title ?: "").compareTo(o2.title ?: "", ignoreCase = true)
}

/** Carnivals by title, Z to A. */
class CarnivalNameDescComparator : Comparator<GVCarnivalResponse.CarnivalDetails> {
    /**
     * The operands are swapped, so untitled carnivals come last.
     */
    override fun compare(o1: GVCarnivalResponse.CarnivalDetails, o2: GVCarnivalResponse.CarnivalDetails) =
        (o2.title ?: "").compareTo(o1.title ?: "", ignoreCase = true)
}
