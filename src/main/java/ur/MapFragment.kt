/*
 * Shows a home-screen map page: it logs analytics when created and when its view model binds,
 * makes the host activity's background transparent, and opens a map through GVUtils, while
 * ignoring every HomeState it receives.
 */
package ur

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.GVUtils
import com.google.android.gms.maps.GoogleMap
import app.analytics2.AnalyticsLogger

class MapFragment : GVBaseViewModelFragment<HomeEvent, HomeState, GVHomeController>(GVHomeController::class.java){
    var helper: GoogleMap? = null

    /**
     * This is called on an existing instance. It logs a menu-click event, then returns a new
     * fragment whose arguments Bundle is empty.
     */
    fun newInstance(instance: Int) : MapFragment {
        AnalyticsLogger.tracker.logEvent("MenuClick", "MenuItem", "NavigateMenuClicked")
        val args = Bundle()
        val fragment = MapFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onViewModelBound() {
        AnalyticsLogger.tracker.logScreen(activityContext,"Navigate")
    }

    /**
     * The host activity must be a GVHomeActivity, because any other host makes this cast throw
     * ClassCastException.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        (activityContext as GVHomeActivity).setActivityBackground(
            ColorDrawable(
                GVUtils.getCompatColor(
                    activityContext,
                    R.color.colorTransparent
                )
            )
        )

        // Runs after the background change, each time the view is set up.
        GVUtils.openBEMap(activityContext)
    }

    /**
     * State updates leave this screen unchanged.
     */
    override fun renderState(state: HomeState) {
       //Do nothing
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_map
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
