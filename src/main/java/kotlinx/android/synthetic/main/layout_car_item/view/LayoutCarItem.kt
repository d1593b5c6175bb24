package kotlinx.android.synthetic.main.layout_car_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/layout_car_item: the views CarListAdapter uses.
val View.postaladdress: TextView get() = findViewById(R.id.postaladdress)!!
val View.editcaricon: ImageView get() = findViewById(R.id.editcaricon)!!
val View.carTypeImg: ImageView get() = findViewById(R.id.carTypeImg)!!
val View.deleteBtn: ImageView get() = findViewById(R.id.deleteBtn)!!
