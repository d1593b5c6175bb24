/*
 * Shows a screen of featured, suggested and popular shows plus special events. The data is loaded
 * through a controller by sending intents, and the screen is drawn from the states that come back.
 * onViewModelReady sends two requests, and render routes each loaded state to onShowsLoaded or
 * onSpecialEventsLoaded. Those split the shows into lists, store some of them in GVApplication and
 * bind each RecyclerView. Detail screens open for result with request code 1114. On return,
 * favorite and event-body changes are copied into the GVApplication lists and
 * AppConfig.isRefreshNeeded is set, and onResume consumes that flag to rebuild the suggested and
 * featured sections.
 */
package com.calretor.globalvillage.ui.show_event

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import app.filter.FeaturedCarouselAdapter
import app.filter.ShowsAdapter
import app.filter.SpecialEventsAdapter
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVFilterModel
import com.calretor.globalvillage.model.GVShowsFilterModel
import com.calretor.globalvillage.model.ShowFilterType
import com.calretor.globalvillage.network.request.favorite.GVUpdateFavoriteRequest
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.search.GVSearchActivity
import com.calretor.globalvillage.ui.show_event.mvi.GVShowAndEventController
import com.calretor.globalvillage.ui.show_event.mvi.ShowsEvent
import com.calretor.globalvillage.ui.show_event.mvi.ShowsState
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.addSpacingDecoration
import com.calretor.globalvillage.utils.attachPagerSnapHelper
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.setHorizontalLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView
import shows.EventItem
import shows.Show
import java.util.Locale

/**
 * Implements FilterScreen so the container activity can call showFilterDialog; the type parameters
 * bind it to ShowsEvent intents and ShowsState renders from GVShowAndEventController.
 */
