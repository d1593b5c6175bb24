/*
 * Closes the language dialog without applying a language or sending a preference update.
 */
package com.calretor.globalvillage.ui.profile

import com.calretor.globalvillage.dialogs.GVCommonDialog

/**
 * Language dialog – cancel click listener.
 */
class LanguageDialogCancelAction(
    private val dialog: GVCommonDialog
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
