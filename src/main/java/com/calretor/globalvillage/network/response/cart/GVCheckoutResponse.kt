package com.calretor.globalvillage.network.response.cart

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of checkout in GVAPIServices.
 */
class GVCheckoutResponse : GVBaseResponse(), Serializable
