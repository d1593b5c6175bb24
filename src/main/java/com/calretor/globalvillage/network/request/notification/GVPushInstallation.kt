package com.calretor.globalvillage.network.request.notification

import java.io.Serializable

/**
 * Request body of pushInstallation, addTag in GVAPIServices. No caller sets or reads a field of
 * it.
 */
class GVPushInstallation : Serializable
