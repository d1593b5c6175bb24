package com.calretor.globalvillage.network.response.talsalin

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVTalsaLinProductResponse : GVBaseResponse(), Serializable {

    class TalsaLinProduct : Serializable
}
