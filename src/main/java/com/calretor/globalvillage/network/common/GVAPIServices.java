/*
 * Declares the app's HTTP endpoints for Retrofit, which builds a working implementation from the
 * annotations. Each method names an HTTP verb and a path resolved against the instance's base URL,
 * or takes a full URL through @Url. Arguments become a JSON body via @Body, or query parameters,
 * path segments, form fields or multipart parts, and the reply is converted into the declared
 * model. Methods returning Call run once through execute or enqueue, while Observable methods need
 * an RxJava call adapter on the Retrofit instance and send one request per subscription. The
 * nested DefaultImpls class fills default argument values from a bitmask and then calls the
 * matching interface method.
 */
package com.calretor.globalvillage.network.common;

import com.calretor.globalvillage.adapters.vippass.GVVIPPacksRequest;
import com.calretor.globalvillage.model.GVParkingCountry;
import com.calretor.globalvillage.model.GVParkingZoneRequest;
import com.calretor.globalvillage.model.GVProfileCategoryData;
import com.calretor.globalvillage.network.request.basic.GVCommonRequest;
import com.calretor.globalvillage.network.request.cabana.GVCabanaAddToCartRequest;
import com.calretor.globalvillage.network.request.cabana.GVCabanaHoldRequest;
import com.calretor.globalvillage.network.request.cabana.GVCabanaSlotRequest;
import com.calretor.globalvillage.network.request.car.GVAddEditMyCarRequest;
import com.calretor.globalvillage.network.request.card.GVCreateCardRequest;
import com.calretor.globalvillage.network.request.card.GVDeleteCardRequest;
import com.calretor.globalvillage.network.request.card.GVValidateCardRequest;
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest;
import com.calretor.globalvillage.network.request.cart.GVAddGuestRequest;
import com.calretor.globalvillage.network.request.cart.GVEditCartItemRequest;
import com.calretor.globalvillage.network.request.cart.GVGetCartRequest;
import com.calretor.globalvillage.network.request.cart.GVMajlisCartRequest;
import com.calretor.globalvillage.network.request.cart.GVUpSellCRossSellRequest;
import com.calretor.globalvillage.network.request.carwash.GVAddCarWashRequest;
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingRequest;
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingStatus;
import com.calretor.globalvillage.network.request.carwash.GVCarWashFeedbackRequest;
import com.calretor.globalvillage.network.request.carwash.GVCarWashServiceAddCartRequest;
import com.calretor.globalvillage.network.request.carwash.GVValidateEmailRequest;
import com.calretor.globalvillage.network.request.communication.GVCommunicationRequest;
import com.calretor.globalvillage.network.request.delete_user.GVDeleteAccountNewsLetterRequest;
import com.calretor.globalvillage.network.request.delete_user.GVDeleteUserRequest;
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest;
import com.calretor.globalvillage.network.request.family_member.GVAddEditFamilyMemberRequest;
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest;
import com.calretor.globalvillage.network.request.fifa.GVFifaAddCartRequest;
import com.calretor.globalvillage.network.request.fifa.GVFifaMatchRequest;
import com.calretor.globalvillage.network.request.sydeza.GVSydeZaFromRequest;
import com.calretor.globalvillage.network.request.media.GVMediaRequest;
import com.calretor.globalvillage.network.request.talsalin.GVTalsaLinProductRequest;
import com.calretor.globalvillage.network.request.more.GVContactUSMessageRequest;
import com.calretor.globalvillage.network.request.notification.GVPushInstallation;
import com.calretor.globalvillage.network.request.parking.GVAddEditCarRequest;
import com.calretor.globalvillage.network.request.parking.GVParkingCheckoutRequest;
import com.calretor.globalvillage.network.request.parking.GVParkingInfoRequest;
import com.calretor.globalvillage.network.request.parking.GVSaveParkingRequest;
import com.calretor.globalvillage.network.request.parking.GVUserParkingAddDeleteRequest;
import com.calretor.globalvillage.network.request.payment.GVCreatePaymentSession;
import com.calretor.globalvillage.network.request.payment.GVGPaymentRequest;
import com.calretor.globalvillage.network.request.promo.GVApplyPromoCodeRquest;
import com.calretor.globalvillage.network.request.promo.GVPromoRedeemRequest;
import com.calretor.globalvillage.network.request.raffle.GVRaffleConfigRequest;
import com.calretor.globalvillage.network.request.raffle.GVRaffleGuestRequest;
import com.calretor.globalvillage.network.request.reasontovisit.ReasonToVisitRequest;
import com.calretor.globalvillage.network.request.review.GVAddReviewRequest;
import com.calretor.globalvillage.network.request.route.GVAdminRouteRequest;
import com.calretor.globalvillage.network.request.route.GVCreateRouteRequest;
import com.calretor.globalvillage.network.request.salesforce.GVUserDownloadRequest;
import com.calretor.globalvillage.network.request.shake.GVAssignOfferRequest;
import com.calretor.globalvillage.network.request.shopping.GVShoppingRequest;
import com.calretor.globalvillage.network.request.slot.GVSlotBookingRequest;
import com.calretor.globalvillage.network.request.slot.GVSlotRequest;
import com.calretor.globalvillage.network.request.spay.GVSpayRequest;
import com.calretor.globalvillage.network.request.user.GVAddCarInfoRequest;
import com.calretor.globalvillage.network.request.user.GVAddInterestRequest;
import com.calretor.globalvillage.network.request.user.GVAddMultipleInterestRequest;
import com.calretor.globalvillage.network.request.user.GVChangePasswordRequest;
import com.calretor.globalvillage.network.request.user.GVLoginRequest;
import com.calretor.globalvillage.network.request.user.GVOtpRequest;
import com.calretor.globalvillage.network.request.user.GVProfileRequest;
import com.calretor.globalvillage.network.request.user.GVPurchaseHistoryRequest;
import com.calretor.globalvillage.network.request.user.GVUpdatePreferenceRequest;
import com.calretor.globalvillage.network.request.user.GVUpdateUserRequest;
import com.calretor.globalvillage.network.request.user.GVUserInterestResponse;
import com.calretor.globalvillage.network.request.user.GVUserRequest;
import com.calretor.globalvillage.network.request.vip_pack.ActivateVIPPackRequest;
import com.calretor.globalvillage.network.request.vip_pack.OfferShowHideRequest;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.calretor.globalvillage.network.response.GVStatusResponse;
import com.calretor.globalvillage.network.response.attaction.GVAttractionDetailsResponse;
import com.calretor.globalvillage.network.response.attaction.GVAttractionResponse;
import com.calretor.globalvillage.network.response.attaction.GVWonderBundleResponse;
import com.calretor.globalvillage.network.response.basic.GVAppVersion;
import com.calretor.globalvillage.network.response.basic.GVCityListResponse;
import com.calretor.globalvillage.network.response.basic.GVCountryListResponse;
import com.calretor.globalvillage.network.response.basic.GVTaxonomies;
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse;
import com.calretor.globalvillage.network.response.beliveornot.GVMirrorMazeResponse;
import com.calretor.globalvillage.network.response.beliveornot.GVPowerUpResponse;
import com.calretor.globalvillage.network.response.beliveornot.GVStoreResponse;
import com.calretor.globalvillage.network.response.beliveornot.GVTheatre4DResponse;
import com.calretor.globalvillage.network.response.buy.GVBUySettingsResponse;
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse;
import com.calretor.globalvillage.network.response.buy.GVComboResponse;
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse;
import com.calretor.globalvillage.network.response.buy.GVSelbeVanPointResponse;
import com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse;
import com.calretor.globalvillage.network.response.cabana.GVCabanaHoldResponse;
import com.calretor.globalvillage.network.response.cabana.GVCabanaSlotResponse;
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse;
import com.calretor.globalvillage.network.response.card.GVCardMessageResponse;
import com.calretor.globalvillage.network.response.card.GVCreateCardResponse;
import com.calretor.globalvillage.network.response.card.GVUpdateCardImageResponse;
import com.calretor.globalvillage.network.response.card.GVViewCardListResponse;
import com.calretor.globalvillage.network.response.carnival.GVCarnivalDetailsResponse;
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse;
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse;
import com.calretor.globalvillage.network.response.cart.GVCheckoutResponse;
import com.calretor.globalvillage.network.response.cart.GVSearchAccountResponse;
import com.calretor.globalvillage.network.response.cart.GVUpSellCrossSellResponse;
import com.calretor.globalvillage.network.response.dining.GVDiningDetailsResponse;
import com.calretor.globalvillage.network.response.dining.GVDiningResponse;
import com.calretor.globalvillage.network.response.exclusivepacks.GVExclusivePacksResponse;
import com.calretor.globalvillage.network.response.explore.GVExploreButton;
import com.calretor.globalvillage.network.response.feedback.GVFeedbackResponse;
import com.calretor.globalvillage.network.response.fifa.GVFifaDetailsResponse;
import com.calretor.globalvillage.network.response.fifa.GVFifaMatchesResponse;
import com.calretor.globalvillage.network.response.fifa.GVFifaScheduleResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVAddCarWashResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashHistoryResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVCaraWashCartResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVDirectionResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVGuestProductDetailsResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixListResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVGuestUserDataResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVParkingHoursResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVParkingZoneLocationResponse;
import com.calretor.globalvillage.network.response.dorvalix.GVTipProductResponse;
import com.calretor.globalvillage.network.response.home.GVAlertItems;
import com.calretor.globalvillage.network.response.home.GVHomeAlertsResponse;
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse;
import com.calretor.globalvillage.network.response.home.GVHomeOffersResponse;
import com.calretor.globalvillage.network.response.home.GVHomePageBannerResponse;
import com.calretor.globalvillage.network.response.home.GVHomePagePopupResponse;
import com.calretor.globalvillage.network.response.home.GVParkTimingListResponse;
import com.calretor.globalvillage.network.response.home.GVWeatherResponse;
import com.calretor.globalvillage.network.response.home.GVWondersOfTheWeekResponse;
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaDetailsResponse;
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaFormResponse;
import com.calretor.globalvillage.network.response.media.GVAddMediaResponse;
import com.calretor.globalvillage.network.response.media.GVMediaFullResponse;
import com.calretor.globalvillage.network.response.media.GVPackResponse;
import com.calretor.globalvillage.network.response.media.GVValidateCardResponse;
import com.calretor.globalvillage.network.response.talsalin.GVTalsaLinLandingResponse;
import com.calretor.globalvillage.network.response.talsalin.GVTalsaLinProductResponse;
import com.calretor.globalvillage.network.response.more.GVContaSubjectsResponse;
import com.calretor.globalvillage.network.response.more.GVFaqResponse;
import com.calretor.globalvillage.network.response.more.GVMyQueriesResponse;
import com.calretor.globalvillage.network.response.notification.GVHomeNotificationDataResponse;
import com.calretor.globalvillage.network.response.notification.GVNotificationListDataResponse;
import com.calretor.globalvillage.network.response.parking.GVAllParkingResponse;
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse;
import com.calretor.globalvillage.network.response.parking.GVParkingInfoResponse;
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse;
import com.calretor.globalvillage.network.response.parking.GVUserParkingResponse;
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse;
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsPhotoPointItemsResponse;
import com.calretor.globalvillage.network.response.pavilions.GVPavilionDetailsResponse;
import com.calretor.globalvillage.network.response.payment.GVCreatePaymentSessionResponse;
import com.calretor.globalvillage.network.response.payment.GVGPaymentResponse;
import com.calretor.globalvillage.network.response.payment.GVUserPaymentMethodByIdResponse;
import com.calretor.globalvillage.network.response.payment.GVUserPaymentMethodsResponse;
import com.calretor.globalvillage.network.response.photopoints.GVPhotoPointsItemsResponse;
import com.calretor.globalvillage.network.response.planvisit.GVPlanVisitDetailsResponse;
import com.calretor.globalvillage.network.response.purchase.GVPurchaseHistoryResponse;
import com.calretor.globalvillage.network.response.raffle.GVRaffelMessageResponse;
import com.calretor.globalvillage.network.response.raffle.GVRaffleDetailResponse;
import com.calretor.globalvillage.network.response.raffle.GVRaffleMediaResponse;
import com.calretor.globalvillage.network.response.raffle.GVRaffleWinnerResponse;
import com.calretor.globalvillage.network.response.raffle.GVSaveFormResponse;
import com.calretor.globalvillage.network.response.raffle.GVSaveUserResponse;
import com.calretor.globalvillage.network.response.raffle.GVScanUserBillResponse;
import com.calretor.globalvillage.network.response.raffle.GVUserCheckResponse;
import com.calretor.globalvillage.network.response.review.GVGetTagResponse;
import com.calretor.globalvillage.network.response.review.GVReviewListResponse;
import com.calretor.globalvillage.network.response.route.GVAdminRouteDetailsResponse;
import com.calretor.globalvillage.network.response.route.GVRouteListResponse;
import com.calretor.globalvillage.network.response.salesforce.GVSalesforceDownloadResponse;
import com.calretor.globalvillage.network.response.search.GVSearchResponse;
import com.calretor.globalvillage.network.response.shakewin.GVPromoCodeListResponse;
import com.calretor.globalvillage.network.response.shakewin.GVRaffleShakeWinnerResponse;
import com.calretor.globalvillage.network.response.shakewin.GVShakeWinAssignResponse;
import com.calretor.globalvillage.network.response.shakewin.GVShakeWinEligibilityResponse;
import com.calretor.globalvillage.network.response.shakewin.GVShakeWinInfoResponse;
import com.calretor.globalvillage.network.response.shopping.GVShoppingDetailsResponse;
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse;
import com.calretor.globalvillage.network.response.show_event.GVEventDetailsResponse;
import com.calretor.globalvillage.network.response.show_event.GVShowDetailsResponse;
import com.calretor.globalvillage.network.response.show_event.GVShowsResponse;
import com.calretor.globalvillage.network.response.slot.GVGetPackTableCountResponse;
import com.calretor.globalvillage.network.response.slot.GVMajlisBookingResponse;
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse;
import com.calretor.globalvillage.network.response.slot.GVSlotBookingResponse;
import com.calretor.globalvillage.network.response.slot.GVSlotBookingStatusResponse;
import com.calretor.globalvillage.network.response.slot.GVSlotResponse;
import com.calretor.globalvillage.network.response.user.GVAddCarInfoResponse;
import com.calretor.globalvillage.network.response.user.GVCheckUserAccountResponse;
import com.calretor.globalvillage.network.response.user.GVInventoryResponse;
import com.calretor.globalvillage.network.response.user.GVOtpResponse;
import com.calretor.globalvillage.network.response.user.GVProfilePicResponse;
import com.calretor.globalvillage.network.response.user.GVSaleInventoryResponse;
import com.calretor.globalvillage.network.response.user.GVUserDataResponse;
import com.calretor.globalvillage.network.response.user.GVUserInterestCategoryResponse;
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse;
import com.calretor.globalvillage.network.response.user.GVUserRelationResponse;
import com.calretor.globalvillage.network.response.user.GVUserRipleyBalanceResponse;
import com.calretor.globalvillage.network.response.user.GVValidateMediaResponse;
import com.calretor.globalvillage.network.response.user.GVSelbeVanCountResponse;
import com.calretor.globalvillage.network.response.vip_pack.ActivateVIPPackResponse;
import com.calretor.globalvillage.network.response.vip_pack.CheckActivationCodeResponse;
import com.calretor.globalvillage.network.response.vip_pack.GVCardUsageResponse;
import com.calretor.globalvillage.network.response.vip_pack.GVChangeVehicleAmountResponse;
import com.calretor.globalvillage.network.response.vip_pack.GVHighestPackResponse;
import com.calretor.globalvillage.ui.fitness.modal.UserChallengesResponse;
import com.calretor.globalvillage.ui.fitness.modal.request.GVEndDailyChallengeRequest;
import com.calretor.globalvillage.ui.fitness.modal.request.GVJoinDailyChallengeRequest;

