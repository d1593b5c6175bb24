/*
 * Shows two lists of routes, suggested routes and the user's own saved routes, and drives them
 * through an MVI view model: actions go out with sendIntent and results come back as states in
 * render. The first load starts in onViewModelBound, and the same Refresh action is sent again
 * after a successful delete or when a global pending flag is set on resume. A RouteListLoaded
 * state fills both lists, and a RouteDeleted state can trigger a reload. When the fragment is
 * opened with ADD_ROUTE_DATA it switches to a pick-a-route mode: tapping a route's add-stop
 * control stores it in selectedRoute, and the bottom button then either edits that route or
 * creates a new one carrying the data.
 */
package com.calretor.globalvillage.ui.route

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.calretor.globalvillage.R
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVMyRoute
import com.calretor.globalvillage.model.GVRoute
import com.calretor.globalvillage.network.request.route.GVCreateRouteRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.route.GVRouteListResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as gone
import com.calretor.globalvillage.utils.setDefaultLayoutManager as prepareRecyclerView
import com.calretor.globalvillage.utils.show as visible
import com.calretor.globalvillage.views.GVTextView
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import app.explore.RouteListAdapter

class GVSavedRouteFragment : GVBaseViewModelFragment<CarnivalDetailsAction,CarnivalDetailsState,GVMoreController>(GVMoreController::class.java) {

    /**
     * Read once from the arguments in setupViews; when non-null it enables pick-a-route mode,
     * which changes the heading and the my-routes adapter, hides pvExplore, and decides what
     * createRoute opens. Its itemType is also copied onto routes before they are passed on.
     */
    private var addRouteData:GVRoute ?=null
    /**
     * Set only by the my-routes adapter's add-stop callback, which can also set it back to null;
     * createRoute reads it to choose between editing and creating.
     */
    private var selectedRoute:GVMyRoute ?=null

    override fun getLayoutResId(): Int = R.layout.fragment_my_route

