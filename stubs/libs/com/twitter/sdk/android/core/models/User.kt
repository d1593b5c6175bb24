package com.twitter.sdk.android.core.models

/** Stand-in for Twitter Kit's user model (see TwitterCore). */
class User(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val email: String?,
    @JvmField val profileImageUrl: String?
)
