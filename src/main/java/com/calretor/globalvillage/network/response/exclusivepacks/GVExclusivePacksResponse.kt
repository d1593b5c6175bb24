/*
 * Maps the exclusive-packs reply: data wraps a list of Service entries, each priced and tied to a
 * cart product. Every level is nullable, so callers null-check data, services and each field in
 * turn.
 */
package com.calretor.globalvillage.network.response.exclusivepacks

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of exclusivePacks in GVAPIServices.
 */
class GVExclusivePacksResponse(
    @Json(name = "data")
    val data: Data? = null
) : GVBaseResponse(), Serializable {

    class Data(
        @Json(name = "services")
        val services: List<Service>? = null
    ) : Serializable

    /**
     * price is a Double, so a whole-number JSON value such as 50 reads as 50.0.
     */
    class Service(
        @Json(name = "categoryName")
        val categoryName: String? = null,

        @Json(name = "slug")
        val slug: String? = null,

        @Json(name = "price")
        val price: Double? = null,

        /** The product the cart sells the pack as. */
        @Json(name = "productId")
        val productId: String? = null
    ) : Serializable
}
