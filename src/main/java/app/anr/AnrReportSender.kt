package app.anr

import androidx.annotation.RestrictTo
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import i9.z0_2
import java.util.concurrent.atomic.AtomicBoolean
import k9.j_2
import n9.b_2
import org.json.JSONArray
import org.json.JSONException
import r8.f0_2
import u.i1_2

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
        if (b_2.e(AnrReportSender::class.java)) {
            return
        }
        try {
            // Only the first call has any effect
            if (sentOnce.getAndSet(true)) {
                return
            }
            // Stored reports are sent only when f0_2.s() is true. The detector starts either way.
            if (f0_2.s()) {
                sendReports()
            }
            AnrDetector.start()
        } catch (e: Throwable) {
            b_2.c(e, AnrReportSender::class.java)
        }
    }

    /**
     * Sends up to [MAX_REPORTS] valid stored reports.
     */
    @JvmStatic
    @i1_2
    fun sendReports() {
        if (b_2.e(AnrReportSender::class.java)) {
            return
        }
        try {
            if (z0_2.W()) {
                return
            }
            val reportFiles = j_2.l()
            val allReports: List<InstrumentData> = reportFiles.map { InstrumentData.a_2.d(it) }
            val validReports: List<InstrumentData> = allReports.filter { it.f() }
            // Reports are ordered by InstrumentData.b, so the first MAX_REPORTS in that order are
            // the ones sent.
            val sortedReports = validReports.sortedWith { o1, o2 -> o1.b(o2) }
            val reportArray = JSONArray()

            // For example, 8 valid reports give 5 array entries. With 3 valid reports, all 3 are
            // sent.
            for (i in 0 until minOf(sortedReports.size, MAX_REPORTS)) {
                reportArray.put(sortedReports[i])
            }

            // The callback gets the whole sorted list. With 8 valid reports, all 8 are handed on
            // although only 5 were put in the array.
            j_2.s(
                "anr_reports",
                reportArray
            ) { response -> onReportsSent(sortedReports, response) }
        } catch (e: Throwable) {
            b_2.c(e, AnrReportSender::class.java)
        }
    }

    private fun onReportsSent(validReports: List<InstrumentData>, response: GraphResponse) {
        if (b_2.e(AnrReportSender::class.java)) {
            return
        }
        try {
            // When g() is non-null, processing stops and no report is touched.
            if (response.g() != null) {
                return
            }

            try {
                val jsonObject = response.k()
                // a() runs on each report only when "success" is true. A missing key throws
                // JSONException, which is ignored.
                if (jsonObject?.getBoolean("success") == true) {
                    for (report in validReports) {
                        report.a()
                    }
                }
            } catch (e: JSONException) {
                // ignore json exception for response post processing
            }
        } catch (e: Throwable) {
            b_2.c(e, AnrReportSender::class.java)
        }
    }
}
