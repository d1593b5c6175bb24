package profile

/** Stand-in for the UAE PASS library's profile request with a token (see auth.AuthManager). */
class TokenProfileRequest(environment: String, state: String, private val accessToken: String) :
    ProfileRequest(environment, state) {
    fun accessToken(): String = accessToken
}
