/*
 * Handles a country picked in the country fragment by hiding the soft keyboard, then passing the
 * country to the activity's selectCountry.
 */
package com.calretor.globalvillage.ui.raffle

import android.content.Context
import android.view.inputmethod.InputMethodManager

import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.ui.common.GVCountryFragment

class GVRaffleCountryClick(
   private val dialog: GVCountryFragment,
   private val activity: GVRaffleUserInfoActivity
) : (GVCountry) -> Unit {
   override fun invoke(country: GVCountry) {
      // hide keyboard
      val inputManager =
         dialog.requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // Both require calls throw if the fragment is detached or has no view.
      inputManager.hideSoftInputFromWindow(dialog.requireView().windowToken, 0)
      activity.selectCountry(country)
   }
}
