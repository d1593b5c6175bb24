package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One item of an ecommerce analytics event. The defaults mark a value as not set: price -1.0,
 * index -1, quantity 0, total 0.0 (the event builders test for these).
 */
class GVAnalyticsData(
    @Json(name = "itemId")
    var itemId: String? = null,

    @Json(name = "itemName")
    var itemName: String? = null,

    @Json(name = "creativeName")
    var creativeName: String? = null,

    @Json(name = "slotName")
    var slotName: String? = null,

    @Json(name = "itemCategory")
    var itemCategory: String? = null,

    @Json(name = "itemCategory2")
    var itemCategory2: String? = null,

    @Json(name = "itemCategory3")
    var itemCategory3: String? = null,

    @Json(name = "itemVariant")
    var itemVariant: String? = null,

    @Json(name = "itemBrand")
    var itemBrand: String? = null,

    @Json(name = "currency")
    var currency: String? = null,

    @Json(name = "price")
    var price: Double = -1.0,

    @Json(name = "index")
    var index: Int = -1,

    @Json(name = "quantity")
    var quantity: Int = 0,

    @Json(name = "total")
    var total: Double = 0.0
) : Serializable
