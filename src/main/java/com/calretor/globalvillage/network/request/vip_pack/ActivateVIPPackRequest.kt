package com.calretor.globalvillage.network.request.vip_pack

import java.io.Serializable

/**
 * Request body of checkActivationCode, activatePack in GVAPIServices. No caller sets or reads a
 * field of it.
 */
class ActivateVIPPackRequest : Serializable
