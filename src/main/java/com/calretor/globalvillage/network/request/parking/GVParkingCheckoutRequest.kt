package com.calretor.globalvillage.network.request.parking

import java.io.Serializable

/**
 * Request body of parkingCheckout in GVAPIServices. No caller sets or reads a field of it.
 */
class GVParkingCheckoutRequest : Serializable
