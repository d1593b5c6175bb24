package app.api;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        bv = {},
        d1 = {"\u0000\f\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001:\u0001\u0002¨\u0006\u0003"},
        d2 = {"Lir/b;", "", "a", "app_liveReleaseRelease"},
        k = 1,
        mv = {1, 7, 1}
)
public interface ApiEndpoints {
    @NotNull
    public static final app.api.ApiEndpoints.Constants INSTANCE= app.api.ApiEndpoints.Constants.INSTANCE;
    @NotNull
    public static final java.lang.String GV_USER_UPDATE_PREFERENCES= "gv-user-update-preferences";
    @NotNull
    public static final java.lang.String MOVING_THEATRE_4D= "moving-theatre-4D";
    @NotNull
    public static final java.lang.String GV_PAVILION_DETAIL= "gv-pavilion-detail";
    @NotNull
    public static final java.lang.String SHOWS_EVENTS_AR_JSON= "shows-events-ar.json";
    @NotNull
    public static final java.lang.String GET_PARKING_LOCATIONS= "get-parking-locations";
    @NotNull
    public static final java.lang.String GV_USER_UPDATE_LANGUAGE= "gv-user-update-language";
    @NotNull
    public static final java.lang.String EN_JSON_RBION_LISTING_PRODUCT= "en/json/rbion-listing-product";
    @NotNull
    public static final java.lang.String GV_PHOTO_POINTS_DETAIL= "gv-photo-points-detail";
    @NotNull
    public static final java.lang.String LIST_ALL_TAXONOMIES_EN_JSON= "list-all-taxonomies-en.json";
    @NotNull
    public static final java.lang.String GET_PARKING_HOURS= "get-parking-hours";
    @NotNull
    public static final java.lang.String GV_USER_EDIT_PROFILE= "gv-user-edit-profile";
    @NotNull
    public static final java.lang.String RBION_LISTING_PRODUCT= "rbion-listing-product";
    @NotNull
    public static final java.lang.String GV_DINING_DETAIL= "gv-dining-detail";
    @NotNull
    public static final java.lang.String LIST_ALL_TAXONOMIES_AR_JSON= "list-all-taxonomies-ar.json";
    @NotNull
    public static final java.lang.String BOOK_SERVICES= "book-services";
    @NotNull
    public static final java.lang.String GV_USER_EDIT_PROFILE_V1= "gv-user-edit-profile-v1";
    @NotNull
    public static final java.lang.String EN_JSON_CARNIVAL_LISTING= "en/json/carnival-listing";
    @NotNull
    public static final java.lang.String GV_SHOPPING_DETAIL= "gv-shopping-detail";
    @NotNull
    public static final java.lang.String HOME_ASSETS_OFF_SEASON_EN_JSON= "home-assets-off-season-en.json";
    @NotNull
    public static final java.lang.String GET_SERVICE_STATUS= "get-service-status";
    @NotNull
    public static final java.lang.String GV_USER_COUNTRY_LISTING= "gv-user-country-listing";
    @NotNull
    public static final java.lang.String RBION_LISTING_THE_BOX= "rbion-listing-the-box";
    @NotNull
    public static final java.lang.String GV_CARNIVAL_DETAIL= "gv-carnival-detail";
    @NotNull
    public static final java.lang.String HOME_ASSETS_OFF_SEASON_AR_JSON= "home-assets-off-season-ar.json";
    @NotNull
    public static final java.lang.String GET_TIP_PRODUCTS= "get-tip-products";
    @NotNull
    public static final java.lang.String GV_USER_RESET_PASSWORD_V2= "gv-user-reset-password-v2";
    @NotNull
    public static final java.lang.String EN_JSON_CONTACT_US_FAQ_LISTING= "en/json/contact-us-faq-listing";
    @NotNull
    public static final java.lang.String GET_WONDER_BUNDLES= "get-wonder-bundles";
    @NotNull
    public static final java.lang.String HOME_OFFER_EN_JSON= "home-offer-en.json";
    @NotNull
    public static final java.lang.String SERVICE_ADD_CART= "service-add-cart";
    @NotNull
    public static final java.lang.String GV_USER_UPDATE_PROFILE_PICTURE= "gv-user-update-profile-picture";
    @NotNull
    public static final java.lang.String EN_JSON_CONTACT_US_DROPDOWN_LISTING= "en/json/contact-us-dropdown-listing";
    @NotNull
    public static final java.lang.String GV_WONDER_OF_THE_WEEK= "gv-wonder-of-the-week";
    @NotNull
    public static final java.lang.String HOME_OFFER_AR_JSON= "home-offer-ar.json";
    @NotNull
    public static final java.lang.String VALIDATE_GUEST_EMAIL= "validate-guest-email";
    @NotNull
    public static final java.lang.String GV_USER_UPDATE_PASSWORD= "gv-user-update-password";
    @NotNull
    public static final java.lang.String ENTITY_CONTACT_MESSAGE= "entity/contact_message";
    @NotNull
    public static final java.lang.String E_F2= "e/f2";
    @NotNull
    public static final java.lang.String ALERT_LISTING_EN_JSON= "alert-listing-en.json";
    @NotNull
    public static final java.lang.String GUEST_ADD_CAR= "guest-add-car";
    @NotNull
    public static final java.lang.String GETTESTRESPONSE= "gettestresponse";
    @NotNull
    public static final java.lang.String EN_JSON_FORM_LISTING= "en/json/form-listing";
    @NotNull
    public static final java.lang.String GV_USER_REMOVE_FAMILY_MEMBER= "gv-user-remove-family-member";
    @NotNull
    public static final java.lang.String ALERT_LISTING_AR_JSON= "alert-listing-ar.json";
    @NotNull
    public static final java.lang.String SERVICER_FEEDBACK= "servicer-feedback";
    @NotNull
    public static final java.lang.String PASSES= "passes";
    @NotNull
    public static final java.lang.String EN_JSON_ALERT_LISTING= "en/json/alert-listing";
    @NotNull
    public static final java.lang.String REMOVE_FAMILY_MEMBER_V1= "remove-family-member-v1";
    @NotNull
    public static final java.lang.String VEHICLE_COUNT= "vehicle-count";
    @NotNull
    public static final java.lang.String CUSTOMER_WORK_HISTORY= "customer-work-history";
    @NotNull
    public static final java.lang.String ADDTOCART= "addtocart";
    @NotNull
    public static final java.lang.String DATA_2_5_WEATHER= "data/2.5/weather";
    @NotNull
    public static final java.lang.String GV_USER_ADD_FAMILY_MEMBER= "gv-user-add-family-member";
    @NotNull
    public static final java.lang.String VEHICLE_COUNT_V1= "vehicle-count-v1";
    @NotNull
    public static final java.lang.String DORVALIX_V1= "dorvalix-v1";
    @NotNull
    public static final java.lang.String GETSHOPCART= "getshopcart";
    @NotNull
    public static final java.lang.String GV_SHOWS_LISTING_API= "gv-shows-listing-api";
    @NotNull
    public static final java.lang.String ADD_FAMILY_MEMBER= "add-family-member";
    @NotNull
    public static final java.lang.String NOTIFICATIONS_COUNT= "notifications/count";
    @NotNull
    public static final java.lang.String GUEST_PRODUCT_DETAILS= "guest-product-details";
    @NotNull
    public static final java.lang.String EDITITEM= "editItem";
    @NotNull
    public static final java.lang.String GV_SHOWS_LISTING= "gv-shows-listing";
    @NotNull
    public static final java.lang.String GV_USER_RELATIONSHIP_LIST= "gv-user-relationship-list";
    @NotNull
    public static final java.lang.String NOTIFICATIONS_LIST= "notifications/list";
    @NotNull
    public static final java.lang.String GET_UPSELL_CART_SUGGESTIONS= "get-upsell-cart-suggestions";
    @NotNull
    public static final java.lang.String REMOVEITEMS= "removeItems";
    @NotNull
    public static final java.lang.String JSON_EVENTS_LISTING= "json/events-listing";
    @NotNull
    public static final java.lang.String GV_RAMADAN_DETAILS_V1= "gv-ramadan-details-v1";
    @NotNull
    public static final java.lang.String LIST_USER_CARS= "list-user-cars";
    @NotNull
    public static final java.lang.String API_SHAKENWIN_LIST= "api/shakenwin-list";
    @NotNull
    public static final java.lang.String CREATECARTUSER= "createcartuser";
    @NotNull
    public static final java.lang.String EN_JSON_APPS_VERSION_LISTING= "en/json/apps-version-listing";
    @NotNull
    public static final java.lang.String GET_CABANA_DETAILS= "get-cabana-details";
    @NotNull
    public static final java.lang.String ADD_USER_CAR= "add-user-car";
    @NotNull
    public static final java.lang.String API_SHAKENWIN_LANDING= "api/shakenwin-landing";
    @NotNull
    public static final java.lang.String CREATECARTUSER_V1= "createcartuser-v1";
    @NotNull
    public static final java.lang.String UPDATEMEDIA_ID= "updatemedia/{id}";
    @NotNull
    public static final java.lang.String CABANA_SLOTS= "cabana-slots";
    @NotNull
    public static final java.lang.String DELETE_USER_CAR= "delete-user-car";
    @NotNull
    public static final java.lang.String API_SHAKENWIN_ASSIGN_OFFER= "api/shakenwin-assign-offer";
    @NotNull
    public static final java.lang.String CHECKOUT= "checkout";
    @NotNull
    public static final java.lang.String DELETEMEDIA_ID= "deletemedia/{id}";
    @NotNull
    public static final java.lang.String CABANA_HOLD_REQUESTS= "cabana-hold-requests";
    @NotNull
    public static final java.lang.String GV_GET_OFFERS= "gv-get-offers";
    @NotNull
    public static final java.lang.String API_USER_OFFERS_PROMO= "api/user-offers-promo";
    @NotNull
    public static final java.lang.String EMPTYCART= "emptyCart";
    @NotNull
    public static final java.lang.String SEARCHMEDIABYID_ID= "searchmediabyid/{id}";
    @NotNull
    public static final java.lang.String CABANA_HOLD_ADDTO_CART= "cabana-hold-addto-cart";
    @NotNull
    public static final java.lang.String USER_HIGHEST_PACK_V1= "user-highest-pack-v1";
    @NotNull
    public static final java.lang.String API_SHAKWIN_ELIGIBILITY= "api/shakewin-eligibility";
    @NotNull
    public static final java.lang.String WONDERPASSADDTOCART= "wonderpassaddtocart";
    @NotNull
    public static final java.lang.String PUSH_INSTALLATION= "push/installation";
    @NotNull
    public static final java.lang.String GV_RAMADAN_GET_SLOTS= "gv-ramadan-get-slots";
    @NotNull
    public static final java.lang.String SAVE_MY_PARKING= "save-my-parking";
    @NotNull
    public static final java.lang.String API_SHAKENWIN_REDEEM_OFFER= "api/shakenwin-redeem-offer";
    @NotNull
    public static final java.lang.String INVENTORY= "inventory";
    @NotNull
    public static final java.lang.String PUSH_INSTALLATION_TAGS_UUID= "push/installation/tags/{uuid}";
    @NotNull
    public static final java.lang.String GV_RAMADAN_BOOKING= "gv-ramadan-booking";
    @NotNull
    public static final java.lang.String GET_MY_PARKING= "get-my-parking";
    @NotNull
    public static final java.lang.String RAFFLE_REMOVE_OFFER= "raffle-remove-offer";
    @NotNull
    public static final java.lang.String WALLETBALANCEBYID_MEDIAID= "walletbalancebyid/{mediaId}";
    @NotNull
    public static final java.lang.String USER_PACK_DETAILS= "user-pack-details";
    @NotNull
    public static final java.lang.String GV_RAMADAN_GET_BOOKING_STATUS= "gv-ramadan-get-booking-status";
    @NotNull
    public static final java.lang.String REMOVE_MY_PARKING= "remove-my-parking";
    @NotNull
    public static final java.lang.String API_SHAKENWIN_DELETE_USER_OFFER= "api/shakenwin-delete-user-offer";
    @NotNull
    public static final java.lang.String VALIDATEMEDIA_MEDIAID= "validatemedia/{mediaId}";
    @NotNull
    public static final java.lang.String ADD_CAR= "add-car";
    @NotNull
    public static final java.lang.String BOOKING_STATUS_CHANGE= "booking-status-change";
    @NotNull
    public static final java.lang.String EN_GET_PLAN_YOUR_VISIT_PAGE= "en/get-plan-your-visit-page";
    @NotNull
    public static final java.lang.String LAST_SEASON_PURCHASE_HISTORY= "last-season-purchase-history";
    @NotNull
    public static final java.lang.String SAVEMEDIA= "savemedia";
    @NotNull
    public static final java.lang.String EDIT_CAR= "edit-car";
    @NotNull
    public static final java.lang.String UPCOMING_PROGRAM_BOOKINGS= "upcoming-program-bookings";
    @NotNull
    public static final java.lang.String SAMSUNG_PAY= "samsung-pay";
    @NotNull
    public static final java.lang.String PURCHASE_DETAILS_V1= "purchase-details-v1";
    @NotNull
    public static final java.lang.String ADDCOUPONTOCART= "addcoupontocart";
    @NotNull
    public static final java.lang.String CAREDITSUCCESS= "careditsuccess";
    @NotNull
    public static final java.lang.String GET_USER_TABLE_COUNT= "get-user-table-count";
    @NotNull
    public static final java.lang.String GV_VENUE_SHOWS_LISTING= "gv-venue-shows-listing";
    @NotNull
    public static final java.lang.String HOME_WEATHER_EN_JSON= "home-weather-en.json";
    @NotNull
    public static final java.lang.String CHANGEMEDIANAMEBYID= "changemedianamebyid";
    @NotNull
    public static final java.lang.String SALEINVENTORY_ID= "saleinventory/{id}";
    @NotNull
    public static final java.lang.String RAMADAN_ADDTO_CART= "ramadan-addto-cart";
    @NotNull
    public static final java.lang.String RAFFLE_LANDING= "raffle-landing";
    @NotNull
    public static final java.lang.String HOME_WEATHER_AR_JSON= "home-weather-ar.json";
    @NotNull
    public static final java.lang.String GET_PARKING_INFO= "get-parking-info";
    @NotNull
    public static final java.lang.String ADDCARINFO= "addcarinfo";
    @NotNull
    public static final java.lang.String GV_RIPLEYS_LISTING_PAGE_1_ITEM_10= "gv-ripleys-listing?page=1&item=10";
    @NotNull
    public static final java.lang.String RAFFLE_MANUAL_SAVE= "raffle-manual-save";
    @NotNull
    public static final java.lang.String CHECK_USER_ACTUAL_SELBEVAN= "check-user-actual-selbevan";
    @NotNull
    public static final java.lang.String GET_PARKING_INFO_BY_PLATE= "get-parking-info-by-plate";
    @NotNull
    public static final java.lang.String CHECK_ACTIVATION_CODE= "check-activation-code";
    @NotNull
    public static final java.lang.String GET_ADMIN_ROUTE_DETAILS= "get-admin-route-details";
    @NotNull
    public static final java.lang.String USER_CHECK= "user-check";
    @NotNull
    public static final java.lang.String COMBO_OFFER_DETAILS= "combo-offer-details";
    @NotNull
    public static final java.lang.String HTTPS_MAPS_GOOGLEAPIS_COM= "https://maps.googleapis.com/";
    @NotNull
    public static final java.lang.String SETTLE_PARKING_PAYMENT= "settle-parking-payment";
    @NotNull
    public static final java.lang.String ACTIVATE_PACK= "activate-pack";
    @NotNull
    public static final java.lang.String GV_HOME_BANNER_IMAGE= "gv-home-banner-image";
    @NotNull
    public static final java.lang.String API_USER_DELETE= "api/user/delete";
    @NotNull
    public static final java.lang.String TALSALIN_LANDING= "talsalin-landing";
    public static final int VALUE_1000= 1000;
    @NotNull
    public static final java.lang.String SAVEPARKING= "saveparking";
    @NotNull
    public static final java.lang.String GETCHANGEVEHICLEAMOUNT= "getchangevehicleamount";
    @NotNull
    public static final java.lang.String GET_POPUP_IMAGE= "get-popup-image";
    @NotNull
    public static final java.lang.String UPDATE_NEWSLETTER= "update-newsletter";
    @NotNull
    public static final java.lang.String TALSALIN_OFFER= "talsalin-offer";
    public static final int VALUE_2000= 2000;
    @NotNull
    public static final java.lang.String SEARCHACCOUNT_EMAIL= "searchaccount/{email}";
    @NotNull
    public static final java.lang.String GET_VIP_GUEST_PAGE_BUTTON= "get-vip-guest-page-button";
    @NotNull
    public static final java.lang.String WPC_CHANGE_STATUS= "wpc-change-status";
    @NotNull
    public static final java.lang.String SAVE_RAFFLE_USER= "save-raffle-user";
    @NotNull
    public static final java.lang.String ATTRACTIONS_WITH_COMBO= "attractions-with-combo";
    public static final int VALUE_5000= 5000;
    @NotNull
    public static final java.lang.String CHECKUSEREMAIL_EMAIL_OTP= "checkuseremail/{email}/{otp}";
    @NotNull
    public static final java.lang.String UPDATE_OFFER_CONSUME= "update-offer-consume";
    @NotNull
    public static final java.lang.String GET_SELBEVAN_CARD_DETAILS= "get-selbevan-card-details";
    @NotNull
    public static final java.lang.String GET_RAFFLE_COMPLETE_MESSAGE= "get-raffle-complete-message";
    @NotNull
    public static final java.lang.String MEDIALISTING= "medialisting";
    public static final int VALUE_6000= 6000;
    @NotNull
    public static final java.lang.String PURCHASE_DETAILS= "purchase-details";
    @NotNull
    public static final java.lang.String UPDATE_FAVORITE= "update-favorite";
    @NotNull
    public static final java.lang.String VIEW_ESSAD_SAADA_CARD= "view-essad-saada-card";
    @NotNull
    public static final java.lang.String RAFFLE_VALIDATE_MEDIA= "raffle-validate-media";
    @NotNull
    public static final java.lang.String UPSELL_ADD_TO_CART= "upsell-add-to-cart";
    public static final int VALUE_401= 401;
    @NotNull
    public static final java.lang.String GETUSERPAYMENTMETHODS= "getuserpaymentmethods";
    @NotNull
    public static final java.lang.String LIST_ROUTE= "list-route";
    @NotNull
    public static final java.lang.String DELETE_ESSAD_SAADA_CARD= "delete-essad-saada-card";
    @NotNull
    public static final java.lang.String PROFILECHECK_FOR_MANUALSAVE= "profilecheck-for-manualsave";
    @NotNull
    public static final java.lang.String GUEST_WALLETBALANCE_MEDIACODE= "guest-walletbalance/{mediaCode}";
    public static final int VALUE_404= 404;
    @NotNull
    public static final java.lang.String PAYSESSIONCREATE= "paysessioncreate";
    @NotNull
    public static final java.lang.String CREATE_ROUTE= "create-route";
    @NotNull
    public static final java.lang.String VALIDATE_CARD_NUMBER= "validate-card-number";
    @NotNull
    public static final java.lang.String RAFFLE_WINNERS_LIST= "raffle-winners-list";
    @NotNull
    public static final java.lang.String ANDROID= "Android";
    @NotNull
    public static final java.lang.String GETPAYMENTMETHODBYID= "getpaymentmethodbyid";
    @NotNull
    public static final java.lang.String EDIT_ROUTE= "edit-route";
    @NotNull
    public static final java.lang.String CREATE_ESSAD_SAADA_CARD= "create-essad-saada-card";
    @NotNull
    public static final java.lang.String RAFFLE_SHOPPING_BILLS= "raffle-shopping-bills";
    @NotNull
    public static final java.lang.String MY_PROFILE= "my_profile";
    @NotNull
    public static final java.lang.String DORVALIX= "dorvalix";
    @NotNull
    public static final java.lang.String DELETE_ROUTE= "delete-route";
    @NotNull
    public static final java.lang.String UPDATE_CARD_IMAGE= "update-card-image";
    @NotNull
    public static final java.lang.String RAFFLE_SCAN_BILL_PROFILECHECK= "raffle-scan-bill-profilecheck";
    @NotNull
    public static final java.lang.String ONLINE= "online";
    @NotNull
    public static final java.lang.String BUY_SETTINGS= "buy-settings";
    @NotNull
    public static final java.lang.String LIST_ALL_PARKING= "list-all-parking";
    @NotNull
    public static final java.lang.String CARD_MESSAGES= "card-messages";
    @NotNull
    public static final java.lang.String RAFFLE_REDEEM_OFFER= "raffle-redeem-offer";
    @NotNull
    public static final java.lang.String MANUAL= "manual";
    @NotNull
    public static final java.lang.String OFF_BUY_MESSAGE= "off-buy-message";
    @NotNull
    public static final java.lang.String LIST_USER_PARKING= "list-user-parking";
    @NotNull
    public static final java.lang.String TICKET_USAGE_DETAILS= "ticket-usage-details";
    @NotNull
    public static final java.lang.String CHECKUSEREMAIL_V1= "checkuseremail-v1";
    @NotNull
    public static final java.lang.String API= "/api/";
    @NotNull
    public static final java.lang.String ADD_USER_PARKING= "add-user-parking";
    @NotNull
    public static final java.lang.String JOIN_TODAY_CHALLENGE= "join-today-challenge";
    @NotNull
    public static final java.lang.String GV_USER_INSTALL= "gv-user-install";
    @NotNull
    public static final java.lang.String GV_REGISTER= "gv-register";
    @NotNull
    public static final java.lang.String EXCLUSIVEPACKS= "exclusivepacks";
    @NotNull
    public static final java.lang.String USER_PACKS= "user-packs";
    @NotNull
    public static final java.lang.String DELETE_USER_PARKING= "delete-user-parking";
    @NotNull
    public static final java.lang.String END_TODAY_CHALLENGE= "end-today-challenge";
    @NotNull
    public static final java.lang.String GV_ATTRACTION_DETAIL= "gv-attraction-detail";
    @NotNull
    public static final java.lang.String GV_REGISTER_V1= "gv-register-v1";
    @NotNull
    public static final java.lang.String USER_CHALLENGES_USER= "user-challenges/{user}";
    @NotNull
    public static final java.lang.String EN_JSON_TIMINGS_LISTING= "en/json/timings-listing";
    @NotNull
    public static final java.lang.String SYNC_STEPS= "sync-steps";
    @NotNull
    public static final java.lang.String GV_FIFA_PERFORMANCE_SEARCH= "gv-fifa-performance-search";
    @NotNull
    public static final java.lang.String GV_USER_LOGIN= "gv-user-login";
    @NotNull
    public static final java.lang.String RIPLEYBALANCEBYID_MEDIAID= "ripleybalancebyid/{mediaid}";
    @NotNull
    public static final java.lang.String GV_SEARCH_TYPES= "gv-search-types";
    @NotNull
    public static final java.lang.String GV_WONDER_OF_THE_WEEK_EN_JSON= "gv-wonder-of-the-week-en.json";
    @NotNull
    public static final java.lang.String GV_FIFA_PAGE= "gv-fifa-page";
    @NotNull
    public static final java.lang.String GV_GENERATE_OTP= "gv-generate-otp";
    @NotNull
    public static final java.lang.String JSON_DINING_EXPOSE= "json/dining-expose";
    @NotNull
    public static final java.lang.String GETREVIEWTAGS_NID= "getreviewtags/{nid}";
    @NotNull
    public static final java.lang.String GV_WONDER_OF_THE_WEEK_AR_JSON= "gv-wonder-of-the-week-ar.json";
    @NotNull
    public static final java.lang.String FIFA_ADDTO_CART= "fifa-addto-cart";
    @NotNull
    public static final java.lang.String GV_GENERATE_OTP_V2= "gv-generate-otp-v2";
    @NotNull
    public static final java.lang.String GV_GET_DINING= "gv-get-dining";
    @NotNull
    public static final java.lang.String ADDREVIEWRATING= "addreviewrating";
    @NotNull
    public static final java.lang.String GV_HIGHLIGHTS_OF_LAST_SEASON_EN_JSON= "gv-highlights-of-last-season-en.json";
    @NotNull
    public static final java.lang.String FIFA_MATCHES= "fifa-matches";
    @NotNull
    public static final java.lang.String GV_VALIDATE_OTP= "gv-validate-otp";
    @NotNull
    public static final java.lang.String JSON_LIST_ALL_TAXONOMIES= "json/list-all-taxonomies";
    @NotNull
    public static final java.lang.String UPDATEREVIEWRATING= "updatereviewrating";
    @NotNull
    public static final java.lang.String GV_HIGHLIGHTS_OF_LAST_SEASON_AR_JSON= "gv-highlights-of-last-season-ar.json";
    @NotNull
    public static final java.lang.String GET_KIDS_FESTIVAL_DETAILS= "get-kids-festival-details";
    @NotNull
    public static final java.lang.String GV_USER_INTEREST_LIST= "gv-user-interest-list";
    @NotNull
    public static final java.lang.String EN_JSON_PAVILIONS_LISTING= "en/json/pavilions-listing";
    @NotNull
    public static final java.lang.String GETREVIEWRATING= "getreviewrating";
    @NotNull
    public static final java.lang.String APPS_VERSION_LISTING_EN_JSON= "apps-version-listing-en.json";
    @NotNull
    public static final java.lang.String GET_PROFILE_CATEGORY= "get-profile-category";
    @NotNull
    public static final java.lang.String GV_USER_INTERESTED_IN= "gv-user-interested-in";
    @NotNull
    public static final java.lang.String EN_JSON_PHOTO_POINTS_LISTING= "en/json/photo-points-listing";
    @NotNull
    public static final java.lang.String GV_GET_NEARBY_SHOPS= "gv-get-nearby-shops";
    @NotNull
    public static final java.lang.String APPS_VERSION_LISTING_AR_JSON= "apps-version-listing-ar.json";
    @NotNull
    public static final java.lang.String GV_USER_LOGOUT= "gv-user-logout";
    @NotNull
    public static final java.lang.String GV_USER_UPDATE_INTEREST= "gv-user-update-interest";
    @NotNull
    public static final java.lang.String EN_JSON_RBION_LISTING_MUSEUM= "en/json/rbion-listing-museum";
    @NotNull
    public static final java.lang.String JSON_LIST_POPULAR_PAVILION_RETAILER= "json/list-popular-pavilion-retailer";
    @NotNull
    public static final java.lang.String GV_USER_COUNTRY_LISTING_EN_JSON= "gv-user-country-listing-en.json";
    @NotNull
    public static final java.lang.String API_KIDS_FORM_SUBMIT= "api/kids-form-submit";
    @NotNull
    public static final java.lang.String UPDATE_INTEREST_CATEGORY= "update-interest-category";
    @NotNull
    public static final java.lang.String RBION_LISTING_MUSEUM= "rbion-listing-museum";
    @NotNull
    public static final java.lang.String LANG_REST_GET_TOPUP_SELBEVAN_CALC_ITEMS= "{lang}/rest/get-topup-selbevan-calc-items";
    @NotNull
    public static final java.lang.String GV_USER_COUNTRY_LISTING_AR_JSON= "gv-user-country-listing-ar.json";
    @NotNull
    public static final java.lang.String GET_ACTIVE_RAFFLE= "get-active-raffle";
    @NotNull
    public static final java.lang.String GV_USER_PROFILE= "gv-user-profile";
    @NotNull
    public static final java.lang.String EN_JSON_RBION_LISTING_MIRROR_MAZE= "en/json/rbion-listing-mirror-maze";
    @NotNull
    public static final java.lang.String RBION_LISTING_MIRROR_MAZE= "rbion-listing-mirror-maze";
    @NotNull
    public static final java.lang.String GOOGLEPAY= "googlepay";
    @NotNull
    public static final java.lang.String GV_SHOW_DETAIL= "gv-show-detail";
    @NotNull
    public static final java.lang.String GV_USER_COUNTRY_LISTING_V1_EN_JSON= "gv-user-country-listing-v1-en.json";
    @NotNull
    public static final java.lang.String UPDATE_COMMUNICATION= "update-communication";
    @NotNull
    public static final java.lang.String GV_USER_PROFILE_V1= "gv-user-profile-v1";
    @NotNull
    public static final java.lang.String GV_USER_COUNTRY_LISTING_V1_AR_JSON= "gv-user-country-listing-v1-ar.json";
    @NotNull
    public static final java.lang.String GET_CITIES= "get-cities";
    @NotNull
    public static final java.lang.String GV_USER_DEVICE_UPDATE= "gv-user-device-update";
    @NotNull
    public static final java.lang.String EN_JSON_MOVING_THEATRE_4D= "en/json/moving-theatre-4D";
    @NotNull
    public static final java.lang.String GV_EVENT_DETAIL= "gv-event-detail";
    @NotNull
    public static final java.lang.String SHOWS_EVENTS_EN_JSON= "shows-events-en.json";
    @NotNull
    public static final java.lang.String UPDATE_VISIT_REASON= "update-visit-reason";

