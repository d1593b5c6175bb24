package auth

import ae.belvatro.libraryuaepass.network.NetworkUtils as StringUtils
import android.content.Context
import request.ServiceRequest

class StateCallback(private val context: Context, private val request: ServiceRequest, private val callback: ResultCallback) : AuthCallback {
    override fun onAuthResult(
        accessToken: String?,
        state: String,
        error: String?
    ) {
        // Proceeds only with a non-blank token and a blank error; otherwise reports the error and
        // calls finish.
        if (!StringUtils.isBlank(accessToken) && StringUtils.isBlank(error)) {
            AuthManager.executeWithToken(context, accessToken, request, callback)
        } else {
            callback.onResult(null, null, error)
            AuthManager.finish()
        }
    }
}
