package com.calretor.globalvillage.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show

/**
 * Message dialog with an image, a title, a description and up to three buttons: confirm (always
 * shown), a second button and cancel (both hidden until shown). In single-button mode only the
 * confirm button is left, driven by [setButtonText] and [setOnButtonClickListener].
 * Clicks only run the callbacks; callers dismiss the dialog themselves.
 */
class GVDialog(private val context: Context) : GVDialogBuilder() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_common, null)
    }

    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private val dialogImageView: ImageView by lazy { dialogView.findViewById(R.id.okayDialogImage) }
    private val dialogTitle: TextView by lazy { dialogView.findViewById(R.id.okayDialogTitle) }
    private val dialogDescription: TextView by lazy { dialogView.findViewById(R.id.okayDialogMessage) }
    private val dialogConfirm: TextView by lazy { dialogView.findViewById(R.id.okayDialogBtn) }
    private val dialogSecond: TextView by lazy { dialogView.findViewById(R.id.secondDialogBtn) }
    private val dialogCancel: TextView by lazy { dialogView.findViewById(R.id.cancelDialogBtn) }

    /**
     * Click callback of the single button; receives the button's label.
     */
    abstract class OnBtnClickLr {
        abstract fun save(text: String?)
    }

    fun hideTitle() = dialogTitle.hide()

    fun setTitle(title: String?) {
        dialogTitle.text = title
    }

    fun setDescription(desc: CharSequence?) {
        dialogDescription.text = desc
    }

    fun setMessage(message: String?) {
        dialogDescription.text = message
    }

    /**
     * Takes a drawable resource id.
     */
    fun setDialogImage(image: Int) = dialogImageView.setImageResource(image)

    fun setConfirmText(confirmText: String?) {
        dialogConfirm.text = confirmText
    }

    fun setButtonText(buttonText: String?) {
        dialogConfirm.text = buttonText
    }

    fun setSecondButtonText(secondText: String?) {
        dialogSecond.text = secondText
    }

    fun showSecondButton() = dialogSecond.show()

    fun showCancelButton() = dialogCancel.show()

    /**
     * Leaves the confirm button as the only one.
     */
    fun setSingleButtonMode() {
        dialogSecond.hide()
        dialogCancel.hide()
    }

    /**
     * Shows the title in the success colour.
     */
    fun setSuccessMode() {
        dialogTitle.show()
        dialogTitle.setTextColor(ContextCompat.getColor(context, R.color.green))
    }

    fun setOnConfirmClick(action: (() -> Unit)? = null) = setClickAction(dialogConfirm, action)

    fun setOnSecondClick(action: (() -> Unit)? = null) = setClickAction(dialogSecond, action)

    fun setOnCancelClick(action: (() -> Unit)? = null) = setClickAction(dialogCancel, action)

    fun setOnButtonClickListener(listener: OnBtnClickLr?) {
        dialogConfirm.setOnClickListener { listener?.save(dialogConfirm.text?.toString()) }
    }

    private fun setClickAction(view: View, action: (() -> Unit)?) {
        view.setOnClickListener { action?.invoke() }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
