/*
 * Shows a dialog where the user picks one of three radio options, with an optional remarks field,
 * a title, a description, a logo and confirm, cancel and close controls, on top of BaseDialog. One
 * inflated layout backs every view, and each view is looked up lazily the first time a setter
 * reaches it. Callers set texts, visibility and click callbacks before showing the dialog, then
 * read remarksText inside a callback.
 */
package com.calretor.globalvillage.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show

class GVRadioSelectionDialog(private val context: Context): BaseDialog(){
    /**
     * Inflated with a null parent because the AlertDialog supplies the container; the builder
     * below reads this during construction, so inflation happens then rather than on first use.
     */
    override val dialogView: View by lazy{ LayoutInflater.from(context).inflate(R.layout.layout_dialog_radio_selection,null) }

    override val builder: AlertDialog.Builder= AlertDialog.Builder(context).setView(dialogView)

    private val dialogRemarksLayout: RelativeLayout by lazy { dialogView.findViewById<RelativeLayout>(R.id.remarksLayout) }

    private val dialogRemarks: EditText by lazy { dialogView.findViewById<EditText>(R.id.remarks) }

    private val dialogTitle: TextView by lazy { dialogView.findViewById<TextView>(R.id.okayDialogTitle) }

    private val dialogDescription: TextView by lazy { dialogView.findViewById<TextView>(R.id.okayDialogMessage) }

    private val radioSelectMessage: TextView by lazy { dialogView.findViewById<TextView>(R.id.radioSelectMessage) }

    private val dialogConfirm: TextView by lazy { dialogView.findViewById<TextView>(R.id.okayDialogBtn) }

    private val dialogCancel: TextView by lazy { dialogView.findViewById<TextView>(R.id.cancelDialogBtn) }

    private val dialogClose: RelativeLayout by lazy { dialogView.findViewById<RelativeLayout>(R.id.closeBtn) }

    private val radioGroup: RadioGroup by lazy { dialogView.findViewById<RadioGroup>(R.id.radioGroup) }

    private val radio1: RadioButton by lazy { dialogView.findViewById<RadioButton>(R.id.radio1) }

    private val radio2: RadioButton by lazy { dialogView.findViewById<RadioButton>(R.id.radio2) }

    private val radio3: RadioButton by lazy { dialogView.findViewById<RadioButton>(R.id.radio3) }

    private val dialogImageView: ImageView by lazy { dialogView.findViewById<ImageView>(R.id.okayDialogImage) }

    fun setOnRadioCheckedChangeListener(func: ((RadioGroup, Int) -> Unit)?  = null){
        // Passing null removes any earlier listener. The Int handed to func is the checked
        // button's view id (or -1 when the check is cleared), not an index, so compare it with
        // R.id.radio1 and the other radio ids.
        radioGroup.setOnCheckedChangeListener(if(func != null) RadioGroup.OnCheckedChangeListener{grp,pos->
            func(grp,pos)
            } else null)
    }

    fun setCancelClickListener(func: (() -> Unit)? = null){
        bindClick(dialogCancel, func)
    }

    fun setCloseClickListener(func: (() -> Unit)? = null){
        bindClick(dialogClose, func)
    }

    fun setConfirmClickListener(func: (() -> Unit)? = null){
        bindClick(dialogConfirm, func)
    }

    fun hideRemarksLayout(){
        dialogRemarksLayout.hide()
    }

    /**
     * Read fresh from the EditText on every access, so it reflects whatever is typed at that
     * moment, including after hideRemarksLayout.
     */
    val remarksText: String?
        get() = GVUtils.getViewText(dialogRemarks)

    fun setCancelText(buttonText: String?){
        dialogCancel.setText(buttonText)
    }

    fun setConfirmText(buttonText: String?){
        dialogConfirm.setText(buttonText)
    }

    /**
     * A listener is installed even when func is null, so a null call replaces an earlier callback
     * with a no-op. These are plain layout views, not AlertDialog buttons, so a click never closes
     * the dialog unless the callback calls dismiss.
     */
    private fun bindClick(view: View, func: (() -> Unit)?){
        view.setOnClickListener{func?.invoke()}
    }

    fun setRadio1Text(title: String?){
        radio1.setText(title)
    }

    fun setRadio2Text(title: String?){
        radio2.setText(title)
    }

    fun setRadio3Text(title: String?){
        radio3.setText(title)
    }

    fun setRadioSelectMessageText(message: String?){
        radioSelectMessage.setText(message)
    }

    /**
     * logo is a drawable resource id.
     */
    fun setLogo(logo: Int){
        dialogImageView.setImageResource(logo)
    }

    fun setDescription(message: String?){
        dialogDescription.setText(message)
    }

    /**
     * color is a resolved colour value, not a colour resource id.
     */
    fun setDescriptionColor(color: Int){
        dialogDescription.setTextColor(color)
    }

    fun hideTitle(){
        dialogTitle.hide()
    }

    fun setTitle(titleMessage: String?){
        dialogTitle.setText(titleMessage)
    }

    fun showCancel(){
        dialogCancel.show()
    }

    fun showClose(){
        dialogClose.show()
    }

    fun showDescription(){
        dialogDescription.show()
    }

    fun showRadioSelectMessage(){
        radioSelectMessage.show()
    }

    fun showRemarksLayout(){
        dialogRemarksLayout.show()
    }

    // Dismisses the dialog created by the base class, if it exists
    fun dismiss(){
        dialog?.dismiss()
    }
}
