/*
 * Adapts a user profile response into a ProfileCallback result, taking the state from the token
 * request.
 */
package auth

import api.Error
import api.Response
import api.ResponseListener
import profile.TokenProfileRequest
import profile.UserProfile

class DetailsCallback(private val profileCallback: ProfileCallback, private val callback: TokenProfileRequest): ResponseListener<UserProfile> {
    override fun onFailure(error: Error) {
        profileCallback.onProfileResult(null, callback.state(), error.errorMessage())
    }

    override fun onSuccess(response: Response<UserProfile>) {
        // Called with two arguments, so no error message goes with the body.
        profileCallback.onProfileResult(response.body(), callback.state())
    }
}
