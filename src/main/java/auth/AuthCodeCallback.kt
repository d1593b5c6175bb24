/*
 * Bridges an auth result to a profile result, reporting a missing token straight away or fetching
 * the profile with that token.
 */
package auth

import profile.ProfileRequest
import service.ProfileService

class AuthCodeCallback(private val callback: ProfileRequest, private val profileCallback: ProfileCallback): AuthCallback {
    override fun onAuthResult(accessToken: String?, state: String, error: String?) {
        if(accessToken == null) {
            profileCallback.onProfileResult(null, state, error)
        }else {
            val listener = ProfileResultCallback(profileCallback, state)
            // The state passed in is carried unchanged to the profile callback.
            ProfileService(callback.environment(), accessToken).fetch(listener)
        }
    }
}
