/*
 * Writes, edits and lists a review of node 701, with a Backend started and a user signed in before
 * the test and closed after it. The test submits a review from the add-review sheet. It then
 * checks the row this adds, what the backend stored for the node, and that the write-review entry
 * is hidden. Next it reopens the sheet from the row's edit icon to lower the rating, and follows
 * see-all into the full list. The sheets are found among the place fragment's child fragments, and
 * each change that waits on the backend is polled with AppHost.waitFor.
 */
package com.calretor.globalvillage.shows

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.home.tapsOn
import com.calretor.globalvillage.ui.review.GVAddReviewDialogFragment
import com.willy.ratingbar.ScaleRatingBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Backend
import standin.RoutesArea

/** Reviews: written from a place's details, edited, and all of them listed. */
@RunWith(RobolectricTestRunner::class)
class ReviewsJobsTest {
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

    @Test
    fun aReviewIsWrittenEditedAndListed() {
        val details = VenueTesting.container(27) { putExtra("NODE_ID", "701") }
        AppHost.waitFor { details.findViewById<TextView>(R.id.tvPlaceTitle).text.toString() == "Spice house" }
        // The container's current fragment is the place, and the review sheets are attached to its
        // child fragment manager.
        val place = details.currentFragment!!

        click(details.findViewById(R.id.tvWriteReview))
        var sheet = place.childFragmentManager.fragments.filterIsInstance<GVAddReviewDialogFragment>().single()
        val tags = sheet.requireView().findViewById<RecyclerView>(R.id.rvTags)
        click(VenueTesting.row(tags, 1))
        // Row 1 is looked up again after the click, and its tag label is expected to have turned
        // orange.
        assertEquals(ContextCompat.getColor(details, R.color.textColorOrange), VenueTesting.row(tags, 1).findViewById<TextView>(R.id.venueTypeText).currentTextColor)
        sheet.requireView().findViewById<ScaleRatingBar>(R.id.reviewRating).rating = 4f
        sheet.requireView().findViewById<EditText>(R.id.etReview).setText("Great grills")
        click(sheet.requireView().findViewById(R.id.btnSubmitReview))

        val reviews = details.findViewById<RecyclerView>(R.id.rvReviews)
        AppHost.waitFor { reviews.adapter?.itemCount == 1 }
        // reviews holds a list per node id, and single() fails unless exactly one review is
        // stored, so the edit below must replace it rather than add a second.
        val stored = RoutesArea.of(backend).reviews["701"]!!.single()
        assertEquals("4", stored["rating"].asString)
        // The rating is stored as a string, and the tag picked in row 1 is stored by its id, g2.
        assertEquals("g2", stored.getAsJsonArray("tags")[0].asString)
        assertEquals(View.GONE, details.findViewById<View>(R.id.tvWriteReview).visibility)

        // The user's own review carries the edit icon.
        click(VenueTesting.row(reviews, 0).findViewById(R.id.editReview))
        // last() takes the most recently added sheet, since nothing here requires the first sheet
        // to be gone.
        sheet = place.childFragmentManager.fragments.filterIsInstance<GVAddReviewDialogFragment>().last()
        // The reopened sheet is expected to start filled with the stored review's text.
        assertEquals("Great grills", sheet.requireView().findViewById<EditText>(R.id.etReview).text.toString())
        sheet.requireView().findViewById<ScaleRatingBar>(R.id.reviewRating).rating = 2f
        click(sheet.requireView().findViewById(R.id.btnSubmitReview))
        AppHost.waitFor { RoutesArea.of(backend).reviews["701"]!!.single()["rating"].asString == "2" }

        // With one review rated 2, the average on the page reads 2.0.
        AppHost.waitFor { details.findViewById<TextView>(R.id.tvRatingAverage).text.toString() == "Rated 2.0 of 5" }
        click(details.findViewById(R.id.tvSeeAllReview))
        val all = Robolectric.buildActivity(com.calretor.globalvillage.ui.common.GVContainerActivity::class.java, VenueTesting.started(details)).setup().get()
        // The see-all Intent is built into a new container, which is expected to carry FRAGMENT_ID
        // 61.
        assertEquals(61, all.intent.getIntExtra("FRAGMENT_ID", 0))
        assertEquals(1, all.findViewById<RecyclerView>(R.id.rvAllReviews).adapter?.itemCount)
        // The full list repeats the same single review and the same average.
        assertEquals("Rated 2.0 of 5", all.findViewById<TextView>(R.id.tvAllRatingAverage).text.toString())
    }
}
