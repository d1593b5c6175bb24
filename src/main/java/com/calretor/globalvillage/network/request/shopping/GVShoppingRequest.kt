package com.calretor.globalvillage.network.request.shopping

import java.io.Serializable

/**
 * Request body of getShoppingList in GVAPIServices. No caller sets or reads a field of it.
 */
class GVShoppingRequest : Serializable
