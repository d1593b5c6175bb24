package com.calretor.globalvillage.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Filter for the shopping and shows lists. The lists hold ids (tid, where-to-buy value, pavilion
 * nid).
 */
class GVFilterModel(
    @Json(name = "shoppingCategories")
    var shoppingCategories: ArrayList<String>? = null,

    @Json(name = "shoppingWhereToBuy")
    var shoppingWhereToBuy: ArrayList<String>? = null,

    @Json(name = "shoppingLocation")
    var shoppingLocation: ArrayList<String>? = null,

    @Json(name = "isAlphabeticOrder")
    var isAlphabeticOrder: Boolean = false,

    @Json(name = "isDistanceFromMe")
    var isDistanceFromMe: Boolean = false,

    /** The show venues (names) a shows list is narrowed to; none means every venue. */
    @Json(name = "showVenues")
    var showVenues: ArrayList<String>? = null
) : Serializable
