/*
 * Exercises shows and events: the listing reached from a home tile, a show's details and schedule,
 * the favourite toggle and the venue filter. Each test starts the backend and signs in first, so
 * the favourite call has a session user. Screens are reached through the app's taps, and the
 * started intents are read to check the screen id and extras handed on; the next activity is built
 * only when its content is checked.
 */
package com.calretor.globalvillage.shows

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.model.GVRoute
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.show_event.GVShowAndEventDetailsFragment
import com.calretor.globalvillage.ui.show_event.GVShowsAndEventsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.VenueArea

/** The shows and events jobs, from the home tab's things to do, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShowsJobsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.startForApp()
        tapsOn()
        VenueTesting.signIn(backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    /** Shows & events lists the featured, suggested, popular and special; a show opens its performances. */
    @Test
    fun showsAndEventsListThenAShowsPerformancesGoToTheCalendarAndARoute() {
        // Tile 1 must open container screen 43, the id theFilterNarrowsTheShowsToAVenue opens
        // directly.
        val shows = VenueTesting.fromHomeTile(1)
        assertEquals(43, shows.intent.getIntExtra("FRAGMENT_ID", 0))
        val screen = VenueTesting.screen<GVShowsAndEventsFragment>(shows)
        val view = screen.requireView()
        // Only the suggested and special lists are awaited; the banner and popular counts are read
        // right after the first wait, so they must be filled by then.
        AppHost.waitFor { view.findViewById<RecyclerView>(R.id.rvSuggestedShows).adapter?.itemCount == 3 }
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rvShowsBanner).adapter?.itemCount)
        assertEquals(2, view.findViewById<RecyclerView>(R.id.rvPopularShows).adapter?.itemCount)
        AppHost.waitFor { view.findViewById<RecyclerView>(R.id.rvSpecialEventList).adapter?.itemCount == 2 }
        // The shows were asked for once, not again on every answer.
        assertEquals(1, backend.calls().count { it.endsWith("/gv-shows-listing-api") })

        // Suggested shows come by date and start time: the brass band (today 15:00) first.
        val first = VenueTesting.row(view.findViewById(R.id.rvSuggestedShows), 0)
        assertEquals("Brass band", first.findViewById<TextView>(R.id.tvShowTitle).text.toString())
        click(first)
        // Tapping the row starts the details activity from the shows screen.
        val details = AppHost.next(shows)
        val detailsScreen = VenueTesting.screen<GVShowAndEventDetailsFragment>(details)
        val schedules = detailsScreen.requireView().findViewById<RecyclerView>(R.id.rvShowScheduleList)
        // The brass band has one performance row.
        AppHost.waitFor { schedules.adapter?.itemCount == 1 }

        // Tapping a schedule row hands an insert intent to the calendar, titled with the show.
        click(VenueTesting.row(schedules, 0))
        val calendar = VenueTesting.started(details)
        assertEquals(Intent.ACTION_INSERT, calendar.action)
        assertEquals("Brass band", calendar.getStringExtra(android.provider.CalendarContract.Events.TITLE))

        // The row's own addToRoute button starts screen 52 with the show as a GVRoute whose nodeid
        // is 505.
        click(VenueTesting.row(schedules, 0).findViewById(R.id.addToRoute))
        val addToRoute = VenueTesting.started(details)
        assertEquals(52, addToRoute.getIntExtra("FRAGMENT_ID", 0))
        assertEquals("505", (addToRoute.getSerializableExtra("ADD_ROUTE_DATA") as GVRoute).nodeid)
    }

    /** A signed-in user marks a show as a favourite from its details; the backend keeps it. */
    @Test
    fun aShowBecomesAFavourite() {
        // Details screen 45 for show 502, opened directly; its title is awaited before the like is
        // tapped.
        val details = VenueTesting.container(45) { putExtra("NODE_ID", "502") }
        AppHost.waitFor { details.findViewById<TextView>(R.id.tvPlaceTitle).text.toString() == "Lantern parade" }
        click(details.findViewById(R.id.interestLike))
        // The backend must keep the favourite, and the button must then show as selected.
        AppHost.waitFor { VenueArea.of(backend).isFavorite("502") }
        assertTrue(details.findViewById<android.view.View>(R.id.interestLike).isSelected)

        // Closing sets the result intent; the show in it carries isFavorite as the string "1".
        click(details.findViewById(R.id.closeSheet))
        assertEquals("1", (shadowOf(details).resultIntent.getParcelableExtra<shows.Show>("SHOW_EVENT_DATA"))?.isFavorite)
    }

    /** The toolbar's filter narrows the shows to a venue on the shows list screen. */
    @Test
    fun theFilterNarrowsTheShowsToAVenue() {
        val shows = VenueTesting.container(43)
        val screen = VenueTesting.screen<GVShowsAndEventsFragment>(shows)
        AppHost.waitFor { screen.requireView().findViewById<RecyclerView>(R.id.rvSuggestedShows).adapter?.itemCount == 3 }

        click(shows.findViewById(R.id.ivFilterContainer))
        // The sheet sits in the activity's fragment manager, reached through the fragment's
        // activityContext.
        val sheet = screen.activityContext.supportFragmentManager.fragments
            .filterIsInstance<com.calretor.globalvillage.ui.show_event.GVShowAndEventFilterDialogFragment>().single()
        val venues = sheet.requireView().findViewById<RecyclerView>(R.id.rvVenues)
        // Applying the second venue starts a list screen, id 44, instead of filtering the landing.
        click(VenueTesting.row(venues, 1))
        click(sheet.requireView().findViewById(R.id.btnApply))

        val list = VenueTesting.started(shows)
        assertEquals(44, list.getIntExtra("FRAGMENT_ID", 0))
        val listScreen = org.robolectric.Robolectric.buildActivity(GVContainerActivity::class.java, list).setup().get()
        val rows = listScreen.findViewById<RecyclerView>(R.id.rvShows)
        // Three rows, fetched through gv-shows-listing, a different call from the landing's
        // gv-shows-listing-api.
        AppHost.waitFor { rows.adapter?.itemCount == 3 }
        assertTrue(backend.calls().any { it.endsWith("/gv-shows-listing") })
    }
}
