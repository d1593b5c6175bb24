/*
 * Shows a bottom-sheet filter for shopping with four lists (categories, where to buy, pavilion
 * locations and sort order), each preselected from a GVFilterModel passed in the arguments. Each
 * list's selection callback rewrites its own field of the fragment's filterModel. Apply hands the
 * current model to the callback given through setFilterCallback and dismisses. Reset swaps in an
 * empty model and clears every adapter's selection. The sort step also reads and writes the
 * companion's isFilterApplied flag, which all instances share.
 */
package com.calretor.globalvillage.ui.shopping

import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.PavilionAdapter
import com.calretor.globalvillage.adapters.dining.SortByAdapter
import adapters2.TaxonomyAdapter
import adapters2.WhereToBuyAdapter
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.model.GVFilterModel
import com.calretor.globalvillage.model.GVWhereToBuy
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.ui.dining.GVPavilionFilterDialogFragment
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.ColorDividerDecoration
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.disableItemAnimator
import com.calretor.globalvillage.utils.hide as gone
import com.calretor.globalvillage.utils.setFlexboxLayout as setupGridList
import com.calretor.globalvillage.utils.setupHorizontalList
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupList
import com.calretor.globalvillage.utils.show as visible
import kotlinx.android.synthetic.main.dialog_fragment_shopping_filter.*

class GVShoppingFilterDialogFragment : GVBaseBottomSheetDialogFragment() {

    private var shoppingCategoryAdapter: TaxonomyAdapter? = null
    private var locationAdapter: PavilionAdapter? = null
    private var sortByAdapter: SortByAdapter? = null
    // Full pavilion list from the arguments; moreClick sorts it in place, so its order can change
    // while the dialog is open.
    private var pavilions: ArrayList<GVPavalionsItemsResponse.PavalionsItem>? = null
    private var filterCallback: ((GVFilterModel) -> Unit)? = null
    private var resultCallback: ((GVFilterModel) -> Unit)? = null

