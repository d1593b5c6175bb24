/*
 * Shows the cards passed in as a single-choice list, checking the current card. A picked card goes
 * to the onCardPicked listener, and the sheet closes. The add-card button runs onDismiss and
 * closes the sheet. Only a real cancel, such as back or a tap outside, runs onCancel, because
 * dismissing the sheet does not cancel it.
 */
package com.calretor.globalvillage.ui.selbevan

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.response.user.GVInventoryResponse

/**
 * The card picker of the top-up screen: the user's cards (CARD_LIST), the current one
 * (SELECTED_CARD) checked. Picking a card hands it on; "add new card" closes the picker for the
 * add-card sheet; closing it otherwise is a cancel.
 */
class GVSelectCardFragment : GVBaseBottomSheetDialogFragment() {

    private var onCardPicked: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_select_card

    fun setOnCardPicked(listener: (GVInventoryResponse.InventoryData) -> Unit) {
        onCardPicked = listener
    }

    fun setOnDismiss(listener: () -> Unit) {
        onDismiss = listener
    }

    fun setOnCancel(listener: () -> Unit) {
        onCancel = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A missing list shows an empty picker.
        val cards = arguments?.getSerializable("CARD_LIST") as? ArrayList<GVInventoryResponse.InventoryData> ?: arrayListOf()
        val selected = arguments?.getSerializable("SELECTED_CARD") as? GVInventoryResponse.InventoryData
        val list = view.findViewById<ListView>(R.id.cardList)
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice,
            cards.map { listOfNotNull(it.nickname, it.actualmediacode).joinToString("  ") })
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        // The first card with the current card's media code is checked; with no match, nothing is
        // checked.
        cards.indexOfFirst { it.actualmediacode == selected?.actualmediacode }.takeIf { it >= 0 }?.let { list.setItemChecked(it, true) }
        list.setOnItemClickListener { _, _, position, _ ->
            onCardPicked?.invoke(cards[position])
            // Dismissing doesn't count as a cancel, so a pick never runs onCancel.
            dismissAllowingStateLoss()
        }
    }

    fun addNewCard() {
        // The listener runs before the sheet closes, so the caller can open the add-card sheet.
        onDismiss?.invoke()
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }
}
