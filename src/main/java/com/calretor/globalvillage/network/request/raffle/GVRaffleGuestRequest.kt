package com.calretor.globalvillage.network.request.raffle

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of saveRaffleGuests, saveRaffleGuest, saveRaffleUser, getRaffelMessages,
 * checkRaffleProfileComplete in GVAPIServices: the raffle entrant's profile, the code that
 * confirms their email, and the cart the entry comes with.
 */
class GVRaffleGuestRequest(
    @Json(name = "shopcartId") var shopcartId: String? = null,
    @Json(name = "title") var title: String? = null,
    @Json(name = "firstName") var firstName: String? = null,
    @Json(name = "lastName") var lastName: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "mobileCode") var mobileCode: String? = null,
    @Json(name = "mobile") var mobile: String? = null,
    @Json(name = "dob") var dob: String? = null,
    @Json(name = "nationality") var nationality: String? = null,
    @Json(name = "country") var country: String? = null,
    @Json(name = "city") var city: String? = null,
    @Json(name = "otp") var otp: String? = null,
    @Json(name = "profile_completed") var profileCompleted: Int? = null,
    @Json(name = "platform") var platform: String? = null
) : Serializable {
    class MediaId(
        @Json(name = "ticketNumber")
        val ticketNumber: String? = null
    ) : Serializable
}
