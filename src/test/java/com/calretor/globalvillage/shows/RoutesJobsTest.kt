/*
 * Drives the route screens end to end under Robolectric: each test seeds or reads routes in the
 * backend's RoutesArea, walks the app's own taps from the account tab or a place's details, and
 * checks what the backend holds afterwards. start clears the app-wide picks, starts the backend
 * and signs in before any screen opens, so every activity sees a session user; stop closes the
 * backend. A screen opened by a tap is taken from the next started intent and built with open,
 * because the tap only records the start. routes goes through RoutesArea.of(backend) on every
 * access.
 */
package com.calretor.globalvillage.shows

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.model.GVMyRoute
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.route.RouteEditDialogFragment
import com.woxthebox.draglistview.DragListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.Backend
import standin.RoutesArea
import standin.VenueArea

/** The route jobs: from the account tab's routes, and adding a place from its details. */
@RunWith(RobolectricTestRunner::class)
class RoutesJobsTest {
    private lateinit var backend: Backend
    /**
     * A getter, not a stored value, so it only works after start has assigned backend; tests both
     * seed routes by writing into the map it returns and assert on it after saving.
     */
    private val routes get() = RoutesArea.of(backend).routes

    @Before
    fun start() {
        // The route editor's picks are app-wide; each test starts without any.
        GVApplication.selectedItems = null
        // The backend has to exist before signIn, which adds the user to it.
        backend = Backend.startForApp()
        tapsOn()
        VenueTesting.signIn(backend)
        // Cleared here so the last check in aRouteIsCreatedFromFavourites can only pass if saving
        // the route sets the flag.
        AppConfig.isRouteRefreshPending = false
    }

    @After
    fun stop() {
        backend.close()
    }

    /**
     * setup runs the activity through create, start and resume; the controller is returned, not
     * the activity, so a test can pause and resume the screen later.
     */
    private fun open(intent: Intent): ActivityController<GVContainerActivity> =
        Robolectric.buildActivity(GVContainerActivity::class.java, intent).setup()

    /** The saved routes, as the account tab opens them. */
    private fun savedRoutes(): GVContainerActivity {
        val home = AppHost.launch() as GVHomeActivity
        click(home.findViewById(R.id.tabAccount))
        click(home.findViewById(R.id.myRoutes))
        return AppHost.next(home) as GVContainerActivity
    }

    /** A route made from two favourites: the stops come from "add stop", the route is saved and listed. */
    @Test
    fun aRouteIsCreatedFromFavourites() {
        VenueArea.of(backend).run { setFavorite("701", true); setFavorite("801", true) }
        val saved = savedRoutes()
        // With the two favourites seeded, the saved routes must show one suggested route before
        // createRoute is tapped.
        AppHost.waitFor { saved.findViewById<RecyclerView>(R.id.rvSuggestedRoutes).adapter?.itemCount == 1 }

        click(saved.findViewById(R.id.createRoute))
        val editor = open(VenueTesting.started(saved))
        val screen = editor.get()
        screen.findViewById<EditText>(R.id.routeName).setText("Evening walk")
        click(screen.findViewById(R.id.addStop))
        val explore = open(VenueTesting.started(screen)).get()
        val categories = explore.findViewById<RecyclerView>(R.id.rvExploreCategories)
        val results = explore.findViewById<RecyclerView>(R.id.rvExploreResults)
        // Category rows are tapped only after the backend has seen the museum listing call.
        AppHost.waitFor { backend.calls().any { it.contains("rbion-listing-museum") } }
        // Two stops are picked, each by a category row (2, then 3) and then the first row of its
        // results.
        click(VenueTesting.row(categories, 2).findViewById(R.id.llCategory))
        click(VenueTesting.row(results, 0).findViewById(R.id.itemContainer))
        click(VenueTesting.row(categories, 3).findViewById(R.id.llCategory))
        click(VenueTesting.row(results, 0).findViewById(R.id.itemContainer))
        click(explore.findViewById(R.id.btnAddStops))
        // Tapping btnAddStops must close the explore screen.
        assertTrue(explore.isFinishing)

        // The picks are app-wide (see start), so the editor takes them in on resume, not from a
        // result intent; after that its list should hold both stops.
        editor.pause().resume()
        AppHost.waitFor { screen.findViewById<DragListView>(R.id.routeList).adapter?.itemCount == 2 }
        click(screen.findViewById(R.id.saveRoute))
        AppHost.waitFor { screen.isFinishing }
        // Stops keep the listing's priority; the restaurant, which has none, follows the pavilion (priority 1).
        assertEquals(listOf("801", "701"), routes.values.single().getAsJsonArray("location").map { it.asJsonObject["nodeid"].asString })
        // start cleared the flag, so only the save can have set it.
        assertTrue(AppConfig.isRouteRefreshPending)
    }

