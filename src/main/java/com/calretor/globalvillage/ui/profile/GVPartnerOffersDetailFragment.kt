/*
 * Shows one partner offer from its arguments: a bullet list of what it gives and a horizontal row
 * of its tickets. The fragment listens to the ticket adapter and answers each action. A code opens
 * large, and download copies a promo code or saves a QR or barcode image. Terms open in a web
 * view, and visibility changes go to the backend with the pack id, which stores the returned packs
 * on success. Those calls are kept in one disposable set and cleared with the view.
 */
package com.calretor.globalvillage.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selbevan.PartnerOffersAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.model.GVPartnerOffer
import com.calretor.globalvillage.network.common.GVAPIRetrofitClient
import com.calretor.globalvillage.network.request.vip_pack.OfferShowHideRequest
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse.Offer
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.QrCodeBottomSheet
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A partner offer of a VIP pack (container 19, titled with the merchant; the offer as
 * PARTNER_OFFERS_DETAIL, its pack's id as SELECTED_ID): what the offer gives, then its tickets,
 * each with its code. A code shows large, a promo code is copied and a QR or bar code saved to the
 * pictures, the terms open, and a used ticket is hidden (or shown again) for the pack.
 */
class GVPartnerOffersDetailFragment : GVBaseFragment(), PartnerOffersAdapter.OfferActionListener {

    /**
     * From SELECTED_ID. Sent with each visibility change.
     */
    private var packId: String? = null
    /**
     * Holds the visibility requests so they can be cleared with the view.
     */
    private val calls = CompositeDisposable()

    override fun getLayoutResId(): Int = R.layout.fragment_partner_offers_detail

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        val offer = arguments?.getSerializable("PARTNER_OFFERS_DETAIL") as? GVPartnerOffer
        packId = arguments?.getString("SELECTED_ID")
        // For example, ["Free entry", "10% off"] becomes "• Free entry" and "• 10% off" on two
        // lines. A null list leaves null.
        GVUtils.setTextSafely(view.findViewById(R.id.tvOffersTile), offer?.offersTile?.joinToString("\n") { "• $it" })
        val tickets = view.findViewById<RecyclerView>(R.id.rvOfferTickets)
        tickets.layoutManager = LinearLayoutManager(activityContext, RecyclerView.HORIZONTAL, false)
        // The offers are copied to an ArrayList, and a null list passes null.
        tickets.adapter = PartnerOffersAdapter(activityContext, offer?.offers?.let { ArrayList(it) })
            .apply { setOfferActionListener(this@GVPartnerOffersDetailFragment) }
    }

    override fun onQrClicked(offer: Offer?) {
        val sheet = QrCodeBottomSheet()
        // The return exits onQrClicked itself, so with no promo code no sheet is shown. The sheet
        // gets the promo code whatever the code type.
        sheet.arguments = Bundle().apply { putString("BARCODE", offer?.promoCode ?: return) }
        sheet.show(activityContext.supportFragmentManager, "QrCodeBottomSheet")
    }

    override fun onTermsClicked(offer: Offer?) {
        // No terms URL, no web view.
        GVUtils.openWebView(offer?.termsUrl ?: return, getString(R.string.terms_and_conditions), activityContext)
    }

    override fun onDownloadClicked(offer: Offer?) {
        val code = offer?.promoCode ?: return
        // A promo code is text, so it goes to the clipboard and no image is drawn.
        if (offer.codeType == "promocode") {
            val clipboard = activityContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("text", code))
            return showToast(getString(R.string.promo_code_copied), 1)
        }
        // "barcode" draws CODE_128. Any other type, including null, draws a QR code.
        val format = if (offer.codeType == "barcode") BarcodeFormat.CODE_128 else BarcodeFormat.QR_CODE
        // QR codes are 600×600 and barcodes 600×200.
        val image = BarcodeEncoder().encodeBitmap(code, format, 600, if (format == BarcodeFormat.QR_CODE) 600 else 200)
        @Suppress("DEPRECATION")
        MediaStore.Images.Media.insertImage(activityContext.contentResolver, image, code, offer.offerNameEn)
        showToast(getString(R.string.offer_code_saved), 1)
    }

    override fun onVisibilityChanged(offer: Offer?, status: Boolean, adapterPosition: Int) {
        // status true sends "yes" and false sends "no". On status 1000 the returned packs replace
        // the app's stored ones. Any other status shows its message, and a failed call shows a
        // generic error.
        calls.add(GVAPIRetrofitClient.createApiServices(activityContext, true)
            .setShowHide(OfferShowHideRequest(packId, offer?.offerId, if (status) "yes" else "no"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.statusCode == 1000) GVApplication.setPacks(response.data?.packs) else showToast(response.message, 2)
            }, { showToast(getString(R.string.something_went_wrong), 2) }))
    }

    override fun onDestroyView() {
        // Clearing disposes pending calls so their callbacks cannot act once the view is gone.
        calls.clear()
        super.onDestroyView()
    }
}
