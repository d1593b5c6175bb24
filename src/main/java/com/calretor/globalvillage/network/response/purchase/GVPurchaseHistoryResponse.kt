/*
 * Maps purchase history as data.records, a list of entries whose date, description, total and sale
 * code all arrive as nullable Strings.
 */
package com.calretor.globalvillage.network.response.purchase

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVPurchaseHistoryResponse(
    @Json(name = "data") val data: Data? = null
) : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "records") val records: List<PurchaseHistory>? = null
    ) : Serializable

    /**
     * totalamount is a String, so summing records needs each value parsed first.
     */
    class PurchaseHistory(
        @Json(name = "createdDate") val createdDate: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "totalamount") val totalamount: String? = null,
        @Json(name = "salecode") val salecode: String? = null
    ) : Serializable
}
