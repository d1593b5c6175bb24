/*
 * Recolors views found by id inside an item view, and a safe call skips any id the layout lacks.
 * tintTicketViews tints a ticket background and its text in one given color, and hands two of the
 * text views to tintCompoundDrawables so their icons are tinted too. tintPrimaryViews paints a
 * fixed set of pass text views in the SDK's colorPrimary. All three functions are private to this
 * file.
 */
package app.selbevan

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.belsatra.outdoor.sdk.R as SdkR
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

/**
 * With the default 0, which is the fully transparent ARGB value, both the background filter and
 * every text color use a transparent color.
 */
private fun tintTicketViews(itemView: View, color: Int = 0) {
    val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)

    // MULTIPLY scales the background's own pixels by the color, so its shading survives. This
    // lookup has no safe call, so the layout must contain ivTicketBackground with a drawable set.
    itemView.findViewById<AppCompatImageView>(R.id.ivTicketBackground).drawable.colorFilter = colorFilter

    itemView.findViewById<GVTextView>(R.id.tvTicketTitle)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvTicketType)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvTicketDate)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.two)?.setTextColor(color)
    // The views two and three get their icons tinted along with their text.
    tintCompoundDrawables(itemView.findViewById<GVTextView>(R.id.two), color)

    itemView.findViewById<GVTextView>(R.id.three)?.setTextColor(color)
    tintCompoundDrawables(itemView.findViewById<GVTextView>(R.id.three), color)

    itemView.findViewById<GVTextView>(R.id.tvValidFromLabel)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvValidFrom)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvValidToLabel)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvValidTo)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvTicketNoLabel)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvTicketNo)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvGuestLabel)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvGuestCount)?.setTextColor(color)
    itemView.findViewById<GVTextView>(R.id.tvTicketPrice)?.setTextColor(color)
}

/**
 * Tints every compound drawable slot of the text view (left, top, right, bottom). SRC_IN keeps
 * each icon's shape and alpha but replaces its pixels with the color, unlike the MULTIPLY used on
 * the background.
 */
private fun tintCompoundDrawables(textView: TextView, color: Int) {
    val compoundDrawables = textView.compoundDrawables
    // Empty slots come back as null and are skipped by the safe call.
    compoundDrawables.forEach { drawable ->
        drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Unlike tintTicketViews, this function takes no color. Each of the thirteen views gets the SDK's
 * colorPrimary, resolved again per view through GVUtils.getCompatColor with the item view's
 * context, so a single source for the color would simplify changes.
 */
private fun tintPrimaryViews(itemView: View) {
    itemView.findViewById<GVTextView>(R.id.tvPassTitle)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassSubtitle)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassNameLabel)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassName)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassDateLabel)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassDate)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassTimeLabel)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassTime)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassVenueLabel)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassVenue)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassCountLabel)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassCount)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
    itemView.findViewById<GVTextView>(R.id.tvPassFooter)?.setTextColor(GVUtils.getCompatColor(itemView.context, SdkR.color.colorPrimary))
}
