/*
 * Typed getters for one page of the fitness pager, each read going through requireView(). A read
 * throws an IllegalStateException outside the span between onCreateView and onDestroyView, and a
 * NullPointerException through !! if the page layout lacks the id.
 */
package kotlinx.android.synthetic.main.fragment_fitness_pager_item

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/fragment_fitness_pager_item: the views FitnessIntroductionFragment uses.
val Fragment.txtOpenApp: TextView get() = requireView().findViewById(R.id.txtOpenApp)!!
val Fragment.imgPlayButton: ImageView get() = requireView().findViewById(R.id.imgPlayButton)!!
val Fragment.imgFitnessIcon: ImageView get() = requireView().findViewById(R.id.imgFitnessIcon)!!
val Fragment.txtFitnessTitle: TextView get() = requireView().findViewById(R.id.txtFitnessTitle)!!
val Fragment.txtFitnessDescription: TextView get() = requireView().findViewById(R.id.txtFitnessDescription)!!
