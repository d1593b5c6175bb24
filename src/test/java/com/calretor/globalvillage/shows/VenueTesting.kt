package com.calretor.globalvillage.shows

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppHost
import com.calretor.globalvillage.R
import com.calretor.globalvillage.home.click
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.GVHomeActivity
import com.calretor.globalvillage.utils.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Backend
import standin.SignInArea

/** What the venue tests share: a signed-in user, the app's own way to its screens, list taps. */
internal object VenueTesting {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Mona's account, signed in: the session user whose favourites the backend keeps. */
    fun signIn(backend: Backend) {
        val user = SignInArea.of(backend).addUser("mona@example.com", "secret1", "Mona").get("uid").asString
        AppPreferences.setUserData(context, GVUserData().apply { uid = user; firstname = "Mona"; lastname = "Saleh" })
    }

    /** The launcher's home, then the home tab's things-to-do tile [index] (0 mini world ... 5 the museum). */
    fun fromHomeTile(index: Int): AppCompatActivity {
        val home = AppHost.launch() as GVHomeActivity
        click(row(home.findViewById(R.id.rvThingsTodo), index))
        return AppHost.next(home) as AppCompatActivity
    }

    /** The container's screen [id], as GVUtils.openFragmentContainer opens it. */
    fun container(id: Int, extras: Intent.() -> Unit = {}): GVContainerActivity =
        Robolectric.buildActivity(
            GVContainerActivity::class.java,
            Intent(context, GVContainerActivity::class.java).putExtra("FRAGMENT_ID", id).apply(extras)
        ).setup().get()

    inline fun <reified F : Fragment> screen(activity: Activity): F =
        (activity as GVContainerActivity).currentFragment as F

    /** Row [position] of a list, once the list has that many rows and laid them out. */
    fun row(list: RecyclerView, position: Int): View = AppHost.row(list, position)

    /** The text of the last toast (the app's toasts are a text view). */
    fun lastToast(): String? = (org.robolectric.shadows.ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text?.toString()
        ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    /** The next activity [from] starts. */
    fun started(from: Activity): Intent {
        var intent: Intent? = null
        AppHost.waitFor {
            intent = shadowOf(from).nextStartedActivity
            intent != null
        }
        return intent!!
    }
}
