package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.R

/**
 * My purchases' bookings tab: the cabana, majlis and match bookings, in the ticket cards with
 * their booking times.
 */
class GVMyCabanaBookingFragment : GVMyTicketsFragment() {

    override val isCabana = true

    override fun getLayoutResId(): Int = R.layout.fragment_my_cabana_booking
}
