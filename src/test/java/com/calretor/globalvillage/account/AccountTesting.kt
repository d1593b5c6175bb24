package com.calretor.globalvillage.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import butterknife.internal.DebouncingOnClickListener
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.Backend
import standin.SignInArea

// The account tests' steps: a signed-in user, the account tab, taps, the next screen.

internal val context get() = RuntimeEnvironment.getApplication()

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** ButterKnife ignores taps until a runnable it posts has run; each test starts with taps on. */
internal fun tapsOn() {
    DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
}

/** An account on the backend, signed in on the device as sign-in leaves it; returns its uid. */
internal fun signIn(backend: Backend, email: String = "mona@example.com", pass: String = "secret1"): String {
    val account = SignInArea.of(backend).addUser(email, pass, "Mona")
    account.addProperty("lastname", "Saleh")
    val uid = account.get("uid").asString
    AppPreferences.setUserData(context, GVUserData().apply {
        this.uid = uid
        firstname = "Mona"
        lastname = "Saleh"
        mail = email
    })
    return uid
}

/** Home on its account tab. */
internal fun accountTab(): GVHomeActivity {
    val home = Robolectric.buildActivity(
        GVHomeActivity::class.java,
        Intent(context, GVHomeActivity::class.java).putExtra("SELECTED_ID", GVHomeActivity.TAB_ACCOUNT)
    ).setup().get()
    idle()
    return home
}

internal fun click(view: View) {
    AppHost.tap(view)
    idle()
}

internal fun Activity.tap(id: Int) = click(findViewById(id))

internal fun Activity.type(id: Int, text: String) {
    findViewById<TextView>(id).text = text
}

/** The screen the app opened last, brought up. */
internal fun next(): Activity = AppHost.next()

/** The fragment [T] shown by the activity (a container's screen, a sheet ...), once it is there. */
internal inline fun <reified T : Fragment> FragmentActivity.shown(): T {
    var found: T? = null
    AppHost.waitFor {
        found = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
        found != null
    }
    return found!!
}

internal fun lastToast(): String? =
    ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()
