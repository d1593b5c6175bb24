package com.calretor.globalvillage.network.response.fifa

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getFifaMatches in GVAPIServices.
 */
class GVFifaMatchesResponse : GVBaseResponse(), Serializable
