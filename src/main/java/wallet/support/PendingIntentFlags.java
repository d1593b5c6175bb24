package wallet.support;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Helpers for creating PendingIntents. MUTABLE_FLAG is 0 on releases without FLAG_MUTABLE, so it
 * can be OR-ed into flags on any SDK.
 */
public final class PendingIntentFlags {
  // FLAG_MUTABLE on Android S and later, including S previews that still report SDK 30.
  public static final int MUTABLE_FLAG =
      Build.VERSION.SDK_INT >= 31
          ? PendingIntent.FLAG_MUTABLE
          : (Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME.matches("[S-Z]"))
              ? PendingIntent.FLAG_MUTABLE
              : 0;

  // The broadcast is created with the given request code.
  public static PendingIntent createBroadcast(
      Context context, int requestCode, Intent intent, int flags) {
    return PendingIntent.getBroadcast(context, requestCode, intent, flags);
  }
}
