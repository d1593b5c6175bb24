package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of setUserMultipleInterest in GVAPIServices.
 */
class GVUserInterestCategoryResponse : GVBaseResponse(), Serializable
