/*
 * Callable () -> Unit that only dismisses the held GVOkayCancelDialog, with no follow-up fragment
 * call.
 */
package com.calretor.globalvillage.ui.home

import com.calretor.globalvillage.dialogs.GVOkayCancelDialog

class SignInSignUpDialogAction3(private val dialog: GVOkayCancelDialog):() -> Unit {    override operator fun invoke(){

        dialog.dismiss()
    }

}
