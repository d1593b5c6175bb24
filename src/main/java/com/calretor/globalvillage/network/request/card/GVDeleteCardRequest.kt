package com.calretor.globalvillage.network.request.card

import java.io.Serializable

/**
 * Request body of deleteViewCard in GVAPIServices. No caller sets or reads a field of it.
 */
class GVDeleteCardRequest : Serializable
