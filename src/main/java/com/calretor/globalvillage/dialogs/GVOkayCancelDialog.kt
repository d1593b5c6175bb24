/*
 * Wraps the okay-cancel layout in an AlertDialog via GVDialogBuilder; both buttons run the same
 * dismiss and have no callback of their own.
 */
package com.calretor.globalvillage.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R

/**
 * Dialog with an okay and a cancel button; either one dismisses it.
 */
class GVOkayCancelDialog(private val context: Context) : GVDialogBuilder() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_okay_cancel, null)
    }

    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    /**
     * Listeners are set at construction; dismiss does nothing until build has created the dialog.
     */
    init {
        dialogView.findViewById<View>(R.id.okayDialogBtn).setOnClickListener { dismiss() }
        dialogView.findViewById<View>(R.id.cancelDialogBtn).setOnClickListener { dismiss() }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
