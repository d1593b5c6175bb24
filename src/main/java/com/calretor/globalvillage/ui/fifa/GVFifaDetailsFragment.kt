package com.calretor.globalvillage.ui.fifa

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.fifa.FifaMatchAdapter
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.fifa.GVFifaMatchRequest
import com.calretor.globalvillage.network.response.fifa.GVFifaDetailsResponse
import com.calretor.globalvillage.network.response.fifa.GVFifaScheduleResponse
import com.calretor.globalvillage.utils.GVUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The FIFA page (bound by GVFifaDetailsFragment_ViewBinding): the programme prices of the page's
 * configurations and the match schedule; buying tickets and all the matches open screen 82 with
 * the page as FIFA_DATA. Full-screen screen 81.
 */
class GVFifaDetailsFragment : GVBaseFragment() {

    private var fifaData: GVFifaDetailsResponse.GVFifaDetailData? = null

    override fun getLayoutResId(): Int = R.layout.fragment_fifa_details

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.matchList).layoutManager = LinearLayoutManager(activityContext)
        val api = GVAPIRetrofitClient.createApiServices(activityContext)
        api.fifaDetail.enqueue(object : Callback<GVFifaDetailsResponse> {
            override fun onResponse(call: Call<GVFifaDetailsResponse>, response: Response<GVFifaDetailsResponse>) {
                fifaData = response.body()?.data
                GVUtils.setTextSafely(view.findViewById(R.id.tvProgramPrice), fifaData?.configurations?.gvFifaSingleMatchProgramPrice)
                GVUtils.setTextSafely(view.findViewById(R.id.fullDayPrice), fifaData?.configurations?.gvFifaFulldayMatchProgramPrice)
            }

            override fun onFailure(call: Call<GVFifaDetailsResponse>, t: Throwable) {}
        })
        api.getFifaHomeMatches(GVFifaMatchRequest()).enqueue(object : Callback<GVFifaScheduleResponse> {
            override fun onResponse(call: Call<GVFifaScheduleResponse>, response: Response<GVFifaScheduleResponse>) {
                view.findViewById<RecyclerView>(R.id.matchList).adapter = FifaMatchAdapter(activityContext, response.body()?.data)
            }

            override fun onFailure(call: Call<GVFifaScheduleResponse>, t: Throwable) {}
        })
    }

    /** The matches on sale, with the page's prices and stock warning. */
    private fun openMatches() {
        GVUtils.openFragmentScreen(82, getString(R.string.all_fifa_matches), activityContext,
            Bundle().apply { putSerializable("FIFA_DATA", fifaData) }, false)
    }

    // ---- the bound views (GVFifaDetailsFragment_ViewBinding)

    fun matchSeeall() = openMatches()

    fun viewAll() = openMatches()

    fun clickBuyFifa() = openMatches()

    fun closeTicket() = activityContext.finish()

    fun getDirection() = GVUtils.openBEMap(activityContext)

    /** The page carries no pictures of its own: the gallery has none to show. */
    fun openGallery() {}

    /** The page carries no link to missed matches: there is nothing to open. */
    fun missedMatchUrl() {}
}
