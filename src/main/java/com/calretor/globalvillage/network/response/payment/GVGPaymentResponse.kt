package com.calretor.globalvillage.network.response.payment

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVGPaymentResponse : GVBaseResponse(), Serializable
