/*
 * Shows parking zones as selectable cards in a RecyclerView, each with a vacancy bar, a coloured
 * vacancy percentage, the zone's names and a closed state. onCreateViewHolder inflates a card, and
 * onBindViewHolder passes the zone at the holder's adapter position to bind, which fills the card.
 * The only shared state is selectedPosition. A click on an open zone writes it and refreshes every
 * card, while clearSelection resets it, and bind reads it to decide which card gets the highlight
 * stroke.
 */
package app.country2

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ScaleDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ids.ViewIds
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse.ParkingZoneData
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideGone
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView

class ParkingZoneAdapter(private val activityContext: Context, private val parkingZoneList: List<ParkingZoneData>?, private val onItemClick: ((ParkingZoneData) -> Unit)? = null) : RecyclerView.Adapter<ParkingZoneAdapter.ParkingZoneViewHolder>() {

    /**
     * -1 means no card is selected; any other value is the adapter position of the last open zone
     * that was clicked.
     */
    private var selectedPosition = -1

    /**
     * Builds a three-layer drawable in which red sits behind, gray is the secondary progress and a
     * blue ScaleDrawable is the primary progress, scaled horizontally from the left as the bar's
     * level changes.
     */
    private fun applyProgressStyle(progressBar: ProgressBar) {
        // Background color
        val background = ColorDrawable(Color.RED)
        // Secondary progress color (for buffered progress)
        val secondaryProgress = ColorDrawable(Color.GRAY)
        // Primary progress color
        val progress = ScaleDrawable(
            ColorDrawable(Color.BLUE),
            Gravity.LEFT,
            4F,
            -1F
        )

        // Create a LayerDrawable from the above
        val layers = LayerDrawable(arrayOf(background, secondaryProgress, progress))
        // ProgressBar finds its background, secondary and primary layers by these ids, so the
        // layer order and the ids must match.
        layers.setId(0, android.R.id.background)
        layers.setId(1, android.R.id.secondaryProgress)
        layers.setId(2, android.R.id.progress)

        // Apply it to the ProgressBar
        progressBar.progressDrawable = layers
    }


    override fun onBindViewHolder(holder: ParkingZoneViewHolder, position: Int) {
        // The non-null assertion holds because getItemCount returns 0 for a null list, so no bind
        // is requested then.
        val parkingZone = parkingZoneList!![holder.adapterPosition]
        holder.bind(parkingZone, holder.adapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingZoneViewHolder {
        val itemView = LayoutInflater.from(activityContext).inflate(R.layout.layout_item_parking_zone, parent, false)
        return ParkingZoneViewHolder(itemView)
    }

    inner class ParkingZoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(parkingZone: ParkingZoneData, position: Int) {
            // Both branches set stroke colour and width because holders are recycled and would
            // otherwise keep another card's highlight.
            if (selectedPosition == position) {
                itemView.findViewById<MaterialCardView>(ViewIds.cardView)
                    .setStrokeColor(GVUtils.getCompatColor(itemView.context, com.belsatra.outdoor.sdk.R.color.orange))
                itemView.findViewById<MaterialCardView>(ViewIds.cardView).strokeWidth = 2
            } else {
                itemView.findViewById<MaterialCardView>(ViewIds.cardView)
                    .setStrokeColor(GVUtils.getCompatColor(itemView.context, R.color.transparent))
                itemView.findViewById<MaterialCardView>(ViewIds.cardView).strokeWidth = 0
            }

            val progressBar = itemView.findViewById<ProgressBar>(ViewIds.zoneProgress)

            // The bar's maximum is the capacity and its progress is the vacant count, so the
            // filled part shows free spaces; a null capacity counts as 100.
            progressBar.max = parkingZone.totalCapacity ?: 100
            // Vacant share as a percent, e.g. vacant 30 of capacity 120 gives 25.0. A capacity of
            // 0 gives Infinity, or NaN when vacant is also 0.
            var remaining = (parkingZone.vacant ?: 0).toDouble() / (parkingZone.totalCapacity ?: 100) * 100

            itemView.findViewById<ProgressBar>(ViewIds.zoneProgress).progress = parkingZone.vacant ?: 0

            // A negative vacant count is clamped so the occupied share cannot exceed 100.
            if (remaining < 0) {
                remaining = 0.0
            }
            // Occupied share, e.g. 100 - 25.0 = 75.0, which falls in the orange band below.
            val percentageDone = 100 - remaining

            // Colour the figures by how full the zone is
            if (percentageDone >= 96) {
                itemView.findViewById<AppCompatTextView>(ViewIds.percentage)
                    .setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.red))
                itemView.findViewById<AppCompatTextView>(ViewIds.status)
                    .setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.red))
                itemView.findViewById<AppCompatTextView>(ViewIds.percentageText)
                    .setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.red))
            } else if (percentageDone >= 59.0) {
                itemView.findViewById<AppCompatTextView>(ViewIds.percentage)
                    .setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.orange))
                itemView.findViewById<AppCompatTextView>(ViewIds.status)
                    .setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.orange))
                itemView.findViewById<AppCompatTextView>(ViewIds.percentageText)
                    .setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.orange))
            } else {
                itemView.findViewById<AppCompatTextView>(ViewIds.percentage)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.green))
                itemView.findViewById<AppCompatTextView>(ViewIds.status)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.green))
                itemView.findViewById<AppCompatTextView>(ViewIds.percentageText)
                    .setTextColor(GVUtils.getCompatColor(activityContext, R.color.green))
            }
            // Vacant counts above capacity are shown as 100, e.g. 150 of 100 gives 150.0,
            // displayed as 100. Otherwise the value is truncated, so 33.9 shows as 33.
            if (remaining.toInt() > 100) {
                GVUtils.setTextCompat(
                    itemView.findViewById<AppCompatTextView>(ViewIds.percentage),
                    GVUtils.createCurrencySpan("100", "%")
                )
            } else {
                GVUtils.setTextCompat(
                    itemView.findViewById<AppCompatTextView>(ViewIds.percentage),
                    GVUtils.createCurrencySpan(remaining.toInt().toString(), "%")
                )
            }
            // The safe call tolerates a layout without this view.
            itemView.findViewById<AppCompatTextView>(ViewIds.percentageText)?.let { hideView(it) }
            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.zoneName), parkingZone.zone)
            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.nameText), parkingZone.name)
            // Only closed == 1 hides the bar and dims the card. A null or other value displays as
            // open, but the click handler below reacts only to 0.
            if (parkingZone.closed == 1) {
                hideGone(itemView.findViewById<LinearLayout>(ViewIds.progressLayout))
                hideGone(itemView.findViewById<ProgressBar>(ViewIds.zoneProgress))
                showView(itemView.findViewById<AppCompatTextView>(ViewIds.closed))
                itemView.alpha = 0.5f
            } else {
                showView(itemView.findViewById<LinearLayout>(ViewIds.progressLayout))
                showView(itemView.findViewById<ProgressBar>(ViewIds.zoneProgress))
                hideView(itemView.findViewById<AppCompatTextView>(ViewIds.closed))
                itemView.alpha = 1f
            }
            // The listener is replaced on each bind and captures this bind's zone and position.
            itemView.setOnClickListener { view ->
                if (parkingZone.closed == 0) {
                    selectedPosition = position
                    onItemClick?.invoke(parkingZone)
                    // A full refresh is needed so the old selection loses its stroke and the new
                    // one gains it.
                    notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Removes the highlight from every card, e.g. after the host discards a choice.
     */
    fun clearSelection() {
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list is shown as empty.
        return parkingZoneList?.size ?: 0
    }
}
