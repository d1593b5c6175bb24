/*
 * Moshi-mapped response wrapping an optional sale inventory payload read from the JSON "data" key.
 */
package com.calretor.globalvillage.network.response.user

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

data class GVSaleInventoryResponse(
    @Json(name = "data")
    val data: SaleInventoryData? = null
) : GVBaseResponse(), Serializable
