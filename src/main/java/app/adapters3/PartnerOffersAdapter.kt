/*
 * Shows a list of partner offers in a RecyclerView, with one list_item_partner_offers row per
 * offer. onCreateViewHolder inflates a row, and onBindViewHolder passes the holder's
 * bindingAdapterPosition to bindOffer. bindOffer reads the offer from mapList and fills the icon,
 * merchant name and bullet text through the private helpers. The icon comes from a fixed table of
 * offer names, and the name follows the language code stored in AppPreferences. A tap on a row
 * passes that row's offer, which may be null, to the optional onItemClick callback.
 */
package app.adapters3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVPartnerOffer
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

/**
 * A null mapList is treated as empty: getItemCount returns 0, and bindOffer finds no offer.
 */
class PartnerOffersAdapter(
    private val activityContext: Context,
    private val mapList: List<GVPartnerOffer>?,
    val onItemClick: ((GVPartnerOffer?) -> Unit)? = null
) : RecyclerView.Adapter<PartnerOffersAdapter.PartnerOfferViewHolder>() {

    inner class PartnerOfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindOffer(position: Int) {
            // With a null list the offer is null, and none of the row's views are filled.
            val offer = mapList?.get(position)

            offer?.let {
                itemView.findViewById<AppCompatImageView>(ViewIds.offerImage)
                    .setImageResource(getMerchantIconRes(it.merchant?.offerName))

                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(ViewIds.offerMerchantName),
                    getMerchantName(it.merchant)
                )

                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(ViewIds.offerDetails),
                    formatOffersTile(it.offersTile)
                )
            }

            // The listener is set even when offer is null, so the callback can receive null.
            itemView.setOnClickListener {
                onItemClick?.invoke(offer)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerOfferViewHolder =
        PartnerOfferViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_partner_offers, parent, false)
        )

    override fun onBindViewHolder(holder: PartnerOfferViewHolder, position: Int) =
        holder.bindOffer(holder.bindingAdapterPosition)

    override fun getItemCount(): Int = mapList?.size ?: 0

    /**
     * Matches offerName exactly, including case; a null or unlisted name gets the ic_dubai_parks
     * icon.
     */
    private fun getMerchantIconRes(offerName: String?): Int = when (offerName) {
        "lagunawaterpark" -> R.drawable.ic_laguna_waterparks
        "seabreeze" -> R.drawable.ic_seabreeze
        "insideburjalarab" -> R.drawable.ic_ibaa
        "roxycinemas" -> R.drawable.ic_roxy_cinemas
        "legolandwaterpark" -> R.drawable.ic_lego_land_water_park
        "thegreenplanet" -> R.drawable.ic_green_planet
        "expo2020dubai" -> R.drawable.ic_expo_dubai
        "legolanddubai" -> R.drawable.ic_lego_land
        "bollywoodparksdubai" -> R.drawable.ic_bollywood_parks
        "motiongatedubai" -> R.drawable.ic_motiongate
        else -> R.drawable.ic_dubai_parks
    }

    // Falls back to the English name for any language other than Arabic.
    private fun getMerchantName(merchant: GVUserPacksResponse.Merchant?): String? =
        when (AppPreferences.getLanguageCode(activityContext)) {
            "ar" -> merchant?.merchantNameAr
            "en" -> merchant?.merchantNameEn
            else -> merchant?.merchantNameEn
        }

    /**
     * Each entry becomes a bullet line ending in a newline, so ["A", "B"] gives "• A\n• B\n" with
     * a trailing newline; a null or empty list gives an empty string.
     */
    private fun formatOffersTile(offersTile: List<String>?): String =
        buildString {
            offersTile?.forEach { text ->
                append("• $text")
                append('\n')
            }
        }
}
