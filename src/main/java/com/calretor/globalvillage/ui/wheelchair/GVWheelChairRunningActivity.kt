/*
 * Tracks a wheelchair or trolley service booking on a map. Setup runs from the location permission
 * and mode checks to a one-shot device fix, then to map readiness, which dispatches a booking
 * request. The booking result rendered by renderState passes driverLocationListener and the
 * servicer id to subscribeDriver, and that listener takes the servicer's position as JSON strings.
 * Each position update clears the map, redraws the markers, requests a walking route from the
 * device fix to the servicer and frames the camera. A booking with status "6" starts a per-minute
 * countdown in nearKm, while status "8" opens the feedback screen and clears the stored service
 * id.
 */
package com.calretor.globalvillage.ui.wheelchair

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.model.GVLocation
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.carwash.GVCarWashBookingStatus
import com.calretor.globalvillage.network.response.dorvalix.GVCarWashBookingResponse
import com.calretor.globalvillage.network.response.dorvalix.GVDirectionResponse
import com.calretor.globalvillage.ui.carwash.GVCarWashFeedbackActivity
import com.calretor.globalvillage.ui.parking.mvi.GVParkingController
import com.calretor.globalvillage.ui.parking.mvi.ParkingIntent
import com.calretor.globalvillage.ui.parking.mvi.ParkingState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setOrangeUnderlinedLinks as makeLinks
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.showRationaleDialog
import com.calretor.globalvillage.utils.showPermanentlyDeniedDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.calretor.globalvillage.app.AppConfig
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import hr.k_2
import hr.l_2
import io.nlopez.smartlocation.SmartLocation
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_wheel_chair_running.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import okhttp3.OkHttpClient
import okhttp3.Request
/**
 * The activity is also the map-ready callback, because fetchCurrentLocation passes this to
 * getMapAsync. View updates go through the ParkingIntent and ParkingState types of the base
 * view-model activity.
 */
class GVWheelChairRunningActivity : GVBaseViewModelActivity<ParkingIntent, ParkingState, GVParkingController>(GVParkingController::class.java), OnMapReadyCallback {

    /**
     * The countdown's self-reposting task. It is kept so that stopTimer can remove it from
     * mainHandler.
     */
    var runnable: Runnable? = null
    private var counter: Int = 0
    /**
     * The last booking data with status code 1000. driverLocationListener, onResume and the dial
     * link read it.
     */
    private var booking: GVCarWashBookingResponse.BookingData? = null
    private var serviceId: String? = null
    private var googleMap: GoogleMap? = null
    /**
     * The device fix from fetchCurrentLocation. fetchDirections uses it as the route origin.
     */
    private var location: Location? = null
    private var desLocation: Location? = null
    private var originLocation: LatLng? = null
    private var destination: LatLng? = null
    private var mapReady: Boolean = false
    /**
     * True only while the latest booking status is "6". It chooses the marker layout in
     * driverLocationListener and whether onResume restarts the countdown.
     */
    private var paymentDone: Boolean = false
    // Timer details
    private val handler = Handler()
    /**
     * The countdown posts only to this main-looper handler, so its text updates run on the UI
     * thread.
     */
    var mainHandler = Handler(Looper.getMainLooper())
    /**
     * The countdown refresh interval: 60000 ms is one minute, the same unit that
     * getRemainingMinutes returns.
     */
    var delay = 60000 //milliseconds

    override fun getLayoutId(): Int = R.layout.activity_wheel_chair_running