    // Replaced on reset; the selection callbacks write through this property, so after a reset
    // they fill the new model rather than the old one.
    private var filterModel: GVFilterModel = GVFilterModel()


    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_shopping_filter
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Both arguments must be read before the setup calls below, because each setup preselects
        // items from filterModel and the location step needs pavilions.
        arguments?.getSerializable("PAVILIONS")?.let { pavilions = it as ArrayList<GVPavalionsItemsResponse.PavalionsItem> }
        arguments?.getSerializable("ARG_FILTER")?.let { filterModel = it as GVFilterModel }
        setupShoppingCategories()
        setupWhereToBuy()
        setupLocationList()
        setupSortBy()
    }

    @OnClick(R.id.btn_apply)
    fun applyFilter() {
        // Hands over the model as it stands now, which already holds every selection made so far.
        filterCallback?.invoke(filterModel)
        dismiss()
    }

    // Toggles the location list between all pavilions and the first three.
    @OnClick(R.id.txt_more)
    fun moreClick() {
        val list = arrayListOf<GVPavalionsItemsResponse.PavalionsItem>()
        // The expanded or collapsed state is not stored anywhere; it is read back from the label
        // text.
        if (tvMore.text == resources.getString(R.string.text_more)) {
            tvMore.text = resources.getString(R.string.hide)
            ivMoreArrow.setImageResource(R.drawable.ic_arrow_up)
            // Sorting mutates the shared list, so a later collapse shows the first three by title.
            // For example, [C, A, B, D] first shows C, A, B; after More it shows A, B, C, D; after
            // Hide it shows A, B, C.
            pavilions?.sortBy { it.title }
            locationAdapter?.setPavilions(pavilions)

        } else {
            tvMore.text = resources.getString(R.string.text_more)
            ivMoreArrow.setImageResource(R.drawable.ic_arrow_down)
            for (count in 0..2) list.add(count, pavilions!![count])
            locationAdapter?.setPavilions(list)
        }
    }

    private fun getShoppingCategories(): List<GVTaxonomies> {
        var list: List<GVTaxonomies> = arrayListOf()
        // Returns an empty list when the application holds no taxonomies; otherwise it keeps only
        // entries whose vid1 is "shopping_category".
        GVApplication.getTaxonomies()?.let { list = it.filter { it.vid1 == "shopping_category" } }
        return list
    }

    private fun getWhereToBuyOptions(): MutableList<GVWhereToBuy> {
        val list = mutableListOf<GVWhereToBuy>()
        // The localized title is only for display; the fixed value ("Retailer" or "Pavilion") is
        // what gets stored in the filter model.
        val item1 = GVWhereToBuy().apply {
            title = requireActivity().resources.getString(R.string.retailer)
            value = "Retailer"
        }
        list.add(item1)
        val item2 = GVWhereToBuy().apply {
            title = requireActivity().resources.getString(R.string.pavilion)
            value = "Pavilion"
        }
        list.add(item2)
        return list
    }

    private fun setupShoppingCategories() {
        rvShoppingCategory?.let { it.disableItemAnimator() }
        // The last flag is true when the language code is "ar", compared ignoring case.
        rvShoppingCategory?.let { it.setupHorizontalList(GVUtils.DPToPX(getFragmentContext(), R.dimen.margin_normal_xx), 0, AppPreferences.instance.getLanguageCode(getFragmentContext()).equals("ar", true)) }
        val categoryList = getShoppingCategories()

        val selectedCategoryList = arrayListOf<GVTaxonomies>()
        // Saved ids are matched to categories by tid, ignoring case; ids with no match are
        // dropped, and with duplicate tids the last match wins.
        filterModel.shoppingCategories?.forEach {
            categoryList.findLast { p-> p.tid.equals(it, true) }?.let {
                selectedCategoryList.add(it)
            }
        }

        shoppingCategoryAdapter = TaxonomyAdapter(getFragmentContext(), selectedCategoryList).apply {
            this@GVShoppingFilterDialogFragment.rvShoppingCategory?.adapter = this
            // The categories are fetched again here rather than reusing categoryList.
            setData(getShoppingCategories())
            setOnItemSelected {
                // Starts from an empty list on each change, so the model always mirrors the
                // adapter's full current selection.
                filterModel.shoppingCategories = arrayListOf()
                it.forEach {
                    it.tid?.let {
                        filterModel.shoppingCategories?.add(it)
                    }
                }
            }
        }
    }

    private fun setupWhereToBuy() {
        val fullList= getWhereToBuyOptions()
        var selectedList = arrayListOf<GVWhereToBuy>()
        // Saved values are matched ignoring case, so "retailer" still preselects the Retailer
        // option.
        filterModel.shoppingWhereToBuy?.forEach {
            fullList.findLast { p-> p.value.equals(it, true) }?.let {
                selectedList.add(it)
            }
        }
        rvWhereToBuy?.let { it.setupGridList() }
        whereToBuyAdapter = WhereToBuyAdapter(getFragmentContext(), getWhereToBuyOptions(), selectedList)
        rvWhereToBuy?.adapter = whereToBuyAdapter
        whereToBuyAdapter?.setOnItemSelected { whereToBuyList, isAdded ->
            filterModel.shoppingWhereToBuy = arrayListOf()
            whereToBuyList.forEach {
                it.value?.let {
                    filterModel.shoppingWhereToBuy?.add(it)
                }
            }
        }
    }

    private var whereToBuyAdapter: WhereToBuyAdapter?= null

    @OnClick(R.id.btn_reset)
    fun resetFilter() {
        filterModel = GVFilterModel()
        locationAdapter?.clearSelection()
        whereToBuyAdapter?.clearSelection()
        sortByAdapter?.clearSelection()
        shoppingCategoryAdapter?.clearSelection()
    }

    private fun setupLocationList() {
        // With no pavilions, the whole location section, including the More row, is hidden.
        if (pavilions.isNullOrEmpty()) {
            tvSelectLocation?.gone()
            rvLocation?.gone()
            llMore?.gone()
        } else {
            tvSelectLocation?.visible()
            rvLocation?.visible()
            llMore?.visible()
            rvLocation.setupList()
            rvLocation.addItemDecoration(ColorDividerDecoration(getFragmentContext(), R.color.dividerColor))

            val list = arrayListOf<GVPavalionsItemsResponse.PavalionsItem>()
            // More than three pavilions shows only the first three plus the More row; three or
            // fewer shows them all with the row hidden.
            if (pavilions!!.size > 3) {
                llMore?.visible()
                for (count in 0..2) list.add(count, pavilions!![count])
            } else {
                llMore?.gone()
                list.addAll(pavilions!!)
            }
            val selectedItems = arrayListOf<GVPavalionsItemsResponse.PavalionsItem>()
            filterModel.shoppingLocation?.forEach {
                // Preselection searches the full pavilion list, not only the three shown, so a
                // saved location stays selected even when collapsed.
                pavilions?.findLast { p -> p.nid.equals(it, true) }?.let {
                    selectedItems.add(it)
                }
            }
            locationAdapter = PavilionAdapter(getFragmentContext(), list, selectedItems){
                // Rebuilds shoppingLocation from the nid values of the same selectedItems list
                // given to the adapter, skipping items without a nid.
                filterModel.shoppingLocation = arrayListOf()
                selectedItems.forEach {
                    it.nid?.let {
                        filterModel.shoppingLocation?.add(it)
                    }
                }
            }
            rvLocation.adapter = locationAdapter
            ivMoreArrow.setImageResource(R.drawable.ic_arrow_down)
        }
    }

    private fun setupSortBy() {
        rvSortBy.setupList()
        rvSortBy.addItemDecoration(ColorDividerDecoration(getFragmentContext(), R.color.dividerColor))
        // region ============================================================================ sort by
        val selectedList = arrayListOf<Int>()
        // Index 0 is alphabetic order and index 1 is distance; if both flags are set, only
        // alphabetic is preselected.
        if (filterModel.isAlphabeticOrder) selectedList.add(0) else if (filterModel.isDistanceFromMe) selectedList.add(1)
        sortByAdapter = SortByAdapter(getFragmentContext(), resources.getStringArray(R.array.sort_by).toCollection(ArrayList()), false, selectedList).apply {
            setOnSelectionChanged { selectedIndexArray ->
                filterModel.isAlphabeticOrder = selectedIndexArray.contains(0)
                filterModel.isDistanceFromMe = selectedIndexArray.contains(1)

                // Because this flag lives in the companion, it outlives the dialog and is seen by
                // the next instance.
                isFilterApplied = selectedIndexArray.contains(1)

                // The result callback fires only when the flag on the pavilion filter dialog
                // allows it, and only if one has been set.
                if(GVPavilionFilterDialogFragment.isResultCallBack) {
                    resultCallback?.invoke(filterModel)
                }
            }
        }
        rvSortBy.adapter = sortByAdapter
        // The adapter's selection is restored only while the shared flag is true.
        if (isFilterApplied)
            sortByAdapter?.restoreSelection(isFilterApplied)
        // endregion sort by ==========================================================================
    }

    @OnClick(R.id.txt_remove)
    fun removeFilter() {
        dismiss()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }



    // Calling it with no argument clears the callback, so Apply then only dismisses.
    fun setFilterCallback(filterData: ((GVFilterModel) -> Unit)? = null) {
        this.filterCallback = filterData
    }
    companion object{
        /**
         * Set when the distance option is selected and cleared when it is not; shared across every
         * instance of this dialog.
         */
        var isFilterApplied =false
    }
}
