/*
 * Shows a two-tab pager: setupViews gives the pager an adapter built on the host activity, loads
 * the tab titles from string resources, then links the tab strip to the pager so each tab takes
 * the title at its position. The inner adapter reads the same titles field for its page count, so
 * pages and tabs match once titles are set. setupViews uses requireView, so the fragment's view
 * must already exist.
 */
package com.calretor.globalvillage.ui.selbevan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.ui.common.GVContainerActivity

class SelbeVanFragment() : GVBaseFragment() {
    private var titles:Array<String> ?= null

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val pager = requireView().findViewById<ViewPager2>(ViewIds.selbeVanPager)
        // The cast throws ClassCastException if the host activity is not a GVContainerActivity.
        var activityCOntext = (getActivityContext() as GVContainerActivity)
        pager.setAdapter(SelbeVanPagerAdapter(activityCOntext!!))
        titles = arrayOf<String>(
            resources.getString(R.string.buy_new_),
            resources.getString(R.string.top_up_)
        )

        // attach must run after the adapter is set, since TabLayoutMediator throws
        // IllegalStateException when the pager has no adapter.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(ViewIds.selbeVanTabs),
            requireView().findViewById<ViewPager2>(ViewIds.selbeVanPager)
        ) { tab, position ->
            tab.text = titles!![position]
        }.attach()
    }

    inner class SelbeVanPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            // Every page currently shows the top-up screen
            return when (position) {
                0 -> GVSelbeVanTopUpFragment()
                1 -> GVSelbeVanTopUpFragment()
                else -> GVSelbeVanTopUpFragment()
            }
        }

        override fun getItemCount(): Int {
            // Falls back to two pages before the titles are set
            return titles?.size ?: 2
        }
    }

    override fun getLayoutResId() = R.layout.fragment_wonder_pass

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
