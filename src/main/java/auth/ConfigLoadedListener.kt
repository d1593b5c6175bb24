/*
 * Runs the pending request through AuthManager once configuration reports loaded; a false flag
 * drops it with no callback.
 */
package auth

import android.content.Context
import request.ServiceRequest

class ConfigLoadedListener(private val context: Context, private val request: ServiceRequest, private val callback: ResultCallback) : LoadedCallback {
    override fun onLoaded(loaded: Boolean) {
        if (loaded) {
            AuthManager.execute(context, request, callback)
        }
    }
}
