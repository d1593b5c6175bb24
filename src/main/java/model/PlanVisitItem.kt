package model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One row of the plan-your-visit list. Callers read it through title() and imageUrl(), so those
 * are functions over private properties.
 */
class PlanVisitItem(
    @Json(name = "title") private val title: String? = null,
    @Json(name = "imageUrl") private val imageUrl: String? = null
) : Serializable {
    fun title(): String? = title

    fun imageUrl(): String? = imageUrl
}
