/*
 * Maps a response whose "data" array becomes a list of Show, null when the key is absent.
 */
package com.calretor.globalvillage.network.response.show_event

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import shows.Show
import java.io.Serializable

class GVShowsResponse(
    @Json(name = "data")
    val data: List<Show>? = null
) : GVBaseResponse(), Serializable
