package com.calretor.globalvillage.network.response.basic

import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getCountry, getCountries and getCountryCdn in GVAPIServices.
 */
class GVCountryListResponse(
    @Json(name = "data")
    val data: List<GVCountry>? = null
) : GVBaseResponse(), Serializable
