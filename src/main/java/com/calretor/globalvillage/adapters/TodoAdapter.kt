package com.calretor.globalvillage.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVWhatsaInclude
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.loadImageWithSpinner
import com.calretor.globalvillage.views.GVTextView

/**
 * With onItemClick left null, tapping a row does nothing.
 */
class TodoAdapter(private val activityContext: Context, private val todoList: List<GVWhatsaInclude>, val onItemClick: ((GVWhatsaInclude) -> Unit)? = null) :
    RecyclerView.Adapter<TodoAdapter.TodoViewHolder>() {

    inner class TodoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(todo: GVWhatsaInclude) {
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.todoName), todo.name)
            loadImageWithSpinner(itemView.findViewById<AppCompatImageView>(ViewIds.todoImage), activityContext, todo.image)
            // A type without a gradient gets no background
            itemView.findViewById<GVTextView>(ViewIds.todoName).setBackgroundResource(
                when (todo.type) {
                    // Types 1 to 6 each map to their own gradient, so type 3 gives
                    // gradient_orange.
                    1 -> R.drawable.gradient_blue
                    2 -> R.drawable.gradient_green
                    3 -> R.drawable.gradient_orange
                    4 -> R.drawable.gradient_red
                    5 -> R.drawable.gradient_dark_blue
                    6 -> R.drawable.gradient_light_green
                    else -> 0
                }
            )

            itemView.setOnClickListener {
                onItemClick?.invoke(todoList[adapterPosition])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.calretor.globalvillage.R.layout.list_item_things_todo, parent, false)
        return TodoViewHolder(view)
    }

    override fun onBindViewHolder(holder: TodoViewHolder, position: Int) {
        holder.bind(todoList[position])
    }

    override fun getItemCount(): Int {
        return todoList.size
    }
}
