/*
 * Checks the rules behind the venue screens in two ways: the state stream GVMoreController returns
 * for an action, read through states, and the screens' own checks on what the user typed. Stream
 * tests build their input from carnivals and filter; states keeps the first state that is not
 * Loading and waits until the stream ends or fails, so each call returns at most one state. Screen
 * tests open a container by id, tap through, then check the last toast and the backend's calls.
 * Setup clears the app-wide picks and taxonomies, then starts the backend and signs in.
 */
package com.calretor.globalvillage.shows

import android.widget.EditText
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.MviIntent2
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.model.GVCarnivalFilterModel
import com.calretor.globalvillage.model.LocationListItem
import com.calretor.globalvillage.network.request.details.GVGetDetailsRequest
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.network.request.route.GVCreateRouteRequest
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse.CarnivalDetails
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse.ShoppingData
import com.calretor.globalvillage.ui.dining.GVDiningFilterDialogFragment
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsAction
import com.calretor.globalvillage.ui.dining.mvi.CarnivalDetailsState
import com.calretor.globalvillage.ui.dining.mvi.GVMoreController
import com.calretor.globalvillage.ui.review.GVAddReviewDialogFragment
import com.calretor.globalvillage.utils.GVUtils.GVCarnivalActivities
import com.calretor.globalvillage.utils.GVUtils.GVHeight
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend

/** The rules the venue jobs rest on: filters, sorting, search, the answers the screens wait for. */
@RunWith(RobolectricTestRunner::class)
class VenueRulesTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        // The route editor's picks and the taxonomies are app-wide; each test starts without any.
        GVApplication.selectedItems = null
        GVApplication.setTaxonomies(null)
        backend = Backend.startForApp()
        tapsOn()
        VenueTesting.signIn(backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    /** Runs [action] through GVMoreController: its first answer after Loading (the local filters never complete). */
    private fun states(action: MviIntent2): List<CarnivalDetailsState> {
        val states = mutableListOf<CarnivalDetailsState>()
        var done = false
        // take(1) ends the stream after one state, so completion sets done even for local filters
        // that never complete on their own; an error also sets done but leaves the list empty,
        // which makes the callers' single() fail.
        GVMoreController().createState(action, org.robolectric.RuntimeEnvironment.getApplication())
            .filter { it !is CarnivalDetailsState.Loading }.take(1)
            .subscribe({ states.add(it) }, { done = true }, { done = true })
        // Needed because actions that go to the backend may answer after subscribe returns.
        AppHost.waitFor { done }
        return states
    }

    /**
     * Fills d and l from activity and height, both as strings.
     */
    private fun carnival(title: String, activity: String, height: String) = CarnivalDetails(title = title, d = activity, l = height)

    /**
     * Rides at heights 100, 130 and 80, a game at 0 and an experience at 120; the height checks
     * below depend on these values.
     */
    private val carnivals = listOf(
        carnival("Wheel", "rides", "100"), carnival("Coaster", "rides", "130"), carnival("Cups", "rides", "80"),
        carnival("Rings", "games", "0"), carnival("Haunted", "experience", "120")
    )

    /**
     * Heights default to none, which the activity-only checks use.
     */
    private fun filter(activities: List<GVCarnivalActivities>, heights: List<GVHeight> = emptyList()) = GVCarnivalFilterModel().apply {
        setActivitiesArray(ArrayList(activities))
        setHeightArray(ArrayList(heights))
    }

    @Test
    fun theCarnivalFilterKeepsTheActivitiesAndHeightBucketsAsked() {
        // Only the three rides are kept, in input order; type 1 is passed through.
        val rides = states(CarnivalDetailsAction.CarnivalList(ArrayList(carnivals), filter(listOf(GVCarnivalActivities.Rides)), 1, "Rides"))
            .single() as CarnivalDetailsState.CarnivalLoaded
        assertEquals(listOf("Wheel", "Coaster", "Cups"), rides.carnivalList?.list?.map { it.title })
        assertEquals(1, rides.type)

        // A bucket's lower bound is in, its upper bound out: 100 is 100 to 120, not 80 to 100; 80 is both up to 80 and 80 to 100.
        fun heights(vararg bucket: GVHeight) = (states(CarnivalDetailsAction.FilterCarnivals(ArrayList(carnivals),
            filter(listOf(GVCarnivalActivities.Rides, GVCarnivalActivities.Experience), bucket.toList()))).single()
            as CarnivalDetailsState.FilterCarnivalsLoaded).carnivalList.list?.map { it.title }
        assertEquals(listOf("Cups"), heights(GVHeight.Between80to100))
        assertEquals(listOf("Wheel"), heights(GVHeight.Between100to120))
        assertEquals(listOf("Cups"), heights(GVHeight.LessThen80))
        // Experience is in the filter too, so Haunted at 120 joins Coaster at 130 in the 120 to
        // 140 bucket, while Wheel at 100 stays out.
        assertEquals(listOf("Coaster", "Haunted"), heights(GVHeight.Between120to140))
    }

    @Test
    fun openingACarnivalKindAnswersWithItsResults() {
        // Only Rings is a game; the title and type given are handed back in Results.
        val results = states(CarnivalDetailsAction.OpenCarnival(carnivals, filter(listOf(GVCarnivalActivities.Games)), "Games", 3))
            .single() as CarnivalDetailsState.Results
        assertEquals(listOf("Rings"), results.items.map { it.title })
        assertEquals(3, results.type)
        assertEquals("Games", results.title)
    }

    @Test
    fun theShopSearchIgnoresCaseAndNeedsAList() {
        // A shop with a null title is in the list; the search still returns just the lantern shop.
        val shops = arrayListOf(ShoppingData(title = "Paper lanterns"), ShoppingData(title = "Brass trays"), ShoppingData(title = null))
        val found = states(CarnivalDetailsAction.SearchShoppingList(shops, "LANTERN")).single() as CarnivalDetailsState.ShoppingListLoaded
        assertEquals(listOf("Paper lanterns"), found.response?.listOfShopping?.map { it.title })
        // Without a list the search answers RequestFailed.
        assertTrue(states(CarnivalDetailsAction.SearchShoppingList(null, "x")).single() is CarnivalDetailsState.RequestFailed)
    }

    @Test
    fun routeAnswersReachTheStatesTheScreensWaitFor() {
        val stops = listOf(LocationListItem(nodeid = "701", priority = 1), LocationListItem(nodeid = "801", priority = 2))
        // A create with status 1000 arrives as the Error state.
        val created = states(CarnivalDetailsAction.CreateRoute(GVCreateRouteRequest("Mine", stops))).single()
        assertTrue(created is CarnivalDetailsState.Error && created.response.statusCode == 1000)
        // Refresh then lists the route just created, named Mine.
        val listed = states(CarnivalDetailsAction.Refresh).single()
        assertTrue(listed is CarnivalDetailsState.RouteListLoaded && listed.response.data?.myRoute?.single()?.name == "Mine")
        // The editor closes on 1000 only: a route without a name is refused and it stays open.
        val renamed = states(CarnivalDetailsAction.UpdateRoute(GVCreateRouteRequest(" ", stops, "r-1"))).single()
        assertTrue(renamed is CarnivalDetailsState.Failure && renamed.response.statusCode == 1001)
        // The saved routes reload on 1000 only: a route that is not there is not deleted.
        val deleted = states(CarnivalDetailsAction.DeleteRoute(GVCreateRouteRequest(routeId = "r-9"))).single()
        assertTrue(deleted is CarnivalDetailsState.RouteDeleted && deleted.response.statusCode == 1001)
    }

    @Test
    fun aFavouriteThatIsNotKeptAnswers2000AndAFailedCallItsMessage() {
        // 801 is kept with 1000; 999 still answers FavoriteUpdated, with 2000, not a failure
        // state.
        val kept = states(CarnivalDetailsAction.UpdateFavorite(GVUpdateFavoriteRequest("801", "1"))).single()
        assertTrue(kept is CarnivalDetailsState.FavoriteUpdated && kept.response.statusCode == 1000)
        val refused = states(CarnivalDetailsAction.UpdateFavorite(GVUpdateFavoriteRequest("999", "1"))).single()
        assertTrue(refused is CarnivalDetailsState.FavoriteUpdated && refused.response.statusCode == 2000)

        // Details for an unknown node fail with the backend's message passed through.
        val missing = states(CarnivalDetailsAction.PavilionDetails(GVGetDetailsRequest("999", "en"))).single()
        assertEquals("Nothing found for 999", (missing as CarnivalDetailsState.RequestFailed).message)
    }

    @Test
    fun theRouteEditorNeedsANameAndTwoStops() {
        // Editor screen 53 with a single stop from ADD_ROUTE_DATA: saving without a name, then
        // with one, shows each refusal in turn.
        val editor = VenueTesting.container(53) {
            putExtra("ADD_ROUTE_DATA", com.calretor.globalvillage.model.GVRoute(nodeid = "701", title = "Spice house", type = "Dining"))
        }
        click(editor.findViewById(R.id.saveRoute))
        assertEquals("Enter route name", VenueTesting.lastToast())
        editor.findViewById<EditText>(R.id.routeName).setText("Dinner")
        click(editor.findViewById(R.id.saveRoute))
        assertEquals(VenueTesting.context.getString(R.string.add_two_locations), VenueTesting.lastToast())
        // Neither refusal reaches the backend: no call ends in -route.
        assertFalse(backend.calls().any { it.endsWith("-route") })
    }

    @Test
    fun aReviewNeedsARating() {
        val details = VenueTesting.container(28) { putExtra("NODE_ID", "802") }
        // The reviews call is awaited before write review is tapped.
        AppHost.waitFor { backend.calls().any { it.endsWith("/getreviewrating") } }
        click(details.findViewById(R.id.tvWriteReview))
        val sheet = details.currentFragment!!.childFragmentManager.fragments.filterIsInstance<GVAddReviewDialogFragment>().single()
        // Submitting with no rating shows the toast and sends nothing.
        click(sheet.requireView().findViewById(R.id.btnSubmitReview))
        assertEquals(VenueTesting.context.getString(R.string.please_select_rating), VenueTesting.lastToast())
        assertFalse(backend.calls().any { it.endsWith("/addreviewrating") })
    }

    @Test
    fun theDiningFilterAsksForTheCuisinesAndOrderChosen() {
        val dining = VenueTesting.container(26)
        // The filter sheet needs the taxonomies, which start cleared, so both the call and the
        // stored value are awaited.
        AppHost.waitFor { backend.calls().any { it.endsWith("/json/list-all-taxonomies") } && GVApplication.getTaxonomies() != null }
        click(dining.findViewById(R.id.ivFilterContainer))
        val sheet = dining.currentFragment!!.childFragmentManager.fragments.filterIsInstance<GVDiningFilterDialogFragment>().single()
        // First cuisine, then first sort order.
        click(VenueTesting.row(sheet.requireView().findViewById(R.id.rvCuisines), 0))
        click(VenueTesting.row(sheet.requireView().findViewById(R.id.rvDiningSortBy), 0))
        click(sheet.requireView().findViewById(R.id.btnApply))

        val rows = dining.findViewById<RecyclerView>(R.id.rvNearbyPlaces)
        AppHost.waitFor { rows.adapter?.itemCount == 2 }
        // Two places come back, with Noodle bar first.
        assertEquals("Noodle bar", VenueTesting.row(rows, 0).findViewById<android.widget.TextView>(R.id.tv_pavilion_name).text.toString())
    }
}
