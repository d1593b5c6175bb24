package com.calretor.globalvillage.network.response.media

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of validateMedia in GVAPIServices.
 */
class GVValidateCardResponse : GVBaseResponse(), Serializable
