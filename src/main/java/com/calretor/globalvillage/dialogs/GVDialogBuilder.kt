package com.calretor.globalvillage.dialogs

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Base of the dialog wrappers: a subclass inflates its layout as [dialogView] and puts it into
 * [builder]; its setters write straight into that view. The AlertDialog is created once, on the
 * first call to [build] (or its synonyms [create], [getAlertDialog], [getDialog]), and every later
 * call returns the same instance, since the one inflated view can only be attached to one dialog.
 * Showing it is left to the caller.
 */
abstract class GVDialogBuilder {

    abstract val dialogView: View

    abstract val builder: AlertDialog.Builder

    /**
     * Null until the dialog has been built.
     */
    @get:JvmName("getBuiltDialog")
    var dialog: AlertDialog? = null
        private set

    fun build(): AlertDialog = dialog ?: builder.create().also { dialog = it }

    fun create(): AlertDialog = build()

    fun getAlertDialog(): AlertDialog = build()

    fun getDialog(): AlertDialog = build()

    /**
     * Cancels the dialog (its cancel listener runs); does nothing before it has been built.
     */
    fun cancel() {
        dialog?.cancel()
    }
}
