package com.calretor.globalvillage.network.response.dining

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getDiningDetails in GVAPIServices.
 */
class GVDiningDetailsResponse : GVBaseResponse(), Serializable
