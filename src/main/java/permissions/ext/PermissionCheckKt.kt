package permissions.ext

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Returns true or false depending on whether the [permission] has been granted or not
 */
fun Context.isGranted(permission: String) =
  ContextCompat.checkSelfPermission(
    this,
    permission
  ) == PackageManager.PERMISSION_GRANTED
