/*
 * Shows a list of the user's cards for applying a promo code and lets the user pick one to redeem
 * it on. The card list comes from the INVENTORY_DATA extra or, if that is empty, from a Refresh
 * event whose InventoryLoaded state is filtered in handleInventoryResponse. Either way, the list
 * then goes through fetchVipPacks and setPackList, which attach pack details and rebuild the
 * adapter. Tapping a card sends the redeem request, and a 1000 status opens a dialog whose confirm
 * button finishes the activity. While the screen is resumed, a task on mainHandler replays a
 * confetti burst.
 */
package com.calretor.globalvillage.ui.promo

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import butterknife.OnClick
import com.calretor.globalvillage.R
import com.calretor.globalvillage.adapters.promo.SelbeVanAdapter
import com.calretor.globalvillage.base.mvi.GVBaseViewModelActivity
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVPackDetails
import com.calretor.globalvillage.model.GVPromoCodeData
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.cart.GVAddCartItemRequest
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.request.promo.GVPromoRedeemRequest
import com.calretor.globalvillage.network.response.GVBaseResponse
import com.calretor.globalvillage.network.response.media.GVAddMediaResponse
import com.calretor.globalvillage.network.response.media.GVPackResponse
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.network.response.user.GVInventoryResponse.InventoryData
import com.calretor.globalvillage.network.response.user.GVUserRipleyBalanceResponse
import com.calretor.globalvillage.network.response.user.GVValidateMediaResponse
import com.calretor.globalvillage.ui.profile.InventoryComparator
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupRecyclerView
import com.calretor.globalvillage.views.GVSelbeVanAddNewCardBottomSheet
import kotlinx.android.synthetic.main.activity_selbevan_point_add.*
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit

/**
 * Events flow out through dispatchIntent to GVProfileController, and its results come back as
 * ProfileState values in renderState.
 */