class GVShowsAndEventsFragment: GVBaseViewModelFragment<ShowsEvent, ShowsState, GVShowAndEventController>(GVShowAndEventController::class.java),
    GVContainerActivity.FilterScreen {

    /**
     * Set when the favorite button of a suggested show is pressed, and read again when a
     * FavoriteUpdatedState with status code 2000 arrives.
     */
    private var selectedShow: Show? = null
    /**
     * Filter choices kept between dialog openings: created empty on the first showFilterDialog
     * call, replaced by each applied filter and then handed to the filtered list screen.
     */
    private var filterModel: GVFilterModel? =null

    /**
     * Created only on the first setupSuggestedShows call, when the RecyclerView has no adapter
     * yet; later calls reuse it and only replace its items.
     */
    private var suggestedAdapter: ShowsAdapter? =null
    private var popularAdapter: ShowsAdapter? =null
    /**
     * Unlike the two ShowsAdapter fields, this is replaced by a new adapter on every
     * setupFeaturedShows call.
     */
    private var featuredAdapter: FeaturedCarouselAdapter? =null
    /**
     * Holds only shows whose featured flag is "true" in any letter case, sorted by title text; it
     * is rebuilt by updateFeaturedShows.
     */
    var featuredShowList: List<Show>? = null
    /**
     * Holds shows whose featured flag is "false" or blank, sorted by date, start time and title;
     * the adapter receives at most four of them.
     */
    var suggestedShowList: List<Show>? = null
    /**
     * Shows whose popular flag equals "true" in any letter case, with no sorting; a show can be in
     * this list and in the featured or suggested list.
     */
    var popularShowList: List<Show>? = null


    override fun getLayoutResId(): Int = R.layout.fragment_shows_and_events

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun readArguments() {
        arguments?.let {

        }
    }

    /**
     * Runs the view setup in order: arguments, then the toolbar of the host activity, then hiding
     * the chat button.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        readArguments()
        setupToolbar()
        requireView().findViewById<AppCompatImageView>(R.id.chatFab).hide()
    }

    private fun setupToolbar() {
        (activityContext as GVContainerActivity).setToolbarTitle(getString(R.string.shows_amp_events))
        // The safe call leaves the toolbar without a click handler when the activity has no
        // ivRight view; a tap opens the filter dialog.
        activityContext.findViewById<ImageView>(R.id.ivRight)?.setOnClickListener {
            onFilterClick(it)
        }
    }

    private fun onFilterClick(view: View) {
        // Opens the dialog with no arguments bundle, so no earlier filterModel is passed in from
        // this path.
        GVShowAndEventFilterDialogFragment(this).show(activityContext.supportFragmentManager, "showsFilter")

        AnalyticsLogger.logSelectedItem("ShowsAndEventsFilterClick", "SelectedItem", "ShowsAndEventsFilterClick")

    }

    /**
     * Only one of show or event is expected to be set: show taps pass the show with isEvent false,
     * and special event taps pass null and the event with isEvent true.
     */
    private fun openShowDetails(show: Show?, event: EventItem?, isEvent:Boolean = false){
        val intent = Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 45)
            putExtra("SHOW_EVENT_DATA", show)
            putExtra("EVENT_DATA", event)
            putExtra("IS_EVENT", isEvent)
        }
        // This request code must match the check in onActivityResult, or changes made on the
        // detail screen are not copied back.
        startActivityForResult(intent, 1114)
    }

    /**
     * LoadingState and IdleState only toggle the loader, and any state not listed falls into the
     * empty else branch.
     */
    override fun render(state: ShowsState) {
        when(state) {
            is ShowsState.LoadingState -> showLoading()
            is ShowsState.IdleState -> hideLoading()
            is ShowsState.ShowsLoadedState -> {
                hideLoading()
                onShowsLoaded(state.data)
            }

            is ShowsState.SpecialEventsLoadedState -> {
                hideLoading()
                onSpecialEventsLoaded(state.data)
            }

            is ShowsState.FavoriteUpdatedState -> {hideLoading()
                // Only status code 2000 counts as success; a null code or any other value leaves
                // the show unchanged.
                state.data.statusCode?.let { code->
                    if(2000 == code) {
                        selectedShow?.let { show ->
                            selectedShow?.isFavorite = if (show.isFavorite == "0") "1" else "0"
                            suggestedAdapter?.notifyDataSetChanged()
                        }

                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The list is stored in GVApplication first because setupSpecialEvents and updateEmptyState
     * read it from there, not from this parameter.
     */
    private fun onSpecialEventsLoaded(eventsList: MutableList<EventItem>?) {
        GVApplication.setSpecialEvents(eventsList)
        setupSpecialEvents()
        updateEmptyState()
    }

    /**
     * The two update calls must run before the setup calls and updateEmptyState, which read
     * featuredShowList and suggestedShowList instead of the raw list.
     */
    private fun onShowsLoaded(showsList: MutableList<Show>?) {
        updateSuggestedShows(showsList)
        updateFeaturedShows(showsList)
        // A null showsList leaves popularShowList null, which the setup treats the same as empty.
        popularShowList = showsList?.filter { it.getPopularFlag().equals("true", ignoreCase = true) }
        setupFeaturedShows()
        setupPopularShows()
        setupSuggestedShows()
        updateEmptyState()
    }

    /**
     * The first call configures the layout manager, the spacing and the adapter; later calls skip
     * that block and only re-sort and re-cut the list.
     */
    private fun setupSuggestedShows() {
        if(requireView().findViewById<RecyclerView>(R.id.rvSuggestedShows).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvSuggestedShows)?.apply {
                setHorizontalLayoutManager()
                // The third argument is true when the stored language code is "ar" in any case;
                // both spacing values use the same dimension here.
                addSpacingDecoration(
                    GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx),
                    GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx),
                    AppPreferences.getLanguageCode(activityContext).equals("ar", ignoreCase = true)
                )
            }
            // suppressDescription is true when no user data is stored in AppPreferences.
            suggestedAdapter = ShowsAdapter(context = activityContext,
                    suppressDescription = AppPreferences.getUserData(activityContext) == null,
                    onItemClick = { show ->
                        trackEvent("show_suggested_for_you", show?.title)
                        show?.let {
                            // isAvailable() must be exactly true: a null or false result records
                            // the analytics event but opens nothing.
                            if(it.isAvailable() == true) {
                                openShowDetails(it, null)
                            }
                        }
                    },
                    onFavoriteClick = { show, position ->
                        selectedShow = show
                        show?.let {
                            // The flag is toggled locally before the request is sent, so
                            // notifyItemChanged can redraw the heart at once without waiting for
                            // the response.
                            it.isFavorite = if(it.isFavorite == "0") "1" else "0"

                            val request = GVUpdateFavoriteRequest().apply {
                                nodeid = it.nodeId
                                isfavorite = it.isFavorite

                            }
                            sendIntent(ShowsEvent.UpdateFavoriteEvent(request))
                            suggestedAdapter?.notifyItemChanged(position)
                        }
                    }
            )
            requireView().findViewById<RecyclerView>(R.id.rvSuggestedShows)?.adapter = suggestedAdapter
        }
        // At most the first four suggested shows, ordered by date and start time
        val  suggestedShow = if(suggestedShowList?.size?:0 > 4) {
                            // Dates and times are joined into strings and compared as text, so a
                            // missing part shows up as the word null inside the key. For example,
                            // 7 shows are sorted and cut to indices 0 to 3, while 4 or fewer go to
                            // the else branch unchanged in size.
                            suggestedShowList?.sortedWith { o1, o2 ->
                                val date1 = "${o1.schedule?.date} ${o1.schedule?.startTime}"
                                val date2 = "${o2.schedule?.date} ${o2.schedule?.startTime}"
                                compareValues(date1, date2)
                        }?.subList(0, 4)
            }else
            suggestedShowList?.sortedWith { o1, o2 ->
                        val date1 = "${o1.schedule?.date} ${o1.schedule?.startTime}"
                        val date2 = "${o2.schedule?.date} ${o2.schedule?.startTime}"
                        compareValues(date1, date2)

                    }
        suggestedAdapter?.setItems(suggestedShow)
        // Visibility depends on the full suggested list, not on the cut list given to the adapter.
        requireView().findViewById<LinearLayout>(R.id.suggestedShowsLayout)?.setVisibleOrGone(!suggestedShowList.isNullOrEmpty())
        // The cut list, not the full one, is what other screens read back from GVApplication.
        GVApplication.setSuggestedShows(suggestedShow)
    }

    /**
     * The layout manager, spacing and snap helper are attached once, but a new
     * SpecialEventsAdapter is created on every call from the list held in GVApplication.
     */
    private fun setupSpecialEvents() {

        if(requireView().findViewById<RecyclerView>(R.id.rvSpecialEventList).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvSpecialEventList)?.apply {
                setHorizontalLayoutManager()
                addSpacingDecoration(
                    GVUtils.getDimenPx(activityContext, R.dimen.margin_small_xx),
                    GVUtils.getDimenPx(activityContext, R.dimen.margin_normal),
                    AppPreferences.getLanguageCode(activityContext).equals("ar", ignoreCase = true)
                )
            }
            requireView().findViewById<RecyclerView>(R.id.rvSpecialEventList).attachPagerSnapHelper()
        }

        requireView().findViewById<RecyclerView>(R.id.rvSpecialEventList)?.adapter = SpecialEventsAdapter(activityContext, GVApplication.getSpecialEvents()) { event ->
            trackEvent("special_events_for_this_season", event?.title)
            // Passes the event with no show, and isEvent set to true, so the detail screen is
            // opened for an event.
            openShowDetails(null, event, true)
        }
        requireView().findViewById<LinearLayout>(R.id.eventLayout).setVisibleOrGone(!GVApplication.getSpecialEvents().isNullOrEmpty())
    }

    private fun updateEmptyState() {
        // All three lists must be empty for the empty text to show. Popular shows are not
        // considered, and the text is hidden again once any of the three lists has items.
        val shouldShowEmptyState = featuredShowList.isNullOrEmpty() &&
            suggestedShowList.isNullOrEmpty() &&
                GVApplication.getSpecialEvents().isNullOrEmpty()
        // Uses view with a safe call, so nothing happens when the fragment has no view, whereas
        // the requireView calls elsewhere throw in that case.
        view?.findViewById<GVTextView>(R.id.tvEmptyState)?.setVisibleOrGone(shouldShowEmptyState)
    }
    /**
     * A flag such as "yes" passes neither this filter nor the featured one, so that show lands in
     * neither list. compareBy places null dates, times or titles before non-null ones.
     */
    private fun updateSuggestedShows(showsList: List<Show>?) {

        // Suggested shows are the ones not flagged as featured
        suggestedShowList = showsList
            ?.filter {
                it.getFeaturedFlag()?.lowercase(Locale.ROOT).equals("false", ignoreCase = true) ||
                it.getFeaturedFlag().isNullOrBlank()
            }?.sortedWith(
                compareBy(
                    { it.schedule?.date },
                    { it.schedule?.startTime },
                    { it.title?.htmlToText() }
                )
            )
    }

    /**
     * Matching ignores case, so "TRUE" counts as featured. The sort compares titles after HTML is
     * turned into text, and a null title sorts first.
     */
    private fun updateFeaturedShows(showsList: List<Show>?) {
        featuredShowList = showsList
            ?.filter { it.getFeaturedFlag()?.lowercase(Locale.ROOT).equals("true", ignoreCase = true) }
            ?.sortedWith { o1, o2 ->
                compareValues(o1.title?.htmlToText(), o2.title?.htmlToText())
            }
        // Stored so that onResume can rebuild the featured list from GVApplication after a detail
        // screen returns.
        GVApplication.setFeaturedShows(featuredShowList)
    }

    /**
     * Spacing is added only while the RecyclerView has no adapter, so the decoration is not
     * stacked again when new data arrives.
     */
    private fun setupFeaturedShows() {
        if(requireView().findViewById<RecyclerView>(R.id.rvShowsBanner).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvShowsBanner)?.setHorizontalLayoutManager()
            requireView().findViewById<RecyclerView>(R.id.rvShowsBanner)?.addSpacingDecoration(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx),
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal),
                AppPreferences.getLanguageCode(activityContext).equals("ar", ignoreCase = true)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rvShowsBanner).setVisibleOrGone(!featuredShowList.isNullOrEmpty())
        featuredAdapter = FeaturedCarouselAdapter(context = activityContext,
                            carouselListener = object : FeaturedCarouselAdapter.CarouselListener{
                                override fun onDataChanged() {
                                    // Reads the field at call time, so it notifies whichever
                                    // adapter is current, not necessarily the one that raised the
                                    // callback.
                                    featuredAdapter?.notifyDataSetChanged()
                                }
                            },
                            onItemClick = {featuredShow ->
                                trackEvent("img_carousal", featuredShow?.title)
                                featuredShow?.let {
                                    if(it.isAvailable() == true) {
                                        openShowDetails(it, null)
                                    }
                                }
                            }).apply { this.setItems(featuredShowList) }

        requireView().findViewById<RecyclerView>(R.id.rvShowsBanner)?.adapter = featuredAdapter
        requireView().findViewById<RecyclerView>(R.id.rvShowsBanner)?.setVisibleOrGone(!featuredShowList.isNullOrEmpty())
    }

    /**
     * The adapter is built once with no favorite handler and no analytics, and later calls only
     * change visibility and items.
     */
    private fun setupPopularShows() {
        if(requireView().findViewById<RecyclerView>(R.id.rvPopularShows).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvPopularShows)?.setHorizontalLayoutManager()
            requireView().findViewById<RecyclerView>(R.id.rvPopularShows)?.addSpacingDecoration(
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx),
                GVUtils.getDimenPx(activityContext, R.dimen.margin_normal_xx),
                AppPreferences.getLanguageCode(activityContext).equals("ar", ignoreCase = true)
            )
            popularAdapter = ShowsAdapter(context = activityContext,
                    suppressDescription = AppPreferences.getUserData(activityContext) == null,
                    onItemClick = { show ->
                        show?.let {
                            if(it.isAvailable() == true)
                                openShowDetails(it, null)
                        }
                    }
            )
            requireView().findViewById<RecyclerView>(R.id.rvPopularShows)?.adapter = popularAdapter
        }

        // All four popular views are shown or hidden together, depending on whether
        // popularShowList has items.
        requireView().findViewById<RelativeLayout>(R.id.tvPopulerShowsLayout).setVisibleOrGone(!popularShowList.isNullOrEmpty())
        requireView().findViewById<AppCompatTextView>(R.id.tvSeeAllPopularShows).setVisibleOrGone(!popularShowList.isNullOrEmpty())
        requireView().findViewById<RecyclerView>(R.id.rvPopularShows).setVisibleOrGone(!popularShowList.isNullOrEmpty())
        requireView().findViewById<GVTextView>(R.id.tvPopularShows).setVisibleOrGone(!popularShowList.isNullOrEmpty())
        popularAdapter?.setItems(popularShowList)
    }

    override fun showFilterDialog() {
        trackEvent("apply_filters")
        // Reuses the earlier filter so the dialog opens with the last applied choices.
        if(filterModel == null)
            filterModel = GVFilterModel()
        val filterDialog = GVShowAndEventFilterDialogFragment(this)
        filterDialog.arguments = Bundle().also {
            it.putSerializable("filterData", filterModel)
            it.putSerializable("isFromSearch", false)
        }
        // An applied filter replaces filterModel and opens the list screen with only the filter
        // data, and no show filter type.
        filterDialog.setOnFilterChangedListener {filter ->
            filterModel = filter
            openFilteredShows(null, filterModel)
            AnalyticsLogger.logSelectedItem("ShowsAndEventsApplyFilter", "SelectedItem", "ShowsAndEventsApplyFilter")
        }
        filterDialog.setOnResetFilterListener{
            // Reset only records analytics; filterModel keeps its last value here.
            trackEvent("reset")
        }

        filterDialog.show(activityContext.supportFragmentManager, "diningFilter")

        AnalyticsLogger.logSelectedItem("ShowsAndEventsFilterClick", "SelectedItem", "ShowsAndEventsFilterClick")
    }

    /**
     * Each extra is added only when its value is non-null; FRAGMENT_ID is always 44 and the screen
     * name comes from the shows string.
     */
    private fun openFilteredShows(showFilterType: GVShowsFilterModel? = null,  showFilterData: GVFilterModel? = null) {
        val intent = Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 44)
            showFilterType?.let { putExtra("ARG_FILTER_SHOWS", it) }
            showFilterData?.let { putExtra("SHOW_FILTER_DATA", it) }
            putExtra("FRAGMENT_NAME", getString(R.string.shows))
        }
        startActivity(intent)
    }

    private fun requestShows() {
        // Sends the current language code and a fresh millisecond timestamp as a string on each
        // request.
        sendIntent(ShowsEvent.LoadShowsEvent(
                                    AppPreferences.getLanguageCode(activityContext),
                                    System.currentTimeMillis().toString()))
    }

    private fun requestShowsAndEvents() {
            sendIntent(ShowsEvent.LoadSpecialEventsEvent(
                AppPreferences.getLanguageCode(activityContext),
                0,
                System.currentTimeMillis().toString()))
    }


    /**
     * Both requests are sent one after the other, and their results are rendered as separate
     * states in whatever order they arrive.
     */
    override fun onViewModelReady() {
        requestShows()
        requestShowsAndEvents()
    }

    fun search() {
        // Starts the search screen with SEARCH_TYPE set to 1.
        Intent(activityContext, GVSearchActivity::class.java).apply {
            putExtra("SEARCH_TYPE", 1)
            startActivity(this)
        }

    }

    @OnClick(R.id.bivSeeAllFeatured)
    fun seeAllPopularShows() {
        // Opens the filtered list with the SeeAll filter type and no filter data, without
        // recording analytics.
        GVShowsFilterModel().apply {
            showFilterType = ShowFilterType.SeeAll
            openFilteredShows(this, null)
        }
    }

    @OnClick(R.id.hivSeeAllSuggested)
    fun seeAllSuggestedShows() {
        trackEvent("show_suggested_for_you", "see_all")
        // Same navigation as the featured button, but it first records a see_all action for the
        // suggested section.
        GVShowsFilterModel().apply {
            showFilterType = ShowFilterType.SeeAll
            openFilteredShows(this, null)
        }
    }

    /**
     * Every event goes under the name show_events with the screen name ShowsAndEvents, and Action
     * is added only when it is non-null.
     */
    fun trackEvent(eventCategory: String, action: String? = null) {
        AnalyticsHelper.logEvent("show_events",Bundle().apply {
            putString("Category", eventCategory)
            action?.let { putString("Action", action) }
            putString("screenName", "ShowsAndEvents")
        }, activityContext)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 1114 is handled; other results go straight to
        // super.
        if (Activity.RESULT_OK == resultCode && 1114 == requestCode) {
            data?.let { data ->
                val show = data.getParcelableExtra<Show>("SHOW_EVENT_DATA")
                val event = data.getParcelableExtra<EventItem>("EVENT_DATA")
                show?.let {
                    // Copies the returned favorite flag into every show with the same nodeId in
                    // the all-shows and featured lists; a show that is in neither list is ignored.
                    GVApplication.getAllShows()?.find { s-> s.nodeId == show.nodeId }?.isFavorite = it.isFavorite
                    GVApplication.getFeaturedShows()?.find { s-> s.nodeId == show.nodeId }?.isFavorite = it.isFavorite
                }

                event?.let {
                    // Only eventBody is copied back, to the special event with a matching eventId.
                    GVApplication.getSpecialEvents()?.find { ev-> ev.eventId == event.eventId }?.eventBody = it.eventBody
                }
            }
            // Set even when the result carries no data, so the next onResume always rebuilds the
            // suggested and featured sections.
            AppConfig.isRefreshNeeded = true
            suggestedAdapter?.notifyDataSetChanged()
        }
        // Called for every result, after the local handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        AppConfig.apply {
            // Only the suggested and featured sections are rebuilt here; popular shows and special
            // events keep their earlier data.
            if(isRefreshNeeded) {
                val allShows = GVApplication.getAllShows()
                updateSuggestedShows(allShows)
                updateFeaturedShows(GVApplication.getFeaturedShows())
                setupSuggestedShows()
                // The existing featured adapter receives the new list directly, instead of being
                // recreated by setupFeaturedShows.
                featuredAdapter?.setItems(featuredShowList)
                featuredAdapter?.refresh()
                suggestedAdapter?.refresh()
                // Clearing the flag keeps later resumes from rebuilding again until another detail
                // result sets it.
                isRefreshNeeded = false
            }
        }
        AnalyticsLogger.trackScreen(activityContext, "ShowsAndEvents")
    }

    @OnClick(2131362321)
    fun openChat() {
        val title = activityContext.resources.getString(R.string.chat)
        // Opens the chat web page with the localized chat string as its title.
        GVUtils.openWebPage(
            "https://chat2ai.cbots.live/static/standalone/bot.html?bot_key=YOUR_BOT_KEY&launch_flow=YOUR_LAUNCH_FLOW_ID&env=p",
            title, activityContext, null, true)
    }

}
