/*
 * Counts bytes for a graph request and throttles progress notifications. addProgress adds to the
 * count and calls maybeCallProgressCallback once the growth since the last report reaches the SDK
 * threshold, or the count reaches maxProgress. addToMaxProgress should grow the total first, since
 * no report is made while maxProgress is zero.
 */
package core

import android.os.Handler
import com.facebook.FacebookSdk as SdkSettings
import com.facebook.GraphRequest as Request

class RequestProgress(
    private val callbackHandler: Handler?,
    private val request: Request
) {
    private val progressThreshold: Long = SdkSettings.getOnProgressThreshold()

    var progress: Long = 0
        private set
    var maxProgress: Long = 0
        private set
    private var lastReportedProgress: Long = 0

    fun addProgress(size: Long) {
        this.progress = this.progress + size
        // With a threshold of 8192 and nothing reported yet, 5000 bytes are not reported, and a
        // further 4000 (total 9000) are.
        if (this.progress >= this.lastReportedProgress + this.progressThreshold
            || this.progress >= this.maxProgress
        ) {
            this.maybeCallProgressCallback()
        }
    }

    fun maybeCallProgressCallback() {
        if (this.progress > this.lastReportedProgress) {
            val callback: Request.Callback? = this.request.callback

            if (this.maxProgress > 0 && callback is Request.OnProgressCallback) {
                val progress: Long = this.progress
                val maxProgress: Long = this.maxProgress
                // Without a handler the callback is invoked on the current thread
                if (callbackHandler?.post {
                        callback.onProgress(progress, maxProgress)
                    } == null) {
                    callback.onProgress(progress, maxProgress)
                }

                // This is updated only after a report, so a call that reports nothing leaves the
                // next threshold where it was.
                this.lastReportedProgress = this.progress
            }
        }
    }

    fun addToMaxProgress(size: Long) {
        this.maxProgress = this.maxProgress + size
    }
}
