package activation

import android.os.Parcelable
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * The pack an activation code belongs to, as the code's check tells it (with what the activation
 * still needs: the holder's VIP account, a car), and as the activation tells it (the holder's name
 * and packs). Read from the arguments with getParcelable under "ACTIVATE_PACK". It is not
 * Serializable, so a putExtra with it has one match.
 */
@Parcelize
class ActivatePackData(
    @Json(name = "packNumber") val packNumber: Int? = null,
    @Json(name = "packName") val packName: String? = null,
    @Json(name = "packCategory") val packCategory: String? = null,
    @Json(name = "packsList") val packsList: List<GVUserPacksResponse.Pack>? = null,
    /** How many cars the pack takes; above 0 the activation asks for one. */
    @Json(name = "carActivationAllowed") val carActivationAllowed: Int? = null,
    /** The user has no VIP account yet: the activation asks for the holder's details. */
    @Json(name = "accountRequired") val accountRequired: Boolean? = null
) : Parcelable
