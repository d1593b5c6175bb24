/*
 * Shows a list of plan-visit items in a RecyclerView, each row inflated from one layout and given
 * a title and an image. The `transparent` flag, fixed for the adapter's lifetime, picks one card
 * style that every row gets on each bind. Taps on any row all go to the single optional callback.
 */
package app.visitplan

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.views.GVTextView
import model.PlanVisitItem

class PlanVisitAdapter(
    private val context: Context,
    private val items: List<PlanVisitItem>?,
    private val transparent: Boolean = false,
    val onItemClicks: (() -> Unit)? = null
) : RecyclerView.Adapter<PlanVisitAdapter.PlanItemViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_plan_your_visit,
                parent,
                false
            )
        return PlanItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlanItemViewHolder, position: Int) {
        items?.isEmpty()
        // A null list gives a count of 0, so RecyclerView never binds a position and the `!!` is
        // not reached.
        holder.bind(items!![position])
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class PlanItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: PlanVisitItem?) {
            // Transparent mode clears the background, flattens the card and turns off
            // corner-overlap padding; the other branch restores the white drawable, elevation 5
            // and the overlap padding.
            if (transparent) {
                itemView.findViewById<ConstraintLayout>(ViewIds.planItemLayout)
                    ?.background = ColorDrawable(
                    GVUtils.getCompatColor(
                        context,
                        R.color.colorTransparent
                    )
                )
                itemView.findViewById<CardView>(ViewIds.planItemCard)
                    ?.cardElevation = 0F
                itemView.findViewById<CardView>(ViewIds.planItemCard)
                    ?.preventCornerOverlap = false
            } else {
                itemView.findViewById<ConstraintLayout>(ViewIds.planItemLayout)
                    ?.background =
                    GVUtils.getCompatDrawable(context, R.drawable.button_solid_white_normal)
                itemView.apply {
                    findViewById<CardView>(ViewIds.planItemCard)
                        ?.cardElevation = 5F
                    findViewById<CardView>(ViewIds.planItemCard)
                        ?.preventCornerOverlap = true
                }
            }
            // A null item skips the text and image, so a recycled row keeps its previous title and
            // picture, but it still gets the style and click listener.
            data?.let {
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.planItemTitle), it.title())
                itemView.findViewById<AppCompatImageView>(ViewIds.image)
                    .loadImage(itemView.context, it.imageUrl())
            }

            itemView.setOnClickListener {
                // The callback receives no position or item, so callers cannot tell rows apart;
                // with no callback, a tap does nothing.
                onItemClicks?.invoke()
            }
        }
    }

}
