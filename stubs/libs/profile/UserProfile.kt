package profile

/** Stand-in for the UAE PASS library's user profile (see auth.AuthManager). */
class UserProfile(
    val sub: String?,
    val uuid: String?,
    val email: String?,
    val fullnameEN: String?,
    /** The account type, e.g. SOP1 (an unverified account), SOP2, SOP3. */
    val userType: String?
)
