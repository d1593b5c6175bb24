package com.calretor.globalvillage.network.response.pavilions;

/**
 * A photo point's details: the same reply as a pavilion's (pavilionDetailResponse).
 */
public final class GVPavalionsPhotoPointItemsResponse extends GVPavilionDetailsResponse {
}
