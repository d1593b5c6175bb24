package com.calretor.globalvillage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.calretor.globalvillage.ui.splash.GVSplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part under Robolectric: starts the launcher, brings up each activity the app starts,
 * and lets the main thread run while the app waits for the backend.
 */
object AppHost {

    /** Starts the launcher and returns the screen it leads to. */
    fun launch(): Activity = next(Robolectric.buildActivity(GVSplashActivity::class.java).setup().get())

    /** The activity the app started last, brought up (created, started, resumed). */
    fun next(from: Activity? = null): Activity {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: error("no activity was started" + (from?.let { " by ${it.javaClass.simpleName}" } ?: ""))
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main thread until the app has gone quiet: no new backend call for [quietMs]. */
    fun settle(calls: () -> Int, quietMs: Long = 500) {
        var count = -1
        var since = System.currentTimeMillis()
        val end = since + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val n = calls()
            if (n != count) {
                count = n
                since = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - since > quietMs) {
                return
            }
            Thread.sleep(20)
        }
    }

    /** Runs the main thread until [done] holds (the backend answers on another thread). */
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) error("timed out waiting")
            Thread.sleep(20)
        }
    }
}
