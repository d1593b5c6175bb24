/*
 * Lets the user choose a day and a number of tables of each size, then asks the server for that
 * day's majlis slots. The slots picked are put in the shop cart before moving on to checkout. The
 * screen state is the date string, the three table counts and the slots chosen in SlotAdapter. Any
 * change to the day or the counts goes through showChoice, which empties the slot grid and the
 * pick, so slots picked for one search are dropped as soon as either changes. The cart button
 * appears once slots are picked, and the checkout button only after the cart call succeeds.
 */
package com.calretor.globalvillage.ui.majlis

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVMajlisCartRequest
import com.calretor.globalvillage.network.request.slot.GVSlotRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.slot.GVRamadanMajlisResponse
import com.calretor.globalvillage.network.response.slot.GVSlotResponse
import com.calretor.globalvillage.ui.cart.GVAddGuestActivity
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.raffle.GVRaffleUserInfoActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import slot.ui.SlotAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Books majlis tables: the day, how many tables of two, four and six seats, then the day's free
 * slots (picked as a run of neighbours by SlotAdapter), added to the cart and on to checkout.
 * Extras: RAMADAN_MAJLIS (the majlis, for the two-hour note), FRAGMENT_NAME (title).
 */
class GVMajlisCheckAvailabilityActivity : GVBaseActivity() {

    /**
     * Counts of two-, four- and six-seat tables at indexes 0, 1 and 2, each kept within
     * 0..MAX_TABLES.
     */
    private val tables = intArrayOf(0, 0, 0)
    /**
     * Starts as today, formatted with an English locale so the yyyy-MM-dd string sent to the
     * server uses Western digits whatever the device language.
     */
    private var date = SimpleDateFormat(DAY, Locale.ENGLISH).format(Calendar.getInstance().time)
    private var majlis: GVRamadanMajlisResponse.RamadanMajlisData? = null
    private var selectedSlots: List<GVSlotResponse.Slot?> = emptyList()
    private var slotsCall: Disposable? = null

    override fun getLayoutResId(): Int = R.layout.activity_majlis_check_availability

    override fun setupViews(savedInstanceState: Bundle?) {
        // Null when the extra is missing or of another type; premiumInfo then falls back to the
        // default string.
        majlis = intent.getSerializableExtra("RAMADAN_MAJLIS") as? GVRamadanMajlisResponse.RamadanMajlisData
        GVUtils.setTextSafely(findViewById<TextView>(R.id.slotTitle), intent.getStringExtra("FRAGMENT_NAME"))
        findViewById<RecyclerView>(R.id.slotList).layoutManager = GridLayoutManager(this, 3)
        showChoice()
    }

    fun back() = finish()

