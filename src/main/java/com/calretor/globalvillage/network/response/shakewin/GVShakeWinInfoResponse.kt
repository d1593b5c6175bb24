/*
 * Maps a response whose "data" object carries display texts (title, subTitle, description, cta,
 * terms) and two image strings, bannerImage and image. Every field is a nullable String, so a
 * missing key leaves null rather than failing, and each use must handle that null.
 */
package com.calretor.globalvillage.network.response.shakewin

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

class GVShakeWinInfoResponse(
    @Json(name = "data") val data: ShakeWin? = null
) : GVBaseResponse(), Serializable {

    /**
     * Travels in an Intent under "SHAKE_WIN_DATA".
     */
    class ShakeWin(
        @Json(name = "title") val title: String? = null,
        @Json(name = "subTitle") val subTitle: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "cta") val cta: String? = null,
        @Json(name = "bannerImage") val bannerImage: String? = null,
        @Json(name = "image") val image: String? = null,
        @Json(name = "terms") val terms: String? = null
    ) : Serializable
}
