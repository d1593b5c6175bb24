/*
 * Each property looks its view up in the activity's current content view on every read, with no
 * caching. The !! turns a missing id into a NullPointerException, so reads belong after
 * setContentView has set the checkout thank-you layout.
 */
package kotlinx.android.synthetic.main.acitvity_checkout_thank_you

import android.app.Activity
import android.widget.TextView
import com.calretor.globalvillage.R
import nl.dionsegijn.konfetti.xml.KonfettiView

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/acitvity_checkout_thank_you: the views GVCheckoutThankYouPageActivity uses.
val Activity.tvSaleCode: TextView get() = findViewById(R.id.tvSaleCode)!!
val Activity.tvThankTitle: TextView get() = findViewById(R.id.tvThankTitle)!!
val Activity.tvTicketsJoined: TextView get() = findViewById(R.id.tvTicketsJoined)!!
val Activity.tvRaffleDesc: TextView get() = findViewById(R.id.tvRaffleDesc)!!
val Activity.tvCompletionMessage: TextView get() = findViewById(R.id.tvCompletionMessage)!!
val Activity.tvCompletionTitle: TextView get() = findViewById(R.id.tvCompletionTitle)!!
val Activity.tvCta: TextView get() = findViewById(R.id.tvCta)!!
/**
 * KonfettiView comes from the konfetti library's XML module, so the layout must declare that class
 * under this id or the read fails with a ClassCastException.
 */
val Activity.konfettiView: KonfettiView get() = findViewById(R.id.konfettiView)!!
