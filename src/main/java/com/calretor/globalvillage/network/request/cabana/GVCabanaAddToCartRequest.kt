package com.calretor.globalvillage.network.request.cabana

import java.io.Serializable

/**
 * Request body of cabanaAddToCart in GVAPIServices. No caller sets or reads a field of it.
 */
class GVCabanaAddToCartRequest : Serializable
