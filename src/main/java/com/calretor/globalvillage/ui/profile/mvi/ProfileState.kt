/*
 * Each reply of GVProfileController arrives as one of these subclasses. Each is a plain holder of
 * the response, sometimes with the id, name or code the event carried, so a screen can branch on
 * the type with a when. Loading and Content are singletons that carry nothing. Failed is the only
 * state built from a message and a status rather than from a response object. Several subclasses
 * wrap the same response type but stay distinct so a screen can tell which event they answer.
 */
package com.calretor.globalvillage.ui.profile.mvi

import com.calretor.globalvillage.base.mvi.MviState
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.network.request.user.GVUserInterestResponse
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse
import com.calretor.globalvillage.network.response.buy.GVBUySettingsResponse
import com.calretor.globalvillage.network.response.purchase.GVPurchaseHistoryResponse
import com.calretor.globalvillage.network.response.user.GVProfilePicResponse
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse
import com.calretor.globalvillage.network.response.media.GVAddMediaResponse
import com.calretor.globalvillage.network.response.media.GVPackResponse
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.network.response.user.GVUserDataResponse
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.network.response.user.GVUserRelationResponse
import com.calretor.globalvillage.network.response.user.GVUserRipleyBalanceResponse
import com.calretor.globalvillage.network.response.user.GVValidateMediaResponse

/**
 * What GVProfileController answers. Loading comes first; Content ends a call whose reply has no
 * state of its own (or that failed on the network).
 */
sealed class ProfileState : MviState {
    /**
     * Loading is emitted first for every event whose branch uses call() with its default argument.
     * LoadPreferences emits one Loading that covers both of its replies. SyncLanguage emits none.
     */
    object Loading : ProfileState()

    /**
     * Content is also the whole answer to an event with no branch, and to LoadAttractionData
     * whether or not it found data.
     */
    object Content : ProfileState()

    /** A failure the screen shows: the server's message and status. */
    class Failed(val error: Error) : ProfileState() {
        /**
         * Both fields may be null. The controller builds this only for SaveReasons, from the
         * reply's message and statusCode whatever the status is.
         */
        class Error(val message: String?, val statusCode: Int?)
    }

    // ---- profile
    class ProfileLoaded(val data: GVUserDataResponse) : ProfileState()

    /**
     * Same response type as ProfileLoaded, but this answers LoadUserData, whose request carries
     * only a uid.
     */
    class UserDataFetched(val data: GVUserDataResponse) : ProfileState()

    /**
     * Arrives together with RelationsLoaded, in either order, with no Loading of its own.
     */
    class InterestsLoaded(val data: GVUserInterestResponse) : ProfileState()

    class RelationsLoaded(val data: GVUserRelationResponse) : ProfileState()

    class CarsLoaded(val data: GVMyCarListResponse) : ProfileState()

    /**
     * Answers CheckCardList, which calls the same cars endpoint as CarsLoaded but holds the reply
     * as a GVBaseResponse.
     */
    class DeleteResponse(val data: GVBaseResponse) : ProfileState()

    /** The notification switches were saved. */
    class ProfileUpdated(val data: GVBaseResponse) : ProfileState()

    /** The language was saved. */
    class PreferenceUpdated(val response: GVBaseResponse) : ProfileState()

    /**
     * Carries nothing. The reply to SyncLanguage is dropped and no Loading comes before it.
     */
    object LanguageSynced : ProfileState()

    /** The account was deleted by DeleteUser: the screen signs out after the next profile load. */
    class LagBaseLoaded(val data: GVBaseResponse) : ProfileState()

    /**
     * Sent only for status 1000. Any other status from the removal arrives as SimpleResponse.
     */
    object FamilyMemberDeleted : ProfileState()

    /**
     * Answers UpdateAccountStatus for every type, whether it is the newsletter or the account.
     */
    class ActionResponse(val data: GVBaseResponse) : ProfileState()

    /**
     * Shared by UpdateUser and by a DeleteFamilyMember whose status is not 1000, so the type alone
     * does not tell which event it answers.
     */
    class SimpleResponse(val data: GVBaseResponse) : ProfileState()

