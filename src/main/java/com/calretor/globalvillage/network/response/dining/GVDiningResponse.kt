package com.calretor.globalvillage.network.response.dining

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of diningListFilter in GVAPIServices.
 */
class GVDiningResponse : GVBaseResponse(), Serializable
