/*
 * Asks for a card CVV in a bottom sheet. When the apply button is tapped, a non-null field value
 * closes the sheet and is passed to the listener registered through setOnCvvSelectedListener.
 */
package com.calretor.globalvillage.ui.cart

import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.utils.GVUtils
import kotlinx.android.synthetic.main.dialog_layout_add_cvv.cardCvv

class GVAddCvvDialogFragment : GVBaseBottomSheetDialogFragment() {

    private var cvvListener: ((String) -> Unit)? = null

    override fun getLayoutResId() = R.layout.dialog_layout_add_cvv
    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    }

    @OnClick(R.id.btnApplyCvv)
    fun payCart() {
        // The let block's value is the listener call's result. So the toast shows when getViewText
        // returns null, and also when no listener is set. The sheet is dismissed before the
        // callback runs.
        if (GVUtils.getViewText(cardCvv)?.let {
                dismiss()
                cvvListener?.invoke(it)
            } == null) {
            showToastLocalized(getString(R.string.please_add_cvv))
        }
    }

    fun setOnCvvSelectedListener(selectCvv: ((String) -> Unit)?) {
        cvvListener = selectCvv
    }

}
