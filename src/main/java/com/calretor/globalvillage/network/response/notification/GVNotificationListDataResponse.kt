/*
 * Adds nothing to GVBaseResponse, and NotificationData is an empty Serializable type with no
 * fields.
 */
package com.calretor.globalvillage.network.response.notification

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getNotificationList in GVAPIServices.
 */
class GVNotificationListDataResponse : GVBaseResponse(), Serializable {

    class NotificationData : Serializable
}
