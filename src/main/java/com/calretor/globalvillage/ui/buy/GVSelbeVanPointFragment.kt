/*
 * Shows a bottom sheet listing point items sorted by points per item, lets the user pick
 * quantities through PointCalcAdapter, and keeps two running totals on screen. setPointsList and
 * setSelectionCallback must be called before the view is created, since initViews reads pointsList
 * once when it builds the adapter. selectedPoints starts from the "CALC_POINT_ITEMS" argument and
 * is replaced whenever the adapter reports a new selection, and each change is followed by
 * updateTotals. Confirm hands the current selection to the callback and dismisses; cancel and
 * removeFilter only dismiss.
 */
package com.calretor.globalvillage.ui.buy

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.vipcard.PointCalcAdapter
import butterknife.OnClick
import com.calretor.globalvillage.AppResources as GVResources
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.response.buy.GVSelbeVanPointResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.formatNumber
import com.calretor.globalvillage.utils.addSpaceDecoration as setItemSpacing
import com.calretor.globalvillage.utils.setVerticalLayoutManager as setupVerticalList

class GVSelbeVanPointFragment : GVBaseBottomSheetDialogFragment() {

    private var adapter: PointCalcAdapter? = null
    private var pointsList: List<GVSelbeVanPointResponse>? = null
    private var selectionCallback: ((ArrayList<GVSelbeVanPointResponse>?) -> Unit)? = null

    /**
     * The initial empty list is overwritten in initViews and becomes null if the argument is
     * missing or is not an ArrayList.
     */
    private var selectedPoints: ArrayList<GVSelbeVanPointResponse>? = ArrayList()

    override fun getLayoutId() = R.layout.dialog_fragment_selbevan_points

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        selectedPoints = arguments?.getSerializable(
            "CALC_POINT_ITEMS"
        ) as? ArrayList<GVSelbeVanPointResponse>

        this.view?.findViewById<RecyclerView>(GVResources.ViewIds.pointCalcList)?.setupVerticalList()
        this.view?.findViewById<RecyclerView>(GVResources.ViewIds.pointCalcList)!!.setItemSpacing(0, 0)

        // sortedWith returns a new list, so pointsList keeps the caller's order; a null pointsList
        // reaches the adapter as null.
        adapter = PointCalcAdapter(requireActivity(),
            pointsList?.sortedWith(PointsComparator()),
            selectedPoints,
            { points ->
                selectedPoints = points
                updateTotals()
            })

        // Apply adapter to RecyclerView
        this.view?.findViewById<RecyclerView>(GVResources.ViewIds.pointCalcList)?.adapter = adapter
        // Runs once here so the totals show the preselected items before any change is made.
        updateTotals()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Per item, the decimal part of pointsPerItem is dropped, not rounded, and the result is
     * multiplied by quantity. For example, "12.75" × 2 gives 24 and "30" × 1 gives 30, so the
     * total is 54 and the taxed total is 54 × 1.05 = 56.7 before formatNumber. A null
     * pointsPerItem counts as 0, while a non-numeric string makes toInt throw.
     */
    private fun updateTotals() {
        if (selectedPoints.isNullOrEmpty()) {
            GVUtils.setTextSafely(view?.findViewById(GVResources.ViewIds.tvTotalPoints), "0")
            GVUtils.setTextSafely(view?.findViewById(GVResources.ViewIds.tvTotalPointsWithTax), "0")
        } else {
            val total = selectedPoints?.sumOf {
                val points = if(it.pointsPerItem?.contains(".") == true) {
                    it.pointsPerItem?.substringBefore(".")?.toInt()?:0
                } else {
                    it.pointsPerItem?.toInt()?:0
                }
                points * it.quantity
            } ?: 0
            GVUtils.setTextSafely(view?.findViewById(GVResources.ViewIds.tvTotalPoints), GVUtils.toEnglishDigits(total.formatNumber()))
            // Adds 5% to the total; the result is a Double, so it is formatted from a Double
            // rather than an Int.
            GVUtils.setTextSafely(view?.findViewById(GVResources.ViewIds.tvTotalPointsWithTax), GVUtils.toEnglishDigits((total*1.05).formatNumber()))
        }
    }

    @OnClick(2131362210)
    fun cancel() {
        dismiss()
    }

    @OnClick(2131362476)
    fun confirm() {
        // The callback may receive null when no selection list was supplied in the arguments.
        selectionCallback?.invoke(selectedPoints)
        dismiss()
    }

    @OnClick(2131363250)
    fun removeFilter() {
        dismiss()
    }

    fun setSelectionCallback(callback: ((ArrayList<GVSelbeVanPointResponse>?) -> Unit)? = null) {
        selectionCallback = callback
    }

    fun setPointsList(list: List<GVSelbeVanPointResponse>? = null) {
        pointsList = list
    }

    class PointsComparator : Comparator<GVSelbeVanPointResponse> {
        override fun compare(o1: GVSelbeVanPointResponse, o2: GVSelbeVanPointResponse): Int {
            return compareValues(
                o1.pointsPerItem?.toDouble(), o2.pointsPerItem?.toDouble()
            )
        }
    }
}
