package shows

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * One event of the events list. Also imported as showevent.EventItem, which names the same
 * model. It travels in an Intent as a Parcelable; it is not Serializable, so putExtra has one
 * match.
 */
@Parcelize
class EventItem(
    @Json(name = "eventId") val eventId: String? = null,
    @Json(name = "nid") val nid: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "eventBody") var eventBody: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "location") val location: String? = null,
    @Json(name = "startDate") val startDate: String? = null,
    @Json(name = "endDate") val endDate: String? = null,
    @Json(name = "favoriteNodeField") var favoriteNodeField: String? = null,
    @Json(name = "field_beco_id") val fieldBecoId: String? = null
) : Parcelable
