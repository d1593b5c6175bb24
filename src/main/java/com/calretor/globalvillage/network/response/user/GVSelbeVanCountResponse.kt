package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getSelbeVanCount in GVAPIServices.
 */
class GVSelbeVanCountResponse : GVBaseResponse(), Serializable
