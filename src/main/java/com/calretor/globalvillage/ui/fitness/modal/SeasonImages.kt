package com.calretor.globalvillage.ui.fitness.modal

import java.io.Serializable

/**
 * One banner of a season: its image, its type ("youtube" rows play [url] as video) and the url.
 * Shown by app.fitness.banner.SeasonBannerAdapter.
 */
data class SeasonImages(
    var image: String? = null,
    var type: String? = null,
    var url: String? = null
) : Serializable
