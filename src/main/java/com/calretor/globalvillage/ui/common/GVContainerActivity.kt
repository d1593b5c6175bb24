/*
 * Hosts one screen picked by number. setupViews reads FRAGMENT_ID and has fragmentFor build the
 * matching fragment. It then gives that fragment the whole Intent's extras as arguments and
 * commits it into fragmentContainer, while FRAGMENT_NAME titles the toolbar. The toolbar's filter
 * and search icons show only when the hosted fragment can answer them, and filter() and search()
 * forward to it through currentFragment. GVFullScreenActivity also uses the companion's
 * fragmentFor, so an id means the same screen in both hosts. The push hooks reach the
 * notifications screen only when it is the one shown.
 */
package com.calretor.globalvillage.ui.common

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.ui.more.GVFaqsFragment
import com.calretor.globalvillage.ui.more.GVMyQueriesFragment
import com.calretor.globalvillage.ui.profile.GVCardDetaiFragment
import com.calretor.globalvillage.ui.profile.GVCardInfoDetaiFragment
import com.calretor.globalvillage.ui.profile.GVChangePasswordFragment
import com.calretor.globalvillage.ui.profile.GVFavoritesFragment
import com.calretor.globalvillage.ui.profile.GVMyNotificationsFragment
import com.calretor.globalvillage.ui.profile.GVMyPurchaseHistoryFragment
import com.calretor.globalvillage.ui.profile.MyPurchasesFragment
import com.calretor.globalvillage.utils.GVUtils
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

/**
 * Hosts one screen of the app, chosen by the FRAGMENT_ID extra, under a toolbar titled by the
 * FRAGMENT_NAME extra; the screen gets the Intent's extras as its arguments.
 */
