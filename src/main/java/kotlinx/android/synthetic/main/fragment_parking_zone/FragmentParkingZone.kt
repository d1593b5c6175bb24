/*
 * Typed getters for the parking zone fragment, each resolved through requireView() on every read,
 * so each throws an IllegalStateException when the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_parking_zone

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/fragment_parking_zone: the views GVParkingZoneFragment uses.
val Fragment.rvParkingList: RecyclerView get() = requireView().findViewById(R.id.rvParkingList)!!
val Fragment.noDataAvailable: View get() = requireView().findViewById(R.id.noDataAvailable)!!
val Fragment.llParkingList: View get() = requireView().findViewById(R.id.llParkingList)!!
/**
 * wvParkingList is typed only as View, so callers that need more than visibility or layout calls
 * must cast it themselves.
 */
val Fragment.wvParkingList: View get() = requireView().findViewById(R.id.wvParkingList)!!
val Fragment.tvListing: TextView get() = requireView().findViewById(R.id.tvListing)!!
val Fragment.tvMap: TextView get() = requireView().findViewById(R.id.tvMap)!!
