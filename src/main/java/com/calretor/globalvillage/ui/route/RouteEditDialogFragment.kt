/*
 * Bottom sheet for one saved route, whose buttons depend on the IS_ADMIN argument. onCreate reads
 * the route and the flag from the arguments, and onViewCreated and openRouteEditor use them later.
 * For admins, the editRoute button is relabelled, extra views are shown, and the button opens the
 * editor in create mode; for everyone else it opens the editor in edit mode. Both paths close the
 * sheet and start GVContainerActivity with the route. Delete closes the sheet and hands the route
 * to the callback set through setOnDelete.
 */
package com.calretor.globalvillage.ui.route

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVMyRoute
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.show

class RouteEditDialogFragment: BottomSheetDialogFragment() {

    private var myRoute: GVMyRoute? = null
    private var isAdmin = false

    private var onDelete: ((GVMyRoute?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing DATA entry leaves myRoute null; a value of another type would make the
            // cast throw.
            getSerializable("DATA")?.let {
                myRoute = it as GVMyRoute
            }
            // Defaults to false, so a missing flag selects the non-admin edit behaviour.
            isAdmin = getBoolean("IS_ADMIN", false)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The background is cleared in the show listener, so it runs once the dialog has been
        // shown rather than at creation.
        dialog.setOnShowListener { makeSheetTransparent(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_route_edit, container)
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        // Both branches bind deleteRoute to the same handler; they differ in the editRoute label,
        // the extra shown views and which editor mode editRoute opens.
        if(isAdmin) {
            GVUtils.setText(contentView.findViewById(R.id.editRoute), requireActivity().resources.getString(R.string.create_a_route))
            contentView.findViewById<View>(R.id.editRouteView).show()
            contentView.findViewById<View>(R.id.deleteRoute).show()
            contentView.findViewById<TextView>(R.id.deleteRoute)?.setOnClickListener {
                onDeleteClick(it)
            }  // Delete route
            contentView.findViewById<TextView>(R.id.editRoute)?.setOnClickListener {
                onCreateRouteClick(it)
            }  // Create a route
        } else {
            contentView.findViewById<TextView>(R.id.editRoute)?.setOnClickListener {
                onEditRouteClick(it)
            }  // Edit your route
            contentView.findViewById<TextView>(R.id.deleteRoute)?.setOnClickListener {
                onDeleteClick(it)
            }  // Delete route
        }
        contentView.findViewById<View>(R.id.cancelEditRoute)?.setOnClickListener {
            onCancelClick(it)
        }  // cancel
    }

    /**
     * Matches onEditRouteClick; the create or edit choice travels as isAdmin in openRouteEditor's
     * extras.
     */
    fun onCreateRouteClick(view: View) {
        dismiss()
        openRouteEditor()
    }

    fun onEditRouteClick(view: View) {
        dismiss()
        openRouteEditor()
    }

    fun onDeleteClick(view: View) {
        // myRoute is still held after dismiss, so the callback receives the route.
        dismiss()
        invokeOnDelete()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    private fun openRouteEditor() {
        val intent = Intent(requireActivity(), GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 53)
            putExtra("MY_ROUTE", myRoute)
            putExtra("IS_ADMIN", isAdmin)
            // FRAGMENT_NAME is the create_a_route string for admins and edit_route otherwise,
            // alongside the IS_ADMIN extra.
            if(isAdmin) {
                putExtra("FRAGMENT_NAME", getString(R.string.create_a_route))
            } else {
                putExtra("FRAGMENT_NAME", getString(R.string.edit_route))
            }
        }
        startActivity(intent)
    }

    private fun makeSheetTransparent(di: DialogInterface) {
        // design_bottom_sheet is the Material sheet container; making it transparent leaves only
        // the inflated layout's own background visible.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun invokeOnDelete() {
        // Passes myRoute even when it is null; nothing happens if no callback was set.
        onDelete?.invoke(myRoute)
    }

    /**
     * The null default lets a bare setOnDelete() call clear the callback.
     */
    fun setOnDelete(action: ((GVMyRoute?) -> Unit)? = null) {
        onDelete = action
    }

    companion object {
        /**
         * No arguments are attached here, so unless they are set later, myRoute stays null and
         * isAdmin false.
         */
        fun newInstance() = RouteEditDialogFragment()
    }
}
