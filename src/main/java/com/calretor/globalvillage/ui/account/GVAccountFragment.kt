/*
 * Drives the account tab. onResume shows either the guest or the signed-in layout, based on the
 * user stored in AppPreferences, and fills in the name. Public click handlers either start an
 * Activity or call openScreen, which hands a numeric screen id and a localized title to
 * GVUtils.openFragmentContainer. Several sign-in handlers just open the login screen. The contact
 * and feedback entries share one sheet, whose subject and country choices are shown through a
 * plain list dialog and handed back by index.
 */
package com.calretor.globalvillage.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.response.more.GVContaSubjectsResponse
import com.calretor.globalvillage.ui.communication.GVCommunicationExpandableActivity
import com.calretor.globalvillage.ui.esaad.GVEsaadCardAccountActivity
import com.calretor.globalvillage.ui.home.GVHomeFragment
import com.calretor.globalvillage.ui.interests.GVInterestSelectionExpandableActivity
import com.calretor.globalvillage.ui.login.GVLoginActivity
import com.calretor.globalvillage.ui.more.GVContactUsFragment
import com.calretor.globalvillage.ui.more.GVReasonToVisitActivity
import com.calretor.globalvillage.ui.more.GVSettingsActivity
import com.calretor.globalvillage.ui.profile.GVMyProfileActivity
import com.calretor.globalvillage.ui.profile.ShowDropdownSubjectLambda
import com.calretor.globalvillage.ui.register.GVForgotPasswordActivity
import com.calretor.globalvillage.ui.register.GVRegisterActivity
import com.calretor.globalvillage.ui.search.GVSearchActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone

/**
 * The account tab: for a guest the ways to sign in or up, for a signed-in user the profile, the
 * purchases and packs, the saved things and sign-out; for both search, emergency numbers and the
 * contact forms.
 */
