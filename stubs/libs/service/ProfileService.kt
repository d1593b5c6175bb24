package service

import api.Error
import api.Response
import api.ResponseListener
import auth.AuthManager
import profile.UserProfile

/**
 * Stand-in for the UAE PASS library's profile service (see auth.AuthManager): the profile of the
 * account signed in, when there is one.
 */
class ProfileService(private val environment: String, private val accessToken: String) {
    fun fetch(listener: ResponseListener<UserProfile>) {
        val account = AuthManager.account
        if (account != null) listener.onSuccess(Response(account)) else listener.onFailure(Error("No UAE PASS account"))
    }
}
