package com.calretor.globalvillage.network.response.planvisit

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVPlanVisitDetailsResponse : GVBaseResponse(), Serializable