import dining.DiningItem;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import shows.EventItem;
import shows.Show;

import transaction.TransactionResponse;

/**
 * Has no state or code of its own: every method is abstract and gets its behavior from the proxy
 * that Retrofit.create returns. Nearly every method carries the same JSON Content-Type header. On
 * a request with a body, that header overrides the converter's media type. On a request without
 * one, Retrofit still sends it as a plain header.
 */
public interface GVAPIServices {
   /**
    * A GET with no parameters, decoded into the same GVInventoryResponse type that the two
    * inventory declarations further down return.
    */
   @GET("medialisting")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVInventoryResponse> getMediaList();

   /**
    * Posts the whole GVUserRequest to the first register path. registerV1 below sends only the
    * nested UserData object to a separate path, so the JSON shape differs between them even though
    * both decode into GVUserDataResponse.
    */
   @POST("gv-register")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserDataResponse> register(@Body @NotNull GVUserRequest userRequest);

   @POST("gv-register-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserDataResponse> registerV1(@Body @NotNull GVUserRequest.UserData userRequest);

   /**
    * login and userLogin hit the same path with the same body and differ only in wrapper. A caller
    * either subscribes to the Observable or executes or enqueues the Call. A Call runs only once
    * and must be cloned to retry.
    */
   @POST("gv-user-login")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserDataResponse> login(@Body @NotNull GVLoginRequest loginRequest);

   @POST("gv-user-login")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVUserDataResponse> userLogin(@Body @NotNull GVLoginRequest loginRequest);

   /**
    * Both OTP steps use GVOtpRequest: generateOtp posts it to produce a code, and validateOtp
    * posts it to its own path to check one. generateGuestOtp further down posts the same type to a
    * v2 path and also decodes GVOtpResponse.
    */
   @POST("gv-generate-otp")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVOtpResponse> generateOtp(@Body @NotNull GVOtpRequest otpRequest);

   @POST("gv-validate-otp")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> validateOtp(@Body @NotNull GVOtpRequest otpRequest);

   /**
    * A POST with no arguments, so Retrofit sends an empty body. The fixed Content-Type is still
    * applied to that empty body, so the server sees a JSON media type with zero bytes.
    */
   @POST("gv-user-interest-list")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserInterestResponse> getUserInterest();

   @POST("gv-user-interested-in")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserInterestResponse> getUserInterestedIn(@Body @NotNull GVProfileRequest userRequest);

   @POST("gv-user-update-interest")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> setUserInterest(@Body @NotNull GVAddInterestRequest addInterestRequest);

   /**
    * Unlike setUserInterest, which posts a single-interest request and decodes a base response,
    * this posts the multiple-interest request type and decodes the category response.
    */
   @POST("update-interest-category")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserInterestCategoryResponse> setUserMultipleInterest(@Body @NotNull GVAddMultipleInterestRequest addMultipleInterestRequest);

   /**
    * Three declarations read the profile. getProfile uses the original path, while getProfileV1
    * and getUserProfile share the v1 path and differ only by returning an Observable or a Call.
    * All three post GVProfileRequest and decode GVUserDataResponse.
    */
   @POST("gv-user-profile")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserDataResponse> getProfile(@Body @NotNull GVProfileRequest profileRequest);

   @POST("gv-user-profile-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserDataResponse> getProfileV1(@Body @NotNull GVProfileRequest profileRequest);

   @POST("gv-user-profile-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVUserDataResponse> getUserProfile(@Body @NotNull GVProfileRequest profileRequest);

   /**
    * Reuses GVUserRequest, the body type that register and resetPassword also post, and returns
    * the full user-data response.
    */
   @POST("gv-user-device-update")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserDataResponse> updateDevice(@Body @NotNull GVUserRequest userRequest);

   @POST("gv-user-update-preferences")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> updatePreference(@Body @NotNull GVUpdatePreferenceRequest userPreferenceRequest);

   /**
    * updateLanguage and updateAppLanguage share this path. Both reuse GVUpdatePreferenceRequest,
    * the same body type updatePreference posts to its own path, so the path alone tells the server
    * which setting changes.
    */
   @POST("gv-user-update-language")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> updateLanguage(@Body @NotNull GVUpdatePreferenceRequest userLanguageRequest);

   @POST("gv-user-update-language")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> updateAppLanguage(@Body @NotNull GVUpdatePreferenceRequest userLanguageRequest);

   /**
    * Posts only the nested UpdateUserData object, not its enclosing request type, to the v1 edit
    * path, and decodes the refreshed user data.
    */
   @POST("gv-user-edit-profile-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserDataResponse> updateProfile(@Body @NotNull GVUpdateUserRequest.UpdateUserData updateUserRequest);

   /**
    * Carries no fixed Content-Type, so OkHttp's multipart body supplies multipart/form-data with
    * its boundary. The uid part takes its name from the annotation. The file part is passed
    * unnamed, so it must carry its own Content-Disposition, as MultipartBody.Part.createFormData
    * builds. A null part is skipped rather than sent.
    */
   @Multipart
   @POST("gv-user-update-profile-picture")
   @NotNull
   Observable<GVProfilePicResponse> updateProfilePic(@Part("uid") @NotNull RequestBody uid, @Part @NotNull MultipartBody.Part file);

   /**
    * Sends GVUserRequest, the same type register posts, to the v2 password-reset path.
    */
   @POST("gv-user-reset-password-v2")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> resetPassword(@Body @NotNull GVUserRequest userRequest);

   /**
    * The country list is a body-less POST, declared once as an Observable and once as a Call.
    * getCountryCdn further down fetches the same response type from a full URL with a GET.
    */
   @POST("gv-user-country-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCountryListResponse> getCountry();

   @POST("gv-user-country-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVCountryListResponse> getCountries();

   /**
    * passes is a body-less POST, so an empty JSON-typed body is sent. getBuyItems and getEntryData
    * decode the same GVBuyItemsResponse through different wrappers.
    */
   @POST("passes")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBuyItemsResponse> getBuyItems();

   @POST("passes")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBuyItemsResponse> getEntryData();

   /**
    * buy-settings is also declared as getBuySettings returning an Observable. This Call form
    * decodes into the same GVBUySettingsResponse.
    */
   @GET("buy-settings")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBUySettingsResponse> getSelbeVanSettings();

   @POST("addtocart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> createCart(@Body @Nullable GVAddCartItemRequest addCartRequest);

   @POST("addtocart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddToCartResponse> addToCart(@Body @NotNull GVAddCartItemRequest addCartRequest);

   @POST("addtocart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> addItemsToCart(@Body @NotNull GVAddCartItemRequest addCartRequest);

   /**
    * wonderpassaddtocart is also declared as addSelbeVanCart.
    */
   @POST("wonderpassaddtocart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> addTopUp(@Body @NotNull GVAddCartItemRequest addCartRequest);

   /**
    * Posts the same add-cart body type to the upsell path and decodes the common cart response.
    * Its result has the same shape as any other cart update.
    */
   @POST("upsell-add-to-cart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> addUpsellToCart(@Body @NotNull GVAddCartItemRequest addCartRequest);

   /**
    * The Observable twin of addTopUp. Both post GVAddCartItemRequest to the same path and decode
    * GVAddToCartResponse.
    */
   @POST("wonderpassaddtocart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddToCartResponse> addSelbeVanCart(@Body @NotNull GVAddCartItemRequest addCartRequest);

   /**
    * Editing and removing both post GVEditCartItemRequest, and only the path decides whether the
    * item is changed or removed. editItem has one Observable and one Call form.
    */
   @POST("editItem")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddToCartResponse> editCartItem(@Body @NotNull GVEditCartItemRequest editCartRequest);

   @POST("editItem")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> editItemFromCart(@Body @NotNull GVEditCartItemRequest editCartRequest);

   /**
    * removeItems has three declarations: this Observable and the Calls removeCartItems and
    * removeItemFromCart. All send the same body and decode the same cart response.
    */
   @POST("removeItems")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddToCartResponse> removeCartItem(@Body @NotNull GVEditCartItemRequest editCartRequest);

   @POST("removeItems")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> removeCartItems(@Body @NotNull GVEditCartItemRequest editCartRequest);

   @POST("removeItems")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> removeItemFromCart(@Body @NotNull GVEditCartItemRequest editCartRequest);

   /**
    * getCart and getCartItems read the shop cart with GVGetCartRequest, the same body type that
    * checkout and emptyCart post.
    */
   @POST("getshopcart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @Nullable
   Call<GVAddToCartResponse> getCart(@Body @NotNull GVGetCartRequest getCartRequest);

   @POST("getshopcart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddToCartResponse> getCartItems(@Body @NotNull GVGetCartRequest getCartRequest);

   /**
    * Creates a cart user from GVAddGuestRequest. Both declarations of the v1 path decode the
    * common cart response, so the reply is read like an add-to-cart result.
    */
   @POST("createcartuser-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> createCartGuestUser(@Body @NotNull GVAddGuestRequest addGuestRequest);

   @POST("createcartuser-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddToCartResponse> createCartUser(@Body @NotNull GVAddGuestRequest addGuestRequest);

   /**
    * Posts the cart request type to checkout and decodes a GVCheckoutResponse rather than the cart
    * response.
    */
   @POST("checkout")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCheckoutResponse> checkout(@Body @NotNull GVGetCartRequest checkoutRequest);

   /**
    * emptyCart is declared as an Observable and a Call. Both decode only the base response, not
    * the emptied cart.
    */
   @POST("emptyCart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> emptyCart(@Body @NotNull GVGetCartRequest emptyCartRequest);

   @POST("emptyCart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> emptyCartItems(@Body @NotNull GVGetCartRequest emptyCartRequest);

   /**
    * inventory is a body-less POST. getInventory and getInventoryData differ only in wrapper.
    */
   @POST("inventory")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVInventoryResponse> getInventory();

   @POST("inventory")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVInventoryResponse> getInventoryData();

   /**
    * Path values are percent-encoded, including '/' and '%', so mediaId always stays one segment.
    * A value of "." or ".." makes Retrofit throw. The same path is also declared as
    * selbeVanCardBalance.
    */
   @GET("walletbalancebyid/{mediaId}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVValidateMediaResponse> walletBalance(@Path("mediaId") @Nullable String mediaId);

   /**
    * The Call twin of walletBalance. It uses the same single-segment mediaId path and decodes the
    * same GVValidateMediaResponse.
    */
   @GET("walletbalancebyid/{mediaId}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVValidateMediaResponse> selbeVanCardBalance(@Path("mediaId") @Nullable String mediaId);

   /**
    * The two wallet-balance declarations above key the lookup by media id. This endpoint instead
    * takes a media code as its one path segment. A null code makes Retrofit throw while it builds
    * the request.
    */
   @GET("guest-walletbalance/{mediaCode}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVValidateMediaResponse> guestSelbeVanCardBalance(@Path("mediaCode") @Nullable String mediaCode);

   /**
    * Keyed by mediaId like walletBalance, but decoded into GVValidateCardResponse instead of
    * GVValidateMediaResponse.
    */
   @GET("validatemedia/{mediaId}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVValidateCardResponse> validateMedia(@Path("mediaId") @Nullable String mediaId);

   @GET("json/list-all-taxonomies")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVTaxonomies>> taxonomiesList(@Query("lang") @Nullable String lang);

   /**
    * page is a primitive int and is always sent, for example page=0. lang and timestamp are
    * dropped from the URL when null. DefaultImpls supplies page 0 when the caller leaves it out.
    */
   @GET("json/dining-expose")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<DiningItem>> diningList(@Query("lang") @Nullable String lang, @Query("page") int page, @Query("timestamp") @Nullable String timestamp);

   /**
    * The path is fixed to the en prefix, while lang is also sent as a query parameter. A null lang
    * omits only the query; the path prefix stays.
    */
   @GET("en/get-plan-your-visit-page")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVPlanVisitDetailsResponse> planVisit(@Query("lang") @Nullable String lang);

   /**
    * Twelve query filters, each null String is omitted. isTalsaLin is sent as a number when set.
    * The "long" query name carries the lng argument.
    */
   @GET("gv-get-dining")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVDiningResponse> diningListFilter(@Query("lang") @Nullable String lang, @Query("page") int page, @Query("lat") @Nullable String lat, @Query("long") @Nullable String lng, @Query("item") @Nullable String item, @Query("dining_venue_type") @Nullable String venueType, @Query("dining_food_type") @Nullable String foodType, @Query("dining_cuisine") @Nullable String cuisine, @Query("price") @Nullable String price, @Query("sort") @Nullable String sort, @Query("search") @Nullable String search, @Query("is_talsalin") @Nullable Integer isTalsaLin);

   /**
    * savemedia is also declared as saveSelbeVanCard. changeMediaName reuses GVMediaRequest on
    * another path.
    */
   @POST("savemedia")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddMediaResponse> saveMedia(@Body @Nullable GVMediaRequest mediaRequest);

   @POST("savemedia")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddMediaResponse> saveSelbeVanCard(@Body @Nullable GVMediaRequest mediaRequest);

   /**
    * Decodes a top-level JSON array into a list of the nested PavalionsItem type rather than a
    * wrapper object. getPhotoPointsList and getPopularPavilions reuse this element type.
    */
   @GET("en/json/pavilions-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVPavalionsItemsResponse.PavalionsItem>> getPavilions(@Query("lang") @Nullable String lang, @Query("timestamp") @Nullable String timestamp);

   /**
    * FAQ items arrive as a bare array. lang is the only variable part of the request and is
    * omitted when null.
    */
   @GET("en/json/contact-us-faq-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVFaqResponse.FaqItem>> getFaqListing(@Query("lang") @Nullable String lang);

   /**
    * addPromoCode and applyCoupon post the same coupon body to addcoupontocart and decode the
    * updated cart, one as an Observable and one as a Call.
    */
   @POST("addcoupontocart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddToCartResponse> addPromoCode(@Body @NotNull GVApplyPromoCodeRquest request);

   @POST("addcoupontocart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> applyCoupon(@Body @NotNull GVApplyPromoCodeRquest request);

   @POST("changemedianamebyid")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> changeMediaName(@Body @Nullable GVMediaRequest mediaRequest);

   /**
    * Each attraction below has two forms. One is an en/json listing that takes lang and returns a
    * bare list of items. The other is a V1 listing with no prefix or parameters that returns a
    * wrapper response type.
    */
   @GET("en/json/rbion-listing-museum")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVMeuseumResponse.GVMuseumItem>> getMuseum(@Query("lang") @Nullable String lang);

   /**
    * The V1 listing sends no parameters. It decodes the whole GVMeuseumResponse object, whose
    * nested GVMuseumItem is the element type of the list form above.
    */
   @GET("rbion-listing-museum")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVMeuseumResponse> getMuseumV1();

   @GET("en/json/rbion-listing-mirror-maze")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVMirrorMazeResponse.MirrorMazeItem>> getMirrorMaze(@Query("lang") @Nullable String lang);

   @GET("rbion-listing-mirror-maze")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVMirrorMazeResponse> getMirrorMazeV1();

   @GET("en/json/moving-theatre-4D")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVTheatre4DResponse.TheatreItem>> getTheatre4d(@Query("lang") @Nullable String lang);

   @GET("moving-theatre-4D")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVTheatre4DResponse> getTheatre4dV1();

   @GET("en/json/rbion-listing-product")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVStoreResponse.StoreProduct>> getStoreProducts(@Query("lang") @Nullable String lang);

   @GET("rbion-listing-product")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVStoreResponse> getStoreProductsV1();

   /**
    * Takes lang and timestamp, each dropped when null, and decodes a bare list of CarnivalDetails.
    * carnavalDetails further down fetches one entry through a POST.
    */
   @GET("en/json/carnival-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVCarnivalResponse.CarnivalDetails>> getCarnivals(@Query("lang") @Nullable String lang, @Query("timestamp") @Nullable String timestamp);

   /**
    * Parking info is looked up by card here and by plate number below. Both post
    * GVParkingInfoRequest and decode GVParkingInfoResponse.
    */
   @POST("get-parking-info")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVParkingInfoResponse> getParkingInfoByCard(@Body @NotNull GVParkingInfoRequest parkingRequest);

   @POST("get-parking-info-by-plate")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVParkingInfoResponse> getParkingInfoByPlateNumber(@Body @NotNull GVParkingInfoRequest parkingRequest);

   /**
    * Settles a parking payment with GVParkingCheckoutRequest and decodes only the base response.
    */
   @POST("settle-parking-payment")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> parkingCheckout(@Body @NotNull GVParkingCheckoutRequest parkingRequest);

   /**
    * saveParking posts to saveparking. saveMyParking further down posts the same request type to
    * save-my-parking, and getMyParking and deleteMyParking also reuse it.
    */
   @POST("saveparking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> saveParking(@Body @Nullable GVSaveParkingRequest parkingRequest);

   /**
    * A POST whose only argument is the email in the path. The body is empty but JSON-typed. The
    * email is encoded into one path segment, and a null email makes Retrofit throw.
    */
   @POST("searchaccount/{email}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSearchAccountResponse> searchAccount(@Path("email") @Nullable String email);

   /**
    * checkUserAccount is overloaded. This version posts a GVRaffleConfigRequest body to the v1
    * path, and the next one puts email and otp into a GET path. Java picks the overload from the
    * argument types, so the two never clash.
    */
   @POST("checkuseremail-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCheckUserAccountResponse> checkUserAccount(@Body @NotNull GVRaffleConfigRequest request);

   /**
    * Both values go into their own path segment, in email-then-otp order. getUserAccount below is
    * the Call twin with the same path.
    */
   @GET("checkuseremail/{email}/{otp}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCheckUserAccountResponse> checkUserAccount(@Path("email") @Nullable String email, @Path("otp") @Nullable String otp);

   @GET("checkuseremail/{email}/{otp}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVCheckUserAccountResponse> getUserAccount(@Path("email") @Nullable String email, @Path("otp") @Nullable String otp);

   /**
    * Photo points decode into the pavilion item type, the same element type getPavilions uses. The
    * request takes the same lang and timestamp pair.
    */
   @GET("en/json/photo-points-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVPavalionsItemsResponse.PavalionsItem>> getPhotoPointsList(@Query("lang") @Nullable String lang, @Query("timestamp") @Nullable String timestamp);

   /**
    * Sends four required query parameters to the weather path under this instance's base URL. The
    * names are case-sensitive, so the key goes out as APPID. DefaultImpls can fill any of the
    * four, for example units=metric.
    */
   @GET("data/2.5/weather")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVWeatherResponse> getWeather(@Query("q") @NotNull String q, @Query("lang") @NotNull String lang, @Query("units") @NotNull String units, @Query("APPID") @NotNull String appId);

   /**
    * Contact subjects and the contact form are each declared twice. The underscore variants return
    * Calls, and submitContactUsForm_ decodes the same endpoint's reply into GVFeedbackResponse
    * rather than GVStatusResponse.
    */
   @GET("en/json/contact-us-dropdown-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVContaSubjectsResponse.ContactSubjects>> getContactSubjects(@Query("lang") @Nullable String lang);

   /**
    * Posts only the nested ContactUsMessage object, not its enclosing request type.
    */
   @POST("entity/contact_message")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVStatusResponse> submitContactUsForm(@Body @NotNull GVContactUSMessageRequest.ContactUsMessage data);

   @GET("en/json/contact-us-dropdown-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<List<GVContaSubjectsResponse.ContactSubjects>> getContactSubjects_(@Query("lang") @Nullable String lang);

   @POST("entity/contact_message")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVFeedbackResponse> submitContactUsForm_(@Body @NotNull GVContactUSMessageRequest.ContactUsMessage data);

   /**
    * email is required, while lang and form may be null and are then omitted. DefaultImpls sets
    * form to contact_us when the caller leaves it out.
    */
   @GET("en/json/form-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVMyQueriesResponse.QueryItem>> getMyQueries(@Query("lang") @Nullable String lang, @Query("form") @Nullable String form, @Query("email") @NotNull String email);

   /**
    * Purchase history has a body-less GET form here and a v1 POST taking GVPurchaseHistoryRequest
    * below. getPreviousPurchaseDetails posts that same body type to the last-season path.
    */
   @GET("purchase-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVPurchaseHistoryResponse> getPurchaseDetails();

   @POST("purchase-details-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVPurchaseHistoryResponse> getPurchaseHistory(@Body @NotNull GVPurchaseHistoryRequest purchaseRequest);

   @GET("getuserpaymentmethods")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserPaymentMethodsResponse> getUserPaymentMethods();

   /**
    * Looks up one payment method by posting GVCreatePaymentSession, the same body type
    * createPaymentSession sends to its own path.
    */
   @POST("getpaymentmethodbyid")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserPaymentMethodByIdResponse> getUserPaymentMethodById(@Body @Nullable GVCreatePaymentSession paymentRequest);

   @POST("paysessioncreate")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCreatePaymentSessionResponse> createPaymentSession(@Body @Nullable GVCreatePaymentSession paymentSessionRequest);

   /**
    * Alerts arrive as a bare array of GVAlertItems. getHomeAlert fetches a wrapped response from a
    * caller-supplied URL instead.
    */
   @GET("en/json/alert-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVAlertItems>> getHomeAlerts(@Query("lang") @Nullable String lang);

   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVHomeAlertsResponse> getHomeAlert(@Url @NotNull String url, @Query("ver") @Nullable String version);

   /**
    * A plain GET with no parameters. dorvaLixList further down posts lang and userId as queries to
    * a v1 path and decodes a list response.
    */
   @GET("dorvalix")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVDorvaLixResponse> dorvaLix();

   @GET("exclusivepacks")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVExclusivePacksResponse> exclusivePacks();

   @GET("buy-settings")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBUySettingsResponse> getBuySettings();

   @GET("off-buy-message")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVOffBuyMessageResponse> getOffBuyMessage();

   /**
    * A POST carrying only query parameters, so the body is empty. The reply is a bare JSON array
    * of Show items, unlike the GVShowsResponse wrapper from the filtered listing.
    */
   @POST("gv-shows-listing-api")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<Show>> showsList(@Query("lang") @Nullable String lang, @Query("timestamp") @Nullable String timestamp);

   /**
    * Boolean filters are written with toString, as is_show_featured=true or false. Every null
    * argument, page included, is left out of the URL. DefaultImpls maps the eleven arguments to
    * mask bits, so omitted filters become null.
    */
   @POST("gv-shows-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShowsResponse> showsFilterList(@Query("lang") @Nullable String lang, @Query("page") @Nullable Integer page, @Query("item") @Nullable String item, @Query("start_date") @Nullable String startDate, @Query("end_date") @Nullable String endDate, @Query("search") @Nullable String search, @Query("venue") @Nullable String venue, @Query("activity") @Nullable String activity, @Query("category") @Nullable String category, @Query("is_show_featured") @Nullable Boolean isShowFeatured, @Query("is_show_popular") @Nullable Boolean isShowPopular);

   /**
    * Same response type as the filtered listing, narrowed to page, item and venue. DefaultImpls
    * defaults page to 1 and clears item and venue.
    */
   @POST("gv-venue-shows-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShowsResponse> showsWithVenue(@Query("lang") @Nullable String lang, @Query("page") @Nullable Integer page, @Query("item") @Nullable String item, @Query("venue") @Nullable String venue);

   @GET("json/events-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<EventItem>> eventsList(@Query("lang") @Nullable String lang, @Query("timestamp") @Nullable String timestamp);

   /**
    * Takes no parameters and decodes a bare list. getCdnVersion fetches the same list type from a
    * full URL with a ver query.
    */
   @GET("en/json/apps-version-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVAppVersion>> appVersionList();

   /**
    * userPacks and getUserPacks read two different paths into the same GVUserPacksResponse.
    * getUserVipPacks posts a body to the second of those paths.
    */
   @GET("user-packs")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserPacksResponse> userPacks();

   /**
    * The placeholder name mediaid must match the braces in the path exactly, case included, or
    * Retrofit fails when it parses the method.
    */
   @GET("ripleybalancebyid/{mediaid}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserRipleyBalanceResponse> ripleyBalance(@Path("mediaid") @Nullable String mediaId);

   /**
    * updatemedia and deletemedia are GETs keyed by id in the path, with no body. A null id makes
    * Retrofit throw before anything is sent.
    */
   @GET("updatemedia/{id}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> updateMedia(@Path("id") @Nullable String id);

   @GET("deletemedia/{id}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> deleteMedia(@Path("id") @Nullable String id);

   /**
    * Fetches one media record by id and decodes the full media response.
    */
   @GET("searchmediabyid/{id}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVMediaFullResponse> fullMediaData(@Path("id") @Nullable String id);

   /**
    * Returns the raw OkHttp ResponseBody with no conversion. The caller must close it, or the
    * underlying connection is not released.
    */
   @POST("push/installation")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<ResponseBody> pushInstallation(@Body @Nullable GVPushInstallation pushInstallation);

   @GET("user-pack-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserPacksResponse> getUserPacks();

   /**
    * Posts to the same user-pack-details path that getUserPacks reads with a GET. The verb and the
    * presence of a body are what tell the two apart.
    */
   @POST("user-pack-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserPacksResponse> getUserVipPacks(@Body @Nullable GVVIPPacksRequest request);

   /**
    * add-car, edit-car and careditsuccess all post GVAddEditCarRequest, so only the path tells the
    * server which operation is meant.
    */
   @POST("add-car")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> addCar(@Body @Nullable GVAddEditCarRequest carRequest);

   @POST("edit-car")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> editCar(@Body @Nullable GVAddEditCarRequest carRequest);

   @POST("careditsuccess")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> editCarSuccess(@Body @Nullable GVAddEditCarRequest carRequest);

   /**
    * Keyed by id in the path and decoded into the sale-inventory response, unlike the plain
    * inventory endpoints.
    */
   @GET("saleinventory/{id}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSaleInventoryResponse> getSaleInventory(@Path("id") @Nullable String id);

   @POST("addcarinfo")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddCarInfoResponse> addCarInfo(@Body @Nullable GVAddCarInfoRequest carInfoRequest);

   @POST("gv-user-update-password")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> changePassword(@Body @Nullable GVChangePasswordRequest passwordRequest);

   @POST("check-activation-code")
   @NotNull
   Observable<CheckActivationCodeResponse> checkActivationCode(@Body @Nullable ActivateVIPPackRequest request);

   @POST("activate-pack")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<ActivateVIPPackResponse> activatePack(@Body @Nullable ActivateVIPPackRequest request);

   /**
    * Decodes the reply into the GVParkingCountry model directly, not into one of the response
    * wrapper types.
    */
   @GET("gettestresponse")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVParkingCountry> getCarPlateJson();

   @GET("getchangevehicleamount")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVChangeVehicleAmountResponse> getChangeVehicleAmount();

   @GET("get-vip-guest-page-button")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVExploreButton> getExploreButton();

   /**
    * update-favorite is declared twice with different reply types. updateFavorite decodes
    * GVStatusResponse, and likeItem decodes GVBaseResponse from the same endpoint.
    */
   @POST("update-favorite")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVStatusResponse> updateFavorite(@Body @Nullable GVUpdateFavoriteRequest updateFavoriteRequest);

   @POST("update-favorite")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> likeItem(@Body @Nullable GVUpdateFavoriteRequest updateFavoriteRequest);

   @GET("list-route")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVRouteListResponse> listRoute();

   /**
    * Create, edit and delete all post GVCreateRouteRequest, and only the path differs. Each
    * decodes a GVStatusResponse.
    */
   @POST("create-route")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVStatusResponse> createRoute(@Body @Nullable GVCreateRouteRequest createRouteRequest);

   @POST("edit-route")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVStatusResponse> editRoute(@Body @Nullable GVCreateRouteRequest editRouteRequest);

   @POST("delete-route")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVStatusResponse> deleteRoute(@Body @Nullable GVCreateRouteRequest deleteRouteRequest);

   /**
    * The full parking list and the user's list are separate GETs. Adding and removing entries post
    * GVUserParkingAddDeleteRequest to their own paths.
    */
   @GET("list-all-parking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAllParkingResponse> getAllParkingList();

   @GET("list-user-parking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserParkingResponse> getUserParkingList();

   @POST("add-user-parking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> addUserParking(@Body @Nullable GVUserParkingAddDeleteRequest parkingRequest);

   @POST("delete-user-parking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> deleteUserParking(@Body @Nullable GVUserParkingAddDeleteRequest parkingRequest);

   @Headers({"Content-Type: application/json"})
   @POST("push/installation/tags/{uuid}")
   @NotNull
   Call<ResponseBody> addTag(@Path("uuid") @Nullable String uuid, @Body @Nullable GVPushInstallation pushInstallation);

   /**
    * Park timings decode as a bare list keyed only by lang.
    */
   @GET("en/json/timings-listing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVParkTimingListResponse>> getParkTimingList(@Query("lang") @Nullable String lang);

   /**
    * All four query values may be null and are then omitted. DefaultImpls sets item to the string
    * 10 and page to 1 when the caller leaves them out.
    */
   @GET("gv-search-types")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSearchResponse> advanceSearch(@Query("keyword") @Nullable String keyword, @Query("item") @Nullable String item, @Query("page") @Nullable Integer page, @Query("type") @Nullable String type);

   /**
    * The node id is the only path segment and decodes into the tag response.
    */
   @GET("getreviewtags/{nid}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVGetTagResponse> getReviewTags(@Path("nid") @Nullable String nid);

   /**
    * addReview and editReview post GVAddReviewRequest to separate paths. getReviews and getReview
    * send the same type to getreviewrating, as a Call and an Observable.
    */
   @POST("addreviewrating")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVStatusResponse> addReview(@Body @Nullable GVAddReviewRequest reviewRequest);

   @POST("updatereviewrating")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVStatusResponse> editReview(@Body @Nullable GVAddReviewRequest reviewRequest);

   @POST("getreviewrating")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVReviewListResponse> getReviews(@Body @Nullable GVAddReviewRequest reviewRequest);

   @POST("getreviewrating")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVReviewListResponse> getReview(@Body @Nullable GVAddReviewRequest reviewRequest);

   @GET("gv-get-nearby-shops")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShoppingListResponse> getShoppingList(@Body @Nullable GVShoppingRequest shoppingRequest);

   /**
    * page here is a String, unlike the Integer pages elsewhere, and lng goes out under the query
    * name long. Every null value is dropped, and DefaultImpls supplies page 1.
    */
   @GET("gv-get-nearby-shops")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShoppingListResponse> getShoppingListFilter(@Query("page") @Nullable String page, @Query("lat") @Nullable String lat, @Query("long") @Nullable String lng, @Query("item") @Nullable String item, @Query("location") @Nullable String location, @Query("category") @Nullable String category, @Query("buy") @Nullable String buy);

   /**
    * Popular pavilions reuse the pavilion item type and take only lang.
    */
   @GET("json/list-popular-pavilion-retailer")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVPavalionsItemsResponse.PavalionsItem>> getPopularPavilions(@Query("lang") @Nullable String lang);

   /**
    * lang is the first path segment, so the request lands under a per-language prefix below the
    * base URL. A null lang makes Retrofit throw.
    */
   @GET("{lang}/rest/get-topup-selbevan-calc-items")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVSelbeVanPointResponse>> getSelbeVanPointCalc(@Path("lang") @Nullable String lang);

   @POST("googlepay")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVGPaymentResponse> googlePay(@Body @Nullable GVGPaymentRequest request);

   /**
    * The detail endpoints post GVGetDetailsRequest and differ by path and response type.
    * shopingDetails below posts to this same pavilion path and decodes the same
    * GVPavilionDetailsResponse.
    */
   @POST("gv-pavilion-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVPavilionDetailsResponse> pavilionDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   @POST("gv-photo-points-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVPavalionsPhotoPointItemsResponse> pavilionPhotoPointDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   /**
    * Uses the shopping-detail path and decodes GVShoppingDetailsResponse, unlike shopingDetails,
    * which reads the pavilion path.
    */
   @POST("gv-shopping-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShoppingDetailsResponse> shoppingItemDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   @POST("gv-pavilion-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVPavilionDetailsResponse> shopingDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   /**
    * The three e/f2 GETs submit a form as query parameters. Query names keep their exact case, so
    * elqSiteId goes out as elqSiteID and uuid as UUID. Null values are left out, and the raw
    * ResponseBody must be closed.
    */
   @GET("e/f2")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<ResponseBody> unRegisterPush(@Query("elqFormName") @Nullable String elqFormName, @Query("elqSiteID") @Nullable String elqSiteId, @Query("elqCookieWrite") @Nullable String elqCookieWrite, @Query("elqCustomerGUID") @Nullable String elqCustomerGuid, @Query("UUID") @Nullable String uuid, @Query("emailAddress") @Nullable String emailAddress);

   /**
    * Adds a Tags query to the unregister form's six parameters. DefaultImpls has no default for
    * uuid.
    */
   @GET("e/f2")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<ResponseBody> registerPush(@Query("elqFormName") @Nullable String elqFormName, @Query("elqSiteID") @Nullable String elqSiteId, @Query("elqCookieWrite") @Nullable String elqCookieWrite, @Query("elqCustomerGUID") @Nullable String elqCustomerGuid, @Query("UUID") @Nullable String uuid, @Query("emailAddress") @Nullable String emailAddress, @Query("Tags") @Nullable String tags);

   /**
    * Twenty-five query parameters in a fixed order that DefaultImpls mirrors bit for bit. Several
    * names carry a trailing 1, such as DateofBirth1 for dateOfBirth and language1 for language.
    * Only uuid has no default.
    */
   @GET("e/f2")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<ResponseBody> registerPushNew(@Query("elqFormName") @Nullable String elqFormName, @Query("elqSiteID") @Nullable String elqSiteId, @Query("elqCookieWrite") @Nullable String elqCookieWrite, @Query("elqCustomerGUID") @Nullable String elqCustomerGuid, @Query("UUID") @Nullable String uuid, @Query("pushChannel") @Nullable String pushChannel, @Query("emailAddress") @Nullable String emailAddress, @Query("firstName") @Nullable String firstName, @Query("lastName") @Nullable String lastName, @Query("DateofBirth1") @Nullable String dateOfBirth, @Query("language1") @Nullable String language, @Query("nationality1") @Nullable String nationality, @Query("phoneExtension1") @Nullable String phoneExtension, @Query("mobilePhone") @Nullable String mobilePhone, @Query("Country") @Nullable String country, @Query("emirateofResidence1") @Nullable String emirateOfResidence, @Query("City") @Nullable String city, @Query("zipPostal") @Nullable String zipPostal, @Query("address1") @Nullable String address, @Query("communicationMethods1") @Nullable String communicationMethods, @Query("sMSSubscriptionStatus1") @Nullable String smsSubscriptionStatus, @Query("Interest") @Nullable String interest, @Query("preferenceSubCategory1") @Nullable String preferenceSubCategory, @Query("Tags") @Nullable String tags, @Query("source") @Nullable String source);

   /**
    * Show, event, dining and carnival details post GVGetDetailsRequest and decode their own
    * response types.
    */
   @POST("gv-show-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShowDetailsResponse> getShowDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   @POST("gv-event-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVEventDetailsResponse> getEventDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   @POST("gv-dining-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVDiningDetailsResponse> getDiningDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   @POST("gv-carnival-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCarnivalDetailsResponse> carnavalDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   @FormUrlEncoded
   @POST("/nonce/transaction")
   @NotNull
   Call<TransactionResponse> createTransaction(@Field("nonce") @Nullable String nonce, @Field("merchant_account_id") @Nullable String merchantAccountId);

   /**
    * Takes only lang. getCdnWondersOfTheWeek reads the same response type from a full URL.
    */
   @GET("gv-wonder-of-the-week")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVWondersOfTheWeekResponse> getWondersOfTheWeek(@Query("lang") @Nullable String lang);

   /**
    * Family members are added through two paths with different bodies. This one sends the whole
    * GVAddEditFamilyMemberRequest. addFamilyMember sends only its nested FamilyMemberRequest and
    * decodes user data instead of a base response.
    */
   @POST("gv-user-add-family-member")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> addEditFamilyMember(@Body @NotNull GVAddEditFamilyMemberRequest request);

   @POST("add-family-member")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVUserDataResponse> addFamilyMember(@Body @NotNull GVAddEditFamilyMemberRequest.FamilyMemberRequest request);

   /**
    * Removal mirrors adding. This path takes the enclosing request, and the v1 path takes only the
    * nested FamilyMemberRequest.
    */
   @POST("gv-user-remove-family-member")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> removeFamilyMember(@Body @Nullable GVAddEditFamilyMemberRequest request);

   @POST("remove-family-member-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> removeFamilyMemberV1(@Body @Nullable GVAddEditFamilyMemberRequest.FamilyMemberRequest request);

   @POST("gv-user-relationship-list")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserRelationResponse> getUserRelationShipList();

   /**
    * A body-less POST, declared as an Observable here and as the Call getMajlis below.
    */
   @POST("gv-ramadan-details-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVRamadanMajlisResponse> getRamadanMajlis();

   @POST("gv-ramadan-details-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVRamadanMajlisResponse> getMajlis();

   @GET("get-cabana-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCabanaDetailsResponse> getCabanaDetails();

   /**
    * Three booking queries post the same GVSlotRequest: available slots, upcoming bookings and
    * table count. Each decodes a different response type.
    */
   @POST("gv-ramadan-get-slots")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSlotResponse> getRamadanSlots(@Body @Nullable GVSlotRequest slotRequest);

   @POST("upcoming-program-bookings")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVMajlisBookingResponse> getMajlisUpcomingBookig(@Body @Nullable GVSlotRequest slotRequest);

   @POST("get-user-table-count")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVGetPackTableCountResponse> getPackTableCount(@Body @Nullable GVSlotRequest slotRequest);

   /**
    * Booking, status lookup and status change all post GVSlotBookingRequest. The status lookup
    * also has the Call form majlisSlotBookingStatus.
    */
   @POST("gv-ramadan-booking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSlotBookingResponse> ramadanSlotBooking(@Body @Nullable GVSlotBookingRequest slotBookingRequest);

   @POST("gv-ramadan-get-booking-status")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSlotBookingStatusResponse> ramadanSlotBookingStatus(@Body @Nullable GVSlotBookingRequest slotBookingRequest);

   @POST("gv-ramadan-get-booking-status")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVSlotBookingStatusResponse> majlisSlotBookingStatus(@Body @Nullable GVSlotBookingRequest slotBookingRequest);

   @POST("booking-status-change")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> changeBookingStatus(@Body @Nullable GVSlotBookingRequest slotBookingRequest);

   @POST("get-wonder-bundles")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVWonderBundleResponse> getWonderBundlsDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   /**
    * The query string is part of the fixed path, so every call asks for page=1 with item=10 and no
    * argument can change it. The POST body is empty, and the reply is a bare list of museum items.
    */
   @POST("gv-ripleys-listing?page=1&item=10")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVMeuseumResponse.GVMuseumItem>> repliesList();

   @POST("get-admin-route-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAdminRouteDetailsResponse> getAdminRouteDetails(@Body @Nullable GVAdminRouteRequest adminRouteRequest);

   @GET("gv-home-banner-image")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVHomePageBannerResponse> getHomePageBanner();

   @GET("get-popup-image")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVHomePagePopupResponse> getHomePopups(@Query("lang") @Nullable String lang);

   /**
    * Posts a show/hide change and decodes the refreshed packs in the same response type userPacks
    * uses.
    */
   @POST("update-offer-consume")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVUserPacksResponse> setShowHide(@Body @NotNull OfferShowHideRequest offerShowHideRequest);

   /**
    * Reuses GVMediaRequest, the body type shared by the card-detail, usage and highest-pack
    * endpoints, to change the card status.
    */
   @POST("wpc-change-status")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> changeSelbeVanStatus(@Body @NotNull GVMediaRequest mediaRequest);

   /**
    * get-selbevan-card-details is declared three times (also as getVipPackList and
    * getUserPackList), all posting GVMediaRequest.
    */
   @POST("get-selbevan-card-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVPackResponse> getPackList(@Body @NotNull GVMediaRequest mediaRequest);

   @POST("get-selbevan-card-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVPackResponse> getVipPackList(@Body @NotNull GVMediaRequest mediaRequest);

   /**
    * Card listing is a GET. Delete, validate and create post their own request types, and create
    * decodes a GVCreateCardResponse.
    */
   @GET("view-essad-saada-card")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVViewCardListResponse> getViewCard();

   @POST("delete-essad-saada-card")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> deleteViewCard(@Body @NotNull GVDeleteCardRequest gvDeleteCardRequest);

   @POST("validate-card-number")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> validateCardNumber(@Body @NotNull GVValidateCardRequest gvValidateCardRequest);

   @POST("create-essad-saada-card")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCreateCardResponse> createEsaadSaadCard(@Body @NotNull GVCreateCardRequest gvCreateCardRequest);

   /**
    * Multipart, with card_type as a URL query and two unnamed file parts. Each part must carry its
    * own name, and a null part is skipped. If both are null the body has no parts, and OkHttp's
    * multipart builder throws IllegalStateException.
    */
   @Multipart
   @POST("update-card-image")
   @NotNull
   Observable<GVUpdateCardImageResponse> updateCardImage(@Query("card_type") @Nullable String cardType, @Part @Nullable MultipartBody.Part frontCardFile, @Part @Nullable MultipartBody.Part backCardFile);

   /**
    * The same path with a single file part, so a null part leaves the multipart body empty and
    * building it throws.
    */
   @Multipart
   @POST("update-card-image")
   @NotNull
   Observable<GVUpdateCardImageResponse> updateSaadCardImage(@Query("card_type") @Nullable String cardType, @Part @Nullable MultipartBody.Part frontCardFile);

   @GET("card-messages")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCardMessageResponse> getCardMessage();

   /**
    * Usage details reuse GVMediaRequest and decode into GVCardUsageResponse.
    */
   @POST("ticket-usage-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCardUsageResponse> getCardUsage(@Body @NotNull GVMediaRequest mediaRequest);

   /**
    * The user goes into the path, and a null value makes Retrofit throw.
    */
   @GET("user-challenges/{user}")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<UserChallengesResponse> getUserChallenges(@Path("user") @Nullable String user);

   /**
    * Joining posts GVJoinDailyChallengeRequest. Ending the challenge and syncSteps both post
    * GVEndDailyChallengeRequest to their own paths.
    */
   @POST("join-today-challenge")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> joinDailyChallenge(@Body @NotNull GVJoinDailyChallengeRequest request);

   @POST("end-today-challenge")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> endDailyChallenges(@Body @NotNull GVEndDailyChallengeRequest request);

   @POST("sync-steps")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> syncSteps(@Body @NotNull GVEndDailyChallengeRequest request);

   /**
    * Each CDN method below GETs a caller-built URL with an optional ver query and decodes into the
    * type of its non-CDN counterpart, such as GVWondersOfTheWeekResponse here.
    */
   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVWondersOfTheWeekResponse> getCdnWondersOfTheWeek(@Url @NotNull String url, @Query("ver") @Nullable String version);

   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVAppVersion>> getCdnVersion(@Url @NotNull String url, @Query("ver") @Nullable String version);

   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<List<GVTaxonomies>> taxonomiesListCdn(@Url @NotNull String url, @Query("ver") @Nullable String version);

   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShowsResponse> showsListCdn(@Url @NotNull String url, @Query("ver") @Nullable String version);

   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCountryListResponse> getCountryCdn(@Url @NotNull String url, @Query("ver") @Nullable String version);

   /**
    * getHomeJsonData further down is the Call twin of this method, with the same URL and ver
    * handling.
    */
   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVHomeDataResponse> getHomeDataCdn(@Url @NotNull String url, @Query("ver") @Nullable String version);

   /**
    * A plain GET for counts. getParkingZoneSearch posts GVParkingZoneRequest to the v1 path and
    * decodes the same response.
    */
   @GET("vehicle-count")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVParkingZoneResponse> getParkingZone();

   @POST("vehicle-count-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVParkingZoneResponse> getParkingZoneSearch(@Body @Nullable GVParkingZoneRequest request);

   /**
    * drupal_id is omitted when null. DefaultImpls sets it to null when left out, so a default call
    * sends notifications/count with no query at all.
    */
   @GET("notifications/count")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVHomeNotificationDataResponse> getNotificationCount(@Query("drupal_id") @Nullable String drupalId);

   /**
    * page is an Integer and is omitted when null. DefaultImpls sets page to 1 when left out.
    */
   @GET("notifications/list")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVNotificationListDataResponse> getNotificationList(@Query("drupal_id") @Nullable String drupalId, @Query("page") @Nullable Integer page);

   /**
    * The query name is drupal_user_id here, not the drupal_id the notification endpoints use.
    */
   @GET("list-user-cars")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVMyCarListResponse> getUserCars(@Query("drupal_user_id") @Nullable String drupalId);

   @GET("gv-get-offers")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVHomeOffersResponse> getOffers();

   /**
    * The CDN form of getOffers. The same GVHomeOffersResponse type comes from a full URL.
    */
   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVHomeOffersResponse> getOffersCdn(@Url @NotNull String url, @Query("ver") @Nullable String version);

   /**
    * Adding or editing and deleting a user car both post GVAddEditMyCarRequest.
    */
   @POST("add-user-car")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> addEditMyCar(@Body @Nullable GVAddEditMyCarRequest carRequest);

   @POST("delete-user-car")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> deleteMyCar(@Body @Nullable GVAddEditMyCarRequest carRequest);

   /**
    * Posts GVMediaRequest to the v1 highest-pack path.
    */
   @POST("user-highest-pack-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVHighestPackResponse> getUserHighestPack(@Body @Nullable GVMediaRequest mediaRequest);

   /**
    * Save, get and remove all post GVSaveParkingRequest. Removal is the only one returning a Call.
    */
   @POST("save-my-parking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> saveMyParking(@Body @Nullable GVSaveParkingRequest saveParkingRequest);

   @POST("get-my-parking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVMyParkingResponse> getMyParking(@Body @Nullable GVSaveParkingRequest saveParkingRequest);

   @POST("remove-my-parking")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> deleteMyParking(@Body @Nullable GVSaveParkingRequest saveParkingRequest);

   @GET
   @NotNull
   Call<ResponseBody> downloadFile(@Url @NotNull String fileUrl);

   @POST("samsung-pay")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> samsungPay(@Body @Nullable GVSpayRequest spayRequest);

   /**
    * raffle-manual-save is declared twice with different reply types: saveRaffleGuests decodes
    * GVBaseResponse and saveRaffleGuest decodes GVSaveFormResponse. save-raffle-user takes the
    * same GVRaffleGuestRequest.
    */
   @POST("raffle-landing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVRaffleDetailResponse> getRaffelDetails(@Body @NotNull GVRaffleConfigRequest configRequest);

   @POST("raffle-manual-save")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> saveRaffleGuests(@Body @NotNull GVRaffleGuestRequest raffleUserRequest);

   @POST("raffle-manual-save")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVSaveFormResponse> saveRaffleGuest(@Body @NotNull GVRaffleGuestRequest raffleUserRequest);

   @POST("save-raffle-user")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVSaveUserResponse> saveRaffleUser(@Body @NotNull GVRaffleGuestRequest raffleUserRequest);

   /**
    * Posts GVUserRequest and decodes a GVUserCheckResponse, the type the raffle profile checks
    * also return.
    */
   @POST("user-check")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVUserCheckResponse> userCheck(@Body @NotNull GVUserRequest userRequest);

   /**
    * Posts the deletion request to a path under api. deleteUserAccountUpdateNewsLetter posts its
    * own request type to update-newsletter.
    */
   @POST("api/user/delete")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> deleteUserAccount(@Body @NotNull GVDeleteUserRequest gvDeleteUserRequest);

   @POST("get-selbevan-card-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVPackResponse> getUserPackList(@Body @NotNull GVMediaRequest mediaRequest);

   @POST("gv-user-install")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVSalesforceDownloadResponse> userInstall(@Body @NotNull GVUserDownloadRequest downloadRequest);

   /**
    * Posts the same GVOtpRequest as generateOtp to the v2 path.
    */
   @POST("gv-generate-otp-v2")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVOtpResponse> generateGuestOtp(@Body @NotNull GVOtpRequest otpRequest);

   /**
    * Cabana slots, holds and add-to-cart each take their own request type. The add-to-cart reply
    * decodes into the common cart response.
    */
   @POST("cabana-slots")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCabanaSlotResponse> cabanaSlot(@Body @NotNull GVCabanaSlotRequest gvCabanaSlotRequest);

   @POST("cabana-hold-requests")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCabanaHoldResponse> cabanaHold(@Body @NotNull GVCabanaHoldRequest gvCabanaHoldRequest);

   @POST("cabana-hold-addto-cart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddToCartResponse> cabanaAddToCart(@Body @NotNull GVCabanaAddToCartRequest gvCabanaAddToCartRequest);

   /**
    * Posts GVMediaRequest to the attraction-detail path and decodes the attraction details.
    */
   @POST("gv-attraction-detail")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAttractionDetailsResponse> getAttractionDeatisl(@Body @NotNull GVMediaRequest attractionRequest);

   /**
    * Match search and the home schedule share GVFifaMatchRequest but decode different responses.
    */
   @POST("gv-fifa-performance-search")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVFifaMatchesResponse> getFifaMatches(@Body @NotNull GVFifaMatchRequest matchRequest);

   @POST("fifa-matches")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVFifaScheduleResponse> getFifaHomeMatches(@Body @NotNull GVFifaMatchRequest matchRequest);

   /**
    * gv-fifa-page is declared as a Call here and as the Observable getFifaDetails below.
    */
   @GET("gv-fifa-page")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVFifaDetailsResponse> getFifaDetail();

   @GET("gv-fifa-page")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVFifaDetailsResponse> getFifaDetails();

   @POST("fifa-addto-cart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> addToFifaCart(@Body @NotNull GVFifaAddCartRequest fifaCartRequest);

   @GET("get-kids-festival-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSydeZaDetailsResponse> getSydeZaDetails();

   /**
    * get-profile-category is declared twice, and both forms decode GVProfileCategoryData.
    */
   @GET("get-profile-category")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVProfileCategoryData> getProfileCategory();

   @GET("get-profile-category")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVProfileCategoryData> getInterestCategory();

   @POST("get-raffle-complete-message")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVRaffelMessageResponse> getRaffelMessages(@Body @NotNull GVRaffleGuestRequest raffleUserRequest);

   /**
    * A body-less POST, so an empty JSON-typed body is sent.
    */
   @POST("gv-user-logout")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> logOut();

   @POST("api/kids-form-submit")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSydeZaFormResponse> getSydeZaForm(@Body @NotNull GVSydeZaFromRequest gvSydeZaFromRequest);

   @POST("update-communication")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> setCommunication(@Body @Nullable GVCommunicationRequest gvCommunicationRequest);

   @POST("update-newsletter")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> deleteUserAccountUpdateNewsLetter(@Body @NotNull GVDeleteAccountNewsLetterRequest gvDeleteUserRequestUpdateNewsLetter);

   /**
    * Posts GVCommonRequest, the same type getCarnivalCombo sends to combo-offer-details.
    */
   @POST("get-cities")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCityListResponse> getCities(@Body @NotNull GVCommonRequest gvCommonRequest);

   @POST("update-visit-reason")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> setReasonVisit(@Body @NotNull ReasonToVisitRequest gvReasonToVisitRequest);

   /**
    * getRaffleConfig, validateRaffleMedia and raffleUserExist all post GVRaffleConfigRequest to
    * different paths and decode different types.
    */
   @POST("get-active-raffle")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> getRaffleConfig(@Body @NotNull GVRaffleConfigRequest configRequest);

   @POST("raffle-validate-media")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVRaffleMediaResponse> validateRaffleMedia(@Body @NotNull GVRaffleConfigRequest configRequest);

   @POST("profilecheck-for-manualsave")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVUserCheckResponse> checkRaffleProfileComplete(@Body @NotNull GVRaffleGuestRequest raffleUserRequest);

   @POST("raffle-winners-list")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVRaffleWinnerResponse> getRaffleWinners();

   @POST("raffle-scan-bill-profilecheck")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVUserCheckResponse> getRaffleScanBillProfile();

   /**
    * Nineteen named text parts and one file part, and each part whose value is null is skipped.
    * Each RequestBody supplies its own media type, since no fixed header applies here.
    * DefaultImpls maps all twenty arguments to bits 0 through 19.
    */
   @Multipart
   @POST("raffle-shopping-bills")
   @NotNull
   Call<GVScanUserBillResponse> raffleScanBill(@Part("promotionAccept") @Nullable RequestBody promotionAccept, @Part("profile_completed") @Nullable RequestBody profileCompleted, @Part("title") @Nullable RequestBody title, @Part("firstName") @Nullable RequestBody firstName, @Part("lastName") @Nullable RequestBody lastName, @Part("email") @Nullable RequestBody email, @Part("gender") @Nullable RequestBody gender, @Part("mobileCode") @Nullable RequestBody mobileCode, @Part("mobile") @Nullable RequestBody mobile, @Part("country") @Nullable RequestBody country, @Part("city") @Nullable RequestBody city, @Part("dob") @Nullable RequestBody dob, @Part("nationality") @Nullable RequestBody nationality, @Part("platform") @Nullable RequestBody platform, @Part("node_id") @Nullable RequestBody nodeId, @Part("address") @Nullable RequestBody address, @Part("raffle_entry_type") @Nullable RequestBody raffleEntryType, @Part("interestArray") @Nullable RequestBody interestArray, @Part("uuid") @Nullable RequestBody uuid, @Part @Nullable MultipartBody.Part billImage);

   /**
    * Raffle and shake-and-win redemption and deletion all post GVPromoRedeemRequest, and only the
    * path says which action is meant.
    */
   @POST("raffle-redeem-offer")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> redeemPromo(@Body @NotNull GVPromoRedeemRequest reddemRequest);

   /**
    * Posts to checkuseremail-v1 like checkUserAccount's body overload, but decodes
    * GVUserDataResponse from that endpoint.
    */
   @POST("checkuseremail-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVUserDataResponse> raffleUserExist(@Body @NotNull GVRaffleConfigRequest configRequest);

   @POST("ramadan-addto-cart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAddToCartResponse> ramadanAddToCart(@Body @NotNull GVMajlisCartRequest cartRequest);

   @POST("get-parking-locations")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVParkingZoneLocationResponse> getParkingZoneLocations();

   @GET("get-parking-hours")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVParkingHoursResponse> getParkingHours();

   /**
    * Booking and both status lookups decode GVCarWashBookingResponse. The status path also has the
    * Call form getCarWashStatusCall.
    */
   @POST("book-services")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCarWashBookingResponse> carWashBooking(@Body @Nullable GVCarWashBookingRequest carWashBookingRequest);

   @GET("get-tip-products")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVTipProductResponse> getTipProducts();

   @POST("get-service-status")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCarWashBookingResponse> getCarWashStatus(@Body @Nullable GVCarWashBookingStatus carWashBookingStatus);

   @POST("get-service-status")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVCarWashBookingResponse> getCarWashStatusCall(@Body @Nullable GVCarWashBookingStatus carWashBookingStatus);

   @POST("service-add-cart")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCaraWashCartResponse> setServiceAddCart(@Body @Nullable GVCarWashServiceAddCartRequest carWashServiceAddCartRequest);

   @POST("validate-guest-email")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVGuestUserDataResponse> getGuestData(@Body @Nullable GVValidateEmailRequest validateEmailRequest);

   @POST("guest-add-car")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVAddCarWashResponse> addCarWash(@Body @Nullable GVAddCarWashRequest gvAddCarWashRequest);

   @POST("servicer-feedback")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVBaseResponse> carWashFeedback(@Body @Nullable GVCarWashFeedbackRequest gvCarWashFeedbackRequest);

   /**
    * categoryId is dropped from the URL when null.
    */
   @GET("customer-work-history")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVCarWashHistoryResponse> getCarWashHistory(@Query("categoryId") @Nullable String categoryId);

   /**
    * A POST carrying only lang and userId as query parameters, each left out when null. The body
    * is empty.
    */
   @POST("dorvalix-v1")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVDorvaLixListResponse> dorvaLixList(@Query("lang") @Nullable String lang, @Query("userId") @Nullable String userId);

   @POST("guest-product-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVGuestProductDetailsResponse> getGuestProductDetails(@Body @Nullable GVGetDetailsRequest getDetailsRequest);

   /**
    * Has no Content-Type header. key and mode are required, while origin and destination are left
    * out when null. DefaultImpls fills mode with walking when the caller leaves it out.
    */
   @GET("maps/api/directions/json")
   @NotNull
   Call<GVDirectionResponse> getEta(@Query("origin") @Nullable String origin, @Query("destination") @Nullable String destination, @Query("key") @NotNull String key, @Query("mode") @NotNull String mode);

   @POST("get-upsell-cart-suggestions")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVUpSellCrossSellResponse> getUpSellCrossSell(@Body @NotNull GVUpSellCRossSellRequest request);

   /**
    * The shake-and-win list, landing and eligibility calls take no arguments. Assigning an offer
    * posts GVAssignOfferRequest.
    */
   @GET("api/shakenwin-list")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVPromoCodeListResponse> getPromoCodes();

   @GET("api/shakenwin-landing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVShakeWinInfoResponse> getShakeWinInfo();

   @POST("api/shakenwin-assign-offer")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShakeWinAssignResponse> assignShakeAndWin(@Body @NotNull GVAssignOfferRequest request);

   @POST("api/user-offers-promo")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVRaffleShakeWinnerResponse> getRaffleAndShakWinnerList();

   @POST("api/shakewin-eligibility")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVShakeWinEligibilityResponse> checkShakeAndWinEligibility();

   @POST("api/shakenwin-redeem-offer")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> redeemShakePromo(@Body @NotNull GVPromoRedeemRequest reddemRequest);

   @POST("api/shakenwin-delete-user-offer")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> deleteShakeAndWinOffer(@Body @NotNull GVPromoRedeemRequest reddemRequest);

   @POST("raffle-remove-offer")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVBaseResponse> deleteRaffleOffer(@Body @NotNull GVPromoRedeemRequest reddemRequest);

   /**
    * The Call twin of getHomeDataCdn, with the same URL and ver query handling.
    */
   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVHomeDataResponse> getHomeJsonData(@Url @NotNull String url, @Query("ver") @Nullable String version);

   @POST("last-season-purchase-history")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVPurchaseHistoryResponse> getPreviousPurchaseDetails(@Body @NotNull GVPurchaseHistoryRequest purchaseRequest);

   @GET("rbion-listing-the-box")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVPowerUpResponse> getPowerUp();

   @GET("check-user-actual-selbevan")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Observable<GVSelbeVanCountResponse> getSelbeVanCount();

   @GET
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVWeatherResponse> getWeatherCdn(@Url @NotNull String url, @Query("ver") @Nullable String version);

   /**
    * Posts GVCommonRequest and decodes a combo response.
    */
   @POST("combo-offer-details")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVComboResponse> getCarnivalCombo(@Body @NotNull GVCommonRequest comboRequest);

   @GET("attractions-with-combo")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVAttractionResponse> getAttractionData();

   @GET("talsalin-landing")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVTalsaLinLandingResponse> getTalsaLinLanding();

   /**
    * Posts a product request, whose value may be declared null, to the talsalin-offer path and
    * decodes the product response.
    */
   @POST("talsalin-offer")
   @Headers({"Content-Type: application/json;charset=UTF-8"})
   @NotNull
   Call<GVTalsaLinProductResponse> getTalsaLinProduct(@Body @Nullable GVTalsaLinProductRequest talsaLinProductRequest);

   /** Applies the default argument values of the service methods; each bit of the mask marks an argument left to its default. */
   public static final class DefaultImpls {
      /**
       * keyword is bit 0 (value 1) and is never tested, so it always comes from the caller. With
       * mask 6, bits 1 and 2 are set: item becomes the string 10, page becomes 1, and type keeps
       * the caller's value.
       */
      public static Observable<GVSearchResponse> advanceSearch$default(GVAPIServices services, String keyword, String item, Integer page, String type, int mask, Object handler) {
         // A non-null handler marks a super call with defaults. Every helper here refuses it by
         // throwing before any argument is touched.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: advanceSearch");
         } else {
            if ((mask & 2) != 0) {
               item = "10";
            }

            if ((mask & 4) != 0) {
               page = 1;
            }

            if ((mask & 8) != 0) {
               type = null;
            }

            return services.advanceSearch(keyword, item, page, type);
         }
      }

      /**
       * Argument order sets the bits: lang 0, page 1, lat 2, lng 3, item 4, venueType 5, foodType
       * 6, cuisine 7, price 8, sort 9, search 10, isTalsaLin 11. Only page and isTalsaLin have
       * defaults, so only the values 2 and 2048 are tested. Every other filter always comes from
       * the caller.
       */
      public static Observable<GVDiningResponse> diningListFilter$default(GVAPIServices services, String lang, int page, String lat, String lng, String item, String venueType, String foodType, String cuisine, String price, String sort, String search, Integer isTalsaLin, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: diningListFilter");
         } else {
            // A primitive int cannot be null, so page defaults to 0, which is still sent as
            // page=0.
            if ((mask & 2) != 0) {
               page = 0;
            }

            if ((mask & 2048) != 0) {
               // 2048 is 1 << 11, the isTalsaLin slot. Because the default 0 is non-null, it is
               // sent as is_talsalin=0 rather than omitted.
               isTalsaLin = 0;
            }

            // Only after the defaults is the interface method called, once. The Observable it
            // returns sends no request until it is subscribed.
            return services.diningListFilter(lang, page, lat, lng, item, venueType, foodType, cuisine, price, sort, search, isTalsaLin);
         }
      }

      /**
       * drupalId is bit 0 and page is bit 1. With mask 3 both defaults apply: drupalId becomes
       * null and is dropped, and the request goes to notifications/list?page=1.
       */
      public static Observable<GVNotificationListDataResponse> getNotificationList$default(GVAPIServices services, String drupalId, Integer page, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNotificationList");
         } else {
            if ((mask & 1) != 0) {
               drupalId = null;
            }

            if ((mask & 2) != 0) {
               page = 1;
            }

            return services.getNotificationList(drupalId, page);
         }
      }

      /**
       * lang is bit 0 and always comes from the caller. page is bit 1, and the nine filters take
       * bits 2 through 10, values 4 to 1024. Mask 2046 sets every bit except lang's, so page
       * becomes 1, each filter is null and omitted, and only lang and page=1 go out.
       */
      public static Observable<GVShowsResponse> showsFilterList$default(GVAPIServices services, String lang, Integer page, String item, String startDate, String endDate, String search, String venue, String activity, String category, Boolean isShowFeatured, Boolean isShowPopular, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showsFilterList");
         } else {
            if ((mask & 2) != 0) {
               page = 1;
            }

            if ((mask & 4) != 0) {
               item = null;
            }

            if ((mask & 8) != 0) {
               startDate = null;
            }

            if ((mask & 16) != 0) {
               endDate = null;
            }

            if ((mask & 32) != 0) {
               search = null;
            }

            if ((mask & 64) != 0) {
               venue = null;
            }

            if ((mask & 128) != 0) {
               activity = null;
            }

            if ((mask & 256) != 0) {
               category = null;
            }

            if ((mask & 512) != 0) {
               isShowFeatured = null;
            }

            if ((mask & 1024) != 0) {
               isShowPopular = null;
            }

            return services.showsFilterList(lang, page, item, startDate, endDate, search, venue, activity, category, isShowFeatured, isShowPopular);
         }
      }

      /**
       * lang is bit 0, page 2, item 4 and venue 8. Mask 14 keeps lang, sets page to 1, and drops
       * item and venue from the URL.
       */
      public static Observable<GVShowsResponse> showsWithVenue$default(GVAPIServices services, String lang, Integer page, String item, String venue, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showsWithVenue");
         } else {
            if ((mask & 2) != 0) {
               page = 1;
            }

            if ((mask & 4) != 0) {
               item = null;
            }

            if ((mask & 8) != 0) {
               venue = null;
            }

            return services.showsWithVenue(lang, page, item, venue);
         }
      }

      /**
       * email is bit 0 and has no default. Only otp, bit 1 with value 2, can be defaulted, to
       * null.
       */
      public static Observable<GVCheckUserAccountResponse> checkUserAccount$default(GVAPIServices services, String email, String otp, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkUserAccount");
         } else {
            if ((mask & 2) != 0) {
               otp = null;
            }

            return services.checkUserAccount(email, otp);
         }
      }

      /**
       * lang is bit 0 and timestamp is bit 2, which is never tested. Only page, bit 1, has a
       * default, so mask 2 gives page=0.
       */
      public static Observable<List<DiningItem>> diningList$default(GVAPIServices services, String lang, int page, String timestamp, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: diningList");
         } else {
            if ((mask & 2) != 0) {
               page = 0;
            }

            return services.diningList(lang, page, timestamp);
         }
      }

      /**
       * origin and destination, bits 0 and 1, always come from the caller. key is bit 2 (value 4)
       * and mode is bit 3 (value 8). With mask 8 only mode changes, to walking, and the caller's
       * key is kept.
       */
      public static Call<GVDirectionResponse> getEta$default(GVAPIServices services, String origin, String destination, String key, String mode, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEta");
         } else {
            if ((mask & 4) != 0) {
               key = "YOUR_GOOGLE_MAPS_API_KEY";
            }

            if ((mask & 8) != 0) {
               mode = "walking";
            }

            return services.getEta(origin, destination, key, mode);
         }
      }

      /**
       * lang is bit 0. email is bit 2 and is never tested, so the required address always comes
       * from the caller. Mask 2 sets form to contact_us.
       */
      public static Observable<List<GVMyQueriesResponse.QueryItem>> getMyQueries$default(GVAPIServices services, String lang, String form, String email, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMyQueries");
         } else {
            if ((mask & 2) != 0) {
               form = "contact_us";
            }

            return services.getMyQueries(lang, form, email);
         }
      }

      /**
       * The single argument is bit 0. Mask 1 makes drupalId null, so the query is omitted.
       */
      public static Observable<GVHomeNotificationDataResponse> getNotificationCount$default(GVAPIServices services, String drupalId, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNotificationCount");
         } else {
            if ((mask & 1) != 0) {
               drupalId = null;
            }

            return services.getNotificationCount(drupalId);
         }
      }

      /**
       * page is bit 0 and defaults to the string 1. lat through buy, bits 1 to 6, are never
       * tested, so the caller supplies them, null included.
       */
      public static Observable<GVShoppingListResponse> getShoppingListFilter$default(GVAPIServices services, String page, String lat, String lng, String item, String location, String category, String buy, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShoppingListFilter");
         } else {
            if ((mask & 1) != 0) {
               page = "1";
            }

            return services.getShoppingListFilter(page, lat, lng, item, location, category, buy);
         }
      }

      /**
       * The Call counterpart of checkUserAccount$default: only otp at bit 1 can be defaulted, to
       * null.
       */
      public static Call<GVCheckUserAccountResponse> getUserAccount$default(GVAPIServices services, String email, String otp, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserAccount");
         } else {
            if ((mask & 2) != 0) {
               otp = null;
            }

            return services.getUserAccount(email, otp);
         }
      }

      /**
       * Mask 1 makes drupalId null, so drupal_user_id is left out of the URL.
       */
      public static Observable<GVMyCarListResponse> getUserCars$default(GVAPIServices services, String drupalId, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserCars");
         } else {
            if ((mask & 1) != 0) {
               drupalId = null;
            }

            return services.getUserCars(drupalId);
         }
      }

      /**
       * q is bit 0, lang bit 1, units bit 2 and appId bit 3. Mask 7 gives q=Dubai, lang=en and
       * units=metric, and keeps the caller's appId. Mask 15 replaces appId with the fixed string
       * too.
       */
      public static Observable<GVWeatherResponse> getWeather$default(GVAPIServices services, String q, String lang, String units, String appId, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWeather");
         } else {
            if ((mask & 1) != 0) {
               q = "Dubai";
            }

            if ((mask & 2) != 0) {
               lang = "en";
            }

            if ((mask & 4) != 0) {
               units = "metric";
            }

            if ((mask & 8) != 0) {
               appId = "YOUR_OPENWEATHERMAP_APP_ID";
            }

            return services.getWeather(q, lang, units, appId);
         }
      }

      /**
       * The twenty arguments take bits 0 to 19 in order, so promotionAccept is 1 and billImage is
       * 524288, which is 1 << 19. Every default is null, and Retrofit then skips that part. With
       * mask 1048575 every bit is set, no part is left, and building the multipart body throws
       * IllegalStateException.
       */
      public static Call<GVScanUserBillResponse> raffleScanBill$default(GVAPIServices services, RequestBody promotionAccept, RequestBody profileCompleted, RequestBody title, RequestBody firstName, RequestBody lastName, RequestBody email, RequestBody gender, RequestBody mobileCode, RequestBody mobile, RequestBody country, RequestBody city, RequestBody dob, RequestBody nationality, RequestBody platform, RequestBody nodeId, RequestBody address, RequestBody raffleEntryType, RequestBody interestArray, RequestBody uuid, MultipartBody.Part billImage, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: raffleScanBill");
         } else {
            if ((mask & 1) != 0) {
               promotionAccept = null;
            }

            if ((mask & 2) != 0) {
               profileCompleted = null;
            }

            if ((mask & 4) != 0) {
               title = null;
            }

            if ((mask & 8) != 0) {
               firstName = null;
            }

            if ((mask & 16) != 0) {
               lastName = null;
            }

            if ((mask & 32) != 0) {
               email = null;
            }

            if ((mask & 64) != 0) {
               gender = null;
            }

            if ((mask & 128) != 0) {
               mobileCode = null;
            }

            if ((mask & 256) != 0) {
               mobile = null;
            }

            if ((mask & 512) != 0) {
               country = null;
            }

            if ((mask & 1024) != 0) {
               city = null;
            }

            if ((mask & 2048) != 0) {
               dob = null;
            }

            if ((mask & 4096) != 0) {
               nationality = null;
            }

            if ((mask & 8192) != 0) {
               platform = null;
            }

            if ((mask & 16384) != 0) {
               nodeId = null;
            }

            if ((mask & 32768) != 0) {
               address = null;
            }

            if ((mask & 65536) != 0) {
               raffleEntryType = null;
            }

            if ((mask & 131072) != 0) {
               interestArray = null;
            }

            if ((mask & 262144) != 0) {
               uuid = null;
            }

            if ((mask & 524288) != 0) {
               billImage = null;
            }

            return services.raffleScanBill(promotionAccept, profileCompleted, title, firstName, lastName, email, gender, mobileCode, mobile, country, city, dob, nationality, platform, nodeId, address, raffleEntryType, interestArray, uuid, billImage);
         }
      }

      /**
       * uuid is bit 4 (value 16) and is never tested, so it always comes from the caller. That is
       * why the checks jump from 8 to 32. Mask 127 fills the site id and cookie-write value, nulls
       * the rest, and keeps uuid.
       */
      public static Call<ResponseBody> registerPush$default(GVAPIServices services, String elqFormName, String elqSiteId, String elqCookieWrite, String elqCustomerGuid, String uuid, String emailAddress, String tags, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerPush");
         } else {
            if ((mask & 1) != 0) {
               elqFormName = null;
            }

            if ((mask & 2) != 0) {
               elqSiteId = "YOUR_ELOQUA_SITE_ID";
            }

            if ((mask & 4) != 0) {
               elqCookieWrite = "0";
            }

            if ((mask & 8) != 0) {
               elqCustomerGuid = null;
            }

            if ((mask & 32) != 0) {
               emailAddress = null;
            }

            if ((mask & 64) != 0) {
               tags = null;
            }

            return services.registerPush(elqFormName, elqSiteId, elqCookieWrite, elqCustomerGuid, uuid, emailAddress, tags);
         }
      }

      /**
       * Bits follow the twenty-five arguments, from elqFormName at 0 to source at 24. uuid at bit
       * 4 is again never tested, so the checks skip 16. Apart from site id, cookie-write and
       * source, each default is null and drops its query.
       */
      public static Call<ResponseBody> registerPushNew$default(GVAPIServices services, String elqFormName, String elqSiteId, String elqCookieWrite, String elqCustomerGuid, String uuid, String pushChannel, String emailAddress, String firstName, String lastName, String dateOfBirth, String language, String nationality, String phoneExtension, String mobilePhone, String country, String emirateOfResidence, String city, String zipPostal, String address, String communicationMethods, String smsSubscriptionStatus, String interest, String preferenceSubCategory, String tags, String source, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: registerPushNew");
         } else {
            if ((mask & 1) != 0) {
               elqFormName = null;
            }

            if ((mask & 2) != 0) {
               elqSiteId = "YOUR_ELOQUA_SITE_ID";
            }

            if ((mask & 4) != 0) {
               elqCookieWrite = "0";
            }

            if ((mask & 8) != 0) {
               elqCustomerGuid = null;
            }

            if ((mask & 32) != 0) {
               pushChannel = null;
            }

            if ((mask & 64) != 0) {
               emailAddress = null;
            }

            if ((mask & 128) != 0) {
               firstName = null;
            }

            if ((mask & 256) != 0) {
               lastName = null;
            }

            if ((mask & 512) != 0) {
               dateOfBirth = null;
            }

            if ((mask & 1024) != 0) {
               language = null;
            }

            if ((mask & 2048) != 0) {
               nationality = null;
            }

            if ((mask & 4096) != 0) {
               phoneExtension = null;
            }

            if ((mask & 8192) != 0) {
               mobilePhone = null;
            }

            if ((mask & 16384) != 0) {
               country = null;
            }

            if ((mask & 32768) != 0) {
               emirateOfResidence = null;
            }

            if ((mask & 65536) != 0) {
               city = null;
            }

            if ((mask & 131072) != 0) {
               zipPostal = null;
            }

            if ((mask & 262144) != 0) {
               address = null;
            }

            if ((mask & 524288) != 0) {
               communicationMethods = null;
            }

            if ((mask & 1048576) != 0) {
               smsSubscriptionStatus = null;
            }

            if ((mask & 2097152) != 0) {
               interest = null;
            }

            if ((mask & 4194304) != 0) {
               preferenceSubCategory = null;
            }

            if ((mask & 8388608) != 0) {
               tags = null;
            }

            // 16777216 is 1 << 24, the source slot. It is the only default after the first three
            // that is non-null, so a call leaving source out still sends source=Android.
            if ((mask & 16777216) != 0) {
               source = "Android";
            }

            return services.registerPushNew(elqFormName, elqSiteId, elqCookieWrite, elqCustomerGuid, uuid, pushChannel, emailAddress, firstName, lastName, dateOfBirth, language, nationality, phoneExtension, mobilePhone, country, emirateOfResidence, city, zipPostal, address, communicationMethods, smsSubscriptionStatus, interest, preferenceSubCategory, tags, source);
         }
      }

      /**
       * Only the first four arguments have defaults. uuid at bit 4 and emailAddress at bit 5
       * always come from the caller. Unlike registerPush, elqFormName defaults to a fixed form
       * name rather than null, so that query is still sent.
       */
      public static Call<ResponseBody> unRegisterPush$default(GVAPIServices services, String elqFormName, String elqSiteId, String elqCookieWrite, String elqCustomerGuid, String uuid, String emailAddress, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: unRegisterPush");
         } else {
            if ((mask & 1) != 0) {
               elqFormName = "MobileApp-PushUnRegisterEmailAddress-2021";
            }

            if ((mask & 2) != 0) {
               elqSiteId = "YOUR_ELOQUA_SITE_ID";
            }

            if ((mask & 4) != 0) {
               elqCookieWrite = "0";
            }

            if ((mask & 8) != 0) {
               elqCustomerGuid = null;
            }

            return services.unRegisterPush(elqFormName, elqSiteId, elqCookieWrite, elqCustomerGuid, uuid, emailAddress);
         }
      }
   }
}
