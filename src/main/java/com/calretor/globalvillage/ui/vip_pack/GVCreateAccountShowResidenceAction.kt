/*
 * Hides the soft keyboard, then passes a country picked in the country list to the create-account
 * fragment as its residence.
 */
package com.calretor.globalvillage.ui.vip_pack

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.ui.common.GVCountryFragment

class GVCreateAccountShowResidenceAction( private val countryFragment: GVCountryFragment,private val fragment: GVCreateAccountForVIPPackFragment):(GVCountry) -> Unit {
    override operator fun invoke(it:GVCountry){
        val imm = countryFragment.requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // requireActivity and requireView throw if the list fragment is detached or has no view.
        imm.hideSoftInputFromWindow(countryFragment.requireView().getWindowToken(), 0)
        GVCreateAccountForVIPPackFragment.selectResidence(fragment,it)
    }
}