    @Metadata(
            bv = {},
            d1 = {"\u0000\u0010\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0010\u000b\n\u0002\b\t\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002¢\u0006\u0004\b\t\u0010\nR$\u0010\u0003\u001a\u0004\u0018\u00010\u00028\u0006@\u0006X\u0086\u000e¢\u0006\u0012\n\u0004\b\u0003\u0010\u0004\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\b¨\u0006\u000b"},
            d2 = {"Lir/b$a;", "", "", "IS_OFFBUY_CALLED", "Ljava/lang/Boolean;", "a", "()Ljava/lang/Boolean;", "b", "(Ljava/lang/Boolean;)V", "<init>", "()V", "app_liveReleaseRelease"},
            k = 1,
            mv = {1, 7, 1}
    )
    public static final class Constants {
        @NotNull
        public static final java.lang.String GV_USER_UPDATE_PREFERENCES= "gv-user-update-preferences";

        @NotNull
        public static final java.lang.String MOVING_THEATRE_4D= "moving-theatre-4D";

        @NotNull
        public static final java.lang.String GV_PAVILION_DETAIL= "gv-pavilion-detail";

        @NotNull
        public static final java.lang.String SHOWS_EVENTS_AR_JSON= "shows-events-ar.json";

        @NotNull
        public static final java.lang.String GET_PARKING_LOCATIONS= "get-parking-locations";

