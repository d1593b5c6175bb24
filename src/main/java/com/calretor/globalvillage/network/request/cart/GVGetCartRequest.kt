package com.calretor.globalvillage.network.request.cart

import java.io.Serializable

/**
 * Request body of getCart, getCartItems, checkout, emptyCart, emptyCartItems in GVAPIServices. No
 * caller sets or reads a field of it.
 */
class GVGetCartRequest : Serializable
