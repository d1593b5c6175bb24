/*
 * Provides two Logger implementations and a factory that picks between them. One discards every
 * call; the other formats the message and writes it to Android logcat at the matching level. Its
 * tag is a method name taken from the current stack.
 */
package app.log;

import android.util.Log;

public class Logs {

    /**
     * Every method body is empty, so arguments are never formatted and a bad format string causes
     * no error.
     */
    public static class NoOpLogger implements Logger {

        @Override
        public void debug(String format, Object... args) {
            // No op
        }

        @Override
        public void debug(Throwable t, String format, Object... args) {
            // No op
        }

        @Override
        public void info(String format, Object... args) {
            // No op
        }

        @Override
        public void info(Throwable t, String format, Object... args) {
            // No op
        }

        @Override
        public void error(String format, Object... args) {
            // No op
        }

        @Override
        public void error(Throwable t, String format, Object... args) {
            // No op
        }

        @Override
        public void warn(String format, Object... args) {
            // No op
        }

        @Override
        public void warn(Throwable t, String format, Object... args) {
            // No op
        }

        @Override
        public void verbose(String format, Object... args) {
            // No op
        }

        @Override
        public void verbose(Throwable t, String format, Object... args) {
            // No op
        }
    }

    /**
     * Each method maps to the logcat call of the same level and passes any Throwable through so
     * its stack trace is logged as well.
     */
    public static class LogcatLogger implements Logger {

        public final String getCallerMethodName() {
            // Frame 0 is this method and frame 1 is the logging method such as debug. Frame 2 is
            // the code that called the logger, so index 3 gives the method that called that code.
            // Calling this method through any other path shifts the result.
            return new Exception().getStackTrace()[3].getMethodName();
        }

        public final String formatMessage(final String format, final Object... args) {
            // With no arguments the format is returned untouched, so formatMessage("100%") yields
            // "100%" rather than failing on a lone percent sign.
            if (args.length != 0) {
                // With arguments, formatMessage("%d items", 3) gives "3 items". A placeholder that
                // does not match its argument makes String.format throw.
                return String.format(format, args);
            } else {
                return format;
            }
        }

        @Override
        public void debug(final String format, final Object... args) {
            Log.d(getCallerMethodName(), formatMessage(format, args));
        }

        @Override
        public void debug(final Throwable t, final String format, final Object... args) {
            Log.d(getCallerMethodName(), formatMessage(format, args), t);
        }

        @Override
        public void info(final String format, final Object... args) {
            Log.i(getCallerMethodName(), formatMessage(format, args));
        }

        @Override
        public void info(final Throwable t, final String format, final Object... args) {
            Log.i(getCallerMethodName(), formatMessage(format, args), t);
        }

        @Override
        public void verbose(final String format, final Object... args) {
            Log.v(getCallerMethodName(), formatMessage(format, args));
        }

        @Override
        public void error(final String format, final Object... args) {
            Log.e(getCallerMethodName(), formatMessage(format, args));
        }

        @Override
        public void warn(final String format, final Object... args) {
            Log.w(getCallerMethodName(), formatMessage(format, args));
        }

        @Override
        public void error(final Throwable t, final String format, final Object... args) {
            Log.e(getCallerMethodName(), formatMessage(format, args), t);
        }

        @Override
        public void verbose(final Throwable t, final String format, final Object... args) {
            Log.v(getCallerMethodName(), formatMessage(format, args), t);
        }

        @Override
        public void warn(final Throwable t, final String format, final Object... args) {
            Log.w(getCallerMethodName(), formatMessage(format, args), t);
        }
    }

    /**
     * Returns a new instance on each call: logcat output when debug is true, silent discarding
     * otherwise.
     */
    public static Logger getLogger(boolean debug) {
        if (debug) return new LogcatLogger();
        return new NoOpLogger();
    }

}
