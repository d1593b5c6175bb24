package kotlinx.android.synthetic.main.list_item_pavilion_places.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/list_item_pavilion_places: the views DiningListAdapter uses.
val View.bannerImage: ImageView get() = findViewById(R.id.bannerImage)!!
val View.tv_pavilion_name: TextView get() = findViewById(R.id.tv_pavilion_name)!!
val View.location: TextView get() = findViewById(R.id.location)!!
val View.tv_pavilion_category: TextView get() = findViewById(R.id.tv_pavilion_category)!!
val View.interestLike: ImageView get() = findViewById(R.id.interestLike)!!
val View.pavilionType: TextView get() = findViewById(R.id.pavilionType)!!
