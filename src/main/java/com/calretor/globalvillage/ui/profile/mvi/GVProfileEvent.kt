package com.calretor.globalvillage.ui.profile.mvi

import com.calretor.globalvillage.adapters.vippass.GVVIPPacksRequest
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.request.delete_user.GVDeleteUserRequest
import com.calretor.globalvillage.network.request.family_member.GVAddEditFamilyMemberRequest
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.reasontovisit.ReasonToVisitRequest
import com.calretor.globalvillage.network.request.user.GVChangePasswordRequest
import com.calretor.globalvillage.network.request.user.GVProfileRequest
import com.calretor.globalvillage.network.request.user.GVUpdatePreferenceRequest
import com.calretor.globalvillage.network.request.user.GVUpdateUserRequest
import com.calretor.globalvillage.network.response.user.GVInventoryResponse

/**
 * What the profile, settings, purchases and wonder-pass screens ask GVProfileController for.
 */
sealed class GVProfileEvent : MviIntent2 {
    // ---- profile
    class LoadProfile(val request: GVProfileRequest) : GVProfileEvent()

    class LoadUserData(val uid: String?) : GVProfileEvent()

    /** The interests and the relationships the family-member form picks from. */
    object LoadPreferences : GVProfileEvent()

    /** The user's registered cars. */
    object LoadFamilyMembers : GVProfileEvent()

    object CheckCardList : GVProfileEvent()

    class UpdateNotificationPreferences(val request: GVUpdatePreferenceRequest) : GVProfileEvent()

    /** The app's language for the user (profile and settings spell it both ways). */
    class UpdatePreference(val request: GVUpdatePreferenceRequest) : GVProfileEvent()

    class UpdatePreferences(val request: GVUpdatePreferenceRequest) : GVProfileEvent()

    /** The stored language sent once, without a reply to show. */
    class SyncLanguage(val request: GVUpdatePreferenceRequest) : GVProfileEvent()

    class UpdateUser(val data: GVUpdateUserRequest.UpdateUserData) : GVProfileEvent()

    class DeleteFamilyMember(val request: GVAddEditFamilyMemberRequest.FamilyMemberRequest) : GVProfileEvent()

    /** Unsubscribe from the newsletter (1), deactivate (2) or delete (3) the account. */
    class UpdateAccountStatus(val uid: String?, val type: Int, val remarks: String?) : GVProfileEvent()

    class DeleteUser(val request: GVDeleteUserRequest) : GVProfileEvent()

    class ChangePasswordEvent(val request: GVChangePasswordRequest) : GVProfileEvent()

    // ---- edit profile
    object LoadCountries : GVProfileEvent()

    class LoadCities(val countryId: String?) : GVProfileEvent()

    /** The picture [file] (a JPEG) becomes the user's avatar. */
    class UploadPicture(val uid: String, val file: java.io.File) : GVProfileEvent()

    // ---- favourites
    /** The items of a category the user marked as favourites are among these. */
    class LoadFavorites(val category: GVExploreCategory.CategoryType?) : GVProfileEvent()

    class RemoveFavorite(val nid: String?) : GVProfileEvent()

    // ---- purchase history
    /** This season's purchases, or the last season's when [previous]. */
    class LoadPurchaseHistory(val previous: Boolean) : GVProfileEvent()

    // ---- the raffle's profile forms
    /** A code sent to the email of [request], to confirm the raffle profile with. */
    class SendOtp(val request: com.calretor.globalvillage.network.request.user.GVOtpRequest) : GVProfileEvent()

    // ---- reasons to visit
    object LoadCategories : GVProfileEvent()

    class SaveReasons(val request: ReasonToVisitRequest) : GVProfileEvent()

    // ---- my purchases
    object FetchInventory : GVProfileEvent()

    object FetchBuyItems : GVProfileEvent()

    class FetchVipPacks(val request: GVVIPPacksRequest) : GVProfileEvent()

    // ---- wonder-pass cards
    object LoadInventory : GVProfileEvent()

    object LoadBuyItems : GVProfileEvent()

    object LoadBuySettings : GVProfileEvent()

    object LoadAttractionData : GVProfileEvent()

    class LoadWonderPasses(
        val request: GVMediaRequest,
        val inventoryList: List<GVInventoryResponse.InventoryData>?,
        val selbeVanList: ArrayList<GVInventoryResponse.InventoryData>
    ) : GVProfileEvent()

    class AddMedia(val request: GVMediaRequest) : GVProfileEvent()

    class DeleteMedia(val id: String?) : GVProfileEvent()

    class UpdateMediaName(val request: GVMediaRequest) : GVProfileEvent()

    /** Blocks or activates a card (the request's type says which). */
    class ActivateSelbeVan(val request: GVMediaRequest) : GVProfileEvent()

    /** The card's wallet balance. */
    class HandleSelbeVanUpdate(val id: String?) : GVProfileEvent()

    class SetupSelbeVanNickName(val id: String?) : GVProfileEvent()

    class UpdateRipleyBalance(val id: String?) : GVProfileEvent()

    // ---- a promo redeemed onto a wonder-pass card
    /** The user's inventory again (after a card was added or changed). */
    object Refresh : GVProfileEvent()

    /** The card's wallet balance. */
    class OnPackSelected(val id: String?) : GVProfileEvent()

    /** The card taken off the user's list. */
    class OnPackRemoved(val id: String?) : GVProfileEvent()

    /** The card's Ripley game balances. */
    class OnPackRedeemed(val id: String?) : GVProfileEvent()

    // ---- a VIP pack's cards
    /** The pack details of the cards whose numbers [request] lists. */
    class ValidateMedia(val request: GVMediaRequest, val mediaId: String?, val mediaCode: String?) : GVProfileEvent()
}
