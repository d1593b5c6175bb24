/*
 * Shows the cards passed in the fragment arguments as a list and asks the profile controller to
 * validate their card numbers in one request. render closes the progress dialog on each result
 * state. When a pack response with status 1000 arrives, matching pack details are attached to the
 * cards in place, and the whole list is then handed to the adapter. Tapping a card opens a bottom
 * sheet with a QR code for the card's first code.
 */
package com.calretor.globalvillage.ui.vip_pack

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.mvi.GVBaseViewModelFragment
import com.calretor.globalvillage.network.request.media.GVMediaRequest
import com.calretor.globalvillage.network.response.media.GVPackResponse
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.network.response.user.GVUserRipleyBalanceResponse
import com.calretor.globalvillage.network.response.user.GVValidateMediaResponse
import com.calretor.globalvillage.ui.profile.mvi.GVProfileController
import com.calretor.globalvillage.ui.profile.mvi.GVProfileEvent
import com.calretor.globalvillage.ui.profile.mvi.ProfileState
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setupRecyclerView
import com.calretor.globalvillage.views.QrCodeBottomSheet
import kotlinx.android.synthetic.main.fragment_my_wonder_pass.*
import app.selbevan.SelbeVanAdapter

class GVVipSelbeVanCardFragment :
    GVBaseViewModelFragment<GVProfileEvent, ProfileState, GVProfileController>(
        GVProfileController::class.java
    ) {

    /**
     * Read from the "VIP_CARDS" argument. It stays null when that argument is missing or is not an
     * ArrayList. applyPackDetails changes its items in place.
     */
    private var wonderPasses: ArrayList<GVUserPacksResponse.Wonderpasse>? = null
    /**
     * From "VIP_PACK_NUMBER". Only pack entries whose packNumber matches it, ignoring case, are
     * attached to cards.
     */
    private var packNumber : String? = null

    /**
     * Created with an empty list in setupAdapter and filled only through refreshAdapter.
     */
    private var adapter: SelbeVanAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_my_wonder_pass

    override fun onViewModelBound() {
        // validateCardNumbers reads wonderPasses, so nothing is sent unless setupViews has already
        // read the arguments.
        validateCardNumbers()
    }

    override fun render(state: ProfileState) {
        // Every result state closes the dialog opened for Loading; any other state leaves the
        // dialog as it is.
        when (state) {
            is ProfileState.Loading -> {
                showProgressDialog()
            }

            is ProfileState.Content -> {
                dismissProgressDialog()
            }

            is ProfileState.ValidateMedia -> {
                dismissProgressDialog()
                onValidateMediaResult(state.validateMedia, state.mediaCode)
            }

            is ProfileState.RipleyBalance -> {
                dismissProgressDialog()
                onRipleyBalanceResult(state.balance, state.mediaCode)
            }

            is ProfileState.Packs -> {
                dismissProgressDialog()
                applyPackDetails(state.response)
            }

            else -> {
            }
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        arguments?.getSerializable("VIP_CARDS")?.let { cards ->
            wonderPasses = cards as? ArrayList<GVUserPacksResponse.Wonderpasse>
        }
        arguments?.getString("VIP_PACK_NUMBER")?.let { pack ->
            packNumber = pack
        }
        // The cast requires sVVipData to sit directly in a RelativeLayout; any other parent type
        // throws ClassCastException here.
        val layoutParams = sVVipData.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(15, 15, 15, 15)
        sVVipData.layoutParams = layoutParams

        terms_and_conditions_id?.show()
        setupAdapter()
    }

    private fun validateCardNumbers() {
        // A null or empty list sends no request.
        if (!wonderPasses.isNullOrEmpty()) {
            val stringBuffer = StringBuffer()
            // Cards "A1", "" and "B2" give "A1,B2,": blank numbers are skipped and the trailing
            // comma stays, because trim only strips whitespace.
            wonderPasses?.filter { !it.cardNumber.isNullOrBlank() }?.forEach {
                stringBuffer.append(it.cardNumber)
                stringBuffer.append(",")
            }
            val codes = stringBuffer.toString()
            val validateCodes = GVMediaRequest()
            validateCodes.actualmediacode = codes.trim()
            sendIntent(GVProfileEvent.ValidateMedia(validateCodes, null, null))
        }
    }

    private fun onValidateMediaResult(response: GVValidateMediaResponse,code:String?) {

    }

    private fun onRipleyBalanceResult(response: GVUserRipleyBalanceResponse?,code:String?) {
    }

    private fun refreshAdapter() {
        adapter?.updateSelbeVanList(wonderPasses)
    }

    private fun setupAdapter() {
        rvSelbeVan?.setupRecyclerView()
        adapter = SelbeVanAdapter(
            activityContext,
            ArrayList(),
            {
            }
        )
        rvSelbeVan?.adapter = adapter
        adapter?.setOnUpdatePointsListener {
        }
        adapter?.setOnUpdateMediaListener {
        }
        adapter?.setOnUpdateRipleyListener {
        }
        adapter?.setOnItemClickListener {
            // A null or empty number reaches showQrCode unchanged, which then opens nothing.
            if (!it.cardNumber.isNullOrEmpty()) showQrCode(firstMediaCode(it.cardNumber ?: "")) else showQrCode(
                it.cardNumber
            )
        }
    }

    // A card number may hold several comma-separated codes; only the first one is used.
    private fun firstMediaCode(code:String): String {
       // "A1,B2" gives "A1", while ",B2" gives "", which showQrCode ignores.
       return if(code.contains(","))code.split(",")[0] else{code}
    }

    private fun showQrCode(code: String?) {
        // Null or empty codes open no sheet.
        if (!code.isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("BARCODE", code)
            val bottomDialog = QrCodeBottomSheet()
            bottomDialog.arguments = bundle
            bottomDialog.show(activityContext.supportFragmentManager, "GVQrCodeFragment")
        }
    }

    private fun applyPackDetails(response: GVPackResponse) {
        // Any other status code skips the matching, but the adapter is still refreshed with the
        // cards unchanged.
        if (response.statusCode == 1000) {
            wonderPasses?.forEach { cardItem ->
                response.data?.forEach {
                    // Both comparisons ignore case and treat two nulls as equal. If several
                    // entries match one card, the last one wins.
                    if (cardItem.cardNumber.equals(it.actualmediacode, true) && packNumber.equals(it.packNumber, true)){
                        cardItem.packDetails = it
                    }
                }
            }
        }
        // Runs even when wonderPasses is null, passing null to the adapter.
        refreshAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
