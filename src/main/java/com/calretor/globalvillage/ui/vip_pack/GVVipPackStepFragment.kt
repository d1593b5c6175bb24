package com.calretor.globalvillage.ui.vip_pack

import activation.ActivatePackData
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.network.request.vip_pack.ActivateVIPPackRequest
import com.calretor.globalvillage.network.response.vip_pack.ActivateVIPPackResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.parking.GVParkingOptionsDialogFragment
import com.calretor.globalvillage.ui.parking.GVPayForParkingFragment.DropdownType
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.ui.vip_pack.mvi.GVVIPPackController
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackIntent
import com.calretor.globalvillage.ui.vip_pack.mvi.VipPackState

/**
 * A step of a VIP pack's activation in the container (the code, the holder's account, the car).
 * Each step fills in the activation request and hands it, with the pack the code's check told of
 * (ACTIVATE_REQUEST, ACTIVATE_PACK), to the next step the check called for, in its place (Back
 * leaves the activation); the last one activates the pack, and the pack's details (container 20)
 * then show it as the user's.
 */
abstract class GVVipPackStepFragment :
    GVBaseViewModelFragment<VipPackIntent, VipPackState, GVVIPPackController>(GVVIPPackController::class.java) {

    var request = ActivateVIPPackRequest()
    var pack: ActivatePackData? = null

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        (arguments?.getSerializable("ACTIVATE_REQUEST") as? ActivateVIPPackRequest)?.let { request = it }
        pack = arguments?.getParcelable("ACTIVATE_PACK")
        super.setupViews(view, savedInstanceState)
    }

    /** The account step while the holder has no VIP account, then the car step while the pack takes a car, then the activation. */
    fun nextStep() {
        val step = when {
            pack?.accountRequired == true && request.nationality == null -> GVCreateAccountForVIPPackFragment()
            (pack?.carActivationAllowed ?: 0) > 0 && request.cars.isNullOrEmpty() -> GVAddEditCarFragment()
            else -> return sendIntent(VipPackIntent.ActivatePackIntent(request))
        }
        step.arguments = Bundle().apply {
            putSerializable("ACTIVATE_REQUEST", request)
            putParcelable("ACTIVATE_PACK", pack)
        }
        parentFragmentManager.beginTransaction().replace(R.id.fragmentContainer, step).commit()
    }

    override fun render(state: VipPackState) {
        if (state is VipPackState.LoadingState) return showProgressDialog()
        dismissProgressDialog()
        when (state) {
            is VipPackState.ActivatePackResult -> onActivated(state.response)
            is VipPackState.ErrorState -> showError(getString(R.string.something_went_wrong))
            else -> renderStep(state)
        }
    }

    /** A reply of this step's own calls. */
    open fun renderStep(state: VipPackState) {}

    private fun onActivated(response: ActivateVIPPackResponse) {
        if (response.statusCode != 1000) return showError(response.message)
        startActivity(Intent(activityContext, GVContainerActivity::class.java)
            .putExtra("FRAGMENT_ID", 20)
            .putExtra("FRAGMENT_NAME", getString(R.string.vip_packs))
            .putExtra("IS_FROM_ACTIVATE_PACK", true)
            .putExtra("ACTIVATE_PACK", response.data))
        activityContext.finish()
    }

    /** The error dialog's button: it closes the dialog; a step that can't go on without its lists gives its own. */
    protected open fun errorAction(dialog: GVCommonDialog): () -> Unit = GVCreateAccountShowErrorDismissAction(dialog)

    /** [message] in a dialog with the step's [errorAction]. */
    fun showError(message: String?) {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.description = message
        dialog.confirmText = getString(R.string.okay)
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick(errorAction(dialog))
        dialog.build().show()
    }

    /** The field [id]'s text, trimmed; null when blank. */
    protected fun text(id: Int): String? = GVUtils.getViewText(view?.findViewById(id))?.trim()?.ifEmpty { null }

    /** The car plate list's [options] of [type] in the parking options sheet; [picked] gets the one chosen. */
    protected fun showOptions(type: DropdownType, options: List<Country>?, picked: (GVParkingOptionsDialogFragment) -> (Country) -> Unit) {
        val sheet = GVParkingOptionsDialogFragment()
        sheet.arguments = Bundle().apply {
            putSerializable("dropdownType", type)
            putBoolean("isCountryCode", false)
            putParcelableArrayList("parkingCountriesData", ArrayList<Parcelable>(options.orEmpty()))
        }
        sheet.setOnCountrySelectedListener(picked(sheet))
        sheet.show(activityContext.supportFragmentManager, "GVParkingOptionsDialogFragment")
    }
}