        @NotNull
        public static final java.lang.String GV_USER_UPDATE_LANGUAGE= "gv-user-update-language";

        @NotNull
        public static final java.lang.String EN_JSON_RBION_LISTING_PRODUCT= "en/json/rbion-listing-product";

        @NotNull
        public static final java.lang.String GV_PHOTO_POINTS_DETAIL= "gv-photo-points-detail";

        @NotNull
        public static final java.lang.String LIST_ALL_TAXONOMIES_EN_JSON= "list-all-taxonomies-en.json";

        @NotNull
        public static final java.lang.String GET_PARKING_HOURS= "get-parking-hours";

        @NotNull
        public static final java.lang.String GV_USER_EDIT_PROFILE= "gv-user-edit-profile";

        @NotNull
        public static final java.lang.String RBION_LISTING_PRODUCT= "rbion-listing-product";

        @NotNull
        public static final java.lang.String GV_DINING_DETAIL= "gv-dining-detail";

        @NotNull
        public static final java.lang.String LIST_ALL_TAXONOMIES_AR_JSON= "list-all-taxonomies-ar.json";

        @NotNull
        public static final java.lang.String BOOK_SERVICES= "book-services";

        @NotNull
        public static final java.lang.String GV_USER_EDIT_PROFILE_V1= "gv-user-edit-profile-v1";

