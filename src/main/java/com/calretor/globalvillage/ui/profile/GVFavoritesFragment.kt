/*
 * Lists the user's favourites for one category at a time, chosen from three chips: shows and
 * events, events, and pavilions. Picking a chip updates the adapter's category and asks the
 * controller for that category's favourites. render draws a result only if it still matches the
 * selected category. Removing a favourite through a row's options reloads the list. Taps open
 * details by node id, and the row options can remove the item or add it to a route.
 */
package com.calretor.globalvillage.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.explore.CategoryAdapter
import app.explore.CategoryResultAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.ui.search.GVSearchActivity
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.calretor.globalvillage.views.GVTextView
import shows.EventItem
import shows.Show

/**
 * The user's favourites (container 15), by category: the shows, events and pavilions the user
 * marked. Each row's options remove it from the favourites or add it to a route; a tap opens its
 * details. With none, a button leads to the search to find some.
 */
class GVFavoritesFragment : GVBaseViewModelFragment<GVProfileEvent, ProfileState, GVProfileController>(
    GVProfileController::class.java
) {
    /**
     * Its categoryType keys both the request and the check on arriving results.
     */
    private var selectedCategory: GVExploreCategory? = null
    private var resultAdapter: CategoryResultAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_favorites

    /**
     * Builds a fresh list on each call, in a fixed order with shows and events first, which
     * setupViews uses as the default.
     */
    private fun categories(): List<GVExploreCategory> = GVExploreCategory().run {
        listOf(getShowsAndEventsCategory(activityContext), getEventsCategory(activityContext), getPavilionsCategory(activityContext))
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        selectedCategory = categories().first()
        val chips = view.findViewById<RecyclerView>(R.id.rvCategories)
        chips.setDefaultLayoutManager()
        val categoryAdapter = CategoryAdapter(activityContext, categories(), selectedCategory)
        categoryAdapter.setListener(object : CategoryAdapter.CategoryListener {
            override fun onCategorySelected(categoryItem: GVExploreCategory?, selectedPosition: Int) {
                selectedCategory = categoryItem
                // The adapter learns the new category before the reload, so the results are
                // filtered for it.
                resultAdapter?.setCategory(categoryItem)
                loadFavorites()
            }
        })
        chips.adapter = categoryAdapter

        val list = view.findViewById<RecyclerView>(R.id.rvFavorites)
        list.setDefaultLayoutManager()
        // fromMyFavorite is set to true, and a tap on a row opens its details.
        resultAdapter = CategoryResultAdapter(activityContext, selectedCategory, fromMyFavorite = true) { openDetails(it) }
        resultAdapter?.setOnItemClickListener(object : CategoryResultAdapter.ItemClickListener {
            // The row options use the item and its field id.
            override fun onItemClick(data: Any?, fieldBecoId: String?) = showOptions(data, fieldBecoId)
        })
        list.adapter = resultAdapter
    }

    override fun loadData() = loadFavorites()

    /**
     * A null selected category sends a null category.
     */
    private fun loadFavorites() = sendIntent(GVProfileEvent.LoadFavorites(selectedCategory?.categoryType))

    override fun render(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.FavoritesLoaded -> {
                dismissProgressDialog()
                // Drops a late answer for a chip the user has since left. For example, shows
                // arrive after the pavilions chip is picked and are ignored.
                if (state.category == selectedCategory?.categoryType) showFavorites(state.items)
            }
            is ProfileState.FavoriteRemoved -> {
                dismissProgressDialog()
                showToast(state.response.message, if (state.response.statusCode == 1000) 1 else 2)
                // Reloads whatever the removal's status, so the list reflects the backend either
                // way.
                loadFavorites()
            }
            else -> dismissProgressDialog()
        }
    }

    /** The adapter keeps the favourite-flagged items of the list. */
    private fun showFavorites(items: List<Any>?) {
        // No view, for example after it is destroyed, means nothing to draw.
        val view = view ?: return
        val layout = view.findViewById<LinearLayout>(R.id.favoriteLayout)
        val resultText = view.findViewById<GVTextView>(R.id.tvExploreResult)
        val adapter = resultAdapter ?: return
        when (selectedCategory?.categoryType) {
            GVExploreCategory.CategoryType.ShowsAndEvents ->
                adapter.filterShows(items?.filterIsInstance<Show>()?.toMutableList(), layout, resultText, null)
            GVExploreCategory.CategoryType.Events ->
                adapter.filterEvents(items?.filterIsInstance<EventItem>()?.toMutableList(), layout, resultText, null)
            GVExploreCategory.CategoryType.Pavilions ->
                adapter.filterPavilions(items?.filterIsInstance<GVPavalionsItemsResponse.PavalionsItem>()?.toMutableList(), layout, resultText, null)
            else -> {}
        }
        // The empty notice follows the adapter's count after its filtering, not the size of the
        // raw list.
        view.findViewById<View>(R.id.noFavoritesLayout).setVisibleOrGone(adapter.itemCount == 0)
    }

    private fun showOptions(data: Any?, fieldBecoId: String?) {
        val sheet = FavoriteOptionDialog.newInstance()
        sheet.arguments = Bundle().apply {
            // The sheet's IS_EVENT flag is true only for EventItem rows.
            putBoolean("IS_EVENT", data is EventItem)
            putString("FIELD_BECO_ID", fieldBecoId)
        }
        // An item of an unknown type sends a null nid.
        sheet.setRemoveFromFavoriteCallback { sendIntent(GVProfileEvent.RemoveFavorite(nid(data))) }
        sheet.setAddRouteCallback { openAddToRoute(data) }
        sheet.show(activityContext.supportFragmentManager, FavoriteOptionDialog::class.java.simpleName)
    }

    /**
     * The node id used for removal and for details.
     */
    private fun nid(data: Any?): String? = when (data) {
        is Show -> data.nid
        is EventItem -> data.nid
        is GVPavalionsItemsResponse.PavalionsItem -> data.nid
        else -> null
    }

    /** Shows and events open their details (45), pavilions theirs (28). */
    private fun openDetails(data: Any) {
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        when (data) {
            is GVPavalionsItemsResponse.PavalionsItem -> intent.putExtra("FRAGMENT_ID", 28)
            else -> intent.putExtra("FRAGMENT_ID", 45).putExtra("IS_EVENT", data is EventItem)
        }
        intent.putExtra("NODE_ID", nid(data))
        startActivity(intent)
    }

    /** With no favourites yet, the search helps to find some. */
    fun exploreCategoryClick() {
        // SEARCH_TYPE 0 opens the search.
        startActivity(Intent(activityContext, GVSearchActivity::class.java).putExtra("SEARCH_TYPE", 0))
    }
}
