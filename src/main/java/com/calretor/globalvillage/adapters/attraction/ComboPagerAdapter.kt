/*
 * FragmentStateAdapter over a fixed list of prebuilt combo page fragments. The pager shows them in
 * list order, and callers can get a page's fragment back by index.
 */
package com.calretor.globalvillage.adapters.attraction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calretor.globalvillage.ui.attraction.GVAttractionPagerFragment

/** The pages of the combo pager, one combo attraction each. */
class ComboPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val pages: List<GVAttractionPagerFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]

    /**
     * An index out of range gives null instead of throwing.
     */
    fun getFragment(position: Int): GVAttractionPagerFragment? = pages.getOrNull(position)

    fun fragments(): List<GVAttractionPagerFragment> = pages
}
