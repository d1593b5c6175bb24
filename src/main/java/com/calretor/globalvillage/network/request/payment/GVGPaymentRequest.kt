package com.calretor.globalvillage.network.request.payment

import java.io.Serializable

/**
 * Request body of googlePay in GVAPIServices. No caller sets or reads a field of it.
 */
class GVGPaymentRequest : Serializable