class GVSelbevanPointAddActivity :
    GVBaseViewModelActivity<GVProfileEvent, ProfileState, GVProfileController>(GVProfileController::class.java) {

    /**
     * Null until the first setPackList call, which replaces it with a new adapter each time the
     * list is loaded.
     */
    private var mySelbeVanAdapter: SelbeVanAdapter? = null

    private var promoData: GVPromoCodeData? = null
    /**
     * The card tapped most recently; redeemPromo and redeemShakePromo read its actualmediacode
     * when building the request.
     */
    private var inventory: InventoryData? = null
    /**
     * Picks which redeem endpoint an item click calls.
     */
    private var isShakeWin: Boolean = false

    /**
     * The Party started most recently, kept so that onDestroy can stop it on konfettiView.
     */
    private var party: Party? = null

    /**
     * Replaced by a new ArrayList on each successful inventory load, and handed as is to the
     * add-card bottom sheet.
     */
    private var selbeVanList: ArrayList<InventoryData> = ArrayList()
    private var cartItems: ArrayList<GVAddCartItemRequest.CartItem>? = ArrayList()
    /**
     * Bound to the main looper, so celebrationTask and its delayed reposts run on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    private val context get() = activityContext

    override fun getLayoutResId(): Int = R.layout.activity_selbevan_point_add

    override fun setupViews(savedInstanceState: Bundle?) {
        // The typed overload is used from Tiramisu on and the untyped one below it. A missing
        // extra or one that is not a list falls back to an empty list, which makes
        // onViewModelBound load the inventory instead.
        selbeVanList = (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "INVENTORY_DATA",
                ArrayList::class.java
            )
        } else {
            intent.getSerializableExtra("INVENTORY_DATA")
        } as? ArrayList<InventoryData>) ?: ArrayList()

        promoData = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "PROMO_DATA",
                GVPromoCodeData::class.java
            )
        } else {
            intent.getSerializableExtra("PROMO_DATA") as? GVPromoCodeData
        }
        // Only the presence of the extra counts, so an extra holding false still selects the shake
        // endpoint.
        isShakeWin = intent.hasExtra("IS_SHAKE_WIN")

        recyclerView?.setupRecyclerView()
        hideSystemUi()
        setStatusBarColor(Color.TRANSPARENT)
    }

    override fun onViewModelBound() {
        // setupViews has already read the extras by this point, so an empty list here means no
        // cards were passed in and the inventory has to be loaded through the view model.
        if (selbeVanList.isEmpty()) {
            dispatchIntent(GVProfileEvent.Refresh)
        } else {
            fetchVipPacks(selbeVanList)
        }
    }

    /**
     * Does nothing for a null or empty list: no request is sent and no adapter is built.
     */
    private fun fetchVipPacks(updatedSelbeVanList: List<InventoryData>?) {
        if (!updatedSelbeVanList.isNullOrEmpty()) {
            // For cards with codes A and B, the string becomes "A,B,". trim removes only
            // whitespace, so the trailing comma is still sent.
            val mediaCodes = StringBuffer()
            updatedSelbeVanList.forEach { data: InventoryData ->
                mediaCodes.append(data.actualmediacode)
                mediaCodes.append(",")
            }
            val mediaCodesStr: String = mediaCodes.toString()
            val request = GVMediaRequest()
            request.actualmediacode = mediaCodesStr.trim()

            showProgressDialog()
            GVAPIRetrofitClient.createApiServices(context)
                .getVipPackList(request).enqueue(object : Callback<GVPackResponse?> {
                    override fun onResponse(
                        call: Call<GVPackResponse?>,
                        response: Response<GVPackResponse?>
                    ) {
                        dismissProgressDialog()
                        // body() is null for a non-2xx reply, and setPackList then still builds
                        // the adapter, just without pack details.
                        setPackList(response.body(), updatedSelbeVanList)
                    }

                    override fun onFailure(call: Call<GVPackResponse?>, t: Throwable) {
                        dismissProgressDialog()
                        showToast(t.localizedMessage, 2)
                        // The list is still shown after a network failure, without pack details,
                        // so the user can pick a card.
                        setPackList(null, updatedSelbeVanList)
                    }
                })
        }
    }

    /**
     * Pack details are attached only when the status is 1000, but the adapter is built either way.
     * Matching on actualmediacode ignores case, and when several packs match one card, the last
     * match wins. The details are written onto the InventoryData objects themselves, so
     * selbeVanList sees them too when it was the list passed in.
     */
    private fun setPackList(response: GVPackResponse?, list: List<InventoryData>?) {
        if (response != null && response.statusCode == 1000 && !list.isNullOrEmpty()) {
            for (data: InventoryData in list) {
                response.data?.forEach { details: GVPackDetails ->
                    if (data.actualmediacode.equals(details.actualmediacode, ignoreCase = true)) {
                        data.packDetails = details
                    }
                }
            }
        }
        // The adapter gets a sorted copy, while selbeVanList keeps its original order.
        mySelbeVanAdapter = SelbeVanAdapter(
            context,
            list?.sortedWith(InventoryComparator())
        ) { inventory ->
            dispatchIntent(
                GVProfileEvent.OnPackSelected(
                    inventory.id
                )
            )
        }
        recyclerView?.adapter = mySelbeVanAdapter
        // The constructor callback and this listener both send OnPackSelected with the card id.
        mySelbeVanAdapter?.setUpdatePointsListener { inventory ->
            dispatchIntent(
                GVProfileEvent.OnPackSelected(inventory.id)
            )
        }
        mySelbeVanAdapter?.setDeleteMediaListener { inventory ->
            dispatchIntent(
                GVProfileEvent.OnPackRemoved(inventory.id)
            )
        }
        mySelbeVanAdapter?.setUpdateRipleyListener { inventory ->
            dispatchIntent(
                GVProfileEvent.OnPackRedeemed(inventory.id)
            )
        }
        // The tapped card is stored before the request is built, because both redeem methods read
        // it from the field and not from a parameter.
        mySelbeVanAdapter?.setItemClickListener { inventory: InventoryData ->
            this.inventory = inventory
            if (!isShakeWin) {
                redeemPromo()
            } else {
                redeemShakePromo()
            }
        }
    }

    /**
     * If promoData is missing, rid is sent as null. This request matches redeemShakePromo field
     * for field; only the endpoint called differs.
     */
    private fun redeemPromo() {
        val request = GVPromoRedeemRequest()
        request.rid = promoData?.rid
        request.platform = "android"
        request.mediacode = inventory?.actualmediacode

        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(context).redeemPromo(request)
            .enqueue(object : Callback<GVBaseResponse?> {
                override fun onResponse(
                    call: Call<GVBaseResponse?>,
                    response: Response<GVBaseResponse?>
                ) {
                    dismissProgressDialog()
                    // A null body, such as on a non-2xx reply, reaches handleRedeemResponse and
                    // produces no message.
                    handleRedeemResponse(response.body())
                }

                override fun onFailure(call: Call<GVBaseResponse?>, t: Throwable) {
                    dismissProgressDialog()
                    showToast(t.localizedMessage, 2)
                }
            })
    }

    private fun redeemShakePromo() {
        val request = GVPromoRedeemRequest()
        request.rid = promoData?.rid
        request.platform = "android"
        request.mediacode = inventory?.actualmediacode

        showProgressDialog()
        GVAPIRetrofitClient.createApiServices(context).redeemShakePromo(request)
            .enqueue(object : Callback<GVBaseResponse?> {
                override fun onResponse(
                    call: Call<GVBaseResponse?>,
                    response: Response<GVBaseResponse?>
                ) {
                    dismissProgressDialog()
                    handleRedeemResponse(response.body())
                }

                override fun onFailure(call: Call<GVBaseResponse?>, t: Throwable) {
                    dismissProgressDialog()
                    showToast(t.localizedMessage, 2)
                }
            })
    }

    /**
     * Any status other than 1000, or a null body, is ignored without feedback to the user.
     */
    private fun handleRedeemResponse(body: GVBaseResponse?) {
        if (body != null && body.statusCode == 1000) {
            showSuccessDialog(body)
        }
    }

    /**
     * Confirming goes through TopUpSuccessClick, which closes both the dialog and this activity.
     */
    private fun showSuccessDialog(discData: GVBaseResponse) {
        var dialog = GVCommonDialog(context)
        dialog.hideDialogImage()
        dialog.hideTitle()
        dialog.setCongratzTitle(context.resources.getString(R.string.congrats))
        dialog.setDescription(discData.message)
        dialog.setConfirmText(context.resources.getString(R.string.okay))
        dialog.setDialogImage(R.drawable.ic_home_logo)
        dialog.setOnConfirmClick(TopUpSuccessClick(dialog, this))
        dialog.build().show()

    }

    @OnClick(R.id.btnAddSelbeVan)
    fun addSelbeVan() {
        // The sheet receives selbeVanList as it stands now; a later reload assigns a new list and
        // does not update the one the sheet holds.
        val sheet = GVSelbeVanAddNewCardBottomSheet()
        sheet.setSelbeVanList(selbeVanList)
        sheet.show(context.supportFragmentManager, "GVSelbeVanAddNewCardBottomSheet")
        // The sheet's request becomes an AddMedia event, whose result comes back as
        // ProfileState.AddMedia and, on success, triggers a Refresh that reloads the list.
        sheet.setOnAddMedia { request: GVMediaRequest ->
            dispatchIntent(GVProfileEvent.AddMedia(request))
        }
    }

    /**
     * Loading shows the progress dialog. InventoryLoaded does not dismiss it here;
     * handleInventoryResponse dismisses it on a failed status or an empty filtered list, and
     * otherwise fetchVipPacks takes over the dialog for the pack request.
     */
    override fun renderState(state: ProfileState) {
        when (state) {
            is ProfileState.Loading -> showProgressDialog()
            is ProfileState.Content -> dismissProgressDialog()
            is ProfileState.InventoryLoaded -> {
                handleInventoryResponse(state.response)
            }

            is ProfileState.ValidateMediaLoaded -> {
                dismissProgressDialog()
                validateMedia(state.response, state.mediaId)
            }

            is ProfileState.RipleyBalanceLoaded -> {
                dismissProgressDialog()
                updateRipleyBalance(state.response, state.mediaId)
            }

            is ProfileState.UpdateMediaLoaded -> {
                dismissProgressDialog()
                handleUpdateMedia(state.response, state.id)
            }

            is ProfileState.AddMedia -> {
                dismissProgressDialog()
                handleAddMediaResponse(state.addMedia)
            }

            else -> {}
        }
    }

    /**
     * A null statusCode takes the error branch. The header's errorMessage is preferred, and the
     * top-level message is shown, without a duration argument, only when data or header is null.
     */
    private fun handleAddMediaResponse(response: GVAddMediaResponse) {
        if (response.statusCode != null && response.statusCode == 1000) {
            dispatchIntent(GVProfileEvent.Refresh)
        } else {
            response.data?.header?.let { header ->
                showToast(header.errorMessage, 2)
            } ?: showToast(response.message)
        }
    }

    private fun handleUpdateMedia(response: GVBaseResponse?, mediaId: String?) {
        // On success, the whole inventory is reloaded instead of a single card being patched, so
        // the list goes through filtering and pack lookup again.
        if (response != null && response.statusCode == 1000) {
            dispatchIntent(GVProfileEvent.Refresh)
        } else {
            showToast(response?.message, 2)
        }
    }

    /**
     * A card is kept only if it is not blocked, has a non-blank actualmediacode, and has
     * iswonderpass or medialistbalanceflag equal to 1. For example, a card with iswonderpass 0,
     * medialistbalanceflag 1 and isBlocked 0 is kept, while the same card with isBlocked 1 is
     * dropped.
     */
    private fun handleInventoryResponse(response: GVInventoryResponse) {
        if (response.statusCode != null && response.statusCode == 1000) {
            selbeVanList = ArrayList()
            val updatedList = response.data?.filter { data ->
                (data.iswonderpass == 1 || data.medialistbalanceflag == 1) && data.actualmediacode?.isNotBlank() == true && data.isBlocked == 0
            }

            updatedList?.let {
                selbeVanList.addAll(it)
            }
            // With nothing left after filtering, no pack request is made, and setPackList still
            // installs an adapter over the empty list so that old rows are cleared.
            if (selbeVanList.isEmpty()) {
                dismissProgressDialog()
                setPackList(null, selbeVanList)
            } else {
                fetchVipPacks(selbeVanList)
            }
        } else {
            // On a failed status, the progress dialog is closed and the current adapter and list
            // stay unchanged.
            dismissProgressDialog()
        }
    }

    /**
     * Passes the balances to the adapter, which finds the matching row by mediaId; nothing happens
     * until the first adapter has been built.
     */
    private fun validateMedia(response: GVValidateMediaResponse, mediaId: String?) {
        mySelbeVanAdapter?.updateSlotBalances(response, mediaId)
    }

    /**
     * Like validateMedia, this does nothing while mySelbeVanAdapter is still null.
     */
    private fun updateRipleyBalance(response: GVUserRipleyBalanceResponse, mediaId: String?) {
        mySelbeVanAdapter?.updateRipleyBalance(response, mediaId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops the self-reposting loop so that it does not keep running
        // after the activity is gone.
        mainHandler.removeCallbacks(celebrationTask)
        party?.let { konfettiView?.stop(it) }
    }

    override fun onResume() {
        super.onResume()
        // Posted without a delay, so the first burst appears as soon as the screen is shown; after
        // that, the task schedules itself again.
        mainHandler.post(celebrationTask)
    }

    // Replays the confetti burst every two seconds until the screen is destroyed
    private val celebrationTask = object : Runnable {
        override fun run() {
            showConfetti()
            // Each run schedules the next one 2000 ms later.
            mainHandler.postDelayed(this, (1 * 2000).toLong())
        }
    }

    /**
     * Builds a new Party on every call and stores it in party so that onDestroy can stop the
     * latest one.
     */
    private fun showConfetti() {
        // All four entries are SMALL, so every particle has the same size.
        val sizes = ArrayList<Size>()
        sizes.add(Size.SMALL)
        sizes.add(Size.SMALL)
        sizes.add(Size.SMALL)
        sizes.add(Size.SMALL)

        val colors = listOf(0xEF5713, 0xFFC900, 0xCB001E, 0xB48DEF)
        // Emits at most 100 particles over a 100 ms window for each burst.
        val emitter: EmitterConfig = Emitter(100, TimeUnit.MILLISECONDS)
            .max(100)

        // Relative coordinates place the origin at half the view's width and 30 percent of its
        // height.
        val position = Position.Relative(0.5, 0.3)
        // A spread of 360 sends particles in every direction, and since speed is 0, their speed
        // ranges from zero up to maxSpeed.
        val newParty = Party(
            speed = 0f,
            maxSpeed = 30f,
            damping = 0.9f,
            spread = 360,
            colors = colors,
            size = sizes,
            emitter = emitter, position = position
        )
        party = newParty

        konfettiView?.stop(newParty)
        konfettiView?.start(newParty)
    }

    @OnClick(R.id.btnClose)
    fun closeView() {
        // Closes the screen without sending any result back.
        context.finish()
    }

    /**
     * Passed to setOnConfirmClick as a plain function value. It holds the activity so that a
     * confirmed success both dismisses the dialog and leaves the screen.
     */
    class TopUpSuccessClick(val dialog: GVCommonDialog, val context: GVSelbevanPointAddActivity):
        () -> Unit {
        override fun invoke() {
            dialog.cancel()
            context.finish()
        }
    }
}
