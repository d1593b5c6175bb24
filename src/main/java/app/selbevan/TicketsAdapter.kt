/*
 * Shows a list of purchased inventory items as cards in a RecyclerView. Each card carries the
 * user's name, a QR code built from the item's media code, dates, contact actions and a terms
 * link. onCreateViewHolder inflates the card, and onBindViewHolder sizes it from the screen width
 * before bindTicket fills it and picks one of several layouts by product category. Callers
 * register optional lambdas through the setters, and bindTicket fires the full-data callback the
 * first time an item is bound. updateLastUsageDate writes a usage time into the same shared list
 * and rebinds every row, which swaps a used item's QR code for the used notice.
 */
package app.selbevan

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import app.analytics2.AnalyticsLogger
import com.google.zxing.MultiFormatWriter
import qrcode.QrCodeEncoder

import com.google.gson.Gson
import com.google.zxing.WriterException
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.network.response.buy.GVBUySettingsResponse
import com.calretor.globalvillage.network.response.media.GVMediaFullResponse
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as conceal
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

/**
 * The adapter writes fullMediaCalled and lastUsageDateTime straight onto the element objects of
 * ticketList, so the caller sees those changes. A null list yields no rows. activityContext must
 * be an Activity, because onBindViewHolder casts it to one.
 */
