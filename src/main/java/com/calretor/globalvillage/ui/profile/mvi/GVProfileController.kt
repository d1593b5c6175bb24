/*
 * Routes each GVProfileEvent to one endpoint of a freshly built API service and wraps the reply in
 * the matching ProfileState. createState picks the branch. The private call extension gives every
 * branch the same tail. The favorites, profileRequest, uid and updateAccountStatus helpers build
 * requests from the event and from values stored in AppPreferences. Nothing is kept between
 * events, so each subscription stands on its own.
 */
package com.calretor.globalvillage.ui.profile.mvi

import android.app.Application
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.base.mvi.MviStateFactory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.common.GVAPIServices
import com.calretor.globalvillage.network.request.delete_user.GVDeleteAccountNewsLetterRequest
import com.calretor.globalvillage.network.request.delete_user.GVDeleteUserRequest
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.request.basic.GVCommonRequest
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.request.user.GVPurchaseHistoryRequest
import com.calretor.globalvillage.network.response.purchase.GVPurchaseHistoryResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.utils.AppPreferences
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Turns each GVProfileEvent into the ProfileState values the screens render. Every call has the
 * same shape: call the endpoint, map the reply to its state, turn a network failure into Content
 * (which dismisses the progress), run on io, deliver on the main thread, and start with Loading.
 */
class GVProfileController : MviStateFactory<ProfileState>() {

