package carnival

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * One item of a carnival category. OfferAdapter shows these; it is also imported there as
 * offers.Offer, which names the same model.
 */
class CarnivalItem(
    @Json(name = "name") val name: String? = null,
    @Json(name = "imageUrl") val imageUrl: String? = null
) : Serializable