        @NotNull
        public static final java.lang.String EN_JSON_CARNIVAL_LISTING= "en/json/carnival-listing";

        @NotNull
        public static final java.lang.String GV_SHOPPING_DETAIL= "gv-shopping-detail";

        @NotNull
        public static final java.lang.String HOME_ASSETS_OFF_SEASON_EN_JSON= "home-assets-off-season-en.json";

        @NotNull
        public static final java.lang.String GET_SERVICE_STATUS= "get-service-status";

        @NotNull
        public static final java.lang.String GV_USER_COUNTRY_LISTING= "gv-user-country-listing";

        @NotNull
        public static final java.lang.String RBION_LISTING_THE_BOX= "rbion-listing-the-box";

        @NotNull
        public static final java.lang.String GV_CARNIVAL_DETAIL= "gv-carnival-detail";

        @NotNull
        public static final java.lang.String HOME_ASSETS_OFF_SEASON_AR_JSON= "home-assets-off-season-ar.json";

        @NotNull
        public static final java.lang.String GET_TIP_PRODUCTS= "get-tip-products";

        @NotNull
        public static final java.lang.String GV_USER_RESET_PASSWORD_V2= "gv-user-reset-password-v2";

        @NotNull
        public static final java.lang.String EN_JSON_CONTACT_US_FAQ_LISTING= "en/json/contact-us-faq-listing";

