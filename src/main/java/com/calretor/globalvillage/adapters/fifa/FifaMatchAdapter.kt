/*
 * Shows a list of matches in a RecyclerView, one row per match built from a single layout. Each
 * row shows the title, date and time, and passes its match to the optional callback when tapped.
 * Rows are filled by position from matchList, and a null list gives zero rows.
 */
package com.calretor.globalvillage.adapters.fifa

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVFifaMatch
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class FifaMatchAdapter(
    private val activityContext: Context,
    private val matchList: List<GVFifaMatch>? = null,
    val onItemClick: ((GVFifaMatch) -> Unit)? = null
) : RecyclerView.Adapter<FifaMatchAdapter.MatchViewHolder>() {

    inner class MatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(match: GVFifaMatch?) {
            // Bind data to views
            match?.let {
                GVUtils.setText(itemView.findViewById<GVTextView>(ViewIds.matchTitle), it.title)
                // Reads the stored date as year-month-day and shows it as short weekday, month and
                // day.
                GVUtils.setText(itemView.findViewById<GVTextView>(ViewIds.matchDate), GVUtils.parseAndFormatDate(activityContext, it.matchDate, "yyyy-MM-dd", "EEE, MMM dd"))   // Mon, May 12
                // Converts 24-hour time with seconds into 12-hour time with AM/PM.
                GVUtils.setText(itemView.findViewById<GVTextView>(ViewIds.matchTime), GVUtils.parseAndFormatDate(activityContext, it.matchTime, "HH:mm:ss", "hh:mm a")) // 07:00 PM

                itemView.setOnClickListener { _ ->
                    onItemClick?.invoke(it) // Pass the clicked match to the callback
            }

        }
    }}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        // Passing false lets the RecyclerView attach the row itself while parent still supplies
        // layout params.
        val view = LayoutInflater.from(activityContext).inflate(R.layout.layout_item_fifa_today_match, parent, false)
        return MatchViewHolder(view)
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        // getOrNull returns null for positions outside the list, and bind then sets nothing.
        val match = matchList?.getOrNull(position)
        holder.bind(match)
    }

    override fun getItemCount(): Int = matchList?.size ?: 0

    /**
     * Disabled views are dimmed to 0.3 alpha and enabled ones restored to full; a null view
     * changes nothing.
     */
    private fun setItemEnabledState(view: View?, enabled: Boolean) {
        view?.isEnabled = enabled
        if (enabled) {
            view?.alpha = 1.0f // Reset alpha to default
        } else {
            view?.alpha = 0.3f // Dim the view
        }
    }
}
