/*
 * Bottom sheet that collects a card number and a nick name and passes them to listeners; it does
 * not save anything itself. Before showing it, the host sets the inventory used for duplicate
 * checks, the listener for new cards, the rename listener and, if needed, the guest listener.
 * setUpViews reads the arguments and switches the layout to rename mode when a card is passed. A
 * successful scan writes the barcode into the number field. addCard then renames, shows a message,
 * or builds a GVMediaRequest and hands it on, dismissing the sheet only after handing something
 * on.
 */
package com.calretor.globalvillage.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseBottomSheetDialogFragment
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.ui.common.GVBarcodeScannerActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils

/**
 * Adds a wonder-pass card by its number (typed, or scanned from the card's barcode) with a nick
 * name; a card the user already has is refused. With SELECTED_CARD it renames that card instead.
 * GUEST_USER_CARD_NUMBER fills the number in. A guest's card (onCardAdded set, nobody signed in)
 * is only handed on to be used, not saved.
 */
class GVSelbeVanAddNewCardBottomSheet : GVBaseBottomSheetDialogFragment() {

    /**
     * A null list skips the duplicate check, because the null-safe any yields null rather than
     * true.
     */
    private var inventoryList: List<GVInventoryResponse.InventoryData>? = null
    private var selectedCard: GVInventoryResponse.InventoryData? = null
    /**
     * Receives new cards whenever the guest listener does not take them.
     */
    private var onAddMedia: ((GVMediaRequest) -> Unit)? = null
    private var onNickNameChange: ((id: String?, nickName: String?) -> Unit)? = null
    private var onGuestCard: ((GVMediaRequest) -> Unit)? = null

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires. Any
     * result other than RESULT_OK, such as backing out of the scanner, leaves the number field
     * unchanged.
     */
    private val scanner = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // view?. gives a null TextView when the sheet no longer has a view by the time the
            // result arrives.
            GVUtils.setTextSafely(view?.findViewById<TextView>(R.id.etCardNumber), result.data?.getStringExtra("BARCODE"))
        }
    }

    fun setInventoryList(list: List<GVInventoryResponse.InventoryData>?) {
        inventoryList = list
    }

    fun setOnAddMediaListener(listener: ((GVMediaRequest) -> Unit)?) {
        onAddMedia = listener
    }

    fun setOnNickNameChangeListener(listener: ((id: String?, nickName: String?) -> Unit)?) {
        onNickNameChange = listener
    }

    /**
     * These setters only forward to the ones above, so both names write the same field and the
     * last call wins.
     */
    fun setSelbeVanList(list: List<GVInventoryResponse.InventoryData>?) = setInventoryList(list)

    fun setOnAddMedia(listener: ((GVMediaRequest) -> Unit)?) = setOnAddMediaListener(listener)

    fun setOnCardSaved(listener: ((GVMediaRequest) -> Unit)?) = setOnAddMediaListener(listener)

    fun setSubmitListener(listener: ((id: String?, nickName: String?) -> Unit)?) = setOnNickNameChangeListener(listener)

    /**
     * The only setter for onGuestCard; addCard uses it only while no user data is stored.
     */
    fun setOnCardAdded(listener: ((GVMediaRequest) -> Unit)?) {
        onGuestCard = listener
    }

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_add_new_card

    override fun setUpViews(view: View, savedInstanceState: Bundle?) {
        // A SELECTED_CARD value that is not an InventoryData casts to null, and the sheet stays in
        // add mode.
        selectedCard = arguments?.getSerializable("SELECTED_CARD") as? GVInventoryResponse.InventoryData
        (arguments?.getSerializable("GUEST_USER_CARD_NUMBER") as? String)?.let {
            GVUtils.setTextSafely(view.findViewById<TextView>(R.id.etCardNumber), it)
        }
        selectedCard?.let { card ->
            // Renaming: the number stays as it is.
            GVUtils.setTextSafely(view.findViewById<TextView>(R.id.tvAddCardTitle), getString(R.string.edit_card_name))
            GVUtils.setTextSafely(view.findViewById<TextView>(R.id.etCardNumber), card.actualmediacode)
            GVUtils.setTextSafely(view.findViewById<TextView>(R.id.etNickName), card.nickname)
            // The number field is disabled and ivCamera is hidden, so the number cannot be typed
            // or scanned over while renaming.
            view.findViewById<View>(R.id.etCardNumber).isEnabled = false
            view.findViewById<View>(R.id.ivCamera).visibility = View.GONE
            GVUtils.setTextSafely(view.findViewById<TextView>(R.id.btnAddCard), getString(R.string.save))
        }
    }

    fun scanCLick() {
        scanner.launch(Intent(requireContext(), GVBarcodeScannerActivity::class.java))
    }

    fun addCard() {
        // Both values are trimmed, so " AB12 " counts as "AB12" and a field of only spaces counts
        // as empty.
        val number = GVUtils.getViewText(requireView().findViewById<TextView>(R.id.etCardNumber))?.trim()
        val nickName = GVUtils.getViewText(requireView().findViewById<TextView>(R.id.etNickName))?.trim()
        val card = selectedCard
        // Rename mode comes first, so a renamed card's number is never checked for being empty or
        // already added.
        when {
            card != null -> {
                onNickNameChange?.invoke(card.id, nickName)
                dismiss()
            }
            number.isNullOrEmpty() -> showMessage(getString(R.string.enter_card_number))
            // The comparison ignores case, so a typed "ab12" matches a stored "AB12" and is
            // refused.
            inventoryList?.any { it.actualmediacode.equals(number, ignoreCase = true) } == true ->
                showMessage(getString(R.string.card_already_added))
            else -> {
                // The same trimmed number fills both actualmediacode and mediaCode.
                val request = GVMediaRequest().apply {
                    actualmediacode = number
                    mediaCode = number
                    this.nickName = nickName
                }
                // takeIf keeps the guest listener only when no user data is stored. Otherwise, or
                // when no guest listener is set, onAddMedia gets the request. The sheet dismisses
                // even when neither listener is set.
                val guest = onGuestCard?.takeIf { AppPreferences.getUserData(requireContext()) == null }
                (guest ?: onAddMedia)?.invoke(request)
                dismiss()
            }
        }
    }

    fun closeView() = dismiss()
}
