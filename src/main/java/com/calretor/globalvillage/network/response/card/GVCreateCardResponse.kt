package com.calretor.globalvillage.network.response.card

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of createEsaadSaadCard in GVAPIServices.
 */
class GVCreateCardResponse : GVBaseResponse(), Serializable
