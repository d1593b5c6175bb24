/*
 * Maps one cabana's details under data: text, image, feature and menu lists, booking and VIP
 * flags, and the VIP messages.
 */
package com.calretor.globalvillage.network.response.cabana

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Response of getCabanaDetails in GVAPIServices.
 */
class GVCabanaDetailsResponse(
    @Json(name = "data")
    val data: CabanaData? = null
) : GVBaseResponse(), Serializable {

    /**
     * menu_enable is an Int while is_booking_enable and is_vip are Booleans, so each flag is read
     * by its own type; a 0 or 1 sent for a Boolean key fails the parse, and a missing one is null,
     * not false.
     */
    class CabanaData(
        @Json(name = "title")
        val title: String? = null,

        @Json(name = "body")
        val body: String? = null,

        @Json(name = "multiple_image")
        val multiple_image: List<String>? = null,

        @Json(name = "features")
        val features: List<String>? = null,

        @Json(name = "menu_enable")
        val menu_enable: Int? = null,

        @Json(name = "menu")
        val menu: List<String>? = null,

        @Json(name = "is_booking_enable")
        val is_booking_enable: Boolean? = null,

        @Json(name = "cabana_booking")
        val cabana_booking: String? = null,

        @Json(name = "is_vip")
        val is_vip: Boolean? = null,

        @Json(name = "vip_message")
        val vip_message: String? = null,

        @Json(name = "vip_cta_btn_message")
        val vip_cta_btn_message: String? = null
    ) : Serializable
}
