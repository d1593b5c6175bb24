package kotlinx.android.synthetic.main.list_item_favourite_cuisines.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/list_item_favourite_cuisines: the views adapters2.TaxonomyAdapter uses.
val View.image: ImageView get() = findViewById(R.id.image)!!
val View.overLay: View get() = findViewById(R.id.overLay)!!
val View.tvCuisineName: TextView get() = findViewById(R.id.tvCuisineName)!!
