/*
 * Walks the venue screens reached from the home tab's tiles, with a Backend started and a user
 * signed in before each test and the backend closed after it. Each test opens a screen by tile
 * index or by FRAGMENT_ID through VenueTesting, then waits with AppHost.waitFor until titles and
 * lists are filled. It then clicks rows and buttons and checks the Intent each click started: its
 * action, component, data or extras. Some clicks are followed into the next screen, with
 * AppHost.next or by building the started Intent with Robolectric, while others only have their
 * Intent checked. One test sets the global GVApplication.homeData and sets it back to null at its
 * end.
 */
package com.calretor.globalvillage.shows

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.common.GVWebViewActivity
import com.calretor.globalvillage.ui.dining.GVPavilionFilterDialogFragment
import com.calretor.globalvillage.ui.gallery.GVMediaGallerySingleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

/** The dining, pavilion, carnival and museum jobs, from the home tab's things to do. */
@RunWith(RobolectricTestRunner::class)
class PlacesJobsTest {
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

    /**
     * Reads a TextView's text as a String; if the id is not found, the call on the null view
     * throws, so a missing view fails the test.
     */
    private fun text(screen: View, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Dining lists restaurants; one calls its reservation line, books a table and shows its menu. */
    @Test
    fun aRestaurantCallsBooksAndShowsItsMenu() {
        val dining = VenueTesting.fromHomeTile(3)
        // The FRAGMENT_ID extra is read with a default of 0, so a missing extra fails this check
        // just as a wrong value does.
        assertEquals(26, dining.intent.getIntExtra("FRAGMENT_ID", 0))
        click(VenueTesting.row(dining.findViewById(R.id.rvSuggested), 0))
        val restaurant = AppHost.next(dining)
        // The title is waited for rather than read at once, because it is filled in only after the
        // screen is shown.
        AppHost.waitFor { text(restaurant.window.decorView, R.id.tvPlaceTitle) == "Spice house" }

        click(restaurant.findViewById(R.id.emergencyNumber))
        val call = VenueTesting.started(restaurant)
        assertEquals(Intent.ACTION_DIAL, call.action)
        // ACTION_DIAL with a tel: URI opens the dialer at the reservation number without placing
        // the call.
        assertEquals("tel:+97140000701", call.dataString)

        click(restaurant.findViewById(R.id.llReserveTable))
        val booking = VenueTesting.started(restaurant)
        // Booking is checked only by its target being the web view activity; no URL is checked.
        assertEquals(GVWebViewActivity::class.java.name, booking.component?.className)

        click(VenueTesting.row(restaurant.findViewById(R.id.rvMenu), 1))
        val menu = VenueTesting.started(restaurant)
        assertEquals(42, menu.getIntExtra("FRAGMENT_ID", 0))
        // Row 1 of the menu is expected to open FRAGMENT_ID 42 with two strings under DATA.
        assertEquals(2, menu.getStringArrayListExtra("DATA")?.size)
    }

    /** The pavilions narrow to a type; a pavilion shows its products and opens its virtual tour. */
    @Test
    fun pavilionsFilterThenAPavilionsVirtualTourAndProducts() {
        val pavilions = VenueTesting.fromHomeTile(2) as GVContainerActivity
        val list = pavilions.findViewById<RecyclerView>(R.id.rvPavilions)
        // Five pavilions before filtering; picking row 1 in the type sheet is expected to narrow
        // them to two.
        AppHost.waitFor { list.adapter?.itemCount == 5 }

        click(pavilions.findViewById(R.id.ivFilterContainer))
        // The filter sheet is a child fragment of the container's current fragment, and single()
        // fails if none or more than one is attached.
        val sheet = pavilions.currentFragment!!.childFragmentManager.fragments.filterIsInstance<GVPavilionFilterDialogFragment>().single()
        click(VenueTesting.row(sheet.requireView().findViewById(R.id.rvPavilionTypes), 1))
        AppHost.waitFor { list.adapter?.itemCount == 2 }

        click(VenueTesting.row(list, 0))
        val pavilion = AppHost.next(pavilions)
        AppHost.waitFor { text(pavilion.window.decorView, R.id.tvPlaceTitle) == "Spice pavilion" }
        assertEquals(1, pavilion.findViewById<RecyclerView>(R.id.rvProducts).adapter?.itemCount)
        // Spice pavilion has no virtual-tour button, so the tour is checked on the Lantern
        // pavilion opened next.
        assertEquals(View.GONE, pavilion.findViewById<View>(R.id.btnVirtual).visibility)

        // Opened directly by FRAGMENT_ID 28 with NODE_ID 801, not through the filtered list.
        val lantern = VenueTesting.container(28) { putExtra("NODE_ID", "801") }
        AppHost.waitFor { text(lantern.window.decorView, R.id.tvPlaceTitle) == "Lantern pavilion" }
        assertEquals(2, lantern.findViewById<RecyclerView>(R.id.rvProducts).adapter?.itemCount)
        click(lantern.findViewById(R.id.btnVirtual))
        val tour = VenueTesting.started(lantern)
        // The tour goes out as a URL under WEB_URL.
        assertEquals("https://tour.fairground.example/lantern", tour.getStringExtra("WEB_URL"))
    }

    /** The carnival's rides tile lists only the rides; a ride opens its details; the buy-pass entry. */
    @Test
    fun carnivalRidesThenARideAndTheBuyPassEntry() {
        val carnival = VenueTesting.fromHomeTile(4)
        assertEquals(34, carnival.intent.getIntExtra("FRAGMENT_ID", 0))
        AppHost.waitFor { carnival.findViewById<View>(R.id.rootLayout).visibility == View.VISIBLE }
        // childCount counts the RecyclerView's attached row views, not adapter items, so this also
        // waits for the two offers to be laid out.
        AppHost.waitFor { carnival.findViewById<RecyclerView>(R.id.offerRecyclerView).childCount == 2 }

        click(carnival.findViewById(R.id.rideCarnivalView))
        val ridesIntent = VenueTesting.started(carnival)
        assertEquals(35, ridesIntent.getIntExtra("FRAGMENT_ID", 0))
        // The rides screen is built from the started Intent itself, so it receives exactly the
        // extras the click passed.
        val rides = org.robolectric.Robolectric.buildActivity(GVContainerActivity::class.java, ridesIntent).setup().get()
        val list = rides.findViewById<RecyclerView>(R.id.rvCarnivals)
        // Three rows are expected here, while the offer list above showed two.
        AppHost.waitFor { list.adapter?.itemCount == 3 }
        click(VenueTesting.row(list, 0))
        val ride = VenueTesting.started(rides)
        assertEquals(36, ride.getIntExtra("FRAGMENT_ID", 0))
        // The ride goes across as a Parcelable under CARNIVAL_DATA, and reading back its title
        // checks which row was sent.
        assertEquals("Big wheel", ride.getParcelableExtra<GVCarnivalResponse.CarnivalDetails>("CARNIVAL_DATA")?.title)

        // In the open season buying a pass opens the pass shop.
        click(carnival.findViewById(R.id.buySelbeVanLayout))
        // This click happens before homeData is set below and is expected to start FRAGMENT_ID 24.
        assertEquals(24, VenueTesting.started(carnival).getIntExtra("FRAGMENT_ID", 0))
        // While the season's home data has a message, buying a pass shows it instead.
        GVApplication.homeData = GVHomeDataResponse.HomeData2(message = "The season is closed now")
        click(carnival.findViewById(R.id.buySelbeVanLayout))
        assertEquals("The season is closed now", VenueTesting.lastToast())
        // With a message present, no screen is expected to be started.
        assertEquals(null, shadowOf(carnival).nextStartedActivity)
        GVApplication.homeData = null
    }

    /** The museum hub's tiles open the museum with its gallery and the store with its products. */
    @Test
    fun museumHubOpensTheMuseumAndItsStore() {
        val hub = VenueTesting.fromHomeTile(5)
        assertEquals(31, hub.intent.getIntExtra("FRAGMENT_ID", 0))
        // The hub stays open while the museum and the store are opened from it, so its buy button
        // can still be clicked afterwards.
        click(hub.findViewById(R.id.musumeAttraction))
        val museum = AppHost.next(hub)
        AppHost.waitFor { text(museum.window.decorView, R.id.tvPlaceTitle) == "The odd museum" }
        assertEquals(2, museum.findViewById<RecyclerView>(R.id.rvItems).adapter?.itemCount)
        // In the open season the museum's and the hub's buy open the pass shop.
        click(museum.findViewById(R.id.buyPass))
        assertEquals(24, VenueTesting.started(museum).getIntExtra("FRAGMENT_ID", 0))
        click(hub.findViewById(R.id.btnBuySelbeVan))
        assertEquals(24, VenueTesting.started(hub).getIntExtra("FRAGMENT_ID", 0))

        click(hub.findViewById(R.id.retail))
        val store = AppHost.next(hub)
        AppHost.waitFor { store.findViewById<RecyclerView>(R.id.rvItems).adapter?.itemCount == 2 }

        // The museum's picture opens the gallery full screen; an image there opens alone, to zoom.
        click(museum.findViewById(R.id.viewGallery))
        // The gallery is built from the started Intent so that its pager can be searched for a
        // page.
        val galleryIntent = VenueTesting.started(museum)
        val gallery = org.robolectric.Robolectric.buildActivity(GVContainerActivity::class.java, galleryIntent).setup().get()
        val pager = gallery.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpGallery)
        // A ViewPager2 holds its pages in an inner RecyclerView at child 0, so row 0 there is the
        // first page.
        val page = VenueTesting.row(pager.getChildAt(0) as RecyclerView, 0)
        click(page)
        val single = VenueTesting.started(gallery)
        assertEquals(GVMediaGallerySingleActivity::class.java.name, single.component?.className)
        // Only the end of MEDIA is checked, so any path ending in museum.jpg passes.
        assertTrue(single.getStringExtra("MEDIA")!!.endsWith("museum.jpg"))
    }

