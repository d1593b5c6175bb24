package model

/** Stand-in for the UAE PASS library's token reply (see auth.AuthManager). */
class TokenResponse(private val accessToken: String?) {
    fun accessToken(): String? = accessToken
}
