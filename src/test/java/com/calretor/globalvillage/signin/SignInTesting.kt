package com.calretor.globalvillage.signin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.calretor.globalvillage.AppHost
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Main-looper idling for the sign-in tests (the replies arrive on a worker thread and are handed
// to the main thread).

/** Runs the main looper until [done] holds, as AppHost does. */
internal fun waitFor(done: () -> Boolean) = com.calretor.globalvillage.AppHost.waitFor(done = done)

/** The next activity the app started, waiting for it. */
internal fun nextStarted(): Intent {
    var intent: Intent? = null
    waitFor {
        intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        intent != null
    }
    return intent!!
}

/** The text of the last toast shown, or null. */
internal fun lastToast(): String? =
    ShadowToast.getTextOfLatestToast() ?: (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

internal inline fun <reified A : Activity> launch(intent: Intent? = null): A {
    val controller = if (intent == null) Robolectric.buildActivity(A::class.java)
    else Robolectric.buildActivity(A::class.java, intent)
    return controller.setup().get()
}

internal fun Activity.type(id: Int, text: String) {
    findViewById<TextView>(id).text = text
}

internal fun Activity.tap(id: Int) {
    AppHost.tap(findViewById(id))
    shadowOf(Looper.getMainLooper()).idle()
}