class GVAccountFragment : GVBaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_account

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The settings and the FAQs have no bound row of their own; the tab opens them too.
        view.findViewById<View>(R.id.accountSettings).setOnClickListener {
            startActivity(Intent(activityContext, GVSettingsActivity::class.java))
        }
        view.findViewById<View>(R.id.accountFaqs).setOnClickListener { openScreen(94, R.string.faqs) }
    }

    override fun onResume() {
        super.onResume()
        // Signing in or out happens on other screens, so the tab is brought up to date here.
        val user = AppPreferences.getUserData(activityContext)
        // Leaves the tab untouched when the fragment has no view, since the steps below need the
        // inflated layout.
        val view = view ?: return
        // The two conditions are opposites, so exactly one of the guest and user layouts is
        // visible at a time.
        view.findViewById<View>(R.id.guestLayout).setVisibleOrGone(user == null)
        view.findViewById<View>(R.id.userLayout).setVisibleOrGone(user != null)
        // listOfNotNull drops a missing part, so a user with only a last name shows that name with
        // no leading space. A guest gets an empty text.
        view.findViewById<TextView>(R.id.tvAccountName).text =
            listOfNotNull(user?.firstname, user?.lastname).joinToString(" ")
    }

    /**
     * Resolves the title with getString, which needs the fragment to be attached, and forwards the
     * id and extras as given. extras defaults to null for screens that need none.
     */
    private fun openScreen(fragmentId: Int, title: Int, extras: Bundle? = null) {
        GVUtils.openFragmentContainer(fragmentId, getString(title), activityContext, extras)
    }

    /** The login screen, told that it was opened from this tab. */
    private fun openLogin() {
        startActivity(Intent(activityContext, GVLoginActivity::class.java).putExtra("IS_FROM_ACCOUNT", true))
    }

    // ---- the bound views (GVAccountFragment_ViewBinding)

    fun callEmergency() = GVHomeFragment.showEmergencyNumbers(activityContext)

    fun goToProfile() = startActivity(Intent(activityContext, GVMyProfileActivity::class.java))

    fun goToIntareast() = startActivity(Intent(activityContext, GVInterestSelectionExpandableActivity::class.java))

    fun goToCommunication() = startActivity(Intent(activityContext, GVCommunicationExpandableActivity::class.java))

    fun favorites() = openScreen(15, R.string.account_favorites)

    fun myPurchases() = openScreen(49, R.string.home_my_purchases)

    /** My purchases on its wonder pass tab. */
    fun wondersofvillage() = openScreen(49, R.string.home_my_purchases, Bundle().apply {
        // The key is spelled with three S. Bundle lookups are exact, so a reader has to use this
        // same spelling.
        putBoolean("IS_WONDER_PASSS", true)
    })

    /** My purchases on its VIP tab (the deep-link code of the VIP packs). */
    fun vipPacks() = openScreen(49, R.string.vip_packs, Bundle().apply {
        // Opens the same id 49 as myPurchases and wondersofvillage; only the title and these two
        // extras tell the screens apart.
        putBoolean("IS_FROM_DEEPLINK", true)
        putInt("IS_FROM_DEEPLINK_PURCHASES", 76)
    })

    fun showMyPurchaseHistory() = openScreen(17, R.string.account_purchase_history)

    fun showNotifications() = openScreen(12, R.string.home_notifications)

    fun logoutDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.showCancelButton()
        dialog.setDescription(getString(R.string.account_logout_message))
        dialog.setConfirmText(getString(R.string.account_logout))
        dialog.setCancelText(getString(R.string.cancel))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.setOnConfirmClick {
            // The dialog is closed first, then logout() runs; cancel only closes it.
            dialog.dismiss()
            logout()
        }
        dialog.create().show()
    }

    fun login() = openLogin()

    fun signUp() = startActivity(Intent(activityContext, GVRegisterActivity::class.java))

    fun showMyQueries() = openScreen(18, R.string.account_my_queries)

    fun forgotPasswordClick() = startActivity(Intent(activityContext, GVForgotPasswordActivity::class.java))

    fun saveMyParking() = openScreen(71, R.string.home_save_my_parking)

    fun eSaadAccount() = startActivity(Intent(activityContext, GVEsaadCardAccountActivity::class.java))

    fun reasonVist() = startActivity(Intent(activityContext, GVReasonToVisitActivity::class.java))

    /**
     * submit, getUAEProfile and the three social sign-in handlers below do no sign-in of their
     * own. Each opens the same login screen as login().
     */
    fun submit() = openLogin()

    fun getUAEProfile() = openLogin()

    fun facebookClick() = openLogin()

    fun googleSignInClick() = openLogin()

    fun twitterSignInClick() = openLogin()

    fun myRoute() = openScreen(25, R.string.account_my_routes)

    fun globalSearch() = startActivity(Intent(activityContext, GVSearchActivity::class.java).putExtra("SEARCH_TYPE", 0))

    fun openContactUs() = showContactForm(R.string.account_contact_us)

    fun openFeedback() = showContactForm(R.string.account_report_issue)

    fun showMyOffersPromos() = openScreen(47, R.string.account_offers_promos)

    /** The contact form sheet under [title]; its subject and country code are picked from lists. */
    private fun showContactForm(title: Int) {
        val sheet = GVContactUsFragment()
        // The country and subject lists start empty. The lists the picker shows arrive instead as
        // arguments to the callbacks below.
        sheet.arguments = Bundle().apply {
            putString("title", getString(title))
            putSerializable("country", ArrayList<GVCountry>())
            putSerializable("subject", ArrayList<GVContaSubjectsResponse.ContactSubjects>())
        }
        // map keeps order, and a null name becomes an empty row rather than being dropped, so the
        // tapped index points at the same entry in subjects.
        sheet.onItemClick = { subjects ->
            pick(subjects.map { it.name ?: "" }) { ShowDropdownSubjectLambda(sheet).invoke(subjects[it]) }
        }
        // Each row is the name, a space, then the phone code. A country named X with code +1 shows
        // "X +1", and with both null the row is a single space.
        sheet.onCountryCodeClick = { countries ->
            pick(countries.map { "${it.countryName ?: ""} ${it.phoneCode ?: ""}" }) { sheet.onCountrySelected(countries[it]) }
        }
        sheet.show(activityContext.supportFragmentManager, GVContactUsFragment::class.java.simpleName)
    }

    /**
     * Shows items as a tappable list and passes the tapped position, 0 to size-1, to onPicked.
     * Tapping an item closes the dialog, and an empty list gives a dialog with no rows.
     */
    private fun pick(items: List<String>, onPicked: (Int) -> Unit) {
        AlertDialog.Builder(activityContext)
            .setItems(items.toTypedArray()) { _, which -> onPicked(which) }
            .show()
    }
}
