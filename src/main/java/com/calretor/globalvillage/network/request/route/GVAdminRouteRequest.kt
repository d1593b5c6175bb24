package com.calretor.globalvillage.network.request.route

import java.io.Serializable

/**
 * Request body of getAdminRouteDetails in GVAPIServices. No caller sets or reads a field of it.
 */
class GVAdminRouteRequest : Serializable
