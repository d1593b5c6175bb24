package kotlinx.android.synthetic.main.fragment_my_wonder_pass

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/fragment_my_wonder_pass: the views GVVipSelbeVanCardFragment uses.
val Fragment.sVVipData: View get() = view!!.findViewById(R.id.sVVipData)!!
val Fragment.terms_and_conditions_id: View? get() = view?.findViewById(R.id.terms_and_conditions_id)
val Fragment.rvSelbeVan: RecyclerView? get() = view?.findViewById(R.id.rvSelbeVan)
