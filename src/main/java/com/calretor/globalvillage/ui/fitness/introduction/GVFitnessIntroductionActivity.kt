/*
 * Shows a fixed three-page introduction in a ViewPager2 and closes itself from its navigation
 * methods. setupViews builds the FitnessItem list once, and the adapter creates one
 * FitnessIntroductionFragment per position from it. next reads the page count back from that
 * adapter, so setupViews must have run before next is called.
 */
package com.calretor.globalvillage.ui.fitness.introduction

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity

/**
 * The fitness introduction: a page per step, the last one offering the fitness app. Next turns
 * the page (and closes after the last); skip and back close it.
 */
class GVFitnessIntroductionActivity : GVBaseActivity() {

    /**
     * Looks the pager up on every access instead of keeping it, so it only works once the layout
     * from getLayoutResId is in place.
     */
    private val pager get() = findViewById<ViewPager2>(R.id.vpFitness)

    override fun getLayoutResId(): Int = R.layout.activity_fitness_introduction

    override fun setupViews(savedInstanceState: Bundle?) {
        val items = listOf(
            FitnessItem(null, R.drawable.fit_location, getString(R.string.fitness_intro_walk_title), getString(R.string.fitness_intro_walk_text)),
            FitnessItem(null, R.drawable.fit_location, getString(R.string.fitness_intro_challenge_title), getString(R.string.fitness_intro_challenge_text)),
            FitnessItem("OPEN", R.drawable.fit_location, getString(R.string.fitness_intro_app_title), getString(R.string.fitness_intro_app_text))
        )
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = items.size
            override fun createFragment(position: Int): Fragment =
                FitnessIntroductionFragment().apply { setFitnessItem(items[position]) }
        }
    }

    fun next() {
        // With three pages, next at page 0 or 1 moves one page on and at page 2 finishes. With no
        // adapter the count is 0, the test 0 < -1 fails and the activity finishes.
        val count = pager.adapter?.itemCount ?: 0
        if (pager.currentItem < count - 1) pager.currentItem = pager.currentItem + 1 else finish()
    }

    fun skip() = finish()

    fun back() = finish()
}
