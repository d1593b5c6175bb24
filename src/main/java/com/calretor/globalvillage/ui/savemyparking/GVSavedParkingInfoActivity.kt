/*
 * Shows the user's saved parking spot, read from stored preferences, on one of two layouts: a
 * services layout when the stored record has services, and a layout without services otherwise.
 * setupViews loads the record, picks the layout, sets titles and forwards onCreate and onResume to
 * the map views; onViewModelBound then asks the map views for maps, and onMapReady adds a tile
 * overlay, places the marker and moves the camera. The remove buttons open a confirmation dialog
 * whose confirm button sends a delete request; a reply with status code 1000 clears the stored
 * parking and replaces this screen. Zone replies from the controller store zone and area data, and
 * each MapView gets the activity's lifecycle events forwarded to it.
 */
package com.calretor.globalvillage.ui.savemyparking

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.parking.GVSaveParkingRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse.MyParkingData
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse.ParkingZoneData
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse.Polygons
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupLayoutManager
import com.calretor.globalvillage.utils.addItemSpacing
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView
import app.country2.ServiceAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.UrlTileProvider
import java.net.URL
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The controller class is handed to the base activity, which delivers ParkingState values to
 * renderState; the activity also serves as the map-ready callback for every MapView it looks up.
 */
class GVSavedParkingInfoActivity : GVBaseViewModelActivity<ParkingIntent, ParkingState, GVParkingController>(
    GVParkingController::class.java), OnMapReadyCallback {
    /**
     * Set in onMapReady and null until then, so updateMapMarker does nothing before a map arrives;
     * when both map views report ready, each call overwrites this with the newest map.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Written only by setParkingZones from a zone reply with status code 1000; becomes null when
     * that reply has no locations.
     */
    private var zones: MutableList<ParkingZoneData>? = null
    /**
     * Loaded from preferences in setupViews; every later read goes through ?., so a missing record
     * gives null text and falls back to 0.0 coordinates.
     */
    private var myParking: MyParkingData? = null
    private var myParkingBecoName: String? = null
    /**
     * Holds the overlay added once the map finishes loading; each further setupTileOverlay call
     * replaces the reference.
     */
    private var tileOverlay: TileOverlay? = null
    /**
     * Starts as an empty list and is replaced by the reply's gv_area, which may be null.
     */
    private var gvAreaData: List<Polygons>? = arrayListOf()
    /**
     * Checked with == true everywhere, so null behaves like false and selects the services views;
     * setupViews sets it before updateButtonVisibility and before any map is ready.
     */
    private var isWithoutServices: Boolean? = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_saved_parking_info
    }

    /**
     * Waits for the map-loaded callback before adding 256x256 tiles; the zIndex of -500 draws them
     * below overlays with a higher zIndex, and errors are logged rather than thrown.
     */
    fun setupTileOverlay(googleMap: GoogleMap) {
        googleMap.setOnMapLoadedCallback {

            try {
                val customTileProvider = CustomTileProvider(256, 256)
                this.tileOverlay =
                    googleMap.addTileOverlay(TileOverlayOptions().tileProvider(customTileProvider).zIndex(-500f))
            } catch (e: Exception) {
                android.util.Log.e("CustomTileProvider", "Error downloading tile", e)
            }
        }
    }

    /**
     * UrlTileProvider calls getTileUrl for each tile it needs; the template's three %d slots
     * receive zoom, x and y in that order, so tile x=3, y=5 at zoom 4 gives a path ending in
     * /4/3/5.png.
     */
    private inner class CustomTileProvider(width: Int, height: Int) : UrlTileProvider(width, height) {
        private val TAG = "CustomTileProvider"
        private val BASE_URL = "https://maptiles.example/tiles/%d/%d/%d.png"


        override fun getTileUrl(x: Int, y: Int, zoom: Int): URL {
            try {
                // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device locale, so
                // the path stays parseable.
                val url = String.format(Locale.ENGLISH, BASE_URL, zoom, x, y)
                Log.e("urlx", url)
                return URL(url)
            } catch (e: Exception) {
                android.util.Log.e(
                    TAG, "Error fetching tile at zoom $zoom, x $x, y $y: ${e.message}"
                )
            }
            return URL("")
        }


    }

    /**
     * Replaces the list reference without copying it, so later changes to the caller's list show
     * up here.
     */
    fun setParkingZones(it: MutableList<ParkingZoneData>?) {
        this.zones = it
    }

    @OnClick(R.id.ivBack)
    fun back() {
        onBackPressed()
    }

    /**
     * Failure only closes the progress dialog and Loading only opens it; a zone reply is passed on
     * without closing the dialog.
     */
    override fun renderState(state: ParkingState) {
        when (state) {
            is ParkingState.Failure -> {
                dismissProgressDialog()
            }

            is ParkingState.Loading -> {
                showProgressDialog()
            }

            is ParkingState.ZoneResponse -> {
                handleZoneResponse(state.response)
            }
        }
    }

    private fun handleZoneResponse(body: GVParkingZoneResponse) {
        // Any other status code leaves the earlier zones and area data as they were.
        if (body.statusCode == 1000) {
            val parkingLocations: MutableList<ParkingZoneData>? = body.data?.locations
            gvAreaData = body.data?.gv_area
            setParkingZones(parkingLocations)
        }
    }

    /**
     * Order matters: isWithoutServices and myParking must be set before updateButtonVisibility,
     * which reads both.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(
            findViewById<AppCompatTextView>(R.id.tvHomeTitle), (activityContext.resources.getString(R.string.my_parking_spot_))
        )
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)
        // Casts the title's parent, so this throws ClassCastException if the layout puts the title
        // in another kind of container.
        val llTitle: RelativeLayout = findViewById<AppCompatTextView>(R.id.tvHomeTitle).parent as RelativeLayout
        llTitle.apply {
            // Adds to the current value, so the title bar keeps its layout height plus the status
            // bar height; this expects a fixed pixel height in the layout, because WRAP_CONTENT
            // and MATCH_PARENT are negative constants.
            layoutParams.height += getStatusBarHeight()
        }
        myParking = AppPreferences.getParkingData(activityContext)
        myParkingBecoName = AppPreferences.getBecoName(activityContext)
        // A null record, null services and an empty services list all select the layout without
        // services; with no saved parking at all, that layout is the one shown.
        if (myParking?.services.isNullOrEmpty()) {
            isWithoutServices = true
            // The just-parked extra defaults to false, so a screen opened without it shows the
            // "parking at:" title instead.
            if (intent.getBooleanExtra(AppConfig.getJustParkedKey(), false)) {
                GVUtils.setTextSafely(
                    findViewById<GVTextView>(R.id.tvAtWithoutServicesTitle), (resources.getString(R.string.you_have_successfully_parked))
                )
            } else {
                GVUtils.setTextSafely(
                    findViewById<GVTextView>(R.id.tvAtWithoutServicesTitle), (resources.getString(R.string.parking_at) + ":")
                )
            }
            findViewById<View>(R.id.layoutWithoutServices).showView()
        } else {
            isWithoutServices = false
            if (intent.getBooleanExtra(AppConfig.getJustParkedKey(), false)) {
                GVUtils.setTextSafely(
                    findViewById<GVTextView>(R.id.tvAtTitle), (resources.getString(R.string.you_have_successfully_parked))
                )
            } else {
                GVUtils.setTextSafely(
                    findViewById<GVTextView>(R.id.tvAtTitle), (resources.getString(R.string.parking_at) + ":")
                )
            }
            setupServicesList()
            findViewById<View>(R.id.layoutWithServices).showView()
        }

        initMaps(savedInstanceState)
        updateButtonVisibility()
    }

    /**
     * Counts the buttons it shows within the chosen layout and hides that layout's button row when
     * the count is zero. For example, directions true and payPark null gives a count of 1, so only
     * the directions button and its row appear; a null record leaves the count at 0 and hides the
     * row.
     */
    private fun updateButtonVisibility() {
        var visibleButtonCount = 0

        myParking?.let { myParking ->
            // Handle visibility for directions button
            if (isWithoutServices == true) {
                if (myParking.extra?.directions == true) {
                    findViewById<LinearLayout>(R.id.getDircetionWithout)?.showView()
                    visibleButtonCount++
                } else {
                    findViewById<LinearLayout>(R.id.getDircetionWithout)?.hideView()
                }
            } else {
                if (myParking.extra?.directions == true) {
                    findViewById<LinearLayout>(R.id.getDircetion)?.showView()
                    visibleButtonCount++
                } else {
                    findViewById<LinearLayout>(R.id.getDircetion)?.hideView()
                }
            }


            // Handle visibility for pay parking button
            if (isWithoutServices == true) {
                if (myParking.extra?.payPark == true) {
                    findViewById<LinearLayout>(R.id.payForParkingWithout)?.showView()
                    visibleButtonCount++
                } else {
                    findViewById<LinearLayout>(R.id.payForParkingWithout)?.hideView()
                }
            } else {
                if (myParking.extra?.payPark == true) {
                    findViewById<LinearLayout>(R.id.payForParking)?.showView()
                    visibleButtonCount++
                } else {
                    findViewById<LinearLayout>(R.id.payForParking)?.hideView()
                }
            }


        }

        // The button row is shown only when at least one of its buttons is visible
        if (isWithoutServices == true) {
            if (visibleButtonCount > 0) {
                findViewById<LinearLayout>(R.id.ll_brb_without_nevigation_and_payments)?.showView()
            } else {
                findViewById<LinearLayout>(R.id.ll_brb_without_nevigation_and_payments)?.hideView()
            }
        } else {
            if (visibleButtonCount > 0) {
                findViewById<LinearLayout>(R.id.ll_brb_with_nevigation_and_payments)?.showView()
            } else {
                findViewById<LinearLayout>(R.id.ll_brb_with_nevigation_and_payments)?.hideView()
            }
        }
    }

    @OnClick(R.id.btnRemoveParkingWithNavigation, R.id.btnRemoveParkingWithoutNavigation)
    fun removeParking() {
        showParkingDeleteDialog()
    }

    @OnClick(R.id.btnGetDirectionsWithNavigation, R.id.btnGetDirectionsWithoutNavigation)
    fun gotoDirection() {


        // Only a null slot skips the suffix: name "P3" with slot "12" gives "P3 : 12", an empty
        // slot gives "P3 : ", and a null record gives an empty name.
        var nodeId = myParking?.name ?: ""

        if (myParking?.slotNumber != null) {
            nodeId = "$nodeId : ${myParking?.slotNumber}"
        }
        GVUtils.openParkingMap(
            activityContext,
            nodeId,
            myParking?.latitude,
            myParking?.longitude,
        )
    }

    @OnClick(R.id.btnPayParkingWithNavigation, R.id.btnPayParkingWithoutNavigation)
    fun payParking() {
        // Opens the shared container activity, which receives the fragment id 13 and the
        // pay-parking title as extras.
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 13)
        intent.putExtra("FRAGMENT_NAME", activityContext.resources.getString(R.string.pay_parking))
        startActivity(intent)
    }


    /**
     * Cancel and close only dismiss the dialog; confirm dismisses it first and then deletes the
     * parking held in myParking at that moment.
     */
    private fun showParkingDeleteDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.setDescription(activityContext.resources.getString(R.string.remove_parking_message))
        dialog.setConfirmText(activityContext.resources.getString(R.string.yes))
        dialog.hideTitle()
        dialog.showCancelButton() // Show cancel button
        dialog.styleCloseButton()
        dialog.hideDialogImage()
        dialog.setCancelText(activityContext.resources.getString(R.string.cancel))

        dialog.setOnConfirmClick {
            dialog.getAlertDialog().dismiss()
            deleteParking(myParking)
        }
        dialog.setOnCloseClick { dialog.getAlertDialog().dismiss() }

        dialog.setOnCancelClick {
            dialog.getAlertDialog().dismiss()
        }
        dialog.getAlertDialog().show()
    }

    private fun deleteParking(myParking: MyParkingData?) {
        showProgressDialog()
        val request = GVSaveParkingRequest()
        // Null when the record or its id is null; the request is still sent in that case.
        request.drupalId = myParking?.drupalId?.toString()
        // Retrofit calls onResponse for any HTTP reply, error statuses included, so the saved
        // parking is cleared and this screen replaced only for a successful reply with status code
        // 1000; any other reply, like a network-level failure reaching onFailure, leaves the stored
        // data and this screen as they were.
        GVAPIRetrofitClient.createApiServices(activityContext).deleteMyParking(request).enqueue(object : Callback<GVBaseResponse>{
            override fun onResponse(call: Call<GVBaseResponse>, response: Response<GVBaseResponse>) {
                dismissProgressDialog()
                // For an HTTP error status Retrofit's body() is null, so the toast receives a null
                // message.
                if (!response.isSuccessful || response.body()?.statusCode != 1000) {
                    showToast(response.body()?.message, 2)
                    return
                }
                // Clearing the stored record comes before the new screen starts, so that screen
                // reads no saved parking; finish then removes this activity from the back stack.
                AppPreferences.setParkingData(activityContext, null)
                val intent = Intent(activityContext, GVContainerActivity::class.java)
                intent.putExtra("FRAGMENT_ID", 71)
                intent.putExtra("FRAGMENT_NAME", getString(R.string.my_parking_spot_))
                startActivity(intent)
                finish()
            }

            override fun onFailure(call: Call<GVBaseResponse>, t: Throwable) {
                dismissProgressDialog()
            }

        })
    }


    /**
     * Takes the min and max latitude and longitude over all points, counting null coordinates as
     * 0.0, and returns null for an empty list. Example: points (25.0, 55.3) and (25.2, 55.1) give
     * southwest (25.0, 55.1) and northeast (25.2, 55.3).
     */
    fun calculateBounds(polygonPoints: MutableList<Polygons>): LatLngBounds? {
        if (polygonPoints.isEmpty()) {
            return null
        }

        var minLat = Double.MAX_VALUE
        // -Double.MAX_VALUE is the lowest finite double, whereas Double.MIN_VALUE is the smallest
        // positive one and would wrongly floor maxima of negative coordinates.
        var maxLat = -Double.MAX_VALUE
        var minLng = Double.MAX_VALUE
        var maxLng = -Double.MAX_VALUE

        for (point in polygonPoints) {
            val lat = point.latitude ?: 0.0
            val lng = point.longitude ?: 0.0

            minLat = min(minLat, lat)
            maxLat = max(maxLat, lat)
            minLng = min(minLng, lng)
            maxLng = max(maxLng, lng)
        }

        val southwest = LatLng(minLat, minLng)
        val northeast = LatLng(maxLat, maxLng)

        return LatLngBounds(southwest, northeast)
    }

    /**
     * Both map views use this activity as their callback, so onMapReady runs once for each map
     * view present in the layout.
     */
    private fun initMapViews() {
        findViewById<MapView>(R.id.mapViewWithoutServices)?.getMapAsync(this)
        findViewById<MapView>(R.id.mapView)?.getMapAsync(this)

    }

    /**
     * The null-adapter check keeps repeated calls from rebuilding the list. Tapping a service
     * opens the map with that service's becoName but with the saved parking's coordinates.
     */
    private fun setupServicesList() {
        if (findViewById<RecyclerView>(R.id.rvServices)?.adapter == null) {
            val serviceAdapter = ServiceAdapter(activityContext, myParking?.services,
                onItemClick = {
                    GVUtils.openParkingMap(
                        activityContext,
                        it?.becoName ?: "",
                        myParking?.latitude,
                        myParking?.longitude,
                    )
                })
            findViewById<RecyclerView>(R.id.rvServices)?.setupLayoutManager()
            findViewById<RecyclerView>(R.id.rvServices)?.addItemSpacing(5, 0)
            findViewById<RecyclerView>(R.id.rvServices)?.adapter = serviceAdapter
        }
    }

    /**
     * MapView needs the activity lifecycle forwarded by hand: onCreate with the saved state, then
     * onResume. An exception from MapsInitializer is printed and otherwise ignored.
     */
    private fun initMaps(savedInstanceState: Bundle?) {
        findViewById<MapView>(R.id.mapViewWithoutServices)?.onCreate(savedInstanceState)
        findViewById<MapView>(R.id.mapView)?.onCreate(savedInstanceState)
        findViewById<MapView>(R.id.mapView)?.onResume()
        findViewById<MapView>(R.id.mapViewWithoutServices)?.onResume()

        try {
            MapsInitializer.initialize(activityContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Each lifecycle override passes the event to both map views after the superclass call; a view
     * missing from the layout is skipped by the ?. call.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<MapView>(R.id.mapViewWithoutServices)?.onDestroy()
        findViewById<MapView>(R.id.mapView)?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        findViewById<MapView>(R.id.mapViewWithoutServices)?.onLowMemory()
        findViewById<MapView>(R.id.mapView)?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mapViewWithoutServices)?.onPause()
        findViewById<MapView>(R.id.mapView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapViewWithoutServices)?.onResume()
        findViewById<MapView>(R.id.mapView)?.onResume()

    }


    /**
     * The map just received is stored and used at once, so the tile overlay and marker go onto
     * whichever map called back last; the 32 px bottom padding is applied to the MapView views,
     * not through GoogleMap.setPadding.
     */
    override fun onMapReady(mMap: GoogleMap) {
        googleMap = mMap
        googleMap?.let { tile ->
            try {
                setupTileOverlay(tile)
            } catch (e: Exception) {
                Log.e(
                    "Error fetching",
                    " ${e.message}"
                )
            }

        }
        findViewById<MapView>(R.id.mapViewWithoutServices)?.setPadding(0, 0, 0, 32)
        findViewById<MapView>(R.id.mapView)?.setPadding(0, 0, 0, 32)
        updateMapMarker()
    }

    /**
     * Map requests start only once the base class reports the view model bound.
     */
    override fun onViewModelBound() {
        initMapViews()
    }


    /**
     * Fills the name, slot and note views of the chosen layout, adds one marker at the saved
     * coordinates (or 0.0, 0.0 if missing), and animates to zoom 17.5. Each call adds a new marker
     * and replaces the camera-idle listener.
     */
    private fun updateMapMarker() {
        val googleMap = this.googleMap ?: return

        if (isWithoutServices == true) {
            GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tvNameWithoutServices), myParking?.name)

            // Check if slot number and note are not empty
            if (!myParking?.slotNumber.isNullOrEmpty()) {
                GVUtils.setTextSafely(
                    findViewById<GVTextView>(R.id.parkingSlotWithout),
                    (activityContext.resources.getString(R.string.slot_no) + myParking?.slotNumber)
                )
                findViewById<GVTextView>(R.id.parkingSlotWithout).showView()
            } else {
                // With no slot line, the name gets 15 px of bottom padding, and the slot view is
                // hidden.
                findViewById<GVTextView>(R.id.tvNameWithoutServices).setPadding(0, 0, 0, 15)
                findViewById<GVTextView>(R.id.parkingSlotWithout).hideView()
            }

            if (!myParking?.note.isNullOrEmpty()) {
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.parkingAreaWithout), myParking?.note)
            } else {
                findViewById<GVTextView>(R.id.parkingAreaWithout).hideView()
            }
            val addBridgeMarkerWithEntryOption =
                MarkerOptions().position(LatLng(myParking?.latitude ?: 0.0, myParking?.longitude ?: 0.0))
                    .icon(createMarkerIcon())
            googleMap.addMarker(addBridgeMarkerWithEntryOption)
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(myParking?.latitude ?: 0.0, myParking?.longitude ?: 0.0), 17.5f
                )
            )

            googleMap.setOnCameraIdleListener {
                // The float match is exact: the progress dialog closes only when the camera
                // settles at exactly 17.5; if it comes to rest at any other zoom, that idle event
                // leaves the dialog open.
                if (17.5f == googleMap.cameraPosition.zoom) {
                    dismissProgressDialog()
                }
            }
        } else {
            GVUtils.setTextSafely(findViewById<GVTextView>(R.id.tvName), myParking?.name)

            // Check if slot number and note are not empty
            if (!myParking?.slotNumber.isNullOrEmpty()) {
                GVUtils.setTextSafely(
                    findViewById<GVTextView>(R.id.parkingSlot),
                    (activityContext.resources.getString(R.string.slot_no) + myParking?.slotNumber)
                )
                findViewById<GVTextView>(R.id.parkingSlot).showView()
            } else {
                findViewById<GVTextView>(R.id.tvName).setPadding(0, 0, 0, 15)
                findViewById<GVTextView>(R.id.parkingSlot).hideView()
            }

            if (!myParking?.note.isNullOrEmpty()) {
                GVUtils.setTextSafely(findViewById<GVTextView>(R.id.parkingArea), myParking?.note)
            } else {
                findViewById<GVTextView>(R.id.parkingArea).hideView()
            }

            val addBridgeMarkerWithEntryOption =
                MarkerOptions().position(LatLng(myParking?.latitude ?: 0.0, myParking?.longitude ?: 0.0))
                    .icon(createMarkerIcon())
            googleMap.addMarker(addBridgeMarkerWithEntryOption)
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(myParking?.latitude ?: 0.0, myParking?.longitude ?: 0.0), 17.5f
                )
            )

            // Same exact-zoom rule as in the layout without services; the listener stays installed
            // and checks again on every later idle event.
            googleMap.setOnCameraIdleListener {
                if (17.5f == googleMap.cameraPosition.zoom) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Marker icons need a bitmap, so the vector drawable is drawn at its intrinsic size onto a new
     * ARGB_8888 bitmap; each call makes a new bitmap.
     */
    private fun createMarkerIcon(): BitmapDescriptor {
        val vectorDrawable = GVUtils.getCompatDrawable(activityContext, R.drawable.ic_parking_marker)
        vectorDrawable?.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )

        val bitmap = Bitmap.createBitmap(
            vectorDrawable?.intrinsicWidth ?: 0,
            vectorDrawable?.intrinsicHeight ?: 0,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        vectorDrawable?.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
