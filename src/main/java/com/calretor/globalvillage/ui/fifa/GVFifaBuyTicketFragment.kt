/*
 * Lists FIFA matches on sale and turns a ticket choice into a cart and checkout. setupViews reads
 * FIFA_DATA and loads matches for the current date filter, which is null at first. selectDate sets
 * the filter and reloads. Each load builds a new GVFifaMatchAdapter whose two callbacks add a
 * match's tickets either for that match or for its whole day. A successful add stores the returned
 * cart id and cart data, opens checkout and closes this screen.
 */
package com.calretor.globalvillage.ui.fifa

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.fifa.GVFifaMatchAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVFifaMatch
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.fifa.GVFifaAddCartRequest
import com.calretor.globalvillage.network.request.fifa.GVFifaMatchRequest
import com.calretor.globalvillage.network.response.cart.GVAddToCartResponse
import com.calretor.globalvillage.network.response.fifa.GVFifaDetailsResponse
import com.calretor.globalvillage.network.response.fifa.GVFifaMatchesResponse
import com.calretor.globalvillage.ui.cart.GVCheckoutDetailsActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Locale

/**
 * FIFA tickets (bound by GVFifaBuyTicketFragment_ViewBinding): the matches on sale by date (all,
 * or those of the day picked), with ticket counts per match or for a whole day; buying puts them
 * into the cart and goes on to checkout. Screen 82, with the FIFA page as FIFA_DATA.
 */
class GVFifaBuyTicketFragment : GVBaseFragment() {

    private var fifaData: GVFifaDetailsResponse.GVFifaDetailData? = null
    /** The day picked ("yyyy-MM-dd"), or null for all. */
    private var date: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_fifa_buy_ticket

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        fifaData = arguments?.getSerializable("FIFA_DATA") as? GVFifaDetailsResponse.GVFifaDetailData
        view.findViewById<RecyclerView>(R.id.matchList).layoutManager = LinearLayoutManager(activityContext)
        loadMatches()
    }

    private fun loadMatches() {
        showProgressDialog()
        // A null date asks for all matches. The request is queued, and its Retrofit callbacks run
        // on the main thread.
        GVAPIRetrofitClient.createApiServices(activityContext).getFifaMatches(GVFifaMatchRequest(date))
            .enqueue(object : Callback<GVFifaMatchesResponse> {
                override fun onResponse(call: Call<GVFifaMatchesResponse>, response: Response<GVFifaMatchesResponse>) {
                    dismissProgressDialog()
                    val groups = response.body()?.data
                    // The adapter gets both the flattened match list and the groups. A failed or
                    // empty reply gives it nulls, and the new adapter still replaces the old one.
                    val adapter = GVFifaMatchAdapter(activityContext, fifaData, groups?.flatMap { it.matches.orEmpty() },
                        { addToCart(it, false) }, { addToCart(it, true) })
                    adapter.updateMatchList(groups)
                    // view is nullable here because the reply can arrive after the view is gone;
                    // in that case the adapter is dropped.
                    view?.findViewById<RecyclerView>(R.id.matchList)?.adapter = adapter
                }

                override fun onFailure(call: Call<GVFifaMatchesResponse>, t: Throwable) {
                    dismissProgressDialog()
                }
            })
    }

    /** The tickets counted on [match] (for its whole day with [fullDay]) go into the cart, then checkout. */
    private fun addToCart(match: GVFifaMatch?, fullDay: Boolean) {
        // A null match, or fewer than one ticket, stops here with a toast and no call.
        if (match == null || match.ticketCount < 1) return showToast(getString(R.string.buy_choose_tickets), 2)
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(activityContext, true)
            .addToFifaCart(GVFifaAddCartRequest(AppPreferences.getShopCartId(activityContext), match.dateTimeFrom, match.ticketCount, fullDay))
            .enqueue(object : Callback<GVAddToCartResponse> {
                override fun onResponse(call: Call<GVAddToCartResponse>, response: Response<GVAddToCartResponse>) {
                    dismissProgressDialog()
                    val body = response.body()
                    // A null body also fails this check. The toast prefers the header's
                    // errorMessage and falls back to the body's message.
                    if (body?.statusCode != 1000) return showToast(body?.data?.header?.errorMessage ?: body?.message, 2)
                    AppPreferences.setShopCartId(activityContext, body.data?.shopCartId)
                    GVApplication.setCartData(body.data)
                    GVCheckoutDetailsActivity.proceedToCheckout(activityContext)
                    activityContext.finish()
                }

                override fun onFailure(call: Call<GVAddToCartResponse>, t: Throwable) {
                    dismissProgressDialog()
                }
            })
    }

    // ---- the bound views (GVFifaBuyTicketFragment_ViewBinding)

    fun selectDate() {
        val today = Calendar.getInstance()
        DatePickerDialog(activityContext, { _, year, month, day ->
            date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day)
            GVUtils.setTextSafely(view?.findViewById(R.id.matchDate), date)
            loadMatches()
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }
}
