package com.calretor.globalvillage.network.request.cart

import java.io.Serializable

/**
 * Request body of createCartGuestUser, createCartUser in GVAPIServices. No caller sets or reads a
 * field of it.
 */
class GVAddGuestRequest : Serializable
