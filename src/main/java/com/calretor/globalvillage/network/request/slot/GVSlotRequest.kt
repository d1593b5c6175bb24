package com.calretor.globalvillage.network.request.slot

import java.io.Serializable

/**
 * Request body of getRamadanSlots, getMajlisUpcomingBookig, getPackTableCount in GVAPIServices. No
 * caller sets or reads a field of it.
 */
class GVSlotRequest : Serializable
