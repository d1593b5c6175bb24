package com.calretor.globalvillage.network.response.home

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

/**
 * Response of getOffers and getOffersCdn in GVAPIServices.
 */
class GVHomeOffersResponse : GVBaseResponse(), Serializable {

    class OfferData : Serializable
}
