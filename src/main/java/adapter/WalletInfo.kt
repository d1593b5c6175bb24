/*
 * Lists attraction offers as horizontal rows, each a checkbox and a details link, and keeps the
 * ticked items in a list the adapter owns. Ticking or unticking a row updates that list, then
 * hands a fresh copy of it to the selection listener. The details link hands the row's item to the
 * item listener. Both listeners are optional and set after construction, and a tap calls whichever
 * one is set at that moment.
 */
package adapter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.utils.formatNumber

/**
 * The special combo offers: each row is ticked to take it (the listener gets all ticked ones) and
 * has a details link (the item listener).
 */
class WalletInfo(private val activity: Activity, private val items: ArrayList<GVAttractionData>) :
    RecyclerView.Adapter<WalletInfo.Holder>() {

    /**
     * Ticked items, matched by equals. The list outlives rebinding, so a recycled row shows the
     * tick state of the item it now holds.
     */
    private val selected = ArrayList<GVAttractionData>()
    private var onItemClick: ((GVAttractionData) -> Unit)? = null
    private var onSelectionChanged: ((ArrayList<GVAttractionData>) -> Unit)? = null

    fun setOnItemClick(listener: (GVAttractionData) -> Unit) {
        onItemClick = listener
    }

    fun setOnSelectionChanged(listener: (ArrayList<GVAttractionData>) -> Unit) {
        onSelectionChanged = listener
    }

    class Holder(row: LinearLayout) : RecyclerView.ViewHolder(row) {
        val check = CheckBox(row.context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        val details = TextView(row.context).apply { setText(R.string.view_details) }

        init {
            row.addView(check); row.addView(details)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(activity).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // The old listener is removed first, so setting isChecked below does not fire it and
        // change the selection for the item this row held before.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.text = "${item.name ?: ""}  ${item.amount?.formatNumber() ?: ""}"
        holder.check.isChecked = item in selected
        holder.check.setOnCheckedChangeListener { _, checked ->
            if (checked) selected.add(item) else selected.remove(item)
            // A copy is handed on, so later ticks do not change a list the listener has already
            // received.
            onSelectionChanged?.invoke(ArrayList(selected))
        }
        holder.details.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount() = items.size
}
