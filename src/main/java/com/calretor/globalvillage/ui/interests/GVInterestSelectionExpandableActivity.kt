package com.calretor.globalvillage.ui.interests

import com.calretor.globalvillage.R

/**
 * Interest selection as offered after a purchase (GVCheckoutThankYouPageActivity), with a back
 * arrow.
 */
class GVInterestSelectionExpandableActivity : GVInterestSelectionActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_interest_selection_expandable

    fun back() = onBackPressed()
}
