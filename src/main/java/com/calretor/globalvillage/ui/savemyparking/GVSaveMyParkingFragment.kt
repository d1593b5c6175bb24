/*
 * Lets the user pick a parking zone on a Google map and save where they parked. After the location
 * permission and location-mode checks pass, a device fix is sent to the MVI controller as a zone
 * request. The fix is either the last known one or a fused update every five minutes. Replies
 * return through render. Zones are only shown once both the map and a zone reply are ready
 * (mapReady and apiReady). At that point setUpParkingMap centres the camera, draws the area and
 * first zone, and fills the selection list. Later map moves request zones for the map centre, and
 * a successful MyParkingResponse stores the result and opens GVSavedParkingInfoActivity.
 */
package com.calretor.globalvillage.ui.savemyparking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import location.internal.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.UrlTileProvider
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.textfield.TextInputEditText
import com.google.maps.android.PolyUtil
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppSessionHolder
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVParkingZoneRequest
import com.calretor.globalvillage.model.GVUserData
import com.calretor.globalvillage.network.request.parking.GVSaveParkingRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.showPermanentlyDeniedDialog as showPermissionDeniedDialog
import com.calretor.globalvillage.utils.showRationaleDialog as showPermissionRationaleDialog
import com.calretor.globalvillage.views.GVEditText
import com.calretor.globalvillage.views.GVTextView
import app.parking.ParkingZoneAdapter
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import java.net.URL
import java.util.ArrayList
import java.util.Locale

/**
 * Runs its screen through the base MVI fragment: user actions become ParkingIntent values sent
 * with sendIntent, and each ParkingState the controller emits is handled in render. It is also the
 * map's ready callback.
 */
class GVSaveMyParkingFragment: GVBaseViewModelFragment<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java),OnMapReadyCallback {
    /**
     * Area centre from the last zone reply. It is the camera target when the device is outside the
     * area, and the save point when no zone is selected.
     */
    private var centerLat: Double? = null
    private var centerLong: Double? = null
    /**
     * Together with apiReady, this gates setUpParkingMap: setup runs only after both the map
     * callback and a zone reply have arrived, whichever comes second. Neither flag is reset here,
     * so every later zone reply re-runs the setup directly.
     */
    private var mapReady = false
    private var apiReady = false
    /**
     * False while the camera follows a fix or a picked zone. True once the map counts as moved,
     * which makes camera-idle events request zones for the new centre and makes camera moves drag
     * centerMarker.
     */
    private var mapChanged = false
    private var selectedParking: GVParkingZoneResponse.ParkingZoneData? = null
    private  var centerMarker: Marker? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var fusedLocationRequest: LocationRequest? = null
    private var locationManager: LocationManager? = null
    private var parkingListAdapter: ParkingZoneAdapter? = null
    private var listPopup: ListPopupWindow? = null
    private var tileOverlay: TileOverlay? = null
    private var mapShape: Polygon? = null
    private var googleMap: GoogleMap? = null
    private var parkingList: List<GVParkingZoneResponse.ParkingZoneData>? = null
    private var gvAreaData: List<GVParkingZoneResponse.Polygons>?
    private var lastLocation: Location? = null
    /**
     * Coordinates a save sends. They come from the device fix, the area centre, a picked zone or
     * the idle camera target, whichever set them last.
     */
    private var finalLat: Double? = null
    private var finalLong: Double? = null
    private val COLOR_BLACK_ARGB = -0x1000000
    private val POLYLINE_STROKE_WIDTH_PX = 12
    /**
     * Points of the area outline, appended to by drawGvArea.
     */
    private val polylinePoints: ArrayList<LatLng> = ArrayList<LatLng>()

    init {
        gvAreaData = ArrayList<GVParkingZoneResponse.Polygons>()
    }

