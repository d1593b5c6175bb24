/*
 * Shows the user's SelbeVan cards in a list and routes each card action through the profile MVI
 * controller. The host passes in inventoryList and wonderPasses before setupViews.
 * setupInventoryList then filters and sorts the cards and hands them to a SelbeVanAdapter2, whose
 * listeners either send GVProfileEvent intents or open dialogs and bottom sheets. Results come
 * back through renderState, which calls one handler per ProfileState. Several handlers reload the
 * inventory, and that reload flows through filterSelbeVanInventory and submitActualMediaCodes into
 * a pack-details request whose answer replaces the adapter's list. selectedInventory carries the
 * card being acted on from a listener to the later response or screen that reads it.
 */
package com.calretor.globalvillage.ui.profile

import app.selbevan.SelbeVanAdapter2
import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.dialogs.GVDialog
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.buy.GVBUySettingsResponse
import com.calretor.globalvillage.network.response.buy.GVBuyItemsResponse
import com.calretor.globalvillage.network.response.buy.GVOffBuyMessageResponse
import com.calretor.globalvillage.network.response.media.GVAddMediaResponse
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
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as formatDescription
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.setVisibleOrGone as setViewVisible
import com.calretor.globalvillage.views.GVTextView
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import com.calretor.globalvillage.views.QrCodeBottomSheet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GVMySelbeVanFragment : GVBaseViewModelFragment<GVProfileEvent, ProfileState, GVProfileController>(GVProfileController::class.java) {

    /**
     * Created once in setupInventoryList and reused after that. Until setupViews runs, every
     * adapter?. call in the response handlers does nothing.
     */
    private var adapter: SelbeVanAdapter2? = null
    /**
     * Preset through setInventoryList before setupViews. filterSelbeVanInventory replaces it with
     * the filtered copy after each inventory reload.
     */
    private var inventoryList: List<GVInventoryResponse.InventoryData>? = null
    /**
     * When this is non-empty, setupInventoryList keeps only the inventory items whose media code
     * matches one of these passes' card numbers.
     */
    private var wonderPasses: ArrayList<GVUserPacksResponse.Wonderpasse>? = null
    /**
     * The card most recently acted on. It is read later by openSelbeVanScreen,
     * handleNickNameResponse, showAddNewCardSheet and showBlockDialog, so a listener must set it
     * before any of those run.
     */
    private var selectedInventory: GVInventoryResponse.InventoryData? = null

    /**
     * Filled by readOffSeasonMessage. While the message and button text are null,
     * showOffSeasonDialog falls back to string resources.
     */
    private var offSeasonDialogMessage: String? = null
    private var offSeasonDialogButtonText: String? = null
    private var offSeasonDialogStatus: Boolean? = false

    override fun onViewModelReady() {
        // Nothing is requested when both preset lists are null or empty. If either list holds data
        // and the off-season preference is on, the buy items are loaded. Their answer arrives in
        // handleBuyItemsResponse.
        if (inventoryList == null || inventoryList!!.isEmpty()) {
            if (wonderPasses == null || wonderPasses!!.isEmpty()) {
                return
            }
        }
        if (AppPreferences.isOffSeasonEnabled(activityContext)) {
            sendIntent(GVProfileEvent.LoadBuyItems)
        }
    }

    /**
     * Loading shows the progress dialog and Content only closes it. Every other handled state
     * closes it before calling its handler, and states not listed are ignored.
     */
    override fun renderState(state: ProfileState) {
        when (state) {
            is ProfileState.Loading       -> showProgressDialog()
            is ProfileState.Content       -> dismissProgressDialog()
            is ProfileState.InventoryData -> { dismissProgressDialog(); handleInventoryResponse(state.inventory) }
            is ProfileState.ValidateMedia -> { dismissProgressDialog(); handleValidateMediaResponse(state.validateMedia, state.mediaCode) }
            is ProfileState.DeleteMedia   -> { dismissProgressDialog(); handleDeleteResponse(state.deleteMedia) }
            is ProfileState.RipleyBalance -> { dismissProgressDialog(); handleRipleyBalanceResponse(state.balance, state.mediaCode) }
            is ProfileState.ActivateMedia -> { dismissProgressDialog(); handleSelbeVanUpdate(state.activate, state.mediaCode) }
            is ProfileState.AddMedia      -> { dismissProgressDialog(); handleAddMediaResponse(state.addMedia) }
            is ProfileState.UpdateName    -> { dismissProgressDialog(); handleUpdateMediaResponse(state.update, state.nickName) }
            is ProfileState.BuyItemsData  -> { dismissProgressDialog(); handleBuyItemsResponse(state.buyItems) }
            is ProfileState.BuySettings   -> { dismissProgressDialog(); onBuySettingsLoaded(state.settings) }
            is ProfileState.NickName      -> { dismissProgressDialog(); handleNickNameResponse(state.nickName, state.nickNameText) }
            is ProfileState.OffBuySettingsData -> { dismissProgressDialog(); readOffSeasonMessage(state.offBuySettings) }
            is ProfileState.WonderPasses  -> { dismissProgressDialog(); applyPackDetails(state.selbeVanList, state.inventoryItemsList) }
            else -> {}
        }
    }

    override fun getLayoutResId() = R.layout.fragment_my_wonder_pass

    /**
     * The service number is written into its label here because serviceTeamCallClick later dials
     * whatever text that label holds. setupInventoryList runs last and reads the lists preset by
     * the setters.
     */
    override fun setupViews(v: View, savedInstanceState: Bundle?) {
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(ViewIds.SELBEVAN_SERVICE_CENTER_LABEL),
            getString(R.string.not_seeing_your_wondor_pass))
        GVUtils.setTextSafely(requireView().findViewById<GVTextView>(ViewIds.SELBEVAN_SERVICE_CENTER_NO),
            "04-5550123")
        setupInventoryList()
    }

    private fun showQrCode(barcode: String?) {
        // A null or empty barcode shows nothing. Otherwise the sheet receives the code under the
        // "BARCODE" argument.
        if (barcode != null && barcode.isNotEmpty()) {
            val args = Bundle()
            val qrCodeBottomSheet = QrCodeBottomSheet()
            args.putString("BARCODE", barcode)
            qrCodeBottomSheet.arguments = args
            qrCodeBottomSheet.show(
                    activityContext.supportFragmentManager,
                    "GVQrCodeFragment"
                                  )
        }
    }

    /**
     * The card is deleted only on confirm, through DeleteMedia. The answer is handled in
     * handleDeleteResponse, and cancel just closes the dialog.
     */
    private fun showDeleteSelbeVanDialog(item: GVInventoryResponse.InventoryData) {
        val dialog = GVCommonDialog(activityContext)
        dialog.hideTitle()
        dialog.showCancelButton()
        dialog.setDescription(activityContext.getResources().getString(R.string.media_delete_message))
        dialog.setConfirmText(activityContext.getResources().getString(R.string.okay))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick {
            dialog.dismiss()
            deleteSelbeVan(item)
        }
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.create().show()
    }

    private fun deleteSelbeVan(selbeVan: GVInventoryResponse.InventoryData) {
        sendIntent(GVProfileEvent.DeleteMedia(selbeVan.id))
    }

    /**
     * Gives the sheet the current inventoryList, which may be null. A media entry made in the
     * sheet comes back through the listener as an AddMedia intent, handled in
     * handleAddMediaResponse.
     */
    @OnClick(2131361913)
    fun addNewCard() {
        val addNewCardBottomSheet = GVSelbeVanAddNewCardBottomSheet()
        addNewCardBottomSheet.setInventoryList(inventoryList)
        addNewCardBottomSheet.show(
                activityContext.supportFragmentManager,
                "GVSelbeVanAddNewCardBottomSheet"
                                  )
        addNewCardBottomSheet.setOnAddMediaListener { sendIntent(GVProfileEvent.AddMedia(it)) }
        AnalyticsLogger.logEvent(
                "MyPurchaseSelbeVanAddNewCardClicked",
                "SelectedItem",
                "MyPurchaseSelbeVanAddNewCardClicked"
                                )
    }

    @OnClick(2131364290)
    public fun serviceTeamCallClick() {
        // Reads the number from the label that setupViews filled, so changing that text changes
        // what is dialled.
        GVUtils.dialPhoneNumber(
                activityContext,
                GVUtils.getViewText(requireView().findViewById<View>(ViewIds.SELBEVAN_SERVICE_CENTER_NO))
                               )
    }

    @OnClick(2131364291)
    public fun serviceTeamMailClick() {
        GVUtils.sendEmail(
                activityContext,
                "info@mail.example"
                         )
    }

    /**
     * Builds the list the adapter starts with. With wonder passes present, each pass is checked
     * against every inventory item. With no passes, the whole inventory is used, and a null
     * inventory gives an empty list.
     */
    private fun setupInventoryList() {
        val filteredList = ArrayList<GVInventoryResponse.InventoryData>()
        if (wonderPasses != null && !wonderPasses!!.isEmpty()) {
            val selbeVanIterator = wonderPasses!!.iterator()
            while (selbeVanIterator.hasNext()) {
                val selbevan = selbeVanIterator.next()
                if (inventoryList != null) {
                    val inventoryIterator = inventoryList!!.iterator()
                    while (inventoryIterator.hasNext()) {
                        val data = inventoryIterator.next()
                        // Passes without a card number are skipped. Matching ignores case, so a
                        // card number "ab12" keeps an item whose actual media code is "AB12".
                        if (selbevan.getCardNumber() != null
                                && selbevan.getCardNumber().equals(data.getActualmediacode(), true)
                        ) {
                            filteredList.add(data)
                        }
                    }
                }
            }
        } else {
            filteredList.addAll(if (inventoryList != null) inventoryList!! else ArrayList())
        }
        // The list is hidden while the new adapter is built and attached.
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.SELBEVAN_RECYCLER_VIEW)
        if (recyclerView != null) {
            hideView(recyclerView)
        }
        // The comparator sorts a copy of filteredList. The click lambda and
        // setUpdatePointsListener both send HandleSelbeVanUpdate with the item id.
        adapter = SelbeVanAdapter2(
                activityContext,
                filteredList.sortedWith(InventoryComparator()).toMutableList(),
                { inv -> sendIntent(GVProfileEvent.HandleSelbeVanUpdate(inv.id)) }
                                    )
        val rv = view?.findViewById<RecyclerView>(ViewIds.SELBEVAN_RECYCLER_VIEW)
        rv?.adapter = adapter
        // The list, hidden while its adapter is rebuilt, shows its cards; the empty label says
        // when there are none.
        rv?.visibility = View.VISIBLE
        adapter?.setUpdatePointsListener { item -> sendIntent(GVProfileEvent.HandleSelbeVanUpdate(item.id)) }
        adapter?.setUpdateMediaListener { item -> sendIntent(GVProfileEvent.SetupSelbeVanNickName(item.id)) }
        adapter?.setDeleteMediaListener { item -> showDeleteSelbeVanDialog(item) }
        adapter?.setUpdateRipleyListener { item -> sendIntent(GVProfileEvent.UpdateRipleyBalance(item.id)) }
        // In off season the dialog is shown and selectedInventory is left unchanged. Otherwise the
        // item is stored first, because openSelbeVanScreen reads it on every path below.
        adapter?.setTopUpListener { item ->
            if (AppPreferences.isOffSeasonEnabled(activityContext)) {
                showOffSeasonDialog()
            } else {
                selectedInventory = item
                val isAttractionNew = AppPreferences.isAttractionNew(activityContext)
                // When the attraction-new preference is set, missing user data is handled by
                // fetching the settings directly. Otherwise missing attraction data triggers
                // LoadAttractionData, and missing user data triggers LoadBuySettings, whose answer
                // reaches onBuySettingsLoaded.
                if (isAttractionNew) {
                    if (GVApplication.userData != null) {
                        openSelbeVanScreen()
                    } else {
                        fetchSelbeVanSettings()
                    }
                } else if (GVApplication.attractionData != null) {
                    if (GVApplication.userData != null) {
                        openSelbeVanScreen()
                    } else {
                        sendIntent(GVProfileEvent.LoadBuySettings)
                    }
                } else {
                    sendIntent(GVProfileEvent.LoadAttractionData)
                }
            }
        }
        adapter?.setEditMediaNameListener { item ->
            selectedInventory = item
            showAddNewCardSheet()
        }


        // activateMedia stores the item as well and then decides between activating the card and
        // asking to block it.
        adapter?.setReportIssueListener {
            selectedInventory = it
            activateMedia(it)
        }
        adapter?.setItemClickListener {
            // A null or empty actual media code falls back to the first entry of mediacodes. A
            // null mediacodes becomes "", so showQrCode then shows nothing.
            if (it.actualmediacode == null || it.actualmediacode!!.isEmpty()) {
                showQrCode(extractFirstMediaCode(it.mediacodes ?: ""))
            } else {
                showQrCode(it.actualmediacode)
            }
        }
        val noData = requireView().findViewById<GVTextView>(ViewIds.SELBEVAN_EMPTY)
        setViewVisible(noData, filteredList.isEmpty())
    }

    /**
     * Returns the text before the first comma: "A1,B2,C3" gives "A1", and "A1" with no comma comes
     * back unchanged.
     */
    private fun extractFirstMediaCode(mediaCodes: String): String {
        return if (mediaCodes.contains(","))
            mediaCodes.split(",")[0]
        else
            mediaCodes
    }

    /**
     * Calls the API directly instead of going through the controller, so its answer never passes
     * through renderState.
     */
    private fun fetchSelbeVanSettings() {
        showProgressDialog()
        GVAPIRetrofitClient
                .createApiServices(activityContext)
                .getSelbeVanSettings().enqueue(object : Callback<GVBUySettingsResponse> {
                    override fun onResponse(
                        call: Call<GVBUySettingsResponse>,
                        response: Response<GVBUySettingsResponse>
                                           ) {
                        dismissProgressDialog()
                        // On a non-success HTTP response Retrofit's body() is null, and
                        // onBuySettingsRefreshed then does nothing.
                        onBuySettingsRefreshed(response.body())
                    }

                    override fun onFailure(
                        call: Call<GVBUySettingsResponse>,
                        t: Throwable
                                          ) {
                        dismissProgressDialog()
                    }
                })
    }

    private fun openSelbeVanScreen() {
        // A null homeData or message counts as blank. A non-blank message is shown as a toast and
        // the screen is not opened.
        if (GVApplication.homeData?.message?.isNotBlank() ?: false) {
            GVUtils.showShortToast(activityContext, GVApplication.homeData?.message, 1)
            return
        }
        // The container activity receives the selected card, the global attraction data and the
        // fragment name along with the fragment id.
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 10)
        intent.putExtra("SELECTED_MEDIA", selectedInventory)
        intent.putExtra("ATTRACTION_DATA", GVApplication.attractionData)
        intent.putExtra(
                "FRAGMENT_NAME",
                activityContext.getResources().getString(R.string.selbevan)
                       )
        startActivity(intent)
    }

    /**
     * Reached through the BuySettings state after LoadBuySettings. A null response or any status
     * other than 1000 leaves the screen closed and shows nothing.
     */
    private fun onBuySettingsLoaded(buttonSettings: GVBUySettingsResponse?) {
        if (buttonSettings != null && buttonSettings.statusCode == 1000) {
            GVApplication.setBuySettings(buttonSettings.data)
            openSelbeVanScreen()
        }
    }

    private fun onBuySettingsRefreshed(buttonSettings: GVBUySettingsResponse?) {
        // Same rule as onBuySettingsLoaded, for the settings fetched directly in
        // fetchSelbeVanSettings.
        if (buttonSettings != null && buttonSettings.statusCode == 1000) {
            GVApplication.setBuySettings(buttonSettings.data)
            openSelbeVanScreen()
        }
    }

    /**
     * Only the adapter entry for selectedInventory is renamed, and no reload is sent.
     */
    private fun handleNickNameResponse(response: GVBaseResponse, nickNameText: String) {
        if (response.statusCode == 1000) {
            adapter?.updateNickname(selectedInventory, nickNameText)
        }
    }

    /**
     * Stores only the first SelbeVan item globally. If user data is still missing, LoadBuySettings
     * is sent and the screen opens later from onBuySettingsLoaded.
     */
    private fun handleBuyItemsResponse(buyItemsResponse: GVBuyItemsResponse) {
        if (buyItemsResponse.statusCode == 1000 && buyItemsResponse.data != null &&
            !buyItemsResponse.data!!.selbeVan.isNullOrEmpty()
        ) {
            GVApplication.setSelbeVan(buyItemsResponse.data!!.selbeVan!![0])
            if (GVApplication.userData != null) {
                openSelbeVanScreen()
            } else {
                sendIntent(GVProfileEvent.LoadBuySettings)
            }
        }
    }

    private fun handleAddMediaResponse(addMediaResponse: GVAddMediaResponse) {
        // A null status counts the same as any status other than 1000. The header's error message
        // wins over the top-level message when the data carries a header.
        if (addMediaResponse.statusCode == null || 1000 != addMediaResponse.statusCode) {
            if (addMediaResponse.data != null && addMediaResponse.data!!.header != null) {
                showToast(addMediaResponse.data!!.header?.errorMessage, 2)
            } else {
                showToast(addMediaResponse.message)
            }
        } else {
            // A successful add reloads the inventory, which rebuilds the list through
            // handleInventoryResponse.
            sendIntent(GVProfileEvent.LoadInventory)
        }
    }

    /**
     * A null response still shows a toast, with a null message.
     */
    private fun handleUpdateMediaResponse(response: GVBaseResponse?, updatedNickName: String) {
        if (response != null && response.statusCode == 1000) {
            sendIntent(GVProfileEvent.LoadInventory)
        } else {
            showToast(response?.message, 2)
        }
    }

    /**
     * All three fields are replaced whenever data is present, so a null message or button text in
     * a later answer brings back the resource defaults.
     */
    private fun readOffSeasonMessage(buyItemsResponse: GVOffBuyMessageResponse?) {
        if (buyItemsResponse != null && buyItemsResponse.data != null) {
            offSeasonDialogMessage = buyItemsResponse.data!!.message
            offSeasonDialogStatus = buyItemsResponse.data!!.status
            offSeasonDialogButtonText = buyItemsResponse.data!!.button_text
        }
    }

    /**
     * Answers the LoadWonderPasses request from submitActualMediaCodes with pack details for the
     * inventory items.
     */
    private fun applyPackDetails(
        response: GVPackResponse,
        updatedInventoryList: List<GVInventoryResponse.InventoryData>?
                                ) {
        // On failure only the empty label is hidden, and the adapter keeps its current list.
        if (response.statusCode == null || 1000 != response.statusCode) {
            setViewVisible(requireView().findViewById<GVTextView>(ViewIds.SELBEVAN_EMPTY), false)
        } else {
            if (updatedInventoryList != null) {
                val inventoryIterator = updatedInventoryList.iterator()
                while (inventoryIterator.hasNext()) {
                    val data = inventoryIterator.next()
                    if (response.data != null) {
                        val packIterator = response.data!!.iterator()
                        while (packIterator.hasNext()) {
                            val packDetails = packIterator.next()
                            // Kotlin's nullable equals with ignoreCase treats two null codes as
                            // equal, so an item with no actual media code is given a pack that
                            // also has none.
                            if (data.actualmediacode.equals(packDetails.actualmediacode, true)) {
                                data.setPackDetails(packDetails)
                            }
                        }
                    }
                }
            }
            // A null list is passed on as null, so the adapter gets no replacement items.
            adapter?.setSelbeVanList(updatedInventoryList?.toMutableList())
        }
    }

    /**
     * Opens the sheet to rename selectedInventory, which the edit listener has just set.
     */
    private fun showAddNewCardSheet() {
        val addNewCardBottomSheet = GVSelbeVanAddNewCardBottomSheet()
        val args = Bundle()
        args.putSerializable("SELECTED_CARD", selectedInventory)
        addNewCardBottomSheet.arguments = args
        addNewCardBottomSheet.show(
                activityContext.supportFragmentManager,
                "GVSelbeVanAddNewCardBottomSheet"
                                  )
        // The new name flows through UpdateMediaName and the UpdateName state to
        // handleUpdateMediaResponse, which reloads the inventory.
        addNewCardBottomSheet.setOnNickNameChangeListener { id, nickName ->
            this.submitMediaNameChange(
                    id,
                    nickName
                                      )
        }
    }

    private fun submitMediaNameChange(id: String?, nickName: String?) {
        val request = GVMediaRequest()
        request.setMediaid(id)
        request.setNickName(nickName)
        sendIntent(GVProfileEvent.UpdateMediaName(request))
    }

    /**
     * Handles the ActivateMedia state, which follows both the activate request and the block
     * request.
     */
    private fun handleSelbeVanUpdate(response: GVBaseResponse?, mediaCode: String) {
        if (response != null && response.statusCode == 1000) {
            sendIntent(GVProfileEvent.LoadInventory)
        } else {
            showToast(response?.message, 2)
        }
    }

    /**
     * A null status or any status other than 1000 only shows a toast, and the current list stays
     * as it is.
     */
    private fun handleInventoryResponse(inventoryResponse: GVInventoryResponse) {
        if (inventoryResponse.statusCode == null || 1000 != inventoryResponse.statusCode) {
            showToast(inventoryResponse.message, 2)
        } else {
            filterSelbeVanInventory(inventoryResponse.data)
        }
    }

    /**
     * Reached only from activateMedia when isBlocked is 0.
     */
    private fun showBlockDialog() {
        val dialog = GVDialog(activityContext)
        dialog.hideTitle()
        dialog.showCancelButton()
        dialog.setDescription(
                activityContext.getResources().getString(R.string.selbevan_block_dialog)
                             )
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick {
            dialog.dismiss()
            // Requests blocking of the selected card
            val request = GVMediaRequest()
            request.setType("block")
            request.setActualmediacode(selectedInventory?.actualmediacode)
            sendIntent(GVProfileEvent.ActivateSelbeVan(request))
        }
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.create().show()
    }

    /**
     * Opened from the top-up listener while off season is on. Every button only closes the dialog.
     */
    private fun showOffSeasonDialog() {
        val dialog = GVCommonDialog(activityContext)
        dialog.showCloseButton()
        dialog.hideTitle()
        // The stored message goes through formatDescription before it is shown, while the resource
        // fallback is used as it stands.
        if (offSeasonDialogMessage != null) {
            dialog.setDescription(formatDescription(offSeasonDialogMessage!!))
        } else {
            dialog.setDescription(getString(R.string.off_season_dialog_buy))
        }
        if (offSeasonDialogButtonText != null) {
            dialog.setConfirmText(offSeasonDialogButtonText!!)
        } else {
            dialog.setConfirmText(getString(R.string.go_to_home))
        }
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick { dialog.dismiss() }
        dialog.setOnCancelClick { dialog.dismiss() }
        dialog.setOnCloseClick { dialog.dismiss() }
        dialog.create().show()
    }

    /**
     * Does nothing for a null or empty list, so in that case updateInventoryView has to clear the
     * adapter itself.
     */
    private fun submitActualMediaCodes(inventoryItems: List<GVInventoryResponse.InventoryData>?) {
        if (!inventoryItems.isNullOrEmpty()) {
            val actualMediaCodeBuffer = StringBuffer()
            val actualInventoryItems = ArrayList<GVInventoryResponse.InventoryData>()
            inventoryItems.filter { !it.actualmediacode.isNullOrBlank() }
                    .forEach { actualInventoryItems.add(it) }
            actualInventoryItems.forEach { inventoryData ->
                actualMediaCodeBuffer.append(inventoryData.actualmediacode)
                actualMediaCodeBuffer.append(",")
            }
            // Each non-blank code is followed by a comma, so codes "X1", blank and "X2" give
            // "X1,X2,". trim() removes only whitespace, so the trailing comma stays.
            val mediaCode = actualMediaCodeBuffer.toString()
            val request = GVMediaRequest()
            request.setActualmediacode(mediaCode.trim())
            // The full item list is sent, including items with blank codes, along with an empty
            // list.
            sendIntent(
                    GVProfileEvent.LoadWonderPasses(
                            request,
                            inventoryItems,
                            arrayListOf(),
                    )
                      )
        }
    }

    /**
     * Public so the inventory can be refreshed from outside. The empty label shows only for a null
     * or empty list.
     */
    fun updateInventoryView(inventoryItems: List<GVInventoryResponse.InventoryData>?) {
        submitActualMediaCodes(inventoryItems)
        // With no cards no pack details are asked for, so the list is emptied here.
        if (inventoryItems.isNullOrEmpty()) adapter?.setSelbeVanList(mutableListOf())
        setViewVisible(requireView().findViewById<GVTextView>(ViewIds.SELBEVAN_EMPTY), inventoryItems.isNullOrEmpty())
    }

    private fun filterSelbeVanInventory(inventoryItems: List<GVInventoryResponse.InventoryData>?) {
        // Keeps items with iswonderpass or medialistbalanceflag equal to 1. A null input leaves
        // inventoryList null.
        val finalList = inventoryItems?.filter { it.iswonderpass == 1 || it.medialistbalanceflag == 1 }?.let { ArrayList(it) }
        inventoryList = finalList
        updateInventoryView(finalList)
    }

    /**
     * Stores the card again because handleSelbeVanUpdate and showBlockDialog act on
     * selectedInventory.
     */
    private fun activateMedia(selectedInventory: GVInventoryResponse.InventoryData) {
        this.selectedInventory = selectedInventory
        val isBlocked = selectedInventory.isBlocked()
        // A null or non-zero isBlocked sends an activate request straight away. Only 0 opens the
        // dialog asking to block the card.
        if (isBlocked == null || isBlocked != 0) {
            val request = GVMediaRequest()
            request.setType("activate")
            request.setActualmediacode(selectedInventory.actualmediacode)
            sendIntent(GVProfileEvent.ActivateSelbeVan(request))
        } else {
            showBlockDialog()
        }
    }

    /**
     * The message is shown whatever the status. Only status 1000 reloads the inventory.
     */
    private fun handleDeleteResponse(response: GVBaseResponse) {
        showToast(response.message)
        if (response.statusCode == 1000) {
            sendIntent(GVProfileEvent.LoadInventory)
        }

    }

    /**
     * The adapter finds the card to update by mediaCode. The same holds for the Ripley balance
     * below.
     */
    private fun handleValidateMediaResponse(response: GVValidateMediaResponse, mediaCode: String) {
        adapter?.applyMediaValidation(response, mediaCode)
    }

    private fun handleRipleyBalanceResponse(response: GVUserRipleyBalanceResponse, mediaCode: String) {
        adapter?.applyRipleyBalance(response, mediaCode)
    }

    /**
     * Must be called before setupViews, because only setupInventoryList reads this list, and it
     * runs there.
     */
    fun setWonderPasses(wonderPasses: ArrayList<GVUserPacksResponse.Wonderpasse>?) {
        this.wonderPasses = wonderPasses
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Must be set before setupViews for the same reason. filterSelbeVanInventory replaces this
     * value after a reload.
     */
    fun setInventoryList(selbeVanList: List<GVInventoryResponse.InventoryData>?) {
        this.inventoryList = selbeVanList
    }

}
