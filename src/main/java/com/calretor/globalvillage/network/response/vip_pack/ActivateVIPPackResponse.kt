package com.calretor.globalvillage.network.response.vip_pack

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class ActivateVIPPackResponse : GVBaseResponse(), Serializable
