/*
 * Shows parking zones as a two-column list or a map panel and opens a bottom sheet with a zone's
 * details and fill level when one is tapped. The zone list is requested from GVParkingController
 * through ParkingIntent.LoadParkingZones, and the controller's ParkingState is drawn by render.
 * Loading follows the location permission: without it the zones are requested at once with no
 * coordinates, then again once the permission is granted and a last known location is read. The
 * location found is shared with the request, the filter dialog and the navigation choice.
 */
package com.calretor.globalvillage.ui.parking

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.OnClick
import location.LocationProvider
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVParkingZoneRequest
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse.ParkingZoneData
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.setupRecyclerDecoration
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.utils.showRationaleDialog
import com.calretor.globalvillage.utils.showPermanentlyDeniedDialog
import app.analytics2.AnalyticsHelper
import app.country2.ParkingZoneAdapter
import kotlinx.android.synthetic.main.fragment_parking_zone.*

open class GVParkingZoneFragment : GVBaseViewModelFragment<ParkingIntent, ParkingState, GVParkingController>(
    GVParkingController::class.java
) {

    private var isParking = true
    // Last known device location, or null until fetchCurrentLocation succeeds with a fix; while
    // null, requests carry no coordinates and navigation treats the device as being at 0.0, 0.0.
    private var location: Location? = null
    private var selectedParking: ParkingZoneData? = null
    // Null until a response with status 1000 arrives; both tab methods show the no-data view while
    // it is null or empty.
    private var parkingZones: List<ParkingZoneData>? = null
    // Kept so the bottom sheet's dismiss listener can clear the tapped row's selection.
    private var adapter: ParkingZoneAdapter? = null

    // ========================================================================
    // Lifecycle
    // ========================================================================

    override fun getLayoutResId(): Int = R.layout.fragment_parking_zone

    // Without the location permission the zones are asked for at once, with no coordinates; with
    // it, once the location is known (fetchCurrentLocation).
    override fun onViewModelBound() {
        if (!hasLocationPermission()) loadZones()
    }

    // Latitude and longitude go out as strings, or as null when location is null; sort_type is
    // always sent as null here.
    protected open fun loadZones() {
        val request = GVParkingZoneRequest().apply {
            this.latitude  = this@GVParkingZoneFragment.location?.latitude?.toString()
            this.longitude = this@GVParkingZoneFragment.location?.longitude?.toString()
            this.sort_type = null
        }
        sendIntent(ParkingIntent.LoadParkingZones(request))
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Two columns with small-margin spacing between the cards.
        rvParkingList?.let { rv ->
            rv.setupRecyclerDecoration(
                spacing     = GVUtils.getDimenPx(requireActivityContext(), R.dimen.margin_small),
                spanCount   = 2
            )
        }

        // The filter button is wired before loading starts so it works while the permission prompt
        // or the request is pending.
        setupFilterButton()
        loadParkingZones()
    }

    // ========================================================================
    // Setup Methods
    // ========================================================================

    private fun setupFilterButton() {
        // The button sits in the activity's layout, not the fragment's, so it is looked up through
        // the activity.
        requireActivityContext().findViewById<ImageView>(R.id.ivRight)?.visibility = View.VISIBLE
        requireActivityContext().findViewById<ImageView>(R.id.ivRight)?.setOnClickListener {
            val filterDialog = GVParkingZoneFilterDialogFragment()
            val bundle = Bundle()
            // The dialog gets a flag plus the location itself; the parcelable is null when no
            // location is known.
            bundle.putBoolean("locationFound", location != null)
            bundle.putParcelable("SHOP_LOCATION", location)
            filterDialog.arguments = bundle

            filterDialog.show(
                requireActivityContext().supportFragmentManager,
                "diningFilter"
            )
        }
    }

    // ========================================================================
    // Load Data
    // ========================================================================

    private fun loadParkingZones() {
        // If the permission is already granted, onViewModelBound did not load, so the location
        // read here triggers the only load.
        if (hasLocationPermission())
            fetchCurrentLocation()
        else {
            locationRequest.send()
            // The branches are checked in order: if any permission is permanently denied, only
            // that dialog shows, even if others would show a rationale. A result that matches no
            // branch does nothing, so no second load happens.
            locationRequest.addListener { permissions ->

                when {

                    permissions.anyPermanentlyDenied() -> {
                        requireContext().showPermanentlyDeniedDialog(permissions)
                    }

                    permissions.anyShouldShowRationale() -> {
                        // The rationale dialog is handed the same request so it can be sent again.
                        requireContext().showRationaleDialog(permissions, locationRequest)
                    }

                    permissions.allGranted() -> {
                        // After a late grant this issues a second load, now with coordinates, on
                        // top of the one onViewModelBound made without them.
                        fetchCurrentLocation()
                    }
                }
            }
        }


    }

    // A successful task can still hold a null result when the device has no cached fix, leaving
    // location null. A failed task keeps whatever location was stored before.
    private fun fetchCurrentLocation() {
        // The zones are asked for once the location is known, or without it when there is none.
        LocationProvider.getInstance(context).getLocationClient().lastLocation.addOnCompleteListener { task ->
            if (task.isSuccessful) this.location = task.result
            loadZones()
        }
    }

    // ========================================================================
    // MVI Rendering
    // ========================================================================

    override fun render(state: ParkingState) {
        // A Failure only hides the progress dialog; the list, the map panel and the no-data view
        // keep their last state.
        when (state) {
            is ParkingState.Loading -> showProgressDialog()

            is ParkingState.ZoneResponse -> {
                dismissProgressDialog()
                handleZonesResponse(state.response)
            }

            is ParkingState.Failure -> {
                dismissProgressDialog()
            }
        }
    }

    private fun handleZonesResponse(zoneResponse: GVParkingZoneResponse) {
        // Any status other than 1000 returns before parkingZones is touched, so the previous zones
        // and adapter stay in place behind the no-data view.
        if (1000 != zoneResponse.statusCode) {
            noDataAvailable.showView()
            return
        }
        // Assigned before the empty check, so an empty result also makes later tab switches show
        // the no-data view.
        parkingZones = zoneResponse.data?.locations
        if (parkingZones.isNullOrEmpty()) {
            noDataAvailable.showView()
            return
        }
        noDataAvailable.hideView()
        // Setup adapter and initial list state
        adapter = ParkingZoneAdapter(
            requireActivityContext(),
            parkingZones,
        ) { zone ->
            selectedParking = zone
            showZoneDetails(zone)
        }
        rvParkingList?.adapter = adapter
        // Each successful response switches back to the list tab, even if the map tab was showing.
        showListTab()
    }

    // ========================================================================
    // List / Map Toggle
    // ========================================================================

    @OnClick(R.id.tvListing)
    fun showParkingList() {
        showListTab()
    }

    @OnClick(R.id.tvMap)
    fun showMapView() {
        showMapTab()
    }

    // Mirror of showMapTab: the list panel is shown only when there are zones, the map panel is
    // always hidden, and the left segment is styled as selected.
    private fun showListTab() {
        if (parkingZones.isNullOrEmpty()) {
            noDataAvailable.showView()
        } else {
            noDataAvailable.hideView()
            llParkingList?.showView()
        }

        wvParkingList?.hideView()
        tvListing?.apply {
            background = GVUtils.getCompatDrawable(requireActivityContext(), R.drawable.segment_left_selected)
        }
        tvMap?.apply {
            background = GVUtils.getCompatDrawable(requireActivityContext(), R.drawable.segment_right_normal)
        }

        tvListing.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.white))
        tvMap.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.segment_grey))
    }

    // Mirror of showListTab with the panels and segment styles swapped.
    private fun showMapTab() {
        if (parkingZones.isNullOrEmpty()) {
            noDataAvailable.showView()
        } else {
            noDataAvailable.hideView()
            wvParkingList?.showView()
        }

        llParkingList?.hideView()
        tvListing?.apply {
            background = GVUtils.getCompatDrawable(requireActivityContext(), R.drawable.segment_left_normal)
        }
        tvMap?.apply {
            background = GVUtils.getCompatDrawable(requireActivityContext(), R.drawable.segment_right_selected)
        }

        tvListing.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.segment_grey))
        tvMap.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.white))
    }

    // ========================================================================
    // Show Zone Details (Bottom Sheet)
    // ========================================================================

    private fun showZoneDetails(parkingZoneData: ParkingZoneData) {
        // The action joins zone and name with a bar, e.g. zone "P3" and name "Gate" give
        // "P3|Gate".
        trackScreenEvent("zone_selection", "${parkingZoneData.zone}|${parkingZoneData.name}")
        // A new sheet is built for every tap, and its listeners capture this zone.
        val bottomSheetDialog = BottomSheetDialog(requireActivityContext())
        bottomSheetDialog.setContentView(R.layout.layout_parking_zone_details)
        bottomSheetDialog.findViewById<RelativeLayout>(R.id.closeDialog)?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.findViewById<ImageView>(R.id.zoneNavigation)?.setOnClickListener {
            trackScreenEvent("zone_popup", "navigation_click")
            bottomSheetDialog.dismiss()
            openNavigation(parkingZoneData)
        }

        // Only the first image is shown; with no images the loader gets null.
        bottomSheetDialog.findViewById<ImageView>(R.id.zoneImage)?.let {
            it.loadImage(
                requireActivityContext(),
                parkingZoneData.images?.getOrNull(0)?.image
            )
        }

        GVUtils.setTextSafely(bottomSheetDialog.findViewById(R.id.parkingZone), parkingZoneData.zone)
        GVUtils.setTextSafely(bottomSheetDialog.findViewById(R.id.zoneName), parkingZoneData.name)
        GVUtils.setTextSafely(bottomSheetDialog.findViewById(R.id.zoneDescription), parkingZoneData.description)

        // The bar runs from 0 to the capacity, or to 100 when capacity is null, and its progress
        // is the vacant count.
        bottomSheetDialog.findViewById<ProgressBar>(R.id.zoneProgress)?.max = parkingZoneData.totalCapacity ?: 100

        // Despite the name, this is the vacant share of capacity. With 2 vacant of 50 it is 2 /
        // 50.0 * 100 = 4.0, leaving 96.0, which is red. A capacity of 0 divides by 0.0, giving
        // Infinity or NaN rather than an exception.
        var occupiedPercentage = (parkingZoneData.vacant ?: 0) / ((parkingZoneData.totalCapacity ?: 100).toDouble()) * 100

        // A negative vacant count is clamped to 0.0.
        if (occupiedPercentage < 0) occupiedPercentage = 0.0
        bottomSheetDialog.findViewById<ProgressBar>(R.id.zoneProgress)?.progress = (parkingZoneData.vacant ?: 0)

        // With 150 vacant of 100 this is -50.0 and falls to green; a NaN share also falls to
        // green, because every comparison with NaN is false.
        val availablePercentage = 100 - occupiedPercentage

        // Bands on the remaining share: 25.0 above leaves 75.0, which is orange. A value strictly
        // between 95 and 96, such as 95.5, is orange too.
        if (availablePercentage >= 96) {
            bottomSheetDialog.findViewById<TextView>(R.id.percentage)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.red))
            bottomSheetDialog.findViewById<TextView>(R.id.percentageAvailable)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.red))
            bottomSheetDialog.findViewById<TextView>(R.id.percentageText)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.red))
        } else if (availablePercentage >= 59.0) {
            bottomSheetDialog.findViewById<TextView>(R.id.percentage)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.orange))
            bottomSheetDialog.findViewById<TextView>(R.id.percentageAvailable)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.orange))
            bottomSheetDialog.findViewById<TextView>(R.id.percentageText)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.orange))
        } else {
            bottomSheetDialog.findViewById<TextView>(R.id.percentage)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.green))
            bottomSheetDialog.findViewById<TextView>(R.id.percentageAvailable)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.green))
            bottomSheetDialog.findViewById<TextView>(R.id.percentageText)?.setTextColor(GVUtils.getCompatColor(requireActivityContext(), R.color.green))
        }

        // The label is capped at 100, so 150.0 shows "100%". An Infinity share converts to
        // Int.MAX_VALUE and shows 100, while NaN converts to 0 and shows "0%".
        val percentage = occupiedPercentage.toInt()
        if (percentage > 100) {
            GVUtils.setTextCompat(
                bottomSheetDialog.findViewById(R.id.percentage),
                GVUtils.createCurrencySpan("100", "%")
            )
        } else {
            GVUtils.setTextCompat(
                bottomSheetDialog.findViewById(R.id.percentage),
                GVUtils.createCurrencySpan(percentage.toString(), "%")
            )
        }
        // The text is coloured above and then hidden.
        bottomSheetDialog.findViewById<TextView>(R.id.percentageText)?.hideView()

        // This runs on every dismissal, whether from the close button, the navigation button or a
        // swipe, so the list selection never outlives the sheet.
        bottomSheetDialog.setOnDismissListener {
            adapter?.clearSelection()
        }
        bottomSheetDialog.show()
    }

    private fun openNavigation(parkingZoneData: ParkingZoneData) {
        // Inside a parking zone, the map opens on the zone's becoName, or an empty string when
        // that is null. Otherwise turn-by-turn navigation starts to the zone's coordinates, each
        // defaulting to 0.0.
        if (GVUtils.isInsideParkingZone(LatLng(location?.latitude ?: 0.0 , location?.longitude ?: 0.0))) {
            GVUtils.openMapWithPoint(requireActivityContext(), parkingZoneData.becoName ?: "")
        } else {
            GVUtils.openMapsNavigation(
                requireActivityContext(),
                parkingZoneData.latitude ?: 0.0,
                parkingZoneData.longitude ?: 0.0
            )
        }
    }

    // ========================================================================
    // Analytics
    // ========================================================================

    private fun trackScreenEvent(eventCategory: String, action: String? = null) {
        // Every event goes out under the same name and screenName, and the Action key is left out
        // entirely when action is null.
        val bundle = Bundle()
        bundle.putString("Category", eventCategory)
        action?.let { bundle.putString("Action", it) }
        bundle.putString("screenName", "ParkingZone")
        AnalyticsHelper.logEvent("parking_zone_screen", bundle, requireActivityContext())
    }
}
