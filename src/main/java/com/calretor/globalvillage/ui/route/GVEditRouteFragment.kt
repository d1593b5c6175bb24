/*
 * Edits an existing route or builds a new one as an ordered, draggable list of stops, then saves
 * it through the view model. setupViews reads the fragment arguments and calls loadRouteData,
 * which turns the passed route and an optional extra stop into routeItems. loadRouteData also
 * seeds the application-wide GVApplication.selectedItems list. On each resume, onResume hands that
 * shared list to addStops, which rebuilds routeItems from it. saveRoute checks the name and stop
 * count, then sends a CreateRoute or UpdateRoute action; renderState closes the screen when the
 * response status is 1000. onDestroy clears the shared list.
 */
package com.calretor.globalvillage.ui.route

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.model.GVMyRoute
import com.calretor.globalvillage.model.GVRoute
import com.calretor.globalvillage.model.LocationListItem
import com.calretor.globalvillage.network.request.route.GVCreateRouteRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.dining.GVDining
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.network.response.show_event.GVShow
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as fromHtml
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.addAfterTextChangedListener as onTextChanged
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVEditText
import com.calretor.globalvillage.views.GVTextView
import com.woxthebox.draglistview.DragListView
import app.analytics2.AnalyticsHelper
import java.util.ArrayList

