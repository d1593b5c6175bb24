/*
 * Maps the save-form reply to a single GVMessages under data, which is null when the key is
 * missing.
 */
package com.calretor.globalvillage.network.response.raffle

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import com.calretor.globalvillage.model.GVMessages
import java.io.Serializable

class GVSaveFormResponse(
    @Json(name = "data")
    val data: GVMessages? = null
) : GVBaseResponse(), Serializable
