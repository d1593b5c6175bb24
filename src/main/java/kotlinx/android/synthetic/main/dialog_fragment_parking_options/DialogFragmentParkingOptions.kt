package kotlinx.android.synthetic.main.dialog_fragment_parking_options

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/dialog_fragment_parking_options: the views GVParkingOptionsDialogFragment uses.
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)!!
val Fragment.searchCountryLayout: View get() = requireView().findViewById(R.id.searchCountryLayout)!!
val Fragment.etSearchCountry: EditText get() = requireView().findViewById(R.id.etSearchCountry)!!
val Fragment.countryList: RecyclerView get() = requireView().findViewById(R.id.countryList)!!
