/*
 * Gives every bottom sheet one life cycle. onCreateView inflates the layout the subclass names,
 * and onViewCreated binds the ButterKnife fields before the set-up hooks run. onDestroyView
 * dismisses any loader and unbinds. The loader is a single progress dialog per sheet, opened by
 * showLoader and closed by hideLoader or by the view's destruction.
 */
package com.calretor.globalvillage.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.Unbinder
import com.calretor.globalvillage.dialogs.GVProgressDialog
import com.calretor.globalvillage.utils.GVUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the bottom sheets: inflates the sheet's layout, binds its views, then lets the sheet set
 * them up. Sheets name their layout and set-up hooks in several ways; each is offered here.
 */
abstract class GVBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Held from onViewCreated to onDestroyView, so the bound fields can be released with the view.
     */
    private var unBinder: Unbinder? = null
    /**
     * Non-null only while a progress dialog is shown; this is what stops a second dialog from
     * opening.
     */
    private var progressDialogue: Dialog? = null

    /**
     * The three layout hooks call down the chain to getLayoutRes. A subclass must override one of
     * them, since the final 0 is not a layout and inflating it fails.
     */
    open fun getLayoutResId(): Int = getLayoutId()

    open fun getLayoutId(): Int = getLayoutRes()

    open fun getLayoutRes(): Int = 0

    /**
     * Calls all four hooks in this fixed order; a subclass overrides whichever it uses, and the
     * others stay empty.
     */
    open fun setupViews(view: View, savedInstanceState: Bundle?) {
        initViews(view, savedInstanceState)
        initView(view, savedInstanceState)
        setUpViews(view, savedInstanceState)
        onViewReady(view, savedInstanceState)
    }

    open fun initViews(view: View, savedInstanceState: Bundle?) {}

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun setUpViews(view: View, savedInstanceState: Bundle?) {}

    open fun onViewReady(view: View, savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before setupViews, so the hooks can use the bound views.
        unBinder = ButterKnife.bind(this, view)
        setupViews(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismissed before unbinding, so a loader left open cannot outlive the sheet's view.
        hideLoader()
        unBinder?.unbind()
        unBinder = null
        super.onDestroyView()
    }

    fun getFragmentContext(): Context = requireContext()

    val mContext: Context get() = requireContext()

    fun getHostContext(): Context = requireContext()

    fun getActivityContext(): AppCompatActivity = requireActivity() as AppCompatActivity

    fun showLoader() {
        if (progressDialogue == null) {
            // Built with requireContext, so this throws if the sheet is not attached.
            progressDialogue = GVProgressDialog(requireContext()).apply { show() }
        }
    }

    fun hideLoader() {
        progressDialogue?.dismiss()
        // Cleared so the next showLoader opens a new dialog.
        progressDialogue = null
    }

    /**
     * showToast is the toast style GVUtils.showShortToast takes.
     */
    fun showMessage(message: String?, showToast: Int = 2) {
        // A null message shows nothing; the style value, 2 by default, is passed on unchanged.
        if (message != null) {
            GVUtils.showShortToast(requireContext(), message, showToast)
        }
    }

    /**
     * Same as showMessage with the default style.
     */
    fun showToastLocalized(message: String?) = showMessage(message)
}
