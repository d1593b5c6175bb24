/*
 * Emits each permission result list of the wrapped request, but only while it has an active
 * observer.
 */
package permissions.ext

import androidx.lifecycle.LiveData
import com.fondesa.kpermissions.request.PermissionRequest as ListenerSource
import com.fondesa.kpermissions.PermissionStatus as MessageItem

/**
 * A [LiveData] that emits the results of a [ListenerSource] while it has active observers.
 */
class PermissionLiveData(private val request: ListenerSource) : LiveData<List<MessageItem>>() {

  private var listener: ListenerSource.Listener? = null

  override fun onActive() {
    super.onActive()
    val resultListener = object : ListenerSource.Listener {
      override fun onPermissionsResult(result: List<MessageItem>) {
        value = result
      }
    }
    request.addListener(resultListener)
    listener = resultListener
  }

  override fun onInactive() {
    super.onInactive()
    // Results that arrive while there is no active observer are not kept.
    listener?.let { request.removeListener(it) }
    listener = null
  }
}
