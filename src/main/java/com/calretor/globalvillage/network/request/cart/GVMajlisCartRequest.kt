package com.calretor.globalvillage.network.request.cart

import java.io.Serializable

/**
 * Request body of ramadanAddToCart in GVAPIServices. No caller sets or reads a field of it.
 */
class GVMajlisCartRequest : Serializable
