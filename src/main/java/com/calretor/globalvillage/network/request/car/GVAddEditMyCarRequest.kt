package com.calretor.globalvillage.network.request.car

import java.io.Serializable

/**
 * Request body of addEditMyCar, deleteMyCar in GVAPIServices. No caller sets or reads a field of
 * it.
 */
class GVAddEditMyCarRequest : Serializable
