/*
 * Turns a sub-interest item into its tid as text, for use wherever a CharSequence label is needed.
 */
package com.calretor.globalvillage.ui.raffle

import com.calretor.globalvillage.model.GVProfileCategoryData

object GVRaffleInterestTidFormatter : (GVProfileCategoryData.SubInterestDataItem) -> CharSequence {
   override fun invoke(it: GVProfileCategoryData.SubInterestDataItem) = it.tid.toString()
}
