/*
 * Loads six lists in parallel and caches them in the fields. showCategory then filters the cached
 * list of the chosen category by the search text, whenever the category changes, the text changes
 * or the load finishes. Marked places collect in GVApplication.favorites. btnAddStops converts
 * them into editor items, merges them into GVApplication.selectedItems without duplicates, clears
 * the marks and finishes the activity. The load is disposed when the view goes.
 */
package com.calretor.globalvillage.ui.route

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.explore.CategoryAdapter
import app.explore.CategoryResultAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.addAfterTextChangedListener
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setHorizontalLayoutManager
import com.calretor.globalvillage.views.GVTextView
import dining.DiningItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import shows.EventItem
import shows.Show

/**
 * Adds stops to the route being edited: the user's favourites (shows, dining, pavilions, carnival
 * and the museum) by category, narrowed by the text typed. A tap marks a place; "add stops" hands
 * the marked places to the route editor (GVApplication.selectedItems) and closes.
 */
class GVExploreCategoriesFragment : GVBaseFragment() {

    private var shows: MutableList<Show>? = null
    private var events: MutableList<EventItem>? = null
    private var dining: MutableList<DiningItem>? = null
    private var pavilions: MutableList<GVPavalionsItemsResponse.PavalionsItem>? = null
    private var carnivals: MutableList<GVCarnivalResponse.CarnivalDetails>? = null
    private var museum: MutableList<GVMeuseumResponse.GVMuseumItem>? = null
    private var category: GVExploreCategory? = null
    private var resultAdapter: CategoryResultAdapter? = null
    private var request: Disposable? = null

    override fun getLayoutResId() = R.layout.fragment_explore_categories

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The first entry of the shared category list is dropped and the museum category is
        // appended at the end.
        val categories = GVExploreCategory().getCategoryList(activityContext).drop(1) + GVExploreCategory(
            getString(R.string.ripley_s_believe_it_or_not), R.drawable.ic_todo_ripley, GVExploreCategory.CategoryType.Ripleys
        )
        // first() would throw on an empty list; the appended museum entry keeps the list
        // non-empty.
        category = categories.first()
        // The places marked here are the ones the route gets.
        GVApplication.favorites = ArrayList()
        resultAdapter = CategoryResultAdapter(activityContext, category)
        view.findViewById<RecyclerView>(R.id.rvExploreResults).apply {
            setDefaultLayoutManager()
            adapter = resultAdapter
        }
        view.findViewById<RecyclerView>(R.id.rvExploreCategories).apply {
            setHorizontalLayoutManager()
            // Picking a category updates both the field and the result adapter before filtering
            // again.
            adapter = CategoryAdapter(activityContext, categories, category) {
                category = it
                resultAdapter?.setCategory(it)
                showCategory()
            }
        }
        // Text typed before the load finishes filters null lists.
        view.findViewById<EditText>(R.id.etExploreSearch).addAfterTextChangedListener { showCategory() }
        loadPlaces()
    }

    private fun loadPlaces() {
        val api = GVAPIRetrofitClient.createApiServices(activityContext)
        val lang = AppPreferences.getLanguageCode(activityContext)
        val stamp = System.currentTimeMillis().toString()
        showProgressDialog()
        // zip waits for all six responses, and any single failure fails the whole load, leaving
        // every list null.
        request = Observable.zip(
            api.showsList(lang, stamp), api.eventsList(lang, stamp), api.diningList(lang, 0, stamp),
            api.getPavilions(lang, stamp), api.getCarnivals(lang, stamp), api.getMuseumV1()
        ) { s, e, d, p, c, m ->
            shows = s.toMutableList()
            events = e.toMutableList()
            dining = d.toMutableList()
            pavilions = p.toMutableList()
            carnivals = c.toMutableList()
            // A missing museum field gives an empty list rather than null.
            museum = m.pavilionResponse?.listOfAttractionMuseum.orEmpty().toMutableList()
            // The zipped value is not used; the lambda's work is filling the fields.
            true
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dismissProgressDialog()
                showCategory()
            }, {
                dismissProgressDialog()
                showToast(getString(R.string.something_went_wrong))
            })
    }

    /** The favourites of the chosen category whose title holds the text typed. */
    private fun showCategory() {
        val view = view ?: return
        val layout = view.findViewById<LinearLayout>(R.id.favoriteExploreLayout)
        val empty = view.findViewById<GVTextView>(R.id.tvExploreResultEmpty)
        // Blank text becomes null.
        val text = view.findViewById<EditText>(R.id.etExploreSearch).text.toString().trim().takeIf { it.isNotEmpty() }
        when (category?.categoryType) {
            GVExploreCategory.CategoryType.ShowsAndEvents -> resultAdapter?.filterShows(shows, layout, empty, text)
            GVExploreCategory.CategoryType.Events -> resultAdapter?.filterEvents(events, layout, empty, text)
            GVExploreCategory.CategoryType.Food -> resultAdapter?.filterDining(dining, layout, empty, text)
            GVExploreCategory.CategoryType.Pavilions -> resultAdapter?.filterPavilions(pavilions, layout, empty, text)
            GVExploreCategory.CategoryType.Carnavals -> resultAdapter?.filterCarnivals(carnivals, layout, empty, text)
            GVExploreCategory.CategoryType.Ripleys -> resultAdapter?.filterMuseums(museum, layout, empty, text)
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Disposing stops a running load from touching dialogs or views after the view is gone.
        request?.dispose()
        super.onDestroyView()
    }

    // ---- the bound views (GVExploreCategoriesFragment_ViewBinding)

    /** The marked places become stops of the route being edited, in the editor's item forms. */
    fun btnAddStops() {
        val explore = GVExploreCategory()
        // Each marked favourite goes through createRouteData and back through fromRoute; any that
        // give null are dropped.
        val stops = GVApplication.favorites.orEmpty().mapNotNull { explore.fromRoute(explore.createRouteData(it)) }
        if (GVApplication.selectedItems == null) GVApplication.selectedItems = ArrayList()
        stops.forEach { stop ->
            val nodeId = explore.createRouteData(stop)?.nodeid
            // A stop is added only if no item already there has the same node id. Because added
            // stops join the list, duplicates among the new stops are skipped too, and null ids
            // count as equal.
            if (GVApplication.selectedItems?.none { explore.createRouteData(it)?.nodeid == nodeId } == true) {
                GVApplication.selectedItems?.add(stop)
            }
        }
        // Clearing favourites ends marking before the screen closes.
        GVApplication.favorites = null
        activityContext.finish()
    }

    fun hideKeyBoardOnTouch() {
        val view = view ?: return
        (activityContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
