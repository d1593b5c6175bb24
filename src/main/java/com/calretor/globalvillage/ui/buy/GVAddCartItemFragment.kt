/*
 * A bottom sheet listing one park ticket type's products, where ParkTicketAdapter keeps the
 * quantities chosen. newInstance packs the ticket type and the IS_BUY flag into the arguments that
 * setupViews reads. Both buttons go through addTickets. It posts the chosen items with the stored
 * cart id and, on status 1000, saves the returned cart id and cart data. It then runs the button's
 * follow-up: dismiss, or dismiss and start checkout.
 */
package com.calretor.globalvillage.ui.buy

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.park.tickets.ParkTicketAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.model.GVTicketData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Choosing how many of each park entry ticket to buy (bound by GVAddCartItemFragment_ViewBinding):
 * the ticket type DATA's products with plus and minus; add to cart, or add and go to checkout.
 */
class GVAddCartItemFragment : GVBaseBottomSheetDialogFragment() {

    private var adapter: ParkTicketAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_add_cart_item

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val ticket = arguments?.getSerializable("DATA") as? GVTicketData
        GVUtils.setTextSafely(view.findViewById(R.id.tvTicketTitle), ticket?.title)
        // IS_BUY is false when the argument is missing, and is passed as it is to the adapter.
        adapter = ParkTicketAdapter(requireActivity(), ticket?.products, ticket, arguments?.getBoolean("IS_BUY") ?: false)
        view.findViewById<RecyclerView>(R.id.rvTickets).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@GVAddCartItemFragment.adapter
        }
    }

    /** The tickets chosen go into the cart; [then] runs once the cart has them. */
    private fun addTickets(then: () -> Unit) {
        // A null adapter yields an empty list, and so the choose-tickets message instead of a
        // request.
        val items = adapter?.getSelectedCartItems().orEmpty()
        if (items.isEmpty()) {
            showMessage(getString(R.string.buy_choose_tickets))
            return
        }
        showLoader()
        // Taken before the call, so the returned cart id can still be saved after the sheet has
        // been closed and requireContext would throw.
        val appContext = requireContext().applicationContext
        GVAPIRetrofitClient.createApiServices(requireContext(), true)
            .addItemsToCart(GVAddCartItemRequest(items = items, shopcartId = AppPreferences.getShopCartId(requireContext())))
            .enqueue(object : Callback<GVAddToCartResponse> {
                override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                    hideLoader()
                    val body = response.body()
                    // A null body also lands here. The response header's error message is
                    // preferred over the general message.
                    if (body?.statusCode != 1000) {
                        if (isAdded) showMessage(body?.data?.header?.errorMessage ?: body?.message)
                        return
                    }
                    AppPreferences.setShopCartId(appContext, body.data?.shopCartId)
                    GVApplication.setCartData(body.data)
                    // A sheet closed while the tickets were added keeps the cart, and shows nothing.
                    if (!isAdded) return
                    showMessage(body.message, 1)
                    then()
                }

                override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
                    // Once the sheet is detached, nothing is shown for a failed request.
                    if (!isAdded) return
                    hideLoader()
                    showMessage(t.localizedMessage)
                }
            })
    }

    // ---- the bound views (GVAddCartItemFragment_ViewBinding)

    fun addToCart() = addTickets { dismiss() }

    fun checkout() = addTickets {
        // Taken before dismiss, so the activity is still at hand to start checkout after the sheet
        // goes.
        val activity = requireActivity()
        dismiss()
        GVCheckoutDetailsActivity.proceedToCheckout(activity)
    }

    fun closeView() = dismiss()

    companion object {
        // Builds the sheet with the DATA and IS_BUY arguments that setupViews reads.
        fun newInstance(ticket: GVTicketData, isBuy: Boolean) = GVAddCartItemFragment().apply {
            arguments = Bundle().apply {
                putSerializable("DATA", ticket)
                putBoolean("IS_BUY", isBuy)
            }
        }
    }
}
