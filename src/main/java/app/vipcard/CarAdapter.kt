/*
 * Shows a list of GVCar entries in a RecyclerView, each row with the plate text, an icon chosen by
 * the car's type, and optional select and delete icons. The adapter reads the optional data list
 * directly for item count, binding and deletion, so a removal in onCarDelete changes what every
 * later bind sees. Row clicks and deletions reach the caller through the two optional constructor
 * callbacks.
 */
package app.vipcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVCar
import com.calretor.globalvillage.utils.hide as makeGone
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView

/**
 * needShowDelete is a var that is read at each bind, so a change shows on screen only after rows
 * are rebound.
 */
class CarAdapter(
    private val context: Context,
    val data: MutableList<GVCar>? = null,
    var needShowDelete: Boolean = false,
    val onItemClick: ((data: GVCar?, position: Int) -> Unit)? = null,
    val onDelete: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<CarAdapter.CarViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_car_item, parent, false)
        return CarViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = data?.size ?: 0

    inner class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            // Prefix and number are joined with one space, so prefix "A" and number "12345" give
            // "A 12345".
            itemView.findViewById<GVTextView>(ViewIds.carPlateText)?.text =
                "${data?.get(position)?.platePrefix} ${data?.get(position)?.plateNumber}"

            // The listener keeps the position passed to this bind, and rows are rebound after each
            // delete, which refreshes it.
            itemView.findViewById<AppCompatImageView>(ViewIds.carSelectIcon)?.setOnClickListener { view ->
                onCarItemClick(position, view)
            }

            // A missing type counts as 0, so it takes the default branch.
            val type = data?.get(position)?.type ?: 0
            when {
                type == 2 -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.carSelectIcon)?.showView()
                    itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage)
                        .setImageResource(R.drawable.ic_sedan_car)
                }

                type == 1 -> {
                    itemView.findViewById<AppCompatImageView>(ViewIds.carSelectIcon)?.showView()
                    itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage)
                        .setImageResource(R.drawable.ic_suv_car)
                }

                else -> {
                    // The delete icon hidden here is shown again below when needShowDelete is
                    // true, because that check runs after this branch.
                    itemView.findViewById<AppCompatImageView>(ViewIds.carSelectIcon)?.makeGone()
                    itemView.findViewById<AppCompatImageView>(ViewIds.carDeleteIcon)?.makeGone()
                    itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage)
                        .setImageResource(R.drawable.ic_default_car)
                }
            }
            // When this is false, the delete icon is hidden for every type.
            if (needShowDelete)
                itemView.findViewById<AppCompatImageView>(ViewIds.carDeleteIcon)?.showView()
            else
                itemView.findViewById<AppCompatImageView>(ViewIds.carDeleteIcon)?.makeGone()


            itemView.findViewById<AppCompatImageView>(ViewIds.carDeleteIcon)?.setOnClickListener { view ->
                onCarDelete(position, view)
            }
        }

        private fun onCarItemClick(position: Int, view: View) {
            onItemClick?.invoke(data?.get(position), position)
        }

        private fun onCarDelete(position: Int, view: View) {
            // The item is removed first, then every row is rebound so the positions kept by the
            // click listeners match the shorter list; onDelete receives the removed index after
            // the list has already changed.
            data?.removeAt(position)
            notifyDataSetChanged()
            onDelete?.invoke(position)
        }
    }
}
