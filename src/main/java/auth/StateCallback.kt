/*
 * Continues a service request after authentication, or reports the error and ends the flow.
 */
package auth

import ae.belvatro.libraryuaepass.network.NetworkUtils
import android.content.Context
import request.ServiceRequest

class StateCallback(private val context: Context, private val request: ServiceRequest, private val callback: ResultCallback) : AuthCallback {
    override fun onAuthResult(
        accessToken: String?,
        state: String,
        error: String?
    ) {
        // Proceeds only with a non-blank token and a blank error; a token that comes with an error
        // message counts as failure.
        if (!NetworkUtils.isBlank(accessToken) && NetworkUtils.isBlank(error)) {
            AuthManager.executeWithToken(context, accessToken, request, callback)
        } else {
            callback.onResult(null, null, error)
            // finish runs only here, since success hands control to executeWithToken.
            AuthManager.finish()
        }
    }
}
