package com.calretor.globalvillage.network.request.raffle

import java.io.Serializable

/**
 * Request body of checkUserAccount, getRaffleConfig, validateRaffleMedia, raffleUserExist,
 * getRaffelDetails in GVAPIServices. No caller sets or reads a field of it.
 */
class GVRaffleConfigRequest : Serializable
