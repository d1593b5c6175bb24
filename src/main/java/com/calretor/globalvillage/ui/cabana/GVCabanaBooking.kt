/*
 * A bottom sheet that lists the cabana slots given in its arguments, lets the user pick one and
 * books the choice. setupViews reads the arguments and makes the first slot the default; the
 * adapter callback replaces it on a tap. Booking is a two-step chain on the io pool: a hold
 * request for the slot, then an add-to-cart request for the hold's id. On success the cart id and
 * cart data are stored app-wide, the sheet is dismissed, and checkout opens in place of the host
 * activity.
 */
package com.calretor.globalvillage.ui.cabana

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cabana.CabanaSlotAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cabana.GVCabanaAddToCartRequest
import com.calretor.globalvillage.network.request.cabana.GVCabanaHoldRequest
import com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse
import com.calretor.globalvillage.network.response.cabana.GVCabanaSlotResponse
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setVisibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The cabana slots free for a choice (bound by GVCabanaBooking_ViewBinding): the best match, or
 * another one tapped, or the full evening, held and added to the cart; checkout follows.
 */
class GVCabanaBooking : GVBaseBottomSheetDialogFragment() {

    private var slots: GVCabanaSlotResponse.CabanaSlotData? = null
    /**
     * The slot that bestMatchAddToCart books. It is the first slot until the adapter reports a
     * tap, and null for an empty list, in which case that button does nothing.
     */
    private var chosen: GVCabanaSlotResponse.GVSlot? = null
    /**
     * Cleared in onDestroyView, so a pending hold or cart reply is dropped once the views are
     * gone.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutResId(): Int = R.layout.fragment_cabana_booking

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The keys SLOTS, CABANA, IS_VIP and QUANTITY are written by newInstance. A missing or
        // mistyped value reads as null, false or 0 rather than throwing.
        val args = requireArguments()
        @Suppress("DEPRECATION")
        slots = args.getSerializable("SLOTS") as? GVCabanaSlotResponse.CabanaSlotData
        chosen = slots?.slots?.firstOrNull()
        @Suppress("DEPRECATION")
        view.findViewById<RecyclerView>(R.id.rvCabanaSlots).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets the slot list, the whole slot data, the cabana, the VIP flag and
            // the quantity. Its callback only updates chosen, so nothing is booked until a button
            // is pressed.
            adapter = CabanaSlotAdapter(
                requireContext(), slots?.slots, slots,
                args.getSerializable("CABANA") as? GVCabanaDetailsResponse.CabanaData,
                args.getBoolean("IS_VIP"), args.getInt("QUANTITY")
            ) { chosen = it }
        }
        // The full-evening button shows only when the slot data has a full-evening slot, which is
        // the slot fullEveningAddToCart books.
        view.findViewById<View>(R.id.fullAdd).setVisibleOrGone(slots?.fullEvening != null)
    }

    /** Holds [slot], then puts the hold into the cart. */
    private fun addToCart(slot: GVCabanaSlotResponse.GVSlot?) {
        // A null slot, or a slot without an id, returns silently, so neither the loader nor any
        // request starts.
        val slotId = slot?.id ?: return
        val api = GVAPIRetrofitClient.createApiServices(requireContext(), true)
        // Read once before the requests run; on success it is replaced by the cart id the reply
        // returns.
        val shopCartId = AppPreferences.getShopCartId(requireContext())
        showLoader()
        // Quantity and VIP flag are read from the arguments again, so the hold uses the same
        // values the adapter was given.
        disposables.add(api.cabanaHold(GVCabanaHoldRequest(slotId, requireArguments().getInt("QUANTITY"), requireArguments().getBoolean("IS_VIP")))
            .flatMap { hold ->
                if (hold.statusCode != 1000) throw IllegalStateException(hold.message)
                // Reached only when the hold reports status 1000. Any other status is thrown with
                // the hold's message, which skips the cart call and lands in the error handler. A
                // hold without data sends a null hold id.
                api.cabanaAddToCart(GVCabanaAddToCartRequest(hold.data?.holdId, shopCartId))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoader()
                // Any status other than 1000 only shows the reply's message and leaves the sheet
                // open.
                if (response.statusCode != 1000) return@subscribe showMessage(response.message)
                // The returned cart id is saved, so later cart calls, including the next cabana
                // booking, use this cart.
                AppPreferences.setShopCartId(requireContext(), response.data?.shopCartId)
                GVApplication.setCartData(response.data)
                // Kept in a local so that the same activity starts checkout and is then finished,
                // after the sheet is dismissed.
                val activity = requireActivity()
                dismiss()
                GVCheckoutDetailsActivity.proceedToCheckout(activity)
                activity.finish()
            }, { error ->
                hideLoader()
                showMessage(error.message)
            }))
    }

    override fun onDestroyView() {
        // Clearing disposes the chain still in flight, so its callbacks do not run after the views
        // are destroyed.
        disposables.clear()
        super.onDestroyView()
    }

    // ---- the bound views (GVCabanaBooking_ViewBinding)

    fun bestMatchAddToCart() = addToCart(chosen)

    /**
     * Books the full-evening slot instead of the chosen one. With no full-evening slot it does
     * nothing, because addToCart returns on null.
     */
    fun fullEveningAddToCart() = addToCart(slots?.fullEvening)

    companion object {
        // Writes the four argument keys that setupViews and addToCart read. The slot data must be
        // non-null; the cabana may be null.
        fun newInstance(
            slots: GVCabanaSlotResponse.CabanaSlotData,
            cabana: GVCabanaDetailsResponse.CabanaData?,
            isVip: Boolean,
            quantity: Int
        ) = GVCabanaBooking().apply {
            arguments = Bundle().apply {
                putSerializable("SLOTS", slots)
                putSerializable("CABANA", cabana)
                putBoolean("IS_VIP", isVip)
                putInt("QUANTITY", quantity)
            }
        }
    }
}
