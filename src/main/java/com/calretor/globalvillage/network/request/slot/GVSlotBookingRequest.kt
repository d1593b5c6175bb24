package com.calretor.globalvillage.network.request.slot

import java.io.Serializable

/**
 * Request body of ramadanSlotBooking, ramadanSlotBookingStatus, majlisSlotBookingStatus,
 * changeBookingStatus in GVAPIServices. No caller sets or reads a field of it.
 */
class GVSlotBookingRequest : Serializable
