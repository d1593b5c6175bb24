/*
 * RecyclerView adapter that builds one vertical row per attraction group: a title and a RadioGroup
 * of that group's combos, each showing its name and formatted amount. The picked map, keyed by
 * group position, keeps one combo per group across rebinds, and each check change reports all
 * picked combos in group order.
 */
package com.calretor.globalvillage.adapters.attraction

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.model.GVAttractionData
import com.calretor.globalvillage.network.response.attaction.GVAttractionResponse
import com.calretor.globalvillage.utils.formatNumber

/**
 * The combo groups when there are several: each group lists its combos and one of each may be
 * picked; every pick hands all picked combos to [onSelectionChanged].
 */
class GVGroupComboAdapter(
    private val activity: Activity,
    private val groups: List<GVAttractionResponse.AttractionGroup>?,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val onSelectionChanged: (ArrayList<GVAttractionData>) -> Unit
) : RecyclerView.Adapter<GVGroupComboAdapter.Holder>() {

    /**
     * Maps a group position to its picked combo; a new pick in a group replaces the old one.
     */
    private val picked = HashMap<Int, GVAttractionData>()

    class Holder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val group = groups?.get(position) ?: return
        holder.row.removeAllViews()
        holder.row.addView(TextView(activity).apply { text = group.title })
        val choices = RadioGroup(activity)
        group.attractions?.forEachIndexed { i, combo ->
            choices.addView(RadioButton(activity).apply {
                // Ids start at 1 so the checked id minus one is the combo index; for example, the
                // second combo gets id 2 and maps back to index 1.
                id = i + 1
                text = "${combo.name ?: ""}  ${combo.amount?.formatNumber() ?: ""}"
                isChecked = picked[position] === combo
            })
        }
        // The listener is attached after the buttons are checked, so restoring a pick during bind
        // reports nothing. A checked id with no combo leaves picked unchanged but still reports.
        choices.setOnCheckedChangeListener { _, checkedId ->
            group.attractions?.getOrNull(checkedId - 1)?.let { picked[position] = it }
            // Sorting by key orders the list by group: picks in group 2 and then group 0 give
            // group 0's combo first and group 2's combo second.
            onSelectionChanged(ArrayList(picked.toSortedMap().values))
        }
        holder.row.addView(choices)
    }

    override fun getItemCount() = groups?.size ?: 0
}
