package activation

import android.os.Parcelable
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Read from the arguments with getParcelable under "ACTIVATE_PACK". It is not Serializable, so a
 * putExtra with it has one match.
 */
@Parcelize
class ActivatePackData(
    @Json(name = "packNumber") val packNumber: Int? = null,
    @Json(name = "packName") val packName: String? = null,
    @Json(name = "packCategory") val packCategory: String? = null,
    @Json(name = "packsList") val packsList: List<GVUserPacksResponse.Pack>? = null
) : Parcelable
