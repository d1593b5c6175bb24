/*
 * Shows each cabana slot as a list row with a quantity label, a price, a date and a start-to-end
 * time, and passes taps back through a callback. onCreateViewHolder inflates the row layout and
 * onBindViewHolder hands off to SlotViewHolder.bind. Because the holder is an inner class, bind
 * reads the adapter's constructor state directly, and every row shares the same quantity, VIP
 * flags and cabana data.
 */
package app.cabana

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.cabana.GVCabanaDetailsResponse
import com.calretor.globalvillage.network.response.cabana.GVCabanaSlotResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CabanaSlotAdapter(
    private val activityContext: Context,
    val data: List<GVCabanaSlotResponse.GVSlot>? = null,
    var cabanaData: GVCabanaSlotResponse.CabanaSlotData? = null,
    val cabana: GVCabanaDetailsResponse.CabanaData? = null,
    val isFromVipBooking: Boolean = false,
    val cabanaQuantity: Int = 0,
    val onItemClick: ((GVCabanaSlotResponse.GVSlot?) -> Unit)? = null,
    ) : RecyclerView.Adapter<CabanaSlotAdapter.SlotViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val itemView =
            LayoutInflater.from(activityContext).inflate(R.layout.layout_available_cabana, parent, false)
        return SlotViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        // Binds using the holder's current adapter position instead of the position argument.
        holder.bind(holder.bindingAdapterPosition)
    }

    override fun getItemCount(): Int {
        // A null slot list counts as zero rows, so bind is never reached for it.
        return data?.size ?: 0
    }


    inner class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val slot = data?.get(position)

            // Only a quantity above 1 takes the plural string, so both 0 and 1 use the singular
            // label; every row shows the same text.
            if (cabanaQuantity > 1) {
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(R.id.cabanaName),
                    "$cabanaQuantity ${activityContext.resources.getString(R.string.cabanas)}"
                )
            } else {
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(R.id.cabanaName),
                    "$cabanaQuantity ${activityContext.resources.getString(R.string.cabana)}"
                )
            }
            // VIP price applies only to a VIP cabana whose slot allows VIP and when booking as VIP
            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(R.id.totalPrice),
                "${
                    if (cabana?.is_vip == true && cabanaData?.allowVip == true && isFromVipBooking) slot?.vip_total_price
                        ?: 0 else slot?.total_price ?: 0
                }"
            )
            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(R.id.cabanaDate), GVUtils.convertDateFormat(
                    slot?.start_dt,
                    "yyyy-MM-dd",
                    "dd MMMM yyyy"
                )
            )
            // Both formatters follow the device's default locale, so the AM/PM text can vary by
            // device.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

            // If a timestamp is missing or doesn't fit the full date-time pattern, the result is
            // null and the current time is shown instead. A start of 14:30:00 shows as 02:30 PM.
            val date = runCatching { inputFormat.parse(slot?.start_dt ?: "") }.getOrNull()
            val date1 = runCatching { inputFormat.parse(slot?.end_dt ?: "") }.getOrNull()
            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(R.id.cabanaTime),
                outputFormat.format(date ?: Date()) + "-" + outputFormat.format(date1 ?: Date())
            )
            itemView.setOnClickListener {
                // Reads the slot at the position captured during bind when the row is tapped.
                onItemClick?.invoke(data?.get(position))
            }
        }
    }
}
