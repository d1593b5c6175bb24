/*
 * Implements the add, remove and clear listener methods of the permission request type over a set,
 * so a repeated add stores one entry. Subclasses get a copy through getListeners.
 */
package app.listeners

import com.fondesa.kpermissions.request.PermissionRequest as ListenerSource

abstract class ListenerRegistry : ListenerSource {
    private val listeners = mutableSetOf<ListenerSource.Listener>()

    override fun addListener(listener: ListenerSource.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: ListenerSource.Listener) {
        listeners.remove(listener)
    }

    override fun removeAllListeners() {
        listeners.clear()
    }

    protected fun getListeners(): Set<ListenerSource.Listener> = listeners.toSet()
}
