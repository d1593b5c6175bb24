package com.calretor.globalvillage.ui.route

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.Pair
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVRoute
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.woxthebox.draglistview.DragItemAdapter

/**
 * The stops of the route editor as a drag list: the rows are reordered by dragging [grabHandleId]
 * (on a long press when [dragOnLongPress]), and the list handed in is reordered with them. Each
 * pair's first value is the stop's stable id. The remove icon calls [removeRoute] with the stop
 * and its position.
 */
class RouteListAdapter(
    items: ArrayList<Pair<Long, GVRoute>>,
    private val layoutId: Int,
    private val grabHandleId: Int,
    private val dragOnLongPress: Boolean,
    private val removeRoute: (GVRoute?, Int) -> Unit
) : DragItemAdapter<Pair<Long, GVRoute>, RouteListAdapter.StopViewHolder>() {

    init {
        itemList = items
    }

    override fun getUniqueItemId(position: Int): Long = mItemList[position].first ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StopViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val stop = mItemList[position].second
        holder.itemView.findViewById<TextView>(R.id.tvStopTitle).text = stop?.title?.htmlToText()
        holder.itemView.findViewById<TextView>(R.id.tvStopDescription).apply {
            text = stop?.description?.htmlToText()
            setVisibleOrGone(!stop?.description.isNullOrBlank())
        }
        holder.itemView.findViewById<View>(R.id.ivRemoveStop).setOnClickListener {
            removeRoute(stop, holder.bindingAdapterPosition)
        }
    }

    inner class StopViewHolder(itemView: View) : DragItemAdapter.ViewHolder(itemView, grabHandleId, dragOnLongPress)
}
