package com.calretor.globalvillage.network.request.vip_pack

import com.calretor.globalvillage.model.GVCar
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Request body of checkActivationCode, activatePack in GVAPIServices: the pack's activation code
 * and the signed-in user who gives it, then what the activation's steps fill in: the holder's VIP
 * account (name, email, mobile, nationality, country and emirate of residence) and the car the
 * pack takes.
 */
class ActivateVIPPackRequest(
    @Json(name = "activationCode") var activationCode: String? = null,
    @Json(name = "uid") var uid: String? = null,
    @Json(name = "firstName") var firstName: String? = null,
    @Json(name = "lastName") var lastName: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "mobile") var mobile: String? = null,
    @Json(name = "nationality") var nationality: String? = null,
    @Json(name = "country") var country: String? = null,
    @Json(name = "emirate") var emirate: String? = null,
    @Json(name = "cars") var cars: List<GVCar>? = null
) : Serializable
