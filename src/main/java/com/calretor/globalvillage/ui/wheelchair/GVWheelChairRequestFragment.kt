/*
 * Lets the user place a wheelchair or trolley service request on a map and sends the booking once
 * the chosen point falls inside the service area. Setup reads the arguments, listens for
 * location-provider changes and starts the map, and the view model becoming ready triggers the
 * permission check. A single location fix then does two things: it asks for the map asynchronously
 * and sends a parking-zone request. Zone results and booking results come back through render. The
 * area is drawn only once both the map and the zone data are present, and camera listeners then
 * move the chosen coordinate and enable or disable the continue button.
 */
package com.calretor.globalvillage.ui.wheelchair

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import butterknife.OnClick
import com.google.android.gms.maps.model.LatLng
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.model.GVParkingZoneRequest
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingRequest
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse
import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixListResponse.Products
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse.Polygons
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.showPermanentlyDeniedDialog as showPermissionDeniedDialog
import com.calretor.globalvillage.utils.showRationaleDialog as showPermissionRationaleDialog
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.PermissionStatus
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import io.nlopez.smartlocation.SmartLocation
import kotlinx.android.synthetic.main.fragment_wheel_chair_request.*

class GVWheelChairRequestFragment : GVBaseViewModelFragment<ParkingIntent,ParkingState, GVParkingController>(GVParkingController::class.java), OnMapReadyCallback {

    // Set by onMapReady; together with apiReady it gates tryDrawZone, so whichever of the two
    // arrives second triggers the drawing.
    private var mapReady = false
    private var apiReady = false
    private var userMarker: Marker? = null
    private val POLYLINE_STROKE_WIDTH_PX = 12

    private val polylineArray = ArrayList<LatLng>()
    private var areaPolyline: Polyline? = null
    // Vertices of the service area from the last successful zone response; they are used both to
    // draw the outline and for every inside-area test.
    private var gvAreaData: List<Polygons>? = ArrayList()

    // The coordinate sent with the booking; it is set on the first draw from the device fix and
    // afterwards from the camera target each time the camera settles.
    private var finalLat: Double? = null
    private var isTrolley: Boolean = false
    private var finalLong: Double? = null
    private var products: Products? = null
    private var location: Location? = null
    private var categoryId: String? = null
    // Becomes true once any camera movement starts; from then on the drawing no longer re-centres
    // on the device fix, and the camera handlers start updating the chosen coordinate.
    private var mapChanged = false
    private var googleMap: GoogleMap? = null


