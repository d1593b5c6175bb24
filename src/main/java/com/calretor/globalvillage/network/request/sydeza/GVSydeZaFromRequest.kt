package com.calretor.globalvillage.network.request.sydeza

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of getSydeZaForm in GVAPIServices.
 */
class GVSydeZaFromRequest(
    @Json(name = "email")
    var email: String? = null,

    @Json(name = "first_name")
    var first_name: String? = null,

    @Json(name = "last_name")
    var last_name: String? = null,

    @Json(name = "dob")
    var dob: String? = null,

    @Json(name = "mobile_phone")
    var mobile_phone: String? = null,

    @Json(name = "nationality")
    var nationality: String? = null,

    @Json(name = "country_of_residence")
    var country_of_residence: String? = null,

    @Json(name = "emirates_of_residence")
    var emirates_of_residence: String? = null,

    @Json(name = "gender")
    var gender: String? = null,

    @Json(name = "categories")
    var categories: Int? = null,

    @Json(name = "video_link")
    var video_link: String? = null,

    @Json(name = "kids_first_name")
    var kids_first_name: String? = null,

    @Json(name = "kids_last_name")
    var kids_last_name: String? = null,

    @Json(name = "kids_current_school")
    var kids_current_school: String? = null,

    @Json(name = "kids_current_grade")
    var kids_current_grade: String? = null,

    @Json(name = "kids_world_academy")
    var kids_world_academy: String? = null,

    @Json(name = "kids_first_lang")
    var kids_first_lang: String? = null,

    @Json(name = "kids_second_lang")
    var kids_second_lang: String? = null,

    @Json(name = "kids_dob")
    var kids_dob: String? = null,

    @Json(name = "kids_gender")
    var kids_gender: String? = null,

    @Json(name = "promotionSubscribed")
    var promotionSubscribed: Boolean? = null
) : Serializable
