/*
 * Declares no fields of its own; it is GVBaseResponse made Serializable.
 */
package com.calretor.globalvillage.network.response.dorvalix

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVDorvaLixResponse : GVBaseResponse(), Serializable
