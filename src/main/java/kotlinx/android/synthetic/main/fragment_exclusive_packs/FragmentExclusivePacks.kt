package kotlinx.android.synthetic.main.fragment_exclusive_packs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/fragment_exclusive_packs: the views GVExclusivePackFragment uses.
val Fragment.rv_exclusive_packs: RecyclerView? get() = view?.findViewById(R.id.rv_exclusive_packs)
val Fragment.chatFab: View get() = view!!.findViewById(R.id.chatFab)!!
