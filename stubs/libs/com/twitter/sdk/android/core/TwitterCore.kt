package com.twitter.sdk.android.core

import com.twitter.sdk.android.core.models.User
import com.twitter.sdk.android.core.services.AccountService

/*
 * Stand-in for Twitter Kit (twitter-core), which no registry serves; a sign-in service is not
 * rebuilt here. Only the members the app calls: the session store, the account service and the
 * callback types. No Twitter account signs in unless a test sets one ([TwitterCore.signInAccount]);
 * otherwise authorization reports that the user cancelled.
 */
class TwitterCore private constructor() {
    /** The Twitter account the sign-in page signs in; none unless a test sets one. */
    var signInAccount: User? = null

    private val sessionManager = SessionManager<TwitterSession>()
    private val apiClient = TwitterApiClient(this)

    fun getSessionManager(): SessionManager<TwitterSession> = sessionManager

    fun getApiClient(): TwitterApiClient = apiClient

    companion object {
        private val instance = TwitterCore()

        @JvmStatic
        fun getInstance(): TwitterCore = instance
    }
}

class SessionManager<T> {
    private var activeSession: T? = null

    fun getActiveSession(): T? = activeSession

    fun setActiveSession(session: T?) {
        activeSession = session
    }

    fun clearActiveSession() {
        activeSession = null
    }
}

class TwitterApiClient(private val core: TwitterCore) {
    fun getAccountService(): AccountService = AccountService(core)
}

/** A signed-in Twitter user. */
class TwitterSession(val userId: Long, val userName: String?)

class Result<T>(@JvmField val data: T)

open class TwitterException(message: String?) : RuntimeException(message)

abstract class Callback<T> {
    abstract fun success(result: Result<T>)
    abstract fun failure(exception: TwitterException)
}
