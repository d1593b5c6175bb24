/*
 * Supplies rows for a list-style widget from a fixed list of parking zones, showing each zone's
 * name in a row inflated from the type_spinner layout and reporting row taps through the optional
 * onItemClick callback. getView keeps a TypeRowHolder in each row's tag, so a recycled row skips
 * the findViewById lookup.
 */
package app.parking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.parking.GVParkingZoneResponse

class ParkingZoneAdapter(
    context: Context,
    private val parkingZoneList: List<GVParkingZoneResponse.ParkingZoneData>,
    val onItemClick: ((GVParkingZoneResponse.ParkingZoneData) -> Unit)? = null
) : BaseAdapter() {

    override fun getItem(position: Int): GVParkingZoneResponse.ParkingZoneData {
        return parkingZoneList[position]
    }

    /**
     * Ids are just positions, so they are only stable while the list order does not change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return parkingZoneList.size
    }

    var inflater: LayoutInflater? = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        var convertView = convertView
        var holder: TypeRowHolder
        if (convertView == null) {
            convertView = inflater?.inflate(R.layout.type_spinner, viewGroup, false)
            holder = TypeRowHolder(convertView)
            convertView?.tag = holder
        } else {
            holder = convertView.tag as TypeRowHolder
        }

        // The listener is set again on each bind, because a recycled row would otherwise report
        // the position it was first bound to.
        convertView?.setOnClickListener { dispatchItemClick(position, it) }


        holder.slotType.text = parkingZoneList[position].name


        return convertView
    }

    /**
     * When onItemClick is null, a tap does nothing.
     */
    private fun dispatchItemClick(position: Int, it: View) {
        onItemClick?.invoke(parkingZoneList[position])
    }

    private class TypeRowHolder(row: View?) {
        val slotType: TextView

        init {
            // The cast requires type_spinner to contain a TextView with id slotType.
            slotType = row?.findViewById<View>(R.id.slotType) as TextView
        }
    }

}
