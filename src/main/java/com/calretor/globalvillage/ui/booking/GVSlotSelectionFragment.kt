/*
 * Lets the user pick a day, loads that day's Ramadan majlis slots into a three-column grid, and
 * books the picked slots before adding the booking to the cart. The date picker sets date and
 * calls loadSlots, whose adapter reports the picked slots back into selected; bookSlots needs both
 * a date and at least one slot id. Booking is a two-step chain: the Rx booking call must return
 * status 1000 before the Retrofit add-to-cart call is made with its booking reference. Only a
 * successful cart response stores the cart, starts checkout and closes the host activity.
 */
package com.calretor.globalvillage.ui.booking

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVMajlisCartRequest
import com.calretor.globalvillage.network.request.slot.GVSlotBookingRequest
import com.calretor.globalvillage.network.request.slot.GVSlotRequest
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.network.response.slot.GVSlotResponse
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import slot.ui.SlotAdapter
import java.util.Calendar
import java.util.Locale

/**
 * Booking the Ramadan majlis (RAMADAN_MAJLIS), in GVBookingActivity: a day, its free slots picked
 * as one run (SlotAdapter), booked and added to the cart; checkout follows.
 */
class GVSlotSelectionFragment : GVBaseFragment() {

    /**
     * Read from the arguments in setupViews and handed to each new SlotAdapter.
     */
    private var majlis: GVRamadanMajlisResponse.RamadanMajlisData? = null
    /**
     * The day as yyyy-MM-dd, null until the picker is first confirmed; bookSlots refuses to run
     * without it.
     */
    private var date: String? = null
    /**
     * Replaced as a whole by the adapter callback; it may hold null entries, which bookSlots
     * drops.
     */
    private var selected: List<GVSlotResponse.Slot?> = emptyList()

    override fun getLayoutResId(): Int = R.layout.fragment_slot_selection

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        majlis = arguments?.getSerializable("RAMADAN_MAJLIS") as? GVRamadanMajlisResponse.RamadanMajlisData
        view.findViewById<RecyclerView>(R.id.rvSlots).layoutManager = GridLayoutManager(activityContext, 3)
        view.findViewById<View>(R.id.slotDate).setOnClickListener { selectDate() }
        view.findViewById<View>(R.id.bookSlots).setOnClickListener { bookSlots() }
    }

    private fun selectDate() {
        val today = Calendar.getInstance()
        DatePickerDialog(activityContext, { _, year, month, day ->
            date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
            GVUtils.setTextSafely(view?.findViewById(R.id.slotDate), date)
            loadSlots()
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** The day's slots, none picked yet. */
    fun loadSlots() {
        // Cleared before the request, so slots picked for the previous day can't be booked against
        // the new date.
        selected = emptyList()
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext, true).getRamadanSlots(GVSlotRequest(date))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dismissProgressDialog()
                val data = response.data
                // A fresh adapter for each load. Its callback copies the list it is given, so
                // later changes inside the adapter don't alter selected.
                view?.findViewById<RecyclerView>(R.id.rvSlots)?.adapter =
                    SlotAdapter(activityContext, data?.slots, data?.program, majlis) { selected = ArrayList(it) }
            }, { dismissProgressDialog() })
    }

    /** Books the slots picked and puts the booking into the cart. */
    private fun bookSlots() {
        // Null slots and slots without an id are skipped: [A with id 4, null, B with null id]
        // books only [4].
        val slotIds = selected.mapNotNull { it?.id }
        if (date == null || slotIds.isEmpty()) {
            showToast(getString(R.string.buy_choose_slots), 2)
            return
        }
        val api = GVAPIRetrofitClient.createApiServices(activityContext, true)
        showProgressDialog()
        api.ramadanSlotBooking(GVSlotBookingRequest(date, slotIds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ booking ->
                if (booking.statusCode != 1000) {
                    // The dialog is dismissed here only on failure. On success it stays up through
                    // the add-to-cart call and is dismissed in that call's callbacks.
                    dismissProgressDialog()
                    return@subscribe showToast(booking.message, 2)
                }
                // The booking reference from the first call and the stored cart id go together, so
                // the booking is added to that cart.
                api.ramadanAddToCart(GVMajlisCartRequest(bookingRefId = booking.data?.bookingRefId, shopcartId = AppPreferences.getShopCartId(activityContext)))
                    .enqueue(object : Callback<GVAddToCartResponse> {
                        override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                            dismissProgressDialog()
                            val body = response.body()
                            // A null body, as on an HTTP error, also fails this check and shows a
                            // toast with a null message.
                            if (body?.statusCode != 1000) return showToast(body?.message, 2)
                            // The cart id the server returns is saved for later adds. The cart
                            // data is kept app-wide, where the buy tab reads its item count.
                            AppPreferences.setShopCartId(activityContext, body.data?.shopCartId)
                            GVApplication.setCartData(body.data)
                            GVCheckoutDetailsActivity.proceedToCheckout(activityContext)
                            // Closed after checkout is started, so going back from checkout
                            // doesn't return to slot selection.
                            activityContext.finish()
                        }

                        override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
                            dismissProgressDialog()
                            showToast(t.localizedMessage, 2)
                        }
                    })
            }, { error ->
                dismissProgressDialog()
                showToast(error.localizedMessage, 2)
            })
    }
}
