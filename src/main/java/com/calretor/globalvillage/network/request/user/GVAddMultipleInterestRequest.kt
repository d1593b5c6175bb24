package com.calretor.globalvillage.network.request.user

import java.io.Serializable

/**
 * Request body of setUserMultipleInterest in GVAPIServices. No caller sets or reads a field of it.
 */
class GVAddMultipleInterestRequest : Serializable