    /**
     * Fused-location callback: keeps the newest fix in lastLocation and passes it to
     * updateLocation, which issues a new zone request.
     */
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            locationResult?.getLastLocation()?.let {
                lastLocation = it
                updateLocation(lastLocation!!)
            }
        }
    }

    /**
     * Created as a field initializer because activity-result launchers must be registered before
     * the fragment is created. It is used to open the system location settings.
     */
    private val gpsActivityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result: ActivityResult -> handleGpsResult(result) }
    )

    private fun handleGpsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data
        }
    }

    override fun getLayoutId()=R.layout.fragment_save_my_parking

    /**
     * The provider-change receiver is registered here and unregistered in onDestroy. The MapView
     * starts its lifecycle here, but the map itself is only requested later, by updateLocation.
     */
    override fun onViewReady(view: View, bundle: Bundle?) {
        val rvParking = this.view?.findViewById<RecyclerView>(R.id.rvParking)
        rvParking?.setLayoutManager(LinearLayoutManager(getActivityContext()))
        registerGpsReceiver()
        initMapView(bundle)
    }

    /**
     * Every state except Loading hides the loading indicator; Failure shows nothing beyond that.
     */
    override fun render(it: ParkingState) {
        when(it){
            is ParkingState.Loading -> showLoading()
            is ParkingState.Failure -> hideLoading()
            is ParkingState.ZoneResponse -> {
                hideLoading()
                handleZoneResponse(it.response)
            }
            is ParkingState.SaveResponse -> {
                hideLoading()
                handleSaveResponse(it.response)
            }
            is ParkingState.MyParkingResponse -> {
                hideLoading()
                handleMyParkingResponse(it.response)
            }
        }
    }

    /**
     * Loading stays visible until applyLocationMode, a camera idle at zoom 17.5, or a non-Loading
     * state in render hides it.
     */
    override fun initData() {
       showLoading()
        checkLocationPermission()
    }

    /**
     * Needs createLocationRequest to have run first, because the request is force-unwrapped. A
     * SecurityException from a missing permission is swallowed, so in that case no updates start.
     * Updates arrive on the looper of the calling thread.
     */
    private fun startLocationUpdates() {
        try {
            fusedLocationClient?.requestLocationUpdates(
                fusedLocationRequest!!,
                locationCallback,
                Looper.myLooper()
            )
        } catch (e: SecurityException) {
        }
    }

    /**
     * Mode values come from GVUtils.getLocationStatus. Only 3 hides rlParking and starts location
     * work. Any other value shows rlParking and drops the loading indicator without asking for a
     * fix.
     */
    private fun applyLocationMode(mode: Int) {
        if (3 != mode) {
            val rlParking = view?.findViewById<RelativeLayout>(R.id.rlParking)
            rlParking?.show()
            hideLoading()
        } else {
            val rlParking = view?.findViewById<RelativeLayout>(R.id.rlParking)
            rlParking?.hide()
            initLocation()
        }
    }

    /**
     * Only statusCode 1000 counts as success; a null or other code shows the server message. On
     * success the parking-saved flag is set, and a second SaveParking intent carries only the
     * user's uid.
     */
    private fun handleSaveResponse(it: GVBaseResponse) {
        if (null == it.statusCode || 1000 != it.statusCode?.toInt()) {
            showDialogMessage(it.message)
        } else {
            AppSessionHolder.setParkingSaved(true)
            val request = GVSaveParkingRequest()
            val  myParkingRequest:GVUserData?= AppPreferences.getUserData(getActivityContext())
            request.setDrupalId(myParkingRequest?.uid)
            sendIntent(ParkingIntent.SaveParking(request))
        }

    }

    /**
     * On success, stores the area outline here and in GVApplication and keeps the area centre for
     * fallbacks. The zones then go to setParkingData, which filters them and may trigger the map
     * setup.
     */
    private fun handleZoneResponse(it: GVParkingZoneResponse) {
        if (null == it.statusCode || 1000 != it.statusCode?.toInt()) {
            showDialogMessage(it.message)
        } else {
            var parkinglst=it.data?.locations
            gvAreaData=it.data?.gv_area
            GVApplication.setGvAreaData(gvAreaData)
            centerLat=it.data?.center_latitude
            centerLong=it.data?.center_longitude
            setParkingData(parkinglst)
        }

    }

    /**
     * Re-adds the tile overlay, since setUpParkingMap clears the map just before calling this, and
     * rebuilds the adapter. A null list becomes an empty adapter.
     */
    private fun setParkingList(parkings: List<GVParkingZoneResponse.ParkingZoneData>?) {
        try {
            googleMap?.let { addMapTiles(it) }
        } catch (e: Exception) {
            Log.e("Error fetching", " " + e.message)
        }
        // On a pick, closes the dropdown and popup, shows the zone name and makes that zone the
        // save target. A zone with no coordinates saves 0.0, 0.0.
        parkingListAdapter = ParkingZoneAdapter(getActivityContext(),parkings.orEmpty()) { p: GVParkingZoneResponse.ParkingZoneData? ->
            view?.findViewById<Spinner>(R.id.parkingSpinner)?.let { GVUtils.hideSpinnerDropDown(it) }
            listPopup?.dismiss()
            view?.findViewById<TextInputEditText>(R.id.tiLot)?.let { GVUtils.setText(it, p?.name) }
            selectedParking = p
            finalLat = selectedParking?.latitude ?: 0.0
            finalLong = selectedParking?.longitude ?: 0.0
            // Reset before animating. If setUpParkingMap registered its move-start listener, that
            // listener also fires for this programmatic animation and sets the flag back to true,
            // so the next idle requests zones around the zone's point.
            mapChanged = false
            val map = googleMap
            if (map != null) {
                centerMarker?.setPosition(LatLng(if ((finalLat == null)) 0.0 else finalLat!!, if ((finalLong == null)) 0.0 else finalLong!!))
                val builder = LatLngBounds.Builder()
                // LatLngBounds.Builder.build throws when nothing was included, so bounds are only
                // built for a zone with polygon points. Missing point values become 0.0.
                if ((p?.polygons?.size ?: 0) > 0) {
                    for (i in 0..<(p?.polygons?.size ?: 0)) {
                        builder.include(
                            LatLng(
                                p?.polygons?.get(i)?.latitude ?: 0.0,
                                p?.polygons?.get(i)?.longitude ?: 0.0
                            )
                        )
                    }
                    val bounds = builder.build()
                    map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                if ((finalLat == null)) 0.0 else finalLat!!,
                                if ((finalLong == null)) 0.0 else finalLong!!
                            ),
                            16.3f
                        )
                    )
                } else {
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                if ((finalLat == null)) 0.0 else finalLat!!,
                                if ((finalLong == null)) 0.0 else finalLong!!
                            ),
                            16.3f
                        )
                    )
                }
            }
        }
    }

    /**
     * Draws the zone outline as an orange polyline through the points in list order. A null point
     * value becomes 0.0, and a null list draws nothing.
     */
    private fun drawParkingPolygon(polygons: List<GVParkingZoneResponse.Polygons>?) {
        val coordinates: ArrayList<LatLng> = ArrayList<LatLng>()
        if (polygons != null) {
            for (i in polygons.indices) {
                coordinates.add(
                    LatLng(
                        (if ((polygons[i].latitude == null)) 0.0 else polygons[i].latitude)!!,
                        if ((polygons[i].longitude == null)) 0.0 else polygons[i].longitude!!
                    )
                )
            }
            val polylineOptions = PolylineOptions()
            polylineOptions.addAll(coordinates)
            polylineOptions.geodesic(true)
            polylineOptions.width(POLYLINE_STROKE_WIDTH_PX.toFloat())
            polylineOptions.color(getResources().getColor(R.color.orange))
            googleMap?.addPolyline(polylineOptions)
        }
    }

    /**
     * A new popup is built on each call, anchored to the spinner and modal, so it takes focus
     * while open.
     */
    private fun showParkingListPopup(spparking: Spinner) {
        listPopup = ListPopupWindow(getActivityContext())
        listPopup?.setAdapter(parkingListAdapter)
        listPopup?.setAnchorView(spparking)
        listPopup?.setModal(true)
        // The adapter is created in setParkingList. Before that, the height is left unset.
        parkingListAdapter?.let { listPopup?.setHeight(getPopupHeight(it)) }
        listPopup?.show()
    }

    /**
     * Example: zones whose closed values are 0, 1 and null keep only the first. A null input
     * leaves parkingList null, which setUpParkingMap shows as no parking. An empty input gives an
     * empty list, so the setup runs with no zone selected.
     */
    private fun setParkingData(parkingData: List<GVParkingZoneResponse.ParkingZoneData>?) {
        var p_list: ArrayList<GVParkingZoneResponse.ParkingZoneData>? = null
        if (parkingData != null) {
            p_list = ArrayList<GVParkingZoneResponse.ParkingZoneData>()
            // only zones that are not closed are listed
            for (p in parkingData) {
                if (null != p.closed && 0 == p.closed.toInt()) {
                    p_list!!.add(p)
                }
            }
        }
        this.parkingList = p_list
        // Marks the zone reply as present; showParkingWhenReady proceeds only once onMapReady has
        // also set mapReady.
        apiReady = true
        showParkingWhenReady()
    }

    private fun showParkingWhenReady() {

            if (mapReady && apiReady) {
                setUpParkingMap()

        }
    }

    /**
     * Same styling as stylePolyline but in light orange. Tag "A" gets an arrow end cap with
     * reference width 5, tag "B" gets a round one, and any other tag leaves the end cap unchanged.
     * Joint type 2 is the Maps value for round joints.
     */
    private fun stylePolylineLight(p: Polyline) {
        val type = p.getTag()?.toString() ?: ""
        if ("A" == type) {
            p.setEndCap(CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.ic_arrow), 5f))
        } else if ("B" == type) {
            p.setEndCap(RoundCap())
        }
        p.setStartCap(RoundCap())
        p.setWidth(POLYLINE_STROKE_WIDTH_PX.toFloat())
        p.setColor(getResources().getColor(R.color.lightOrange))
        p.setJointType(2)
    }

    /**
     * Orange variant of stylePolylineLight, with the same tag handling.
     */
    private fun stylePolyline(p: Polyline) {
        val type = p.getTag()?.toString() ?: ""
        if ("A" == type) {
            p.setEndCap(CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.ic_arrow), 5f))
        } else if ("B" == type) {
            p.setEndCap(RoundCap())
        }
        p.setStartCap(RoundCap())
        p.setWidth(POLYLINE_STROKE_WIDTH_PX.toFloat())
        p.setColor(getResources().getColor(R.color.orange))
        p.setJointType(2)
    }
    @OnClick(R.id.llNavigation)
    fun changeLocation(){
        val llParkingList = view?.findViewById<LinearLayout>(R.id.llParkingList)
        llParkingList?.show()
        val currentParkingLayout = view?.findViewById<RelativeLayout>(R.id.currentParkingLayout)
        currentParkingLayout?.hide()
    }
    @OnClick(R.id.ivCancelParkings)
    fun closeParkingList(){
        val llParkingList = view?.findViewById<LinearLayout>(R.id.llParkingList)
        llParkingList?.hide()
        val currentParkingLayout = view?.findViewById<RelativeLayout>(R.id.currentParkingLayout)
        currentParkingLayout?.show()
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB bitmap, so the map can use it as a
     * marker icon.
     */
    private fun createParkingMarkerIcon(): BitmapDescriptor {
        val gpsSnap = GVUtils.getDrawable(getActivityContext(), R.drawable.ic_parking_marker_trns)
        gpsSnap?.setBounds(0, 0, gpsSnap.getIntrinsicWidth(), gpsSnap.getIntrinsicHeight())
        val bitmap = Bitmap.createBitmap(
            gpsSnap?.getIntrinsicWidth() ?: 0,
            gpsSnap?.getIntrinsicHeight() ?: 0,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        gpsSnap?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Caps the popup at five rows. With a row height h, 8 zones give 5h, 3 zones give 3h, and an
     * empty adapter gives 0.
     */
    private fun getPopupHeight(adapter: ParkingZoneAdapter): Int {
        val VERTICAL_ITEM_SPACE = resources.getDimensionPixelSize(R.dimen.margin_ultra_large)
        val count = adapter.getCount()
        return if (count > 5) VERTICAL_ITEM_SPACE * 5 else VERTICAL_ITEM_SPACE * count
    }

    /**
     * Tests the point against a polygon built from data with straight (non-geodesic) edges. Null
     * point values become 0.0. A null or empty list yields an empty polygon, which PolyUtil treats
     * as containing nothing, so the result is false.
     */
    fun isInsideArea(marker: LatLng, data: List<GVParkingZoneResponse.Polygons>?): Boolean {
        val polyList: ArrayList<LatLng> = ArrayList<LatLng>()
        for (i in 0..<(data?.size ?: 0)) {
            polyList.add(
                LatLng(
                    data?.get(i)?.latitude ?: 0.0,
                    data?.get(i)?.longitude ?: 0.0
                )
            )
        }
        return PolyUtil.containsLocation(marker, polyList, false)
    }

    /**
     * Interval and fastest interval are both 300000 ms, so fused updates arrive at most once every
     * five minutes, at high accuracy.
     */
    private fun createLocationRequest() {
        fusedLocationRequest = LocationRequest()
        fusedLocationRequest?.setInterval(300000)
        fusedLocationRequest?.setFastestInterval(300000)
        fusedLocationRequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Old updates are removed before the new request so the shared callback is not registered
     * twice. The cached fix is requested first so zones can load before the first periodic update.
     */
    private fun initLocation() {
        locationManager = getActivityContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivityContext())
        fusedLocationClient?.removeLocationUpdates(locationCallback)
        createLocationRequest()
        getLastLocation()
        startLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        try {
           fusedLocationClient?.lastLocation
                ?.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        updateLocation(location)
                    } else {
                        var bestLocation = lastKnownLocation()
                        if (bestLocation != null) {
                            updateLocation(bestLocation)
                        }
                    }
                }
                ?.addOnFailureListener { }
                ?.addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        lastLocation = task.result
                        lastLocation?.let { updateLocation(it) }
                    } else {
                        lastKnownLocation()?.let { updateLocation(it) }
                        Log.e("Error", "Failed to get location.")
                    }
                }
        } catch (e: SecurityException) {
            Log.e("Exception", "Last location permission.$e")
        }
    }

    /**
     * Returns the first non-null cached fix among the enabled providers, in the order the manager
     * lists them. Returns null when initLocation has not set locationManager or no provider has a
     * fix.
     */
    private fun lastKnownLocation(): Location? {
        val locationManager: LocationManager? = this.locationManager
        if (locationManager != null) {
            val providers = locationManager.getProviders(true)
            var bestLocation: Location? = null
            for (provider in providers) {
                val l = this.locationManager?.getLastKnownLocation(provider) ?: continue
                if (bestLocation == null) {
                    bestLocation = l
                }
            }
            return bestLocation
        }
        return null
    }

    /**
     * Pairs with registerGpsReceiver in onViewReady and with the updates started in initLocation.
     * Both are released only when the fragment itself is destroyed, not with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        getActivityContext().unregisterReceiver(gpsSwitchStateReceiver)
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onDestroyView() {
        // Forwarded before super so the view, and the MapView inside it, can still be found.
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    /**
     * MapView needs its host to forward these lifecycle calls.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        view?.findViewById<MapView>(R.id.mapView)?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
       view?.findViewById<MapView>(R.id.mapView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
       view?.findViewById<MapView>(R.id.mapView)?.onResume()
    }

    /**
     * Runs each time updateLocation calls getMapAsync. Tiles are added once the map loads, the
     * MapView gets 75 px of bottom padding, and setup runs if zones have already arrived.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapReady = true
        try {
            googleMap?.let { addMapTiles(it) }
        } catch (e: Exception) {
            Log.e("Error fetching", " " + e.message)
        }
        val view: MapView? = this.view?.findViewById<MapView>(R.id.mapView)
        view?.setPadding(0, 0, 0, 75)
        showParkingWhenReady()
    }

    /**
     * Only statusCode 1000 acts; any other code does nothing here. The saved data goes to
     * preferences and GVUtils, then GVSavedParkingInfoActivity opens with the saved flag set and
     * the host activity finishes.
     */
    private fun handleMyParkingResponse(myParking: GVMyParkingResponse) {
        if (null != myParking.statusCode && 1000 == myParking.statusCode?.toInt()) {
            if (null != myParking.data) {
                var appPrefs = AppPreferences
                appPrefs.setBecoName(getActivityContext(), selectedParking?.becoName)
                appPrefs.setParkingData(getActivityContext(), myParking.data)
                GVUtils.saveMyParking(getActivityContext(), myParking.data!!)
            }
            startActivity(
                Intent(getActivityContext(), GVSavedParkingInfoActivity::class.java).putExtra(
                    AppSessionHolder.getParkingSavedKey(),
                    true
                )
            )
            getActivityContext().finish()
        }
    }

    /**
     * Outlines the whole area from gvAreaData with a transparent polyline. Null values become 0.0.
     */
    fun drawGvArea() {
        for (i in 0..<(gvAreaData?.size ?: 0)) {
            polylinePoints.add(
                LatLng(
                    gvAreaData?.get(i)?.latitude ?: 0.0,
                    gvAreaData?.get(i)?.longitude ?: 0.0
                )
            )
        }
        val areaPolylineOptions = PolylineOptions()
        areaPolylineOptions.addAll(polylinePoints)
        areaPolylineOptions.geodesic(true)
        areaPolylineOptions.width(POLYLINE_STROKE_WIDTH_PX.toFloat())
        areaPolylineOptions.color(getResources().getColor(R.color.transparent))
        googleMap?.addPolyline(areaPolylineOptions)
    }

    /**
     * Listens for location-provider changes so the screen re-checks the location mode when the
     * user toggles location.
     */
    private fun registerGpsReceiver() {
        val intentFilters = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        intentFilters.addAction("android.intent.action.PROVIDER_CHANGED")
        getActivityContext().registerReceiver(gpsSwitchStateReceiver, intentFilters)
    }
    @OnClick(R.id.llSaveMyLocation)
    fun saveParking(){
        if (null == selectedParking) {
            showDialogMessage(getActivityContext().getResources().getString(R.string.slect_parkinfg_zone))
        } else {
            var myParking: GVSaveParkingRequest? = null
            myParking = GVSaveParkingRequest()
            myParking.setZoneId(selectedParking?.id)
            myParking.setParkingId(selectedParking?.vgsId)
            myParking.setSlotNumber(view?.findViewById<TextInputEditText>(R.id.parkingSlotNumber)
                ?.let { GVUtils.getText(it) })
            val myParkingRequest:GVUserData?= AppPreferences.getUserData(getActivityContext())
            myParking.setDrupalId(myParkingRequest?.uid)
            myParking.setLatitude(finalLat?.toString())
            myParking.setLongitude(finalLong?.toString())
            myParking.setNote(view?.findViewById<GVEditText>(R.id.note)?.let { GVUtils.getText(it) })
            sendIntent(ParkingIntent.SaveParkingRequest(myParking))

        }
    }
    @OnClick(R.id.tvSelectedParking)
    fun selectBookingType(){
        if (3 != GVUtils.getLocationStatus(getActivityContext())) {
            hideLoading()
        } else {
            val spparking = view?.findViewById<Spinner>(R.id.parkingSpinner)
            spparking?.performClick()
            val spparking1 = view?.findViewById<Spinner>(R.id.parkingSpinner)
            spparking1?.let { showParkingListPopup(it) }
        }
    }
    /**
     * With permission granted, only the location mode is checked. Without it, locationRequest is
     * sent. Permanent denial and rationale cases show dialogs, and the rationale dialog gets the
     * request so it can retry. A full grant goes straight to initLocation, skipping the mode
     * check.
     */
    fun checkLocationPermission() {
        if(hasLocationPermission()){
              updateLocationMode()
        }else{
            locationRequest.send()
            locationRequest.addListener { result ->
                when {
                    result.anyPermanentlyDenied() -> requireContext().showPermissionDeniedDialog(result)
                    result.anyShouldShowRationale() -> requireContext().showPermissionRationaleDialog(result, locationRequest)
                    result.allGranted() -> initLocation()
                    else -> {}
                }
            }
        }
    }

   /**
    * MapView needs onCreate with the saved state before use. MapsInitializer prepares map classes
    * such as BitmapDescriptorFactory and CameraUpdateFactory, and a failure there is only printed.
    */
   private fun initMapView(savedInstanceState: Bundle?) {
        view?.findViewById<MapView>(R.id.mapView)?.onCreate(savedInstanceState)
        view?.findViewById<MapView>(R.id.mapView)?.onResume()

        try {
            MapsInitializer.initialize(getActivityContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after each zone reply once the map is ready. It picks the camera target and save point,
     * rewires the camera listeners, redraws the area, auto-selects the first zone and rebuilds the
     * list. With no list it only shows the no-parking state.
     */
    private fun setUpParkingMap() {
        if (null != parkingList) {
            // Camera placement runs only while mapChanged is false, that is after updateLocation
            // or a zone pick, not after replies triggered by moving the map.
            if (false == mapChanged) {
                // Without a fix, the point 0.0, 0.0 is the one tested against the area.
                if (!isInsideArea(
                        LatLng(
                            if ((lastLocation == null)) 0.0 else lastLocation!!.latitude,
                            if ((lastLocation == null)) 0.0 else lastLocation!!.longitude
                        ), gvAreaData)
                ) {
                    if (null != googleMap) {
                        finalLat = centerLat
                        finalLong = centerLong
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    if ((centerLat == null)) 0.0 else centerLat!!,
                                    if ((centerLong == null)) 0.0 else centerLong!!
                                ),
                                17.5f
                            )
                        )
                        val mapMarker = view?.findViewById<AppCompatImageView>(R.id.mapMarker)
                        mapMarker?.show()
                    }
                    // Set even when there is no map, so later idle events turn camera targets into
                    // zone requests.
                    mapChanged = true
                } else {
                    if (null != googleMap) {
                        finalLat =
                            if ((lastLocation == null)) 0.0 else lastLocation!!.getLatitude()
                        finalLong =
                            if ((lastLocation == null)) 0.0 else lastLocation!!.getLongitude()
                        googleMap?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    if ((lastLocation == null)) 0.0 else lastLocation!!.getLatitude(),
                                    if ((lastLocation == null)) 0.0 else lastLocation!!.getLongitude()
                                ),
                                17.5f
                            )
                        )
                        val mapMarker = view?.findViewById<AppCompatImageView>(R.id.mapMarker)
                        mapMarker?.show()

                    }
                }
            }
            // The marker tracks the camera centre only while mapChanged is true.
            googleMap?.let { map ->
                map.setOnCameraMoveListener {
                    if (mapChanged) {
                        val target = map.cameraPosition.target
                        centerMarker?.setPosition(target)
                    }
                }
            }
            // Registered only when a zone was already selected before this run, so the first run
            // after start does not get it. The listener marks the map as moved and hides the guide
            // text.
            if (null != selectedParking) {
                googleMap?.setOnCameraMoveStartedListener(object : GoogleMap.OnCameraMoveStartedListener {
                    override fun onCameraMoveStarted(i: Int) {
                        mapChanged = true
                        googleMap?.cameraPosition
                        val guideText = view?.findViewById<AppCompatTextView>(R.id.guideText)
                        guideText?.hide()
                    }
                })
            }
            // After a move, the idle target becomes the save point and a new zone request, which
            // is skipped for a null or zero coordinate. That reply runs this method again.
            googleMap?.setOnCameraIdleListener {
                if (mapChanged) {
                    val target = googleMap?.cameraPosition?.target
                    finalLat = target?.latitude
                    finalLong = target?.longitude
                    val request = GVParkingZoneRequest()
                    request.setLatitude(target?.latitude?.toString())
                    request.setLongitude(target?.longitude?.toString())
                    request.setSort_type(3)
                    // zones are only requested for a real camera target
                    if (target != null && target.latitude != 0.0 && target.longitude != 0.0) {
                        sendIntent(ParkingIntent.ZoneRequest(request))
                    }
                }
                // 17.5 is the zoom this method animates to, so an exact match marks the end of its
                // own camera moves. Loading is hidden, and with no zone the no-parking text
                // replaces the current-parking panel.
                if (17.5f == googleMap?.cameraPosition?.zoom) {
                    hideLoading()
                    if (null == selectedParking) {
                        view?.findViewById<AppCompatTextView>(R.id.noParking)?.show()
                        view?.findViewById<RelativeLayout>(R.id.currentParkingLayout)?.hide()
                    }
                    view?.findViewById<RelativeLayout>(R.id.rlMapLoading)?.hide()
                }
            }
            // Clearing removes earlier outlines and the tile overlay; setParkingList adds the
            // tiles back at the end.
            googleMap?.clear()
            drawGvArea()
            // The first zone becomes the selection; an empty list gives null.
            selectedParking = parkingList?.getOrNull(0)
            // Example: with the device inside the area, finalLat and finalLong hold its fix, the
            // test passes, and the first zone's outline is drawn with its name filled in.
            if (isInsideArea(
                    LatLng(
                        if ((finalLat == null)) 0.0 else finalLat!!,
                        if ((finalLong == null)) 0.0 else finalLong!!
                    ), gvAreaData
                )
            ) {
                val txtDetails =   view?.findViewById<GVTextView>(R.id.txtDetails)
                txtDetails?.setBackground(GVUtils.getDrawable(getActivityContext(), R.drawable.orange_button_solid_radius))
                txtDetails?.setFocusable(true)
                txtDetails?.setEnabled(true)

                drawParkingPolygon(parkingList?.getOrNull(0)?.polygons)
                val tiLot = view?.findViewById<TextInputEditText>(R.id.tiLot)
                tiLot?.let { GVUtils.setText(it, if ((selectedParking == null)) null else selectedParking!!.name) }
            } else {
                // Otherwise the user is told they are outside the area. The save point and camera
                // move to the selected zone, or to the area centre when there is no zone.
                showDialogMessage(getString(R.string.outof_area), 2)
                if (null != selectedParking) {
                    finalLat = selectedParking?.latitude
                    finalLong = selectedParking?.longitude
                } else {
                    finalLat = centerLat
                    finalLong = centerLong
                }
                if (null != googleMap) {
                    centerMarker?.setPosition(
                        LatLng(
                            if ((finalLat == null)) 0.0 else finalLat!!,
                            if ((finalLong == null)) 0.0 else finalLong!!
                        )
                    )
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                if ((finalLat == null)) 0.0 else finalLat!!,
                                if ((finalLong == null)) 0.0 else finalLong!!
                            ), 17.5f
                        )
                    )
                }

                val txtDetails =   view?.findViewById<GVTextView>(R.id.txtDetails)
                txtDetails?.setBackground(GVUtils.getDrawable(getActivityContext(), R.drawable.orange_button_solid_radius))
                         txtDetails?.setFocusable(true)
                           txtDetails?.setEnabled(true)

                val tiLot = view?.findViewById<TextInputEditText>(R.id.tiLot)
                tiLot?.let { GVUtils.setText(it, if ((selectedParking == null)) null else selectedParking!!.name) }
                drawParkingPolygon(if ((null == selectedParking)) null else selectedParking!!.polygons)
            }
            setParkingList(parkingList)
        }
            // A null list means the reply had no locations, so the panel switches to the
            // no-parking text.
            if (null == parkingList) {
                val noParking = view?.findViewById<AppCompatTextView>(R.id.noParking)
                noParking?.show()
                val currentParkingLayout = view?.findViewById<RelativeLayout>(R.id.currentParkingLayout)
                currentParkingLayout?.hide()
                hideLoading()
            }

    }

    /**
     * Each new fix requests the map, which calls onMapReady again. It also resets mapChanged so
     * the next setup re-centres the camera, and asks for zones around the fix with sort type 3.
     */
    fun updateLocation(lastLocation: Location) {
        view?.findViewById<MapView>(R.id.mapView)?.getMapAsync(this)
        mapChanged = false
        val request = GVParkingZoneRequest()
        request.setLatitude(lastLocation.latitude.toString())
        request.setLongitude(lastLocation.longitude.toString())
        request.setSort_type(3)
        sendIntent(ParkingIntent.ZoneRequest(request))
    }

    /**
     * The overlay is added only after the map finishes loading. zIndex -500 places it below
     * overlays with a higher zIndex, and errors are logged.
     */
    fun addMapTiles(googleMap: GoogleMap) {
        googleMap.setOnMapLoadedCallback {
            try {
                val tileProvider = MapTileProvider(256, 256)
                tileOverlay = googleMap.addTileOverlay(TileOverlayOptions().tileProvider(tileProvider).zIndex(-500f))
            } catch (e: Exception) {
                Log.e("CustomTileProvider", "Error downloading tile", e)
            }
        }
    }

    private fun updateLocationMode() {
        applyLocationMode(GVUtils.getLocationStatus(getActivityContext()))
    }


    @OnClick(R.id.btGotoSettings)
    fun goToGpsEnable() {
        gpsActivityResultLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * On any provider change the location mode is re-read, whether or not a provider is still
     * enabled.
     */
    private val gpsSwitchStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.getAction()) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

                val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                if (!isGpsEnabled && !isNetworkEnabled) {
                    updateLocationMode()
                } else {
                    updateLocationMode()
                }
            }
        }
    }

    /**
     * Builds a URL for each tile from a fixed template; tiles are 256 by 256 pixels, as set in
     * addMapTiles.
     */
    inner class MapTileProvider(width: Int,  height: Int) : UrlTileProvider(width, height) {
        private val baseUrl="https://maptiles.example/tiles/%d/%d/%d.png"
        val TAG = "CustomTileProvider"

        public override fun getTileUrl(x: Int, y: Int, z: Int): URL {
            try {
                // Placeholders are filled in zoom, x, y order. Locale.ENGLISH keeps the digits
                // ASCII on any device locale.
                val url = String.format(Locale.ENGLISH, baseUrl, z, x, y)
                Log.e("urlx",url)
                return URL(url)
            } catch (e: Exception) {
                Log.e(TAG, "Error fetching tile at zoom $z, x $x, y $y: ${e.message}")
                return URL("")
            }
        }


    }

}
