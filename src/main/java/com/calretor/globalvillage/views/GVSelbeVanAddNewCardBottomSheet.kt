package com.calretor.globalvillage.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.ui.common.GVBarcodeScannerActivity
import com.calretor.globalvillage.utils.AppPreferences

/**
 * The sheet that adds a wonder-pass card (its number, typed or scanned, and a nick name), or,
 * given SELECTED_CARD, renames that card. A signed-in user's new card is handed on to be saved
 * (onCardSaved / onAddMedia); a guest's only to be used (onCardAdded). A number already in the
 * card list is refused.
 */
class GVSelbeVanAddNewCardBottomSheet : GVBaseBottomSheetDialogFragment() {

    private var onCardSaved: ((GVMediaRequest) -> Unit)? = null
    private var onCardAdded: ((GVMediaRequest) -> Unit)? = null
    private var onRename: ((String?, String?) -> Unit)? = null
    private var cards: List<GVInventoryResponse.InventoryData>? = null
    private var selectedCard: GVInventoryResponse.InventoryData? = null

    override fun getLayoutId(): Int = R.layout.bottom_sheet_add_new_card

    fun setOnCardSaved(listener: (GVMediaRequest) -> Unit) {
        onCardSaved = listener
    }

    fun setOnAddMedia(listener: (GVMediaRequest) -> Unit) = setOnCardSaved(listener)

    fun setOnAddMediaListener(listener: (GVMediaRequest) -> Unit) = setOnCardSaved(listener)

    fun setOnCardAdded(listener: (GVMediaRequest) -> Unit) {
        onCardAdded = listener
    }

    /** Renaming SELECTED_CARD: gets its id and the new nick name. */
    fun setSubmitListener(listener: (String?, String?) -> Unit) {
        onRename = listener
    }

    fun setOnNickNameChangeListener(listener: (String?, String?) -> Unit) = setSubmitListener(listener)

    fun setSelbeVanList(list: List<GVInventoryResponse.InventoryData>?) {
        cards = list
    }

    fun setInventoryList(list: List<GVInventoryResponse.InventoryData>?) = setSelbeVanList(list)

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        selectedCard = arguments?.getSerializable("SELECTED_CARD") as? GVInventoryResponse.InventoryData
        val number = view.findViewById<EditText>(R.id.cardNumber)
        (arguments?.getSerializable("GUEST_USER_CARD_NUMBER") as? String)?.let { number.setText(it) }
        selectedCard?.let {
            number.setText(it.actualmediacode)
            number.isEnabled = false
            view.findViewById<EditText>(R.id.nickName).setText(it.nickname)
        }
    }

    fun scanCLick() {
        startActivityForResult(Intent(requireContext(), GVBarcodeScannerActivity::class.java), SCAN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SCAN && resultCode == Activity.RESULT_OK) {
            view?.findViewById<EditText>(R.id.cardNumber)?.setText(data?.getStringExtra("BARCODE"))
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    fun addCard() {
        val code = view?.findViewById<EditText>(R.id.cardNumber)?.text?.toString()?.trim().orEmpty()
        val nickName = view?.findViewById<EditText>(R.id.nickName)?.text?.toString()?.trim()
        selectedCard?.let {
            onRename?.invoke(it.id, nickName)
            dismiss()
            return
        }
        if (code.isEmpty()) return toast(R.string.enter_card_number)
        if (cards?.any { code.equals(it.actualmediacode, true) } == true) return toast(R.string.card_already_added)
        val request = GVMediaRequest().apply {
            mediaCode = code
            actualmediacode = code
            this.nickName = nickName
        }
        if (AppPreferences.getUserData(requireContext()) != null || onCardAdded == null) onCardSaved?.invoke(request)
        else onCardAdded?.invoke(request)
        dismiss()
    }

    fun closeView() = dismiss()

    private fun toast(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val SCAN = 4101
    }
}
