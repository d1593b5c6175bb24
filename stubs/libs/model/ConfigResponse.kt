package model

/** Stand-in for the UAE PASS library's configuration reply (see auth.AuthManager). */
class ConfigResponse
