package com.calretor.globalvillage.network.response.home

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getHomePopups in GVAPIServices.
 */
class GVHomePagePopupResponse : GVBaseResponse(), Serializable
