/*
 * Sizes and fills the rows of a RecyclerView list of emergency numbers, two columns across the
 * screen. onCreateViewHolder inflates each row. onBindViewHolder works out the row width from the
 * current display, then hands the item to the holder's bind, which sets the title and click
 * handler. The constructor's context must be an Activity, since binding casts it to one to read
 * the display.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVEmergencyNumber
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class EmergencyNumberAdapter(
    private val activityContext: Context,
    private val emergencyList: ArrayList<GVEmergencyNumber>,
    val onItemClick: ((GVEmergencyNumber) -> Unit)? = null,
) : RecyclerView.Adapter<EmergencyNumberAdapter.EmergencyViewHolder>() {

    override fun onBindViewHolder(holder: EmergencyViewHolder, position: Int) {

        // Get the width of the screen and divide it to get the column width
        val displayMetrics = DisplayMetrics()
        (activityContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Half the screen width minus the value GVUtils.dpToPxFromDpi gives for 20; if that is 60
        // on a 1080px-wide screen, each column is 540 - 60 = 480.
        val columnWidth = (displayMetrics.widthPixels / 2 - GVUtils.dpToPxFromDpi(16 + 4, activityContext))

        // Set column width as the ViewHolder's layout width
        holder.itemView.layoutParams.width = columnWidth.toInt()
        // The item is looked up by adapterPosition, while bind receives the position argument,
        // which it does not use.
        val emergencyNumber = emergencyList[holder.adapterPosition]
        holder.bind(position, emergencyNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmergencyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_emerygency_number, parent, false)
        return EmergencyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return emergencyList.size
    }

    inner class EmergencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, emergencyNumber: GVEmergencyNumber) {
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.emergencyNumberTitle), emergencyNumber.title)
            // The listener is set again on every bind, so a recycled row reports its current item;
            // with no onItemClick a tap does nothing.
            itemView.setOnClickListener {
                onItemClick?.invoke(emergencyNumber)
            }
        }
    }
}
