/*
 * Turns each screen action into an RxJava stream of CarnivalDetailsState values for the pavilion,
 * carnival, shopping, route, review, contact and dining screens. createState wraps the incoming
 * intent in a one-item Observable and flatMaps it through a when over the action type to a private
 * builder. Most builders call a Retrofit service, map the response body to a loaded or not-found
 * state, and turn any thrown error into a state through extractError. They run the request on the
 * io scheduler and deliver on the main thread, usually after a Loading state. The carnival filter
 * and shopping search builders make no request: they filter a list the caller already holds inside
 * Observable.create and wrap the result in the same response shapes the network calls produce.
 * Besides the requests, two things touch outside state: the carnival sorts reorder the list passed
 * in, and the shopping-data action stores loaded taxonomies in GVApplication.
 */
package com.calretor.globalvillage.ui.dining.mvi

import android.annotation.SuppressLint
import android.app.Application
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.model.GVCarnivalFilterModel
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.request.more.GVContactUSMessageRequest
import com.calretor.globalvillage.network.request.review.GVAddReviewRequest
import com.calretor.globalvillage.network.request.route.GVCreateRouteRequest
import com.calretor.globalvillage.network.request.shopping.GVShoppingRequest
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnvialListResponse
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Collections

/**
 * Extends MviStateFactory with CarnivalDetailsState as the state type and overrides createState;
 * it holds no fields, and the Application is passed into each builder on every call rather than
 * kept.
 */
class GVMoreController : MviStateFactory<CarnivalDetailsState>() {
    /*get all pavilios at once*/
    private fun getPavilions(application: Application, searchKey : String?) = GVAPIRetrofitClient.createApiServices(application, true)
        .getPavilions(AppPreferences.getLanguageCode(application), searchKey)
        .doOnNext { }
        .map {
            // The listing is a bare list (GVAPIServices); a failed call reaches onErrorReturn.
            // ofType widens the result to CarnivalDetailsState so onErrorReturn can return
            // extractError's state. A thrown network error therefore ends the stream with that
            // state instead of an onError. Loading comes first, on the subscribing thread, because
            // startWith is applied after observeOn.
            CarnivalDetailsState.PavilionLoaded(it, null)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)

    /*get all pavilions at once*/

