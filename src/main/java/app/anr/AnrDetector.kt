package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import k9.j_2
import n9.b_2
import r8.f0_2
import u.i1_2

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    private val uid: Int = Process.myUid()
    /**
     * This holds the last reported trace. A trace equal to it is not reported again, so one stuck
     * state yields one report.
     */
    private var lastThreadState: String? = ""

    /**
     * There is a single thread, so checks never overlap. They run every 500 ms, the first with no
     * delay.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val monitorTask = Runnable { checkForAnr() }

    private const val INTERVAL_MS = 500

    @JvmStatic
    @i1_2
    fun start() {
        if (b_2.e(AnrDetector::class.java)) {
            return
        }
        try {
            // Each call adds another repeating task. AnrReportSender.enable reaches this only
            // once.
            scheduler.scheduleAtFixedRate(
                monitorTask,
                0,
                INTERVAL_MS.toLong(),
                TimeUnit.MILLISECONDS
            )
        } catch (e: Throwable) {
            b_2.c(e, AnrDetector::class.java)
        }
    }

    private fun checkForAnr() {
        if (b_2.e(AnrDetector::class.java)) {
            return
        }
        try {
            val activityManager =
                f0_2.n().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Exceptions are dropped here. Other Throwables go to b_2.c.
            detectAnr(activityManager)
        } catch (e: Exception) {
            // ignore
        } catch (t: Throwable) {
            b_2.c(t, AnrDetector::class.java)
        }
    }

    @JvmStatic
    @i1_2
    fun detectAnr(activityManager: ActivityManager?) {
        if (b_2.e(AnrDetector::class.java)) {
            return
        }
        try {
            if (activityManager == null) {
                return
            }
            val processes = activityManager.processesInErrorState
            // A null list means no process is in an error state.
            processes ?: return

            for (process in processes) {
                // Only NOT_RESPONDING entries with this app's own uid are considered.
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread

                    val currentThreadStackTrace =
                        j_2.g(mainThread)
                    // A report is made only when the trace differs from the last one reported and
                    // j_2.k(mainThread) is true.
                    if (currentThreadStackTrace != lastThreadState && j_2.k(
                            mainThread
                        )
                    ) {
                        lastThreadState = currentThreadStackTrace

                        val report = InstrumentData.a_2.a(
                            process.shortMsg,
                            currentThreadStackTrace
                        )
                        report.g()
                    }
                }
            }
        } catch (t: Throwable) {
            b_2.c(t, AnrDetector::class.java)
        }
    }
}
