package com.calretor.globalvillage.network.response.card

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of updateCardImage, updateSaadCardImage in GVAPIServices.
 */
class GVUpdateCardImageResponse : GVBaseResponse(), Serializable
