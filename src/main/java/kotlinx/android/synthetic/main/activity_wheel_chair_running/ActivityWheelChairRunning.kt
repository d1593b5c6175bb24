/*
 * Typed getters for the running wheelchair booking screen. Each read repeats findViewById on the
 * activity and throws a NullPointerException through !! when the id is absent.
 */
package kotlinx.android.synthetic.main.activity_wheel_chair_running

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.calretor.globalvillage.R
import com.google.android.gms.maps.MapView

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/activity_wheel_chair_running: the views GVWheelChairRunningActivity uses.
val Activity.tvApartmentNumber: TextView get() = findViewById(R.id.tvApartmentNumber)!!
val Activity.tvBookingId: TextView get() = findViewById(R.id.tvBookingId)!!
val Activity.tvMobileNumber: TextView get() = findViewById(R.id.tvMobileNumber)!!
val Activity.nearKm: AppCompatTextView get() = findViewById(R.id.nearKm)!!
/**
 * A MapView draws only once its owner forwards lifecycle calls such as onCreate and onResume to
 * it; fetching it here does none of that.
 */
val Activity.mapView: MapView get() = findViewById(R.id.mapView)!!
val Activity.rlLocationDisabled: View get() = findViewById(R.id.rlLocationDisabled)!!
