package com.calretor.globalvillage.network.response.beliveornot

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getPowerUp in GVAPIServices.
 */
class GVPowerUpResponse : GVBaseResponse(), Serializable
