package kotlinx.android.synthetic.main.activity_selbevan_point_add

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import nl.dionsegijn.konfetti.xml.KonfettiView

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/activity_selbevan_point_add: the views GVSelbevanPointAddActivity uses.
val Activity.recyclerView: RecyclerView? get() = findViewById(R.id.recyclerView)
val Activity.konfettiView: KonfettiView? get() = findViewById(R.id.konfettiView)
