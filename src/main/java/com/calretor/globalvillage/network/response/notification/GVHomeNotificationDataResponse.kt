package com.calretor.globalvillage.network.response.notification

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getNotificationCount in GVAPIServices.
 */
class GVHomeNotificationDataResponse : GVBaseResponse(), Serializable
