/*
 * Callback for a chosen city that closes the soft keyboard over the city dialog, then stores the
 * city on the raffle profile activity.
 */
package com.calretor.globalvillage.ui.raffle

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.ui.common.GVCityDialogFragment

internal class CityClickHandler(
    private val fragment: GVCityDialogFragment,
    private val activity: GVRaffleProfileUpdateActivity
) : (GVCityListResponse.GVCity) -> Unit {

    override fun invoke(gvCity: GVCityListResponse.GVCity) {
        val inputMethodManager = fragment.requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws if the dialog has no view, so this must run while the dialog is
        // shown.
        inputMethodManager.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)
        activity.city = gvCity
    }
}
