/*
 * A booking form for a cabana that collects a date, an hourly start time, a number of cabanas and
 * a length in hours, then asks the server which slots are free. The counts live in fields changed
 * by clamped steppers, and showCounts redraws them after every change. checkAvailability needs
 * both a date and a time. On a successful, non-empty reply it opens GVCabanaBooking as a child
 * sheet with the slot data, the cabana, the VIP flag and the count.
 */
package com.calretor.globalvillage.ui.cabana

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cabana.GVCabanaSlotRequest
import com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse
import com.calretor.globalvillage.utils.GVUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale

/**
 * Booking a cabana (bound by GVCabanaSlotBookingFragment_ViewBinding): a date, a start time, how
 * many cabanas and for how many hours, then its availability. Screen 78, with CABANA_DETAILS,
 * IS_FROM_HOME and IF_FROM_CABANA_VIP (booking at the VIP price).
 */
class GVCabanaSlotBookingFragment : GVBaseFragment() {

    private var cabana: GVCabanaDetailsResponse.CabanaData? = null
    private var isVip = false
    /**
     * Both stay null until picked, and checkAvailability does nothing but warn until both are set.
     * date holds yyyy-MM-dd and time holds HH:00.
     */
    private var date: String? = null
    private var time: String? = null
    /**
     * Kept in 1..MAX_CABANAS by noPlus and noMinus. It is also the quantity handed to the booking
     * sheet.
     */
    private var count = 1
    /**
     * Kept in MIN_HOURS..MAX_HOURS, that is 2 to 6 hours.
     */
    private var hours = MIN_HOURS
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_cabana_slot_booking

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        cabana = arguments?.getSerializable("CABANA_DETAILS") as? GVCabanaDetailsResponse.CabanaData
        // A missing flag books at the regular price.
        isVip = arguments?.getBoolean("IF_FROM_CABANA_VIP") ?: false
        GVUtils.setTextSafely(view.findViewById(R.id.cabanaTitle), cabana?.title)
        // Draws the starting values, 1 cabana and 2 hours, before any stepper is touched.
        showCounts()
    }

    private fun showCounts() {
        GVUtils.setTextSafely(view?.findViewById(R.id.noOfCabana), count.toString())
        GVUtils.setTextSafely(view?.findViewById(R.id.noOfHours), hours.toString())
    }

    // ---- the bound views (GVCabanaSlotBookingFragment_ViewBinding)

    fun selectDate() {
        val today = Calendar.getInstance()
        DatePickerDialog(activityContext, { _, year, month, day ->
            date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
            GVUtils.setTextSafely(view?.findViewById(R.id.slotSelectDate), date)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).apply {
            // Past days are disabled. Today stays selectable because minDate is the current
            // moment.
            datePicker.minDate = today.timeInMillis
        }.show()
    }

    /** The evening's start times, on the hour. */
    fun selectTime() {
        // FIRST_HOUR..LAST_HOUR is inclusive, giving seven choices from 16:00 to 22:00. The tapped
        // index reads straight back into this list.
        val times = (FIRST_HOUR..LAST_HOUR).map { String.format(Locale.ENGLISH, "%02d:00", it) }
        AlertDialog.Builder(activityContext)
            .setItems(times.toTypedArray()) { _, which ->
                time = times[which]
                GVUtils.setTextSafely(view?.findViewById(R.id.slotSelectTime), time)
            }
            .show()
    }

    fun noPlus() {
        // Stops at MAX_CABANAS (5). showCounts runs either way, so the field is redrawn even when
        // the value did not change.
        if (count < MAX_CABANAS) count++
        showCounts()
    }

    fun noMinus() {
        // Never goes below one cabana.
        if (count > 1) count--
        showCounts()
    }

    fun noHrsPlus() {
        // Hours step within MIN_HOURS and MAX_HOURS; a tap at either bound leaves hours unchanged.
        if (hours < MAX_HOURS) hours++
        showCounts()
    }

    fun noHrsMinus() {
        if (hours > MIN_HOURS) hours--
        showCounts()
    }

    /** The slots free for the choice; they are offered to add to the cart. */
    fun checkAvailability() {
        // Without both a date and a time, only a toast is shown and no request is made.
        if (date == null || time == null) {
            showToast(getString(R.string.buy_choose_date_time), 2)
            return
        }
        showProgressDialog()
        // Sends the date, time, count, hours and VIP flag as they stand at the tap. A network
        // failure only closes the progress dialog and shows no message.
        disposables.add(GVAPIRetrofitClient.createApiServices(activityContext, true)
            .cabanaSlot(GVCabanaSlotRequest(date, time, count, hours, isVip))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissProgressDialog()
                val slots = response.data
                // A status other than 1000, or an empty slot list, shows the reply's message (or a
                // fallback when it has none) and opens nothing.
                if (response.statusCode != 1000 || slots?.slots.isNullOrEmpty()) {
                    showToast(response.message ?: getString(R.string.buy_no_cabana_free), 2)
                    return@subscribe
                }
                // slots is non-null here because the check above returns on a null or empty list.
                // The sheet goes into childFragmentManager, so it belongs to this fragment.
                GVCabanaBooking.newInstance(slots!!, cabana, isVip, count).show(childFragmentManager, "GVCabanaBooking")
            }, { dismissProgressDialog() }))
    }

    private companion object {
        /**
         * Hours on the 24-hour clock that bound the start-time list.
         */
        const val FIRST_HOUR = 16
        const val LAST_HOUR = 22
        const val MIN_HOURS = 2
        const val MAX_HOURS = 6
        const val MAX_CABANAS = 5
    }
}
