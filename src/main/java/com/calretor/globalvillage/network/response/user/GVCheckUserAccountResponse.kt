package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of checkUserAccount, getUserAccount in GVAPIServices.
 */
class GVCheckUserAccountResponse : GVBaseResponse(), Serializable
