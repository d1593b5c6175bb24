/*
 * Maps the data key to ProductDetails, which has a title, a description and a list of image
 * strings; each is null when its key is absent.
 */
package com.calretor.globalvillage.network.response.dorvalix

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/** A guest service's page: what it is, and its pictures. */
class GVGuestProductDetailsResponse(
    @Json(name = "data") val data: ProductDetails? = null
) : GVBaseResponse(), Serializable {
    /**
     * images keep array order.
     */
    class ProductDetails(
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "images") val images: List<String>? = null
    ) : Serializable
}
