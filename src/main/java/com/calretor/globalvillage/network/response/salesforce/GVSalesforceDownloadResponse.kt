package com.calretor.globalvillage.network.response.salesforce

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVSalesforceDownloadResponse(
    @Json(name = "code") val code: String? = null,
    @Json(name = "id") val id: String? = null
) : GVBaseResponse(), Serializable
