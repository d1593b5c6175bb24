package app.anr

import androidx.annotation.RestrictTo
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.Utility
import java.util.concurrent.atomic.AtomicBoolean
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import org.json.JSONException
import com.facebook.FacebookSdk
import androidx.annotation.VisibleForTesting

/**
 * Manages ANR report sending operations.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportSender {
    /**
     * This flag makes enable take effect only once per process, even across threads.
     */
    private val sentOnce = AtomicBoolean(false)
    private const val MAX_REPORTS = 5

    /**
     * Runs once: sends stored reports when allowed, then starts the detector.
     */
    @JvmStatic
    @Synchronized
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            // Only the first call has any effect
            if (sentOnce.getAndSet(true)) {
                return
            }
            // Stored reports are sent only when FacebookSdk.getAutoLogAppEventsEnabled() is true. The detector starts either way.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendReports()
            }
            AnrDetector.start()
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrReportSender::class.java)
        }
    }

    /**
     * Sends up to [MAX_REPORTS] valid stored reports.
     */
    @JvmStatic
    @VisibleForTesting
    fun sendReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val reportFiles = InstrumentUtility.listAnrReportFiles()
            val allReports: List<InstrumentData> = reportFiles.map { InstrumentData.Builder.load(it) }
            val validReports: List<InstrumentData> = allReports.filter { it.isValid }
            // Reports are ordered by InstrumentData.compareTo, so the first MAX_REPORTS in that order are
            // the ones sent.
            val sortedReports = validReports.sortedWith { o1, o2 -> o1.compareTo(o2) }
            val reportArray = JSONArray()

            // For example, 8 valid reports give 5 array entries. With 3 valid reports, all 3 are
            // sent.
            for (i in 0 until minOf(sortedReports.size, MAX_REPORTS)) {
                reportArray.put(sortedReports[i])
            }

            // The callback gets the whole sorted list. With 8 valid reports, all 8 are handed on
            // although only 5 were put in the array.
            InstrumentUtility.sendReports(
                "anr_reports",
                reportArray
            ) { response -> onReportsSent(sortedReports, response) }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrReportSender::class.java)
        }
    }

    private fun onReportsSent(validReports: List<InstrumentData>, response: GraphResponse) {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender::class.java)) {
            return
        }
        try {
            // When error is non-null, processing stops and no report is touched.
            if (response.error != null) {
                return
            }

            try {
                val jsonObject = response.jsonObject
                // clear() runs on each report only when "success" is true. A missing key throws
                // JSONException, which is ignored.
                if (jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.clear()
                    }
                }
            } catch (e: JSONException) {
                // ignore json exception for response post processing
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrReportSender::class.java)
        }
    }
}
