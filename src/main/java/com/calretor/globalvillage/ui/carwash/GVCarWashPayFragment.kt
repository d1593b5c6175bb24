package com.calretor.globalvillage.ui.carwash

import android.app.Activity
import android.content.Intent
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingStatus
import com.calretor.globalvillage.network.request.carwash.GVCarWashServiceAddCartRequest
import com.calretor.globalvillage.network.request.payment.GVGPaymentRequest
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse.BookingData
import com.calretor.globalvillage.ui.cart.GVAddCardActivity
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A booked car wash and its payment: the booking (DATA, or the stored car-wash service) with its
 * status; while it waits for payment it is put in a cart and paid at the checkout page or with
 * Google Pay. Once paid the wash is followed on the servicing screen.
 */
open class GVCarWashPayFragment :
    GVBaseViewModelFragment<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java) {

    protected var booking: BookingData? = null

    /** Whether the booking's cart is paid with Google Pay rather than at the checkout page. */
    private var byGooglePay = false

    override fun getLayoutResId(): Int = R.layout.fragment_car_wash_pay

    /** The booked service's id, as stored when it was booked or opened. */
    protected open fun serviceId(): String? = booking?.id ?: AppPreferences.getServiceId(activityContext)

    override fun onViewModelBound() {
        booking = arguments?.getSerializable("DATA") as BookingData?
        booking?.let { show(it) }
    }

    /** The status may have moved on (paid, or the servicer at work) while the screen was away. */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        serviceId()?.takeIf { it.isNotEmpty() }?.let {
            sendIntent(ParkingIntent.BookingRequested(GVCarWashBookingStatus().apply { setServiceId(it) }))
        }
    }

    override fun renderState(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> showProgressDialog()
            is ParkingState.Failure -> dismissProgressDialog()
            is ParkingState.Success -> {
                dismissProgressDialog()
                state.response.data?.takeIf { state.response.statusCode == 1000 }?.let { show(it) }
            }
            is ParkingState.ServiceInCart -> {
                dismissProgressDialog()
                val cart = state.response.data
                when {
                    state.response.statusCode != 1000 || cart == null -> showToast(state.response.message, 2)
                    byGooglePay -> payByGooglePay(cart.shopCartId, cart.totalAmount.orEmpty())
                    else -> openCheckout(cart.shopCartId)
                }
            }
            else -> Unit
        }
    }

    /** The booking; a paid one goes on to where the service is followed. */
    private fun show(data: BookingData) {
        booking = data
        onBooking(data)
        val view = view ?: return
        GVUtils.setTextSafely(view.findViewById(R.id.tvServiceRef), getString(R.string.order_reference) + data.orderNumber)
        GVUtils.setTextSafely(view.findViewById(R.id.tvServiceLocation), data.parkingZone ?: data.locationName)
        GVUtils.setTextSafely(view.findViewById(R.id.tvServiceAmount), "${getString(R.string.aed)} ${data.amount}")
        val awaitingPayment = data.status == STATUS_BOOKED
        GVUtils.setTextSafely(
            view.findViewById(R.id.tvServiceStatus),
            getString(if (awaitingPayment) R.string.service_awaiting_payment else R.string.service_paid)
        )
        view.findViewById<View>(R.id.btnPay).setVisibleOrGone(awaitingPayment)
        view.findViewById<View>(R.id.googlePayButton).setVisibleOrGone(awaitingPayment)
        if (!awaitingPayment) onPaid(data)
    }

    /** The car wash booking the guest services screen shows the status of. */
    protected open fun onBooking(data: BookingData) {
        GVApplication.carWashBooking = data
    }

    protected open fun onPaid(data: BookingData) {
        startActivity(Intent(activityContext, GVCarWashServicingActivity::class.java).putExtra("DATA", data))
        activityContext.finish()
    }

    fun washPay() {
        byGooglePay = false
        sendIntent(ParkingIntent.ServiceToCart(GVCarWashServiceAddCartRequest(serviceId())))
    }

    /** Pays the booking's cart with Google Pay, as the checkout does; the status then tells. */
    fun googlePay() {
        byGooglePay = true
        sendIntent(ParkingIntent.ServiceToCart(GVCarWashServiceAddCartRequest(serviceId())))
    }

    private fun payByGooglePay(shopCartId: String?, amount: String) =
        GVCheckoutDetailsActivity.googlePayToken(activityContext, amount) { token ->
            showProgressDialog()
            GVAPIRetrofitClient.createApiServices(activityContext, true)
                .googlePay(GVGPaymentRequest(token, shopCartId, amount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    dismissProgressDialog()
                    if (response.statusCode == 1000) refresh() else showToast(response.message, 2)
                }, {
                    dismissProgressDialog()
                    showToast(it.localizedMessage, 2)
                    refresh()
                })
        }

    private fun openCheckout(shopCartId: String?) {
        val url = "https://api.example/addcard.php?shopCartId=$shopCartId&noCache=3&platform=android" +
            "&language=${AppPreferences.getLanguageCode(activityContext)}&tt=${System.currentTimeMillis()}"
        startActivityForResult(
            Intent(activityContext, GVAddCardActivity::class.java)
                .putExtra("PAYMENT_ID_NAME", "shopCartId")
                .putExtra("PAYMENT_ID", shopCartId)
                .putExtra("WEB_URL", url)
                .putExtra("WEB_URL_TITLE", getString(R.string.checkout)),
            202
        )
    }

    /** After the checkout page the booking's status tells whether it was paid. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 202 && resultCode == Activity.RESULT_OK) refresh()
        else super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /** A booking waiting for its payment. */
        const val STATUS_BOOKED = "1"
    }
}
