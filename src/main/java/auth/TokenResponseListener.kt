/*
 * Passes a token response to an AuthCallback with the given state, without calling
 * AuthManager.finish.
 */
package auth

import api.Error
import api.Response
import api.ResponseListener
import model.TokenResponse

class TokenResponseListener(private val callback: AuthCallback, private val state: String) : ResponseListener<TokenResponse?> {
    override fun onSuccess(response: Response<TokenResponse?>) {
        // A null body throws here through the non-null assertion.
        callback.onAuthResult(response.body()!!.accessToken(), state, null)
    }

    override fun onFailure(error: Error) {
        callback.onAuthResult(null, state, error.errorMessage())
    }
}
