/*
 * Maps the history call's data key to a list of DataItem rows in array order; the list is null
 * when the key is absent.
 */
package com.calretor.globalvillage.network.response.dorvalix

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVCarWashHistoryResponse(
    @Json(name = "data") val data: List<DataItem>? = null
) : GVBaseResponse(), Serializable
