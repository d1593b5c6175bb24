/*
 * Callable () -> Unit that dismisses the held GVOkayCancelDialog, then calls the fragment's
 * onSignUpClicked.
 */
package com.calretor.globalvillage.ui.home

import com.calretor.globalvillage.dialogs.GVOkayCancelDialog

class SignInSignUpDialogAction2(private val dialog: GVOkayCancelDialog, private val fragment: GVHomeFragment):() -> Unit {
    override operator fun invoke(){

        dialog.dismiss()
        fragment.onSignUpClicked()
    }
}
