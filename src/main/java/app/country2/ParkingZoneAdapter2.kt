/*
 * Shows parking zones as a single-choice RecyclerView list, where each row shows the zone name and
 * a select label styled by whether it is the chosen row. Tapping a row stores its bound position
 * in selectedPosition, redraws all rows through notifyDataSetChanged and passes the zone to the
 * optional onItemClick callback. selectedPosition is the only state the view holders share with
 * the adapter. A null list gives zero items.
 */
package app.country2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.resources.ViewIds
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class ParkingZoneAdapter2(
    private val activityContext: Context, private val parkingZoneList: List<GVParkingZoneResponse.ParkingZoneData>?,
    private val onItemClick: ((GVParkingZoneResponse.ParkingZoneData) -> Unit)? = null
) : RecyclerView.Adapter<ParkingZoneAdapter2.ParkingZoneViewHolder>() {

    /**
     * The value -1 matches no adapter position, so no row starts selected.
     */
    private var selectedPosition = -1

    inner class ParkingZoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(parkingZone: GVParkingZoneResponse.ParkingZoneData, position: Int) {
            GVUtils.setTextSafely(
                itemView.findViewById(ViewIds.parkingZoneName), parkingZone.name
            )

            // Both branches set the background, the label text and both colors, because a recycled
            // view keeps whatever its previous bind set.
            if (selectedPosition == position) {
                // Color.parseColor reads eight hex digits as alpha then RGB, so this is 004A8F at
                // alpha 0x0F, while the unselected label uses alpha 0x29.
                itemView.background = ColorDrawable(Color.parseColor("#0F004A8F"))
                GVUtils.setTextSafely(itemView.findViewById(ViewIds.parkingZoneSelect), "Selected")
                itemView.findViewById<GVTextView>(ViewIds.parkingZoneSelect)
                    .applyBackgroundColor("#004A8F")
                itemView.findViewById<GVTextView>(ViewIds.parkingZoneSelect)
                    .setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.white))
            } else {
                itemView.background = ColorDrawable(Color.TRANSPARENT)
                itemView.findViewById<GVTextView>(ViewIds.parkingZoneSelect)
                    .applyBackgroundColor("#29004A8F")
                GVUtils.setTextSafely(itemView.findViewById(ViewIds.parkingZoneSelect), "Select")
                itemView.findViewById<GVTextView>(ViewIds.parkingZoneSelect)
                    .setTextColor(Color.parseColor("#004A8F"))
            }

            itemView.setOnClickListener {
                selectedPosition = position
                notifyDataSetChanged()
                onItemClick?.invoke(parkingZone)
            }
        }
    }

    /**
     * Recolors the existing background drawable in place and keeps its shape, while any other
     * drawable type, or no background, is left unchanged.
     */
    private fun GVTextView.applyBackgroundColor(color: String) {
        val background = this.background
        when (background) {
            is ShapeDrawable -> {
                background.paint.color = Color.parseColor(color)
            }
            is GradientDrawable -> {
                background.setColor(Color.parseColor(color))
            }
            is ColorDrawable -> {
                background.color = Color.parseColor(color)
            }
        }
    }

    override fun onBindViewHolder(holder: ParkingZoneViewHolder, position: Int) {
        // The !! only runs when getItemCount was nonzero, which needs a non-null list.
        parkingZoneList!![holder.bindingAdapterPosition].let {
            holder.bind(it, holder.bindingAdapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingZoneViewHolder {
        // With attachToRoot false, the parent supplies layout params and RecyclerView attaches the
        // view itself.
        return ParkingZoneViewHolder(
            LayoutInflater.from(activityContext).inflate(
                R.layout.layout_item_select_parking, parent, false
            )
        )
    }

    override fun getItemCount(): Int = parkingZoneList?.size ?: 0
}
