/*
 * Answers verifyCredentials at once from the test-set account, unlike Twitter Kit, whose Retrofit
 * call queries Twitter's API.
 */
package com.twitter.sdk.android.core.services

import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.User

/** Stand-in for Twitter Kit's account service (see TwitterCore): the signed-in user. */
class AccountService(private val core: TwitterCore) {
    fun verifyCredentials(includeEntities: Boolean?, skipStatus: Boolean?, includeEmail: Boolean?): UserCall =
        UserCall(core, includeEmail == true)

    class UserCall(private val core: TwitterCore, private val includeEmail: Boolean) {
        fun enqueue(callback: Callback<User>) {
            val session = core.getSessionManager().getActiveSession()
            val account = core.signInAccount
            if (session == null || account == null || account.id != session.userId) {
                callback.failure(TwitterException("Not signed in"))
            } else {
                val email = if (includeEmail) account.email else null
                callback.success(Result(User(account.id, account.name, email, account.profileImageUrl)))
            }
        }
    }
}
