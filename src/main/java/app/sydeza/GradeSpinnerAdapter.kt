/*
 * Feeds a Spinner from a fixed list. getCount and getItem index straight into gradeList. getView
 * inflates type_spinner rows and keeps each row's TextView in a TypeRowHolder stored in the view's
 * tag, so recycled rows skip the lookup. Every bound row also gets a click listener that sends its
 * position through notifyItemClicked to the optional onItemClick.
 */
package app.sydeza

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.sydeza.GVSydeZaDetailsResponse

/**
 * Spinner adapter over the grade list (or the categories, grades with a minimum age). Each row
 * shows the grade title, and a tap passes that Grade to onItemClick.
 */
class GradeSpinnerAdapter<T : GVSydeZaDetailsResponse.Grade>(
    context: Context,
    private val gradeList: List<T>,
    val onItemClick: ((T?) -> Unit)? = null
): BaseAdapter() {

    var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(context)
    }

    class TypeRowHolder(row: View?) {
        /**
         * The cast is not nullable, so a null row or a layout without slotType throws here.
         */
        val slotType: TextView = row?.findViewById<TextView>(R.id.slotType) as TextView
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View? {
        val holder: TypeRowHolder
        val rowView: View?
        if (convertView == null) {
            rowView = inflater?.inflate(R.layout.type_spinner, viewGroup, false)
            holder = TypeRowHolder(rowView)
            rowView?.tag = holder
        } else {
            rowView = convertView
            // A recycled view came from this adapter, so its tag holds the TypeRowHolder set when
            // it was inflated.
            holder = convertView.tag as TypeRowHolder
        }
        // The listener is set again on each bind because a recycled row may have shown another
        // position. The lambda captures this call's position.
        rowView?.setOnClickListener {
            notifyItemClicked(position, it)
        }
        holder.slotType.text = gradeList[position].title
        return rowView
    }

    override fun getItem(position: Int): T {
        return gradeList[position]
    }
    override fun getCount(): Int {
        return gradeList.size
    }
    override fun getItemId(position: Int): Long {
        // The ID is just the position; for example, the third grade has ID 2.
        return position.toLong()
    }

    private fun notifyItemClicked(position: Int, it: View?) {
        // Passes the list item at that position, not the view. With no callback set, the click
        // does nothing.
        onItemClick?.invoke(gradeList[position])
    }
}
