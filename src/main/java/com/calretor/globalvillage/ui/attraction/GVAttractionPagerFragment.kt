package com.calretor.globalvillage.ui.attraction

import android.os.Bundle
import android.view.View
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.response.attaction.GVAttractionResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.formatNumber
import com.calretor.globalvillage.views.GVTextView

/**
 * One page of the combo pager on the top-up screen: a combo attraction and how many persons take
 * it. The count times the unit amount picks the attraction's product of that amount; a count with
 * no such product selects nothing.
 */
class GVAttractionPagerFragment : GVBaseFragment() {

    private var attraction: GVAttractionData? = null
    private var group: GVAttractionResponse.AttractionGroup? = null
    private var combinations: String? = null
    private var onSelected: ((ArrayList<GVAttractionData>) -> Unit)? = null
    private var onCleared: (() -> Unit)? = null
    private var onCountChanged: ((Int) -> Unit)? = null
    private var count = 0
    private var selected: GVAttractionData? = null

    override fun getLayoutResId(): Int = R.layout.fragment_attraction_pager

    fun setAttraction(data: GVAttractionData) {
        attraction = data
    }

    fun setGroup(data: GVAttractionResponse.AttractionGroup) {
        group = data
    }

    fun setCombinations(data: String?) {
        combinations = data
    }

    fun setOnSelected(listener: (ArrayList<GVAttractionData>) -> Unit) {
        onSelected = listener
    }

    fun setOnCleared(listener: () -> Unit) {
        onCleared = listener
    }

    fun setOnCountChanged(listener: (Int) -> Unit) {
        onCountChanged = listener
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(view.findViewById<GVTextView>(R.id.riplyMainItemTitle), attraction?.name)
        GVUtils.setTextSafely(view.findViewById<GVTextView>(R.id.riplyMainItemAmount), attraction?.amount?.formatNumber())
        showCount()
    }

    /** The page's line for the cart, or null when nothing is selected. */
    fun getCartItems(): ArrayList<GVAddCartItemRequest.CartItem>? = selected?.let {
        arrayListOf(GVAddCartItemRequest.CartItem(productId = it.productId, quantity = 1, quantityAnalytics = count))
    }

    /** Back to no person, nothing selected (another page was picked). */
    fun reset() {
        count = 0
        selected = null
        showCount()
    }

    fun riplyMainItemMinus() {
        if (count == 0) return
        count--
        changed()
    }

    fun riplyMainItemPlus() {
        // The group's combinations, when a number, caps the persons of one combo.
        val max = combinations?.toIntOrNull() ?: attraction?.quantityMax ?: 10
        if (count >= max) return
        count++
        changed()
    }

    private fun changed() {
        val total = count * (attraction?.amount?.toInt() ?: 0)
        val product = attraction?.products?.firstOrNull { it.amount.equals(total.toString(), true) }
        selected = if (count > 0 && product != null) GVAttractionData().apply {
            productId = product.productId
            amount = product.amount?.toDoubleOrNull()
            name = attraction?.name
            this.count = this@GVAttractionPagerFragment.count
        } else null
        showCount()
        selected?.let { onSelected?.invoke(arrayListOf(it)) } ?: onCleared?.invoke()
        onCountChanged?.invoke(count)
    }

    private fun showCount() {
        view?.findViewById<GVTextView>(R.id.riplyMainItemCount)?.text = count.toString()
    }
}
