package com.calretor.globalvillage.ui.common

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.utils.GVUtils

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
        findViewById<View>(R.id.ivFilterContainer)?.visibility = if (currentFragment is FilterScreen) View.VISIBLE else View.GONE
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

    companion object {
        /** The screens by FRAGMENT_ID, for this host and the full-screen one. */
        fun fragmentFor(id: Int): Fragment? = when (id) {
            // #4 account, profile, settings
            // #5 shows, dining, shopping, routes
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
            // #6 attractions, passes, VIP, promos
            // #7 buy, cart, checkout, cabana, booking
            // #8 parking, cars, car wash, wheelchair, guest services
            else -> null
        }
    }
}
