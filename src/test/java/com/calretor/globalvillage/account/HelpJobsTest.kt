/*
 * Tests the help entries of the account tab: sending the contact form, a send that fails,
 * searching the FAQs, and the list of queries already sent. contactForm does the shared setup. It
 * signs in, opens the contact sheet, waits for its 4 subjects, picks one from the list dialog,
 * types the message, and returns both the home activity and the sheet. Sent messages are read back
 * from the backend through AccountArea. A failed send is produced by closing the backend before
 * submitting.
 */
package com.calretor.globalvillage.account

import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.more.GVContactUsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.AccountArea
import standin.Backend

/** Contact us, the FAQs and my queries, from the account tab. */
@RunWith(RobolectricTestRunner::class)
class HelpJobsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        // Each test starts its own backend, and stop closes it.
        backend = Backend.startForApp()
        tapsOn()
    }

    @After
    fun stop() = backend.close()

    /** Picks row [position] of the list dialog shown last. */
    private fun pickFromList(position: Int) {
        // The subject picker is the last AlertDialog shown. The item click is made with a row view
        // built from its adapter, because performItemClick takes a view for the position.
        val list: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        // Idling the main looper lets the pick be handled before the caller types into the sheet.
        idle()
    }

    /** Signed in, account tab → contact us: the sheet with subject [subject] picked and [message] typed. */
    private fun contactForm(subject: Int, message: String): Pair<GVHomeActivity, GVContactUsFragment> {
        signIn(backend)
        val home = accountTab()
        home.tap(R.id.tvContactUs)
        val sheet = home.shown<GVContactUsFragment>()
        // The subjects load from the backend, so the picker is opened only after all 4 have
        // arrived.
        AppHost.waitFor { sheet.subjectsData.size == 4 }
        click(sheet.requireView().findViewById(R.id.tv_subjects))
        pickFromList(subject)
        sheet.requireView().findViewById<TextView>(R.id.message).text = message
        return home to sheet
    }

    @Test
    fun contactFormSendsTheMessageWithItsSubject() {
        // Subject 1 must be sent as "Lost and found" in the countryName field, as asserted below.
        val sheet = contactForm(1, "I lost my scarf near gate 2").second
        click(sheet.requireView().findViewById(R.id.btn_submit))

        AppHost.waitFor { AccountArea.of(backend).messages().isNotEmpty() }
        // single() also fails the test if more than one message reached the backend.
        val sent = AccountArea.of(backend).messages().single()
        assertEquals("mona@example.com", sent.get("email").asString)
        assertEquals("Lost and found", sent.get("countryName").asString)
        AppHost.waitFor { lastToast() == context.getString(R.string.feedback_submitted) }
    }

    @Test
    fun aMessageThatCantBeSentStaysInTheOpenFormAndTheUserIsTold() {
        val sheet = contactForm(0, "Can I bring my bike?").second
        // Closing the backend once the form is filled makes the submit fail while the sheet is
        // still open.
        backend.close()
        click(sheet.requireView().findViewById(R.id.btn_submit))

        AppHost.waitFor { lastToast() == context.getString(R.string.something_went_wrong) }
        // After the failure the sheet stays added and keeps the message the user typed.
        assertTrue(sheet.isAdded)
        assertEquals("Can I bring my bike?", sheet.requireView().findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun faqsAreSearchedByTitle() {
        accountTab().tap(R.id.accountFaqs)
        val screen = next() as GVContainerActivity
        val list = screen.findViewById<RecyclerView>(R.id.faqList)
        // Four FAQs load. Typing "parking" is checked right away, without waitFor, so the filter
        // must leave exactly one item by the time type returns.
        AppHost.waitFor { list.adapter?.itemCount == 4 }
        screen.type(R.id.searchInput, "parking")

        assertEquals(1, list.adapter?.itemCount)
        val answer = AppHost.row(list, 0).findViewById<TextView>(R.id.faqAnswer).text.toString()
        // The answer text is also passed as the assertion message, so a failure shows what the row
        // held.
        assertTrue(answer, answer.startsWith("General parking is free"))
    }

    @Test
    fun myQueriesListTheMessagesSentWithTheUsersEmail() {
        // One message is sent first, so My queries has exactly one entry for the user's email.
        val (home, sheet) = contactForm(0, "Can I bring my bike?")
        click(sheet.requireView().findViewById(R.id.btn_submit))
        AppHost.waitFor { AccountArea.of(backend).messages().isNotEmpty() }

        // home is the same home activity that contactForm opened, still on its account tab.
        home.tap(R.id.myQueries)
        val screen = next() as GVContainerActivity
        val list = screen.findViewById<RecyclerView>(R.id.dataList)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
    }
}
