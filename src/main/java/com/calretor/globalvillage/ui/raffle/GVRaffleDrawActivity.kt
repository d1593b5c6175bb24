/*
 * Asks once for the raffle winners when the screen is set up and writes them into a single text
 * view, one line per winner. A progress dialog covers the request and is dismissed on both a reply
 * and a failure.
 */
package com.calretor.globalvillage.ui.raffle

import android.os.Bundle
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.response.raffle.GVRaffleWinnerResponse
import com.calretor.globalvillage.utils.GVUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The raffle's draw: its winners and their prizes (bound by GVRaffleDrawActivity_ViewBinding). */
class GVRaffleDrawActivity : GVBaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_raffle_draw

    override fun setupViews(savedInstanceState: Bundle?) {
        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(this).getRaffleWinners().enqueue(object : Callback<GVRaffleWinnerResponse> {
            override fun onResponse(call: Call<GVRaffleWinnerResponse>, response: Response<GVRaffleWinnerResponse>) {
                dismissProgressDialog()
                // A missing body, or any status other than 1000, counts as no winners, and the
                // screen shows the no-winners text. A null name or prize prints as empty: name
                // null and prize "Car" give ": Car".
                val winners = response.body()?.takeIf { it.statusCode == 1000 }?.data.orEmpty()
                GVUtils.setTextSafely(
                    findViewById(R.id.tvWinners),
                    if (winners.isEmpty()) getString(R.string.buy_no_winners_yet)
                    else winners.joinToString("\n") { "${it.name ?: ""}: ${it.prize ?: ""}" }
                )
            }

            // A failure only closes the progress. The text view keeps whatever the layout gave it.
            override fun onFailure(call: Call<GVRaffleWinnerResponse>, t: Throwable) {
                dismissProgressDialog()
            }
        })
    }

    fun closeTicket() = finish()
}
