package com.calretor.globalvillage.ui.common

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.ui.dining.GVCarnivalDetailsFragment
import com.calretor.globalvillage.ui.dining.GVCarnivalFragment
import com.calretor.globalvillage.ui.dining.GVCarnivalListFragment
import com.calretor.globalvillage.ui.dining.GVDiningFragment
import com.calretor.globalvillage.ui.dining.GVPavilionAndPhotoPointFragment
import com.calretor.globalvillage.ui.dining.GVPavilionDetailsFragment
import com.calretor.globalvillage.ui.dining.GVPavilionPhotoPointDetailsFragment
import com.calretor.globalvillage.ui.dining.GVPlanYourVisitFragment
import com.calretor.globalvillage.ui.dining.GVRestaurantDetailsFragment
import com.calretor.globalvillage.ui.dining.GVShopingDetailsFragment
import com.calretor.globalvillage.ui.gallery.GVVideoImagePreviewFragment
import com.calretor.globalvillage.ui.replayesbelivie.GVMyRipleysBelieveFragment
import com.calretor.globalvillage.ui.replayesbelivie.GVReplayesBileveStoreDetailsFragment
import com.calretor.globalvillage.ui.replayesbelivie.GVRipliesBileveDetailsFragment
import com.calretor.globalvillage.ui.review.GVAllReviewsFragment
import com.calretor.globalvillage.ui.route.GVEditRouteFragment
import com.calretor.globalvillage.ui.route.GVExploreCategoriesFragment
import com.calretor.globalvillage.ui.route.GVSavedRouteFragment
import com.calretor.globalvillage.ui.shopping.GVPopularPavilionsFragment
import com.calretor.globalvillage.ui.shopping.GVShoppingFragment
import com.calretor.globalvillage.ui.shopping.GVShoppingListFragment
import com.calretor.globalvillage.ui.show_event.GVShowAndEventDetailsFragment
import com.calretor.globalvillage.ui.show_event.GVShowAndEventSearchFragment
import com.calretor.globalvillage.ui.show_event.GVShowsAndEventsFragment
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * Hosts one screen of the app, chosen by the FRAGMENT_ID extra, under a toolbar titled by the
 * FRAGMENT_NAME extra; the screen gets the Intent's extras as its arguments.
 */
class GVContainerActivity : GVBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_container

    override fun setupViews(savedInstanceState: Bundle?) {
        setToolbarTitle(intent.getStringExtra("FRAGMENT_NAME"))
        if (savedInstanceState == null) {
            fragmentFor(intent.getIntExtra("FRAGMENT_ID", 0))?.let { fragment ->
                fragment.arguments = intent.extras
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
            }
        }
        findViewById<View>(R.id.ivFilterContainer)?.setVisibleOrGone(currentFragment.let {
            it is GVShowsAndEventsFragment || it is GVDiningFragment || it is GVPavilionAndPhotoPointFragment || it is GVCarnivalListFragment || it is GVShoppingFragment
        })
        findViewById<View>(R.id.ivSearchContainer)?.setVisibleOrGone(currentFragment is GVShowsAndEventsFragment)
    }

    /** The screen shown now. */
    val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    fun setToolbarTitle(title: String?) {
        GVUtils.setTextSafely(findViewById<AppCompatTextView>(R.id.tvToolbarTitle), title)
    }

    fun back() = onBackPressed()

    fun filter() {
        when (val screen = currentFragment) {
            is GVShowsAndEventsFragment -> screen.showFilterDialog()
            is GVDiningFragment -> screen.showFilterDialog()
            is GVPavilionAndPhotoPointFragment -> screen.showFilterDialog()
            is GVCarnivalListFragment -> screen.showFilterDialog()
            is GVShoppingFragment -> screen.showPavilionFilter()
        }
    }

    fun search() {
        (currentFragment as? GVShowsAndEventsFragment)?.search()
    }

    companion object {
        /** The screens by FRAGMENT_ID, for this host and the full-screen one. */
        fun fragmentFor(id: Int): Fragment? = when (id) {
            // #4 account, profile, settings
            // #5 shows, dining, shopping, routes
            25, 52 -> GVSavedRouteFragment()
            26 -> GVDiningFragment()
            27 -> GVRestaurantDetailsFragment()
            28 -> GVPavilionDetailsFragment()
            29 -> GVPavilionAndPhotoPointFragment()
            31 -> GVMyRipleysBelieveFragment()
            32 -> GVRipliesBileveDetailsFragment()
            33 -> GVReplayesBileveStoreDetailsFragment()
            34 -> GVCarnivalFragment()
            35 -> GVCarnivalListFragment()
            36 -> GVCarnivalDetailsFragment()
            37 -> GVPopularPavilionsFragment()
            38 -> GVShoppingFragment()
            39 -> GVPavilionPhotoPointDetailsFragment()
            40 -> GVShopingDetailsFragment()
            41 -> GVPlanYourVisitFragment()
            42 -> GVVideoImagePreviewFragment()
            43 -> GVShowsAndEventsFragment()
            44 -> GVShowAndEventSearchFragment()
            45 -> GVShowAndEventDetailsFragment()
            53 -> GVEditRouteFragment()
            54 -> GVExploreCategoriesFragment()
            59 -> GVShoppingListFragment()
            61 -> GVAllReviewsFragment()
            // #6 attractions, passes, VIP, promos
            // #7 buy, cart, checkout, cabana, booking
            // #8 parking, cars, car wash, wheelchair, guest services
            else -> null
        }
    }
}
