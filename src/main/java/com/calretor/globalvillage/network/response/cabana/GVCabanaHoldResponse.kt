package com.calretor.globalvillage.network.response.cabana

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of cabanaHold in GVAPIServices.
 */
class GVCabanaHoldResponse : GVBaseResponse(), Serializable
