package com.calretor.globalvillage

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.ui.splash.GVSplashActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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

    /**
     * A user's tap, once the screen is drawn, the sheet the view is on dragged open and the view
     * scrolled to: only on a view that the screen shows.
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence(view.parent) { it.parent }
            .mapNotNull { ((it as? View)?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> }
            .filter { it.state != BottomSheetBehavior.STATE_EXPANDED }
            .forEach {
                it.state = BottomSheetBehavior.STATE_EXPANDED
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            }
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        check(view.isShown && view.getGlobalVisibleRect(Rect())) {
            "the user can't see ${if (view.id > 0) view.resources.getResourceEntryName(view.id) else view} to tap it (shown ${view.isShown}, ${view.width}x${view.height})"
        }
        view.performClick()
    }

    /** Row [position] of [list], scrolled to as a user would, as the screen lays it out. */
    fun row(list: RecyclerView, position: Int): View {
        waitFor {
            if ((list.adapter?.itemCount ?: 0) > position) list.scrollToPosition(position)
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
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
