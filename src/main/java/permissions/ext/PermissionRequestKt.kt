package permissions.ext

import com.fondesa.kpermissions.request.PermissionRequest as ListenerSource
import com.fondesa.kpermissions.PermissionStatus as MessageItem

/**
 * Listen for a single result using a [callback], then trigger the request.
 * This will listen to any result and unregister the listener
 */
inline fun ListenerSource.observeOnce(crossinline callback: (List<MessageItem>) -> Unit) {
  // Registered before trigger so a result delivered during trigger is still received; it then
  // removes itself after one result.
  addListener(object : ListenerSource.Listener {
    override fun onPermissionsResult(result: List<MessageItem>) {
      callback(result)
      removeListener(this)
    }
  })
  send()
}
