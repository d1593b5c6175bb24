/*
 * Runs a search screen. The user types a query, and it is sent through the bound controller
 * together with a page number and an optional content type; the results appear in a paged list.
 * setupViews reads the launch extras, picks the starting category, builds the category strip and
 * the result list, and wires up the keyboard search action. Each Success state goes to
 * handleSearchResponse, which either replaces or extends the shared searchList depending on page.
 * addSearchData then filters that list for the adapter. The scroll listener raises page and sets
 * isLoading, the response clears it, and tapping a result opens a detail screen chosen by the
 * item's type.
 */
package com.calretor.globalvillage.ui.search

import app.analytics2.AnalyticsHelper
import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.response.search.GVSearchResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.home.mvi.GVHomeController
import com.calretor.globalvillage.ui.home.mvi.HomeEvent
import com.calretor.globalvillage.ui.home.mvi.HomeState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.EndlessScrollListener
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.addItemSpacing
import com.calretor.globalvillage.utils.clearItemDecorations
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setLinearLayoutManager
import com.calretor.globalvillage.utils.setRecyclerPadding as setPaddingWithRtl
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView
import app.explore.CategoryAdapter
import search.SearchResultAdapter

class GVSearchActivity : GVBaseViewModelActivity<HomeEvent, HomeState, GVHomeController>(
    GVHomeController::class.java
) {
    private var selectedCategory: GVExploreCategory? = null
    private var resultAdapter: SearchResultAdapter? = null
    /**
     * Set once the number of accumulated items equals the total reported by the server, which
     * stops the scroll listener from asking for more.
     */
    private var isLastPage:Boolean  = false
    /**
     * Set by onLoadMore and cleared after every response, whatever its status, so only one page
     * request is pending at a time.
     */
    private var isLoading:Boolean  = false
    private var isVirtualTour : Boolean = false
    /**
     * Holds the response's total, which is compared with the count of accumulated items and not
     * with a number of pages.
     */
    private var totalPageCount : Int = 0
    /**
     * Launch value from SEARCH_TYPE; resolveCategory maps 1, 2 and 3 to categories and any other
     * value to the All category.
     */
    private var searchType = 0
    /**
     * Collects every page received since the last page-1 response; a page-1 response replaces it
     * with a new empty list before adding.
     */
    private var searchList: ArrayList<GVSearchResponse.SearchData>? = ArrayList()
    /**
     * One-based page index; setting it back to 1 makes the next response replace the results
     * rather than append to them.
     */
    private var page : Int = 1

    override fun setupViews(savedInstanceState: Bundle?) {
        isVirtualTour = intent.getBooleanExtra("VIRTUAL_TOURS", false)
        searchType = intent.getIntExtra("SEARCH_TYPE", 0)
        // Must run before setupCategories and initiateResultList, because both pass
        // selectedCategory into their adapters.
        resolveCategory()
        setupCategories()
        initiateResultList()
        // Casts the list's existing layout manager to LinearLayoutManager.
        setupScrollListener()
        GVUtils.setTextSafely(findViewById(ViewIds.tvHeaderTitle), activityContext.resources.getString(R.string.search_results))
        findViewById<AppCompatEditText>(ViewIds.edSearch).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new query starts again from the first page, so results from the old query are
                // discarded.
                page = 1
                requestSearch()
                // Returning true consumes the search action; any other action returns false so the
                // default editor handling still happens.
                return@OnEditorActionListener true
            }
            false
        })
        applyHeaderTheme()
        val header = findViewById<GVTextView>(ViewIds.tvHeaderTitle)
            .parent as RelativeLayout
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)

        val height = header.layoutParams.height
        // Grows the header by twice the status bar height; for example, a 56 px header with a 24
        // px status bar becomes 104 px.
        header.layoutParams.height = height + getStatusBarHeight()*2
    }


    override fun getLayoutResId() = R.layout.activity_advance_search


    override fun onViewModelBound() {
        // The first search runs once the controller is bound, using the current text of the query
        // field and the category from the launch extras.
        requestSearch()
    }

    private fun initiateResultList() {
        // Reset item decorations before adding the spacing
        findViewById<RecyclerView>(ViewIds.rvSearchResults)
            ?.clearItemDecorations()

        findViewById<RecyclerView>(ViewIds.rvSearchResults)?.addItemSpacing(
            spacing = GVUtils.getDimenPx(activityContext, R.dimen.margin_normal),
            initialPadding = 0
        )
        // The adapter hands each tapped item to handleResultClick.
        resultAdapter = SearchResultAdapter(activityContext, selectedCategory){ data ->
            handleResultClick(data)

        }
        findViewById<RecyclerView>(ViewIds.rvSearchResults)?.adapter=resultAdapter
    }

    private fun setupCategories() {
        // The layout manager and padding are set only while no adapter is attached, but a new
        // CategoryAdapter is attached on every call; padding is mirrored when the stored language
        // code is "ar".
        if (findViewById<RecyclerView>(ViewIds.rvCategories).adapter == null) {
            findViewById<RecyclerView>(ViewIds.rvCategories)?.setLinearLayoutManager()
            findViewById<RecyclerView>(ViewIds.rvCategories)?.setPaddingWithRtl(
                0,
                0,
                isRtl = AppPreferences.getLanguageCode(activityContext).equals("ar", ignoreCase = true)
            )
        }
        val adapter = CategoryAdapter(
            activityContext,
            GVExploreCategory().getCategoryList(activityContext),
            selectedCategory
        )
        findViewById<RecyclerView>(ViewIds.rvCategories).adapter = adapter
        adapter.setListener(object : CategoryAdapter.CategoryListener {
            override fun onCategorySelected(category: GVExploreCategory?, position: Int) {
                findViewById<RecyclerView>(ViewIds.rvCategories).smoothScrollToPosition(position)
                // Choosing a category asks the server again from page 1 with that category's type,
                // rather than only filtering the local list.
                selectedCategory = category
                page=1
                requestSearch()
            }

        })
    }

    /**
     * Filters the accumulated list by the type string that matches the selected category, the same
     * string requestSearch sends; for example, Carnavals keeps items of type "Experiences". All
     * passes the whole list, and a null or unlisted category leaves the adapter unchanged.
     */
    private fun addSearchData() {

     when(selectedCategory?.getCategoryType()){
         GVExploreCategory.CategoryType.All -> {
          trackSearchEvent("search_options", "all")

             val searchAllList = searchList
             resultAdapter?.setSearchList(searchAllList)
         }
         GVExploreCategory.CategoryType.ShowsAndEvents -> {
             trackSearchEvent("search_options", "shows")

             // The match ignores case, and items with a null type are dropped.
             val showsAndEventList = searchList?.filter { it.type?.equals("Shows",ignoreCase = true)==true }
             resultAdapter?.setSearchList(showsAndEventList)
         }
         GVExploreCategory.CategoryType.Events -> {
            trackSearchEvent("search_options", "events")

            val eventList = searchList?.filter { it.type?.equals("Events",ignoreCase = true)==true }
             resultAdapter?.setSearchList(eventList)
         }

         GVExploreCategory.CategoryType.Food -> {
             trackSearchEvent("search_options", "dining")

             val eventList = searchList?.filter { it.type?.equals("Dining",ignoreCase = true)==true }
             resultAdapter?.setSearchList(eventList)
         }

         GVExploreCategory.CategoryType.Pavilions -> {
             trackSearchEvent("search_options", "pavilions")

             val eventList = searchList?.filter { it.type?.equals("Pavilions",ignoreCase = true)==true }
             resultAdapter?.setSearchList(eventList)
         }

         GVExploreCategory.CategoryType.Carnavals -> {
             trackSearchEvent("search_options", "carnavals")

             val eventList = searchList?.filter { it.type?.equals("Experiences",ignoreCase = true)==true }
             resultAdapter?.setSearchList(eventList)
         }

         else -> {
         }
     }

    }

    /**
     * Every call logs under the same event name with screenName "Search"; when the label is null,
     * the Action key is left out of the bundle.
     */
    private fun trackSearchEvent(eventCategory: String, eventLabel: String? = null) {
        val bundle = Bundle().apply {
            putString("Category", eventCategory)
            eventLabel?.let {
                putString("Action", it)
            }
            putString("screenName","Search")
        }
       AnalyticsHelper.logEvent("search_result_screen", bundle, activityContext)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logScreenView(activityContext, "Search")
    }

    private fun checkPavilion(searchData: GVSearchResponse.SearchData?) {
        searchData?.type == "Pavilions"
    }

    /**
     * Called for each Success state.
     */
    private fun handleSearchResponse(searchResponse: GVSearchResponse) {
        //check if it is first call
        if (page == 1) {
            totalPageCount=0
            isLastPage = false
            searchList = ArrayList()
        }


        if (searchResponse.statusCode == 1000) {
            // A null total counts as 0.
            totalPageCount = (searchResponse.total ?: "0").toInt()
            searchList?.addAll(searchResponse.data ?: ArrayList<GVSearchResponse.SearchData>())
            // For example, a total of "25" with pages of 10 reaches 25 items on page 3, and that
            // marks the last page.
            if (totalPageCount == searchList?.size) {
                isLastPage=true
            }
            addSearchData()
        } else if (page > 1) {
            // A later page that did not load is requested again on the next scroll.
            page--
        }
        // isLoading is cleared for every status, so scrolling can load again.
        isLoading = false

        // The empty-state label depends on the unfiltered searchList, not on the filtered list
        // given to the adapter.
        if (searchList.isNullOrEmpty()) {
            findViewById<GVTextView>(ViewIds.tvNoResults)?.showView()
        } else {
            findViewById<GVTextView>(ViewIds.tvNoResults)?.hideView()

        }
    }


    /**
     * Colours the header from the stored user type: the tier colour for the background and the
     * tier badge icon, or a plain blue circle when no type is stored.
     */
    private fun applyHeaderTheme() {


        val type = AppPreferences.getUserType(activityContext)

        if (type != null) {


            // Outer circle background

            findViewById<RelativeLayout>(ViewIds.rlHeaderCircle).background =
                GVUtils.getCompatDrawable(activityContext, R.drawable.circle_header_transparent_moderate)



            // Parent container background

            val parent = findViewById<GVTextView>(ViewIds.tvHeaderTitle)
                .parent as RelativeLayout

            // The tier colour comes as a hex string parsed by Color.parseColor.
            parent.setBackgroundColor(Color.parseColor(GVUtils.getTierColorHex(type)))




            // Badge icon

            findViewById<AppCompatImageView>(ViewIds.ivHeaderBadge)
                .setImageDrawable(

                    GVUtils.getCompatDrawable(

                        activityContext,

                        GVUtils.getTierBadgeRes(type)

                    )

                )

        } else {

            // No user type → default blue circle

            findViewById<RelativeLayout>(ViewIds.rlHeaderCircle)
                .background = GVUtils.getCompatDrawable(activityContext, R.drawable.circle_blue_solid)

        }

    }




    /**
     * Loading shows the progress dialog, Success and Idle dismiss it, and all other states are
     * ignored.
     */
    override fun onStateChanged(state: HomeState) {
        when (state) {

            // -------------------------------------------------
            // Loading
            // -------------------------------------------------

            is HomeState.Loading -> {

                showProgressDialog()
            }

            // -------------------------------------------------
            // Success → Backend response handling
            // -------------------------------------------------

            is HomeState.Success -> {

                dismissProgressDialog()
                // Every Success state is handled as a search response.
                handleSearchResponse(state.searchResponse)
            }

            // -------------------------------------------------
            // Idle
            // -------------------------------------------------

            is HomeState.Idle -> {

                dismissProgressDialog()
            }

            else -> {
            }
        }
    }

    /**
     * Logs the query text, maps the category to the server's type filter (All or no category sends
     * null, so there is no filter), and asks for a page of size "10" at the current page.
     */
    private fun requestSearch(){
   Log.e("imxx","here")
        trackSearchEvent("search_bar", GVUtils.getViewText(findViewById<AppCompatEditText>(ViewIds.edSearch)))
        val type = when (selectedCategory?.getCategoryType()) {
            GVExploreCategory.CategoryType.ShowsAndEvents -> "Shows"
            GVExploreCategory.CategoryType.Events -> "Events"
            GVExploreCategory.CategoryType.Food -> "Dining"
            GVExploreCategory.CategoryType.Pavilions -> "Pavilions"
            GVExploreCategory.CategoryType.Carnavals -> "Experiences"
            else -> null
        }
               dispatchIntent(
            HomeEvent.Search(GVUtils.getViewText(findViewById<AppCompatEditText>(ViewIds.edSearch)), "10",page, type)
        )
    }


    /**
     * Logs the tapped title, then opens a detail screen by type: Shows only when enable_details is
     * true, Dining only when is_detail_enabled is true, Events, Experiences and Pavilions always;
     * other types do nothing.
     */
    private fun handleResultClick(data : GVSearchResponse.SearchData?){

    trackSearchEvent("list_options", data?.title)

    when (data?.type) {
        "Shows" ->{
            if (data.enable_details==true){
                openShowOrEvent(data, false)
            }


        }
        "Events" -> openShowOrEvent(data, true)
        "Experiences" -> openExperience(data)
        "Dining" -> {
            if (data.is_detail_enabled==true) {
                openDining(data)
            }
        }
        "Pavilions" ->
            openPavilion(data)
    }
}




    /**
     * The base listener decides when to call onLoadMore from the four overrides below; the !!
     * throws if the list has no layout manager.
     */
    inner class PaginationScrollListener(layoutManager: LinearLayoutManager?) :
        EndlessScrollListener(layoutManager!!) {

        override fun onLoadMore() {
            isLoading = true
            // page is raised before the request, and handleSearchResponse lowers it again if the
            // status is not 1000.
            page++
            requestSearch()
        }

        /**
         * Returns the server's total item count, not a count of pages.
         */
        override fun getTotalItemCount(): Int {
            return totalPageCount
        }

        override fun isLastPage(): Boolean {
            return isLastPage
        }

        override fun isLoading(): Boolean {
            return isLoading
        }

    }
    private fun setupScrollListener() {
        // Add pagination scroll listener
        findViewById<RecyclerView>(ViewIds.rvSearchResults)?.let { recyclerView ->
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            recyclerView.addOnScrollListener(PaginationScrollListener(layoutManager))
        }
    }

    /**
     * Each opener starts GVContainerActivity with its own FRAGMENT_ID and request code, passing
     * the item's nid as NODE_ID.
     */
    private fun openExperience(data : GVSearchResponse.SearchData?){
        startActivityForResult(Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 36)
            putExtra("NODE_ID", data?.nid)
        }, 1112)
    }

    private fun openDining(data : GVSearchResponse.SearchData?){
        startActivityForResult(Intent(activityContext, GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 27)
            putExtra("NODE_ID", data?.nid)
        }, 1111)
    }

    private fun openShowOrEvent(
        data: GVSearchResponse.SearchData?,
        isOpeningEvent: Boolean = false
    ) {
        // Shows and events share one screen, and IS_EVENT tells them apart.
        startActivityForResult(
            Intent(activityContext, GVContainerActivity::class.java).apply {
                putExtra("FRAGMENT_ID", 45)
                putExtra("IS_EVENT", isOpeningEvent)
                putExtra("NODE_ID", data?.nid)
            }, 1114
        )
    }

    private fun openPavilion(data : GVSearchResponse.SearchData?){
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 28)
        // Pavilions also receive the whole search item as the DATA extra.
        intent.putExtra("DATA", data)
        intent.putExtra("NODE_ID", data?.nid)
        startActivityForResult(
            intent, 1113
        )
    }

    /**
     * Turns the launch SEARCH_TYPE into the starting category, which is used both to build the
     * adapters and to choose the type filter for the first request.
     */
    private fun resolveCategory() {

        selectedCategory = when (searchType) {

            1 ->
                GVExploreCategory().getShowsAndEventsCategory(activityContext)

            2 ->
                GVExploreCategory().getEventsCategory(activityContext)

            3 ->
                GVExploreCategory().getPavilionsCategory(activityContext)

            else -> {
                GVExploreCategory().getAllCategory(activityContext)
            }
        }
    }

    /**
     * Closes the screen when the view with id back is clicked, through ButterKnife's click
     * binding.
     */
    @OnClick(R.id.back)
    fun back() {
        finish()
    }




}