    fun selectSlotTime() {
        val day = Calendar.getInstance()
        // The picker opens on today rather than on the chosen date, since day is a new Calendar.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            day.set(year, month, dayOfMonth)
            date = SimpleDateFormat(DAY, Locale.ENGLISH).format(day.time)
            showChoice()
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).apply {
            // One second before now, so today stays selectable while past days are not.
            datePicker.minDate = System.currentTimeMillis() - 1000
        }.show()
    }

    fun plus2() = changeTables(0, 1)
    fun minus2() = changeTables(0, -1)
    fun plus4() = changeTables(1, 1)
    fun minus4() = changeTables(1, -1)
    fun plus6() = changeTables(2, 1)
    fun minus6() = changeTables(2, -1)

    /**
     * Example: with tables[1] at 5, plus4 gives 6, coerced back to 5; minus at 0 stays 0.
     * showChoice runs even when the count did not change, clearing any slots shown.
     */
    private fun changeTables(size: Int, by: Int) {
        tables[size] = (tables[size] + by).coerceIn(0, MAX_TABLES)
        showChoice()
    }

    /** A changed day or table count makes the slots shown stale: they are asked for again. */
    private fun showChoice() {
        GVUtils.setTextSafely(findViewById<TextView>(R.id.slotSelectDate), date)
        GVUtils.setTextSafely(findViewById<TextView>(R.id.noTable2Count), tables[0].toString())
        GVUtils.setTextSafely(findViewById<TextView>(R.id.noTable4Count), tables[1].toString())
        GVUtils.setTextSafely(findViewById<TextView>(R.id.noTable6Count), tables[2].toString())
        findViewById<RecyclerView>(R.id.slotList).adapter = null
        selectedSlots = emptyList()
        findViewById<android.view.View>(R.id.addToCartSlot).hide()
    }

    fun checkAvailability() {
        if (tables.sum() == 0) return showToast(getString(R.string.select_tables), 2)
        showProgressDialog()
        slotsCall = GVAPIRetrofitClient.createApiServices(this).getRamadanSlots(GVSlotRequest(date, tables[0], tables[1], tables[2]))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dismissProgressDialog(); showSlots(it) }, { dismissProgressDialog(); showToast(it.localizedMessage ?: getString(R.string.something_went_wrong), 2) })
    }

    override fun onDestroy() {
        // Disposing stops the subscription, so showSlots never runs on a destroyed screen.
        slotsCall?.dispose()
        super.onDestroy()
    }

    private fun showSlots(response: GVSlotResponse?) {
        // Anything but statusCode 1000, including a null response, shows the server message
        // instead of slots.
        if (response?.statusCode != 1000) return showToast(response?.message, 2)
        val slots = response.data?.slots
        // An empty list, or one where no slot is marked available, shows the no-slots message and
        // leaves the grid empty.
        if (slots.isNullOrEmpty() || slots.none { it.isAvailable == true }) return showToast(getString(R.string.no_slots_available), 2)
        // SlotAdapter reports each new pick through the lambda; the cart button shows only while
        // the pick is non-empty.
        findViewById<RecyclerView>(R.id.slotList).adapter = SlotAdapter(this, slots, response.data?.program, majlis) { picked ->
            selectedSlots = picked
            if (picked.isEmpty()) findViewById<android.view.View>(R.id.addToCartSlot).hide()
            else findViewById<android.view.View>(R.id.addToCartSlot).show()
        }
    }

    fun addToCart() {
        if (selectedSlots.isEmpty()) return showToast(getString(R.string.select_slot), 2)
        // The stored cart id lets this add to an existing cart; slots with a null id are left out.
        val request = GVMajlisCartRequest(AppPreferences.getShopCartId(this), date, selectedSlots.mapNotNull { it?.id },
            tables[0], tables[1], tables[2])
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(this).ramadanAddToCart(request).enqueue(object : Callback<GVAddToCartResponse> {
            override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                dismissProgressDialog()
                val cart = response.body()
                if (cart?.statusCode == 1000) {
                    // The cart id the server returns is stored, so later adds use the same cart.
                    AppPreferences.setShopCartId(activityContext, cart.data?.shopCartId)
                    GVApplication.setCartData(cart.data)
                    findViewById<android.view.View>(R.id.checkoutSlot).show()
                    showToast(cart.message, 1)
                } else showToast(cart?.data?.header?.errorMessage ?: cart?.message, 2)
            }

            // A network failure only closes the progress dialog; no message is shown.
            override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) = dismissProgressDialog()
        })
    }

    /** As the other buy screens: the raffle form when the cart needs it, else checkout or the guest form. */
    fun checkout() {
        // Order matters: a cart needing raffle details goes to that form even for a signed-in
        // user, and guests go to the guest form.
        val next = when {
            GVUtils.isRaffleProfileRequired(GVApplication.getCartData()) -> GVRaffleUserInfoActivity::class.java
            AppPreferences.getUserData(this) != null -> GVCheckoutDetailsActivity::class.java
            else -> GVAddGuestActivity::class.java
        }
        startActivity(Intent(this, next))
        finish()
    }

    fun premiumInfo() {
        AlertDialog.Builder(this).setMessage(majlis?.twoHrMessage ?: getString(R.string.majlis_two_hours))
            .setPositiveButton(R.string.gv_dialog_close, null).show()
    }

    companion object {
        private const val DAY = "yyyy-MM-dd"
        private const val MAX_TABLES = 5
    }
}