    /**
     * The GPS receiver is registered here and unregistered in onDestroy, so the two calls must
     * stay paired.
     */
    override fun initViews(bundle: Bundle?) {
        registerGpsReceiver()
        initMap(bundle)
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }
    }

    override fun onViewModelReady() {
        checkLocationPermission()
        // The service id must be set before onMapReady, which sends the booking request only when
        // the id is non-empty.
        serviceId = if (intent.getBooleanExtra(AppConfig.trolleyKey, false))
            AppPreferences.getTrolleyServiceId(activityContext) else AppPreferences.getWheelServiceId(activityContext)
    }

    /**
     * Draws the wheelchair drawable at its intrinsic size onto an ARGB_8888 bitmap, because map
     * markers take a bitmap descriptor rather than a drawable.
     */
    private fun getWheelChairMarker(): BitmapDescriptor {
        val drawable = GVUtils.getCompatDrawable(activityContext, R.drawable.ic_wheelchair_marker)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(drawable?.intrinsicWidth ?: 0,
                drawable?.intrinsicHeight ?: 0, Bitmap.Config.ARGB_8888)
        val canvas =  android.graphics.Canvas(bitmap)
        drawable?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Same rasterising steps as getWheelChairMarker, for the user icon. showDriverMarker also uses
     * this icon for the servicer once payment is done.
     */
    private fun getUserMarker(): BitmapDescriptor {
        val drawable = GVUtils.getCompatDrawable(activityContext, R.drawable.ic_wheelchair_user)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(drawable?.intrinsicWidth ?: 0,
                drawable?.intrinsicHeight ?: 0, Bitmap.Config.ARGB_8888)
        val canvas =  android.graphics.Canvas(bitmap)
        drawable?.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private fun startTimer(endTime: String?, serviceDuration: String?, tvContentTextView: AppCompatTextView, flag: Boolean) {
        // Cancels any earlier countdown first, so that repeated calls from handleBookingResponse
        // and onResume never leave two tasks posting at once.
        stopTimer()
        val min = getRemainingMinutes(endTime)
        // Shows the remaining minutes at once, because the first scheduled refresh only comes
        // after a full delay.
        showRemainingTime(min, serviceDuration, tvContentTextView, flag)
        runnable = Runnable {
            // The task reposts itself before it refreshes the text. showRemainingTime then calls
            // stopTimer when time runs out, which removes the pending post.
            mainHandler.postDelayed(runnable!!, delay.toLong())
            showRemainingTime(getRemainingMinutes(endTime), serviceDuration, tvContentTextView, flag)
        }
        mainHandler.postDelayed(runnable!!, delay.toLong())
    }

    /**
     * The current time is formatted and parsed back to whole minutes, so the seconds are dropped.
     * For example, now 10:42:50 becomes 10:42, and an end time of 11:07 gives 25. The end string
     * must match "yyyy-MM-dd HH:mm".
     */
    fun getRemainingMinutes(endTme: String?): Int {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        curMillis = format.parse(format.format(Calendar.getInstance().time)).time
        val endDate: Date? = if (endTme != null) format.parse(endTme) else null
        showMillis = endDate?.time
        return TimeUnit.MILLISECONDS.toMinutes(showMillis!! - curMillis!!).toInt()
    }

    /**
     * The "##" in the string resource is replaced by the bold minute count, so 25 gives "
     * <b>25</b> ". A count of zero or less stops the countdown and leaves the last text in place.
     */
    fun showRemainingTime(timeRemaining: Int, serviceDuration: String?, tvContentTextView: AppCompatTextView, flag: Boolean) {
        if (timeRemaining > 0) {
            tvContentTextView.show()
            activityContext.resources.getString(R.string.wheelchair_ontheway_msg).apply {
                val msg = this.replace("##", " <b>$timeRemaining</b> ")
                GVUtils.setHtmlText(
                        tvContentTextView,
                        msg,
                        WheelChairLinkClickListener(),
                        HtmlImageGetter2(activityContext, tvContentTextView)
                )

            }
        } else {
            stopTimer()
        }
    }

    /**
     * Both fields hold the epoch milliseconds from the latest getRemainingMinutes call: the end
     * time and the current minute.
     */
    var showMillis: Long? = 0
    var curMillis: Long? = 0


    /**
     * Runs after the one-shot location fix, so fetchDirections has an origin by the time servicer
     * positions arrive.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapReady = true

        if (!serviceId.isNullOrEmpty()) {
            dispatchIntent(ParkingIntent.BookingRequested(GVCarWashBookingStatus().apply {
                setServiceId(this@GVWheelChairRunningActivity.serviceId)
            }))
        }
    }

    /**
     * Failure only closes the progress dialog, so the screen keeps whatever booking it last
     * showed.
     */
    override fun renderState(state: ParkingState) {
        when (state) {
            is ParkingState.Loading -> showProgressDialog()
            is ParkingState.Success -> {
                dismissProgressDialog()
                handleBookingResponse(state.bookingResponse)
            }
            is ParkingState.Failure -> {
                dismissProgressDialog()
            }
        }
    }

    private fun handleBookingResponse(bookingResponse: GVCarWashBookingResponse) {
        // Only status code 1000 is acted on. Any other code, or a null one, leaves the screen
        // unchanged.
        bookingResponse.getStatusCode()?.let {
            if (1000 == it) {
                booking = bookingResponse.getData()
                subscribeDriver(booking?.getServicerId())

                GVUtils.setText(tvApartmentNumber, booking?.getLocationName())
                GVUtils.setText(tvBookingId, booking?.getCallNumber()?.text)
                GVUtils.setText(tvMobileNumber, booking?.getCallNumber()?.servicerNumber)
                // Makes the servicer number a link that opens the dialer with a "tel:" URI.
                tvMobileNumber?.apply {
                    makeLinks(activityContext, Pair(
                            booking?.getCallNumber()?.servicerNumber.toString(),
                            View.OnClickListener {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse("tel:" + booking?.getCallNumber()?.servicerNumber)
                                startActivity(intent)
                            })
                    )
                }
                // Status "6" marks payment as done and starts the countdown only when an end time
                // is present. Other statuses besides "8" change nothing here.
                if (bookingResponse.getData()?.getStatus() == "6") {
                    paymentDone = true
                    if (!booking?.getEndTime().isNullOrEmpty()) {
                        startTimer(booking?.getEndTime(), booking?.getServiceDuration()
                                ?: null, nearKm, true)
                    }
                } else if (bookingResponse.getData()?.getStatus() == "8") {
                    paymentDone = false
                    startActivity(Intent(
                            activityContext,
                            GVCarWashFeedbackActivity::class.java
                    ).putExtra("CARWASH_DATA", booking)
                            .putExtra("IS_FROM_WHEEL_PAY", true))
                    // finish() does not return early, so the stored service id below is still
                    // cleared. The trolley flag picks which preference is cleared, matching the
                    // choice made in onViewModelReady.
                    finish()
                    if (intent.getBooleanExtra(AppConfig.trolleyKey, false)) AppPreferences.setTrolleyServiceId(activityContext, "")
                    else AppPreferences.setWheelServiceId(activityContext, "")
                }
            }
        }
        }
    /**
     * Get Servicer Current Location
     */
    private val driverLocationListener = object : ValueEventListener {
        override fun onCancelled(databaseError: DatabaseError) {}
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            // The snapshot value must be a JSON string. A non-string value becomes null through
            // the safe cast.
            val arrivedLocation = Gson().fromJson(dataSnapshot.getValue() as? String, GVLocation::class.java)

            // The enqueue returns at once, so the clear below runs before the route arrives. The
            // drawn route then stays on the map until the next position update.
            fetchDirections(arrivedLocation)

            googleMap?.clear()
            // The builder always gets the booking point first, so build() never sees an empty set
            // of points.
            val builder = LatLngBounds.Builder()

            builder.include(LatLng(booking?.getLatitude() ?: 0.0, booking?.getLongitude() ?: 0.0))
            // After payment, only the servicer marker is drawn, with the user icon. Before
            // payment, the servicer shows with the wheelchair icon next to a user marker at the
            // booking point.
            if (paymentDone) {
                showDriverMarker(arrivedLocation, paymentDone)
                builder.include(
                        LatLng(
                                booking?.getLatitude() ?: 0.0,
                                booking?.getLongitude() ?: 0.0
                        )
                )
            } else {
                showDriverMarker(arrivedLocation, paymentDone)
                showUserMarker(booking)
                builder.include(
                        LatLng(arrivedLocation?.getLatitude() ?: 0.0,
                                arrivedLocation?.getLongitude() ?: 0.0)
                )
            }

            // Issued after the markers' zoom-18 animations, so this bounds fit, with 180 px
            // padding, is the final camera move.
            val cu = CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    180
            )
            googleMap?.animateCamera(cu)
        }
    }


    /**
     * Fetching Driver travel path and time from Origin to Destination
     */
    private fun fetchDirections(location: GVLocation?) {
        // A null position skips the request. The origin string comes from the device fix, not from
        // the booking coordinates.
        location?.let {
            val apiServices = GVAPIRetrofitClient.createMapsServices(activityContext)
            val urlOrigin = "${this.location?.latitude?.toString()},${this.location?.longitude?.toString()}"
            val urlDestination = "${location.getLatitude()?.toString()},${location.getLongitude()?.toString()}"

            apiServices.getEta(urlOrigin, urlDestination, "YOUR_GOOGLE_MAPS_API_KEY", "walking").enqueue(object : Callback<GVDirectionResponse> {
                override fun onFailure(call: Call<GVDirectionResponse>, e: Throwable) {
                }

                // Retrofit also calls this for HTTP errors, where body() is null and drawRoute
                // draws nothing.
                override fun onResponse(call: Call<GVDirectionResponse>, response: Response<GVDirectionResponse>) {
                    drawRoute(response.body())
                }

            })
        }
    }

    fun drawRoute(body: GVDirectionResponse?) {
        if (body != null) {
            // Both lookups read only the first route's first leg, and the distance falls back to
            // an empty text.
            activityContext.resources.getString(R.string.your_wheelchair_is_meters_away).apply {
                val msg = this.replace("##", body.getRoutes()?.getOrNull(0)?.getLegs()?.getOrNull(0)?.getDistance()?.getText() ?: "")
                (activityContext.resources.getString(R.string.eta)).apply {
                    val etaInfo = body.getRoutes()?.getOrNull(0)?.getLegs()?.getOrNull(0)?.getDuration()?.getText()
                }
            }

            val polyLine = GVUtils.getPolylinePoints(body)

            // An empty point list is skipped, because LatLngBounds.Builder.build() throws when no
            // point was included.
            if (polyLine.isNotEmpty()){
                val options = PolylineOptions()
                val builder = LatLngBounds.Builder()
                // Each point goes into both the line and the bounds, so the camera fit below
                // covers the whole path. The width, color and geodesic settings are the same on
                // every pass.
                for (i in 0 until polyLine.size) {
                    val path = polyLine.getOrNull(i) ?: LatLng(0.0,0.0)
                    builder.include(path)
                    options.add(path)
                    options.width(10.0f)
                    options.color(Color.parseColor("#F26F22"))
                    options.geodesic(true)
                }
                val polyline: Polyline? = googleMap?.addPolyline(options)
                // The pattern alternates a dot and a 5 px gap, which draws the route as dotted.
                val PATTERN_POLYLINE_DOTTED = listOf<PatternItem>(
                    Dot(),
                    Gap(5f)
                )

                polyline?.setPattern(PATTERN_POLYLINE_DOTTED)
                val cu = CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    180
                )
                googleMap?.animateCamera(cu)

            }
        }
    }

    /**
     * Builds a Directions API request in driving mode. Its result is the kind of url that
     * DirectionsTask fetches.
     */
    private fun getDirectionsUrl(origin: LatLng, destination: LatLng, mapKey: String): String {
        return ("https://maps.googleapis.com/maps/api/directions/json?"
                + "origin=" + origin.latitude + "," + origin.longitude
                + "&destination=" + destination.latitude + "," + destination.longitude
                + "&sensor=false&mode=driving&key=" + mapKey)
    }

    /**
     * Decodes an encoded polyline string into its coordinates
     */
    fun decodePolyline(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        val len = encoded.length
        var index = 0
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // Latitude and longitude add up as running totals, because each pair only holds the
            // change from the last point.
            lat += if ((result and 1) != 0) (result shr 1).inv() else result shr 1
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if ((result and 1) != 0) (result shr 1).inv() else result shr 1
            // Divides by 100000.0 to turn the integer totals back into degrees.
            poly.add(LatLng(lat / 100000.0, lng / 100000.0))
        }
        return poly
    }


    /**
     * Both branches call checkLocationMode, so turning location on or off re-runs the same mode
     * check. handleMode then shows or hides the disabled banner.
     */
    val gpsSwitchStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("android.location.PROVIDERS_CHANGED" == intent.action) {
                //If Action is Location
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsProviderEnabled = locationManager
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkProviderEnabled = locationManager
                        .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (isGpsProviderEnabled || isNetworkProviderEnabled) {
                    // Location is enabled
                    checkLocationMode()
                } else {
                    checkLocationMode()
                }
            }
        }
    }

    private fun registerGpsReceiver() {
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        // Two actions are registered, but onReceive acts only on the providers-changed string.
        filter.addAction(Intent.ACTION_PROVIDER_CHANGED)
        activityContext.registerReceiver(gpsSwitchStateReceiver, filter)
    }


    /**
     * locationRequest comes from the base activity. Permanent denial is checked first, then
     * rationale, and only full approval goes on to checkLocationMode.
     */
    private fun checkLocationPermission() {
        if (isFineLocationGranted()) {
            checkLocationMode()
        } else {
            locationRequest.send()
            locationRequest.addListener { list ->
                when {
                    list.anyPermanentlyDenied() -> this.showPermanentlyDeniedDialog(list)
                    list.anyShouldShowRationale() -> this.showRationaleDialog(list, locationRequest)
                    list.allGranted() -> this.checkLocationMode()
                }
            }
        }
    }


    private fun initMap(savedInstanceState: Bundle?) {
        // The MapView gets lifecycle calls by hand here and in onPause, onResume and onDestroy. It
        // needs all of them to render.
        mapView.onCreate(savedInstanceState)
        mapView.onResume()
        // Exceptions from MapsInitializer are printed, and setup carries on.
        try {
            MapsInitializer.initialize(activityContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun stopTimer() {
        runnable?.let { mainHandler.removeCallbacks(it) }
    }


    /**
     * Besides placing the marker, this zooms to level 18 at the booking point. A null latitude or
     * longitude falls back to 0.0.
     */
    private fun showUserMarker(bookingResponse: GVCarWashBookingResponse.BookingData?) {
        bookingResponse?.let {
            val lat = it.getLatitude()?.toDouble()
            val lng = it.getLongitude()?.toDouble()
            googleMap?.apply {
                addMarker(MarkerOptions()
                        .position(LatLng(lat ?: 0.0, lng ?: 0.0))
                        .icon(getUserMarker()))
                animateCamera(CameraUpdateFactory.newLatLngZoom(
                        LatLng(lat ?: 0.0, lng ?: 0.0), 18f))
            }
            // The progress dialog closes only when the camera settles at exactly zoom 18, the
            // level that the marker animation targets.
            googleMap?.setOnCameraIdleListener {
                if (18.0f == googleMap?.cameraPosition?.zoom) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * The icon depends on payment: the user icon after payment, and the wheelchair icon before it.
     */
    private fun showDriverMarker(it: GVLocation?, payDone: Boolean) {
        it?.let {
            googleMap?.apply {
                if (payDone) {
                    addMarker(MarkerOptions()
                            .position(LatLng(it.getLatitude()?.toDouble() ?: 0.0, it.getLongitude()?.toDouble() ?: 0.0))
                            .icon(getUserMarker()))
                } else {
                    addMarker(MarkerOptions()
                            .position(LatLng(it.getLatitude()?.toDouble() ?: 0.0, it.getLongitude()?.toDouble() ?: 0.0))
                            .icon(getWheelChairMarker()))
                }
                animateCamera(CameraUpdateFactory.newLatLngZoom(
                        LatLng(it.getLatitude()?.toDouble()
                                ?: 0.0, it.getLongitude()?.toDouble() ?: 0.0), 18f))
            }
            googleMap?.setOnCameraIdleListener {
                if (18.0f == googleMap?.cameraPosition?.zoom) {
                    dismissProgressDialog()
                }
            }
        }

    }

    /**
     * Places the user icon at the device fix and zooms to 18. It uses the same idle-listener rule
     * as the other marker methods.
     */
    private fun showCurrentLocationMarker(it: Location?) {
        it?.let {
            googleMap?.apply {
                addMarker(MarkerOptions()
                        .position(LatLng(it.latitude, it.longitude))
                        .icon(getUserMarker()))
                animateCamera(CameraUpdateFactory.newLatLngZoom(
                        LatLng(it.latitude, it.longitude), 18f))
            }
            googleMap?.setOnCameraIdleListener {
                if (18.0f == googleMap?.cameraPosition?.zoom) {
                    dismissProgressDialog()
                }
            }
        }

    }

    /**
     * Get user current location
     */

    private fun fetchCurrentLocation() {
        // Takes a single fix and then requests the map. onMapReady therefore always runs after
        // location is set, and it starts the booking request.
        SmartLocation.with(activityContext).location().oneFix().start { location: Location? ->
            this@GVWheelChairRunningActivity.location = location
            mapView?.getMapAsync(this@GVWheelChairRunningActivity)
        }
    }

    /**
     * GPS mode check
     */

    fun checkLocationMode() {
        val mode = GVUtils.getLocationMode(activityContext)
        handleMode(mode)
    }

    private fun handleMode(i: Int) {
        // Only a mode value of 3 hides the banner and goes on to the location fix. Any other value
        // shows rlLocationDisabled and closes the dialog, so no booking is requested.
        if (3 == i) {
            rlLocationDisabled?.apply {
                this.hide()
            }
            fetchCurrentLocation()
        } else {
            rlLocationDisabled?.apply {
                this.show()
            }
            dismissProgressDialog()
        }
    }


    /**
     * Unregisters the GPS receiver, passes driverLocationListener to dr.g_2.a.b and stops the
     * countdown, so that no callback reaches the destroyed activity through these paths.
     */
    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
        activityContext.unregisterReceiver(gpsSwitchStateReceiver)
        dr.g_2.a.b(driverLocationListener)
        stopTimer()
    }

    override fun onPause() {
        super.onPause()
        // onResume restarts the countdown when a status "6" booking with an end time is loaded.
        stopTimer()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // Needs both the payment flag and an end time, the same conditions that
        // handleBookingResponse checks before starting the countdown.
        if (paymentDone && !booking?.getEndTime().isNullOrEmpty()) {
            startTimer(booking?.getEndTime(), booking?.getServiceDuration(), nearKm, true)
        }
    }

    /**
     * A null servicer id passes nothing on, so no position updates are requested.
     */
    private fun subscribeDriver(driverId: String?) {
        driverId?.let {
            dr.g_2.a.c(driverLocationListener, driverId)
        }
    }

    interface UrlClickListener {
        fun onUrlClick(title: String?, url: String?)
    }

    @SuppressLint("StaticFieldLeak")
    inner class DirectionsTask(val url: String) : AsyncTask<Void, Void, List<List<LatLng>>>() {

        /**
         * The request runs outside the try block, so only parsing and decoding errors are caught.
         * In that case the returned list is empty.
         */
        override fun doInBackground(vararg params: Void?): List<List<LatLng>> {
            val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
            val data = response.body?.string().toString()
            val routes = ArrayList<List<LatLng>>()
            try {
                Log.e("dataxx", data)
                val result = Gson().fromJson(data, hr.e_2::class.java)
                val path = ArrayList<LatLng>()
                val size = ((result.a()[0] as k_2).a()[0] as hr.h_2).g().size
                // Decodes each encoded piece in order and appends it to a single path, so the
                // route ends up as one continuous list of points.
                for (i in 0 until size) {
                    path.addAll(decodePolyline((((result.a()[0] as k_2).a()[0] as hr.h_2)
                            .g()[i] as l_2).f().a()))
                }
                routes.add(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return routes
        }

        /**
         * Joins every returned path into one polyline. An empty result still adds a polyline with
         * no points.
         */
        override fun onPostExecute(result: List<List<LatLng>>) {
            val options = PolylineOptions()
            for (i in 0 until result.size) {
                options.addAll(result[i])
                options.width(10.0f)
                options.color(R.color.orange)
                options.geodesic(true)
            }
            googleMap?.addPolyline(options)
        }
    }

    /**
     * The empty onClick means that link taps inside the countdown message do nothing.
     */
    private class WheelChairLinkClickListener :
            View.OnClickListener {
        override fun onClick(view: View) {
        }
    }
}
