/*
 * Records and reads suppressed exceptions through Throwable's own methods on KitKat and newer, and
 * through the ThrowableHandler base implementation otherwise. The SDK level is read once,
 * reflectively, by SdkVersion. An unknown level counts as no restriction.
 */
package app.util.exceptions

import android.os.Build
import platform.ThrowableHandler

open class SuppressingThrowableHandler : ThrowableHandler() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isApiAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isApiAtLeast(Build.VERSION_CODES.KITKAT)) {
            exception.suppressed.asList()
        } else super.getSuppressed(exception)
    }

    /**
     * A known sdkInt below apiLevel gives false. A null sdkInt, which covers a failed lookup or a
     * non-positive value, gives true.
     */
    fun isApiAtLeast(apiLevel: Int): Boolean {
        return if (SdkVersion.sdkInt != null)
            SdkVersion.sdkInt >= apiLevel
        else
            true // in non-Android World, there are no restrictions
    }

    object SdkVersion {
        // Read reflectively so this also works outside Android; non-positive values are treated as unknown
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