    /** A saved route is edited: its stops are dragged into another order and saved. */
    @Test
    fun aRouteIsReorderedAndSaved() {
        // Seeds one route with stops 701 and 802 at priorities 1 and 2, so the saved list has a
        // single row to open.
        routes["r-7"] = com.google.gson.JsonParser.parseString(
            """{"routeId":"r-7","name":"Mine","location":[{"nodeid":"701","priority":1},{"nodeid":"802","priority":2}]}"""
        ).asJsonObject
        val saved = savedRoutes()
        click(VenueTesting.row(saved.findViewById(R.id.rvMyRoutes), 0))
        val editor = open(VenueTesting.started(saved)).get()
        val list = editor.findViewById<DragListView>(R.id.routeList)
        AppHost.waitFor { list.adapter?.itemCount == 2 }
        // What a drag of the second stop above the first leaves in the list.
        list.adapter.changeItemPosition(1, 0)
        click(editor.findViewById(R.id.saveRoute))
        AppHost.waitFor { editor.isFinishing }
        // The stored order follows the list after the move, 802 then 701, not the seeded
        // priorities.
        assertEquals(listOf("802", "701"), routes["r-7"]!!.getAsJsonArray("location").map { it.asJsonObject["nodeid"].asString })
    }

    /** A saved route is deleted from its options, after confirming. */
    @Test
    fun aRouteIsDeleted() {
        // A single route with one stop, so deleting it leaves the map empty.
        routes["r-3"] = com.google.gson.JsonParser.parseString(
            """{"routeId":"r-3","name":"Mine","location":[{"nodeid":"701","priority":1}]}"""
        ).asJsonObject
        val saved = savedRoutes()
        val mine = saved.findViewById<RecyclerView>(R.id.rvMyRoutes)
        click(VenueTesting.row(mine, 0).findViewById(R.id.imageOptions))
        // The options sheet is a child of the current fragment, not of the activity, so it is
        // looked for there; single fails the test on zero or several.
        val sheet = saved.currentFragment!!.childFragmentManager.fragments.filterIsInstance<RouteEditDialogFragment>().single()
        click(sheet.requireView().findViewById(R.id.deleteRoute))
        // Delete asks first; okayDialogBtn on the latest dialog confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))

        // Two list-route calls: one from opening the saved routes and one reload after the delete
        // is accepted.
        AppHost.waitFor { routes.isEmpty() && backend.calls().count { it.endsWith("/list-route") } == 2 }
        // Deleting must not go through create-route.
        assertFalse(backend.calls().any { it.endsWith("/create-route") })
        // With no routes left, the empty layout must show.
        AppHost.waitFor { saved.findViewById<android.view.View>(R.id.layoutEmptyRoutes).visibility == android.view.View.VISIBLE }
    }

    /** From a restaurant's details the place joins one of the user's routes. */
    @Test
    fun aRestaurantIsAddedToARoute() {
        // The route the place joins already has 801 and 802.
        routes["r-5"] = com.google.gson.JsonParser.parseString(
            """{"routeId":"r-5","name":"Mine","location":[{"nodeid":"801","priority":1},{"nodeid":"802","priority":2}]}"""
        ).asJsonObject
        // Details screen 27 for node 702, opened directly; its title is awaited before addToRoute
        // is tapped.
        val restaurant = VenueTesting.container(27) { putExtra("NODE_ID", "702") }
        AppHost.waitFor { restaurant.findViewById<android.widget.TextView>(R.id.tvPlaceTitle).text.toString() == "Date palm" }
        click(restaurant.findViewById(R.id.addToRoute))
        val picker = open(VenueTesting.started(restaurant)).get()
        // 52 is also the screen id the add-to-route intent carries in ShowsJobsTest.
        assertEquals(52, picker.intent.getIntExtra("FRAGMENT_ID", 0))
        // Picking the route row and then createRoute hands that route to the editor as MY_ROUTE.
        click(VenueTesting.row(picker.findViewById(R.id.rvMyRoutes), 0))
        click(picker.findViewById(R.id.createRoute))
        val editorIntent = VenueTesting.started(picker)
        assertEquals("r-5", (editorIntent.getSerializableExtra("MY_ROUTE") as GVMyRoute).routeId)
        val editor = open(editorIntent).get()
        // Three rows: the two saved stops plus 702.
        AppHost.waitFor { editor.findViewById<DragListView>(R.id.routeList).adapter?.itemCount == 3 }
        click(editor.findViewById(R.id.saveRoute))
        AppHost.waitFor { editor.isFinishing }
        // The new place goes last, after the saved stops in their order.
        assertEquals(listOf("801", "802", "702"), routes["r-5"]!!.getAsJsonArray("location").map { it.asJsonObject["nodeid"].asString })
    }
}
