/*
 * Declares no fields, so only those inherited from GVBaseResponse get filled.
 */
package com.calretor.globalvillage.network.response.parking

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVAllParkingResponse : GVBaseResponse(), Serializable
