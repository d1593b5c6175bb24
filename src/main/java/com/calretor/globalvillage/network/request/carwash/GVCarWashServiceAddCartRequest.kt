package com.calretor.globalvillage.network.request.carwash

import java.io.Serializable

/**
 * Request body of setServiceAddCart in GVAPIServices. No caller sets or reads a field of it.
 */
class GVCarWashServiceAddCartRequest : Serializable
