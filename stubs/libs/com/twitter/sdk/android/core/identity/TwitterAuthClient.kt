package com.twitter.sdk.android.core.identity

import android.app.Activity
import android.content.Intent
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession

/**
 * Stand-in for Twitter Kit's sign-in client (see TwitterCore): authorize signs in the account a
 * test has set, and otherwise reports that the user cancelled.
 */
class TwitterAuthClient {
    fun authorize(activity: Activity, callback: Callback<TwitterSession>) {
        val account = TwitterCore.getInstance().signInAccount
        if (account == null) {
            callback.failure(TwitterException("Authorization failed, request was canceled."))
        } else {
            val session = TwitterSession(account.id, account.name)
            TwitterCore.getInstance().getSessionManager().setActiveSession(session)
            callback.success(Result(session))
        }
    }

    fun requestEmail(session: TwitterSession?, callback: Callback<String>) {
        val account = TwitterCore.getInstance().signInAccount
        if (session == null || account == null || account.email == null) {
            callback.failure(TwitterException("Your application may not have access to email addresses or the user may not have an email address."))
        } else {
            callback.success(Result(account.email))
        }
    }

    /** The sign-in above answers at once; there is no page whose result comes back here. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
