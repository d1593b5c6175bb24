/*
 * Declares no properties of its own; it is a bare GVBaseResponse.
 */
package com.calretor.globalvillage.network.response.slot

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVMajlisBookingResponse : GVBaseResponse(), Serializable
