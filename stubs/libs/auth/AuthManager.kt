package auth

import android.content.Context
import android.net.Uri
import api.Error
import api.Response
import model.ConfigResponse
import model.TokenResponse
import profile.ProfileRequest
import profile.TokenProfileRequest
import profile.UserProfile
import request.ServiceRequest
import service.ProfileService

/**
 * Stand-in for the UAE PASS library's controller (no registry serves the library; a sign-in
 * service is not rebuilt here). The real one loads the service's configuration, opens the UAE
 * PASS sign-in page, and when the page redirects to the app (globalvillage://...?code=&state=)
 * trades the code for a token and the token for the user's profile. This one has no sign-in
 * page: it runs the library's callbacks (package auth) the same way, and a redirect ends the
 * sign-in as cancelled, unless a test has set the [account] the page signs in.
 */
object AuthManager {
    var configLoaded: Boolean = false

    /** The UAE PASS account the sign-in page signs in; none unless a test sets one. */
    var account: UserProfile? = null

    /** The sign-in waiting for its redirect, and its state. */
    private var pending: AuthCallback? = null
    private var pendingState: String = ""

    private fun loadConfiguration(callback: LoadedCallback) {
        SuccessFlagCallback(callback).onSuccess(Response(ConfigResponse()))
    }

    private fun openSignIn(state: String, callback: AuthCallback) {
        pending = callback
        pendingState = state
    }

    fun fetchProfile(context: Context, request: ProfileRequest, callback: ProfileCallback) {
        if (!configLoaded) {
            loadConfiguration(LoginReadyListener(context, request, callback))
            return
        }
        openSignIn(request.state(), AuthCodeCallback(request, callback))
    }

    fun fetchProfileWithToken(request: TokenProfileRequest, callback: ProfileCallback) {
        if (!configLoaded) {
            loadConfiguration(PendingLoadCallback(request, callback))
            return
        }
        ProfileService(request.environment(), request.accessToken()).fetch(DetailsCallback(callback, request))
    }

    fun execute(context: Context, request: ServiceRequest, callback: ResultCallback) {
        if (!configLoaded) {
            loadConfiguration(ConfigLoadedListener(context, request, callback))
            return
        }
        openSignIn("", StateCallback(context, request, callback))
    }

    /** The library's signing services are not here: a request with a token reports that. */
    fun executeWithToken(context: Context, accessToken: String?, request: ServiceRequest, callback: ResultCallback) {
        callback.onResult(null, null, "The UAE PASS service is not available")
        finish()
    }

    fun finish() {
        pending = null
    }

    /** The sign-in page's redirect: a code signs the [account] in; anything else cancels. */
    fun handleRedirect(url: String?) {
        val callback = pending ?: return
        val uri = Uri.parse(url ?: "")
        val state = uri.getQueryParameter("state") ?: pendingState
        val code = uri.getQueryParameter("code")
        val listener = TokenFetchCallback(callback, state, uri.getQueryParameter("error") ?: "cancelled")
        if (code != null && account != null) {
            listener.onSuccess(Response(TokenResponse(code)))
        } else {
            listener.onFailure(Error(uri.getQueryParameter("error") ?: "cancelled"))
        }
    }
}
