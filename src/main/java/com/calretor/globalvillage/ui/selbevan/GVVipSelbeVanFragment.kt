/*
 * Shows the user's VIP passes as a list, driven by states from a shared profile controller. The
 * fragment sends GVProfileEvent intents and reacts in render: every state except Loading first
 * dismisses the progress dialog, then passes its payload to a handler. Inventory is filtered into
 * inventoryItems and its codes are sent back as one comma string. Pack details are later merged
 * into those same items before refreshList builds the displayed list. selectedInventory is shared
 * state: adapter callbacks set it before opening sheets, dialogs or screens, and later handlers
 * read it back.
 */
package com.calretor.globalvillage.ui.selbevan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.selbevan.SelbeVanAdapter2
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.dialogs.GVDialog
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.network.response.media.GVPackResponse
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.network.response.user.GVUserRipleyBalanceResponse
import com.calretor.globalvillage.network.response.user.GVValidateMediaResponse
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.htmlToText as formatMessage
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupRecyclerView
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import com.calretor.globalvillage.views.QrCodeBottomSheet

class GVVipSelbeVanFragment : GVBaseViewModelFragment<GVProfileEvent, ProfileState, GVProfileController>(
    GVProfileController::class.java
) {

    /**
     * Read from the "VIP_CARDS" argument. When non-empty, refreshList shows only inventory items
     * whose actualmediacode matches one of these card numbers.
     */
    private var vipCards :  ArrayList<GVUserPacksResponse.Wonderpasse>? = null
    private var adapter: SelbeVanAdapter2? = null
    private var inventoryItems: List<GVInventoryResponse.InventoryData>? = null
    /**
     * Holds the item the user last acted on through the adapter. The block dialog, the top-up
     * screen, and the remove and nickname handlers read it instead of an item carried by the
     * response, so it must be set before the request those handlers answer.
     */
    private var selectedInventory: GVInventoryResponse.InventoryData? = null

    /**
     * Set by handleOffSeasonMessage. While these stay null, showOffSeasonDialog falls back to
     * string resources.
     */
    private var offSeasonDialogMessage: String? = null
    private var offSeasonDialogButtonText: String? = null
    private var offSeasonDialogStatus: Boolean? = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_my_wonder_pass
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // If the argument is missing, vipCards stays null and refreshList shows all filtered
        // inventory.
        arguments?.getSerializable("VIP_CARDS")?.let {
            vipCards = it as ArrayList<GVUserPacksResponse.Wonderpasse>
        }
        val nestedScroll: NestedScrollView = requireView().findViewById(R.id.nested_scroll)
        // The cast requires the scroll view's parent to be a RelativeLayout. setMargins takes
        // pixels, so these are 15 raw pixels, not dp.
        val params = nestedScroll.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(15, 15, 15, 15)
        nestedScroll.layoutParams = params
        val updateRv = requireView().findViewById<AppCompatButton>(R.id.btn_add_new_card)
        if (updateRv != null) {
            hideView(updateRv)
        }
        // Builds the RecyclerView and adapter; this needs requireView, so it must run after the
        // view exists.
        setupAdapter()
    }

    override fun onViewModelReady() {
        // Inventory is requested every time. The off-season message is requested only when the
        // preference is on, which is also the only case in which the top-up listener shows the
        // off-season dialog.
        sendIntent(GVProfileEvent.LoadInventory)

        if (AppPreferences.instance.isOffSeasonEnabled(requireActivityContext())) {
            sendIntent(GVProfileEvent.LoadSelbeVan)
        }
    }

    /**
     * The sheet receives selectedInventory under "SELECTED_CARD". On submit it hands back an id
     * and a nickname, which go to requestMediaNameChange.
     */
    private fun showAddNewCardSheet() {
        val sheet = GVSelbeVanAddNewCardBottomSheet()
        val bundle = Bundle()
        bundle.putSerializable("SELECTED_CARD", selectedInventory)
        sheet.arguments = bundle
        sheet.show(requireActivityContext().supportFragmentManager, "GVSelbeVanAddNewCardBottomSheet")
        sheet.setSubmitListener { id, nickName ->
            requestMediaNameChange(id, nickName)
        }
    }

    private fun requestMediaNameChange(mediaId: String?, nickName: String?) {
        val request = GVMediaRequest()
        request.mediaid = mediaId
        request.nickName = nickName
        sendIntent(GVProfileEvent.UpdateMediaName(request))
    }

    private fun deleteSelbeVan(selbeVan: GVInventoryResponse.InventoryData) {
        sendIntent(GVProfileEvent.RemoveSelbeVan(selbeVan.id))
    }

    private fun showDeleteSelbeVanDialog(data: GVInventoryResponse.InventoryData) {
        val dialog = GVCommonDialog(requireActivityContext()).apply {
            hideTitle()
            showCancelButton()
            setDescription(requireActivityContext().resources.getString(R.string.media_delete_message))
            setConfirmText(requireActivityContext().resources.getString(R.string.okay))
            setDialogImage(R.drawable.ic_home_logo)
            // Confirm sends the removal for this item's id and closes the dialog. Cancel only
            // closes it.
            setOnConfirmClick {
                deleteSelbeVan(data)
                cancel()
            }
            setOnCancelClick { cancel() }
        }
        dialog.create().show()
    }

    /**
     * Worked example: "A12,B34" gives "A12", "A12" gives "A12", and ",X" gives "" because the
     * first split piece is empty.
     */
    private fun firstMediaCode(mediaCodes: String): String {
        return if (mediaCodes.contains(",")) mediaCodes.split(",")[0] else mediaCodes
    }

    /**
     * Keeps only items with iswonderpass or medialistbalanceflag equal to 1; a null list stays
     * null. On an empty result the empty-text view is shown and nothing is sent, and the adapter
     * keeps whatever list it had.
     */
    private fun setInventoryList(list: List<GVInventoryResponse.InventoryData>?) {
        inventoryItems = list?.filter { data ->
            data.iswonderpass == 1 || data.medialistbalanceflag == 1
        }
        if (inventoryItems.isNullOrEmpty()) {
            val emptyText = requireView().findViewById<GVTextView>(R.id.noDataAvailable)
            showView(emptyText)
        } else {
            sendMediaCodes()
        }
    }

    private fun sendMediaCodes() {
        if (inventoryItems.isNullOrEmpty()) return

        // Null or blank codes are skipped. Worked example: codes "A", "" and "B" give "A,B,". trim
        // strips only whitespace, so the trailing comma stays in the request.
        val stringBuilder = StringBuffer()
        inventoryItems
            ?.filter { !it.actualmediacode.isNullOrBlank() }
            ?.forEach { item ->
                stringBuilder.append(item.actualmediacode).append(",")
            }

        val codes = stringBuilder.toString().trim()
        val request = GVMediaRequest()
        request.actualmediacode = codes
        // If every code was blank, the request still goes out, carrying an empty string.
        sendIntent(GVProfileEvent.SendMediaCodes(request, null, null))
    }

    private fun openSelbeVanScreen() {
        // The target screen gets the current selectedInventory and the attraction data cached in
        // GVApplication.
        val intent = Intent(requireActivityContext(), GVContainerActivity::class.java).apply {
            putExtra("FRAGMENT_ID", 10)
            putExtra("SELECTED_MEDIA", selectedInventory)
            putExtra("ATTRACTION_DATA", GVApplication.getAttractionData())
            putExtra(
                "FRAGMENT_NAME",
                requireActivityContext().resources.getString(R.string.selbevan),
            )
        }
        startActivity(intent)
    }

    private fun showBlockDialog() {
        val dialog = GVDialog(requireActivityContext()).apply {
            hideTitle()
            showCancelButton()
            setDescription(requireActivityContext().resources.getString(R.string.selbevan_block_dialog))
            setDialogImage(R.drawable.ic_home_logo)
            setOnConfirmClick {
                // Blocks the media of selectedInventory, which toggleBlockState sets before
                // opening this dialog.
                val request = GVMediaRequest()
                request.type = "block"
                request.actualmediacode = selectedInventory?.actualmediacode
                sendIntent(GVProfileEvent.ToggleBlock(request))
                cancel()
            }
            setOnCancelClick { cancel() }
        }
        dialog.create().show()
    }

    private fun showOffSeasonDialog() {
        val dialog = GVCommonDialog(requireActivityContext()).apply {
            hideTitle()
            // The server message is converted from HTML; without one, a string resource is used.
            setDescription(
                offSeasonDialogMessage?.let { formatMessage(it) }
                    ?: getString(R.string.off_season_dialog_buy),
            )
            setConfirmText(offSeasonDialogButtonText ?: getString(R.string.go_to_home))
            setDialogImage(R.drawable.ic_home_logo)
            // Both buttons only close the dialog, whatever the confirm button's text says.
            setOnConfirmClick { cancel() }
            setOnCancelClick { cancel() }
        }
        dialog.create().show()
    }

    private fun showQrCode(barcode: String?) {
        // A null or empty barcode shows nothing.
        if (!barcode.isNullOrEmpty()) {
            val sheet = QrCodeBottomSheet()
            val bundle = Bundle().apply {
                putString("BARCODE", barcode)
            }
            sheet.arguments = bundle
            sheet.show(requireActivityContext().supportFragmentManager, "GVQrCodeFragment")
        }
    }

    /**
     * Only Loading shows the progress dialog; every other branch dismisses it before handling its
     * data.
     */
    override fun render(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> {
                showProgressDialog()
            }

            is ProfileState.Content -> {
                dismissProgressDialog()
            }

            is ProfileState.Inventory -> {
                dismissProgressDialog()
                handleInventoryResponse(state.data)
            }

            is ProfileState.PacksLoaded -> {
                dismissProgressDialog()
                handlePackResponse(state.response)
            }

            is ProfileState.MediaValidated -> {
                dismissProgressDialog()
                handleValidateMediaResponse(state.response, state.mediaId)
            }

            is ProfileState.MediaStatus -> {
                dismissProgressDialog()
                handleMediaStatusResponse(state.response, state.mediaId)
            }

            is ProfileState.RipleyBalanceLoaded -> {
                dismissProgressDialog()
                handleRipleyBalanceResponse(state.response, state.mediaId)
            }

            is ProfileState.MediaRemoved -> {
                dismissProgressDialog()
                handleRemoveResponse(state.data)
            }

            is ProfileState.BuyItems -> {
                dismissProgressDialog()
                handleBuyItemsResponse(state.data)
            }

            is ProfileState.OffSeason -> {
                dismissProgressDialog()
                handleOffSeasonMessage(state.data)
            }

            is ProfileState.MediaUpdated -> {
                dismissProgressDialog()
                handleUpdateMediaResponse(state.response, state.nickName)
            }

            is ProfileState.NickNameUpdated -> {
                dismissProgressDialog()
                handleNickNameResponse(state.response, state.nickName)
            }
        }
    }

    private fun handleInventoryResponse(response: GVInventoryResponse) {
        // Only status 1000 fills the list. Any other status shows the message as a toast and
        // leaves inventoryItems unchanged.
        when (response.statusCode) {
            1000 -> {
                setInventoryList(response.data)
            }

            else -> showToast(response.message, 2)
        }
    }

    private fun handlePackResponse(response: GVPackResponse) {
        when (response.statusCode) {
            1000 -> {
                // Compares every inventory item with every pack, ignoring case, so "abc" matches
                // "ABC". When several packs match one item, the last one wins. Kotlin's nullable
                // String equals treats two nulls as equal.
                inventoryItems?.forEach { inventory ->
                    response.data?.forEach { pack ->
                        if (inventory.actualmediacode.equals(pack.actualmediacode, ignoreCase = true)) {
                            inventory.packDetails = pack
                        }
                    }
                }
            }
        }
        // Runs for any status code, so a failed pack response still redraws from the current
        // inventory.
        refreshList()
    }


    private fun handleValidateMediaResponse(response: GVValidateMediaResponse, mediaId: String?) {
        // The adapter applies the result for mediaId. If the adapter is null, nothing happens.
        adapter?.applyMediaValidation(response, mediaId)
    }

    private fun handleRipleyBalanceResponse(response: GVUserRipleyBalanceResponse, mediaId: String?) {
        adapter?.applyRipleyBalance(response, mediaId)
    }

    private fun handleBuyItemsResponse(response: GVBuyItemsResponse) {
        when (response.statusCode) {
            1000 -> {
                // The first selbeVan entry is stored globally, then the screen opens for
                // selectedInventory.
                response.data?.selbeVan?.let {
                    GVApplication.setSelectedSelbeVan(it[0])
                    openSelbeVanScreen()
                }
            }
        }
    }

    private fun handleOffSeasonMessage(response: GVOffBuyMessageResponse?) {
        // A null response or null data leaves the previous message, button text and status in
        // place.
        response?.data?.let {
            offSeasonDialogMessage = it.message
            offSeasonDialogButtonText = it.button_text
            offSeasonDialogStatus = it.status
        }
    }

    private fun handleMediaStatusResponse(response: GVBaseResponse?, mediaId: String?) {
        // A null response counts as a failure, and the toast then gets a null message.
        val success = response?.statusCode == 1000
        if (success) {
            // On success the whole inventory is reloaded instead of one item being patched.
            sendIntent(GVProfileEvent.LoadInventory)
        } else {
            showToast(response?.message, 2)
        }
    }

    private fun handleUpdateMediaResponse(response: GVBaseResponse?, mediaId: String?) {
        val success = response?.statusCode == 1000
        if (success) {
            sendIntent(GVProfileEvent.LoadInventory)
        } else {
            showToast(response?.message, 2)
        }
    }

    private fun handleRemoveResponse(response: GVBaseResponse) {
        // The message is shown for every status. The adapter changes only on 1000, and it acts on
        // selectedInventory.
        showToast(response.message)
        when (response.statusCode) {
            1000 ->  adapter?.toggleBlocked(selectedInventory)
        }
    }

    private fun handleNickNameResponse(response: GVBaseResponse, nickName: String?) {
        when (response.statusCode) {
            // The nickname is applied to selectedInventory, which the edit-name listener sets
            // before opening the sheet.
            1000 -> adapter?.updateNickname(selectedInventory, nickName)
        }
    }

    private fun toggleBlockState(inventory: GVInventoryResponse.InventoryData) {
        selectedInventory = inventory
        // An isBlocked of 0 opens a confirmation dialog that sends "block". Any other value sends
        // the request at once, with no dialog.
        if (inventory.isBlocked == 0) {
            showBlockDialog()
        } else {
            val request = GVMediaRequest()
            if (inventory.isBlocked == 0) {
                request.type = "block"
            } else {
                request.type = "activate"
            }
            request.actualmediacode = inventory.actualmediacode
            sendIntent(GVProfileEvent.ToggleBlock(request))
        }
    }

    private fun setupAdapter() {
        requireView().findViewById<RecyclerView>(R.id.rv_watchList)?.apply { setupRecyclerView(this) }

        // Tapping a row's pass sends SelectMedia with that pass's id.
        adapter = SelbeVanAdapter2(
            requireActivityContext(),
            ArrayList(),
        ) { pass ->
            sendIntent(GVProfileEvent.SelectMedia(pass.id))
        }

        requireView().findViewById<RecyclerView>(R.id.rv_watchList)?.adapter = adapter

        adapter?.apply {
            setUpdatePointsListener {
                sendIntent(GVProfileEvent.SelectMedia(it.id))
            }
            setUpdateMediaListener {
                sendIntent(GVProfileEvent.UpdateMedia(it.id))
            }
            setDeleteMediaListener {
                showDeleteSelbeVanDialog(it)
            }
            setUpdateRipleyListener {
                sendIntent(GVProfileEvent.FetchRipleyBalance(it.id))
            }
            setTopUpListener {
                // With off-season on, only the dialog is shown. Otherwise the item is remembered:
                // if attraction data is cached, the screen opens directly; if not, packs are
                // requested instead.
                if (!AppPreferences.instance.isOffSeasonEnabled(requireActivityContext())) {
                    selectedInventory = it
                    if (GVApplication.getAttractionData() != null) {
                        openSelbeVanScreen()
                    } else {
                        sendIntent(GVProfileEvent.LoadPacks)
                    }
                } else {
                    showOffSeasonDialog()
                }
            }

            setEditMediaNameListener {
                selectedInventory = it
                showAddNewCardSheet()
            }
            setReportIssueListener {
                selectedInventory = it
                toggleBlockState(it)
            }
            setItemClickListener {
                // actualmediacode is preferred. If it is null or empty, the first entry of
                // mediacodes is used, and a null mediacodes becomes "", so showQrCode shows
                // nothing.
                val mediaCodes = it.mediacodes
                if (it.actualmediacode.isNullOrEmpty()) {
                    showQrCode(firstMediaCode(mediaCodes ?: ""))
                } else {
                    showQrCode(it.actualmediacode)
                }
            }
        }
    }

    private fun refreshList() {
        val displayList = mutableListOf<GVInventoryResponse.InventoryData>()
        // Worked example: cards "v1" and inventory codes "V1" and "V2" show only "V1". Order
        // follows vipCards; a card matching two items adds both, and duplicate cards add
        // duplicates.
        if (vipCards != null && vipCards?.isNotEmpty() == true) {
            vipCards?.forEach { selbeVan ->
                inventoryItems?.forEach { inventory ->
                    if (selbeVan.cardNumber?.equals(inventory.actualmediacode, ignoreCase = true) == true) {
                        displayList.add(inventory)
                    }
                }
            }
        } else {
            inventoryItems?.let { displayList.addAll(it) }
        }
        // sortedBy is stable, so items with isBlocked 0 come before 1, and ties keep their earlier
        // order.
        adapter?.setSelbeVanList(displayList.sortedBy { it.isBlocked })
        val emptyText = requireView().findViewById<GVTextView>(R.id.noDataAvailable)
        // Unlike setInventoryList, which only shows the empty text, this both shows and hides it
        // based on the built list.
        setVisible(emptyText, displayList.isEmpty())
    }
}
