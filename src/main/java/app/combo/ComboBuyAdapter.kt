/*
 * Binds combo buy offers into RecyclerView rows, each with an image, title, description, price and
 * a call-to-action button. RecyclerView calls onCreateViewHolder to inflate a row, then
 * onBindViewHolder to fill it from comboItems at that position. Taps on the row or on its buy
 * button pass the offer to the optional onItemClick callback, and nothing happens when that
 * callback is null.
 */
package app.combo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.joooonho.SelectableRoundedImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.home.GVHomeDataResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.views.GVTextView

/**
 * activityContext is handed to the image loader, and comboItems is indexed directly by adapter
 * position, so its size is what getItemCount reports.
 */
class ComboBuyAdapter(
    val activityContext: Context,
    private var comboItems: List<GVHomeDataResponse.Buy>,
    private val onItemClick: ((GVHomeDataResponse.Buy) -> Unit)? = null
) : RecyclerView.Adapter<ComboBuyAdapter.ComboViewHolder>() {

    /**
     * Holds only the row view; every child view is looked up with findViewById on each bind
     * instead of being cached here.
     */
    inner class ComboViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComboViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_item_combo_buy, parent, false
        )
        return ComboViewHolder(view)
    }

    override fun getItemCount(): Int {
        return comboItems.size;
    }

    override fun onBindViewHolder(holder: ComboViewHolder, position: Int) {
        val comboItem = comboItems[position]

        loadImage(holder.itemView.findViewById<SelectableRoundedImageView>(ViewIds.comboItemImage),activityContext,comboItem.image)
        GVUtils.setTextSafely(holder.itemView.findViewById(ViewIds.comboItemTitle), comboItem.title)
        GVUtils.setTextSafely(holder.itemView.findViewById(ViewIds.comboItemDescription), comboItem.description)
        GVUtils.setTextSafely(holder.itemView.findViewById(ViewIds.comboItemPrice), comboItem.title)
        GVUtils.setTextSafely(holder.itemView.findViewById(ViewIds.comboItemBuyButton), comboItem.btnCta)
        GVUtils.setTextSafely(holder.itemView.findViewById(ViewIds.comboItemPrice), comboItem.price)

        // Listeners are set again on every bind so that a recycled row reports the offer it now
        // shows, not the one it was first bound to.
        holder.itemView.setOnClickListener {
            notifyItemClicked(comboItem)
        }
        val buyWhatsappBtn = holder.itemView.findViewById<GVTextView>(ViewIds.comboItemBuyButton)
        // The buy button forwards the offer to the same onItemClick callback as a tap on the row.
        buyWhatsappBtn.setOnClickListener {
            notifyBuyClicked(comboItem)
        }

    }

    private fun notifyItemClicked(comboItem: GVHomeDataResponse.Buy) {
        onItemClick?.invoke(comboItem)
    }

    private fun notifyBuyClicked(comboItem: GVHomeDataResponse.Buy) {
        onItemClick?.invoke(comboItem)
    }
}
