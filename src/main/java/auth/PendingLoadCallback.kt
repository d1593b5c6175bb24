/*
 * Delays a token-based profile fetch until configuration reports loaded; a false flag does
 * nothing.
 */
package auth

import profile.TokenProfileRequest

class PendingLoadCallback(private val callback: TokenProfileRequest, private val profileCallback: ProfileCallback) : LoadedCallback {
    override fun onLoaded(loaded: Boolean) {
        if (loaded) {
            AuthManager.fetchProfileWithToken(callback, profileCallback)
        }
    }
}
