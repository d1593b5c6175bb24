/*
 * Bottom sheet with edit, delete and dismiss buttons bound through ButterKnife @OnClick. Callers
 * register the edit and delete actions through the setters. Each button runs its action, if one is
 * set, and then closes the sheet.
 */
package com.calretor.globalvillage.ui.route

import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment

class GVRouteOptionDialogFragment : GVBaseBottomSheetDialogFragment() {

    private var onEdit: (() -> Unit)? = null
    private var onDelete: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_save_edit

    override fun initViews(view: View, savedInstanceState: Bundle?) {
    }

    @OnClick(R.id.dismiss)
    fun cancel() {
        dismiss()
    }

    @OnClick(R.id.edit_route)
    fun edit() {
        // A null action is skipped, so the sheet still closes when no handler was registered.
        onEdit?.invoke()
        dismiss()
    }
    @OnClick(R.id.delete_route)
    fun delete() {
        onDelete?.invoke()
        dismiss()
    }

    fun setOnEdit(action: (() -> Unit)?){
        onEdit = action
    }
    fun setOnDelete(action: (() -> Unit)?){
      onDelete = action
    }

}
