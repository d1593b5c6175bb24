package com.calretor.globalvillage.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.clearItemDecorations
import com.calretor.globalvillage.utils.setRecyclerPadding as setRecyclerViewPadding

class MyTicketsFragment : GVBaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_my_tickets

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * Both lookups are null-safe, so calling this before the view exists, or without a
     * ticketsList, does nothing.
     */
    private fun setupRecyclerView() {
        // removing item decoration
        view?.findViewById<RecyclerView?>(ViewIds.ticketsList)?.clearItemDecorations()

        // setting the recyclerview padding based on the language
        view?.findViewById<RecyclerView>(ViewIds.ticketsList)?.let {
            // The flag is true only for language code "ar", matched ignoring case ("AR" too); any
            // other code passes false.
            it.setRecyclerViewPadding(
                GVUtils.getDimenPx(
                    getActivityContext(),
                    R.dimen.margin_medium
                ),
                0,
                AppPreferences.instance.getLanguageCode(getActivityContext()).equals("ar", ignoreCase = true)
            )
        }
    }

}
