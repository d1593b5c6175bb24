/*
 * Leveled logging contract with debug, info, warn, error and verbose, each taking a format string
 * and arguments, optionally preceded by a Throwable reported alongside the message.
 */
package app.log;

public interface Logger {

    void debug(String format, Object... args);

    void debug(Throwable t, String format, Object... args);

    void info(String format, Object... args);

    void info(Throwable t, String format, Object... args);

    void error(String format, Object... args);

    void error(Throwable t, String format, Object... args);

    void warn(String format, Object... args);

    void warn(Throwable t, String format, Object... args);

    void verbose(String format, Object... args);

    void verbose(Throwable t, String format, Object... args);
}
