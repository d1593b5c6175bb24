package com.calretor.globalvillage.ui.vip_pack

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.vip_pack.CheckActivationCodeResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackIntent
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackState

/**
 * A VIP pack's activation (container 14): the user enters the pack's activation code; a code that
 * exists leads on to the steps its check calls for (the holder's account, the car) and to the
 * activation; a wrong one is said in a dialog. Where the code is printed shows in an info sheet.
 */
class GVActivateVIPPackFragment : GVVipPackStepFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_activate_vip_pack

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btnActivate).setOnClickListener { checkCode() }
        view.findViewById<View>(R.id.tvCodeInfo).setOnClickListener { showCodeInfo() }
    }

    private fun checkCode() {
        val code = text(R.id.etActivationCode)
            ?: return showToast(getString(R.string.enter_activation_code), 2)
        request.activationCode = code
        request.uid = AppPreferences.getUserData(activityContext)?.uid
        sendIntent(VipPackIntent.CheckActivationCodeIntent(request))
    }

    override fun renderStep(state: VipPackState) {
        if (state is VipPackState.CheckActivationCodeResult) onCodeChecked(state.response)
    }

    private fun onCodeChecked(response: CheckActivationCodeResponse) {
        if (response.statusCode != 1000 || response.data == null) return showError(response.message)
        pack = response.data
        nextStep()
    }

    private fun showCodeInfo() {
        val sheet = InfoImageDialogFragment()
        sheet.arguments = Bundle().apply {
            putString("FRAGMENT_NAME", getString(R.string.where_is_activation_code))
            putInt("INFO_IMAGE", R.drawable.ic_gold_vip_box)
        }
        sheet.show(activityContext.supportFragmentManager, "InfoImageDialogFragment")
    }
}