class TicketsAdapter(private val activityContext: Context, private val onQrCodeClickListener: QrCodeClickListener, private val ticketList: List<GVInventoryResponse.InventoryData>?, private val isCabana: Boolean? = false, val onItemClick: (() -> Unit)? = null) :
    RecyclerView.Adapter<TicketsAdapter.TicketViewHolder>() {

    /**
     * Holds the first entry of the application's buy settings, or null when that list is null or
     * empty. It is read once, in init.
     */
    private var settings: GVBUySettingsResponse.Settings? = null
    /**
     * These callbacks stay null until their setters run, and every call site uses ?.invoke, so an
     * unset callback is skipped.
     */
    private var onQrCodeClick: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var callPhoneListener: ((GVInventoryResponse.InventoryData?) -> Unit)? = null
    private var guestServiceTeamListener: ((GVInventoryResponse.InventoryData?) -> Unit)? = null
    private var fullDataListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null

    init{
        settings = GVApplication.getBuySettings()?.getOrNull(0)
    }

    /**
     * Declared inner so bindTicket can reach activityContext, ticketList, the listener fields and
     * generateQrCode.
     */
    inner class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Sets every view state on each bind, because RecyclerView reuses holders and a card may
         * still show values from another item.
         */
        fun bindTicket(position: Int, ticket: GVInventoryResponse.InventoryData){

            // The name shown is the stored user's first and last name joined by a space.
            AppPreferences.getUserData(activityContext)?.let{
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.userName), "${it.firstname} ${it.lastname}")
            }

            val productDetails : GVInventoryResponse.ProductDetails
            // productDetails arrives untyped. When it is a JSON object, a Gson round trip turns it
            // into ProductDetails. When it is a list, there is nothing to bind, and the row's
            // title, code and tags are cleared, so it neither shows nor acts on an earlier ticket.
            if (ticket.productDetails !is ArrayList<*>) {
                // Gson writes the untyped value back to JSON and then reads it as ProductDetails,
                // so the lookups below go through typed fields.
                productDetails = Gson().fromJson(Gson().toJson(ticket.productDetails), GVInventoryResponse.ProductDetails::class.java)

                // Majlis items take their title from mainproductname, and all other items take it
                // from the product title.
                if (productDetails.category?.equals("majlis", ignoreCase = true) == true){
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.ticketTitle), ticket.mainproductname)
                } else {
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.ticketTitle), productDetails.title)
                }

                // The spinner is shown before the QR code is built, and generateQrCode hides it
                // once the bitmap is set.
                val loader = itemView.findViewById<ProgressBar>(R.id.mediaBarcodeProgress)
                loader.show()

                // The colour value gets a leading '#', so "FF0000" becomes "#FF0000", which
                // Color.parseColor reads as opaque red.
                generateQrCode(itemView, ticket.mediacodes, "#${productDetails.qrcodeColor}")
                // The bound item is stored as a tag on each view, so its click handler reads the
                // item this card shows now.
                itemView.findViewById<GVTextView>(R.id.callPhone)?.tag = ticket
                itemView.findViewById<GVTextView>(R.id.guestServiceTeam)?.tag = ticket
                itemView.findViewById<AppCompatImageView>(R.id.mediaBarcode)?.tag = ticket
                // A tap calls the optional lambda first, then the constructor listener with the
                // same '#'-prefixed colour and item, and then logs an analytics event.
                itemView.findViewById<AppCompatImageView>(R.id.mediaBarcode)?.setOnClickListener { view ->
                    onQrCodeClick?.invoke(view.tag as GVInventoryResponse.InventoryData)
                    onQrCodeClickListener.onQrCodeClicked("#${productDetails.qrcodeColor}", view.tag as GVInventoryResponse.InventoryData)
                    AnalyticsLogger.logEvent("MyPurchaseTicketsQRCodeClicked", "SelectedItem", "MyPurchaseTicketsQRCodeClicked")
                }
                // The creation timestamp is read as yyyy-MM-dd HH:mm:ss and shown as day, full
                // month name and year. The cabana branch below overwrites it with a start time.
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.datePurchased), GVUtils.formatDate(ticket.createdDate, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy"))
                // Every item starts with the end-of-season text. The cabana branch replaces it
                // with an end time.
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.validUntil), activityContext.getString(R.string.end_of_season))
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.mediaCode), ticket.mediacodes)
                // The text set here is also the number dialled when this view is tapped, because
                // the handler reads it back from the view.
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.callPhone), "04-5550100")
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.callCabanaPhone), "+971 4 555 0100")

                // Dials whatever text the cabana phone view shows.
                itemView.findViewById<GVTextView>(R.id.callCabanaPhone)?.setOnClickListener {
                    val userPhoneTxt = itemView.findViewById<GVTextView>(R.id.callCabanaPhone)
                    GVUtils.dialPhoneNumber(activityContext, GVUtils.getViewText(userPhoneTxt))
                }
                // The safe cast passes null to the listener when the tag is not an inventory item.
                // Dialling still goes ahead.
                itemView.findViewById<GVTextView>(R.id.callPhone)?.setOnClickListener {
                    callPhoneListener?.invoke(it.tag as? GVInventoryResponse.InventoryData)
                    val userPhoneTxt = itemView.findViewById<GVTextView>(R.id.callPhone)
                    GVUtils.dialPhoneNumber(activityContext, GVUtils.getViewText(userPhoneTxt))
                }
                // Notifies the listener and then opens an email through GVUtils.
                itemView.findViewById<GVTextView>(R.id.guestServiceTeam)?.setOnClickListener {
                    guestServiceTeamListener?.invoke(it.tag as? GVInventoryResponse.InventoryData)
                    GVUtils.sendEmail(activityContext,  "info@park.example")
                }
                // Request the full media data only once per ticket
                if (ticket.fullMediaCalled == 0) {
                    // The flag is set on the list element whose id matches, ignoring case, and
                    // later binds then skip the request. When no element matches, the flag stays 0
                    // and the request repeats on every bind.
                    var mainData = ticketList?.firstOrNull  {
                        it.id.equals(ticket.id, ignoreCase = true)
                    }
                    mainData?.fullMediaCalled = 1
                    fullDataListener?.invoke(ticket)
                }
                // The parsed details travel in the tag, so the click handler below reads the
                // category of the item currently bound.
                itemView.findViewById<AppCompatTextView>(R.id.termsAndConditions).tag = productDetails
                // Only the majlis, entry and cabana categories open a page, with the user's
                // language code placed in the path. A tap on any other category does nothing.
                itemView.findViewById<AppCompatTextView>(R.id.termsAndConditions)?.setOnClickListener {
                    val productDetails2 = it.tag as GVInventoryResponse.ProductDetails?
                    if (productDetails2?.category?.equals("majlis", ignoreCase = true) == true){
                        GVUtils.openWebView("https://api.park.example/${AppPreferences.getLanguageCode(activityContext)}/majlis-world-table-booking-terms-and-conditions?webview=true", activityContext.resources.getString(R.string.terms_and_conditions), activityContext)
                    }else if (productDetails2?.category?.equals("entry", ignoreCase = true) == true){
                        GVUtils.openWebView("https://api.park.example/${AppPreferences.getLanguageCode(activityContext)}/entry-terms-conditions?webview=true", activityContext.resources.getString(R.string.terms_and_conditions), activityContext)
                    }else if (productDetails2?.category?.equals("cabana", ignoreCase = true)== true){
                        GVUtils.openWebView("https://api.park.example/${AppPreferences.getLanguageCode(activityContext)}null?webview=true", activityContext.resources.getString(R.string.terms_and_conditions), activityContext)
                    }
                }

                // An item with a last usage time counts as used. The used notice is shown and the
                // barcode area is hidden, and an item without one gets the reverse.
                ticket.lastUsageDateTime?.let {
                    itemView.findViewById<GVTextView>(R.id.usedMedia)?.show()
                    itemView.findViewById<LinearLayout>(R.id.barcodeLayout)?.hide()
                } ?: run {
                    itemView.findViewById<GVTextView>(R.id.usedMedia)?.conceal()
                    itemView.findViewById<LinearLayout>(R.id.barcodeLayout)?.show()
                }

                // Clears only the underline bit, because a recycled card may still carry the
                // underline a cabana bind added.
                itemView.findViewById<AppCompatTextView>(R.id.termsAndConditions).paintFlags = itemView.findViewById<AppCompatTextView>(R.id.termsAndConditions).paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                // Each category branch sets the date labels, scan message, heading and which of
                // the two layouts is visible. Cabana shows start and end times as dd MMMM yyyy
                // hh:mm a, a 12-hour clock with an AM/PM marker.
                if ("cabana".equals(productDetails.category, ignoreCase = true)){
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.datePurchasedText), activityContext.resources.getString(R.string.start_time));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.validUntilText), activityContext.resources.getString(R.string.end_time));
                    itemView.findViewById<GVTextView>(R.id.validUntilText).show();
                    itemView.findViewById<GVTextView>(R.id.validUntil).show();
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.scanMessage), activityContext.resources.getString(R.string.scan_cabana_message));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.purchaseTitle), activityContext.resources.getString(R.string.your_cabana_purchase));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.datePurchased), GVUtils.formatDate(ticket.mainticketvaliddatefrom, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy hh:mm a"));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.validUntil), GVUtils.formatDate(ticket.mainticketvaliddateto, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy hh:mm a"));
                    itemView.findViewById<LinearLayout>(R.id.cabanaTicketLayout).show();
                    itemView.findViewById<LinearLayout>(R.id.normalTicketLayout).hide();
                    // OR adds the underline and keeps the other paint flags. It is cleared above
                    // before each bind.
                    itemView.findViewById<AppCompatTextView>(R.id.termsAndConditions).paintFlags = itemView.findViewById<AppCompatTextView>(R.id.termsAndConditions).paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }else if ("majlis".equals(productDetails.category, ignoreCase = true)){
                    // Majlis dates are parsed as yyyy-MM-dd with no time part. The valid-until row
                    // is hidden, and the card uses the cabana layout.
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.datePurchasedText), activityContext.resources.getString(R.string.date));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.datePurchased), GVUtils.formatDate(ticket.mainticketvaliddatefrom, "yyyy-MM-dd", "dd MMMM yyyy"));
                    itemView.findViewById<GVTextView>(R.id.validUntilText).hide();
                    itemView.findViewById<GVTextView>(R.id.validUntil).hide();
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.scanMessage), activityContext.resources.getString(R.string.scan_ticket_at_the_majlis));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.purchaseTitle), activityContext.resources.getString(R.string.your_majlis_purchases));
                    itemView.findViewById<LinearLayout>(R.id.normalTicketLayout).hide();
                    itemView.findViewById<LinearLayout>(R.id.cabanaTicketLayout).show();
                }else if ("fifa".equals(productDetails.category, ignoreCase = true)){
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.datePurchasedText), activityContext.resources.getString(R.string.date_time_booking));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.datePurchased), GVUtils.formatDate(ticket.mainticketvaliddatefrom, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy hh:mm a"));
                    itemView.findViewById<GVTextView>(R.id.validUntilText).hide();
                    itemView.findViewById<GVTextView>(R.id.validUntil).hide();
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.scanMessage), activityContext.resources.getString(R.string.scan_ticket_at_the_entry_gate_turnstile));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.purchaseTitle), activityContext.resources.getString(R.string.match_info));
                    itemView.findViewById<LinearLayout>(R.id.normalTicketLayout).hide();
                    itemView.findViewById<LinearLayout>(R.id.cabanaTicketLayout).show();
                }else{
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.datePurchasedText), activityContext.resources.getString(R.string.date_purchased));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.validUntilText), activityContext.resources.getString(R.string.valid_until));
                    itemView.findViewById<GVTextView>(R.id.validUntilText).show();
                    itemView.findViewById<GVTextView>(R.id.validUntil).show();
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.scanMessage), activityContext.resources.getString(R.string.scan_ticket_at_the_entry_gate_turnstile));
                    GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.purchaseTitle), activityContext.resources.getString(R.string.text_tecket));
                    itemView.findViewById<LinearLayout>(R.id.normalTicketLayout).show();
                    itemView.findViewById<LinearLayout>(R.id.cabanaTicketLayout).hide();
                }
            } else {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.ticketTitle), null)
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.mediaCode), null)
                itemView.findViewById<AppCompatImageView>(R.id.mediaBarcode)?.apply { setImageDrawable(null); setOnClickListener(null) }
                listOf(R.id.callPhone, R.id.guestServiceTeam, R.id.termsAndConditions).forEach { itemView.findViewById<View>(it)?.tag = null }
            }
        }
    }

    /**
     * Sets each card's width before binding it, then passes the item at the holder's adapter
     * position to bindTicket.
     */
    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val outMetrics = DisplayMetrics()
        val display = (activityContext as Activity).windowManager.defaultDisplay
        display.getMetrics(outMetrics)

        val screenWidth = outMetrics.widthPixels
        // The card is 200 pixels narrower than the screen, so a 1080-pixel-wide display gives
        // 880-pixel cards.
        val width = screenWidth - 200
        holder.itemView.layoutParams.width = width

        holder.bindTicket(holder.adapterPosition, ticketList!![holder.adapterPosition])
    }

    /**
     * A null list reports 0 rows, so onBindViewHolder is only called, and only applies !!, when
     * the list has items.
     */
    override fun getItemCount(): Int {
        return ticketList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        // Inflates against the parent so the card gets its layout params, without attaching it,
        // because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_my_tickets, parent, false)
        return TicketViewHolder(view)
    }

    /**
     * Encodes the media code as a 200-pixel QR bitmap in the given colour on white and puts it in
     * the card's image view. The spinner is hidden only after that succeeds. On a WriterException
     * the trace is printed and the spinner keeps showing.
     */
    private fun generateQrCode(view: View, mediaCode: String?, qrcodeColor: String?){
        val manager = MultiFormatWriter()
        try {
            val encoder = QrCodeEncoder(mediaCode, null, "TEXT_TYPE", 200)
            encoder.setForegroundColor(Color.parseColor(qrcodeColor))
            encoder.setBackgroundColor(Color.WHITE)
            val bitmap: Bitmap = encoder.getBitmap()
            view.findViewById<AppCompatImageView>(R.id.mediaBarcode).setImageBitmap(bitmap)

            val loader = view.findViewById<ProgressBar>(R.id.mediaBarcodeProgress)
            loader.hide()

        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the item by id, ignoring case, and copies the first media entry's last usage time into
     * it. A missing entry writes null, which clears an earlier time. notifyDataSetChanged then
     * rebinds all rows, even when no id matched.
     */
    fun updateLastUsageDate(mediaData: GVMediaFullResponse.Data?, id: String?){
        var mainData = ticketList?.firstOrNull  {
            it.id.equals(id, ignoreCase = true)
        }
        if (mainData != null){
            mainData.lastUsageDateTime = mediaData?.mediaList?.getOrNull(0)?.lastUsageDateTime
        }

        notifyDataSetChanged()
    }

    /**
     * Passing null, or no argument, clears the callback. The same holds for the other setters.
     */
    fun setCallPhoneListener(callPhone: ((GVInventoryResponse.InventoryData?) -> Unit)? = null) {
        callPhoneListener = callPhone
    }

    fun setGuestServiceTeamListener(guestServiceTeam: ((GVInventoryResponse.InventoryData?) -> Unit)? = null) {
        guestServiceTeamListener = guestServiceTeam
    }

    /**
     * The callback receives the item the first time bindTicket sees its fullMediaCalled flag at 0.
     */
    fun setFullDataListener(onFullDataListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        fullDataListener = onFullDataListener
    }

    fun setOnQrCodeClickListener(onQrCodeClick: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.onQrCodeClick = onQrCodeClick
    }

    /**
     * Called on every QR tap with the '#'-prefixed colour string and the item stored in the
     * image's tag.
     */
    interface QrCodeClickListener {
        fun onQrCodeClicked(qrcodeColor: String, itemView: GVInventoryResponse.InventoryData?)
    }
}
