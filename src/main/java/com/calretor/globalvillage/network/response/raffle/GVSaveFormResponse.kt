package com.calretor.globalvillage.network.response.raffle

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVSaveFormResponse : GVBaseResponse(), Serializable
