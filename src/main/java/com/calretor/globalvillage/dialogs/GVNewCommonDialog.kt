package com.calretor.globalvillage.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.show

/**
 * Yes/no dialog: an optional title (hidden until [setTitle]), a description, confirm and cancel
 * buttons, and a close button hidden until [showCloseButton].
 * Confirm and cancel only run their callbacks (callers dismiss the dialog themselves); the close
 * button, which has no callback of its own, dismisses the dialog.
 */
class GVNewCommonDialog(private val context: Context) : GVDialogBuilder() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_new_common, null)
    }

    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    private val dialogTitle: TextView by lazy { dialogView.findViewById(R.id.okayDialogTitle) }
    private val dialogDescription: TextView by lazy { dialogView.findViewById(R.id.okayDialogMessage) }
    private val dialogConfirm: TextView by lazy { dialogView.findViewById(R.id.okayDialogBtn) }
    private val dialogCancel: TextView by lazy { dialogView.findViewById(R.id.cancelDialogBtn) }
    private val dialogClose: View by lazy { dialogView.findViewById(R.id.closeBtn) }

    init {
        dialogClose.setOnClickListener { dismiss() }
    }

    /** The description text; same view as [setDescription]. */
    var msg: String?
        get() = dialogDescription.text?.toString()
        set(value) {
            dialogDescription.text = value
        }

    /** The confirm button's label; same view as [setConfirmText]. */
    var posBtnText: String?
        get() = dialogConfirm.text?.toString()
        set(value) {
            dialogConfirm.text = value
        }

    /** The cancel button's label; same view as [setCancelText]. */
    var negBtnText: String?
        get() = dialogCancel.text?.toString()
        set(value) {
            dialogCancel.text = value
        }

    /**
     * Also makes the title visible.
     */
    fun setTitle(title: String?) {
        dialogTitle.show()
        dialogTitle.text = title
    }

    fun setDescription(desc: String?) {
        dialogDescription.text = desc
    }

    /**
     * Size in sp.
     */
    fun setDescriptionSize(size: Float) {
        dialogDescription.textSize = size
    }

    fun setConfirmText(confirmText: String?) {
        dialogConfirm.text = confirmText
    }

    fun setCancelText(cancelText: String?) {
        dialogCancel.text = cancelText
    }

    fun showCloseButton() = dialogClose.show()

    fun setOnConfirmClick(action: (() -> Unit)? = null) = setClickAction(dialogConfirm, action)

    fun setOnCancelClick(action: (() -> Unit)? = null) = setClickAction(dialogCancel, action)

    fun setConfirmBtnListener(action: (() -> Unit)? = null) = setClickAction(dialogConfirm, action)

    fun setCancelBtnListener(action: (() -> Unit)? = null) = setClickAction(dialogCancel, action)

    private fun setClickAction(view: View, action: (() -> Unit)?) {
        view.setOnClickListener { action?.invoke() }
    }

    /**
     * Builds the dialog if needed and shows it.
     */
    fun show() {
        build().show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
