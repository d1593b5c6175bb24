/*
 * Shows a list of user cars in a RecyclerView, filling each row in CarViewHolder.bind. Each bind
 * writes the plate text and stores the row's car in the menu and edit button tags. Click handlers
 * read that tag back and pass it, with the position, to onMenuClick or the edit callback. Car type
 * and VIP flag choose the icon and which button shows, while isFromPayParking hides the edit area
 * and routes whole-row taps to onMenuClick.
 */
package car.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse
import com.calretor.globalvillage.utils.hide as makeGone
import com.calretor.globalvillage.utils.makeInvisible
import com.calretor.globalvillage.utils.show as makeVisible
import com.calretor.globalvillage.views.GVTextView

class CarListAdapter2(
    private val activityContext: Context,
    val data: List<GVMyCarListResponse.UserCar>? = null,
    val isFromPayParking: Boolean = false,
    val onMenuClick: ((data: GVMyCarListResponse.UserCar?, position: Int) -> Unit)? = null
) :
    RecyclerView.Adapter<CarListAdapter2.CarViewHolder>() {
    /**
     * Stays null until setEditCarClickListener is called; while it is null, taps on the edit
     * button do nothing.
     */
    private var editCarClick: ((data: GVMyCarListResponse.UserCar?, position: Int) -> Unit)? = null

    fun setEditCarClickListener(editCarClick: ((data: GVMyCarListResponse.UserCar?, position: Int) -> Unit)?) {
        this.editCarClick = editCarClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val view = LayoutInflater.from(activityContext)
            .inflate(R.layout.layout_my_car_item, parent, false)
        return CarViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        // Binds by bindingAdapterPosition instead of the position argument, and every click
        // handler set in bind captures that index.
        holder.bind(holder.bindingAdapterPosition)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so bind is never reached when data is null.
        return data?.size ?: 0
    }

    inner class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        fun bind(position: Int) {
            // Kotlin concatenation turns nullable parts into the text "null", so a car without
            // plate fields shows "null null".
            itemView.findViewById<GVTextView>(ViewIds.carNumberText).text =
                data?.get(position)?.platePrefix + " " + data?.get(position)?.plateNumber

            // The tag carries the car to the click listeners, so a click reports the car most
            // recently bound to this row.
            itemView.findViewById<AppCompatImageView>(ViewIds.menuButton).tag = data?.get(position)
            itemView.findViewById<AppCompatImageView>(ViewIds.editButton).tag = data?.get(position)
            itemView.findViewById<AppCompatImageView?>(ViewIds.menuButton)?.let {
                onMenuButtonClick(
                    position,
                    it
                )
            }
            itemView.findViewById<AppCompatImageView?>(ViewIds.editButton)?.let {
                onEditButtonClick(
                    position,
                    it
                )
            }
            // This listener is attached on every bind but acts only when isFromPayParking is true.
            onItemClick(position)
            // Type 2 shows a sedan, type 1 an SUV; for VIP cars the menu button is hidden
            if (2 == data?.get(position)?.type) {
                // Both known types hide the edit button; for example, a non-VIP type 1 car shows
                // the SUV icon with only the menu button visible.
                itemView.findViewById<AppCompatImageView?>(ViewIds.editButton)?.let { makeInvisible(it) }
                if (data?.get(position)?.isVip() == 1) {
                    itemView.findViewById<AppCompatImageView?>(ViewIds.menuButton)?.let { makeInvisible(it) }
                } else {
                    itemView.findViewById<AppCompatImageView?>(ViewIds.menuButton)?.let { makeVisible(it) }
                }
                itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage).setImageResource(R.drawable.ic_sedan_car)
            } else if (1 == data?.get(position)?.type) {
                itemView.findViewById<AppCompatImageView?>(ViewIds.editButton)?.let { makeInvisible(it) }
                if (data?.get(position)?.isVip() == 1) {
                    itemView.findViewById<AppCompatImageView?>(ViewIds.menuButton)?.let { makeInvisible(it) }
                } else {
                    itemView.findViewById<AppCompatImageView?>(ViewIds.menuButton)?.let { makeVisible(it) }
                }
                itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage).setImageResource(R.drawable.ic_suv_car)
            } else {
                // Any other type, including a null type, shows the edit button, hides the menu and
                // uses the default icon whatever the VIP flag is.
                itemView.findViewById<AppCompatImageView?>(ViewIds.editButton)?.let { makeVisible(it) }
                itemView.findViewById<AppCompatImageView?>(ViewIds.menuButton)?.let { makeInvisible(it) }
                itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage)
                    .setImageResource(R.drawable.ic_default_car)
            }
            // Both branches set visibility explicitly because recycled rows can keep the state
            // from an earlier bind.
            if (isFromPayParking) {
                makeGone(itemView.findViewById<LinearLayout>(ViewIds.editLayout))
            } else {
                makeVisible(itemView.findViewById<LinearLayout>(ViewIds.editLayout))
            }
        }

        private fun onMenuButtonClick(position: Int, anchor: AppCompatImageView) {
            anchor.setOnClickListener { view: View ->
                if (onMenuClick != null) {
                    // The safe cast turns a tag that is not a UserCar into null instead of
                    // throwing.
                    onMenuClick.invoke(view.tag as? GVMyCarListResponse.UserCar, position)
                }
            }
        }

        private fun onEditButtonClick(position: Int, anchor: AppCompatImageView) {
            anchor.setOnClickListener { view: View ->
                val click = editCarClick
                if (click != null) {
                    click.invoke(view.tag as? GVMyCarListResponse.UserCar, position)
                }
            }
        }

        private fun onItemClick(position: Int) {
            itemView.setOnClickListener { _: View ->
                if (isFromPayParking) {
                    if (onMenuClick != null) {
                        // Unlike the buttons, this looks the car up in data by the captured
                        // position rather than reading a view tag.
                        onMenuClick.invoke(data?.get(position), position)
                    }
                }
            }
        }
    }
}
