/*
 * Handles a city picked in the city dialog by first hiding the soft keyboard through the dialog's
 * window token, then handing the city to the raffle user-info activity.
 */
package com.calretor.globalvillage.ui.raffle

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.ui.common.GVCityDialogFragment

class GVRaffleCityClick(
   private val dialog: GVCityDialogFragment,
   private val activity: GVRaffleUserInfoActivity
) :
   (GVCityListResponse.GVCity) -> Unit {
   override fun invoke(city: GVCityListResponse.GVCity) {
      // hide keyboard
      val inputMethodManager =
         dialog.requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // requireActivity and requireView throw unless the dialog is attached and has a view.
      inputMethodManager.hideSoftInputFromWindow(dialog.requireView().windowToken, 0)
      activity.selectCity(city)
   }
}
