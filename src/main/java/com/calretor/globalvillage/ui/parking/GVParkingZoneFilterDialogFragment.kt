/*
 * A bottom sheet that builds a GVParkingZoneRequest from the typed search text and the checked
 * sort button. It opens screen 802 with that request under PARKING_FILTER, then closes itself. The
 * nearest-first button is enabled only when the locationFound argument is true, and SHOP_LOCATION,
 * when present, supplies the coordinates.
 */
package com.calretor.globalvillage.ui.parking

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.model.GVParkingZoneRequest
import com.calretor.globalvillage.utils.GVUtils

/**
 * Filters the parking zones: words of a zone's name or number, and the order (by name, by free
 * places, or nearest first when the location is known, locationFound/SHOP_LOCATION). Applying
 * opens the zones found (802).
 */
class GVParkingZoneFilterDialogFragment : GVBaseBottomSheetDialogFragment() {

    override fun getLayoutResId(): Int = R.layout.dialog_fragment_parking_zone_filter

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.sortNearest).isEnabled = arguments?.getBoolean("locationFound") == true
    }

    /**
     * A getter, not a stored view: each read finds the group again in the current view, so it is
     * usable only while the view exists.
     */
    private val sortGroup get() = requireView().findViewById<RadioGroup>(R.id.sortGroup)

    fun removeFilter() = dismiss()

    fun resetFilter() {
        GVUtils.setTextSafely(requireView().findViewById(R.id.searchCountry), "")
        sortGroup.clearCheck()
    }

    fun search() = applyFilter()

    /**
     * Clears only the search text; the sheet stays open and the sort choice is kept.
     */
    fun closeDialog() = GVUtils.setTextSafely(requireView().findViewById(R.id.searchCountry), "")

    fun applyFilter() {
        val location = arguments?.getParcelable<Location>("SHOP_LOCATION")
        val request = GVParkingZoneRequest().apply {
            search = GVUtils.getViewText(requireView().findViewById(R.id.searchCountry))
            // Checked button to sort type: name gives 1, vacant 2, nearest 3. With none checked,
            // as after resetFilter, sort_type stays null.
            sort_type = when (sortGroup.checkedRadioButtonId) {
                R.id.sortName -> 1
                R.id.sortVacant -> 2
                R.id.sortNearest -> 3
                else -> null
            }
            // Coordinates go as strings. Both are null when SHOP_LOCATION is absent, whatever sort
            // was picked.
            latitude = location?.latitude?.toString()
            longitude = location?.longitude?.toString()
        }
        val bundle = Bundle()
        bundle.putSerializable("PARKING_FILTER", request)
        GVUtils.openFragmentContainer(802, getString(R.string.parking_zones), requireContext(), bundle)
        // The sheet is dismissed only after the results screen has been asked to open.
        dismiss()
    }
}
