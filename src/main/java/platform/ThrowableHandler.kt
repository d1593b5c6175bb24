package platform

/**
 * Base of SuppressingThrowableHandler (app/util/exceptions): where the platform keeps no
 * suppressed exceptions, nothing is recorded and none are returned.
 */
open class ThrowableHandler {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {}

    open fun getSuppressed(exception: Throwable): List<Throwable> = emptyList()
}
