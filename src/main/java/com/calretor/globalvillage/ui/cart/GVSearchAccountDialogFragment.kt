/*
 * Checks, with a code sent to a guest's email, that the guest can reach the existing account. The
 * email comes in as an argument from newInstance. A code is requested as soon as the view is set
 * up, and again on resend. goNext checks the entered code before handing back to the hosting
 * GVAddGuestActivity.
 */
package com.calretor.globalvillage.ui.cart

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.user.GVOtpRequest
import com.calretor.globalvillage.utils.GVUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The guest's email already has an account (bound by GVSearchAccountDialogFragment_ViewBinding):
 * a code is sent to it, and the right code lets the guest go on with their details.
 */
class GVSearchAccountDialogFragment : GVBaseBottomSheetDialogFragment() {

    /**
     * A missing argument gives an empty string, which is then sent as it is.
     */
    private val email: String get() = requireArguments().getString("EMAIL") ?: ""

    override fun getLayoutResId(): Int = R.layout.dialog_fragment_search_account

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(view.findViewById(R.id.tvAccountMessage), getString(R.string.buy_account_exists, email))
        // Every setup, including one after re-creation, asks for a new code.
        sendCode()
    }

    private fun sendCode() {
        // Success and failure both just show a message; no loader is used here.
        GVAPIRetrofitClient.createApiServices(requireContext())
            .generateGuestOtp(GVOtpRequest(GVOtpRequest.OtpData(email)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showMessage(it.message) }, { showMessage(it.localizedMessage ?: it.toString()) })
    }

    // ---- the bound views (GVSearchAccountDialogFragment_ViewBinding)

    fun resendOTP() = sendCode()

    fun accountClose() = dismiss()

    /** The code entered is checked; the right one closes this and saves the guest. */
    fun goNext() {
        val code = GVUtils.getViewText(requireView().findViewById<EditText>(R.id.etOtp))
        // If nothing is entered, a prompt is shown and no check is made.
        if (code == null) {
            showMessage(getString(R.string.buy_enter_code))
            return
        }
        showLoader()
        GVAPIRetrofitClient.createApiServices(requireContext()).checkUserAccount(email, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoader()
                // Any status other than 1000 keeps the sheet open for another try.
                if (response.statusCode != 1000) {
                    showMessage(response.message)
                    return@subscribe
                }
                // The host is read before dismiss. A host of any other type is only dismissed, and
                // nothing is saved.
                val host = activity as? GVAddGuestActivity
                dismiss()
                host?.saveGuest()
            }, {
                hideLoader()
                showMessage(it.localizedMessage ?: it.toString())
            })
    }

    companion object {
        /**
         * The email goes into the arguments, so it survives re-creation and is read back through
         * email.
         */
        fun newInstance(email: String) = GVSearchAccountDialogFragment().apply {
            arguments = Bundle().apply { putString("EMAIL", email) }
        }
    }
}
