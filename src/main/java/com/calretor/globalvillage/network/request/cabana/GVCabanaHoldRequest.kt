package com.calretor.globalvillage.network.request.cabana

import java.io.Serializable

/**
 * Request body of cabanaHold in GVAPIServices. No caller sets or reads a field of it.
 */
class GVCabanaHoldRequest : Serializable
