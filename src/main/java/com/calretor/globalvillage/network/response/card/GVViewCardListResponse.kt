package com.calretor.globalvillage.network.response.card

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getViewCard in GVAPIServices.
 */
class GVViewCardListResponse : GVBaseResponse(), Serializable
