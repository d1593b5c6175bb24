package permissions.ext

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.core.app.ActivityCompat
import com.fondesa.kpermissions.PermissionStatus as MessageItem

/**
 * Convert [permissions] into [MessageItem] states.
 * All permissions will be treated as either granted or denied
 */
fun Context.toPermissionStates(permissions: List<String>) =
  permissions.map {
    if (isGranted(it)) MessageItem.Granted(it)
    else MessageItem.RequestRequired(it)
  }

/**
 * Convert [firstPermission] and [otherPermissions] into [MessageItem] permission states.
 */
fun Activity.permissionStates(
  firstPermission: String,
  vararg otherPermissions: String
): List<MessageItem> {
  val permissions = mutableListOf(firstPermission)
  permissions.addAll(otherPermissions)
  // Below API 23 (M) there is no runtime rationale, so results are only granted or plain denied.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    activityPermissionStates(permissions)
  } else {
    toPermissionStates(permissions)
  }
}

/**
 * Convert a set of permission strings into granted, rationale or request-required states.
 */
fun Activity.activityPermissionStates(permissions: List<String>) =
  permissions.map {
    when {
      isGranted(it) -> MessageItem.Granted(it)
      // Not granted without rationale may be a permission never requested yet, so it is to be
      // requested; only the request's result can tell it is permanently denied.
      ActivityCompat.shouldShowRequestPermissionRationale(this, it) -> MessageItem.Denied.ShouldShowRationale(it)
      else -> MessageItem.RequestRequired(it)
    }
  }
