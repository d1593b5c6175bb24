/*
 * Typed getters for the edit-car form, each finding its view through requireView(). That throws an
 * IllegalStateException while the fragment has no view. A view that exists but lacks the id throws
 * a NullPointerException through !! instead.
 */
package kotlinx.android.synthetic.main.fragment_edit_car

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/fragment_edit_car: the views GVEditCarFragment uses.
val Fragment.btnAddToCart: TextView get() = requireView().findViewById(R.id.btnAddToCart)!!
val Fragment.chooseCarLayout: View get() = requireView().findViewById(R.id.chooseCarLayout)!!
val Fragment.ilEmirate: View get() = requireView().findViewById(R.id.ilEmirate)!!
/**
 * etCountry, etEmirate and etPlatePrefix are typed as plain TextView, so only etPlateNumber offers
 * the EditText API. EditText widgets under these ids still match, since EditText extends TextView.
 */
val Fragment.etCountry: TextView get() = requireView().findViewById(R.id.etCountry)!!
val Fragment.etEmirate: TextView get() = requireView().findViewById(R.id.etEmirate)!!
val Fragment.etPlatePrefix: TextView get() = requireView().findViewById(R.id.etPlatePrefix)!!
val Fragment.etPlateNumber: EditText get() = requireView().findViewById(R.id.etPlateNumber)!!
val Fragment.rlSedan: View get() = requireView().findViewById(R.id.rlSedan)!!
val Fragment.rlHatchback: View get() = requireView().findViewById(R.id.rlHatchback)!!
val Fragment.rvCars: RecyclerView get() = requireView().findViewById(R.id.rvCars)!!
val Fragment.tvEditCarMessage: TextView get() = requireView().findViewById(R.id.tvEditCarMessage)!!
val Fragment.tvAddCarNote: TextView get() = requireView().findViewById(R.id.tvAddCarNote)!!
