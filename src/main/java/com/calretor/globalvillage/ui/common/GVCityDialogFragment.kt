/*
 * Shows a bottom sheet list of cities taken from the "emirate" argument and narrowed by a search
 * field. The city a user taps goes to the emirate listener, and then the sheet closes. initViews
 * first wires the search watcher, then reads the arguments, then builds the list, so cityLists is
 * filled before setupEmirateList reads it. The search watcher and the clear action both act on
 * cityAdapter, which setupEmirateList creates. Until that adapter exists, neither of them changes
 * the list.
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
import butterknife.OnClick
import app.country.CityListAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseBottomCountrySheetDialogFragment
import com.calretor.globalvillage.model.GVCountry
import com.calretor.globalvillage.network.response.basic.GVCityListResponse
import com.calretor.globalvillage.utils.ColorDividerDecoration
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setDefaultLayoutManager as prepareView
import com.calretor.globalvillage.utils.show as showView

class GVCityDialogFragment : GVBaseBottomCountrySheetDialogFragment() {
    private var countryListener: ((GVCountry) -> Unit)? = null
    private var emirateListener: ((GVCityListResponse.GVCity) -> Unit)? = null
    private var countryLists: ArrayList<GVCountry>? = null
    private var cityLists: ArrayList<GVCityListResponse.GVCity>? = null
    /**
     * Attaches a watcher to the search field that, on each edit, toggles the clear-search row and
     * filters the city adapter.
     */
    private fun setupSearch() {

        requireView().apply {

            findViewById<AppCompatEditText>(ViewIds.etSearch).addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // isBlank treats whitespace-only text as empty, so typing "  " keeps the clear
                    // row hidden while still filtering with "  ".
                    if (s.toString().isBlank()) {
                        requireView().findViewById<LinearLayout>(ViewIds.llClearSearch).hideView()
                    } else {
                        requireView().findViewById<LinearLayout>(ViewIds.llClearSearch).showView()
                    }

                    // Any exception from filterCities is caught and dropped, and the list keeps
                    // what it showed before.
                    try {
                        // cityAdapter is read on every edit, so this reaches the adapter that
                        // setupEmirateList creates after the watcher is attached.
                        cityAdapter?.filterCities(s.toString())
                    } catch (_: Exception) {

                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })
        }

    }

    fun setCountryListener(listener: ((GVCountry) -> Unit)?) {
        this.countryListener = listener
    }

    fun setEmirateListener(listener: ((GVCityListResponse.GVCity) -> Unit)?) {
        this.emirateListener = listener
    }


    private var cityAdapter: CityListAdapter? = null

    /** A listener told the emirate's code with it, for the screens that take it that way. */
    abstract class EmirateCodeListener : (GVCityListResponse.GVCity) -> Unit {
        abstract fun onEmirateCodeSelected(code: String?, emirate: GVCityListResponse.GVCity?)

        /**
         * Passes the city's id as the code together with the whole city. An instance given to
         * setEmirateListener therefore receives each tapped row through onEmirateCodeSelected.
         */
        override fun invoke(emirate: GVCityListResponse.GVCity) = onEmirateCodeSelected(emirate.id, emirate)
    }

    private fun setupEmirateList() {
        // The layout manager and divider are added only while no adapter is attached, so a second
        // run does not stack another divider.
        if (requireView().findViewById<RecyclerView>(ViewIds.emiratesList).adapter == null) {
            requireView().findViewById<RecyclerView>(ViewIds.emiratesList).prepareView()
            requireView().findViewById<RecyclerView>(ViewIds.emiratesList).addItemDecoration(
                ColorDividerDecoration(
                    getSheetContext(), R.color.dividerColor
                )
            )
        }

        // Without an "emirate" argument, no adapter is made and an empty list is still shown.
        cityLists?.let {

            cityAdapter = CityListAdapter(
                getSheetContext(),
                it,
                null
            ) { model ->
                emirateListener?.invoke(model)
                // The sheet closes only after the listener has run, whether or not a listener was
                // set.
                dismiss()
            }
            // Stable ids are switched on before the adapter is attached, because RecyclerView
            // rejects this change once the adapter has observers.
            cityAdapter?.setHasStableIds(true)
            requireView().findViewById<RecyclerView>(ViewIds.emiratesList).adapter = cityAdapter
        }

        requireView().findViewById<RecyclerView>(ViewIds.emiratesList).showView()
    }

    private var titleString: String? = ""
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        setupSearch()
        // Must run before setupEmirateList, which builds the list from the cityLists filled here.
        readArguments()

        setupEmirateList()
        requireView().findViewById<AppCompatTextView>(ViewIds.tvTitle).text = getString(R.string.city_of_residence)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_city
    }

    private fun readArguments() {
        arguments?.let {
            titleString = it.getString("title")
            // The safe cast yields null, rather than throwing, when the argument is missing or of
            // another type.
            countryLists = it.getSerializable("country") as? ArrayList<GVCountry>
            cityLists = it.getSerializable("emirate") as? ArrayList<GVCityListResponse.GVCity>
        }
    }

    @OnClick(2131363250)
    fun removeFilter() {
        // Empties the search field, and resetList then restores the adapter's unfiltered cities.
        GVUtils.setTextSafely(view?.findViewById<AppCompatEditText>(ViewIds.etSearch), "")
        cityAdapter?.resetList()
    }
}
