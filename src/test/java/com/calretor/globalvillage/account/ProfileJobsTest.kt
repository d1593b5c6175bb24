/*
 * Exercises My profile and what is reached from it: viewing and editing details, uploading an
 * avatar, notification channels, interests, family members, changing the password and deleting the
 * account. Each test signs the user in, reaches the profile through openProfile, acts through taps
 * and dialogs, and then checks the backend's copy of the account. account() looks that copy up by
 * email again on every call. openProfile waits for the email to show, so the profile has loaded
 * before a test taps on it. confirmDialog presses OK on whichever dialog was shown last, so it
 * must follow the step that opens that dialog.
 */
package com.calretor.globalvillage.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.ui.profile.GVAddFamilyMemberFragment
import com.calretor.globalvillage.ui.profile.GVEditProfileActivity
import com.calretor.globalvillage.ui.profile.GVMyProfileActivity
import com.calretor.globalvillage.ui.profile.GVRelationshipSelectDialogFragment
import com.calretor.globalvillage.utils.AppPreferences
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AccountArea
import standin.Backend
import standin.SignInArea
import java.io.ByteArrayInputStream

/** The profile jobs, from the account tab's "My profile". */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        // Each test starts its own backend, and stop closes it.
        backend = Backend.startForApp()
        tapsOn()
    }

    @After
    fun stop() = backend.close()

    /**
     * This is a function, not a stored value, so each call looks the account up by email again.
     */
    private fun account() = SignInArea.of(backend).user("mona@example.com")

    private fun openProfile(): GVMyProfileActivity {
        accountTab().tap(R.id.myProfile)
        val profile = next() as GVMyProfileActivity
        // An empty email field means the profile data has not arrived yet. Every test that uses
        // openProfile relies on this wait.
        AppHost.waitFor { profile.findViewById<TextView>(R.id.tvEmail).text.isNotEmpty() }
        return profile
    }

    /**
     * Acts on the most recent dialog. If the last dialog has no okayDialogBtn, findViewById gives
     * null.
     */
    private fun confirmDialog() = click(ShadowDialog.getLatestDialog().findViewById(R.id.okayDialogBtn))

    @Test
    fun profileShowsTheAccountFromTheBackend() {
        signIn(backend)
        // Nationality is added on the backend after signIn and before the profile opens. The
        // "India" shown can therefore only come from the profile's load.
        account().addProperty("nationality", "India")
        val profile = openProfile()
        AppHost.waitFor { profile.findViewById<TextView>(R.id.tvNationality).text.toString() == "India" }
        assertEquals("mona@example.com", profile.findViewById<TextView>(R.id.tvEmail).text.toString())
    }

    @Test
    fun editProfileSavesTheDetailsAndTheProfileShowsThem() {
        signIn(backend)
        val profile = openProfile()
        profile.tap(R.id.editPersonalData)
        val edit = next() as GVEditProfileActivity
        // The edits and the save happen only after the country list request has gone out.
        AppHost.waitFor { backend.calls().contains("POST /api.fairground.example/gv-user-country-listing") }
        edit.type(R.id.etLastName, "Haddad")
        edit.type(R.id.etMobile, "501234567")
        edit.tap(R.id.saveProfile)

        AppHost.waitFor { edit.isFinishing }
        assertEquals("Haddad", account().get("lastname").asString)
        assertEquals("501234567", account().get("mobilenumber").asString)
        // onResume is called directly to make the profile load again. After that the name must
        // include "Haddad".
        profile.onResume()
        AppHost.waitFor { profile.findViewById<TextView>(R.id.tvName).text.contains("Haddad") }
    }

    @Test
    fun pickedPictureBecomesTheAvatar() {
        val uid = signIn(backend)
        val profile = openProfile()
        profile.tap(R.id.editPersonalData)
        val edit = next() as GVEditProfileActivity
        edit.tap(R.id.editImage)
        val pick = shadowOf(edit).nextStartedActivityForResult
        // The edit image tap must ask for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val picture = Uri.parse("content://gallery.test/picked/1")
        // The content resolver serves 5 bytes for the picked URI, so the picture stored on the
        // backend must be exactly 5 bytes long.
        shadowOf(context.contentResolver).registerInputStream(picture, ByteArrayInputStream(byteArrayOf(1, 2, 3, 4, 5)))
        // The pick comes back as RESULT_OK with the URI as its data, just as a gallery would
        // return it.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        AppHost.waitFor { account().has("profileImage") }
        assertEquals(5, AccountArea.of(backend).picture(uid)!!.size)
    }

    @Test
    fun notificationSwitchSavesTheChannels() {
        signIn(backend)
        val profile = openProfile()
        click(profile.findViewById(R.id.switchSms))
        click(profile.findViewById(R.id.switchEmail))

        // SMS is tapped before email, yet the saved string must read "email,sms".
        AppHost.waitFor { account().get("userPreferences")?.asString == "email,sms" }
    }

    /** My interests (account tab) saves the ticked ones; home's "Edit" shows them ticked. */
    @Test
    fun savedInterestsShowTicked() {
        signIn(backend)
        // tick waits for all 4 interests before returning a row's checkbox. This lets it serve
        // both the first screen and the reopened one.
        fun tick(screen: Activity, row: Int): CheckBox {
            val list = screen.findViewById<RecyclerView>(R.id.rvInterests)
            AppHost.waitFor { list.adapter?.itemCount == 4 }
            return AppHost.row(list, row).findViewById(R.id.child_Title)
        }
        accountTab().tap(R.id.myInterests)
        val first = next()
        // Only row 1 is ticked, so "212" must be the single saved interest.
        click(tick(first, 1))
        first.tap(R.id.next)
        // Next must start another activity, which must be home, before next() is read.
        AppHost.waitFor { shadowOf(context).peekNextStartedActivity() != null }
        val home = next() as GVHomeActivity
        assertEquals("212", account().getAsJsonArray("interest").single().asString)

        home.tap(R.id.editInterest)
        val again = next()
        // When reopened from home's Edit, row 1 must show ticked from the saved list and row 0
        // must stay unticked.
        AppHost.waitFor { tick(again, 1).isChecked }
        assertFalse(tick(again, 0).isChecked)
    }

    @Test
    fun addFamilyMemberWithItsRelationship() {
        signIn(backend)
        val profile = openProfile()
        // The relationship list request must have gone out, and the call count is settled, before
        // the form and its relationship picker open.
        AppHost.waitFor { backend.calls().contains("POST /api.fairground.example/gv-user-relationship-list") }
        AppHost.settle({ backend.calls().size })
        // With no family members yet, the form is opened from noDataFmaily.
        profile.tap(R.id.noDataFmaily)
        val form = profile.shown<GVAddFamilyMemberFragment>()
        click(form.requireView().findViewById(R.id.relationShip))
        val relations = profile.shown<GVRelationshipSelectDialogFragment>()
        val list = relations.requireView().findViewById<RecyclerView>(R.id.dataList)
        // Relationship row 1 is the one the saved member must show as "Son".
        click(AppHost.row(list, 1))
        form.requireView().findViewById<TextView>(R.id.etMemberName).text = "Omar"
        click(form.requireView().findViewById(R.id.saveMember))

        AppHost.waitFor { account().has("familyMembers") }
        val member = account().getAsJsonArray("familyMembers")[0].asJsonObject
        assertEquals("Omar", member.get("name").asString)
        assertEquals("Son", member.getAsJsonObject("relationship").get("name").asString)
        // The profile's member list must then reload to one row.
        AppHost.waitFor { profile.findViewById<RecyclerView>(R.id.rvFamilyMember).adapter?.itemCount == 1 }
    }

    @Test
    fun deleteFamilyMemberAfterConfirming() {
        signIn(backend)
        // Member m7 is written straight into the backend account before the profile loads.
        account().add("familyMembers", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", "m7"); addProperty("name", "Omar")
                add("relationship", JsonObject().apply { addProperty("name", "Son") })
            })
        })
        val profile = openProfile()
        val list = profile.findViewById<RecyclerView>(R.id.rvFamilyMember)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
        // The row's options control opens a dialog, and confirming it deletes the member.
        click(AppHost.row(list, 0).findViewById(R.id.memberOptions))
        confirmDialog()

        AppHost.waitFor { account().getAsJsonArray("familyMembers").size() == 0 }
        // Once no members are left, the add-member card must be visible again.
        AppHost.waitFor { profile.findViewById<View>(R.id.cvAddFamilyMember).visibility == View.VISIBLE }
    }

    @Test
    fun editFamilyMemberFromItsRow() {
        signIn(backend)
        account().add("familyMembers", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", "m7"); addProperty("name", "Omar")
                add("relationship", JsonObject().apply { addProperty("name", "Son") })
            })
        })
        val profile = openProfile()
        val list = profile.findViewById<RecyclerView>(R.id.rvFamilyMember)
        AppHost.waitFor { list.adapter?.itemCount == 1 }
        // Tapping the row itself, not its options, opens the form filled with the member's name.
        click(AppHost.row(list, 0))
        val form = profile.shown<GVAddFamilyMemberFragment>()
        val name = form.requireView().findViewById<TextView>(R.id.etMemberName)
        assertEquals("Omar", name.text.toString())
        name.text = "Omar Saleh"
        click(form.requireView().findViewById(R.id.saveMember))

        AppHost.waitFor { account().getAsJsonArray("familyMembers")[0].asJsonObject.get("name").asString == "Omar Saleh" }
        // A count of 1 shows the save changed m7 in place and did not add a second member.
        assertEquals(1, account().getAsJsonArray("familyMembers").size())
    }

    @Test
    fun changePasswordChecksTheCurrentOneOnTheBackend() {
        signIn(backend)
        val profile = openProfile()
        profile.tap(R.id.changePasswordLayout)
        val screen = next() as GVContainerActivity
        // The change password entry must pass FRAGMENT_ID 50.
        assertEquals(50, screen.intent.getIntExtra("FRAGMENT_ID", 0))
        screen.type(R.id.etCurrentPassword, "secret1")
        screen.type(R.id.etNewPassword, "secret22")
        screen.type(R.id.etNewConfirmPassword, "secret22")
        // "secret1" is the password signIn gave the account. Only after the backend accepts it
        // must the screen finish and store "secret22".
        screen.tap(R.id.changePassword)

        AppHost.waitFor { screen.isFinishing }
        assertEquals("secret22", account().get("pass").asString)
    }

    @Test
    fun deleteAccountRemovesItAndGoesHomeSignedOut() {
        signIn(backend)
        val profile = openProfile()
        profile.tap(R.id.btnDeleteAccount)
        // The first dialog asks for a reason: radio3 is chosen and confirmed. A second dialog
        // follows, and it is confirmed too.
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.radio3).performClick()
        confirmDialog()
        // The second dialog is kept as asked, so the wait below can tell the dialog shown after
        // the backend's reply apart from it.
        val asked = ShadowDialog.getLatestDialog()
        confirmDialog()

        // The account is gone at the backend first; the app's dialog that says so follows its reply.
        AppHost.waitFor {
            SignInArea.of(backend).user("mona@example.com") == null &&
                ShadowDialog.getLatestDialog().let { it !== asked && it.isShowing && it.findViewById<View>(R.id.okayDialogBtn) != null }
        }
        // Confirming that last dialog signs the user out, so the stored user data must be gone.
        confirmDialog()
        assertNull(AppPreferences.getUserData(context))
        // Drains every activity the profile started and keeps the last one, which must be home.
        val home = generateSequence { shadowOf(profile).nextStartedActivity }.last()
        assertEquals(GVHomeActivity::class.java.name, home.component?.className)
        assertTrue(profile.isFinishing)
        // Deleting must not also send the newsletter update.
        assertFalse(backend.calls().contains("POST /api.fairground.example/update-newsletter"))
    }
}
