package com.calretor.globalvillage.network.request.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Reply of getUserInterest and getUserInterestedIn. It sits in the request package because its
 * importers name it there. Only statusCode and message (inherited) are declared.
 */
class GVUserInterestResponse : GVBaseResponse(), Serializable
