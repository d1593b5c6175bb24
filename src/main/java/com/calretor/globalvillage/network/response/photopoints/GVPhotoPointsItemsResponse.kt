/*
 * Adds no fields to GVBaseResponse, and GVPhotoPointsItem is an empty Serializable type.
 */
package com.calretor.globalvillage.network.response.photopoints

import com.calretor.globalvillage.network.response.GVBaseResponse
import java.io.Serializable

class GVPhotoPointsItemsResponse : GVBaseResponse(), Serializable {

    class GVPhotoPointsItem : Serializable
}
