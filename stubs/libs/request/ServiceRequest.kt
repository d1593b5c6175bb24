package request

/** Stand-in for the UAE PASS library's service request (see auth.AuthManager). */
open class ServiceRequest
