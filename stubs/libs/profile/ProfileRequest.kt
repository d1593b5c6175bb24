package profile

/** Stand-in for the UAE PASS library's profile request (see auth.AuthManager). */
open class ProfileRequest(private val environment: String, private val state: String) {
    fun environment(): String = environment
    fun state(): String = state
}
