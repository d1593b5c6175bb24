package com.calretor.globalvillage.network.response.show_event

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVShowsResponse : GVBaseResponse(), Serializable
