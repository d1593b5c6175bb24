package com.calretor.globalvillage.network.response.cart

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of searchAccount in GVAPIServices.
 */
class GVSearchAccountResponse : GVBaseResponse(), Serializable