    /*get specific pavilion details*/
    private fun getPavilionDetails(
        application: Application,
        request: GVGetDetailsRequest
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .pavilionDetails(request)
        .doOnNext { }
        .map {
            // Only an exact, case-sensitive status of "success" counts; "Success", an error status
            // or a missing status all fall to PavilionDetailsNotFound, which carries the server's
            // error_message, possibly null.
            if (it?.status == "success") {
                // Both arguments come through safe calls, so a success response without a
                // pavilionDetailResponse still yields PavilionDetailsLoaded, with null data and a
                // null redirect URL that the screen has to handle.
                CarnivalDetailsState.PavilionDetailsLoaded(
                    it.pavilionDetailResponse?.pavilionDetailData,
                    it.pavilionDetailResponse?.getRedirectUrl()
                )
            } else CarnivalDetailsState.PavilionDetailsNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get specific pavilion details*/

    /*get photo points*/
    private fun getPhotoPoints(
        application: Application,
        searchKey: String?
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .getPhotoPointsList(AppPreferences.getLanguageCode(application), searchKey)
        .doOnNext { }
        .map {
            // The body is wrapped as it is, with no status check, and this chain has no startWith,
            // so the screen gets no Loading state before either the photo points or extractError's
            // state.
            CarnivalDetailsState.PhotoPointLoaded(it)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    /*get photo points*/

    /*get photo point details*/
    private fun getPavilionPhotoPointDetails(
        application: Application,
        request: GVGetDetailsRequest
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .pavilionPhotoPointDetails(request)
        .doOnNext { }
        .map {
            // A failure here produces the same PavilionDetailsNotFound state as the pavilion
            // details call, so only the success state tells these two detail requests apart.
            if (it?.status == "success") {
                // Reads the same pavilionDetailResponse fields as the pavilion details call but
                // reports them as PavilionPhotoPointDetailsLoaded.
                CarnivalDetailsState.PavilionPhotoPointDetailsLoaded(
                    it.pavilionDetailResponse?.pavilionDetailData,
                    it.pavilionDetailResponse?.getRedirectUrl()
                )
            } else CarnivalDetailsState.PavilionDetailsNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get photo point details*/

    /*get list of taxonomies */
    private fun getTaxonomiesList(
        application: Application,
        searchKey: String?
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .taxonomiesList(searchKey)
        .doOnNext { }
        .map {
            // Like the photo points call, this wraps the whole body without a status check and
            // emits no Loading first; LoadShoppingData waits for this state to store the list in
            // GVApplication.
            CarnivalDetailsState.TaxonomiesLoaded(it)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    /*get list of taxonomies */

    /*get museum and attraction*/
    private fun getMuseumAttraction(
        application: Application,
        searchKey: String?
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .getMuseumV1()
        .doOnNext { }
        .map {
            // The list under pavilionResponse is taken only on a "success" status; any other
            // status yields MuseumAttractionNotFound with the server message.
            if (it?.status == "success") {
                // A success body with no pavilionResponse gives MuseumAttractionLoaded with a null
                // list rather than the not-found state.
                CarnivalDetailsState.MuseumAttractionLoaded(
                    it.pavilionResponse?.listOfAttractionMuseum
                )
            } else CarnivalDetailsState.MuseumAttractionNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get museum and attraction*/

    /*get theatre and attraction*/
    private fun getTheatre(
        application: Application,
        searchKey: String?
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .getTheatre4dV1()
        .doOnNext { }
        .map {
            // Same shape as the museum call: "success" picks listOfTheatre, and anything else
            // gives TheatreAttractionNotFound.
            if (it?.status == "success") {
                // A missing pavilionResponse on success yields a null theatre list inside the
                // loaded state.
                CarnivalDetailsState.TheatreAttractionLoaded(
                    it.pavilionResponse?.listOfTheatre
                )
            } else CarnivalDetailsState.TheatreAttractionNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get theatre and attraction*/

    /*get mirror maze attraction*/
    private fun getMirrorMaze(
        application: Application,
        searchKey: String?
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .getMirrorMazeV1()
        .doOnNext { }
        .map {
            // Same success test as the other attraction calls, with MirrorMazeNotFound carrying
            // error_message otherwise.
            if (it?.status == "success") {
                CarnivalDetailsState.MirrorMazeLoaded(
                    it.pavilionResponse?.listOfMirrorMaze
                )
            } else CarnivalDetailsState.MirrorMazeNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get mirror maze attraction*/

    /*get store attraction*/
    private fun getStore(
        application: Application,
        searchKey: String?
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .getStoreProductsV1()
        .doOnNext { }
        .map {
            // The store products come from listOfProducts only on "success"; every other status
            // maps to StoreProductsNotFound.
            if (it?.status == "success") {
                CarnivalDetailsState.StoreProductsLoaded(
                    it.pavilionResponse?.listOfProducts
                )
            } else CarnivalDetailsState.StoreProductsNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get store attraction*/

    /*get carnivals*/
    private fun getCarnivals(
        application: Application,
        listingFormat: String?,
        searchKey: String?
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .getCarnivals(listingFormat, searchKey)
        .doOnNext { }
        .map {
            // The bare list goes into the same wrapper the carnival filter builds.
            CarnivalDetailsState.CarnivalLoaded(GVCarnvialListResponse(list = it))
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)

    /*get carnivals*/

    /*get carnival list*/
    private fun getCarnivalList(
        application: Application,
        list: MutableList<GVCarnivalResponse.CarnivalDetails>?,
        filterModel: GVCarnivalFilterModel,
        type: Int,
        title: String?
    ) =
        Observable.create<MutableList<GVCarnivalResponse.CarnivalDetails>> { subscriber ->
            val carnivalList = list as? ArrayList
            // Sorting happens in place on the caller's list before filtering, so when
            // isAlphabeticOrder is set the list passed in stays reordered after this stream runs;
            // OpenCarnival passes a fresh copy for that reason.
            if (filterModel.isAlphabeticOrder) {
                // A list of zero or one item is already ordered, so the sort is skipped. A null
                // carnivalList also skips it, and that covers both a null input and a MutableList
                // that is not an ArrayList.
                if (carnivalList != null && carnivalList.size > 1) {
                    // CarnivalNameAscComparator fixes the order, and the filter below keeps that
                    // order for the items it lets through.
                    Collections.sort(carnivalList, CarnivalNameAscComparator())
                }
            }
            // The flags live outside the predicate and are reset at the start of each item's test,
            // so a false result from one item cannot carry into the next.
            var boolAudience = true
            var boolHeight = true
            var boolActivity = true
            var boolCategory = true
            var boolThrill = true
            // Each filter is only checked while the previous ones still match
            val filterList = carnivalList?.filter {
                // Starting every flag at true means a criterion whose filter array is null or
                // empty passes every item.
                boolActivity = true
                boolAudience = true
                boolCategory = true
                boolHeight = true
                boolThrill = true
                // An item passes the activity test when its D() contains the activityID() of at
                // least one chosen activity. A null D() or a null ID throws at the !!,
                // Observable.create turns that into onError, and the whole list ends as
                // extractError's state.
                if (!filterModel.activitiesArray.isNullOrEmpty()) {
                    boolActivity = filterModel.activitiesArray!!.any { activity ->
                        it.D()!!.contains(activity?.activityID()!!)
                    }
                }
                // Height is tested only if the activity test passed. The item's L() has to parse
                // as an integer, otherwise parseInt throws and the whole list becomes an error
                // state rather than one dropped item.
                if (boolActivity && !filterModel.heightArray.isNullOrEmpty()) {
                    boolHeight = filterModel.heightArray!!.any { height ->
                        when (height) {
                            // This band is closed at 80 while the next one starts at 80, so a
                            // height of exactly 80 matches both LessThen80 and Between80to100.
                            GVUtils.GVHeight.LessThen80 -> Integer.parseInt(it.L()!!) <= 80
                            // With L() = "95" and only Between80to100 chosen, 95 >= 80 and 95 <
                            // 100, so the item passes; "100" fails this band and needs
                            // Between100to120.
                            GVUtils.GVHeight.Between80to100 -> (Integer.parseInt(it.L()!!) >= 80) && (Integer.parseInt(
                                it.L()!!
                            ) < 100)
                            // The upper bound is exclusive: "119" passes here, while "120" belongs
                            // to the next band.
                            GVUtils.GVHeight.Between100to120 -> (Integer.parseInt(it.L()!!) >= 100) && (Integer.parseInt(
                                it.L()!!
                            ) < 120)
                            // 140 is excluded here (< 140) and is kept only by the else branch,
                            // which handles any height value not listed above and accepts items of
                            // 140 or more.
                            GVUtils.GVHeight.Between120to140 -> (Integer.parseInt(it.L()!!) >= 120) && (Integer.parseInt(
                                it.L()!!
                            ) < 140)
                            else -> Integer.parseInt(it.L()!!) >= 140
                        }
                    }
                }
                // Thrill matches when any chosen thrill value equals W(); it is not checked once
                // activity or height has failed.
                if (boolActivity && boolHeight && !filterModel.thrillArray.isNullOrEmpty()) {
                    boolThrill = filterModel.thrillArray!!.any { thrill ->
                        thrill == it.W()
                    }
                }
                // Audience comes last and compares each chosen value with E() by equality, only
                // while all earlier tests pass.
                if (boolActivity && boolHeight && boolThrill && !filterModel.audienceArray.isNullOrEmpty()) {
                    boolAudience = filterModel.audienceArray!!.any { age ->
                        age == it.E()
                    }
                }
                // The item is kept only when every flag is still true. Example: no activities,
                // heights [Between100to120], item L() = "110": activity stays true, height becomes
                // true, thrill and audience stay true, so the item is kept.
                boolActivity && boolCategory && boolHeight && boolThrill && boolAudience
            } as? ArrayList
            // A null list or a failed cast yields a new empty ArrayList, so the screen receives an
            // empty result rather than an error. Only onNext is called here; nothing signals
            // completion.
            subscriber.onNext(filterList ?: ArrayList())
        }
            .doOnNext { }
            .map {
                // The value create sends is always either the filtered ArrayList or a new empty
                // one, so this cast holds.
                val data = it as ArrayList
                // The type and title from the action travel with the list into CarnivalLoaded. The
                // wrapper is built locally because no server response exists here, so district,
                // status and redirectUrl get empty strings and only list carries data.
                CarnivalDetailsState.CarnivalLoaded(carnivalList = GVCarnvialListResponse().apply {
                    district = ""
                    status = ""
                    redirectUrl = ""
                    this.list = data
                }, type = type, title = title)
            }
            .ofType(CarnivalDetailsState::class.java)
            .onErrorReturn { t: Throwable ->
                extractError(
                    application,
                    t
                )
            }
            .subscribeOn(
                //we want the computation operation to occur on a non UI thread.
                //In order to get our network request onto a non UI thread, we need to schedule it on a different thread using subscribeOn().
                Schedulers.io()
            )
            .observeOn(
                //The observeOn() method states which thread will be observing the resulting data from the operation.
                AndroidSchedulers.mainThread()
            )
            .startWith(
                //Emit the loading state first so a loading indicator is shown while the task runs.
                CarnivalDetailsState.Loading
            )

    /*get carnival list*/

    /*search shopping list*/
    private fun searchShoppingList(
        application: Application,
        list: ArrayList<GVShoppingListResponse.ShoppingData>?,
        searchKey: String
    ) =
        Observable.create<MutableList<GVShoppingListResponse.ShoppingData>> { subscriber ->
            var filterList = list?.filter {
                // Matching ignores case and looks anywhere in the title, so key "bag" keeps a
                // title "Handbag". A null title compares null with true and is dropped.
                it.title?.contains(searchKey, true) == true
            }
            // filterList is null only when the input list was null; that case becomes an error,
            // which onErrorReturn turns into extractError's state.
            if (filterList != null) {
                // The input order is kept; nothing is sorted in the search.
                subscriber.onNext(filterList as ArrayList)
            } else {
                subscriber.onError(Throwable(""))
            }
        }
            .doOnNext { }
            .map {
                val data = it as ArrayList
                // ShoppingListLoaded is reused so search results reach the screen in the same
                // shape as a server shopping list. The banner and promotional message are blanked
                // because the search has no server response, and this chain has no startWith, so
                // no Loading precedes the results.
                CarnivalDetailsState.ShoppingListLoaded(
                    GVShoppingListResponse.ShoppingListResponse().apply {
                        bannerImage = ""
                        promotionalOfferMessage = ""
                        listOfShopping = data
                    })
            }
            .ofType(CarnivalDetailsState::class.java)
            .onErrorReturn { t: Throwable ->
                extractError(
                    application,
                    t
                )
            }
            .subscribeOn(
                //we want the computation operation to occur on a non UI thread.
                //In order to get our network request onto a non UI thread, we need to schedule it on a different thread using subscribeOn().
                Schedulers.io()
            )
            .observeOn(
                //The observeOn() method states which thread will be observing the resulting data from the operation.
                AndroidSchedulers.mainThread()
            )

    /*search shopping list*/

    /*get list of route*/
    private fun listRoute(application: Application) = GVAPIRetrofitClient.createApiServices(application, false)
        .listRoute()
        .doOnNext { }
        .map {
            // The route calls read the message through getError_message() on the body, and both
            // their success and error states also carry the whole response object.
            if (it?.status == "success") {
                // On success routeListingResult goes out together with the full body; the Refresh
                // action dispatches here as well.
                CarnivalDetailsState.ListRouteLoaded(it.routeListingResult, it)
            } else CarnivalDetailsState.ListRouteError(it.getError_message(), it)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get list of route*/

    /*delete route*/
    private fun deleteRoute(
        application: Application,
        request: GVCreateRouteRequest
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .deleteRoute(request)
        .doOnNext { }
        .map {
            // A delete reports the response's description on success; any status other than
            // "success" becomes DeleteRouteError with the message and body.
            if (it?.status == "success") {
                CarnivalDetailsState.DeleteRouteLoaded(it.description, it)
            } else CarnivalDetailsState.DeleteRouteError(it.getError_message(), it)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*delete route*/

    /*edit route*/
    private fun editRoute(
        application: Application,
        request: GVCreateRouteRequest
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .editRoute(request)
        .doOnNext { }
        .map {
            // EditRoute and UpdateRoute both reach this call. Success reads createRoutesResult,
            // the same field createRoute reads.
            if (it?.status == "success") {
                CarnivalDetailsState.EditRouteLoaded(it.createRoutesResult, it)
            } else CarnivalDetailsState.EditRouteError(it.getError_message(), it)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*edit route*/

    /*create a new route*/
    private fun createRoute(
        application: Application,
        request: GVCreateRouteRequest
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .createRoute(request)
        .doOnNext { }
        .map {
            // Create, edit and delete all send a GVCreateRouteRequest; only the endpoint and the
            // resulting state differ.
            if (it?.status == "success") {
                CarnivalDetailsState.CreateRouteLoaded(it.createRoutesResult, it)
            } else CarnivalDetailsState.CreateRouteError(it.getError_message(), it)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*create a new route*/

    /*get carnival details*/
    private fun getCarnivalDetails(
        application: Application, request: GVGetDetailsRequest
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .carnavalDetails(request)
        .doOnNext { }
        .map {
            // On "success" the whole carnivalDetailsResponse goes to CarnivalDetailsLoaded;
            // otherwise CarnivalDetailsNotFound gets the error_message.
            if (it?.status == "success") {
                CarnivalDetailsState.CarnivalDetailsLoaded(
                    it.carnivalDetailsResponse
                )
            } else CarnivalDetailsState.CarnivalDetailsNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get carnival details*/

    /*get market details */
    private fun getShoppingDetails(
        application: Application, request: GVGetDetailsRequest
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .pavilionDetails(request)
        .doOnNext { }
        .map {
            if (it?.status == "success") {
                CarnivalDetailsState.ShoppingDetailsLoaded(
                    it.pavilionDetailResponse?.pavilionDetailData,
                    it.pavilionDetailResponse?.getRedirectUrl()
                )
            } else CarnivalDetailsState.ShoppingDetailsNotFound(it.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get market details*/

    /*get shopping item details*/
    private fun getShoppingItemDetails(
        application: Application, request: GVGetDetailsRequest
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .shoppingItemDetails(request)
        .doOnNext { }
        .map {
            // Shopping item details read shoppingDetailResponse rather than
            // pavilionDetailResponse, but they report success and failure with
            // ShoppingDetailsLoaded and ShoppingDetailsNotFound.
            if (it?.status == "success") {
                CarnivalDetailsState.ShoppingDetailsLoaded(
                    it.shoppingDetailResponse?.shoppingDetailData,
                    it.shoppingDetailResponse?.getRedirectUrl()
                )
            } else CarnivalDetailsState.ShoppingDetailsNotFound(it.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable ->
            extractError(
                application,
                t
            )
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get shopping item details*/

    /*get shopping list*/
    private fun getShoppingList(
        application: Application,
        request: GVShoppingRequest
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .getShoppingList(request)
        .doOnNext { }
        .map {
            // Both shopping list calls map to ShoppingListLoaded or ShoppingListNotFound, so a
            // plain list and a filtered list reach the screen in the same states.
            if (it?.status == "success") {
                CarnivalDetailsState.ShoppingListLoaded(it.shoppingListResponse)
            } else CarnivalDetailsState.ShoppingListNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)

    /*get shopping list*/

    /*get shopping list with filter*/
    private fun getShoppingListFilter(
        application: Application,
        page: String? = "1",
        lat: String? = null,
        lng: String? = null,
        item: String? = null,
        location: String? = null,
        category: String? = null,
        buy: String?
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .getShoppingListFilter(page, lat, lng, item, location, category, buy)
        .doOnNext { }
        .map {
            // The signature defaults page to "1" and the location arguments to null, but
            // createState passes every argument explicitly from the action.
            if (it?.status == "success") {
                CarnivalDetailsState.ShoppingListLoaded(it.shoppingListResponse)
            } else CarnivalDetailsState.ShoppingListNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get shopping list with filter*/

    /*get popular pavilion*/
    private fun getPopularPavilions(
        application: Application, count: String?
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .getPopularPavilions(count)
        .doOnNext { }
        .map {
            // The body is wrapped without a status check. The PopularPavilions and
            // LoadShoppingData actions both come here, and LoadShoppingData renames the result to
            // PopularPavilionsLoaded.
            CarnivalDetailsState.PopularPavilionLoaded(it)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get popular pavilion*/

    /*contact us form api*/
    private fun sendContactMessage(
        application: Application,
        data: GVContactUSMessageRequest.ContactUsMessage
    ) = GVAPIRetrofitClient.createApiServices(application, true)
        .submitContactUsForm(data)
        .doOnNext { }
        .map {
            // A submitted contact form is reported through the data field on success, and through
            // SendContactMessageNotFound with error_message otherwise.
            if (it?.status == "success") {
                CarnivalDetailsState.SendContactMessageLoaded(it.data)
            } else CarnivalDetailsState.SendContactMessageNotFound(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*contact us form api*/

    /*faq list*/
    private fun getFaqListing(application: Application) =
        GVAPIRetrofitClient.createApiServices(application, true)
            .getFaqListing(AppPreferences.getLanguageCode(application))
            .doOnNext { }
            .map {
                // The FAQ, contact subjects and my-queries calls all pass the stored language code
                // and wrap the body without checking a status.
                CarnivalDetailsState.FaqListingLoaded(it)
            }
            .ofType(CarnivalDetailsState::class.java)
            .onErrorReturn { t: Throwable -> extractError(application, t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(CarnivalDetailsState.Loading)
    /*faq list*/

    /*contact subjects list*/
    private fun getContactSubjects(application: Application) =
        GVAPIRetrofitClient.createApiServices(application, true)
            .getContactSubjects(AppPreferences.getLanguageCode(application))
            .doOnNext { }
            .map {
                // A failure still shows up as extractError's state after Loading, even though a
                // success body is never checked.
                CarnivalDetailsState.ContactSubjectsLoaded(it)
            }
            .ofType(CarnivalDetailsState::class.java)
            .onErrorReturn { t: Throwable -> extractError(application, t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(CarnivalDetailsState.Loading)
    /*contact subjects list*/

    /*get my queries*/
    private fun getMyQueries(application: Application) =
        GVAPIRetrofitClient.createApiServices(application, true)
            .getMyQueries(AppPreferences.getLanguageCode(application),
                "contact_us", AppPreferences
                    .getUserData(application)?.mail ?: "")
            .doOnNext { }
            .map {
                // The fixed "contact_us" string and the stored user's mail go with the language
                // code. When no user data is stored, the ?: fallback is sent in place of the mail.
                CarnivalDetailsState.MyQueriesLoaded(it)
            }
            .ofType(CarnivalDetailsState::class.java)
            .onErrorReturn { t: Throwable -> extractError(application, t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(CarnivalDetailsState.Loading)
    /*get my queries*/

    /*update favorite*/
    private fun updateFavorite(
        application: Application, request: GVUpdateFavoriteRequest
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .updateFavorite(request)
        .doOnNext { }
        .map {
            // Both states carry the full body along with the result or message. This chain has no
            // startWith, so a favourite update emits no Loading state.
            if (it?.status == "success") {
                CarnivalDetailsState.UpdateFavoriteLoaded(it.preferenceResult, it)
            } else CarnivalDetailsState.UpdateFavoriteNotFound(it?.error_message, it)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    /*update favorite*/

    /*getreview tags*/
    private fun getReviewTags(application: Application, reviewType: String?) =
        GVAPIRetrofitClient.createApiServices(application, false)
            .getReviewTags(reviewType)
            .doOnNext { }
            .map {
                // Review tags, add, edit and get review share one shape: "success" gives the data
                // field, and anything else gives the matching error state with error_message.
                if (it?.status == "success") {
                    CarnivalDetailsState.ReviewTagsLoaded(it.data)
                } else CarnivalDetailsState.ReviewTagsError(it?.error_message)
            }
            .ofType(CarnivalDetailsState::class.java)
            .onErrorReturn { t: Throwable -> extractError(application, t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(CarnivalDetailsState.Loading)
    /*getreview tags*/

    /*add review*/
    private fun addReview(
        application: Application, request: GVAddReviewRequest
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .addReview(request)
        .doOnNext { }
        .map {
            // addReview and editReview both send a GVAddReviewRequest; only the endpoint and the
            // state type differ.
            if (it?.status == "success") {
                CarnivalDetailsState.AddReviewLoaded(it.data)
            } else CarnivalDetailsState.AddReviewError(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*add review*/

    /*edit review*/
    private fun editReview(
        application: Application, request: GVAddReviewRequest
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .editReview(request)
        .doOnNext { }
        .map {
            if (it?.status == "success") {
                CarnivalDetailsState.EditReviewLoaded(it.data)
            } else CarnivalDetailsState.EditReviewError(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*edit review*/

    /*get review*/
    private fun getReview(
        application: Application, request: GVAddReviewRequest
    ) = GVAPIRetrofitClient.createApiServices(application, false)
        .getReview(request)
        .doOnNext { }
        .map {
            // getReview also sends a GVAddReviewRequest and reports the fetched result through the
            // same data field.
            if (it?.status == "success") {
                CarnivalDetailsState.GetReviewLoaded(it.data)
            } else  CarnivalDetailsState.GetReviewError(it?.error_message)
        }
        .ofType(CarnivalDetailsState::class.java)
        .onErrorReturn { t: Throwable -> extractError(application, t) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(CarnivalDetailsState.Loading)
    /*get review*/

    /*get off buy season message*/
    private fun getOffBuyMessage(application: Application) =
        GVAPIRetrofitClient.createApiServices(application, false)
            .getOffBuyMessage()
            .doOnNext { }
            .map {
                // The whole body goes into OffBuyMessageLoaded on success. LoadEntry filters out
                // this call's Loading so the entry screen sees a single Loading.
                if (it?.status == "success") {
                    CarnivalDetailsState.OffBuyMessageLoaded(it)
                } else CarnivalDetailsState.OffBuyMessageNotFound(it?.error_message)
            }
            .ofType(CarnivalDetailsState::class.java)
            .onErrorReturn { t: Throwable -> extractError(application, t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(CarnivalDetailsState.Loading)
    /*get off buy season message*/

    /*filter carnival list*/
    private fun filterCarnivalList(
        application: Application, list: MutableList<GVCarnivalResponse.CarnivalDetails>?,
        filterModel: GVCarnivalFilterModel
    ) =
        Observable.create<MutableList<GVCarnivalResponse.CarnivalDetails>> { subscriber ->
            val carnivalList = list as? ArrayList
            // This is the same in-place sort as in getCarnivalList, with
            // CarnivalNameAscComparator, so the two actions order the same input in the same
            // direction when isAlphabeticOrder is set.
            if (filterModel.isAlphabeticOrder) {
                // Together these checks skip sorting for a null list and for lists of zero or one
                // item.
                if (carnivalList != null && carnivalList.isNotEmpty() && carnivalList.size > 1) {
                    // This sorts the caller's list in place. FilterCarnivals passes its list
                    // straight through, so that list stays reordered, unlike OpenCarnival, which
                    // copies first.
                    Collections.sort(carnivalList, CarnivalNameAscComparator())
                }

            }

            // Declared here so the predicate can assign them; each is reset per item below.
            var boolAudience = true
            var boolHeight = true
            var boolActivity = true
            var boolCategory = true
            var boolThrill = true
            // Each filter is only checked while the previous ones still match
            val filterList = carnivalList?.filter {
                // Each item starts out passing everything, so only filters with a non-empty array
                // can drop it.
                boolActivity = true
                boolAudience = true
                boolCategory = true
                boolHeight = true
                boolThrill = true
                // Any chosen activity whose activityID() appears in the item's D() keeps the item;
                // a null at either !! fails the whole stream rather than this item.
                if (!filterModel.activitiesArray.isNullOrEmpty()) {
                    boolActivity = filterModel.activitiesArray!!.any { activity ->
                        it.D()!!.contains(activity?.activityID()!!)
                    }
                }
                // Height needs L() to be a plain integer string; a value such as "110cm" makes
                // parseInt throw, and the whole filter ends as an error state.
                if (boolActivity && !filterModel.heightArray.isNullOrEmpty()) {
                    boolHeight = filterModel.heightArray!!.any { height ->
                        when (height) {
                            // The bands are <= 80, 80 to 99, 100 to 119, 120 to 139, and the else
                            // branch for 140 and up, which also catches any other height value; 80
                            // itself fits two bands.
                            GVUtils.GVHeight.LessThen80 -> Integer.parseInt(it.L()!!) <= 80
                            GVUtils.GVHeight.Between80to100 -> (Integer.parseInt(it.L()!!) >= 80) && (Integer.parseInt(
                                it.L()!!
                            ) < 100)
                            GVUtils.GVHeight.Between100to120 -> (Integer.parseInt(it.L()!!) >= 100) && (Integer.parseInt(
                                it.L()!!
                            ) < 120)
                            GVUtils.GVHeight.Between120to140 -> (Integer.parseInt(it.L()!!) >= 120) && (Integer.parseInt(
                                it.L()!!
                            ) < 140)
                            else -> Integer.parseInt(it.L()!!) >= 140
                        }
                    }
                }
                // Thrill uses plain equality against W(), so a chosen value has to equal what W()
                // returns, type included.
                if (boolActivity && boolHeight && !filterModel.thrillArray.isNullOrEmpty()) {
                    boolThrill = filterModel.thrillArray!!.any { thrill ->
                        thrill == it.W()
                    }
                }
                // Audience, like thrill, matches on equality, here with E().
                if (boolActivity && boolHeight && boolThrill && !filterModel.audienceArray.isNullOrEmpty()) {
                    boolAudience = filterModel.audienceArray!!.any { age ->
                        age == it.E()
                    }
                }
                // Example: chosen thrill values A and B, and an item whose W() equals neither:
                // boolThrill turns false, audience is never checked, and the item is dropped.
                boolActivity && boolCategory && boolHeight && boolThrill && boolAudience
            } as? ArrayList
            // As in getCarnivalList, a null list yields an empty result rather than an error, and
            // this chain has no startWith, so no Loading precedes it.
            subscriber.onNext(filterList ?: ArrayList())
        }
            .doOnNext { }
            .map {
                // Unlike getCarnivalList, the result is FilterCarnivalsLoaded and carries no type
                // or title.
                val data = it as ArrayList
                CarnivalDetailsState.FilterCarnivalsLoaded(carnivalList = GVCarnvialListResponse().apply {
                    district = ""
                    status = ""
                    redirectUrl = ""
                    this.list = data
                })
            }
            .ofType(CarnivalDetailsState::class.java)
            .onErrorReturn { t: Throwable ->
                extractError(
                    application,
                    t
                )
            }
            .subscribeOn(
                //we want the computation operation to occur on a non UI thread.
                //In order to get our network request onto a non UI thread, we need to schedule it on a different thread using subscribeOn().
                Schedulers.io()
            )
            .observeOn(
                //The observeOn() method states which thread will be observing the resulting data from the operation.
                AndroidSchedulers.mainThread()
            )

    /*filter carnival list*/


    @SuppressLint("CheckResult")
    override fun createState(
        intent: MviIntent2,
        application: Application
    ): Observable<CarnivalDetailsState> = Observable.just(intent).flatMap {
        // Each action type picks one builder. Aliases such as Refresh for ListRoute and
        // UpdateRoute for EditRoute produce the same states, and any unmatched intent yields Idle.
        // Some cases build chains inline or combine builders: LoadEntry merges two calls,
        // LoadShoppingData concatenates two, and the dining cases use toScreenState for the same
        // thread and error handling.
        when (it) {
            is CarnivalDetailsAction.GetPavilions -> getPavilions(application, it.value)
            is CarnivalDetailsAction.PavilionDetails -> getPavilionDetails(application, it.value)
            is CarnivalDetailsAction.PhotoPoints -> getPhotoPoints(application, it.value)
            is CarnivalDetailsAction.PavilionPhotoPointDetails -> getPavilionPhotoPointDetails(application, it.value)
            is CarnivalDetailsAction.TaxonomiesList -> getTaxonomiesList(application, it.value)
            is CarnivalDetailsAction.MuseumAttraction -> getMuseumAttraction(
                application,
                it.value
            )
            is CarnivalDetailsAction.Theatre -> getTheatre(application, it.value)
            is CarnivalDetailsAction.MirrorMaze -> getMirrorMaze(application, it.value)
            is CarnivalDetailsAction.Store -> getStore(application, it.value)
            is CarnivalDetailsAction.Carnivals -> getCarnivals(
                application,
                it.first,
                it.second
            )
            is CarnivalDetailsAction.FilterCarnivals -> filterCarnivalList(
                application,
                it.list,
                it.filterModel
            )
            is CarnivalDetailsAction.CarnivalList -> getCarnivalList(
                application,
                it.list,
                it.filterModel,
                it.type,
                it.title
            )
            is CarnivalDetailsAction.FaqListing -> getFaqListing(application)
            is CarnivalDetailsAction.ContactSubjects -> getContactSubjects(application)
            is CarnivalDetailsAction.SendContactMessage -> sendContactMessage(
                application,
                it.value!!
            )
            is CarnivalDetailsAction.MyQueries -> getMyQueries(application)
            is CarnivalDetailsAction.UpdateFavorite -> updateFavorite(
                application,
                it.value
            )
            is CarnivalDetailsAction.ListRoute -> listRoute(application)
            is CarnivalDetailsAction.CreateRoute -> createRoute(application, it.value)
            is CarnivalDetailsAction.EditRoute -> editRoute(application, it.value)
            is CarnivalDetailsAction.DeleteRoute -> deleteRoute(application, it.value)
            is CarnivalDetailsAction.ReviewTags -> getReviewTags(application, it.value)
            is CarnivalDetailsAction.AddReview -> addReview(application, it.value)
            is CarnivalDetailsAction.EditReview -> editReview(application, it.value)
            is CarnivalDetailsAction.GetReview -> getReview(application, it.value)
            is CarnivalDetailsAction.ShoppingList -> getShoppingList(application, it.value)
            is CarnivalDetailsAction.ShoppingListFilter -> getShoppingListFilter(
                application,
                it.page,
                it.lat,
                it.lng,
                it.item,
                it.location,
                it.category,
                it.buy
            )
            is CarnivalDetailsAction.PopularPavilions -> getPopularPavilions(
                application,
                it.value
            )
            is CarnivalDetailsAction.SearchShoppingList -> searchShoppingList(
                application,
                it.list,
                it.searchKey
            )
            is CarnivalDetailsAction.ShoppingItemDetails -> getShoppingItemDetails(
                application,
                it.value
            )
            is CarnivalDetailsAction.CarnivalDetails -> getCarnivalDetails(
                application,
                it.value
            )
            is CarnivalDetailsAction.Offseason -> getOffBuyMessage(application)
            is CarnivalDetailsAction.DiningList -> GVAPIRetrofitClient.createApiServices(application, false)
                .diningList(it.lang, 0, it.timeStamp)
                .map<CarnivalDetailsState> { list -> CarnivalDetailsState.DiningListLoaded(list) }
                .toScreenState(application)
            is CarnivalDetailsAction.DiningFilter -> GVAPIRetrofitClient.createApiServices(application, false)
                .diningListFilter(it.lang, 1, it.lat, it.lng, null, null, null, it.cuisine, null, it.sort, it.search, null)
                .map<CarnivalDetailsState> { response -> CarnivalDetailsState.DiningFilterLoaded(response.data) }
                .toScreenState(application)
            is CarnivalDetailsAction.DiningDetails -> GVAPIRetrofitClient.createApiServices(application, false)
                .getDiningDetails(it.value)
                .map<CarnivalDetailsState> { response ->
                    if (response.statusCode == 1000) CarnivalDetailsState.DiningDetailsLoaded(response.data)
                    else CarnivalDetailsState.DiningDetailsNotFound(response.message)
                }
                .toScreenState(application)
            // the same calls under the names the screens send
            is CarnivalDetailsAction.LoadEntry -> Observable.merge(
                getCarnivals(application, it.lang, it.timeStamp).map { state ->
                    if (state is CarnivalDetailsState.CarnivalLoaded) CarnivalDetailsState.Content(state.carnivalList?.list ?: emptyList()) else state
                },
                getOffBuyMessage(application).filter { state -> state !is CarnivalDetailsState.Loading }
            )
            is CarnivalDetailsAction.OpenCarnival -> { val action = it
                // A new ArrayList copy is passed so the in-place alphabetical sort leaves the
                // action's list untouched and the as? ArrayList cast inside always succeeds; a
                // null list becomes an empty copy and an empty Results. The loaded state is
                // rewritten as Results with the action's model, type and title, while Loading and
                // error states pass through unchanged.
                getCarnivalList(application, ArrayList(it.list ?: emptyList()), it.model, it.type, it.title).map { state ->
                    if (state is CarnivalDetailsState.CarnivalLoaded) CarnivalDetailsState.Results(state.carnivalList?.list ?: emptyList(), action.model, action.type, action.title) else state
                } }
            is CarnivalDetailsAction.Refresh -> listRoute(application)
            is CarnivalDetailsAction.UpdateRoute -> editRoute(application, it.value)
            is CarnivalDetailsAction.LoadShoppingData -> getTaxonomiesList(application, it.lang).map { state ->
                if (state is CarnivalDetailsState.TaxonomiesLoaded) GVApplication.setTaxonomies(state.list)
                // The state passes through unchanged after the taxonomies are stored. concatWith
                // subscribes to the popular pavilions only after this chain completes, and
                // failures here become states, so the second request still runs. The screen
                // therefore sees the taxonomy result, then Loading, then the popular pavilions.
                state
            }.concatWith(getPopularPavilions(application, it.lang).map { state ->
                if (state is CarnivalDetailsState.PopularPavilionLoaded) CarnivalDetailsState.PopularPavilionsLoaded(state.list) else state
            })
            is CarnivalDetailsAction.FetchNearby -> GVAPIRetrofitClient.createApiServices(application, false)
                .getShoppingListFilter(it.page, it.lat, it.lng, it.item, null, null, null)
                .map<CarnivalDetailsState> { response -> CarnivalDetailsState.NearbyShoppingLoaded(response) }
                .toScreenState(application)
            is CarnivalDetailsAction.RefreshPavilions -> getPavilions(application, it.timeStamp).map { state ->
                if (state is CarnivalDetailsState.PavilionLoaded) CarnivalDetailsState.PavilionsLoaded(state.list) else state
            }
            else -> Observable.just<CarnivalDetailsState>(CarnivalDetailsState.Idle())
        }
    }

    /** A call's states as the other calls deliver them: Loading first, a failure as a state, on the main thread. */
    private fun Observable<CarnivalDetailsState>.toScreenState(application: Application) =
        onErrorReturn { t: Throwable -> extractError(application, t) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(CarnivalDetailsState.Loading)
}