        @NotNull
        public static final java.lang.String GET_WONDER_BUNDLES= "get-wonder-bundles";

        @NotNull
        public static final java.lang.String HOME_OFFER_EN_JSON= "home-offer-en.json";

        @NotNull
        public static final java.lang.String SERVICE_ADD_CART= "service-add-cart";

        @NotNull
        public static final java.lang.String GV_USER_UPDATE_PROFILE_PICTURE= "gv-user-update-profile-picture";

        @NotNull
        public static final java.lang.String EN_JSON_CONTACT_US_DROPDOWN_LISTING= "en/json/contact-us-dropdown-listing";

        @NotNull
        public static final java.lang.String GV_WONDER_OF_THE_WEEK= "gv-wonder-of-the-week";

        @NotNull
        public static final java.lang.String HOME_OFFER_AR_JSON= "home-offer-ar.json";

        @NotNull
        public static final java.lang.String VALIDATE_GUEST_EMAIL= "validate-guest-email";

        @NotNull
        public static final java.lang.String GV_USER_UPDATE_PASSWORD= "gv-user-update-password";

        @NotNull
        public static final java.lang.String ENTITY_CONTACT_MESSAGE= "entity/contact_message";

        @NotNull
        public static final java.lang.String E_F2= "e/f2";

        @NotNull
        public static final java.lang.String ALERT_LISTING_EN_JSON= "alert-listing-en.json";

        @NotNull
        public static final java.lang.String GUEST_ADD_CAR= "guest-add-car";

        @NotNull
        public static final java.lang.String GETTESTRESPONSE= "gettestresponse";

        @NotNull
        public static final java.lang.String EN_JSON_FORM_LISTING= "en/json/form-listing";

        @NotNull
        public static final java.lang.String GV_USER_REMOVE_FAMILY_MEMBER= "gv-user-remove-family-member";

        @NotNull
        public static final java.lang.String ALERT_LISTING_AR_JSON= "alert-listing-ar.json";

        @NotNull
        public static final java.lang.String SERVICER_FEEDBACK= "servicer-feedback";

        @NotNull
        public static final java.lang.String PASSES= "passes";

        @NotNull
        public static final java.lang.String EN_JSON_ALERT_LISTING= "en/json/alert-listing";

        @NotNull
        public static final java.lang.String REMOVE_FAMILY_MEMBER_V1= "remove-family-member-v1";

        @NotNull
        public static final java.lang.String VEHICLE_COUNT= "vehicle-count";

        @NotNull
        public static final java.lang.String CUSTOMER_WORK_HISTORY= "customer-work-history";

        @NotNull
        public static final java.lang.String ADDTOCART= "addtocart";

        @NotNull
        public static final java.lang.String DATA_2_5_WEATHER= "data/2.5/weather";

        @NotNull
        public static final java.lang.String GV_USER_ADD_FAMILY_MEMBER= "gv-user-add-family-member";

        @NotNull
        public static final java.lang.String VEHICLE_COUNT_V1= "vehicle-count-v1";

        @NotNull
        public static final java.lang.String DORVALIX_V1= "dorvalix-v1";

        @NotNull
        public static final java.lang.String GETSHOPCART= "getshopcart";

        @NotNull
        public static final java.lang.String GV_SHOWS_LISTING_API= "gv-shows-listing-api";

        @NotNull
        public static final java.lang.String ADD_FAMILY_MEMBER= "add-family-member";

        @NotNull
        public static final java.lang.String NOTIFICATIONS_COUNT= "notifications/count";

        @NotNull
        public static final java.lang.String GUEST_PRODUCT_DETAILS= "guest-product-details";

        @NotNull
        public static final java.lang.String EDITITEM= "editItem";

        @NotNull
        public static final java.lang.String GV_SHOWS_LISTING= "gv-shows-listing";

        @NotNull
        public static final java.lang.String GV_USER_RELATIONSHIP_LIST= "gv-user-relationship-list";

        @NotNull
        public static final java.lang.String NOTIFICATIONS_LIST= "notifications/list";

