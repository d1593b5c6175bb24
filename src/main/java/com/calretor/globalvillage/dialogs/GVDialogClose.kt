/*
 * Wraps the close-message layout in an AlertDialog via GVDialogBuilder; the layout's close button
 * dismisses the built dialog.
 */
package com.calretor.globalvillage.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R

/**
 * Dialog closed by its close button.
 */
class GVDialogClose(private val context: Context) : GVDialogBuilder() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_close_message, null)
    }

    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)

    init {
        // Wired at construction; dismiss does nothing until build has created the dialog, as
        // dialog is null before then.
        dialogView.findViewById<View>(R.id.closeBtn).setOnClickListener { dismiss() }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
