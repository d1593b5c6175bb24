/*
 * Typed getters for the profile screen's views: the collapsing app bar and scroll container, the
 * detail text fields, the family, interest and card sections, the contact switches and the
 * language icons. Every getter calls findViewById again, so each read walks the view tree, and a
 * caller that touches one view often can keep it in a local. Each getter ends in !!, so reading
 * any of them before setContentView, or with a layout that lacks the id, throws a
 * NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_profile

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

// Stands in for what the retired kotlin-android-extensions plugin generated for
// layout/activity_profile: the views GVMyProfileActivity uses.
val Activity.nestedScrollView: NestedScrollView get() = findViewById(R.id.nestedScrollView)!!
val Activity.appBarLayout: AppBarLayout get() = findViewById(R.id.appBarLayout)!!
val Activity.collapsingToolbar: CollapsingToolbarLayout get() = findViewById(R.id.collapsingToolbar)!!
val Activity.vipIcon: ImageView get() = findViewById(R.id.vipIcon)!!
val Activity.imgComingfrom: ImageView get() = findViewById(R.id.imgComingfrom)!!
val Activity.layoutMainBackground: View get() = findViewById(R.id.layoutMainBackground)!!
val Activity.llinfo: View get() = findViewById(R.id.llinfo)!!
/**
 * The RecyclerView type lets callers set an adapter and a layout manager directly; the lookup
 * alone attaches neither.
 */
val Activity.rvInterests: RecyclerView get() = findViewById(R.id.rvInterests)!!
val Activity.rvFamilyMember: RecyclerView get() = findViewById(R.id.rvFamilyMember)!!
val Activity.cvAddFamilyMember: View get() = findViewById(R.id.cvAddFamilyMember)!!
val Activity.llFamily: View get() = findViewById(R.id.llFamily)!!
val Activity.registeredCarLayout: View get() = findViewById(R.id.registeredCarLayout)!!
val Activity.registerdCard: TextView get() = findViewById(R.id.registerdCard)!!
val Activity.addYourCard: View get() = findViewById(R.id.addYourCard)!!
/**
 * The four contact-preference toggles are typed as CompoundButton, so any checkable widget under
 * these ids satisfies the cast and offers isChecked and setOnCheckedChangeListener.
 */
val Activity.switchEmail: CompoundButton get() = findViewById(R.id.switchEmail)!!
val Activity.switchSms: CompoundButton get() = findViewById(R.id.switchSms)!!
val Activity.switchWhatsApp: CompoundButton get() = findViewById(R.id.switchWhatsApp)!!
val Activity.switchPhone: CompoundButton get() = findViewById(R.id.switchPhone)!!
val Activity.tvName: TextView get() = findViewById(R.id.tvName)!!
val Activity.tvEmail: TextView get() = findViewById(R.id.tvEmail)!!
val Activity.tvDob: TextView get() = findViewById(R.id.tvDob)!!
val Activity.tvPhnNumber: TextView get() = findViewById(R.id.tvPhnNumber)!!
val Activity.tvAddress: TextView get() = findViewById(R.id.tvAddress)!!
val Activity.tvNationality: TextView get() = findViewById(R.id.tvNationality)!!
val Activity.tvCountry: TextView get() = findViewById(R.id.tvCountry)!!
val Activity.relEmirate: View get() = findViewById(R.id.relEmirate)!!
val Activity.tvCity: TextView get() = findViewById(R.id.tvCity)!!
val Activity.tvZipcode: TextView get() = findViewById(R.id.tvZipcode)!!
val Activity.userImage: ImageView get() = findViewById(R.id.userImage)!!
val Activity.tvBenefits: View get() = findViewById(R.id.tvBenefits)!!
val Activity.tvesaadCard: TextView get() = findViewById(R.id.tvesaadCard)!!
val Activity.eSaadCardView: View get() = findViewById(R.id.eSaadCardView)!!
val Activity.rlPassword: View get() = findViewById(R.id.rlPassword)!!
/**
 * The two language images are separate views under separate ids; nothing here ties their states
 * together.
 */
val Activity.ivArabic: ImageView get() = findViewById(R.id.ivArabic)!!
val Activity.ivEnglish: ImageView get() = findViewById(R.id.ivEnglish)!!
