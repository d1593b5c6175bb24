package dining

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One restaurant of the dining list. Callers read the node id through nodeId(), so it is a
 * function over a private property.
 */
class DiningItem(
    @Json(name = "nid") val nid: String? = null,
    @Json(name = "nodeId") private val nodeId: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "timing") val timing: String? = null,
    @Json(name = "favoriteNodeField") val favoriteNodeField: String? = null,
    @Json(name = "field_beco_id") val fieldBecoId: String? = null
) : Serializable {
    fun nodeId(): String? = nodeId ?: nid
}
