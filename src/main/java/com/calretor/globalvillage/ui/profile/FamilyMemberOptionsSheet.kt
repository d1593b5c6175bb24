/*
 * Shows a bottom sheet with edit, delete and cancel options for a family member. The host sets the
 * edit and delete handlers through the setters; they live only in fields of this instance. Each
 * option first dismisses the sheet, then edit or delete runs its handler if one was set. When the
 * dialog is shown, the sheet's container background is made transparent so the inflated layout's
 * own background shows.
 */
package com.calretor.globalvillage.ui.profile

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calretor.globalvillage.R

class FamilyMemberOptionsSheet : BottomSheetDialogFragment() {
    public companion object {
        fun newInstance(): FamilyMemberOptionsSheet {
            return FamilyMemberOptionsSheet()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // This runs on show, once the dialog's content, including the design_bottom_sheet
        // container, has been set up.
        dialog.setOnShowListener { makeBottomSheetTransparent(it) }
        return dialog
    }
    private fun makeBottomSheetTransparent(di: DialogInterface) {
            val bottomSheetDialog = di as BottomSheetDialog
            // If the container isn't found the lookup gives null and the background is left
            // unchanged.
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.setBackgroundColor(Color.TRANSPARENT)
        }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_option_family_member, container)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismiss runs before the handler, so the handler is called while the sheet is closing; if
        // a view is missing from the layout, that option gets no listener.
        view.findViewById<TextView>(R.id.editRoute)?.setOnClickListener {
            dismiss()
            invokeEditCallback()
        }
        view.findViewById<TextView>(R.id.deleteRoute)?.setOnClickListener {
            dismiss()
            invokeDeleteCallback()
        }
        // Cancel only closes the sheet and calls neither handler.
        view.findViewById<View>(R.id.cancelEditRoute)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Does nothing when no edit handler has been set.
     */
    fun invokeEditCallback(){
        onEditCallback?.invoke()
    }
    fun invokeDeleteCallback(){
        onDeleteCallback?.invoke()
    }
    private var onEditCallback:(()->Unit)? = null
    private var onDeleteCallback:(()->Unit)? = null
    /**
     * Calling with no argument or null clears a handler set earlier.
     */
    fun setEditCallback(editCallback:(()->Unit)? = null){
        onEditCallback = editCallback
    }
    fun setDeleteCallback(deleteCallback:(()->Unit)? = null){
        onDeleteCallback = deleteCallback
    }

}