        @NotNull
        public static final java.lang.String GET_UPSELL_CART_SUGGESTIONS= "get-upsell-cart-suggestions";

        @NotNull
        public static final java.lang.String REMOVEITEMS= "removeItems";

        @NotNull
        public static final java.lang.String JSON_EVENTS_LISTING= "json/events-listing";

        @NotNull
        public static final java.lang.String GV_RAMADAN_DETAILS_V1= "gv-ramadan-details-v1";

        @NotNull
        public static final java.lang.String LIST_USER_CARS= "list-user-cars";

        @NotNull
        public static final java.lang.String API_SHAKENWIN_LIST= "api/shakenwin-list";

        @NotNull
        public static final java.lang.String CREATECARTUSER= "createcartuser";

        @NotNull
        public static final java.lang.String EN_JSON_APPS_VERSION_LISTING= "en/json/apps-version-listing";

        @NotNull
        public static final java.lang.String GET_CABANA_DETAILS= "get-cabana-details";

        @NotNull
        public static final java.lang.String ADD_USER_CAR= "add-user-car";

        @NotNull
        public static final java.lang.String API_SHAKENWIN_LANDING= "api/shakenwin-landing";

        @NotNull
        public static final java.lang.String CREATECARTUSER_V1= "createcartuser-v1";

        @NotNull
        public static final java.lang.String UPDATEMEDIA_ID= "updatemedia/{id}";

        @NotNull
        public static final java.lang.String CABANA_SLOTS= "cabana-slots";

        @NotNull
        public static final java.lang.String DELETE_USER_CAR= "delete-user-car";

        @NotNull
        public static final java.lang.String API_SHAKENWIN_ASSIGN_OFFER= "api/shakenwin-assign-offer";

        @NotNull
        public static final java.lang.String CHECKOUT= "checkout";

        @NotNull
        public static final java.lang.String DELETEMEDIA_ID= "deletemedia/{id}";

        @NotNull
        public static final java.lang.String CABANA_HOLD_REQUESTS= "cabana-hold-requests";

        @NotNull
        public static final java.lang.String GV_GET_OFFERS= "gv-get-offers";

        @NotNull
        public static final java.lang.String API_USER_OFFERS_PROMO= "api/user-offers-promo";

        @NotNull
        public static final java.lang.String EMPTYCART= "emptyCart";

        @NotNull
        public static final java.lang.String SEARCHMEDIABYID_ID= "searchmediabyid/{id}";

        @NotNull
        public static final java.lang.String CABANA_HOLD_ADDTO_CART= "cabana-hold-addto-cart";

        @NotNull
        public static final java.lang.String USER_HIGHEST_PACK_V1= "user-highest-pack-v1";

        @NotNull
        public static final java.lang.String API_SHAKWIN_ELIGIBILITY= "api/shakewin-eligibility";

        @NotNull
        public static final java.lang.String WONDERPASSADDTOCART= "wonderpassaddtocart";

        @NotNull
        public static final java.lang.String PUSH_INSTALLATION= "push/installation";

        @NotNull
        public static final java.lang.String GV_RAMADAN_GET_SLOTS= "gv-ramadan-get-slots";

        @NotNull
        public static final java.lang.String SAVE_MY_PARKING= "save-my-parking";

        @NotNull
        public static final java.lang.String API_SHAKENWIN_REDEEM_OFFER= "api/shakenwin-redeem-offer";

        @NotNull
        public static final java.lang.String INVENTORY= "inventory";

        @NotNull
        public static final java.lang.String PUSH_INSTALLATION_TAGS_UUID= "push/installation/tags/{uuid}";

        @NotNull
        public static final java.lang.String GV_RAMADAN_BOOKING= "gv-ramadan-booking";

        @NotNull
        public static final java.lang.String GET_MY_PARKING= "get-my-parking";

        @NotNull
        public static final java.lang.String RAFFLE_REMOVE_OFFER= "raffle-remove-offer";

        @NotNull
        public static final java.lang.String WALLETBALANCEBYID_MEDIAID= "walletbalancebyid/{mediaId}";

        @NotNull
        public static final java.lang.String USER_PACK_DETAILS= "user-pack-details";

        @NotNull
        public static final java.lang.String GV_RAMADAN_GET_BOOKING_STATUS= "gv-ramadan-get-booking-status";

        @NotNull
        public static final java.lang.String REMOVE_MY_PARKING= "remove-my-parking";

        @NotNull
        public static final java.lang.String API_SHAKENWIN_DELETE_USER_OFFER= "api/shakenwin-delete-user-offer";

        @NotNull
        public static final java.lang.String VALIDATEMEDIA_MEDIAID= "validatemedia/{mediaId}";

        @NotNull
        public static final java.lang.String ADD_CAR= "add-car";

        @NotNull
        public static final java.lang.String BOOKING_STATUS_CHANGE= "booking-status-change";

        @NotNull
        public static final java.lang.String EN_GET_PLAN_YOUR_VISIT_PAGE= "en/get-plan-your-visit-page";

        @NotNull
        public static final java.lang.String LAST_SEASON_PURCHASE_HISTORY= "last-season-purchase-history";

        @NotNull
        public static final java.lang.String SAVEMEDIA= "savemedia";

        @NotNull
        public static final java.lang.String EDIT_CAR= "edit-car";

        @NotNull
        public static final java.lang.String UPCOMING_PROGRAM_BOOKINGS= "upcoming-program-bookings";

        @NotNull
        public static final java.lang.String SAMSUNG_PAY= "samsung-pay";

        @NotNull
        public static final java.lang.String PURCHASE_DETAILS_V1= "purchase-details-v1";

        @NotNull
        public static final java.lang.String ADDCOUPONTOCART= "addcoupontocart";

        @NotNull
        public static final java.lang.String CAREDITSUCCESS= "careditsuccess";

        @NotNull
        public static final java.lang.String GET_USER_TABLE_COUNT= "get-user-table-count";

        @NotNull
        public static final java.lang.String GV_VENUE_SHOWS_LISTING= "gv-venue-shows-listing";

        @NotNull
        public static final java.lang.String HOME_WEATHER_EN_JSON= "home-weather-en.json";

        @NotNull
        public static final java.lang.String CHANGEMEDIANAMEBYID= "changemedianamebyid";

        @NotNull
        public static final java.lang.String SALEINVENTORY_ID= "saleinventory/{id}";

        @NotNull
        public static final java.lang.String RAMADAN_ADDTO_CART= "ramadan-addto-cart";

        @NotNull
        public static final java.lang.String RAFFLE_LANDING= "raffle-landing";

        @NotNull
        public static final java.lang.String HOME_WEATHER_AR_JSON= "home-weather-ar.json";

        @NotNull
        public static final java.lang.String GET_PARKING_INFO= "get-parking-info";

        @NotNull
        public static final java.lang.String ADDCARINFO= "addcarinfo";

        @NotNull
        public static final java.lang.String GV_RIPLEYS_LISTING_PAGE_1_ITEM_10= "gv-ripleys-listing?page=1&item=10";

        @NotNull
        public static final java.lang.String RAFFLE_MANUAL_SAVE= "raffle-manual-save";

        @NotNull
        public static final java.lang.String CHECK_USER_ACTUAL_SELBEVAN= "check-user-actual-selbevan";

        @NotNull
        public static final java.lang.String GET_PARKING_INFO_BY_PLATE= "get-parking-info-by-plate";

        @NotNull
        public static final java.lang.String CHECK_ACTIVATION_CODE= "check-activation-code";

        @NotNull
        public static final java.lang.String GET_ADMIN_ROUTE_DETAILS= "get-admin-route-details";

