/*
 * Lists shows fetched through GVShowAndEventController, limited if asked to today and to the
 * venues of a filter. requestShows builds every query from todayOnly and filterModel, so each
 * control that changes them calls it again. The filter sheet receives the current filter, and its
 * two listeners replace or clear filterModel. A favourite tap flips the show's flag at once, sends
 * it and keeps the show so that a rejected reply can flip it back.
 */
package com.calretor.globalvillage.ui.show_event

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.filter.ShowsAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVFilterModel
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.show_event.mvi.GVShowAndEventController
import com.calretor.globalvillage.ui.show_event.mvi.ShowsEvent
import com.calretor.globalvillage.ui.show_event.mvi.ShowsState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone
import shows.Show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every show, or today's, narrowed by the venues of a filter (SHOW_FILTER_DATA, or the filter
 * sheet opened here). A show opens its details; a signed-in user marks favourites.
 */
class GVShowAndEventSearchFragment :
    GVBaseViewModelFragment<ShowsEvent, ShowsState, GVShowAndEventController>(GVShowAndEventController::class.java) {

    /**
     * Null means no venue filter; it starts from SHOW_FILTER_DATA when that argument is a
     * GVFilterModel.
     */
    private var filterModel: GVFilterModel? = null
    /**
     * Set by the today and all buttons, and read by requestShows.
     */
    private var todayOnly = false
    private var showsAdapter: ShowsAdapter? = null
    private var favoriteShow: Show? = null

    override fun getLayoutResId() = R.layout.fragment_show_event_search

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        filterModel = arguments?.getSerializable("SHOW_FILTER_DATA") as? GVFilterModel
        showsAdapter = ShowsAdapter(
            context = activityContext,
            suppressDescription = AppPreferences.getUserData(activityContext) == null,
            onItemClick = { show -> show?.let { openDetails(it) } },
            onFavoriteClick = { show, position -> show?.let { toggleFavorite(it, position) } }
        )
        view.findViewById<RecyclerView>(R.id.rvShows).apply {
            setDefaultLayoutManager()
            adapter = showsAdapter
        }
    }

    override fun onViewModelBound() = requestShows()

    private fun requestShows() {
        // Today's date in yyyy-MM-dd, device time zone; used as both start and end, so a today
        // query covers one day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        sendIntent(
            ShowsEvent.FilterShowsEvent(
                lang = AppPreferences.getLanguageCode(activityContext),
                startDate = if (todayOnly) today else null,
                endDate = if (todayOnly) today else null,
                venue = filterModel?.showVenues?.joinToString(",")
            )
        )
    }

    override fun render(state: ShowsState) {
        when (state) {
            is ShowsState.LoadingState -> showProgressDialog()
            is ShowsState.FilteredShowsLoadedState -> {
                dismissProgressDialog()
                showsAdapter?.setItems(state.data)
                // The empty-list text shows for a null or empty reply.
                view?.findViewById<View>(R.id.tvNoShows)?.setVisibleOrGone(state.data.isNullOrEmpty())
            }
            is ShowsState.FavoriteUpdatedState -> {
                dismissProgressDialog()
                // 2000: the favourite was not kept, so the flag flipped on the tap goes back.
                if (state.data.statusCode == 2000) {
                    // The tap left "0" or "1", so this reverses it exactly.
                    favoriteShow?.let { it.isFavorite = if (it.isFavorite == "0") "1" else "0" }
                    showsAdapter?.refresh()
                }
            }
            else -> dismissProgressDialog()
        }
    }

    private fun toggleFavorite(show: Show, position: Int) {
        favoriteShow = show
        show.isFavorite = if (show.isFavorite == "1") "0" else "1"
        // nodeId is preferred; nid is used when nodeId is null.
        sendIntent(ShowsEvent.UpdateFavoriteEvent(GVUpdateFavoriteRequest(show.nodeId ?: show.nid, show.isFavorite)))
        // Only the tapped row redraws.
        showsAdapter?.notifyItemChanged(position)
    }

    private fun openDetails(show: Show) {
        // Started without a request code, so nothing the details screen hands back is read here.
        startActivity(Intent(activityContext, GVContainerActivity::class.java).apply {
            // IS_EVENT false makes the details screen treat this as a show.
            putExtra("FRAGMENT_ID", 45)
            putExtra("SHOW_EVENT_DATA", show)
            putExtra("IS_EVENT", false)
        })
    }

    // ---- the bound views (GVShowAndEventSearchFragment_ViewBinding)

    fun showTodayShows() {
        todayOnly = true
        requestShows()
    }

    fun showAllShows() {
        todayOnly = false
        requestShows()
    }

    fun filter() {
        val sheet = GVShowAndEventFilterDialogFragment(this)
        // An empty model goes in when none is set, so the sheet starts from a filter every time.
        sheet.arguments = Bundle().apply { putSerializable("filterData", filterModel ?: GVFilterModel()) }
        sheet.setOnFilterChangedListener {
            filterModel = it
            requestShows()
        }
        sheet.setOnResetFilterListener {
            // Reset drops the whole filter, so the next query sends no venue.
            filterModel = null
            requestShows()
        }
        sheet.show(childFragmentManager, "showsFilter")
    }
}
