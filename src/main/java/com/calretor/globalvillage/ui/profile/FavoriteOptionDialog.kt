/*
 * Shows a bottom sheet that lets the user remove an item from favourites, add it to their routes,
 * or cancel. In onCreate, the arguments IS_EVENT and FIELD_BECO_ID are read, and onViewCreated
 * uses them to decide whether the route option and its divider appear. The caller supplies the
 * actions through the two setters, and each action button dismisses the sheet before running its
 * callback. Once the dialog is shown, the sheet container's background is cleared so that only the
 * inflated layout is visible.
 */
package com.calretor.globalvillage.ui.profile

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible

class FavoriteOptionDialog : BottomSheetDialogFragment() {
    /**
     * Defaults to false when there are no arguments, which leaves the route divider visible.
     */
    private var isFromEvents: Boolean = false
    private var fieldBecoId: String? = null
    private var addRouteCallback: (() -> Unit)? = null
    private var removeFromFavoriteCallback: (() -> Unit)? = null

    companion object {
        fun newInstance() = FavoriteOptionDialog()
    }

    /**
     * The sheet is dismissed before the callback runs, and a null callback just closes the sheet.
     */
    fun invokeRemoveFromFavoriteCallback() {
        dismiss()
        removeFromFavoriteCallback?.invoke()
    }

    fun invokeAddRouteCallback() {
        dismiss()
        addRouteCallback?.invoke()
    }

    /**
     * The cast holds because onCreateDialog always returns a BottomSheetDialog, and 0x00000000 is
     * a colour with zero alpha.
     */
    private fun makeBottomSheetTransparent(di: DialogInterface) {
        (di as BottomSheetDialog).apply {
            findViewById<View>(R.id.design_bottom_sheet)?.apply {
                setBackgroundColor(0x00000000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFromEvents = it.getBoolean("IS_EVENT", false)
            fieldBecoId = it.getString("FIELD_BECO_ID")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Running the change from the show listener means the bottom sheet container exists by the
        // time its background is changed.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                onDialogShown(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The visibility flag is true only when not opened from events and the id has text, so an
        // id of "  " or null gives false.
        view.findViewById<TextView>(R.id.addToMyRoutes).setVisible(!isFromEvents && !fieldBecoId.isNullOrBlank())
        view.findViewById<View>(R.id.dividerAddRoute).setVisible(!isFromEvents)
        view.findViewById<TextView>(R.id.removeFromFavorite)?.setOnClickListener(::onRemoveFromFavoriteClicked)
        view.findViewById<TextView>(R.id.addToMyRoutes)?.setOnClickListener(::onAddRouteClicked)
        view.findViewById<View>(R.id.cancel)?.setOnClickListener(::onCancelClicked)
    }

    private fun onDialogShown(it: DialogInterface) {
        makeBottomSheetTransparent(it)
    }


    private fun onRemoveFromFavoriteClicked(view: View) {
        invokeRemoveFromFavoriteCallback()
    }

    private fun onAddRouteClicked(view: View) {
        invokeAddRouteCallback()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    fun setAddRouteCallback(callback: (() -> Unit)?) {
        this.addRouteCallback = callback
    }

    fun setRemoveFromFavoriteCallback(callback: (() -> Unit)?) {
        this.removeFromFavoriteCallback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_my_favorite_option, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