        @NotNull
        public static final java.lang.String USER_CHECK= "user-check";

        @NotNull
        public static final java.lang.String COMBO_OFFER_DETAILS= "combo-offer-details";

        @NotNull
        public static final java.lang.String HTTPS_MAPS_GOOGLEAPIS_COM= "https://maps.googleapis.com/";

        @NotNull
        public static final java.lang.String SETTLE_PARKING_PAYMENT= "settle-parking-payment";

        @NotNull
        public static final java.lang.String ACTIVATE_PACK= "activate-pack";

        @NotNull
        public static final java.lang.String GV_HOME_BANNER_IMAGE= "gv-home-banner-image";

        @NotNull
        public static final java.lang.String API_USER_DELETE= "api/user/delete";

        @NotNull
        public static final java.lang.String TALSALIN_LANDING= "talsalin-landing";

        public static final int VALUE_1000= 1000;

        @NotNull
        public static final java.lang.String SAVEPARKING= "saveparking";

        @NotNull
        public static final java.lang.String GETCHANGEVEHICLEAMOUNT= "getchangevehicleamount";

        @NotNull
        public static final java.lang.String GET_POPUP_IMAGE= "get-popup-image";

        @NotNull
        public static final java.lang.String UPDATE_NEWSLETTER= "update-newsletter";

        @NotNull
        public static final java.lang.String TALSALIN_OFFER= "talsalin-offer";

        public static final int VALUE_2000= 2000;

        @NotNull
        public static final java.lang.String SEARCHACCOUNT_EMAIL= "searchaccount/{email}";

        @NotNull
        public static final java.lang.String GET_VIP_GUEST_PAGE_BUTTON= "get-vip-guest-page-button";

        @NotNull
        public static final java.lang.String WPC_CHANGE_STATUS= "wpc-change-status";

        @NotNull
        public static final java.lang.String SAVE_RAFFLE_USER= "save-raffle-user";

        @NotNull
        public static final java.lang.String ATTRACTIONS_WITH_COMBO= "attractions-with-combo";

        public static final int VALUE_5000= 5000;

        @NotNull
        public static final java.lang.String CHECKUSEREMAIL_EMAIL_OTP= "checkuseremail/{email}/{otp}";

        @NotNull
        public static final java.lang.String UPDATE_OFFER_CONSUME= "update-offer-consume";

        @NotNull
        public static final java.lang.String GET_SELBEVAN_CARD_DETAILS= "get-selbevan-card-details";

        @NotNull
        public static final java.lang.String GET_RAFFLE_COMPLETE_MESSAGE= "get-raffle-complete-message";

        @NotNull
        public static final java.lang.String MEDIALISTING= "medialisting";

        public static final int VALUE_6000= 6000;

        @NotNull
        public static final java.lang.String PURCHASE_DETAILS= "purchase-details";

        @NotNull
        public static final java.lang.String UPDATE_FAVORITE= "update-favorite";

        @NotNull
        public static final java.lang.String VIEW_ESSAD_SAADA_CARD= "view-essad-saada-card";

        @NotNull
        public static final java.lang.String RAFFLE_VALIDATE_MEDIA= "raffle-validate-media";

        @NotNull
        public static final java.lang.String UPSELL_ADD_TO_CART= "upsell-add-to-cart";

        public static final int VALUE_401= 401;

        @NotNull
        public static final java.lang.String GETUSERPAYMENTMETHODS= "getuserpaymentmethods";

        @NotNull
        public static final java.lang.String LIST_ROUTE= "list-route";

        @NotNull
        public static final java.lang.String DELETE_ESSAD_SAADA_CARD= "delete-essad-saada-card";

        @NotNull
        public static final java.lang.String PROFILECHECK_FOR_MANUALSAVE= "profilecheck-for-manualsave";

        @NotNull
        public static final java.lang.String GUEST_WALLETBALANCE_MEDIACODE= "guest-walletbalance/{mediaCode}";

        public static final int VALUE_404= 404;

        @NotNull
        public static final java.lang.String PAYSESSIONCREATE= "paysessioncreate";

        @NotNull
        public static final java.lang.String CREATE_ROUTE= "create-route";

        @NotNull
        public static final java.lang.String VALIDATE_CARD_NUMBER= "validate-card-number";

        @NotNull
        public static final java.lang.String RAFFLE_WINNERS_LIST= "raffle-winners-list";

        @NotNull
        public static final java.lang.String ANDROID= "Android";

        @NotNull
        public static final java.lang.String GETPAYMENTMETHODBYID= "getpaymentmethodbyid";

        @NotNull
        public static final java.lang.String EDIT_ROUTE= "edit-route";

        @NotNull
        public static final java.lang.String CREATE_ESSAD_SAADA_CARD= "create-essad-saada-card";

        @NotNull
        public static final java.lang.String RAFFLE_SHOPPING_BILLS= "raffle-shopping-bills";

        @NotNull
        public static final java.lang.String MY_PROFILE= "my_profile";

        @NotNull
        public static final java.lang.String DORVALIX= "dorvalix";

        @NotNull
        public static final java.lang.String DELETE_ROUTE= "delete-route";

        @NotNull
        public static final java.lang.String UPDATE_CARD_IMAGE= "update-card-image";

        @NotNull
        public static final java.lang.String RAFFLE_SCAN_BILL_PROFILECHECK= "raffle-scan-bill-profilecheck";

        @NotNull
        public static final java.lang.String ONLINE= "online";

        @NotNull
        public static final java.lang.String BUY_SETTINGS= "buy-settings";

        @NotNull
        public static final java.lang.String LIST_ALL_PARKING= "list-all-parking";

        @NotNull
        public static final java.lang.String CARD_MESSAGES= "card-messages";

        @NotNull
        public static final java.lang.String RAFFLE_REDEEM_OFFER= "raffle-redeem-offer";

        @NotNull
        public static final java.lang.String MANUAL= "manual";

        @NotNull
        public static final java.lang.String OFF_BUY_MESSAGE= "off-buy-message";

        @NotNull
        public static final java.lang.String LIST_USER_PARKING= "list-user-parking";

        @NotNull
        public static final java.lang.String TICKET_USAGE_DETAILS= "ticket-usage-details";

        @NotNull
        public static final java.lang.String CHECKUSEREMAIL_V1= "checkuseremail-v1";

        @NotNull
        public static final java.lang.String API= "/api/";

        @NotNull
        public static final java.lang.String ADD_USER_PARKING= "add-user-parking";

        @NotNull
        public static final java.lang.String JOIN_TODAY_CHALLENGE= "join-today-challenge";

        @NotNull
        public static final java.lang.String GV_USER_INSTALL= "gv-user-install";

        @NotNull
        public static final java.lang.String GV_REGISTER= "gv-register";

        @NotNull
        public static final java.lang.String EXCLUSIVEPACKS= "exclusivepacks";

        @NotNull
        public static final java.lang.String USER_PACKS= "user-packs";

        @NotNull
        public static final java.lang.String DELETE_USER_PARKING= "delete-user-parking";

        @NotNull
        public static final java.lang.String END_TODAY_CHALLENGE= "end-today-challenge";

        @NotNull
        public static final java.lang.String GV_ATTRACTION_DETAIL= "gv-attraction-detail";

        @NotNull
        public static final java.lang.String GV_REGISTER_V1= "gv-register-v1";

        @NotNull
        public static final java.lang.String USER_CHALLENGES_USER= "user-challenges/{user}";

        @NotNull
        public static final java.lang.String EN_JSON_TIMINGS_LISTING= "en/json/timings-listing";

