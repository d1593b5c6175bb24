/*
 * Typed getters over the login layout's views, each found with findViewById on every access. All
 * but one throw a NullPointerException through !! when the id is not in the activity's current
 * view.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.calretor.globalvillage.R

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/activity_login: the views GVLoginActivity uses.
val Activity.btnUAELogin: ImageView get() = findViewById(R.id.btnUAELogin)!!
val Activity.layoutOR: View get() = findViewById(R.id.layoutOR)!!
val Activity.signUp: TextView get() = findViewById(R.id.signUp)!!
val Activity.tvPageTitle: TextView get() = findViewById(R.id.tvPageTitle)!!
/**
 * Nullable, unlike its neighbours: it gives null rather than throwing when the layout in use has
 * no such view, so callers must check it.
 */
val Activity.card_view_buttons: View? get() = findViewById(R.id.card_view_buttons)
val Activity.chatFab: View get() = findViewById(R.id.chatFab)!!
val Activity.etEmail: EditText get() = findViewById(R.id.etEmail)!!
val Activity.etPassword: EditText get() = findViewById(R.id.etPassword)!!