    class PasswordResult(val response: GVBaseResponse?) : ProfileState()

    // ---- edit profile
    class CountriesLoaded(val response: GVCountryListResponse) : ProfileState()

    class CitiesLoaded(val response: GVCityListResponse) : ProfileState()

    class PictureUploaded(val response: GVProfilePicResponse) : ProfileState()

    // ---- favourites
    class FavoritesLoaded(val category: GVExploreCategory.CategoryType?, val items: List<Any>?) : ProfileState()

    /**
     * Answers RemoveFavorite, which sends the item's nid with the flag "0".
     */
    class FavoriteRemoved(val response: GVBaseResponse) : ProfileState()

    // ---- purchase history
    class PurchaseHistoryLoaded(val response: GVPurchaseHistoryResponse, val previous: Boolean) : ProfileState()

    // ---- the raffle's profile forms
    class OtpSent(val response: com.calretor.globalvillage.network.response.user.GVOtpResponse) : ProfileState()

    // ---- reasons to visit
    class Loaded(val data: GVProfileCategoryData) : ProfileState()

    // ---- my purchases
    class InventoryLoaded(val response: GVInventoryResponse) : ProfileState()

    class BuyItemsLoaded(val response: GVBuyItemsResponse) : ProfileState()

    class UserPacksLoaded(val response: GVUserPacksResponse) : ProfileState()

    class UserPacksRefreshed(val response: GVUserPacksResponse) : ProfileState()

    class PackLoaded(
        val packResponse: GVPackResponse?,
        val selbeVanList: MutableList<GVInventoryResponse.InventoryData>?,
        val ticketList: MutableList<GVInventoryResponse.InventoryData>?
    ) : ProfileState()

    // ---- wonder-pass cards
    class InventoryData(val inventory: GVInventoryResponse) : ProfileState()

    /**
     * mediaCode is the event's id, or "" when that id was null.
     */
    class ValidateMedia(val validateMedia: GVValidateMediaResponse, val mediaCode: String) : ProfileState()

    class DeleteMedia(val deleteMedia: GVBaseResponse) : ProfileState()

    class RipleyBalance(val balance: GVUserRipleyBalanceResponse, val mediaCode: String) : ProfileState()

    /**
     * mediaCode is the request's actualmediacode, or "" when it is null.
     */
    class ActivateMedia(val activate: GVBaseResponse?, val mediaCode: String) : ProfileState()

    class AddMedia(val addMedia: GVAddMediaResponse) : ProfileState()

    /**
     * nickName is taken from the request that was sent, or "" when null, not from the reply.
     */
    class UpdateName(val update: GVBaseResponse?, val nickName: String) : ProfileState()

    class BuyItemsData(val buyItems: GVBuyItemsResponse) : ProfileState()

    class BuySettings(val settings: GVBUySettingsResponse?) : ProfileState()

    /**
     * Unlike UpdateName, the text here is the reply's own message, or "" when that message is
     * null.
     */
    class NickName(val nickName: GVBaseResponse, val nickNameText: String) : ProfileState()

    class OffBuySettingsData(val offBuySettings: GVOffBuyMessageResponse?) : ProfileState()

    /**
     * selbeVanList holds the pack reply. inventoryItemsList is the event's inventory list, passed
     * through unchanged.
     */
    class WonderPasses(
        val selbeVanList: GVPackResponse,
        val inventoryItemsList: List<GVInventoryResponse.InventoryData>?
    ) : ProfileState()

    // ---- a promo redeemed onto a wonder-pass card
    class ValidateMediaLoaded(val response: GVValidateMediaResponse, val mediaId: String?) : ProfileState()

    /**
     * mediaId is the event's id as given and may be null, unlike the "" fallback that
     * RipleyBalance uses.
     */
    class RipleyBalanceLoaded(val response: GVUserRipleyBalanceResponse, val mediaId: String?) : ProfileState()

    class UpdateMediaLoaded(val response: GVBaseResponse?, val id: String?) : ProfileState()

    // ---- a VIP pack's cards
    class Packs(val response: GVPackResponse) : ProfileState()
}