class GVContainerActivity : GVBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_container

    /**
     * The title is set on every creation, recreation included, while the fragment is added only on
     * the first.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        // A missing FRAGMENT_NAME gives a null title, which is handed to GVUtils.setTextSafely as
        // is.
        setToolbarTitle(intent.getStringExtra("FRAGMENT_NAME"))
        // After recreation the fragment manager restores the hosted fragment itself; building a
        // fresh one here would replace it and lose its state.
        if (savedInstanceState == null) {
            // A missing FRAGMENT_ID reads as 0, which no branch of fragmentFor matches, so the
            // container stays empty under its title. The extras go in too because id 24 chooses
            // its screen from them.
            fragmentFor(intent.getIntExtra("FRAGMENT_ID", 0), intent.extras)?.let { fragment ->
                fragment.arguments = intent.extras
                // commitNow attaches the fragment before returning, so the icon checks below
                // already find it through currentFragment.
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
            }
        }
        // The filter icon appears only when filter() would have a FilterScreen to call. A host
        // with no fragment hides both icons.
        findViewById<View>(R.id.ivFilterContainer)?.visibility = if (currentFragment is FilterScreen) View.VISIBLE else View.GONE
        // The search icon is tied to GVShowsAndEventsFragment alone, and id 43 is the only id in
        // fragmentFor that builds it.
        findViewById<View>(R.id.ivSearchContainer)?.visibility = if (currentFragment is com.calretor.globalvillage.ui.show_event.GVShowsAndEventsFragment) View.VISIBLE else View.GONE
    }

    /** The screen shown now. */
    val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    fun setToolbarTitle(title: String?) {
        GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tvToolbarTitle), title)
    }

    fun back() = onBackPressed()

    /** The toolbar's filter icon: the shown screen's filter (shows, dining, pavilions, carnival list, shopping). */
    fun filter() {
        (currentFragment as? FilterScreen)?.showFilterDialog()
    }

    /** The toolbar's search icon: the shows screen's search. */
    fun search() {
        (currentFragment as? com.calretor.globalvillage.ui.show_event.GVShowsAndEventsFragment)?.search()
    }

    /** A screen whose filter the toolbar's filter icon opens. */
    interface FilterScreen { fun showFilterDialog() }

    /**
     * fragmentFor builds a new fragment on every call and returns null for any id it does not
     * list; each caller in this document then shows nothing.
     */
    companion object {
        /** The screens by FRAGMENT_ID (and the extras that pick between two), for this host and the full-screen one. */
        fun fragmentFor(id: Int, extras: Bundle? = null): Fragment? = when (id) {
            // account, profile, settings
            12 -> GVMyNotificationsFragment()
            15 -> GVFavoritesFragment()
            17 -> GVMyPurchaseHistoryFragment()
            18 -> GVMyQueriesFragment()
            19 -> com.calretor.globalvillage.ui.profile.GVPartnerOffersDetailFragment()
            20 -> GVCardDetaiFragment()
            21 -> GVCardInfoDetaiFragment()
            49 -> MyPurchasesFragment()
            50 -> GVChangePasswordFragment()
            94 -> GVFaqsFragment()
            // shows, dining, shopping, routes
            25, 52 -> com.calretor.globalvillage.ui.route.GVSavedRouteFragment()
            26 -> com.calretor.globalvillage.ui.dining.GVDiningFragment()
            27 -> com.calretor.globalvillage.ui.dining.GVRestaurantDetailsFragment()
            28 -> com.calretor.globalvillage.ui.dining.GVPavilionDetailsFragment()
            29 -> com.calretor.globalvillage.ui.dining.GVPavilionAndPhotoPointFragment()
            31 -> com.calretor.globalvillage.ui.replayesbelivie.GVMyRipleysBelieveFragment()
            32 -> com.calretor.globalvillage.ui.replayesbelivie.GVRipliesBileveDetailsFragment()
            33 -> com.calretor.globalvillage.ui.replayesbelivie.GVReplayesBileveStoreDetailsFragment()
            34 -> com.calretor.globalvillage.ui.dining.GVCarnivalFragment()
            35 -> com.calretor.globalvillage.ui.dining.GVCarnivalListFragment()
            36 -> com.calretor.globalvillage.ui.dining.GVCarnivalDetailsFragment()
            37 -> com.calretor.globalvillage.ui.shopping.GVPopularPavilionsFragment()
            38 -> com.calretor.globalvillage.ui.shopping.GVShoppingFragment()
            39 -> com.calretor.globalvillage.ui.dining.GVPavilionPhotoPointDetailsFragment()
            40 -> com.calretor.globalvillage.ui.dining.GVShopingDetailsFragment()
            41 -> com.calretor.globalvillage.ui.dining.GVPlanYourVisitFragment()
            42 -> com.calretor.globalvillage.ui.gallery.GVVideoImagePreviewFragment()
            43 -> com.calretor.globalvillage.ui.show_event.GVShowsAndEventsFragment()
            44 -> com.calretor.globalvillage.ui.show_event.GVShowAndEventSearchFragment()
            45 -> com.calretor.globalvillage.ui.show_event.GVShowAndEventDetailsFragment()
            53 -> com.calretor.globalvillage.ui.route.GVEditRouteFragment()
            54 -> com.calretor.globalvillage.ui.route.GVExploreCategoriesFragment()
            59 -> com.calretor.globalvillage.ui.shopping.GVShoppingListFragment()
            61 -> com.calretor.globalvillage.ui.review.GVAllReviewsFragment()
            // Mini World and an offer's product
            95 -> com.calretor.globalvillage.ui.talsalin.GVTalsaLinFragment()
            951 -> com.calretor.globalvillage.ui.talsalin.GVTalsaLinProductFragment()
            // attractions, passes, VIP, promos
            10 -> com.calretor.globalvillage.ui.attraction.GVAttractionTopUpFragment()
            14 -> com.calretor.globalvillage.ui.vip_pack.GVActivateVIPPackFragment()
            16 -> com.calretor.globalvillage.ui.exclusivepacks.GVExclusivePackDetailsFragment()
            // Without a pass (the new-attraction path) the attractions screen loads the served ones itself.
            24 -> if (extras?.getSerializable("ATTRACTION_DATA") != null) com.calretor.globalvillage.ui.attraction.GVAttractionFragment()
                else com.calretor.globalvillage.ui.attraction.GVSpecialAttractionFragment()
            46 -> com.calretor.globalvillage.ui.exclusivepacks.GVExclusivePackFragment()
            62 -> com.calretor.globalvillage.ui.majlis.GVMajlisFragment()
            80 -> com.calretor.globalvillage.ui.attraction.GVAttractionDetailsFragment()
            81 -> com.calretor.globalvillage.ui.fifa.GVFifaDetailsFragment()
            82 -> com.calretor.globalvillage.ui.fifa.GVFifaBuyTicketFragment()
            85 -> com.calretor.globalvillage.ui.sydeza.GVSydeZaDetailsFragment()
            86 -> com.calretor.globalvillage.ui.sydeza.GVSydeZaFillDetailsFragment()
            // Id 87 always gives GVSpecialAttractionFragment, the same screen id 24 gives when
            // ATTRACTION_DATA is absent.
            87 -> com.calretor.globalvillage.ui.attraction.GVSpecialAttractionFragment()
            // buy, cart, checkout, cabana, booking
            47 -> com.calretor.globalvillage.ui.shakewin.GVMyOffersPromosFragment()
            74 -> com.calretor.globalvillage.ui.buy.GVComboProductDetailsFragment()
            78 -> com.calretor.globalvillage.ui.cabana.GVCabanaSlotBookingFragment()
            83 -> com.calretor.globalvillage.ui.cabana.GVCabanaDetailsFragment()
            // Ids are matched exactly, so the three-digit and four-digit ids are separate screens
            // from the two-digit ones: 701 and 70 are unrelated.
            701 -> com.calretor.globalvillage.ui.buy.GVTicketDetailsFragment()
            702 -> com.calretor.globalvillage.ui.buy.GVSilverParkEntryDataFragment()
            703 -> com.calretor.globalvillage.ui.buy.GVCarnivalComboDetailsFragment()
            704 -> com.calretor.globalvillage.ui.cart.GVCheckoutThankYouPageFragment()
            705 -> com.calretor.globalvillage.ui.booking.GVBookingFragment()
            // parking, cars, car wash, wheelchair, guest services
            13 -> com.calretor.globalvillage.ui.parking.GVPayForParkingFragment()
            30 -> com.calretor.globalvillage.ui.dorvalix.GVDorvaLixFragment()
            48 -> com.calretor.globalvillage.ui.parking.GVEditCarFragment()
            70 -> com.calretor.globalvillage.ui.car.GVAddEditMyCarFragment()
            71 -> com.calretor.globalvillage.ui.savemyparking.GVSaveMyParkingFragment()
            88 -> com.calretor.globalvillage.ui.dorvalix.GVDorvaLixDetailsFragment()
            90 -> com.calretor.globalvillage.ui.wheelchair.GVWheelChairRequestFragment()
            91 -> com.calretor.globalvillage.ui.wheelchair.GVWheelChairServiceStatusFragment()
            92 -> com.calretor.globalvillage.ui.wheelchair.GVWheelChairHistoryFragment()
            801 -> com.calretor.globalvillage.ui.parking.GVParkingZoneFragment()
            802 -> com.calretor.globalvillage.ui.parking.GVParkingZoneSearchFragment()
            803 -> com.calretor.globalvillage.ui.car.GVCarPayParkingFragment()
            1101 -> com.calretor.globalvillage.ui.carwash.GVCarWashFragment()
            1102 -> com.calretor.globalvillage.ui.carwash.GVCarWashHistoryFragment()
            // GVCarWashPayFragment reads its booking from the DATA argument, which reaches it
            // because setupViews copies all of the Intent's extras into the fragment's arguments.
            1103 -> com.calretor.globalvillage.ui.carwash.GVCarWashPayFragment()
            else -> null
        }

        /** The push module is ready while a screen is shown here (the notifications read it). */
        @JvmStatic
        fun onPushModuleReady(activity: GVContainerActivity, push: PushModuleInterface) {
            (activity.currentFragment as? GVMyNotificationsFragment)?.let { onNotificationsPushReady(it, push) }
        }

        @JvmStatic
        fun onNotificationsPushReady(fragment: GVMyNotificationsFragment, push: PushModuleInterface) =
            GVMyNotificationsFragment.onPushModuleReady(fragment, push)
    }
}
