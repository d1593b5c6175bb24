/*
 * Shows a list of visit reasons, each row with a name and three radio buttons that give the row
 * rank 1, 2 or 3. The adapter reads and writes the selected, position and adapterPosition fields
 * directly on the items of the list it was given, so the caller's list reflects every click. A
 * rank click marks that row, clears other rows that do not hold one of the other two ranks, and
 * hands the whole list to onCheckRadioListener. Each row's appearance is rebuilt from those fields
 * every time bind runs.
 */
package com.calretor.globalvillage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVProfileCategoryData
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

class VisitReasonAdapter(
    private val activityContext: Context,
    private val todoList: ArrayList<GVProfileCategoryData.VisitReasonItem>,
    val onItemClick: ((GVProfileCategoryData.VisitReasonItem) -> Unit)? = null,
    val onCheckRadioListener: ((ArrayList<GVProfileCategoryData.VisitReasonItem>) -> Unit)? = null) :
    RecyclerView.Adapter<VisitReasonAdapter.VisitReasonViewHolder>() {

    inner class VisitReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Sets every visual from the item's fields so a recycled view keeps no state from an
         * earlier row. It then attaches new click listeners that capture this row's position.
         */
        fun bind(todo: GVProfileCategoryData.VisitReasonItem, position: Int) =
            with(itemView) {

                GVUtils.setTextSafely(findViewById<GVTextView>(ViewIds.Id.tvName), todo.name)
                // A null selected counts as unselected. A selected row gets black text and the
                // radio button that matches its position. For example, position 2 checks only
                // rbSecond.
                if (todo.selected == true) {
                    findViewById<GVTextView>(ViewIds.Id.tvName).setTextColor(resources.getColor(R.color.black))
                    // A selected item must have a non-null position, or this line throws. Values
                    // other than 1, 2 or 3 match no branch and leave the buttons as they were.
                    val selectedPosition = todo.position!!

                    when (selectedPosition) {
                        1 -> {
                            findViewById<RadioButton>(ViewIds.Id.rbFirst).isChecked = true
                            findViewById<RadioButton>(ViewIds.Id.rbSecond).isChecked = false
                            findViewById<RadioButton>(ViewIds.Id.rbThird).isChecked = false
                        }
                        2 -> {
                            findViewById<RadioButton>(ViewIds.Id.rbFirst).isChecked = false
                            findViewById<RadioButton>(ViewIds.Id.rbSecond).isChecked = true
                            findViewById<RadioButton>(ViewIds.Id.rbThird).isChecked = false

                        }
                        3 -> {
                            findViewById<RadioButton>(ViewIds.Id.rbFirst).isChecked = false
                            findViewById<RadioButton>(ViewIds.Id.rbSecond).isChecked = false
                            findViewById<RadioButton>(ViewIds.Id.rbThird).isChecked = true

                        }
                    }
                }else{
                    // An unselected row has all three buttons cleared and grey text.
                    findViewById<RadioButton>(ViewIds.Id.rbFirst).isChecked = false
                    findViewById<RadioButton>(ViewIds.Id.rbSecond).isChecked = false
                    findViewById<RadioButton>(ViewIds.Id.rbThird).isChecked = false
                    findViewById<GVTextView>(ViewIds.Id.tvName).setTextColor(resources.getColor(R.color.text_color_hash_gery))
                }


                findViewById<RadioButton>(ViewIds.Id.rbFirst).setOnClickListener {
                    // The label is parsed but its value is not used
                    findViewById<RadioButton>(R.id.tvFirst).text.toString().toInt()
                    // Gives this row rank 1 and records its index.
                    todoList[position].selected = true
                    todoList[position].position = 1
                    todoList[position].adapterPosition = position

                    // Resets every other row whose rank is neither 2 nor 3, so rank 1 moves here.
                    // Example: row 0 holds 1 and row 2 holds 2. Clicking rank 1 on row 3 sets row
                    // 0 to position 0 and adapterPosition -1, leaves row 2 alone, and sets row 3
                    // to 1. Rows already at 0 or null are reset again with no visible change.
                    for (data in 0 until todoList.size) {
                        if (data != position && todoList[data].position != 2 && todoList[data].position != 3) {
                            todoList[data].selected = false
                            todoList[data].position = 0
                            todoList[data].adapterPosition = -1
                        }
                    }
                    // The listener receives the changed list itself. The adapter makes no notify
                    // call here, so other rows' views change only when they are bound again.
                    onCheckRadioListener?.let { func ->
                        func(todoList)
                    }

                }



                // Same steps as rank 1 but with rank 2. The loop keeps rows that hold 1 or 3.
                findViewById<RadioButton>(ViewIds.Id.rbSecond).setOnClickListener {
                    // The label is parsed but its value is not used
                    findViewById<RadioButton>(R.id.tvSecond).text.toString().toInt()
                    todoList[position].selected = true
                    todoList[position].position = 2
                    todoList[position].adapterPosition = position

                    for (data in 0 until todoList.size) {
                        if (data != position && todoList[data].position != 1 && todoList[data].position != 3) {
                            todoList[data].selected = false
                            todoList[data].position = 0
                            todoList[data].adapterPosition = -1
                        }
                    }
                    onCheckRadioListener?.let { func ->
                        func(todoList)
                    }

                }



                // Same steps with rank 3. Rows that hold 1 or 2 are kept.
                findViewById<RadioButton>(ViewIds.Id.rbThird).setOnClickListener {
                    // The label is parsed but its value is not used
                    findViewById<RadioButton>(R.id.tvThird).text.toString().toInt()
                    todoList[position].selected = true
                    todoList[position].position = 3
                    todoList[position].adapterPosition = position

                    for (data in 0 until todoList.size) {
                        if (data != position && todoList[data].position != 1 && todoList[data].position != 2) {
                            todoList[data].selected = false
                            todoList[data].position = 0
                            todoList[data].adapterPosition = -1
                        }
                    }
                    onCheckRadioListener?.let { func ->
                        func(todoList)
                    }


                }

                // The divider is hidden only under the last row. The null check skips rows whose
                // layout has no divider view.
                if (todoList.size - 1 == position) findViewById<View>(ViewIds.Id.divider)?.hide()
                else findViewById<View>(ViewIds.Id.divider)?.show()

            }
    }

    /**
     * Each row inflates layout_reason_to_visit_item without attaching it to the parent, and
     * RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitReasonViewHolder =
        VisitReasonViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_reason_to_visit_item, parent, false)
        )


    override fun onBindViewHolder(holder: VisitReasonViewHolder, position: Int) {
        holder.bind(todoList[position], position)
    }




    override fun getItemCount() = todoList.size
}