    /** Mini world, from home's things to do, shows its offers; an offer's details show its product, whose products go into the cart. */
    @Test
    fun miniWorldOfferLeadsToItsProductWhoseProductsGoIntoTheCart() {
        val miniWorld = VenueTesting.fromHomeTile(0)
        // Tile 0 is expected to open FRAGMENT_ID 95.
        assertEquals(95, miniWorld.intent.getIntExtra("FRAGMENT_ID", 0))
        AppHost.waitFor { text(miniWorld.window.decorView, R.id.tvPlaceTitle) == "Mini World" }
        val offers = miniWorld.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.offerPager).getChildAt(0) as RecyclerView
        click(VenueTesting.row(offers, 0).findViewById(R.id.productDetails))

        val product = AppHost.next(miniWorld)
        AppHost.waitFor { text(product.window.decorView, R.id.tvPlaceTitle) == "Little Europe" }
        // The walk with the canal boat offers its evening sailing, as its reply's premium fields say.
        val boat = VenueTesting.row(product.findViewById(R.id.rvMiniProducts), 1)
        // The second product row shows its premium check box, titled from that product's premium
        // fields.
        assertEquals(View.VISIBLE, boat.findViewById<View>(R.id.premiumCheckBoxLayout).visibility)
        assertEquals("Evening sailing", text(boat, R.id.premiumCheckBoxTitle))
        // Row 0's add button picks the first product, and the multiple-add button below then sends
        // the selection to the cart.
        click(VenueTesting.row(product.findViewById(R.id.rvMiniProducts), 0).findViewById(R.id.cartItemAdd))
        click(product.findViewById(R.id.productMultipleAddToCart))
        // The cart total is read from GVApplication and waited for until it equals 20.0 exactly.
        AppHost.waitFor { com.calretor.globalvillage.app.GVApplication.getCartData()?.totalAmount == 20.0 }
    }
}
