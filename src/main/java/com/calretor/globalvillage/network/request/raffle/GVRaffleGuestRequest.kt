package com.calretor.globalvillage.network.request.raffle

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of saveRaffleGuests, saveRaffleGuest, saveRaffleUser, getRaffelMessages,
 * checkRaffleProfileComplete in GVAPIServices. No caller sets or reads a field of the outer body.
 */
class GVRaffleGuestRequest : Serializable {
    class MediaId(
        @Json(name = "ticketNumber")
        val ticketNumber: String? = null
    ) : Serializable
}
