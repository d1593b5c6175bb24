package auth

import profile.UserProfile

// Stand-in for the UAE PASS library's callback interfaces (see AuthManager).

interface AuthCallback {
    fun onAuthResult(accessToken: String?, state: String, error: String?)
}

interface ProfileCallback {
    fun onProfileResult(profile: UserProfile?, state: String, error: String? = null)
}

interface LoadedCallback {
    fun onLoaded(loaded: Boolean)
}

interface ResultCallback {
    fun onResult(result: Any?, state: String?, error: String?)
}
