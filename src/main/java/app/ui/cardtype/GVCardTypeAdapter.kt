/*
 * Shows a list of card offer types as rows of a spinner-style list, each row displaying the offer
 * title and reporting taps through the optional onItemClick callback. getView builds a row when no
 * recycled view is given, caching its TextView in a TypeRowHolder stored as the view's tag, and
 * otherwise reads that holder back from the tag.
 */
package app.ui.cardtype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.card.GVCardMessageResponse

class GVCardTypeAdapter(context: Context, private val offersTypeList: List<GVCardMessageResponse.GVCardOffersType>, val onItemClick: ((GVCardMessageResponse.GVCardOffersType?) -> Unit)? = null) : BaseAdapter() {
    var inflater: LayoutInflater? = null

    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return offersTypeList.size
    }

    override fun getItem(position: Int): GVCardMessageResponse.GVCardOffersType {
        return offersTypeList[position]
    }

    override fun getItemId(position: Int): Long {
        // The id is simply the position, so it changes when the list changes.
        return position.toLong()
    }

    class TypeRowHolder(row: View?) {
        val slotType: TextView = row?.findViewById<View>(R.id.slotType) as TextView
    }

    private fun handleItemClick(position: Int, view: View) {
        onItemClick?.invoke(offersTypeList[position])
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        var rowView = convertView
        val holder: TypeRowHolder
        if (rowView == null) {
            rowView = inflater?.inflate(R.layout.type_spinner, viewGroup, false)
            holder = TypeRowHolder(rowView)
            rowView?.setTag(holder)
        } else {
            holder = rowView.tag as TypeRowHolder
        }
        // The listener is set again on every bind so that a recycled row reports its current
        // position rather than the one it was built for.
        rowView?.setOnClickListener { handleItemClick(position, it) }
        holder.slotType.text = offersTypeList[position].title
        return rowView
    }
}
