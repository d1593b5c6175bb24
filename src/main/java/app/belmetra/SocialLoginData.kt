package app.belmetra

/**
 * A signed-in social account as the managers hand it to the login screen. The managers fill
 * userId and login_type; the login screen reads them as socialId and socialType.
 */
data class SocialLoginData(
    var userId: String? = null,
    var email: String? = null,
    var imageUrl: String? = null,
    var login_type: String? = null,
    var name: String? = null,
    var accountType: String? = null,
    var uuid: String? = null
) {
    val socialId: String? get() = userId
    val socialType: String? get() = login_type
}
