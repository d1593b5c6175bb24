/*
 * Delivers a token exchange result to an AuthCallback and ends the AuthManager flow on either
 * outcome.
 */
package auth

import api.Error
import api.Response
import api.ResponseListener
import model.TokenResponse

class TokenFetchCallback(private val callback: AuthCallback, private val state: String, private val accessTokenState:String) :
    ResponseListener<TokenResponse?> {
    override fun onFailure(sdgError: Error) {
        // The error slot receives accessTokenState, not the Error's message.
        callback.onAuthResult(null, state, accessTokenState)
        AuthManager.finish()
    }

    override fun onSuccess(response: Response<TokenResponse?>) {
        // A success with no body throws here, before the callback or finish runs.
        val tokenData = response.body()!!
        callback.onAuthResult(tokenData.accessToken(), state, null)
        AuthManager.finish()
    }
}
