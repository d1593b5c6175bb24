/*
 * Bottom sheet offering a searchable single-choice list, either number-plate prefixes or
 * countries, cities or emirates, depending on the dropdown type passed in the arguments.
 * setupViews reads the arguments, picks the title and builds the matching adapter. Text typed in
 * the search field filters whichever adapter belongs to that type. Tapping a row passes the choice
 * to the listener stored through the setters and then dismisses the sheet. The listeners are kept
 * in fields rather than in the arguments bundle.
 */
package com.calretor.globalvillage.ui.parking

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomCountrySheetDialogFragment
import com.calretor.globalvillage.model.Country
import com.calretor.globalvillage.utils.ColorDividerDecoration
import com.calretor.globalvillage.utils.setVerticalLayoutManager as setupVerticalList
import com.calretor.globalvillage.utils.show
import app.country2.CountryAdapter
import app.country2.CountryAdapter2
import kotlinx.android.synthetic.main.dialog_fragment_parking_options.*

class GVParkingOptionsDialogFragment  : GVBaseBottomCountrySheetDialogFragment() {
    private var countryAdapter: CountryAdapter2? =null
    private var prefixAdapter: CountryAdapter? =null
    // NumberPlate switches the whole sheet to prefix mode. Any other value, including null, uses
    // the country adapter.
    private var dropdownType: GVPayForParkingFragment.DropdownType?= null
    private var countrySelectedListener: ((Country) -> Unit)? = null
    private var prefixSelectedListener: ((String) -> Unit)?=null
    private var countryLists : ArrayList<Country>?= null
    private var numberPlate : Country ?= null
    // Starts as true, but loadArguments overwrites it whenever a bundle exists, and getBoolean
    // yields false if the key is absent.
    private var isCountryCode=true
    private var titleString : String? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_fragment_parking_options
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Registering the watcher before arguments load works because dropdownType is read at each
        // text change, not when the watcher is added.
        setupSearchField()
        loadArguments()
        when(dropdownType){
            GVPayForParkingFragment.DropdownType.NumberPlate ->{
                tvTitle.text = getString(R.string.select_prefix)
            }
            GVPayForParkingFragment.DropdownType.CityList ->{
                tvTitle.text = getString(R.string.select_city)
            }
            GVPayForParkingFragment.DropdownType.EmirateList ->{
                tvTitle.text = getString(R.string.select_emirate)

            }
            GVPayForParkingFragment.DropdownType.CountryList ->{
                tvTitle.text = getString(R.string.select_country)

            }
            else -> {
                // Reached for a null type or any other type. The stored title is used if present,
                // else the residence label.
                tvTitle.text = titleString ?: getString(R.string.place_of_residence)
            }
        }
        setupCountryList()
    }

    private fun loadArguments(){
         // With no bundle, every field keeps its default, so country mode gets a null list and no
         // adapter is attached.
         arguments?.let { bundle ->
             bundle.getBoolean("isCountryCode").apply {
                 isCountryCode = this
             }
             (bundle.getSerializable("dropdownType") as GVPayForParkingFragment.DropdownType?).apply {
                 dropdownType = this
             }
             bundle.getParcelableArrayList<Country>("parkingCountriesData").apply {
                 countryLists = this
             }
             (bundle.getParcelable("numberPlate") as Country?).apply {
                 numberPlate = this
             }
         }
    }
    private fun setupSearchField(){
        searchCountryLayout.show()
        etSearchCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(newText: Editable?) {
                // Any exception from filtering is discarded, leaving the list as it was.
                try {
                    if (dropdownType == GVPayForParkingFragment.DropdownType.NumberPlate){
                        prefixAdapter?.filter(newText.toString())
                    }else{
                        countryAdapter?.filter(newText.toString())
                    }
                } catch (e: Exception) {
                }
            }
        })
    }


    private fun getPrefixList(): ArrayList<String> {
        val list: ArrayList<String> = arrayListOf()
        // A null plate, null prefixes or an empty prefix list all give a fresh empty list, so the
        // prefix adapter always receives a non-null list.
        return if (numberPlate?.prefixes.isNullOrEmpty()) list else numberPlate?.prefixes as ArrayList<String>
    }

    // The cross icon resets the filter of the adapter for the current mode.
    @OnClick(R.id.imgInAtmCityCrossIcon)
    fun removeFilter(){
        if (dropdownType == GVPayForParkingFragment.DropdownType.NumberPlate){
            prefixAdapter?.resetFilter()
        }else{
            countryAdapter?.resetFilteredList()
        }
    }

    private fun setupCountryList() {
        // The layout manager and divider are added only while no adapter is set, so a repeat call
        // does not stack a second divider.
        if (countryList.adapter == null) {
            countryList.setupVerticalList()
            countryList.addItemDecoration(ColorDividerDecoration(
                mContext,
                R.color.dividerColor,
            ))
        }
       if(dropdownType == GVPayForParkingFragment.DropdownType.NumberPlate){
           // In prefix mode a tap forwards the prefix string to its listener and then closes the
           // sheet.
           prefixAdapter = CountryAdapter(mContext,getPrefixList(),null) { prefix->
               prefixSelectedListener?.invoke(prefix)
               dismiss()
           }
           countryList.adapter = prefixAdapter
       }else{
           // Country mode needs the list from the arguments; if it is null, the list stays empty
           // and search has nothing to filter.
           countryLists?.let { list ->
               countryAdapter = CountryAdapter2(mContext,list,isCountryCode,null) { country->
                   countrySelectedListener?.invoke(country)
                   dismiss()
               }
               countryList.adapter = countryAdapter
           }

       }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Passing null clears the listener, so a tap then only dismisses the sheet.
    fun setOnCountrySelectedListener(onItemClick: ((Country) -> Unit)?)= with(this){
        countrySelectedListener = onItemClick
    }
    fun setOnPrefixSelectedListener(onItemClick: ((String) -> Unit)?)= with(this){
        prefixSelectedListener = onItemClick
    }

}
