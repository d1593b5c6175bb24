/*
 * Shows a list of offers as cards in a RecyclerView, each with its name in the app language, its
 * validity dates, a code drawn as text, a barcode or a QR image according to the offer's codeType,
 * a terms link and a hide toggle. onCreateViewHolder inflates a card, and onBindViewHolder sets
 * the card width and then calls bindOffer, which reads the offer at the holder's adapterPosition.
 * Taps are forwarded to the OfferActionListener given to setOfferActionListener, and they do
 * nothing while no listener is set. Binding a promocode or text card also writes that offer's link
 * into the shared url field.
 */
package app.selbevan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.HtmlImageGetter2
import com.calretor.globalvillage.utils.setOrangeUnderlinedLinks as setClickableSpans
import com.calretor.globalvillage.utils.setDrawableTop
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.views.GVTextView

/**
 * When the list has more than one offer, the constructor's context must be an Activity, because
 * onBindViewHolder casts it to one to read the display metrics.
 */
class PartnerOffersAdapter(activityContext: Context, offers: ArrayList<GVUserPacksResponse.Offer>?) : RecyclerView.Adapter<PartnerOffersAdapter.OfferViewHolder>() {

    private val context: Context = activityContext
    /**
     * A null list is treated as empty. bindOffer indexes it by adapterPosition, so its contents
     * must match what the RecyclerView was last told about.
     */
    private var offers: ArrayList<GVUserPacksResponse.Offer>? = offers
    /**
     * Each bind of a promocode or text card overwrites this, so it holds the link of the card
     * bound most recently, whichever card that is.
     */
    var url: String? = null
    /**
     * Stays null until setOfferActionListener is called. Every callback goes through a safe call.
     */
    private var listener: OfferActionListener? = null

    /**
     * Except for onVisibilityChanged, each callback looks up its offer when the tap happens, using
     * getOrNull on adapterPosition. If the holder has no position (NO_POSITION, -1), the offer
     * passed is null.
     */
    interface OfferActionListener {
        fun onQrClicked(offer: GVUserPacksResponse.Offer?)
        fun onTermsClicked(offer: GVUserPacksResponse.Offer?)
        fun onDownloadClicked(offer: GVUserPacksResponse.Offer?)
        fun onVisibilityChanged(offer: GVUserPacksResponse.Offer?, status: Boolean, adapterPosition: Int)
    }

    /**
     * The tap handlers read this field at tap time, so a listener set after binding still receives
     * taps from cards already on screen.
     */
    fun setOfferActionListener(listener: OfferActionListener) {
        this.listener = listener
    }

