/*
 * Typed getters for the carnival fragment's layout, resolved through the fragment's view on each
 * read. The three GVCarnivalView getters share one custom view type under different ids.
 */
package kotlinx.android.synthetic.main.fragment_carnival

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.views.GVCarnivalView

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/fragment_carnival: the views GVCarnivalFragment uses.
val Fragment.attractionSuggestedHours: TextView get() = view!!.findViewById(R.id.attractionSuggestedHours)!!
val Fragment.chatFab: View get() = view!!.findViewById(R.id.chatFab)!!
val Fragment.rideCarnivalView: GVCarnivalView get() = view!!.findViewById(R.id.rideCarnivalView)!!
val Fragment.experienceCarnivalView: GVCarnivalView get() = view!!.findViewById(R.id.experienceCarnivalView)!!
val Fragment.gameCarnivalView: GVCarnivalView get() = view!!.findViewById(R.id.gameCarnivalView)!!
/**
 * buySelbeVanLayout and offerRecyclerView go through view?., so they give null when the fragment
 * has no view, where the other getters throw a NullPointerException.
 */
val Fragment.buySelbeVanLayout: View? get() = view?.findViewById(R.id.buySelbeVanLayout)
val Fragment.rootLayout: View get() = view!!.findViewById(R.id.rootLayout)!!
val Fragment.offerRecyclerView: RecyclerView? get() = view?.findViewById(R.id.offerRecyclerView)
