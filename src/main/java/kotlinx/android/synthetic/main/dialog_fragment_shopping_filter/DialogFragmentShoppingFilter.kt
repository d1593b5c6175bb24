/*
 * Getters over the fragment's own view that follow two null rules. The nullable ones return null
 * while the fragment has no view, before onCreateView or after onDestroyView. The ones using
 * view!! throw a NullPointerException in that case, and also when the id is absent.
 */
package kotlinx.android.synthetic.main.dialog_fragment_shopping_filter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/dialog_fragment_shopping_filter: the views GVShoppingFilterDialogFragment uses.
val Fragment.rvShoppingCategory: RecyclerView? get() = view?.findViewById(R.id.rvShoppingCategory)
val Fragment.rvWhereToBuy: RecyclerView? get() = view?.findViewById(R.id.rvWhereToBuy)
val Fragment.tvSelectLocation: TextView? get() = view?.findViewById(R.id.tvSelectLocation)
val Fragment.rvLocation: RecyclerView get() = view!!.findViewById(R.id.rvLocation)!!
/**
 * Nullable, so callers must handle its absence even though tvMore and ivMoreArrow next to it are
 * not nullable.
 */
val Fragment.llMore: View? get() = view?.findViewById(R.id.llMore)
val Fragment.tvMore: TextView get() = view!!.findViewById(R.id.tvMore)!!
val Fragment.ivMoreArrow: ImageView get() = view!!.findViewById(R.id.ivMoreArrow)!!
val Fragment.rvSortBy: RecyclerView get() = view!!.findViewById(R.id.rvSortBy)!!
