/*
 * Forwards a profile response to ProfileCallback with the state captured at construction.
 */
package auth

import api.Error
import api.Response
import api.ResponseListener
import profile.UserProfile

class ProfileResultCallback(private val profileCallback: ProfileCallback, private val state: String) : ResponseListener<UserProfile> {
    override fun onFailure(error: Error) {
        profileCallback.onProfileResult(null, state, error.errorMessage())
    }

    override fun onSuccess(response: Response<UserProfile>) {
        // The body is asserted non-null, so a success with no body throws instead of reaching the
        // callback.
        profileCallback.onProfileResult(response.body()!!, state, null)
    }
}
