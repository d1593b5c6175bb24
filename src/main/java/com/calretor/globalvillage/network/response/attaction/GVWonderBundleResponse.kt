package com.calretor.globalvillage.network.response.attaction

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getWonderBundlsDetails in GVAPIServices.
 */
class GVWonderBundleResponse : GVBaseResponse(), Serializable
