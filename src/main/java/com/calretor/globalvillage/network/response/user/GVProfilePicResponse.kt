package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of updateProfilePic in GVAPIServices.
 */
class GVProfilePicResponse : GVBaseResponse(), Serializable
