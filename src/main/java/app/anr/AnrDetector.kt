/*
 * Polls the system every 500 ms on one background thread for not-responding processes with this
 * app's uid, and saves a report built from the main thread's stack trace. start() schedules
 * checkForAnr, which fetches the ActivityManager and passes it to detectAnr. lastThreadState
 * carries over between runs, so an unchanged trace is not saved again. Each method returns early
 * when CrashShieldHandler reports this object as crashing.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import androidx.annotation.VisibleForTesting

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    /**
     * Matched against each error-state process's uid, so processes of other apps are skipped.
     */
    private val uid: Int = Process.myUid()
    /**
     * Trace of the last saved report, which each check compares against.
     */
    private var lastThreadState: String? = ""

    /**
     * A single thread, so successive checks never overlap.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val monitorTask = Runnable { checkForAnr() }

    private const val INTERVAL_MS = 500

    @JvmStatic
    @VisibleForTesting
    fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            // With an initial delay of 0, the first check runs at once and then one runs every 500
            // ms.
            scheduler.scheduleAtFixedRate(
                monitorTask,
                0,
                INTERVAL_MS.toLong(),
                TimeUnit.MILLISECONDS
            )
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrDetector::class.java)
        }
    }

    private fun checkForAnr() {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            val activityManager =
                FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Exceptions are dropped here. Other Throwables go to handleThrowable.
            detectAnr(activityManager)
        } catch (e: Exception) {
            // ignore
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }

    @JvmStatic
    @VisibleForTesting
    fun detectAnr(activityManager: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrDetector::class.java)) {
            return
        }
        try {
            if (activityManager == null) {
                return
            }
            val processes = activityManager.processesInErrorState
            // A null list from the system ends this check with nothing saved.
            processes ?: return

            for (process in processes) {
                // The main thread is inspected once per matching entry, and the trace comparison
                // below filters out repeats.
                if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == uid) {
                    val mainThread = Looper.getMainLooper().thread

                    val currentThreadStackTrace =
                        InstrumentUtility.getStackTrace(mainThread)
                    // A report is made only when the trace differs from the last one reported and
                    // InstrumentUtility.isSDKRelatedThread(mainThread) is true.
                    if (currentThreadStackTrace != lastThreadState && InstrumentUtility.isSDKRelatedThread(
                            mainThread
                        )
                    ) {
                        // This is set before the report is built, so if build or save throws, the
                        // same trace is still not retried.
                        lastThreadState = currentThreadStackTrace

                        val report = InstrumentData.Builder.build(
                            process.shortMsg,
                            currentThreadStackTrace
                        )
                        report.save()
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, AnrDetector::class.java)
        }
    }
}