    /**
     * With two or more offers, the card width becomes the screen width minus 150 pixels. For
     * example, a 1080-pixel-wide screen gives 930. With zero or one offer, the width from the
     * layout is kept.
     */
    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        if ((offers?.size ?: 0) > 1) {
            val displaymetrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displaymetrics)
            val width = displaymetrics.widthPixels
            holder.itemView.layoutParams.width = width - 150
        }

        // bindOffer takes no position argument. It looks up its own offer through adapterPosition.
        holder.bindOffer()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        // The view is inflated with attachToRoot set to false, because the RecyclerView attaches
        // the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_my_partners_offers_detail_tickets, parent, false)
        return OfferViewHolder(view)
    }

    override fun getItemCount(): Int {
        return offers?.size ?: 0
    }

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up with a nullable find, so an id that is missing from the layout is
         * simply skipped.
         */
        private fun hideCode() {
            listOf(R.id.promoCode, R.id.tvOffer, R.id.qrCode, R.id.barCode, R.id.offerMsg, R.id.downloadTicket)
                .forEach { itemView.findViewById<View>(it)?.hide() }
        }

        @SuppressLint("SetTextI18n")
        fun bindOffer() {
            // With a null list the offer is null, and only the tap handlers and the hide state
            // below are set.
            val offer = offers?.get(adapterPosition)

            if (offer != null) {
                val preferences = AppPreferences
                val lang = preferences.getLanguageCode(context)
                // The language code "ar" picks the Arabic name and "en" the English one. Any other
                // code shows an empty name.
                val name = when (lang) {
                    "ar" -> offer.offerNameAr
                    "en" -> offer.offerNameEn
                    else -> ""
                }

                GVUtils.setTextSafely(itemView.findViewById(R.id.tvOfferName), name)
                // A date in yyyy-MM-dd form is rewritten as the day, the full month name and the
                // year. The same is done for validTo below.
                val from = GVUtils.reformatDate(offer.validFrom, "yyyy-MM-dd", "dd MMMM yyyy")
                GVUtils.setTextSafely(itemView.findViewById(R.id.tvValidFrom), from)
                val to = GVUtils.reformatDate(offer.validTo, "yyyy-MM-dd", "dd MMMM yyyy")
                GVUtils.setTextSafely(itemView.findViewById(R.id.tvValidTo), to)

                val promocode = offer.promoCode
                // With no promo code or no code type, the code views are hidden, so a recycled
                // card shows no code of the offer it held before.
                if (promocode != null) {
                    // The code is written into both text views. Which of the two is shown depends
                    // on codeType.
                    GVUtils.setTextSafely(itemView.findViewById(R.id.promoCode), promocode)
                    GVUtils.setTextSafely(itemView.findViewById(R.id.tvOffer), promocode)

                    val codeType = offer.codeType
                    if (codeType != null) {
                        // For barcode, the code text and the barcode image are shown. For qrcode
                        // and mediacode, the code text and the QR image are shown. For promocode
                        // and text, tvOffer and offerMsg are shown. Any other codeType hides all
                        // five of these views.
                        itemView.findViewById<GVTextView>(R.id.promoCode).setVisible(
                        codeType == "barcode" ||
                                codeType == "qrcode" ||
                                codeType == "mediacode"
                        )
                        itemView.findViewById<AppCompatImageView>(R.id.qrCode).setVisible(
                        codeType == "qrcode" ||
                                codeType == "mediacode"
                        )
                        itemView.findViewById<AppCompatImageView>(R.id.barCode).setVisible(
                            codeType == "barcode"
                        )
                        // This hides offerMsg for barcode, qrcode and mediacode, but the when
                        // below shows it again for those types. As a result, offerMsg is visible
                        // for all four known types.
                        itemView.findViewById<GVTextView>(R.id.offerMsg).setVisible(
                            codeType == "promocode" ||
                                    codeType == "text"
                        )
                        itemView.findViewById<GVTextView>(R.id.tvOffer).setVisible(
                            codeType == "promocode" ||
                                    codeType == "text"
                        )
                        // Sets the label and icon of the download button and the content of
                        // offerMsg. An unknown codeType matches no branch, so the button keeps the
                        // visibility it had from the card's previous binding.
                        when (codeType) {
                            "qrcode", "barcode", "mediacode" -> {
                                itemView.findViewById<GVTextView>(R.id.downloadTicket)
                                    .show()
                                with(itemView.findViewById<GVTextView>(R.id.downloadTicket)) { this?.text = context.resources.getString(R.string.download) }
                                with(itemView.findViewById<GVTextView>(R.id.downloadTicket)) { this?.setDrawableTop( R.drawable.ic_download) }
                                if (
                                    codeType == "qrcode" ||
                                    codeType == "barcode" ||
                                    codeType == "mediacode"
                                ) {
                                    itemView.findViewById<GVTextView>(
                                        R.id.offerMsg
                                    ).show()
                                    // The message under a barcode or QR code shows qrCodeText,
                                    // centred.
                                    itemView.findViewById<GVTextView>(R.id.offerMsg).text =
                                        offer.qrCodeText
                                    itemView.findViewById<GVTextView>(R.id.offerMsg).gravity =
                                        Gravity.CENTER
                                }
                            }
                            "promocode" -> {
                                itemView.findViewById<GVTextView>(R.id.downloadTicket)
                                    .show()
                                with(itemView.findViewById<GVTextView>(R.id.downloadTicket)) { this?.text = context.resources.getString(R.string.copy_) }
                                with(itemView.findViewById<GVTextView>(R.id.downloadTicket)) { this?.setDrawableTop( R.drawable.ic_copy) }
                                preferences.getLanguageCode(context)
                                // url is a field on the adapter. The link handlers read the link
                                // of the offer bound to this card.
                                url = offer.link
                                // Only the "here" part of the existing message becomes tappable.
                                // It opens the offer captured at bind time, and a tap does nothing
                                // when that offer's link is null.
                                itemView.findViewById<GVTextView>(R.id.offerMsg)?.setClickableSpans(
                                    context,
                                    context.getString(R.string.here_) to View.OnClickListener {
                                       offer.link?.let  {
                                           GVUtils.openLink(it, context)
                                       }
                                    }
                                )
                            }
                            "text" -> {
                                itemView.findViewById<GVTextView>(R.id.downloadTicket)
                                    .hide()
                                preferences.getLanguageCode(context)
                                url = offer.link
                                // When qrCodeText is present it is rendered as HTML whose link
                                // taps open the offer's link. Otherwise only the "here" span of the existing
                                // message is made clickable.
                                if (offer.qrCodeText != null) {
                                    itemView.findViewById<GVTextView>(R.id.offerMsg)
                                        .show()
                                    // The HTML is rendered into offerMsg with an image getter tied
                                    // to that view, and a link tap opens the offer's link when the
                                    // link is non-null.
                                    GVUtils.setHtmlTextWithClicks(itemView.findViewById(R.id.offerMsg),offer.qrCodeText ?: "",
                                        { offer.link?.let { GVUtils.openLink(it, context) } }, HtmlImageGetter2(itemView.context, itemView.findViewById(R.id.offerMsg)),context)
                                    itemView.findViewById<GVTextView>(R.id.offerMsg).gravity = Gravity.CENTER
                                } else {
                                    itemView.findViewById<GVTextView>(R.id.offerMsg)?.setClickableSpans(
                                        context,
                                        context.getString(R.string.here_) to View.OnClickListener {
                                            offer.link?.let  {
                                                GVUtils.openLink(it, context)
                                            }
                                        }
                                    )
                                }
                            }
                        }
                        // Render the code as a barcode or QR code image
                        when (codeType) {
                            "barcode" -> {
                                // The code is encoded as CODE_128 into a 150 by 70 bit matrix,
                                // which is then turned into a bitmap. An encoding exception from
                                // ZXing is not caught here and leaves onBindViewHolder.
                                itemView.findViewById<AppCompatImageView>(R.id.barCode).setImageBitmap(
                                    BarcodeEncoder().createBitmap(
                                        MultiFormatWriter().encode(
                                            promocode,
                                            BarcodeFormat.CODE_128,
                                            150,
                                            70
                                        )
                                    )
                                )
                            }
                            "qrcode", "mediacode" -> {
                                // QR and mediacode cards both get a 200 by 200 QR matrix built
                                // from the same promo code string.
                                itemView.findViewById<AppCompatImageView>(R.id.qrCode).setImageBitmap(
                                    BarcodeEncoder().createBitmap(
                                        MultiFormatWriter().encode(
                                            promocode,
                                            BarcodeFormat.QR_CODE,
                                            200,
                                            200
                                        )
                                    )
                                )

                            }
                        }
                    } else {
                        // A promo code with no codeType hides the code views, but the name, dates
                        // and terms are still set.
                        hideCode()
                    }
                } else {
                    hideCode()
                }

                // The terms text gets a tappable span, which reports the offer found at the
                // holder's position at tap time.
                itemView.findViewById<AppCompatTextView>(R.id.tvTnC)?.setClickableSpans(
                    context,
                    context.resources.getString(R.string.terms_and_conditions) to View.OnClickListener {
                        listener?.onTermsClicked(offers?.getOrNull(adapterPosition))
                    }
                )
            }
            // A tap on the QR image and a tap on the barcode image both report through
            // onQrClicked.
            itemView.findViewById<AppCompatImageView>(R.id.qrCode)?.setOnClickListener {
                listener?.onQrClicked(offers?.getOrNull(adapterPosition))
            }
            itemView.findViewById<AppCompatImageView>(R.id.barCode)?.setOnClickListener {
                listener?.onQrClicked(offers?.getOrNull(adapterPosition))
            }
            // The button reports onDownloadClicked whether its label reads download or copy.
            itemView.findViewById<GVTextView>(R.id.downloadTicket)?.setOnClickListener {
                listener?.onDownloadClicked(offers?.getOrNull(adapterPosition))
            }

            // The card starts hidden only when consumed equals "yes", ignoring case. A null offer
            // or a null consumed value gives false. This local variable is captured by the toggle
            // handler, and every rebind resets it from the offer.
            var isHide = offer?.consumed.equals("yes", ignoreCase = true)

            // A hidden card shows the hidden icon and text, and its toggle offers to unhide.
            if(isHide) {
                itemView.findViewById<ImageView>(R.id.ivHidden).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvHidden).visibility = View.VISIBLE
                itemView.findViewById<AppCompatTextView>(R.id.tvHideToggle).text =  context.getString(R.string.unhide)
            }else{
                itemView.findViewById<ImageView>(R.id.ivHidden).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvHidden).visibility = View.GONE
                itemView.findViewById<AppCompatTextView>(R.id.tvHideToggle).text =  context.getString(R.string.hide)
            }

            // Every bind sets a new handler, so each handler flips only the isHide value from its
            // own binding. The handler never writes back to offer.consumed.
            itemView.findViewById<AppCompatTextView>(R.id.tvHideToggle).setOnClickListener {
                // A card that has been removed, or whose position is not yet known, ignores the
                // tap.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if(!isHide) {
                    isHide = true
                    itemView.findViewById<ImageView>(R.id.ivHidden).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvHidden).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatTextView>(R.id.tvHideToggle).text =  context.getString(R.string.unhide)

                    // The listener receives the offer at the current position, the new hidden
                    // state (true here) and that position.
                    listener?.onVisibilityChanged(offers?.get(adapterPosition),isHide,adapterPosition)
                }else{
                    isHide = false
                    itemView.findViewById<ImageView>(R.id.ivHidden).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvHidden).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.tvHideToggle).text =  context.getString(R.string.hide)

                    // After an unhide, the listener receives false. It is up to the listener to
                    // make the offer data agree, otherwise a later rebind restores the state from
                    // consumed.
                    listener?.onVisibilityChanged(offers?.get(adapterPosition),isHide,adapterPosition)
                }
            }
        }
    }
}
