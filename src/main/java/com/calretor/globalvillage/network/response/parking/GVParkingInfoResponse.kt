package com.calretor.globalvillage.network.response.parking

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVParkingInfoResponse : GVBaseResponse(), Serializable
