package com.calretor.globalvillage.network.request.spay

import java.io.Serializable

/**
 * Request body of samsungPay in GVAPIServices. No caller sets or reads a field of it.
 */
class GVSpayRequest : Serializable
