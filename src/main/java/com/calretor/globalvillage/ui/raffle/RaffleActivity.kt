/*
 * Sets up a raffle screen on the home MVI controller and base activity, with empty view-model
 * binding and empty state rendering. Its only behaviour is logging a "Raffle" screen view once the
 * views are set up.
 */
package com.calretor.globalvillage.ui.raffle

import android.os.Bundle
import android.widget.TextView
import app.analytics2.AnalyticsLogger
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState

class RaffleActivity : GVBaseViewModelActivity<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java) {
    lateinit var mTv: TextView

    override fun getLayoutResId() = R.layout.acitvity_raffle_scan

    override fun onViewModelBound() {
    }

    override fun renderState(state: HomeState) {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        AnalyticsLogger.logScreen(activityContext, "Raffle")
    }

}
