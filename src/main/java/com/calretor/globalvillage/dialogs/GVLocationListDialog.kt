/*
 * Builds a dialog that shows a list of shop pavilions, with a title and with confirm and cancel
 * buttons. The layout is inflated once, the first time dialogView is read, and each child view is
 * found in it lazily. Callers fill the list with setContentData. Tapping a pavilion starts the
 * container activity, passing the pavilion as JSON. The other setters wire button texts and click
 * handlers, and dismiss closes the inherited dialog.
 */
package com.calretor.globalvillage.dialogs

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.dining.PavilionListAdapter
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.addSpaceDecoration
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setLinearLayoutManager
import com.calretor.globalvillage.utils.show

class GVLocationListDialog constructor(private val context: Context) : GVDialogBuilder() {

    override val dialogView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_dialog_location_list, null)
    }
    /**
     * Passing dialogView here reads it during construction, so the layout is inflated before any
     * setter runs.
     */
    override val builder: AlertDialog.Builder = AlertDialog.Builder(context).setView(dialogView)
    private val dialogTitle by lazy { dialogView.findViewById<TextView>(R.id.okayDialogTitle) }
    private val mapLocationList by lazy { dialogView.findViewById<RecyclerView>(R.id.mapLocationList) }

    private val dialogConfirm by lazy { dialogView.findViewById<TextView>(R.id.okayDialogBtn) }
    private val dialogCancel by lazy { dialogView.findViewById<TextView>(R.id.cancelDialogBtn) }
    private var mapsLocationNameListAdapter: PavilionListAdapter? = null

    // Fills the list with pavilions; tapping one opens the add-to-route screen for it
    fun setContentData(arrayData: ArrayList<GVShoppingListResponse.ShopPavilion>){

        mapLocationList.setLinearLayoutManager()
        mapLocationList.addSpaceDecoration(GVUtils.getDimension(context, R.dimen.margin_small), 0)
        // Each call installs a fresh adapter, so only the latest arrayData is shown.
        mapsLocationNameListAdapter = PavilionListAdapter(context)
        mapLocationList.adapter = mapsLocationNameListAdapter
        mapsLocationNameListAdapter?.setItemClickListener {  pavilion ->
            openAddToRoute(pavilion)
        }
        mapsLocationNameListAdapter?.setPavilions(arrayData)
    }

    fun openAddToRoute(data: Any?){
        Intent(context, GVContainerActivity::class.java).also {
            it.putExtra("FRAGMENT_ID", 52)
            // The item is serialized to JSON so a value of any type fits in a String extra.
            it.putExtra("ADD_ROUTE_DATA", GVExploreCategory().toJson(data))
            // The screen title comes from a string resource, so it follows the device language.
            it.putExtra("FRAGMENT_NAME", context.getString(R.string.add_to_your_route))
            context.startActivity(it)
        }
    }

    fun setConfirmText(confirm: String?) {
        dialogConfirm.text = confirm
    }

    fun setConfirmListener(confirmListener: (() -> Unit)? = null) {
        dialogConfirm.setClickListener(confirmListener)
    }

    fun setCancelText(cancelText: String?) {
        dialogCancel.text = cancelText
    }

    fun setCancelListener(cancelListener: (() -> Unit)? = null) {
        dialogCancel.setClickListener(cancelListener)
    }

    fun setTitle(title: String?) {
        dialogTitle.text = title
    }

    fun hideTitle() {
        dialogTitle.hide()
    }

    fun showCancelButton() {
        dialogCancel.show()
    }
    fun dismiss() {
        // Does nothing while dialog is null.
        dialog?.dismiss()
    }

    /**
     * Passing null replaces any earlier handler with one that does nothing on click.
     */
    private fun View.setClickListener(listener: (() -> Unit)?) {
        setOnClickListener { listener?.invoke() }
    }
}
