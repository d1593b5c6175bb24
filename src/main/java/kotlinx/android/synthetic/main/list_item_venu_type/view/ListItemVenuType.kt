package kotlinx.android.synthetic.main.list_item_venu_type.view

import android.view.View
import android.widget.TextView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/list_item_venu_type: the view adapters2.WhereToBuyAdapter uses, the chip label the other chip adapters read as
// venueTypeText.
val View.tvVenuType: TextView get() = findViewById(R.id.venueTypeText)!!