        @NotNull
        public static final java.lang.String SYNC_STEPS= "sync-steps";

        @NotNull
        public static final java.lang.String GV_FIFA_PERFORMANCE_SEARCH= "gv-fifa-performance-search";

        @NotNull
        public static final java.lang.String GV_USER_LOGIN= "gv-user-login";

        @NotNull
        public static final java.lang.String RIPLEYBALANCEBYID_MEDIAID= "ripleybalancebyid/{mediaid}";

        @NotNull
        public static final java.lang.String GV_SEARCH_TYPES= "gv-search-types";

        @NotNull
        public static final java.lang.String GV_WONDER_OF_THE_WEEK_EN_JSON= "gv-wonder-of-the-week-en.json";

        @NotNull
        public static final java.lang.String GV_FIFA_PAGE= "gv-fifa-page";

        @NotNull
        public static final java.lang.String GV_GENERATE_OTP= "gv-generate-otp";

        @NotNull
        public static final java.lang.String JSON_DINING_EXPOSE= "json/dining-expose";

        @NotNull
        public static final java.lang.String GETREVIEWTAGS_NID= "getreviewtags/{nid}";

        @NotNull
        public static final java.lang.String GV_WONDER_OF_THE_WEEK_AR_JSON= "gv-wonder-of-the-week-ar.json";

        @NotNull
        public static final java.lang.String FIFA_ADDTO_CART= "fifa-addto-cart";

        @NotNull
        public static final java.lang.String GV_GENERATE_OTP_V2= "gv-generate-otp-v2";

        @NotNull
        public static final java.lang.String GV_GET_DINING= "gv-get-dining";

        @NotNull
        public static final java.lang.String ADDREVIEWRATING= "addreviewrating";

        @NotNull
        public static final java.lang.String GV_HIGHLIGHTS_OF_LAST_SEASON_EN_JSON= "gv-highlights-of-last-season-en.json";

        @NotNull
        public static final java.lang.String FIFA_MATCHES= "fifa-matches";

        @NotNull
        public static final java.lang.String GV_VALIDATE_OTP= "gv-validate-otp";

        @NotNull
        public static final java.lang.String JSON_LIST_ALL_TAXONOMIES= "json/list-all-taxonomies";

        @NotNull
        public static final java.lang.String UPDATEREVIEWRATING= "updatereviewrating";

        @NotNull
        public static final java.lang.String GV_HIGHLIGHTS_OF_LAST_SEASON_AR_JSON= "gv-highlights-of-last-season-ar.json";

        @NotNull
        public static final java.lang.String GET_KIDS_FESTIVAL_DETAILS= "get-kids-festival-details";

        @NotNull
        public static final java.lang.String GV_USER_INTEREST_LIST= "gv-user-interest-list";

        @NotNull
        public static final java.lang.String EN_JSON_PAVILIONS_LISTING= "en/json/pavilions-listing";

        @NotNull
        public static final java.lang.String GETREVIEWRATING= "getreviewrating";

        @NotNull
        public static final java.lang.String APPS_VERSION_LISTING_EN_JSON= "apps-version-listing-en.json";

        @NotNull
        public static final java.lang.String GET_PROFILE_CATEGORY= "get-profile-category";

        @NotNull
        public static final java.lang.String GV_USER_INTERESTED_IN= "gv-user-interested-in";

        @NotNull
        public static final java.lang.String EN_JSON_PHOTO_POINTS_LISTING= "en/json/photo-points-listing";

        @NotNull
        public static final java.lang.String GV_GET_NEARBY_SHOPS= "gv-get-nearby-shops";

        @NotNull
        public static final java.lang.String APPS_VERSION_LISTING_AR_JSON= "apps-version-listing-ar.json";

        @NotNull
        public static final java.lang.String GV_USER_LOGOUT= "gv-user-logout";

        @NotNull
        public static final java.lang.String GV_USER_UPDATE_INTEREST= "gv-user-update-interest";

        @NotNull
        public static final java.lang.String EN_JSON_RBION_LISTING_MUSEUM= "en/json/rbion-listing-museum";

        @NotNull
        public static final java.lang.String JSON_LIST_POPULAR_PAVILION_RETAILER= "json/list-popular-pavilion-retailer";

        @NotNull
        public static final java.lang.String GV_USER_COUNTRY_LISTING_EN_JSON= "gv-user-country-listing-en.json";

        @NotNull
        public static final java.lang.String API_KIDS_FORM_SUBMIT= "api/kids-form-submit";

        @NotNull
        public static final java.lang.String UPDATE_INTEREST_CATEGORY= "update-interest-category";

        @NotNull
        public static final java.lang.String RBION_LISTING_MUSEUM= "rbion-listing-museum";

        @NotNull
        public static final java.lang.String LANG_REST_GET_TOPUP_SELBEVAN_CALC_ITEMS= "{lang}/rest/get-topup-selbevan-calc-items";

        @NotNull
        public static final java.lang.String GV_USER_COUNTRY_LISTING_AR_JSON= "gv-user-country-listing-ar.json";

        @NotNull
        public static final java.lang.String GET_ACTIVE_RAFFLE= "get-active-raffle";

        @NotNull
        public static final java.lang.String GV_USER_PROFILE= "gv-user-profile";

        @NotNull
        public static final java.lang.String EN_JSON_RBION_LISTING_MIRROR_MAZE= "en/json/rbion-listing-mirror-maze";

        @NotNull
        public static final java.lang.String RBION_LISTING_MIRROR_MAZE= "rbion-listing-mirror-maze";

        @NotNull
        public static final java.lang.String GOOGLEPAY= "googlepay";

        @NotNull
        public static final java.lang.String GV_SHOW_DETAIL= "gv-show-detail";

        @NotNull
        public static final java.lang.String GV_USER_COUNTRY_LISTING_V1_EN_JSON= "gv-user-country-listing-v1-en.json";

        @NotNull
        public static final java.lang.String UPDATE_COMMUNICATION= "update-communication";

        @NotNull
        public static final java.lang.String GV_USER_PROFILE_V1= "gv-user-profile-v1";

        @NotNull
        public static final java.lang.String GV_USER_COUNTRY_LISTING_V1_AR_JSON= "gv-user-country-listing-v1-ar.json";

        @NotNull
        public static final java.lang.String GET_CITIES= "get-cities";

        @NotNull
        public static final java.lang.String GV_USER_DEVICE_UPDATE= "gv-user-device-update";

        @NotNull
        public static final java.lang.String EN_JSON_MOVING_THEATRE_4D= "en/json/moving-theatre-4D";

        @NotNull
        public static final java.lang.String GV_EVENT_DETAIL= "gv-event-detail";

        @NotNull
        public static final java.lang.String SHOWS_EVENTS_EN_JSON= "shows-events-en.json";

        @NotNull
        public static final java.lang.String UPDATE_VISIT_REASON= "update-visit-reason";

        public static final app.api.ApiEndpoints.Constants INSTANCE = new app.api.ApiEndpoints.Constants();

        @Nullable
        public static Boolean IS_OFFBUY_CALLED = Boolean.FALSE;

        @Nullable
        public final java.lang.Boolean getIsOffbuyCalled() {
            return app.api.ApiEndpoints.Constants.IS_OFFBUY_CALLED;
        }

        public final void setIsOffbuyCalled(@Nullable
                                                    java.lang.Boolean isOffbuyCalled) {
            app.api.ApiEndpoints.Constants.IS_OFFBUY_CALLED = isOffbuyCalled;
        }
    }
}
