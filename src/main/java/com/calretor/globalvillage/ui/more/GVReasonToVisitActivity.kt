package com.calretor.globalvillage.ui.more

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.google.gson.Gson
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.VisitReasonAdapter
import com.calretor.globalvillage.app.AppSessionHolder
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.network.request.reasontovisit.ReasonToVisitRequest
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

/**
 * Screen where the user picks reasons to visit. It asks the profile controller for the profile
 * categories, shows the visit-reason items in a list and sends the selected ones back through the
 * same controller.
 */
class GVReasonToVisitActivity: GVBaseViewModelActivity<GVProfileEvent, ProfileState,GVProfileController>(
    GVProfileController::class.java) {
    /**
     * Selected reasons, each holding only tid and position. It is seeded from the server's
     * selections and rebuilt on every adapter callback, and clickSave sends it as it stands.
     */
    var updatedList: ArrayList<ReasonToVisitRequest.visitReason> = ArrayList()
    private var adapter: VisitReasonAdapter? = null
    override fun getLayoutResId(): Int {
        return R.layout.activity_resason_to_visit
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val label = findViewById<AppCompatTextView>(R.id.tv_header_title)
        val parent = label.parent as RelativeLayout
        GVUtils.setTextSafely(label, resources.getString(R.string.reasonstovisit))
        // The status bar is made transparent and the system UI hidden, so the header draws beneath
        // the status bar; its height grows by that amount to keep the title clear of it.
        parent.layoutParams.height += getStatusBarHeight()
        applyHeaderTheme()
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)
    }

    override fun onViewModelBound() {
        // Categories are requested once the view model is bound. The result comes back through
        // renderState as Loaded, which fills the caches and the list.
        dispatchIntent(GVProfileEvent.LoadCategories)
    }

    @OnClick(R.id.iv_back)
    fun back() {
        // Every way out of this screen (this button, onBackPressed and onDestroy) sets the shared
        // refresh flag, so the flag is set even if only one of them runs.
        AppSessionHolder.setShouldRefresh(true)
        onBackPressed()
    }

    @OnClick(R.id.tv_save)
    fun clickSave() {
        // If the categories have not loaded yet, updatedList is still empty and the request
        // carries no reasons.
        val request = ReasonToVisitRequest()
        request.visitreason = updatedList
        request.uuid = GVUtils.getAndroidId(getActivityContext())
        dispatchIntent(GVProfileEvent.SaveReasons(request))
        Log.e("sizexxx", Gson().toJson(updatedList))
    }

    override fun renderState(state: ProfileState) {
        when (state) {

            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.Content -> dismissProgressDialog()
            is ProfileState.Loaded -> {
                dismissProgressDialog()
                saveProfileData(state.data)
            }
            is ProfileState.Failed -> {
                dismissProgressDialog()
                GVUtils.showShortToast(this, state.error.message, 1)
                // A failure with status code 1000 shows its toast, sets the refresh flag and
                // closes the screen; other failures leave the user here.
                if(state.error.statusCode == 1000) {
                    AppSessionHolder.setShouldRefresh(true)
                    finish()
                }
            }
            else -> {}
        }
    }

    override fun onBackPressed() {
        AppSessionHolder.setShouldRefresh(true)
        super.onBackPressed()
    }
    override fun onDestroy() {
        AppSessionHolder.setShouldRefresh(true)
        super.onDestroy()
    }

    fun saveProfileData(data: GVProfileCategoryData) {
        val code = data.statusCode
        // Only a response whose statusCode is exactly 1000 is applied. A null or any other code
        // changes neither the caches nor the screen.
        if (code != null && 1000 == code) {

            // Each section is cached in GVApplication only when present, so a missing section
            // keeps whatever value was cached before.
            data.data?.userListInterest?.let { GVApplication.userListInterest = it }

            data.data?.let { GVApplication.profileData = it }

            data.data?.getInTouch?.let { GVApplication.getInTouch = it }
            data.data?.hearAbout?.let { GVApplication.hearAbout = it }
            // The visit-reason section alone also updates this screen, filling the title and
            // building the list from its items.
            data.data?.visitReason?.let { visitReason ->
                GVApplication.visitReason = visitReason
                val label = findViewById<GVTextView>(R.id.tv_reason_title)
                GVUtils.setTextSafely(label, visitReason.title)
                visitReason.data?.let {
                    setupReasonList(it as ArrayList<GVProfileCategoryData.VisitReasonItem>)
                }
            }
            data.data?.entertainment?.let { GVApplication.entertainment = it }

            data.data?.unsubscribeNewsletter?.let { GVApplication.setUnsubscribeNewsletter(it) }
            data.data?.familyRelation?.let { GVApplication.familyRelation = it }
        }
    }

    fun setupReasonList(list: ArrayList<GVProfileCategoryData.VisitReasonItem>) {
        // Pre-selected items are copied so that saving without changes resends them. For example,
        // items selected true, false, true give two entries.
        for (item in list) {
            if (item.selected == true) {
                val temp = ReasonToVisitRequest.visitReason()
                temp.tid = item.tid
                temp.position = item.position
                updatedList.add(temp)
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.rv_reasons)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter calls back with its current list. The rebuild is posted to the RecyclerView,
        // so it runs on the main thread after the current callback has returned.
        adapter = VisitReasonAdapter(this, list) { list ->
            // Rebuild the selected reasons from the adapter's current list
            findViewById<RecyclerView>(R.id.rv_reasons).post {
                // The list is replaced rather than appended to, so its entries match the selected
                // items exactly, in list order.
                updatedList = ArrayList()
                updatedList.clear()
                for (item in list) {
                    if (item.selected == true) {
                        val temp = ReasonToVisitRequest.visitReason().apply {
                            tid = item.tid
                            position = item.position
                        }
                        updatedList.add(temp)
                    }
                }
                // Every row is redrawn so that its selection state matches the rebuilt list.
                adapter?.notifyDataSetChanged()
            }
        }
        recyclerView.adapter = adapter
    }

    private fun applyHeaderTheme() {
        val tier = AppPreferences.getUserType(getActivityContext())
        // Without a stored user type, the header keeps the styling from the layout.
        if (tier != null) {
            val hero = findViewById<RelativeLayout>(R.id.rl_header)
            hero.setBackground(GVUtils.getCompatDrawable(getActivityContext(), R.drawable.circle_header_transparent_moderate))
            val actionBarParent = findViewById<AppCompatTextView>(R.id.tv_header_title).parent as RelativeLayout
            // The tier colour string goes to Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot parse.
            actionBarParent.setBackgroundColor(Color.parseColor(GVUtils.getTierColorHex(tier)))
            findViewById<AppCompatImageView>(R.id.iv_header_badge).setImageDrawable(GVUtils.getCompatDrawable(getActivityContext(), GVUtils.getTierBadgeRes(tier)))
        }
    }
}
