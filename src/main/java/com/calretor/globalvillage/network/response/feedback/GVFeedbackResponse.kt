package com.calretor.globalvillage.network.response.feedback

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of submitContactUsForm_ in GVAPIServices.
 */
class GVFeedbackResponse : GVBaseResponse(), Serializable
