/*
 * Maps a slot listing in which each Slot carries a priority, a weightCount and isAvailable, and
 * the Program holds hasPriority and maxWeightCount.
 */
package com.calretor.globalvillage.network.response.slot

import com.calretor.globalvillage.network.response.GVBaseResponse
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * data is a mutable body property rather than a constructor argument, so the object is created
 * empty and data can be reassigned after construction.
 */
class GVSlotResponse : GVBaseResponse(), Serializable {
    /** The day's slots and its programme. */
    @Json(name = "data")
    var data: SlotData? = null

    class SlotData(
        @Json(name = "slots") val slots: List<Slot>? = null,
        @Json(name = "program") val program: Program? = null
    ) : Serializable


    class Slot(
        @Json(name = "id") val id: String? = null,
        @Json(name = "slotName") val slotName: String? = null,
        @Json(name = "priority") val priority: Int? = null,
        @Json(name = "weightCount") val weightCount: Int? = null,
        @Json(name = "isAvailable") val isAvailable: Boolean? = null
    ) : Serializable

    class Program(
        @Json(name = "hasPriority") val hasPriority: Boolean? = null,
        @Json(name = "maxWeightCount") val maxWeightCount: Int? = null
    ) : Serializable
}
