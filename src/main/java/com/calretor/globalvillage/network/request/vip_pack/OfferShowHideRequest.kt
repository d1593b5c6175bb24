package com.calretor.globalvillage.network.request.vip_pack

import java.io.Serializable

/**
 * Request body of setShowHide in GVAPIServices. No caller sets or reads a field of it.
 */
class OfferShowHideRequest : Serializable
