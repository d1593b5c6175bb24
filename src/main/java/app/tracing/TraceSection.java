/*
 * Forwards to Android Trace; each beginSection needs a matching endSection on the same thread.
 */
package app.tracing;

import android.os.Trace;

/** Starts and ends trace sections. */
public final class TraceSection {
  public static void endSection() {
    Trace.endSection();
  }

  public static void beginSection(String traceName) {
    Trace.beginSection(traceName);
  }
}
