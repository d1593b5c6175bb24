package com.calretor.globalvillage.network.response.fifa

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getFifaHomeMatches in GVAPIServices.
 */
class GVFifaScheduleResponse : GVBaseResponse(), Serializable
