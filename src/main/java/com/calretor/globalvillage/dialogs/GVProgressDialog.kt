package com.calretor.globalvillage.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.calretor.globalvillage.R

/**
 * Loading indicator on a transparent window. Not cancelable: the screen that showed it dismisses
 * it (the bases keep the instance until a dismiss, so a back-press cancel would leave it stale).
 */
class GVProgressDialog(context: Context) : Dialog(context) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_dialog_progress)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
