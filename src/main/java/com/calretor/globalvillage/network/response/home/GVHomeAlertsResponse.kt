package com.calretor.globalvillage.network.response.home

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getHomeAlert in GVAPIServices.
 */
class GVHomeAlertsResponse : GVBaseResponse(), Serializable
