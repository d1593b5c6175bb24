/*
 * Shows a bottom sheet list of countries from the "country" argument, titled by "title", with a
 * search field that narrows the list through CountryAdapter's filter. Tapping a row calls whatever
 * listener setCountryListener stored and then dismisses the sheet, so the listener must be set
 * before the user taps. CountryCodeListener lets a caller receive the dial code and the country as
 * two values instead of the country alone.
 */
package com.calretor.globalvillage.ui.common

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.country.CountryAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseBottomCountrySheetDialogFragment
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.utils.ColorDividerDecoration
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.show

/**
 * Country picker sheet. Arguments: "title", "country" (the countries) and "isForCountryList"
 * (names only, for a nationality or a country of residence; otherwise each row shows its dial
 * code, for a mobile code). The search field filters the list; a tap hands the country to the
 * listener.
 */
class GVCountryFragment : GVBaseBottomCountrySheetDialogFragment() {

    /** A listener told the dial code with the country, for the screens that take it that way. */
    abstract class CountryCodeListener : (GVCountry) -> Unit {
        abstract fun onCountryCodeSelected(code: String?, country: GVCountry?)

        /**
         * The tap path calls invoke, so a CountryCodeListener set through setCountryListener
         * receives country.phoneCode and the country itself.
         */
        override fun invoke(country: GVCountry) = onCountryCodeSelected(country.phoneCode, country)
    }

    private var countryListener: ((GVCountry) -> Unit)? = null
    private var countryAdapter: CountryAdapter? = null

    fun setCountryListener(listener: ((GVCountry) -> Unit)?) {
        countryListener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_fragment_country

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A missing argument, or one that is not an ArrayList, leaves an empty list rather than
        // failing.
        val countries = arguments?.getSerializable("country") as? ArrayList<GVCountry> ?: arrayListOf()
        GVUtils.setTextSafely(view.findViewById<AppCompatTextView>(ViewIds.tvTitle), arguments?.getString("title"))
        val list = view.findViewById<RecyclerView>(ViewIds.countryList)
        list.setDefaultLayoutManager()
        list.addItemDecoration(ColorDividerDecoration(getSheetContext(), R.color.dividerColor))
        // The third argument is true when isForCountryList is false or absent, and false only when
        // it is set to true.
        countryAdapter = CountryAdapter(
            getSheetContext(),
            countries,
            arguments?.getBoolean("isForCountryList") != true,
            null
        ) { country ->
            countryListener?.invoke(country)
            // The sheet closes after a tap even when no listener is set.
            dismiss()
        }
        list.adapter = countryAdapter
        view.findViewById<AppCompatEditText>(ViewIds.etSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val clear = view.findViewById<LinearLayout>(ViewIds.llClearSearch)
                // A field holding only spaces hides the clear button yet still filters by those
                // spaces.
                if (s.isNullOrBlank()) clear.hide() else clear.show()
                countryAdapter?.filter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * view is null before the sheet's view exists, and the adapter reset runs only once initViews
     * has created the adapter.
     */
    fun removeFilter() {
        GVUtils.setTextSafely(view?.findViewById<AppCompatEditText>(ViewIds.etSearch), "")
        countryAdapter?.resetFilter()
    }
}
