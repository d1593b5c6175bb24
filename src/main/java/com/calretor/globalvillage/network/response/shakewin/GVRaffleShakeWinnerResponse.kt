/*
 * Holds nothing beyond GVBaseResponse; it adds no JSON keys.
 */
package com.calretor.globalvillage.network.response.shakewin

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVRaffleShakeWinnerResponse : GVBaseResponse(), Serializable
