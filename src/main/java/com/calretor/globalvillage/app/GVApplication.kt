/*
 * Starts the process-wide services in onCreate and records itself as the instance the companion
 * and AppContextHolder hand out. The companion then acts as a shared store for screens: one screen
 * sets a value, and another reads it later under the same or another name. Many names are aliases
 * whose getters and setters read and write a single backing field, so writing through one name
 * changes what every alias returns. Values live only in memory and are lost when the process ends.
 * The exception is userData, which is read from AppPreferences on each access.
 */
package com.calretor.globalvillage.app

import android.app.Application
import app.geofence.createGeofenceNotificationChannel
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.model.GVCar
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.model.GVParkingCountry
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.model.GVSelbeVan
import com.calretor.globalvillage.network.response.buy.GVBUySettingsResponse
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaDetailsResponse
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.ui.home.SessionTimer
import com.calretor.globalvillage.utils.AppPreferences
import com.google.firebase.FirebaseApp
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import core.AppContextHolder
import shows.EventItem
import shows.Show

/**
 * The application: sets up what the screens rely on at start, and holds the data the screens
 * share for as long as the process lives. The screens reach that data through the companion
 * (GVApplication.homeData, GVApplication.getPacks() ...), often under several names for one
 * value; each name below leads to the one field that holds the value.
 */
class GVApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, because userData reads AppPreferences through instance;
        // reading instance before onCreate runs throws, as it is lateinit.
        instance = this
        AppContextHolder.instance = this
        // The Marketing Cloud SDK and Firebase are set up here, once per process, before any
        // screen starts.
        SFMCSdk.configure(this)
        FirebaseApp.initializeApp(this)
        // The geofence notification channel is created at start, so geofence notifications have a
        // channel to post to.
        createGeofenceNotificationChannel(this)
    }

    /** The cabana shown last, as the cabana details screen reads it: the companion's cabanaDetails. */
    var cabanaData: GVCabanaDetailsResponse.CabanaData?
        get() = cabanaDetails
        set(value) {
            // Writes the companion field, so cabanaData, cabana and cabanaDetails always agree.
            cabanaDetails = value
        }

    companion object {
        lateinit var instance: GVApplication

        /** The cabana shown last (home slider, cabana details); also instance.cabanaData. */
        var cabanaDetails: GVCabanaDetailsResponse.CabanaData? = null
        /**
         * Alias of cabanaDetails; a write through cabana is seen by cabanaData too.
         */
        var cabana: GVCabanaDetailsResponse.CabanaData?
            get() = cabanaDetails
            set(value) {
                cabanaDetails = value
            }

        // ---- the home data of the season, and the values taken from it at start
        @get:JvmName("homeDataValue")
        @set:JvmName("homeDataValue")
        var homeData: GVHomeDataResponse.HomeData2? = null
        /**
         * The property's JVM getter and setter are renamed to homeDataValue. Without that, its
         * getter would clash with this getHomeData() function on the JVM.
         */
        fun getHomeData() = homeData
        fun homeData() = homeData
        /**
         * A third name for homeData; writing it replaces the home data every screen reads.
         */
        var cachedHomeData: GVHomeDataResponse.HomeData2?
            get() = homeData
            set(value) {
                homeData = value
            }
        /**
         * These strings carry no link to homeData in this class; they hold whatever a screen last
         * stored.
         */
        var title: String? = null
        var raffleData: String? = null
        var offer: String? = null
        var wheelService: String? = null
        var banner: String? = null
        var parkingInfo: String? = null
        var firstImage: String? = null
        /** The off-season message of the buy screens (off-buy-message), set by the home screen. */
        var offSeasonMessage: GVOffBuyMessageResponse.OffSeasonMessage? = null
        /**
         * Read from homeData on each access, and null while homeData is null.
         */
        val deleteAccount get() = homeData?.deleteAccount

        // ---- the profile categories (interests, ways to get in touch, reasons to visit ...)
        var profileData: GVProfileCategoryData.Data? = null
        /**
         * The profile-category values are separate fields; setting profileData does not fill them.
         */
        var userListInterest: List<GVProfileCategoryData.UserListInterestItem>? = null
        var getInTouch: GVProfileCategoryData.CommunicationData? = null
        var hearAbout: GVProfileCategoryData.CommunicationData? = null
        var visitReason: GVProfileCategoryData.VisitReasonData? = null
        var entertainment: GVProfileCategoryData.CommunicationData? = null
        var unsubscribeNewsLetter: GVProfileCategoryData.UnsubscribeNewsletterData? = null
        fun setUnsubscribeNewsletter(data: GVProfileCategoryData.UnsubscribeNewsletterData?) {
            unsubscribeNewsLetter = data
        }
        var familyRelation: List<GVProfileCategoryData.FamilyRealtion>? = null

        // ---- buying: the pass shop's items, its settings, the cart
        @get:JvmName("buyItemsDataValue")
        @set:JvmName("buyItemsDataValue")
        var buyItemsData: GVBuyItemsResponse.BuyItemsData? = null
        /**
         * The renamed JVM accessors free the names getBuyItemsData and setBuyItemsData for these
         * functions.
         */
        fun getBuyItemsData() = buyItemsData
        fun setBuyItemsData(data: GVBuyItemsResponse.BuyItemsData?) {
            buyItemsData = data
        }
        /**
         * setBuyItems, storeBuyData and storeBuyItemsData all end in setBuyItemsData, so they
         * write the same field.
         */
        fun setBuyItems(data: GVBuyItemsResponse.BuyItemsData?) = setBuyItemsData(data)
        fun storeBuyData(data: GVBuyItemsResponse.BuyItemsData?) = setBuyItemsData(data)
        fun storeBuyItemsData(data: GVBuyItemsResponse.BuyItemsData?) = setBuyItemsData(data)

        /**
         * Renamed for the same reason as homeData: the getter and setter functions below would
         * otherwise clash with the property accessors.
         */
        @get:JvmName("selbeVanValue")
        @set:JvmName("selbeVanValue")
        var selbeVan: GVSelbeVan? = null
        fun getSelbeVan() = selbeVan
        fun setSelbeVan(card: GVSelbeVan?) {
            selbeVan = card
        }
        fun setSelectedSelbeVan(card: GVSelbeVan?) = setSelbeVan(card)
        fun storeSelbeVan(card: GVSelbeVan?) = setSelbeVan(card)

        /**
         * Private and reached only through getBuySettings and getSettingsList, which return the
         * same list.
         */
        private var buySettings: List<GVBUySettingsResponse.Settings>? = null
        fun getBuySettings() = buySettings
        fun setBuySettings(settings: List<GVBUySettingsResponse.Settings>?) {
            buySettings = settings
        }
        fun getSettingsList() = buySettings

        /** The shop cart as the backend last returned it. */
        @get:JvmName("cartDataValue")
        @set:JvmName("cartDataValue")
        var cartData: GVAddToCartResponse.AddToCartData? = null
        /**
         * getCartData, getMyCart, getShopCart and getAddToCartData all return this one field.
         * setCart, setShopCart, setCartDetails, setCartItems and setAddToCartData all write it, so
         * passing null through any of them empties the cart for all readers.
         */
        fun getCartData() = cartData
        fun setCartData(cart: GVAddToCartResponse.AddToCartData?) {
            cartData = cart
        }
        fun setCart(cart: GVAddToCartResponse.AddToCartData?) = setCartData(cart)
        fun getMyCart() = cartData
        fun setShopCart(cart: GVAddToCartResponse.AddToCartData?) = setCartData(cart)
        fun getShopCart() = cartData
        /**
         * An alias of cartData, with its JVM accessors renamed so they do not clash with
         * getAddToCartData and setAddToCartData below.
         */
        @get:JvmName("addToCartDataValue")
        @set:JvmName("addToCartDataValue")
        var addToCartData: GVAddToCartResponse.AddToCartData?
            get() = cartData
            set(value) {
                cartData = value
            }
        fun getAddToCartData() = cartData
        fun setAddToCartData(cart: GVAddToCartResponse.AddToCartData?) = setCartData(cart)

        /**
         * Renamed accessors let getAttractionData coexist; cachedAttractionsData is another name
         * for this field.
         */
        @get:JvmName("attractionDataValue")
        @set:JvmName("attractionDataValue")
        var attractionData: GVAttractionData? = null
        fun getAttractionData() = attractionData

        /** The date picked in the shows' date filter. */
        private var chosenDate: String? = null
        /**
         * Null until the shows' date filter stores a date.
         */
        fun getChosenDate() = chosenDate
        fun setChosenDate(date: String?) {
            chosenDate = date
        }

        // ---- VIP packs and cars
        private var packs: List<GVUserPacksResponse.Pack>? = null
        /**
         * The packs list and the selected pack are independent: replacing the list does not clear
         * selectedPack.
         */
        fun getPacks() = packs
        fun setPacks(list: List<GVUserPacksResponse.Pack>?) {
            packs = list
        }
        fun setUserPacksList(list: List<GVUserPacksResponse.Pack>?) = setPacks(list)

        private var selectedPack: GVUserPacksResponse.Pack? = null
        fun getSelectedPack() = selectedPack
        fun setSelectedPack(pack: GVUserPacksResponse.Pack?) {
            selectedPack = pack
        }
        /** The pack whose cars are being edited: the one selected. */
        val userPack get() = selectedPack

        /**
         * cars and parkingCountry are plain fields with no alias besides setAllCars.
         */
        var cars: List<GVCar>? = null
        fun setAllCars(list: List<GVCar>?) {
            cars = list
        }
        var parkingCountry: GVParkingCountry? = null

        // ---- lists the screens share
        var favorites: ArrayList<Any>? = null
        /** The stops picked for the route being edited. */
        var selectedItems: ArrayList<Any>? = null
        /**
         * Shared by reference, so a screen that changes this list changes what others see.
         */
        var carnivalItems: ArrayList<GVCarnivalResponse.CarnivalDetails>? = null

        private var taxonomies: List<GVTaxonomies>? = null
        fun getTaxonomies() = taxonomies
        fun setTaxonomies(list: List<GVTaxonomies>?) {
            taxonomies = list
        }

        private var pavilions: List<GVPavalionsItemsResponse.PavalionsItem>? = null
        fun getPavilions() = pavilions
        fun setPavilions(list: List<GVPavalionsItemsResponse.PavalionsItem>?) {
            pavilions = list
        }
        private var popularPavilions: List<GVPavalionsItemsResponse.PavalionsItem>? = null
        fun getPopularPavilions() = popularPavilions
        fun setPopularPavilions(list: List<GVPavalionsItemsResponse.PavalionsItem>?) {
            popularPavilions = list
        }

        private var specialEvents: List<EventItem>? = null
        fun getSpecialEvents() = specialEvents
        fun setSpecialEvents(list: List<EventItem>?) {
            specialEvents = list
        }
        private var featuredShows: List<Show>? = null
        fun getFeaturedShows() = featuredShows
        fun setFeaturedShows(list: List<Show>?) {
            featuredShows = list
        }
        /**
         * getAllShows returns this list, not featuredShows; setFeaturedShows has no effect on it.
         */
        private var suggestedShows: List<Show>? = null
        fun setSuggestedShows(list: List<Show>?) {
            suggestedShows = list
        }
        /** Every show listed: the suggested ones. */
        fun getAllShows() = suggestedShows

        private var sydeZaDetails: GVSydeZaDetailsResponse.SydeZaData? = null
        fun getSydeZaDetails() = sydeZaDetails
        fun setSydeZaDetails(details: GVSydeZaDetailsResponse.SydeZaData?) {
            sydeZaDetails = details
        }

        private var countryList: ArrayList<GVCountry>? = null
        fun getCountryList() = countryList
        fun setCountryList(list: ArrayList<GVCountry>?) {
            countryList = list
        }
        /**
         * Same field as setCountryList.
         */
        fun addCountryListResponse(list: ArrayList<GVCountry>?) = setCountryList(list)

        /** The venue's area, where a car can be parked. */
        private var gvAreaData: List<GVParkingZoneResponse.Polygons>? = null
        fun getGvAreaData() = gvAreaData
        fun setGvAreaData(area: List<GVParkingZoneResponse.Polygons>?) {
            gvAreaData = area
        }

        var ramadanMajlis: GVRamadanMajlisResponse.RamadanMajlisData? = null
        /**
         * Alias of ramadanMajlis.
         */
        var ramadanMajlisData: GVRamadanMajlisResponse.RamadanMajlisData?
            get() = ramadanMajlis
            set(value) {
                ramadanMajlis = value
            }

        var carWashBooking: GVCarWashBookingResponse.BookingData? = null
        /**
         * Typed Any, so readers must cast whatever a feedback screen stored.
         */
        private var carWashFeedbackData: Any? = null
        fun setCarWashFeedbackData(data: Any?) {
            carWashFeedbackData = data
        }
        private var wheelchairFeedbackData: Any? = null
        fun setWheelchairFeedbackData(data: Any?) {
            wheelchairFeedbackData = data
        }

        // ---- the signed-in session
        /** The signed-in user, as stored; null for a guest. */
        val userData get() = AppPreferences.getUserData(instance)

        /** A user signed in: the session runs for an hour from now. */
        fun onUserLogin() {
            // The flag is raised before the timer starts, so it is already true while the timer
            // counts.
            AppConfig.setSessionActive(true)
            SessionTimer().start()
        }

        // The sign-out paths clear the session under these names; the ones that name a value
        // kept above clear that value.
        fun setUserDetails(value: Any?) {}
        /**
         * Writes loginData through its own setter; the property's setter is renamed to
         * loginDataValue so the two do not clash.
         */
        fun setLoginData(value: Any?) {
            loginData = value
        }
        fun setAccessToken(value: Any?) {}
        fun setUserProfile(value: Any?) {}
        fun setMemberDetails(value: Any?) {}
        fun setUserPreferences(value: Any?) {}
        /**
         * Both names write the shared cart field, as the other cart setters do.
         */
        fun setCartDetails(cart: GVAddToCartResponse.AddToCartData?) = setCartData(cart)
        fun setCartItems(cart: GVAddToCartResponse.AddToCartData?) = setCartData(cart)
        fun setAccountDetails(value: Any?) {}
        fun setUserSettings(value: Any?) {}
        fun setLoyaltyDetails(value: Any?) {}
        fun setLoyaltyData(value: Any?) {}
        /**
         * Also what wishlist reads and writes.
         */
        fun setFavouriteList(list: ArrayList<Any>?) {
            favorites = list
        }
        fun setSessionId(value: Any?) {}
        fun setSelectedTickets(value: Any?) {}
        fun setTicketList(value: Any?) {}
        fun setWalletData(value: Any?) {}
        fun setNotificationList(value: Any?) {}
        fun setOrderHistory(value: Any?) {}
        fun setBookingList(value: Any?) {}
        fun setUserPoints(value: Any?) {}
        fun setRouteList(value: Any?) {}
        /**
         * Writes selectedItems, the stops of the route being edited.
         */
        fun setRouteData(list: ArrayList<Any>?) {
            selectedItems = list
        }
        fun setSavedSpots(value: Any?) {}
        fun setSavedEvents(value: Any?) {}
        fun setSavedOffers(value: Any?) {}
        /**
         * Alias of favorites.
         */
        var wishlist: ArrayList<Any>?
            get() = favorites
            set(value) {
                favorites = value
            }
        var sessionToken: Any? = null
        @set:JvmName("loginDataValue")
        var loginData: Any? = null
        var rewards: Any? = null
        var notices: Any? = null
        var surveys: Any? = null
        var coupons: Any? = null
        var wallet: Any? = null
        var tickets: Any? = null
        var profileImage: Any? = null
        var campaigns: Any? = null
        var badges: Any? = null
        var vouchers: Any? = null
        var userId: Any? = null
        var cartId: Any? = null
        var wheelId: Any? = null
        var loyaltyId: Any? = null
        var guestId: Any? = null
        var deviceKey: Any? = null
        var profileStatus: Any? = null
        var vipState: Any? = null
        /**
         * A plain flag; setting it does not touch AppConfig.isSessionActive, and nothing in this
         * class sets it.
         */
        var isLoggedIn: Boolean = false

        // The settings screen drops the cached data when the language changes.
        var cachedMenuData: Any? = null
        /**
         * Alias of specialEvents: clearing the cache here also clears getSpecialEvents.
         */
        var cachedEventsData: List<EventItem>?
            get() = specialEvents
            set(value) {
                specialEvents = value
            }
        var cachedOffersData: Any? = null
        /**
         * Alias of pavilions, so dropping this cache empties getPavilions; popularPavilions stays.
         */
        var cachedPavilionsData: List<GVPavalionsItemsResponse.PavalionsItem>?
            get() = pavilions
            set(value) {
                pavilions = value
            }
        /**
         * Alias of attractionData.
         */
        var cachedAttractionsData: GVAttractionData?
            get() = attractionData
            set(value) {
                attractionData = value
            }
        /**
         * cachedMenuData, cachedOffersData, cachedDiningData, cachedShoppingData and
         * cachedConfigData are independent fields with no other name.
         */
        var cachedDiningData: Any? = null
        var cachedShoppingData: Any? = null
        var cachedConfigData: Any? = null
    }
}
