/*
 * Moshi-mapped response whose optional "data" field carries a pack activation payload, imported
 * under the ActivateVIPPack alias.
 */
package com.calretor.globalvillage.network.response.vip_pack

import com.calretor.globalvillage.network.response.GVBaseResponse
import activation.ActivatePackData as ActivateVIPPack
import com.squareup.moshi.Json
import java.io.Serializable

class CheckActivationCodeResponse(

    @Json(name = "data")
    val data: ActivateVIPPack? = null,
) : GVBaseResponse(), Serializable
