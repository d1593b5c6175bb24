/*
 * Starts the profile fetch once configuration reports loaded; when the flag is false nothing
 * happens and profileCallback is never called.
 */
package auth

import android.content.Context
import profile.ProfileRequest

class LoginReadyListener(private val context: Context, private val callback: ProfileRequest, private val profileCallback: ProfileCallback) : LoadedCallback {
    override fun onLoaded(loaded: Boolean) {
        if (loaded) {
            AuthManager.fetchProfile(context, callback, profileCallback)
        }
    }
}
