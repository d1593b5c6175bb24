/*
 * Shows static VIP advantage items in a RecyclerView, with one list_item_vip_advantages row per
 * item. onCreateViewHolder inflates a row, and onBindViewHolder passes the item at that position
 * to bindItem. bindItem styles the card first, then fills the title and image. The isTransparent
 * flag is fixed at construction and picks either a flat transparent look or a raised white card
 * for every row. A tap hands the bound item to the optional onItemClicks callback.
 */
package app.adapters3

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVStaticItem
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class VipAdvantagesAdapter(
    private val activityContext: Context,
    private val myList: List<GVStaticItem>?,
    private val isTransparent: Boolean = false,
    val onItemClicks: ((GVStaticItem?) -> Unit)? = null
) : RecyclerView.Adapter<VipAdvantagesAdapter.VipAdvantageViewHolder>() {

    inner class VipAdvantageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: GVStaticItem?) {
            // Both branches set the background, elevation and corner overlap, so each bind applies
            // one complete style; the safe calls skip any of these views that the layout lacks.
            when (isTransparent) {
                // Transparent mode uses a transparent colour background, no shadow (elevation 0)
                // and no corner-overlap prevention.
                true -> {
                    itemView.findViewById<ConstraintLayout>(ViewIds.advantageLayout)?.background =
                        ColorDrawable(GVUtils.getCompatColor(activityContext, R.color.colorTransparent))

                    itemView.findViewById<CardView>(ViewIds.advantageCard)?.cardElevation = 0f

                    itemView.findViewById<CardView>(ViewIds.advantageCard)?.preventCornerOverlap = false
                }

                // Default mode uses the button_solid_white_normal background, elevation 5 and
                // corner-overlap prevention.
                false -> {
                    itemView.findViewById<ConstraintLayout>(ViewIds.advantageLayout)?.background =
                        GVUtils.getCompatDrawable(activityContext, R.drawable.button_solid_white_normal)

                    itemView.findViewById<CardView>(ViewIds.advantageCard)?.cardElevation = 5f

                    itemView.findViewById<CardView>(ViewIds.advantageCard)?.preventCornerOverlap = true
                }
            }

            // With a null item the styling is still applied, but the title and image keep whatever
            // they showed before.
            item?.let {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.advantageTitle), it.title)

                // A null image id falls back to resource id 0.
                itemView.findViewById<AppCompatImageView>(ViewIds.advantageImage)
                    .setImageResource(it.image ?: 0)
            }

            itemView.setOnClickListener {
                onItemClicks?.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipAdvantageViewHolder =
        VipAdvantageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_vip_advantages, parent, false)
        )

    override fun onBindViewHolder(holder: VipAdvantageViewHolder, position: Int) {
        myList.isNullOrEmpty()
        holder.bindItem(myList!![position])
    }

    /**
     * A null list counts as zero rows, so RecyclerView requests no binds for it.
     */
    override fun getItemCount(): Int = myList?.size ?: 0
}