    // The order matters: the arguments must be read before the layout uses amountText, and the GPS
    // receiver registered here is unregistered in onDestroyView.
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
    readArguments()
    registerGpsReceiver()
    initMapView(savedInstanceState)
    }

    override fun onViewModelReady() {
        checkLocationEnabled()
    }

    override fun getLayoutResId(): Int {
    return R.layout.fragment_wheel_chair_request
    }

    // Only the first sub-product is used, both for the displayed amount here and for the product
    // id and amount in washContinue.
    private fun readArguments() {
        arguments?.let {
            products = it.getSerializable("PRODUCTS") as Products?
            categoryId = it.getString("CATEGORY")
            isTrolley = it.getBoolean(AppConfig.trolleyKey)
            GVUtils.setTextSafely(amountText, products?.subProducts?.get(0)?.amount)
        }
    }

    private fun registerGpsReceiver() {
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).apply {
            addAction(Intent.ACTION_PROVIDER_CHANGED)
        }
        // Pairs with unregisterReceiver in onDestroyView; registering again without that call
        // would leave a second receiver active.
        activityContext.registerReceiver(gpsSwitchStateReceiver, filter)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment and resumed after it, mirroring the order of the
        // lifecycle callbacks.
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        activityContext.unregisterReceiver(gpsSwitchStateReceiver)
        // Stops any one-shot fix still pending so its callback cannot reach a destroyed view.
        SmartLocation.with(activityContext).location().stop()
        mapView?.onDestroy()
        super.onDestroyView()
    }

    // Any change to the location providers re-evaluates the location mode, which shows or hides
    // the type layout and may start a new fix.
    private val gpsSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //If Action is Location
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {


                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                //Check if GPS is turned ON or OFF
                if (!isGpsEnabled && !isNetworkEnabled) {
                    updateForLocationMode()
                } else {
                    updateForLocationMode()
                }

            }
        }
    }

    private fun checkLocationEnabled() {
        if (hasLocationPermission()) {
            updateForLocationMode()
        } else {
            // The listener is added after send; the results are handled by handleListResult.
            locationRequest.send()
            locationRequest.addListener { result: List<PermissionStatus> ->
               handleListResult(result)
            }
        }
    }

    private fun updateForLocationMode() {
        // Example: a mode of 3 hides rlTypeLayout and starts a location fix, while a mode of 0
        // shows the layout and dismisses the progress dialog.
        GVUtils.getLocationMode(activityContext).let { mode ->
            updateLayoutForMode(mode)
        }
    }

    private fun updateLayoutForMode(mode: Int) {
        if (3 != mode) {
            rlTypeLayout?.show()
            dismissProgressDialog()
        } else {
            rlTypeLayout?.hide()
            requestLocation()
        }
    }

    private fun requestLocation() {
        SmartLocation
            .with(activityContext)
            .location()
            .oneFix()
            .start { location: Location? ->
                onLocationResult(location)
            }

    }

    private fun onLocationResult(location: Location?) {
        this.location = location
        // The map is requested here, only after a fix exists, because drawPolylineArea needs a
        // non-null location to do anything.
        mapView.getMapAsync(this)

        val request = GVParkingZoneRequest()
        request.latitude = this.location?.latitude?.toString()
        request.longitude = this.location?.longitude?.toString()
        // Latitude and longitude are sent as strings; if the fix is null, both fields stay null.
        request.sort_type = 3
        sendIntent(ParkingIntent.GetParkingZone(request))

    }

    private fun handleListResult(result: List<PermissionStatus>) {
        // The branches are checked in order, so a permanently denied permission wins over a
        // rationale. When none match, for example when a permission is denied without a rationale,
        // nothing happens.
        when {
            result.anyPermanentlyDenied() -> {
                requireContext().showPermissionDeniedDialog(result)
            }
            result.anyShouldShowRationale() -> {
                requireContext().showPermissionRationaleDialog(result,locationRequest)
            }
            result.allGranted() -> updateForLocationMode()
        }
    }

    // Loading is the only state that shows the progress dialog; every other state dismisses it
    // before handling its response.
    override fun render(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> {
                this.showProgressDialog()
            }
            is ParkingState.Failure -> {
                dismissProgressDialog()
            }
            is ParkingState.Success -> {
                dismissProgressDialog()
                handleBookingResponse(state.response)
            }
            is ParkingState.ParkingZoneLoaded -> {
                dismissProgressDialog()
                handleZoneResponse(state.response)
            }
        }
    }

    private fun handleZoneResponse(zoneResponse: GVParkingZoneResponse) {
        // Any status code other than 1000 is treated as a failure, and only its message is shown;
        // apiReady stays false, so the area is never drawn.
        if (1000 != zoneResponse.statusCode) {
            showToast(zoneResponse.message)
        } else {
            gvAreaData = zoneResponse.data?.gv_area
            apiReady= true
            tryDrawZone()
        }
    }

    private fun handleBookingResponse(carWashBooking: GVCarWashBookingResponse) {
        if (1000 != carWashBooking.statusCode) {
            GVUtils.showShortToast(activityContext, carWashBooking.message, 2)
        } else {
            // The booking id is kept under a different preference depending on whether this is a
            // trolley or a wheelchair request.
            if (isTrolley)
               AppPreferences.setTrolleyServiceId(activityContext,carWashBooking.data?.id)
            else
                AppPreferences.setWheelServiceId(activityContext,carWashBooking.data?.id)
            val intent = Intent(activityContext, GVContainerActivity::class.java)
            intent.putExtra("FRAGMENT_ID", 91)
            intent.putExtra("FRAGMENT_NAME", context?.getString(if (isTrolley) R.string.trolley else R.string.wheel_chair))
            intent.putExtra("DATA", carWashBooking.data)
            intent.putExtra("PRODUCTS", products)
            intent.putExtra(AppConfig.trolleyKey, isTrolley)
            startActivity(intent)
            // Finishing the host activity removes this request screen from the back stack, so back
            // navigation returns past it.
            activityContext.finish()

        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
       mapReady = true

        tryDrawZone()
    }

    // Example: if the map becomes ready first, nothing is drawn until the zone response sets
    // apiReady and calls this again.
    private fun tryDrawZone() {
        if (mapReady && apiReady) {
            drawPolylineArea()
        }
    }

    private fun drawPolylineArea() {

                location?.let {

                    // Clearing the list first means a repeat draw rebuilds the outline instead of
                    // appending to it; missing coordinates become 0.0.
                    polylineArray.clear()
                    for (i in 0 until (gvAreaData?.size ?: 0)) {
                        polylineArray.add(LatLng(gvAreaData?.get(i)?.latitude ?: 0.0, gvAreaData?.get(i)?.longitude ?: 0.0))
                    }

                    val polyLineOptions = PolylineOptions()
                    polyLineOptions.addAll(polylineArray)
                    polyLineOptions.geodesic(true)
                    polyLineOptions.width(POLYLINE_STROKE_WIDTH_PX.toFloat())
                    polyLineOptions.color(resources.getColor(R.color.orange))
                    // The previous outline is removed before the new one is added, so at most one
                    // area line stays on the map.
                    areaPolyline?.remove()
                    areaPolyline = googleMap?.addPolyline(polyLineOptions)

                    // The camera is centred on the fix at zoom 17 and the fix is checked against
                    // the area only until the user first moves the camera.
                    if (!mapChanged) {
                       googleMap?.run {
                            finalLat = location?.latitude ?: 0.0
                            finalLong = location?.longitude ?: 0.0
                            this.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location?.latitude ?: 0.0, location?.longitude ?: 0.0), 17.0f))
                            if (!isInsideArea(LatLng(finalLat ?: 0.0, finalLong ?: 0.0))) {
                                showToast(getString(R.string.outof_area), 2)
                                Log.e("insidexx", "False")
                                // Outside the area the continue button gets the light background
                                // and is disabled, so washContinue cannot be tapped.
                                continueButton.setBackground(GVUtils.getCompatDrawable(activityContext, R.drawable.orange_light_button_solid_radius))
                                continueButton.setFocusable(false)
                                continueButton.setEnabled(false)
                            } else {

                                Log.e("insidexx", "Ture")
                                continueButton.setBackground(GVUtils.getCompatDrawable(activityContext, R.drawable.orange_button_solid_radius))
                                continueButton.setFocusable(true)
                                continueButton.setEnabled(true)
                            }

                            mapMarker.show()
                        }

                    }


                    googleMap?.let { map ->
                        map.setOnCameraMoveListener {
                            onCameraIdle(map)
                        }
                    }

                    googleMap?.setOnCameraMoveStartedListener(object : GoogleMap.OnCameraMoveStartedListener {
                        override fun onCameraMoveStarted(reason: Int) {
                            mapChanged = true
                            val oldCameraPosition = googleMap?.cameraPosition
                        }
                    })

                    // When the camera settles, the handler named onCameraMove runs; it takes the
                    // centre as the chosen coordinate and checks it.
                    googleMap?.setOnCameraIdleListener {
                        onCameraMove()
                    }
                }
    }

    private fun onCameraIdle(map: GoogleMap) {
        // Movements before mapChanged becomes true are ignored.
        if (mapChanged) {

            val centerCameraTarget = map.cameraPosition.target
            if (userMarker != null) {
                userMarker?.position = centerCameraTarget
            }
            guideText.hide()
        }
    }

    private fun onCameraMove() {
        if (mapChanged) {

            val position = googleMap?.cameraPosition
            // The centre of the camera, not a tapped point, becomes the coordinate sent with the
            // booking.
            finalLat = position?.target?.latitude
            finalLong = position?.target?.longitude

            if (!isInsideArea(LatLng(finalLat ?: 0.0, finalLong ?: 0.0))) {
                showToast(getString(R.string.outof_area), 2)
                Log.e("insidexx", "False")
                continueButton.setBackground(GVUtils.getCompatDrawable(activityContext, R.drawable.orange_light_button_solid_radius))
                continueButton.setFocusable(false)
                continueButton.setEnabled(false)
            } else {

                Log.e("insidexx", "Ture")
                continueButton.setBackground(GVUtils.getCompatDrawable(activityContext, R.drawable.orange_button_solid_radius))
                continueButton.setFocusable(true)
                continueButton.setEnabled(true)
            }

        }

        // The comparison is exact, so the loading layout is hidden only when the camera rests at
        // exactly zoom 17, the level used by the initial animation.
        if (17.0f == googleMap?.cameraPosition?.zoom) {
            dismissProgressDialog()
            mapLoadingLayout?.hide()
        }

    }

    // Checks whether the given point lies inside the service area polygon.
    fun isInsideArea(marker: LatLng): Boolean {
        // The polygon is rebuilt from gvAreaData on every call. With no zone data it is empty, and
        // PolyUtil.containsLocation then returns false, so every point counts as outside.
        val areaPolygon: MutableList<LatLng> = ArrayList<LatLng>()
        for (i in 0 until (gvAreaData?.size ?: 0)) {
            val lat1 = gvAreaData?.get(i)?.latitude ?: 0.0
            val long1 = gvAreaData?.get(i)?.longitude ?: 0.0
            areaPolygon.add(LatLng((lat1), (long1)))
        }
        // Passing false treats the edges as straight lines in the Mercator projection rather than
        // as geodesic arcs.
        return PolyUtil.containsLocation(marker, areaPolygon, false)
    }

    private fun createMarkerIcon(): BitmapDescriptor {
        val vectorDrawable = GVUtils.getCompatDrawable(activityContext, R.drawable.ic_wheelchair_user)
        // A drawable's bounds must be set before draw; the bitmap is sized to the drawable's
        // intrinsic width and height so the icon fills it exactly.
        vectorDrawable?.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable?.intrinsicWidth ?: 0,
            vectorDrawable?.intrinsicHeight ?: 0,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun initMapView(savedInstanceState: Bundle?) {

        // onResume is called straight after onCreate because the map view needs lifecycle calls
        // forwarded to render; the fragment's own onResume forwards it again.
        mapView.onCreate(savedInstanceState)
        mapView.onResume()

        try {
            // Initialisation failures are only printed, so setup continues even if this throws.
            MapsInitializer.initialize(activityContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(2131362126)
    fun washContinue() {
        // The request uses the first sub-product, the category passed in the arguments, the text
        // of the location field and the last chosen coordinate.
        val request = GVCarWashBookingRequest()
        request.productId = products?.subProducts?.get(0)?.productId
        request.amount = products?.subProducts?.get(0)?.amount
        request.categoryId = categoryId
        request.locationName = GVUtils.getViewText(locationName)
        // Because finalLat is nullable, toString yields the text "null" if no coordinate has been
        // chosen yet.
        request.latitude = finalLat.toString()
        request.longitude = finalLong.toString()
        sendIntent(ParkingIntent.BookCarWash(request))
    }
}