    /**
     * The event is wrapped in Observable.just, so building the service and choosing the endpoint
     * wait until the caller subscribes. flatMap lets a branch emit several states, such as Loading
     * followed by the result. Branches that use call(false) skip Loading. LoadPreferences merges
     * two such streams and adds a single Loading itself, so the screen sees one Loading and then
     * the interests and relations replies in whichever order they arrive. Events with no branch
     * get Content alone.
     */
    override fun createState(intent: MviIntent2, application: Application): Observable<ProfileState> =
        Observable.just(intent).flatMap {
            val api = GVAPIRetrofitClient.createApiServices(application, true)
            // Several events share an endpoint but map to different states so that each screen can
            // tell its own reply apart. FetchInventory, Refresh and LoadInventory all call
            // getInventory: the first two yield InventoryLoaded and the last yields InventoryData.
            // UpdatePreference, UpdatePreferences and SyncLanguage all call updateLanguage.
            when (it) {
                is GVProfileEvent.LoadProfile -> api.getProfileV1(it.request).map { r -> ProfileState.ProfileLoaded(r) }.call()
                is GVProfileEvent.LoadUserData -> api.getProfile(profileRequest(it.uid)).map { r -> ProfileState.UserDataFetched(r) }.call()
                is GVProfileEvent.LoadPreferences -> Observable.merge(
                    api.getUserInterest().map { r -> ProfileState.InterestsLoaded(r) }.call(false),
                    api.getUserRelationShipList().map { r -> ProfileState.RelationsLoaded(r) }.call(false)
                ).startWith(ProfileState.Loading)
                is GVProfileEvent.LoadFamilyMembers -> api.getUserCars(uid(application)).map { r -> ProfileState.CarsLoaded(r) }.call()
                is GVProfileEvent.CheckCardList -> api.getUserCars(uid(application)).map { r -> ProfileState.DeleteResponse(r) }.call()
                is GVProfileEvent.UpdateNotificationPreferences -> api.updatePreference(it.request).map { r -> ProfileState.ProfileUpdated(r) }.call()
                is GVProfileEvent.UpdatePreference -> api.updateLanguage(it.request).map { r -> ProfileState.PreferenceUpdated(r) }.call()
                is GVProfileEvent.UpdatePreferences -> api.updateLanguage(it.request).map { r -> ProfileState.PreferenceUpdated(r) }.call()
                is GVProfileEvent.SyncLanguage -> api.updateLanguage(it.request).map { ProfileState.LanguageSynced }.call(false)
                is GVProfileEvent.UpdateUser -> api.updateProfile(it.data).map { r -> ProfileState.SimpleResponse(r) }.call()
                is GVProfileEvent.DeleteFamilyMember -> api.removeFamilyMemberV1(it.request).map { r ->
                    if (r.statusCode == 1000) ProfileState.FamilyMemberDeleted else ProfileState.SimpleResponse(r)
                }.call()
                is GVProfileEvent.UpdateAccountStatus -> updateAccountStatus(application, api, it).map { r -> ProfileState.ActionResponse(r) }.call()
                is GVProfileEvent.DeleteUser -> api.deleteUserAccount(it.request).map { r -> ProfileState.LagBaseLoaded(r) }.call()
                is GVProfileEvent.ChangePasswordEvent -> api.changePassword(it.request).map { r -> ProfileState.PasswordResult(r) }.call()
                is GVProfileEvent.LoadCountries -> api.getCountry().map { r -> ProfileState.CountriesLoaded(r) }.call()
                is GVProfileEvent.LoadCities -> api.getCities(GVCommonRequest(it.countryId)).map { r -> ProfileState.CitiesLoaded(r) }.call()
                is GVProfileEvent.UploadPicture -> api.updateProfilePic(
                    it.uid.toRequestBody("text/plain".toMediaType()),
                    MultipartBody.Part.createFormData("file", it.file.name, it.file.asRequestBody("image/jpeg".toMediaType()))
                ).map { r -> ProfileState.PictureUploaded(r) }.call()
                is GVProfileEvent.LoadPurchaseHistory -> Observable.fromCallable {
                    // This branch runs the Retrofit Call synchronously with execute inside
                    // fromCallable. That works because call() subscribes on the io scheduler. An
                    // IOException thrown here reaches onErrorReturn and becomes Content.
                    val call = if (it.previous) api.getPreviousPurchaseDetails(GVPurchaseHistoryRequest())
                    else api.getPurchaseHistory(GVPurchaseHistoryRequest())
                    // A null body, which Retrofit returns for a non-2xx status, becomes an empty
                    // GVPurchaseHistoryResponse rather than an error. The previous flag is passed
                    // along so the screen knows which season the list belongs to.
                    ProfileState.PurchaseHistoryLoaded(call.execute().body() ?: GVPurchaseHistoryResponse(), it.previous)
                }.call()
                is GVProfileEvent.SendOtp -> api.generateOtp(it.request).map { r -> ProfileState.OtpSent(r) }.call()
                is GVProfileEvent.LoadFavorites -> favorites(application, api, it.category).map { list ->
                    ProfileState.FavoritesLoaded(it.category, list)
                }.call()
                is GVProfileEvent.RemoveFavorite -> api.updateFavorite(GVUpdateFavoriteRequest(it.nid, "0")).map { r ->
                    ProfileState.FavoriteRemoved(r)
                }.call()
                is GVProfileEvent.LoadCategories -> api.getProfileCategory().map { r -> ProfileState.Loaded(r) }.call()
                is GVProfileEvent.SaveReasons -> api.setReasonVisit(it.request).map { r ->
                    ProfileState.Failed(ProfileState.Failed.Error(r.message, r.statusCode))
                }.call()
                is GVProfileEvent.FetchInventory -> api.getInventory().map { r -> ProfileState.InventoryLoaded(r) }.call()
                is GVProfileEvent.FetchBuyItems -> api.getBuyItems().map { r -> ProfileState.BuyItemsLoaded(r) }.call()
                is GVProfileEvent.FetchVipPacks -> api.getUserVipPacks(it.request).map { r -> ProfileState.UserPacksLoaded(r) }.call()
                is GVProfileEvent.LoadInventory -> api.getInventory().map { r -> ProfileState.InventoryData(r) }.call()
                is GVProfileEvent.LoadBuyItems -> api.getBuyItems().map { r -> ProfileState.BuyItemsData(r) }.call()
                is GVProfileEvent.LoadBuySettings -> api.getBuySettings().map { r -> ProfileState.BuySettings(r) }.call()
                is GVProfileEvent.LoadAttractionData -> Observable.fromCallable {
                    // The top-up screen needs the wallet's attraction; it is kept for the next tap.
                    api.getAttractionData().execute().body()?.data?.wallet?.firstOrNull()?.let { GVApplication.attractionData = it }
                    // Content is emitted whether or not a wallet entry was found. The screen only
                    // dismisses its progress here and reads the result later from
                    // GVApplication.attractionData.
                    ProfileState.Content
                }.call()
                is GVProfileEvent.LoadWonderPasses -> api.getPackList(it.request).map { r -> ProfileState.WonderPasses(r, it.inventoryList) }.call()
                is GVProfileEvent.AddMedia -> api.saveMedia(it.request).map { r -> ProfileState.AddMedia(r) }.call()
                is GVProfileEvent.DeleteMedia -> api.deleteMedia(it.id).map { r -> ProfileState.DeleteMedia(r) }.call()
                is GVProfileEvent.UpdateMediaName -> api.changeMediaName(it.request).map { r ->
                    ProfileState.UpdateName(r, it.request.nickName ?: "")
                }.call()
                is GVProfileEvent.ActivateSelbeVan -> api.changeSelbeVanStatus(it.request).map { r ->
                    ProfileState.ActivateMedia(r, it.request.actualmediacode ?: "")
                }.call()
                is GVProfileEvent.HandleSelbeVanUpdate -> api.walletBalance(it.id).map { r -> ProfileState.ValidateMedia(r, it.id ?: "") }.call()
                is GVProfileEvent.SetupSelbeVanNickName -> api.updateMedia(it.id).map { r -> ProfileState.NickName(r, r.message ?: "") }.call()
                is GVProfileEvent.UpdateRipleyBalance -> api.ripleyBalance(it.id).map { r -> ProfileState.RipleyBalance(r, it.id ?: "") }.call()
                is GVProfileEvent.Refresh -> api.getInventory().map { r -> ProfileState.InventoryLoaded(r) }.call()
                is GVProfileEvent.OnPackSelected -> api.walletBalance(it.id).map { r -> ProfileState.ValidateMediaLoaded(r, it.id) }.call()
                is GVProfileEvent.OnPackRemoved -> api.deleteMedia(it.id).map { r -> ProfileState.UpdateMediaLoaded(r, it.id) }.call()
                is GVProfileEvent.OnPackRedeemed -> api.ripleyBalance(it.id).map { r -> ProfileState.RipleyBalanceLoaded(r, it.id) }.call()
                is GVProfileEvent.ValidateMedia -> api.getPackList(it.request).map { r -> ProfileState.Packs(r) }.call()
                else -> Observable.just<ProfileState>(ProfileState.Content)
            }
        }

