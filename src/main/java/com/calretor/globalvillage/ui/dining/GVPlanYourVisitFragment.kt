/*
 * Shows the plan-your-visit page. One call made on opening fetches it in the current language, and
 * its title, body and two horizontal lists are filled when it answers. The answer is also kept so
 * the direction button can read its coordinates; the other buttons open fixed screens and need no
 * data. The call is disposed along with the view.
 */
package com.calretor.globalvillage.ui.dining

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.visitplan.PlanVisitAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.response.planvisit.GVPlanVisitDetailsResponse
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.setHorizontalLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Plan your visit: the page from the backend, where to park, the venue map and the way there, the
 * route planner and what can be bought online.
 */
class GVPlanYourVisitFragment : GVBaseFragment() {

    /**
     * Null until a successful answer arrives; directionClick does nothing while it is.
     */
    private var plan: GVPlanVisitDetailsResponse.PlanVisitData? = null
    private var request: Disposable? = null

    override fun getLayoutResId() = R.layout.fragment_plan_your_visit

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvPlanItems).setHorizontalLayoutManager()
        view.findViewById<RecyclerView>(R.id.rvBuyOnline).setHorizontalLayoutManager()
        showProgressDialog()
        // Loaded once per view on the io scheduler, with the answer handled on the main thread;
        // the Disposable is kept for onDestroyView.
        request = GVAPIRetrofitClient.createApiServices(activityContext).planVisit(AppPreferences.getLanguageCode(activityContext))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissProgressDialog()
                // Only statusCode 1000 fills the page. Any other code, and any error, just removes
                // the progress and leaves the page blank with no message.
                if (response.statusCode == 1000) showPlan(response.data)
            }, { dismissProgressDialog() })
    }

    private fun showPlan(data: GVPlanVisitDetailsResponse.PlanVisitData?) {
        // Stored before the view check, so the coordinates stay usable even if the view is already
        // gone.
        plan = data
        val view = view ?: return
        view.findViewById<TextView>(R.id.tvPlanTitle).text = data?.title?.htmlToText()
        view.findViewById<TextView>(R.id.tvPlanBody).text = data?.body?.htmlToText()
        // The lambda ignores what was tapped, so a tap anywhere in either list opens that list's
        // whole screen: the route planner or the buy tab.
        view.findViewById<RecyclerView>(R.id.rvPlanItems).adapter = PlanVisitAdapter(activityContext, data?.thingsToPlan) { startplanningClick() }
        view.findViewById<RecyclerView>(R.id.rvBuyOnline).adapter = PlanVisitAdapter(activityContext, data?.buyOnline, true) { buyOnlineSeeAll() }
    }

    override fun onDestroyView() {
        // Disposed before the view goes, so a late answer does not reach a screen whose views are
        // gone.
        request?.dispose()
        super.onDestroyView()
    }

    // ---- the bound views (GVPlanYourVisitFragment_ViewBinding)

    fun goToParkingZone() = GVUtils.openFragmentContainer(801, getString(R.string.parking_zones), activityContext, null)

    fun openChat() {
        GVUtils.openWebPage(
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW_ID&env=p",
            getString(R.string.chat), activityContext, null, true
        )
    }

    /** Routes through the venue: the saved and suggested routes. */
    fun startplanningClick() = GVUtils.openFragmentContainer(25, getString(R.string.account_my_routes), activityContext, null)

    fun directionClick() {
        // If there is no plan yet, or either coordinate is missing, the tap ends silently.
        val latitude = plan?.latitude ?: return
        val longitude = plan?.longitude ?: return
        GVUtils.openMapsNavigation(activityContext, latitude, longitude)
    }

    fun mapClick() = GVUtils.openBEMap(activityContext)

    fun buyOnlineSeeAll() {
        startActivity(Intent(activityContext, GVHomeActivity::class.java).putExtra("SELECTED_ID", GVHomeActivity.TAB_BUY))
    }
}
