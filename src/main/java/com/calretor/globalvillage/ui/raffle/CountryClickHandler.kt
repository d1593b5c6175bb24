/*
 * Callback for a chosen country that hides the soft keyboard over the country fragment, then
 * stores the pick as the activity's country.
 */
package com.calretor.globalvillage.ui.raffle

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.ui.common.GVCountryFragment

internal class CountryClickHandler(
    private val fragment: GVCountryFragment,
    private val activity: GVRaffleProfileUpdateActivity
) : (GVCountry) -> Unit {

    override fun invoke(gvCountry: GVCountry) {
        val inputMethodManager = fragment.requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 passes no hide options, and requireView throws if the fragment has no view at
        // that point.
        inputMethodManager.hideSoftInputFromWindow(fragment.requireView().windowToken, 0)
        activity.country = gvCountry
    }
}
