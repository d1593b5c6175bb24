/*
 * Shows a list of parking hour entries as tappable rows and highlights the one selected row. The
 * highlighted row is the one whose position equals the shared lastPosition. A click updates
 * lastPosition, passes the row's item to the optional callback, and then rebinds every row so that
 * the colours follow the new selection.
 */
package parking.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.network.response.dorvalix.GVParkingHoursResponse.ParkingHourData
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class ParkingHoursAdapter(
    private val activityContext: Context,
    private val myList: List<ParkingHourData>?,
    private val isTransparent: Boolean = false,
    val onItemClicks: ((ParkingHourData?) -> Unit)? = null
) : RecyclerView.Adapter<ParkingHoursAdapter.ParkingHourViewHolder>() {
    /**
     * Starts at -1, which matches no position, so no row is highlighted until the first click.
     */
    var lastPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParkingHourViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_car_was_tip, parent, false)
        return ParkingHourViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParkingHourViewHolder, position: Int) {
        myList.isNullOrEmpty()
        // A null list gives getItemCount 0, so this is not reached with a null list.
        holder.bind(myList!![position], position)
    }

    override fun getItemCount(): Int = myList?.size ?: 0

    inner class ParkingHourViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(myData: ParkingHourData?, position: Int) {
            with(itemView) {
                // A null item leaves the name text as the reused view last had it.
                myData?.let {
                    GVUtils.setTextSafely(findViewById<GVTextView>(ViewIds.parkingHourName), it.name)
                }
                // The selected row gets an orange background with white text, and every other row
                // gets the plain background with orange text.
                if (lastPosition == position) {
                    findViewById<RelativeLayout>(ViewIds.parkingHourContainer).background =
                        activityContext.getDrawable(R.drawable.rect_corner_radius_orange)
                    findViewById<GVTextView>(ViewIds.parkingHourName).setTextColor(
                        GVUtils.getCompatColor(
                            activityContext,
                            com.belsatra.outdoor.sdk.R.color.white
                        )
                    )

                } else {
                    findViewById<RelativeLayout>(ViewIds.parkingHourContainer).background =
                        activityContext.getDrawable(R.drawable.rect_corner_radius)
                    findViewById<GVTextView>(ViewIds.parkingHourName).setTextColor(
                        GVUtils.getCompatColor(
                            activityContext,
                            com.belsatra.outdoor.sdk.R.color.orange
                        )
                    )
                }

                // Captures the position from this bind. For example, tapping row 2 while
                // lastPosition is -1 sets it to 2. Tapping the same row again keeps the selection
                // and still calls the callback.
                setOnClickListener {
                    if (position != lastPosition) {
                        lastPosition = position
                    }
                    onItemClicks?.invoke(myData)
                    // Every row is redrawn so the previously highlighted row is reset as well.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