    /**
     * Arguments are read before setupRecyclerViews because that method checks addRouteData to pick
     * the heading text; a serialized value that is not a GVRoute becomes null through the safe
     * cast.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val data = it.getSerializable("ADD_ROUTE_DATA")
            if (data != null) {
                addRouteData = data as? GVRoute
            }
        }
        setupRecyclerViews()
    }
    override fun onViewModelBound() {
        sendIntent(CarnivalDetailsAction.Refresh)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Opens container screen 53, the same screen used for editing, with only the title extra
     * telling them apart; ADD_ROUTE_DATA is attached only in pick-a-route mode.
     */
    private fun openCreateRoute() {
        trackScreenEvent("create_a_route")
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 53)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.create_a_route))
        addRouteData?.let {
            intent.putExtra("ADD_ROUTE_DATA", it)
        }
        startActivity(intent)
    }
    /**
     * The itemType is copied onto selectedRoute before it is put in the intent, so the serialized
     * route carries it; createRoute calls this only when both fields are non-null.
     */
    private fun openAddStop() {
        trackScreenEvent("add_a_stop")
        selectedRoute?.itemType = addRouteData?.itemType
        val intent = Intent(requireActivity(), GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 53)
        intent.putExtra("MY_ROUTE", selectedRoute)
        intent.putExtra("ADD_ROUTE_DATA", addRouteData)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.edit_route))
        startActivity(intent)

    }

    private fun setupRecyclerViews() {
        view?.findViewById<RecyclerView>(ViewIds.rvMyRoutes)?.let { prepareRecyclerView(it) }
        view?.findViewById<RecyclerView>(ViewIds.rvSuggestedRoutes)?.let { prepareRecyclerView(it) }

        if(addRouteData!=null){
            GVUtils.setTextSafely(
                view?.findViewById<GVTextView>(ViewIds.tvSelectRoute),
                activityContext.resources.getString(R.string.select_the_route_to_edit)
            )
        }
    }


    /**
     * Status 1000 counts as success and fills both lists. Any other status hides the suggested
     * section and the my-routes layout, and shows the empty state and the create button. The
     * content layout is shown in either case.
     */
    private fun handleRouteList(response: GVRouteListResponse) {
        when (response.statusCode) {
            1000 -> {
                setSuggestedRoutes(response.data?.adminRoute)
                setMyRoutes(response.data?.myRoute)
            }
            else -> {
                view?.findViewById<RecyclerView>(ViewIds.rvSuggestedRoutes)?.gone()
                view?.findViewById<GVTextView>(ViewIds.tvSuggestedRoutes)?.gone()
                view?.findViewById<View>(ViewIds.layoutEmptyRoutes)?.visible()
                view?.findViewById<AppCompatButton>(ViewIds.btnCreateRoute)?.visible()
                view?.findViewById<LinearLayout>(ViewIds.layoutMyRoutes)?.gone()
            }
        }
        view?.findViewById<LinearLayout>(ViewIds.layoutRoutesContent)?.visible()
    }
    /**
     * A null or empty list hides both the header and the list. Tapping a suggested route opens
     * screen 53 with the route and IS_ADMIN set to true, titled with create_a_route.
     */
    private fun setSuggestedRoutes(routes: List<GVMyRoute>?) {
        if (routes.isNullOrEmpty()) {
            view?.findViewById<RecyclerView>(ViewIds.rvSuggestedRoutes)?.gone()
            view?.findViewById<GVTextView>(ViewIds.tvSuggestedRoutes)?.gone()
        } else {
            view?.findViewById<RecyclerView>(ViewIds.rvSuggestedRoutes)?.visible()
            view?.findViewById<GVTextView>(ViewIds.tvSuggestedRoutes)?.visible()

            val adapter=RouteListAdapter(
                activityContext,
                routes,
                true,
            ) {
                val intent = Intent(requireActivity(), GVContainerActivity::class.java)
                intent.putExtra("FRAGMENT_ID", 53)
                intent.putExtra("MY_ROUTE", it)
                intent.putExtra("IS_ADMIN", true)
                intent.putExtra("FRAGMENT_NAME", getString(R.string.create_a_route))
                startActivity(intent)
            }.apply {
                this.setViewOnMapClickListener{location,isAdmin->
                    showRouteOnMap(location,isAdmin)
                }
                this.setOptionClickListener{route,isAdmin_->
                    route?.let {
                        showRouteOptions(it,isAdmin_)
                    }
                }
            }

            requireView().findViewById<RecyclerView>(ViewIds.rvSuggestedRoutes).adapter = adapter
        }
    }
    /**
     * A null or empty list shows the empty layout instead of the my-routes layout. The fourth
     * adapter argument tells it whether pick-a-route mode is on. Tapping a row opens the options
     * dialog as non-admin. The create button is shown in both branches.
     */
    private fun setMyRoutes(routes: List<GVMyRoute>?) {

        if (routes.isNullOrEmpty()) {
            view?.findViewById<View>(ViewIds.layoutEmptyRoutes)?.visible()
            view?.findViewById<LinearLayout>(ViewIds.layoutMyRoutes)?.gone()

        }else {
           val adapter= RouteListAdapter(
                activityContext,
                routes,
                false,
                addRouteData != null) {

                showRouteOptions(it, isAdmin = false)

            }.apply {
               this.setViewOnMapClickListener{location,isAdmin_->
                   showRouteOnMap(location,isAdmin_)
               }
               this.setAddNewStopClickListener{route->
                  selectedRoute=route
                   // The button adds a stop to the selected route, or creates a new one when none is selected
                   if(selectedRoute==null){
                       GVUtils.setTextSafely(this@GVSavedRouteFragment.view?.findViewById<AppCompatButton>(ViewIds.btnCreateRoute)
                           ,activityContext.resources.getString(R.string.create_a_route))
                   }else {
                       GVUtils.setTextSafely(this@GVSavedRouteFragment.view?.findViewById<AppCompatButton>(ViewIds.btnCreateRoute)
                           ,activityContext.resources.getString(R.string.update_this_route))
                   }
                }
               this.setEditRouteClickListener{
                   openEditRoute(it)

               }
                this.setOptionClickListener{route,isAdmin_->
                    route?.let {
                        showRouteOptions(it,isAdmin_)
                    }
                }


            }

            requireView().findViewById<RecyclerView>(ViewIds.rvMyRoutes).adapter = adapter

            // pvExplore is hidden only in pick-a-route mode, and only when the user has saved
            // routes.
            if (addRouteData != null) {
                view?.findViewById<LinearLayout>(ViewIds.pvExplore)?.gone()
            }
            view?.findViewById<View>(ViewIds.layoutEmptyRoutes)?.gone()
            view?.findViewById<LinearLayout>(ViewIds.layoutMyRoutes)?.visible()
        }
        view?.findViewById<AppCompatButton>(ViewIds.btnCreateRoute)?.visible()
    }

    /**
     * The route's itemType is overwritten with the one from addRouteData, which becomes null
     * outside pick-a-route mode. The dialog gets the route and the admin flag through its
     * arguments, and its delete callback leads to the confirmation dialog.
     */
    private fun showRouteOptions(route: GVMyRoute, isAdmin: Boolean) {

        route.itemType=addRouteData?.itemType
        route?.let {
            RouteEditDialogFragment.newInstance().apply {
                this.setOnDelete {
                    showDeleteRouteDialog(it)
                }
                arguments = Bundle().apply {
                    putSerializable("DATA", route)
                    putBoolean("IS_ADMIN",isAdmin)
                }
                show(
                    this@GVSavedRouteFragment.childFragmentManager,
                    RouteEditDialogFragment::class.java.simpleName
                )
            }
        }
    }
    /**
     * Only confirming sends the delete; cancel just dismisses the dialog and leaves the list
     * unchanged.
     */
    private fun showDeleteRouteDialog(item:GVMyRoute?) {
        GVCommonDialog(activityContext).also { pd ->
            pd.hideTitle()
            pd.showCancelButton()
            pd.setDescription(activityContext.resources.getString(R.string.delete_route_message))
            pd.setConfirmText(activityContext.resources.getString(R.string.okay))
            pd.setDialogImage(R.drawable.ic_home_logo)
            pd.setOnConfirmClick {
                pd.dismiss()
                // Confirming sends a DeleteRoute action whose request carries only the route id.
                // The result arrives in render as RouteDeleted.
                sendCreateRouteRequest(item)
            }
            pd.setOnCancelClick {
                pd.dismiss()
            }

        }.build().show()
    }
    /**
     * Same target screen as openAddStop, but it sends no ADD_ROUTE_DATA and does not copy
     * itemType, so the edit screen gets only the route.
     */
    private fun openEditRoute(myRoute: GVMyRoute?) {
        val intent = Intent(requireActivity(), GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 53)
        intent.putExtra("MY_ROUTE", myRoute)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.edit_route))
        startActivity(intent)
    }
    /**
     * Locations are sorted by RouteLocationComparator and each one adds at most one waypoint. Its
     * own fieldBecoName is used first; if that is blank, admin routes fall back to venueLocation
     * and user routes to showSchedule, and blank names are skipped. Example: for an admin route
     * with locations named "A" and blank-with-venue "B", the waypoints are ["A", "B"]. No map
     * opens if nothing resolves.
     */
    private fun showRouteOnMap(myRoute: GVMyRoute, isAdmin: Boolean) {
        trackScreenEvent("view_on_map")
        val addresses = mutableListOf<String>()
        myRoute?.location?.sortedWith(RouteLocationComparator())?.forEach {
            if (!it.fieldBecoName.isNullOrBlank()) {
                addresses.add(it.fieldBecoName ?: "")
            } else {
                if (isAdmin) {
                    if(!it.venueLocation?.fieldBecoName.isNullOrBlank()) {
                        addresses.add(it.venueLocation?.fieldBecoName ?: "")
                    }
                } else if(!it.showSchedule?.fieldBecoName.isNullOrBlank()){
                    addresses+=(it.showSchedule?.fieldBecoName ?: "")
                }
            }
        }

        if (addresses.isNotEmpty())
            GVUtils.openMapWithWaypoints(activityContext,addresses)
    }

    /**
     * Every call shown here passes only the event, so Action is never added. Category carries the
     * event name under the my_routes_screen event.
     */
    private fun trackScreenEvent(event: String, action: String? = null) {
        val params = Bundle().apply {
            putString("Category", event)
            if(action!=null){
                putString("Action",action)
            }
            putString("screenName", "MyRoutes")
        }
        AnalyticsHelper.logEvent(
            "my_routes_screen",
            params,
            activityContext
        )
    }

    /**
     * Loading shows the progress dialog and each other handled state dismisses it; any unlisted
     * state is ignored.
     */
    override fun render(state: CarnivalDetailsState) {
      when(state){
          is CarnivalDetailsState.Loading -> showProgressDialog()
          is CarnivalDetailsState.Idle-> dismissProgressDialog()
          is CarnivalDetailsState.RouteListLoaded -> {
              dismissProgressDialog()
              handleRouteList(state.response)
              }
          is CarnivalDetailsState.RouteDeleted ->{
              dismissProgressDialog()
              handleDeleteResponse(state.response)
          }
          else -> {}
      }
    }

    private fun handleDeleteResponse(response: GVBaseResponse) {
        // A null statusCode makes the comparison false, so a failed or unknown delete leaves the
        // list as it is, with no message.
        if(1000==response.statusCode?.toInt()){
            sendIntent(CarnivalDetailsAction.Refresh)
        }
    }
    /**
     * The delete reuses the create-route request type with only routeId set; a null item sends a
     * null routeId.
     */
    private fun sendCreateRouteRequest(item:GVMyRoute ?) {
        val request = GVCreateRouteRequest()
        request.routeId=item?.routeId
        sendIntent(CarnivalDetailsAction.DeleteRoute(request))


    }

    /**
     * The global flag is cleared before Refresh is sent, so a pending refresh runs once even
     * across several instances. The screen is logged on every resume.
     */
    override fun onResume() {
        super.onResume()
       if( AppConfig.isRouteRefreshPending){
           AppConfig.isRouteRefreshPending=false
           sendIntent(CarnivalDetailsAction.Refresh)
       }

        AnalyticsLogger.logScreen(activityContext,"MyRoutes")
    }

    /**
     * Bound through ButterKnife to tv_button. Outside pick-a-route mode, or in that mode with no
     * route selected, it opens the create screen; in that mode with a selected route, it opens the
     * add-stop screen.
     */
    @OnClick(R.id.tv_button)
    fun createRoute(){
            if(addRouteData!=null){
                if(selectedRoute !=null) {
                    openAddStop()
                }else{
                    openCreateRoute()
                }
            }else {
                openCreateRoute()
            }
    }
}
