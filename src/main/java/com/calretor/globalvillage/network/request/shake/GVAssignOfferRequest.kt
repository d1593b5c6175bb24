package com.calretor.globalvillage.network.request.shake

import java.io.Serializable

/**
 * Request body of assignShakeAndWin in GVAPIServices. No caller sets or reads a field of it.
 */
class GVAssignOfferRequest : Serializable
