package com.calretor.globalvillage.network.request.user

import java.io.Serializable

/**
 * Request body of setUserInterest in GVAPIServices. No caller sets or reads a field of it.
 */
class GVAddInterestRequest : Serializable
