/*
 * Typed getters for the wheelchair request form and its map, each going through requireView() on
 * every read. A read throws an IllegalStateException when the fragment has no view, and a
 * NullPointerException through !! when the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_wheel_chair_request

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calretor.globalvillage.R
import com.google.android.gms.maps.MapView

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/fragment_wheel_chair_request: the views GVWheelChairRequestFragment uses.
val Fragment.amountText: TextView get() = requireView().findViewById(R.id.amountText)!!
val Fragment.rlTypeLayout: View get() = requireView().findViewById(R.id.rlTypeLayout)!!
/**
 * The MapView shows a map only after its host fragment forwards lifecycle calls to it; this getter
 * only finds it.
 */
val Fragment.mapView: MapView get() = requireView().findViewById(R.id.mapView)!!
val Fragment.continueButton: TextView get() = requireView().findViewById(R.id.continueButton)!!
val Fragment.mapMarker: View get() = requireView().findViewById(R.id.mapMarker)!!
val Fragment.guideText: View get() = requireView().findViewById(R.id.guideText)!!
val Fragment.mapLoadingLayout: View get() = requireView().findViewById(R.id.mapLoadingLayout)!!
val Fragment.locationName: EditText get() = requireView().findViewById(R.id.locationName)!!
