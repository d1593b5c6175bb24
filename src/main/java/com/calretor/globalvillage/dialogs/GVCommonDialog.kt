/*
 * Builds an alert dialog around one inflated layout, letting callers show, hide and fill its
 * title, description, image, sale code, parking field and buttons before or after it is displayed.
 * Reading dialogView while the builder is set up forces inflation, so every lazy child lookup
 * works against the same view tree. HTML descriptions are rendered with images, and their links
 * are split between a phone callback and an external ACTION_VIEW activity. Each button runs at
 * most one stored action, and dismiss acts only on the dialog the base class holds.
 */
package com.calretor.globalvillage.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show

class GVCommonDialog(private val hostContext: Context) : GVDialogBuilder() {

    /**
     * Inflated with a null parent, so the root is not attached and its layout params are not
     * applied from a parent.
     */
    override val dialogView: View by lazy {
        LayoutInflater.from(hostContext).inflate(R.layout.layout_dialog_okay,null)
    }

    /**
     * Reading dialogView here forces the lazy inflation during construction, so the view exists
     * before any setter runs.
     */
    override val builder: AlertDialog.Builder =
        AlertDialog.Builder(hostContext).setView(dialogView)

    /**
     * Each lookup runs once on first use and is then cached for the life of the dialog.
     */
    private val dialogTitle: TextView by lazy { dialogView.findViewById(R.id.okayDialogTitle) }
    private val dialogDescription: TextView by lazy { dialogView.findViewById(R.id.okayDialogMessage) }
    private val guestServiceNumber: TextView by lazy { dialogView.findViewById(R.id.guestServiceNumber) }
    private val dialogConfirm: TextView by lazy { dialogView.findViewById(R.id.okayDialogBtn) }
    private val dialogCancel: TextView by lazy { dialogView.findViewById(R.id.cancelDialogBtn) }
    private val dialogClose: RelativeLayout by lazy { dialogView.findViewById(R.id.closeBtn) }
    private val saleCodeText: TextView by lazy { dialogView.findViewById(R.id.saleCode) }
    private val saleCodeLayout: LinearLayout by lazy { dialogView.findViewById(R.id.salesCodeLayout) }
    private val parkingNumber: EditText by lazy { dialogView.findViewById(R.id.parkingNumber) }
    private val congratzTitle: TextView by lazy { dialogView.findViewById(R.id.congratzTitle) }
    private val dialogImageView: ImageView by lazy { dialogView.findViewById(R.id.okayDialogImage) }

    /**
     * Makes the view visible before setting text, so a null number leaves it shown but empty.
     */
    fun setGuestServiceNumber(number: String?) = guestServiceNumber.run {
        show()
        text = number
    }

    /**
     * A null body becomes an empty string, and images in the HTML are loaded through a getter tied
     * to the description view.
     */
    fun showDescriptionWithLinks(body: String?, activityContext: Context,onCallClick: (String) -> Unit) {
        val htmlImageGetter = HtmlImageGetter2(activityContext, dialogDescription)

        GVUtils.setHtmlTextEllipsized(
            dialogDescription,
            body.orEmpty(),
            CallOrLinkListener(onCallClick, activityContext),
            htmlImageGetter
        )
    }

    // Links with the "tel:" scheme go to the call handler; any other link is opened with ACTION_VIEW.
    private class CallOrLinkListener(
        private val onCallClick: (String) -> Unit,
        private val activityContext: Context
    ) : GVUtils.LinkClickListener {
        /**
         * Only the scheme is matched, ignoring case: "TEL:5550100" is passed whole to onCallClick,
         * scheme included, while an https link starts an ACTION_VIEW activity.
         */
        override fun onLinkClick(title: String?, url: String?) {
            // Matches "tel:" only as the scheme at the start of the URL.
            if (!url.isNullOrEmpty() && url.startsWith("tel:", ignoreCase = true)) {
                onCallClick(url)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activityContext.startActivity(intent)
            }
        }
    }

    fun setCongratzTitle(title: String?) = congratzTitle.run {
        show()
        text = title
    }

    /**
     * Swaps in the gray circle background, then makes the close button visible.
     */
    fun styleCloseButton() = dialogClose.run {
        setBackground(
            GVUtils.getCompatDrawable(
                hostContext,
                R.drawable.gray_circle_close_background
            )
        )
        show()
    }

    fun setSaleCode(saleCode: String?) {
        // Trimming only decides visibility: "  " hides the layout, while " AB1 " is shown with its
        // spaces because the untrimmed value is written.
        val salesCode = saleCode?.trim()
        if (salesCode.isNullOrEmpty()) saleCodeLayout.hide()
        else {
            saleCodeLayout.show()
            GVUtils.setTextSafely(saleCodeText, saleCode)
        }
    }

    fun setOnCancelClick(action: (() -> Unit)? = null) = setClickAction(dialogCancel, action)

    fun setOnCloseClick(action: (() -> Unit)? = null) = setClickAction(dialogClose, action)

    fun setOnConfirmClick(action: (() -> Unit)? = null) = setClickAction(dialogConfirm, action)

    /**
     * A null action still installs a listener that does nothing when clicked, and a later call
     * replaces the earlier listener.
     */
    private fun setClickAction(view: View, action: (() -> Unit)?): Unit =
        view.setOnClickListener { action?.invoke() }

    fun hideDialogImage() = dialogImageView.hide()

    /**
     * Takes a drawable resource id.
     */
    fun setDialogImage(image: Int) = dialogImageView.setImageResource(image)

    fun setDescription(desc: String?) = dialogDescription.setText(desc)

    /**
     * Property form of [setDescription], for callers that assign `description = ...`.
     */
    @set:JvmName("assignDescription")
    var description: String?
        get() = dialogDescription.text?.toString()
        set(value) {
            // The setter delegates so both forms share one path, and the renamed JVM setter avoids
            // a signature clash with setDescription.
            setDescription(value)
        }

    /**
     * Takes a resolved color value, not a color resource id.
     */
    fun setDescriptionColor(desc: Int) = dialogDescription.setTextColor(desc)

    fun hideTitle() = dialogTitle.hide()

    fun setDialogTitle(title: String?) = dialogTitle.setText(title)

    fun showParkingNumber() = parkingNumber.show()

    fun showCancelButton() = dialogCancel.show()

    fun showCloseButton() = dialogClose.show()

    fun setCancelText(cancelText: String?) = dialogCancel.setText(cancelText)

    fun setConfirmText(confirmText: String?) = dialogConfirm.setText(confirmText)

    /**
     * Property form of [setConfirmText], for callers that assign `confirmText = ...`.
     */
    @set:JvmName("assignConfirmText")
    var confirmText: String?
        get() = dialogConfirm.text?.toString()
        set(value) {
            // Delegates for the same reason as description, with a renamed JVM setter to avoid
            // clashing with setConfirmText.
            setConfirmText(value)
        }

    fun dismiss() {
        // Because of the safe call, nothing happens when no dialog exists.
        dialog?.dismiss()
    }
}
