/*
 * Shows a list of interests gathered from every profile category, ticks the ones the user already
 * saved, and sends the ticked ones back. Loading is a chain run through GVRegisterController:
 * binding asks for the categories, and their result builds the adapter before asking for the saved
 * interests. The saved-interests result then ticks rows in that adapter. next() reads the ticks
 * back from the adapter, and a successful save opens the home screen.
 */
package com.calretor.globalvillage.ui.interests

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.InterestAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.network.request.user.GVAddMultipleInterestRequest
import com.calretor.globalvillage.network.request.user.GVUserInterestResponse
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.register.mvi.GVRegisterController
import com.calretor.globalvillage.ui.register.mvi.GVRegisterIntent
import com.calretor.globalvillage.ui.register.mvi.GVRegisterState
import com.calretor.globalvillage.utils.AppPreferences
import navigation.HomeLauncher

/**
 * The signed-in user picks the interests the app's suggestions follow (after sign-up, or after a
 * first purchase): the interests of every category, each with a check box, the saved ones
 * ticked. Next saves the picked ones and goes home; skip goes home without saving.
 */
open class GVInterestSelectionActivity :
    GVBaseViewModelActivity<GVRegisterIntent, GVRegisterState, GVRegisterController>(
        GVRegisterController::class.java
    ) {

    /**
     * Null until the categories arrive; next() before then sees no items and shows the pick-one
     * message.
     */
    private var adapter: InterestAdapter? = null

    override fun getLayoutResId(): Int = R.layout.activity_interest_selection

    override fun initViews(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rvInterests).layoutManager = LinearLayoutManager(activityContext)
    }

    override fun onViewModelBound() {
        dispatchIntent(GVRegisterIntent.GetProfileCategory)
    }

    fun next() {
        // Only rows ticked true with a non-null tid count: three ticked rows, one of them without
        // a tid, send two ids.
        val picked = adapter?.getItems().orEmpty().filter { it.selected == true }.mapNotNull { it.tid }
        if (picked.isEmpty()) {
            showToast(getString(R.string.select_interest), 2)
            return
        }
        // With no stored user data the uid is null, and the request is still sent.
        val uid = AppPreferences.getUserData(activityContext)?.uid
        dispatchIntent(GVRegisterIntent.SetMultipleInterest(GVAddMultipleInterestRequest(uid, picked)))
    }

    fun skip() = goHome()

    private fun goHome() {
        HomeLauncher.prepare(activityContext)
        startActivity(Intent(activityContext, GVHomeActivity::class.java))
    }

    private fun showInterests(categories: List<GVProfileCategoryData.UserListInterestItem>?) {
        val interests = categories.orEmpty().flatMap { it.subInterest.orEmpty() }
        // A fresh adapter replaces the old one, so ticks made before a second category result are
        // lost.
        adapter = InterestAdapter(activityContext, interests)
        findViewById<RecyclerView>(R.id.rvInterests).adapter = adapter
    }

    override fun renderState(state: GVRegisterState) {
        when (state) {
            is GVRegisterState.ShowLoading -> showProgressDialog()
            is GVRegisterState.HideLoading -> dismissProgressDialog()
            is GVRegisterState.ProfileCategoryResult -> {
                dismissProgressDialog()
                showInterests(state.data)
                // Asked for only after the adapter exists, since the saved interests are applied
                // to its items.
                dispatchIntent(GVRegisterIntent.GetUserInterest)
            }
            is GVRegisterState.UserInterestResult -> {
                dismissProgressDialog()
                // the saved interests show ticked; a tick made meanwhile stays
                val saved = (state.data as? GVUserInterestResponse)?.data.orEmpty().map { it.tid }
                adapter?.getItems()?.forEach { if (it.tid in saved) it.selected = true }
                adapter?.notifyDataSetChanged()
            }
            is GVRegisterState.SetMultipleInterestResult -> {
                dismissProgressDialog()
                // On failure the user stays here with the server's message.
                if (state.response.isSuccess) goHome() else showToast(state.response.message, 2)
            }
            else -> {}
        }
    }
}
