/*
 * Declares no fields; everything it holds comes from GVBaseResponse.
 */
package com.calretor.globalvillage.network.response.route

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVAdminRouteDetailsResponse : GVBaseResponse(), Serializable
