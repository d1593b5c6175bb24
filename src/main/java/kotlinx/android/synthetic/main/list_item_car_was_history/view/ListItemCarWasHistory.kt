/*
 * Getters on a list row's root View for one car wash history item. Each searches only that row's
 * subtree, so inside a RecyclerView holder they return that row's own views. The !! throws a
 * NullPointerException if the row layout lacks the id.
 */
package kotlinx.android.synthetic.main.list_item_car_was_history.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/list_item_car_was_history: the views CarWashHistoryAdapter uses.
val View.tvOrderDate: TextView get() = findViewById(R.id.tvOrderDate)!!
val View.tvVehicleNumber: TextView get() = findViewById(R.id.tvVehicleNumber)!!
val View.tvAmount: TextView get() = findViewById(R.id.tvAmount)!!
val View.tvOrderNumber: TextView get() = findViewById(R.id.tvOrderNumber)!!
val View.ivCarIcon: ImageView get() = findViewById(R.id.ivCarIcon)!!
val View.btnFeedBack: View get() = findViewById(R.id.btnFeedBack)!!
val View.feedBackLayout: View get() = findViewById(R.id.feedBackLayout)!!
val View.feedbackImage: ImageView get() = findViewById(R.id.feedbackImage)!!
val View.tvStatusTitle: TextView get() = findViewById(R.id.tvStatusTitle)!!
