package kotlinx.android.synthetic.main.layout_item_mult_use_points.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/layout_item_mult_use_points: the views WalletAdapter uses.
val View.clBackground: View get() = findViewById(R.id.clBackground)!!
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)!!
val View.tvBestDealLabel: TextView get() = findViewById(R.id.tvBestDealLabel)!!
val View.bestDealIcon: ImageView get() = findViewById(R.id.bestDealIcon)!!
val View.beastDealLayout: View get() = findViewById(R.id.beastDealLayout)!!
val View.tvPointsName: TextView get() = findViewById(R.id.tvPointsName)!!
