package com.calretor.globalvillage.network.response.carnival

import android.os.Parcelable
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Holds the carnival item types. getCarnivals in GVAPIServices returns a bare list of
 * CarnivalDetails.
 */
class GVCarnivalResponse : GVBaseResponse(), Serializable {

    /**
     * One ride, game or experience. D(), L(), W() and E() are read by the carnival filter: D()
     * holds the activity ids (GVUtils.GVCarnivalActivities) it belongs to, L() the least height in
     * cm as an integer, W() the thrill and E() the audience. items are its offers.
     */
    @Parcelize
    class CarnivalDetails(
        @Json(name = "nid") val nid: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "body") val body: String? = null,
        @Json(name = "priority") val priority: String? = null,
        @Json(name = "images") val images: String? = null,
        @Json(name = "location") val location: String? = null,
        @Json(name = "timing") val timing: String? = null,
        @Json(name = "field_beco_id") val fieldBecoId: String? = null,
        @Json(name = "field_beco_name") val fieldBecoName: String? = null,
        @Json(name = "favoriteNodeField") var favoriteNodeField: String? = null,
        @Json(name = "items") val items: List<carnival.CarnivalItem>? = null,
        @Json(name = "D") private val d: String? = null,
        @Json(name = "L") private val l: String? = null,
        @Json(name = "W") private val w: String? = null,
        @Json(name = "E") private val e: String? = null
    ) : Parcelable {
        val fieldLocation: String? get() = location

        fun D(): String? = d

        fun L(): String? = l

        fun W(): String? = w

        fun E(): String? = e
    }
}
