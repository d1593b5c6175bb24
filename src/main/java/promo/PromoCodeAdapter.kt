/*
 * Shows each promo code as a row with its title, description and call to action. A tap on a row
 * passes that row's promo to the onPromoClick callback supplied at construction.
 */
package promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVPromoCodeData
import com.calretor.globalvillage.utils.GVUtils

/** The offers a shake may win, each with its call to action; a tap picks one. */
class PromoCodeAdapter(
    private val context: Context,
    private val promoCodes: List<GVPromoCodeData>?,
    private val onPromoClick: (GVPromoCodeData) -> Unit
) : RecyclerView.Adapter<PromoCodeAdapter.PromoViewHolder>() {

    class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PromoViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_promo_code, parent, false))

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        /**
         * The !! would throw on a null list, but getItemCount returns 0 in that case, and
         * RecyclerView binds only positions below the item count.
         */
        val promo = promoCodes!![position]
        GVUtils.setTextSafely(holder.itemView.findViewById(R.id.promoTitle), promo.title)
        GVUtils.setTextSafely(holder.itemView.findViewById(R.id.promoDescription), promo.description)
        GVUtils.setTextSafely(holder.itemView.findViewById(R.id.promoCta), promo.cta)
        /**
         * The listener is set again on every bind, so a recycled row reports the promo now at its
         * position and not the one it showed before.
         */
        holder.itemView.setOnClickListener { onPromoClick(promo) }
    }

    override fun getItemCount(): Int = promoCodes?.size ?: 0
}
