/*
 * Bottom sheet for picking carnival activity kinds and visitor heights. A starting filter from the
 * arguments fills the activities and heights lists, which go to the two selection adapters along
 * with the fixed options and their labels. Applying reads the adapters' current selections into a
 * fresh GVCarnivalFilterModel, hands it to the listener and closes the sheet. Removing closes the
 * sheet without calling the listener. The listener has to be set before apply is tapped, or the
 * result is dropped.
 */
package com.calretor.globalvillage.ui.dining

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.selection.CarnivalTypeAdapter
import app.selection.HeightSelectionAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.model.GVCarnivalFilterModel
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setFlexboxLayout

/**
 * The carnival filter: the kinds of activity and the heights allowed. ARG_FILTER_CARNIVAL is the
 * filter to start from; apply hands the new one to the listener set with setOnFilterApplied.
 */
class GVCarnivalFilterDialogFragment : GVBaseBottomSheetDialogFragment() {

    private val activities = ArrayList<GVUtils.GVCarnivalActivities>()
    private val heights = ArrayList<GVUtils.GVHeight>()
    private var activityAdapter: CarnivalTypeAdapter? = null
    private var heightAdapter: HeightSelectionAdapter? = null
    /**
     * Set by the caller before the sheet is shown; while it is null, apply only dismisses.
     */
    private var onFilterApplied: ((GVCarnivalFilterModel) -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_fragment_carnival_filter

    fun setOnFilterApplied(listener: (GVCarnivalFilterModel) -> Unit) {
        onFilterApplied = listener
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        (arguments?.getSerializable("ARG_FILTER_CARNIVAL") as? GVCarnivalFilterModel)?.let {
            activities.addAll(it.activitiesArray.orEmpty())
            heights.addAll(it.heightArray.orEmpty())
        }
        activityAdapter = CarnivalTypeAdapter(requireContext(), true, false, arrayListOf(
            GVUtils.GVCarnivalActivities.Rides to getString(R.string.ride_n_attractions),
            GVUtils.GVCarnivalActivities.Experience to getString(R.string.experience_zones),
            GVUtils.GVCarnivalActivities.Games to getString(R.string.games)
        ), activities)
        heightAdapter = HeightSelectionAdapter(requireContext(), true, false, arrayListOf(
            GVUtils.GVHeight.LessThen80 to getString(R.string.height_less_than_80),
            GVUtils.GVHeight.Between80to100 to getString(R.string.height_80_to_100),
            GVUtils.GVHeight.Between100to120 to getString(R.string.height_100_to_120),
            GVUtils.GVHeight.Between120to140 to getString(R.string.height_120_to_140),
            GVUtils.GVHeight.MoreThen140 to getString(R.string.height_more_than_140)
        ), heights)
        view.findViewById<RecyclerView>(R.id.rvActivities).apply {
            setFlexboxLayout()
            adapter = activityAdapter
        }
        view.findViewById<RecyclerView>(R.id.rvHeights).apply {
            setFlexboxLayout()
            adapter = heightAdapter
        }
    }

    // ---- the bound views (GVCarnivalFilterDialogFragment_ViewBinding)

    fun removeFilter() = dismiss()

    fun resetFilter() {
        // Only the selections are cleared: the sheet stays open, and the listener is not called
        // until apply.
        activityAdapter?.clearSelection()
        heightAdapter?.clearSelection()
    }

    fun applyFilter() {
        val model = GVCarnivalFilterModel()
        // Each selection is copied into a new ArrayList, and an adapter that was never created
        // gives an empty one.
        model.setActivitiesArray(ArrayList(activityAdapter?.getSelectedItems().orEmpty()))
        model.setHeightArray(ArrayList(heightAdapter?.getSelectedItems().orEmpty()))
        onFilterApplied?.invoke(model)
        dismiss()
    }

    fun search() = applyFilter()
}
