package app.util;

import android.os.Process;
import android.os.StrictMode;
import android.os.StrictMode.ThreadPolicy;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import androidx.annotation.Keep;

/** Utility class for reading this application's process name. */
@Keep
public class ProcessInfo {
  /**
   * Both fields act as static caches. A pid of 0 means not yet read, and a null processName means
   * not yet resolved.
   */
  public static int pid;
  public static @Nullable String processName;

  /// Cached the result so that only the first call will do the IO.
  @Keep
  public static @Nullable String getProcessName() {
    // A failed read stores null, so the next call repeats the IO.
    if (processName == null) {
      if (pid == 0) {
        // Processes cannot change their PIDs, so we can cache the result.
        pid = Process.myPid();
      }

      String name = null;
      if (pid > 0) {
        BufferedReader reader = null;
        try {
          String path = "/proc/" + pid + "/cmdline";
          // Temporarily permit the disk read under StrictMode.
          ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
          try {
            reader = new BufferedReader(new FileReader(path));
          } finally {
            // The policy is restored as soon as the file is opened, so readLine below runs under
            // the caller's policy.
            StrictMode.setThreadPolicy(savedPolicy);
          }
          name = reader.readLine();
          Preconditions.checkNotNull(name);
          name = name.trim();
        } catch (IOException exception) {
          // We are unable to find process name.
        } finally {
          // Runs on every path, including when opening failed and reader is still null.
          IOUtils.closeQuietly(reader);
        }
      }

      processName = name;
    }

    return processName;
  }
}