    /**
     * ofType casts the upstream, which is declared as out ProfileState, to exactly ProfileState.
     * onErrorReturn stands before the schedulers, so an error from the request or from the mapping
     * ends the stream with a single Content instead of reaching the subscriber as an error.
     */
    private fun Observable<out ProfileState>.call(withLoading: Boolean = true): Observable<ProfileState> {
        val states = ofType(ProfileState::class.java)
            .onErrorReturn { ProfileState.Content }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // startWith is applied after observeOn, so Loading is emitted at once on the subscribing
        // thread, before the io work has started.
        return if (withLoading) states.startWith(ProfileState.Loading) else states
    }

    /** The category's list as the app shows it elsewhere; the favourites are flagged in it. */
    private fun favorites(
        application: Application,
        api: GVAPIServices,
        category: GVExploreCategory.CategoryType?
    ): Observable<List<Any>> {
        // The language code and a string of the current time in milliseconds are read once per
        // call. The time string differs on every call and is passed to the events and pavilions
        // endpoints.
        val lang = AppPreferences.getLanguageCode(application)
        val time = System.currentTimeMillis().toString()
        return when (category) {
            // Shows and events are asked for with page 1, the string "100" and every filter null.
            // A missing data list becomes an empty list.
            GVExploreCategory.CategoryType.ShowsAndEvents ->
                api.showsFilterList(lang, 1, "100", null, null, null, null, null, null, null, null).map { it.data ?: emptyList() }
            // The events and pavilions replies pass through unchanged; map { it } only widens the
            // stream's type to List<Any>. A null category, or any category other than the three
            // above, yields an empty list.
            GVExploreCategory.CategoryType.Events -> api.eventsList(lang, time).map { it }
            GVExploreCategory.CategoryType.Pavilions -> api.getPavilions(lang, time).map { it }
            else -> Observable.just(emptyList())
        }
    }

    /**
     * Builds the nested request that getProfile takes, with only the uid filled in. A null uid is
     * sent as it is.
     */
    private fun profileRequest(uid: String?) = GVProfileRequest().apply {
        data = GVProfileRequest.ProfileData().apply { this.uid = uid }
    }

    /**
     * The stored user's uid, or null when no user is saved. Both LoadFamilyMembers and
     * CheckCardList use it for the cars list.
     */
    private fun uid(application: Application) = AppPreferences.getUserData(application)?.uid

    /** 1 unsubscribes from the newsletter; 2 and 3 deactivate or delete the account. */
    private fun updateAccountStatus(
        application: Application,
        api: GVAPIServices,
        event: GVProfileEvent.UpdateAccountStatus
    ): Observable<GVBaseResponse> =
        if (event.type == 1) {
            // The newsletter request is built with its default constructor. Nothing from the event
            // or from the stored user is put into it.
            api.deleteUserAccountUpdateNewsLetter(GVDeleteAccountNewsLetterRequest())
        } else {
            // Every type other than 1, not just 2 and 3, goes to the account endpoint with the
            // stored email, the event's type and its remarks. The event's uid is not sent.
            api.deleteUserAccount(GVDeleteUserRequest().apply {
                email = AppPreferences.getUserData(application)?.mail
                platform = "android"
                type = event.type
                remarks = event.remarks
            })
        }
}