class GVEditRouteFragment :
    GVBaseViewModelFragment<CarnivalDetailsAction, CarnivalDetailsState, GVMoreController>(GVMoreController::class.java) {
    /**
     * Stops shown in the list, each paired with a sequential Long starting at 0. loadRouteData and
     * addStops replace the whole list rather than editing it, and it stays null until one of them
     * runs.
     */
    var routeItems: ArrayList<Pair<Long, GVRoute>>? = null
    /**
     * Route being edited, read from the "MY_ROUTE" argument. When it is null, a non-admin save
     * creates a new route instead of updating one.
     */
    var myRoute: GVMyRoute? = null
    /**
     * Extra stop from the "ADD_ROUTE_DATA" argument. It is appended after the route's own stops
     * and also pushed into the shared selection.
     */
    var addRouteData: GVRoute? = null
    /**
     * Read from "IS_ADMIN" with a default of false. It is compared with == true everywhere, so
     * null behaves as non-admin. It picks the button label, the source of becoName and whether
     * saving always creates a route.
     */
    var isAdmin: Boolean? = null

    override fun getLayoutResId() = R.layout.fragment_edit_route
    override fun onViewModelBound() {
    }


    /**
     * Does nothing when myRoute is null except register addRouteData in the shared selection.
     * Otherwise it sets the button label and name field, builds routeItems, redraws the list and,
     * for non-admins, copies the route's locations into GVApplication.selectedItems.
     */
    fun loadRouteData() {
        myRoute?.let { route ->

            // UI updates
            if (isAdmin == true) {
                GVUtils.setTextSafely(
                    requireView().findViewById<AppCompatButton>(ViewIds.saveRouteButton),
                    activityContext.getString(R.string.create_a_route)
                )
            } else {
                GVUtils.setTextSafely(
                    requireView().findViewById<AppCompatButton>(ViewIds.saveRouteButton),
                    activityContext.getString(R.string.save_route)
                )
            }

            GVUtils.setTextSafely(requireView().findViewById<GVEditText>(ViewIds.routeName), route.name)

            // A null location list becomes empty. Stops are ordered by their priority, so
            // locations with priorities 3 and 1 come out as 1 then 3.
            val mapped = (route.location ?: listOf())
                .sortedBy { it.priority }
                .map { locationItem ->
                    GVRoute().apply {
                        nodeid = locationItem.nodeid
                        title = locationItem.title
                        type = locationItem.type
                        itemType = myRoute?.itemType
                        description = null
                        displaySchedule = locationItem.showSchedule
                        venueLocation = locationItem.venueLocation
                        becoId = locationItem.fieldBecoId
                        // Admins take the beco name from the stop's venue location, while other
                        // users take the one stored on the location item itself.
                        if (isAdmin == true) {
                            becoName = locationItem.venueLocation?.fieldBecoName
                        } else {
                            becoName = locationItem.fieldBecoName
                        }
                    }
                }

            val mutableRouteList = ArrayList<GVRoute>()
            mutableRouteList.addAll(mapped)

            // This copy of the extra stop only runs when myRoute is present, and it always goes
            // after every existing stop.
            addRouteData?.let {
                mutableRouteList.add(GVRoute().apply {
                    nodeid = it.nodeid
                    title = it.title
                    type = it.type
                    itemType = it.itemType
                    displaySchedule = it.displaySchedule
                    venueLocation = it.venueLocation
                    description = null
                    becoId = it.becoId
                    if (isAdmin == true) {
                        becoName = it.venueLocation?.fieldBecoName
                    } else {
                        becoName = it.becoName
                    }
                })
            }

            // Convert to adapter-friendly data
            this.routeItems = ArrayList()
            // Ids are assigned in list order, so three stops get ids 0, 1 and 2.
            var index = 0L
            mutableRouteList.forEach {
                routeItems?.add(Pair(index++, it))
            }

            setupListRecyclerView()

            // Non-admin stops are mirrored into the shared selection because onResume rebuilds
            // routeItems from that list. Without this, the first resume would replace the list
            // with nothing from the route. A null or empty list is replaced with a new one before
            // adding.
            if (isAdmin != true) {
                route.location?.forEach {
                    if (GVApplication.selectedItems.isNullOrEmpty()) {
                        GVApplication.selectedItems = ArrayList<Any>()
                    }
                    val routeItem = GVExploreCategory().fromLocation(it)
                    routeItem?.let { GVApplication.selectedItems?.add(it) }
                }
            }
        }

        // Runs whether or not myRoute is set, so an extra stop passed alone still reaches the
        // shared selection that onResume reads.
        addRouteData?.let {
            if (GVApplication.selectedItems.isNullOrEmpty()) {
                GVApplication.selectedItems = ArrayList<Any>()
            }
            val routeItem = GVExploreCategory().fromRoute(it)
            routeItem?.let { GVApplication.selectedItems?.add(it) }
        }
    }

    fun handleSaveResponse(
        response: GVBaseResponse,
    ) {
        // Only status 1000 records the saved flag and finishes the hosting activity; any other
        // status leaves the screen open with no further action here.
        if (1000 == response.statusCode) {
            AppConfig.markRouteSaved(true)
            activityContext.finish()
        }
    }


    /**
     * Drops the row from the list adapter by position and removes the stop from the shared
     * selection through GVExploreCategory. It then re-evaluates whether the map button is enabled.
     */
    fun removeStopAt(routeItem: GVRoute?, removePosition: Int) {
        requireView().findViewById<DragListView>(ViewIds.routeList).adapter.removeItem(removePosition)
        GVExploreCategory().removeRoute(routeItem)
        updateAddButtonState()
    }

    /**
     * Converts each selected object into a GVRoute according to its class, labelling type as
     * Dining, Experiences, Shows, Pavilions or RBION Page. Objects of any other class are skipped.
     * The result then replaces routeItems entirely, sorted by priority.
     */
    fun addStops(addedStops: ArrayList<Any>) {
        val list = ArrayList<GVRoute>()
        for (item in addedStops) {
            if (item is GVDining) {
                list.add(GVRoute().apply {
                    nodeid = item.nid
                    title = item.title
                    priority = item.priority
                    // Joins location and time with "|", for example "Hall A|18:00". The
                    // description stays null when there is no location.
                    description = item.fieldLocation?.let { "$it|${item.fieldTime}" }
                    type = "Dining"
                    becoId = item.fieldBecoId
                    becoName = item.fieldBecoName
                })
            } else if (item is GVCarnivalResponse.CarnivalDetails) {
                list.add(GVRoute().apply {
                    nodeid = item.nid
                    title = item.title
                    priority = item.priority
                    description = item.fieldLocation?.let { "$it" }
                    type = "Experiences"
                    becoId = item.fieldBecoId
                    becoName = item.fieldBecoName
                })
            } else {
                if (item is GVShow) {
                    list.add(GVRoute().apply {
                        nodeid = item.nid
                        title = item.title
                        priority = item.priority
                        type = "Shows"
                        // This location-and-start-time text is a first value only. Below, it is
                        // overwritten by the venue name for admins, or by schedule text for others
                        // when a schedule exists.
                        item.fieldLocation?.let {
                            description =
                                it + " | " + item.displaySchedule?.startTime
                        }

                        if (isAdmin == true) {
                            item.venueLocation?.let {
                                description = it.name
                                becoName = it.fieldBecoName
                            }
                        } else {
                            item.displaySchedule?.let {
                                it.isToday = GVUtils.isShowToday(it)
                                // A show happening today reads "venue | " plus the today_at string
                                // with the time. Any other day reads "venue | formatted date |
                                // start time". Both parse date and start time joined by a space
                                // with the pattern yyyy-MM-dd HH:mm.
                                if (it.isToday!!) {
                                    val showDate = GVUtils.splitDateAndTime(
                                        activityContext,
                                        "${item.displaySchedule?.date} ${item.displaySchedule?.startTime}",
                                        "yyyy-MM-dd HH:mm",
                                        "dd MMMM yyyy",
                                        "HH:mm"
                                    )
                                    description =
                                        "${it.venue} | ${
                                            activityContext.getString(
                                                R.string.today_at,
                                                showDate.second
                                            )
                                        }"
                                } else {
                                    val showDate = GVUtils.formatDateString(
                                        activityContext,
                                        "${item.displaySchedule?.date} ${item.displaySchedule?.startTime}",
                                        "yyyy-MM-dd HH:mm",
                                        "dd MMMM yyyy"
                                    )
                                    description =
                                        "${it.venue} | $showDate | ${item.displaySchedule?.startTime}"
                                }
                            }
                            becoName = item.fieldBecoName
                        }
                        itemType = item.itemType
                        displaySchedule = item.displaySchedule
                        venueLocation = item.venueLocation
                        becoId = item.fieldBecoId
                    })
                } else {
                    if (item is GVPavalionsItemsResponse.PavalionsItem) {
                        list.add(GVRoute().apply {
                            nodeid = item.nid
                            title = item.title
                            priority = item.priority
                            description = item.fieldLocation?.let { "$it" }
                            type = "Pavilions"
                            becoId = item.fieldBecoId
                            becoName = item.fieldBecoName
                        })
                    } else {
                        if (item is GVMeuseumResponse.GVMuseumItem) {
                            list.add(GVRoute().apply {
                                nodeid = item.nid
                                title = item.title
                                priority = item.priority
                                description = item.fieldLocation?.let { "$it" }
                                type = "RBION Page"
                                becoId = item.fieldBecoId
                                becoName = item.fieldBecoName
                            })
                        }
                    }
                }
            }
        }

        // Starts a fresh list, so stops that were in routeItems but are not in addedStops
        // disappear.
        routeItems = ArrayList()

        // Stops without a priority are placed after the highest existing priority
        val listWithPriority = ArrayList<GVRoute>()
        list.forEach {
            if (it.priority != null) {
                listWithPriority.add(it)
            }
        }
        val listWithOutPriority = ArrayList<GVRoute>()
        list.forEach {
            if (it.priority == null) {
                listWithOutPriority.add(it)
            }
        }

        // Priorities are numeric strings. With stops at "2" and "5" plus one without a priority,
        // the highest is 5 and the unprioritised stop gets "6". If no stop has a priority, the
        // fallback "0" gives them all "1".
        val highestPriority =
            listWithPriority.maxByOrNull { it.priority?.toInt() ?: 0 }?.priority ?: "0"
        val highPriority = highestPriority.toInt()
        listWithOutPriority.forEach {
            it.priority = (highPriority + 1).toString()
        }

        val finalList = ArrayList<GVRoute>()
        finalList.addAll(listWithPriority)
        finalList.addAll(listWithOutPriority)


        var i = 0L
        // sortedBy keeps the input order for equal keys. Because every unprioritised stop shares
        // one value, they stay in their selection order after the prioritised stops.
        for (carnivalItem in finalList.sortedBy { it.priority?.toInt() }) {
            routeItems?.add(Pair(i++, carnivalItem))
        }

        setupListRecyclerView()
        updateStopCount()
    }

    /**
     * Always sends under the "my_routes_screen" event with screenName "AddStop". Action is added
     * only when given, and eventName is not put into the bundle.
     */
    fun logEvent(eventCategory: String, action: String? = null, eventName: String? = null) {
        val bundle = Bundle().apply {
            putString("Category", eventCategory)
            action?.let { putString("Action", it) }
            putString("screenName", "AddStop")
        }

        AnalyticsHelper.logEvent(
            "my_routes_screen",
            bundle,
            activityContext
        )
    }

    /**
     * With no stops, the map button cannot be clicked and is drawn at half opacity; otherwise it
     * is fully enabled.
     */
    fun updateAddButtonState() {
        if (routeItems == null || routeItems!!.isEmpty()) {
            requireView().findViewById<LinearLayout>(ViewIds.viewOnMapLayout).apply {
                isClickable = false
                alpha = 0.5f
            }
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.viewOnMapLayout).apply {
                isClickable = true
                alpha = 1.0f
            }
        }
    }

    /**
     * Error and Failure both close the progress dialog and pass their response to
     * handleSaveResponse, so only a status of 1000 ends the screen.
     */
    override fun renderState(state: CarnivalDetailsState) {
        when (state) {
            is CarnivalDetailsState.Loading -> showProgressDialog()
            is CarnivalDetailsState.Idle -> dismissProgressDialog()
            is CarnivalDetailsState.Error -> {
                dismissProgressDialog()
                handleSaveResponse(state.response)
            }

            is CarnivalDetailsState.Failure -> {
                dismissProgressDialog()
                handleSaveResponse(state.response)
            }
        }
    }

    /**
     * Admins see the route's description converted from HTML when one exists. The count uses the
     * singular string for zero or one stop and the plural one otherwise, replacing "##" with the
     * number, so three stops give the plural text with 3.
     */
    fun updateStopCount() {
        if (isAdmin == true && myRoute?.desc != null) {
            requireView().findViewById<GVTextView>(ViewIds.description).apply {
                show()
                text = myRoute?.desc?.fromHtml()
            }
        }

        val stopCount =
            if ((routeItems?.size ?: 0) <= 1)
                activityContext.resources.getString(R.string.total_routes_8_stops_single)
                    .replace("##", "${routeItems?.size ?: 0}", false)
            else
                activityContext.resources.getString(R.string.total_routes_8_stops)
                    .replace("##", "${routeItems?.size ?: 0}", false)

        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(ViewIds.totalStopsText), stopCount)
    }

    /**
     * Builds a new adapter over the current routeItems each time the list is rebuilt, rather than
     * updating the old one. The remove callback both removes the stop and refreshes the stop
     * count. Dragging is allowed only vertically.
     */
    fun setupListRecyclerView() {
        routeItems?.let {
            val listAdapter = RouteListAdapter(
                it, R.layout.list_item_edit_route,
                R.id.item_layout, false,
                removeRoute = { removeRoute, removePosition ->
                    removeStopAt(removeRoute, removePosition)
                    updateStopCount()
                })

            requireView().findViewById<DragListView>(ViewIds.routeList)?.setAdapter(listAdapter, true)
            requireView().findViewById<DragListView>(ViewIds.routeList)?.setCanDragHorizontally(false)
            requireView().findViewById<DragListView>(ViewIds.routeList)?.setCanDragVertically(true)
        }

    }

    /**
     * Opens GVContainerActivity with FRAGMENT_ID 54 and the add_stop title. When this fragment
     * resumes, onResume rebuilds the list from GVApplication.selectedItems.
     */
    @OnClick(R.id.add_stop_layout)
    fun addStop() {
        logEvent("add_a_stop", eventName = "my_routes_screen")
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 54)
        intent.putExtra("FRAGMENT_NAME", getString(R.string.add_stop))
        startActivity(intent)
    }

    /**
     * Clears the route name only when the field has text. The text listener in setupViews then
     * hides the clear icon.
     */
    @OnClick(R.id.btnCloseRouteName)
    fun closeRoutName() {
        if (GVUtils.getViewText(requireView().findViewById<GVEditText>(ViewIds.routeName)) != null) {
            GVUtils.setTextSafely(requireView().findViewById<GVEditText>(ViewIds.routeName), "")
        }
    }

    /**
     * Clears the shared selection so later screens do not inherit this route's stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        GVApplication.selectedItems = null
    }

    /**
     * Runs on every resume, including the first. When the shared selection is non-empty, it
     * replaces routeItems with stops built from it.
     */
    override fun onResume() {
        super.onResume()
        val selectedItems = GVApplication.selectedItems
        if (selectedItems != null && !selectedItems.isEmpty()) {
            addStops(selectedItems)
        }

        updateAddButtonState()

    }

    /**
     * Arguments are read first because loadRouteData depends on myRoute, addRouteData and isAdmin.
     * Serialized values of the wrong type are stored as null.
     */
    override fun setupViews(view: android.view.View, savedInstanceState: Bundle?) {
        arguments?.let {
            val myRoute = it.getSerializable("MY_ROUTE")
            if (myRoute != null) {
                this.myRoute = if (myRoute is GVMyRoute) myRoute else null
            }
            val addRouteData = it.getSerializable("ADD_ROUTE_DATA")
            if (addRouteData != null) {
                this.addRouteData = if (addRouteData is GVRoute) addRouteData else null
            }
            isAdmin = it.getBoolean("IS_ADMIN", false)
        }

        requireView().findViewById<DragListView>(ViewIds.routeList)
            .setLayoutManager(LinearLayoutManager(activityContext))

        requireView().findViewById<DragListView>(ViewIds.routeList)?.recyclerView?.isVerticalScrollBarEnabled = true


        requireView().findViewById<DragListView>(ViewIds.routeList)
            ?.setDragListListener(object : DragListView.DragListListenerAdapter() {})

        // Shows the clear-name icon while the field has text and hides it when the field is empty.
        requireView().findViewById<GVEditText>(ViewIds.routeName)?.onTextChanged { text ->
            if (text.isNotEmpty()) {
                val imageView = requireView().findViewById<AppCompatImageView>(ViewIds.closeRouteNameIcon)
                imageView?.show()
            } else {
                val imageView = requireView().findViewById<AppCompatImageView>(ViewIds.closeRouteNameIcon)
                imageView?.hide()
            }
        }
        loadRouteData()
        updateStopCount()
    }


    /**
     * Stops with a toast when the name is missing, when there are no stops or when there is
     * exactly one, so a route needs at least two stops. Admins always create a route. Others
     * update myRoute by its routeId when present and create one otherwise.
     */
    @OnClick(R.id.save_route)
    fun saveRoute() {
        // Get edittext text

        GVUtils.getViewText(requireView().findViewById<GVEditText>(ViewIds.routeName))?.let {

        } ?: run {
            showToast(activityContext.resources.getString(R.string.enter_route_name))
            return
        }

        routeItems?.let {
            if (it.isEmpty()) {
                showToast(activityContext.resources.getString(R.string.enter_routes))
                return
            }
        } ?: run {
            showToast(activityContext.resources.getString(R.string.enter_routes))
            return
        }

        routeItems?.let {
            if (it.size == 1) {
                showToast(activityContext.resources.getString(R.string.add_two_locations))
                return
            }
        }

        val request = GVCreateRouteRequest().apply {
            name = GVUtils.getViewText(requireView().findViewById<GVEditText>(ViewIds.routeName))
        }
        var priority = 0
        val routeLocations = ArrayList<LocationListItem>()
        val routeNames = ArrayList<String?>()
        routeItems?.forEach {
            // Incremented before use, so stops are saved with priorities 1 to n in the current
            // list order.
            priority++
            val routeItem = it.second
            val location = LocationListItem().apply {
                nodeid = routeItem?.nodeid
                this.priority = priority
                // Sends the stop's itemType, not the type label that addStops assigns.
                type = routeItem?.itemType
            }
            routeLocations.add(location)
            routeNames.add(routeItem?.title)
        }

        request.location = routeLocations
        if(isAdmin == true) {
            sendIntent(CarnivalDetailsAction.CreateRoute(request))
        } else {
            myRoute?.let {
                request.routeId = it.routeId
                sendIntent(CarnivalDetailsAction.UpdateRoute(request))
            } ?: run {
                sendIntent(CarnivalDetailsAction.CreateRoute(request))
            }
        }

        // The Action value is the stop titles joined with commas.
        logEvent("add", routeNames.joinToString(","), "add_stop")

    }

    @OnClick(R.id.view_on_map)
    fun viewOnMap() {
        logEvent("view_on_map", eventName = "add_stop")
        val routes = java.util.ArrayList<String>()
        // Stops follow the current list order. When a stop has no beco name, the
        // schedule's and the venue's beco names are both used if present, so one stop can add two
        // waypoints.
        routeItems?.forEach {
            if (it.second?.becoName.isNullOrBlank()) {
                if (!it.second?.displaySchedule?.fieldBecoName.isNullOrBlank()) {
                    routes.add(it.second?.displaySchedule?.fieldBecoName ?: "")
                }
                if (!it.second?.venueLocation?.fieldBecoName.isNullOrBlank()) {
                    routes.add(it.second?.venueLocation?.fieldBecoName ?: "")
                }
            } else {
                routes.add(it.second?.becoName ?: "")
            }
        }
        // The map is opened only when at least one stop produced a beco name.
        if (routes.isNotEmpty()) {
            GVUtils.openMapWithWaypoints(activityContext, routes)
        }
    }
}
