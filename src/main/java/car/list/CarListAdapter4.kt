/*
 * Shows the user's cars as selectable cards in a RecyclerView. Each card shows the plate prefix
 * and number, an image chosen by car type, and either a highlighted or a grayed style. The
 * highlighted card's index is held in lastPosition, which both updateSelection and each card's
 * click listener write. Each of them then calls notifyDataSetChanged, so every visible card
 * rebinds and restyles. When the list holds more than one car, each card is resized to two thirds
 * of the screen width.
 */
package car.list

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVCar
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class CarListAdapter4(private val activityContext: Context,
                      val data: List<GVCar>? = null,
                      val isFromPayParking :Boolean =false,
                      val onItemClicks: ((data: GVCar?, position: Int) -> Unit)? = null) : RecyclerView.Adapter<CarListAdapter4.CarViewHolder>() {

    /**
     * Index of the highlighted card; at -1 no index matches, so every card is drawn grayed.
     */
    var lastPosition: Int = -1
    private var editCarClick: ((data: GVCar?, position: Int) -> Unit)? = null

    fun setOnEditCarClick(editCarClick: ((data: GVCar?, position: Int) -> Unit)?) {
        this.editCarClick = editCarClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val view = LayoutInflater.from(activityContext).inflate(R.layout.item_list_car_info, parent, false)
        return CarViewHolder(view)
    }


    /**
     * Lets outside code move the highlight, for example to preselect a car. All rows are rebound
     * even when the index is unchanged, so the old card loses its style.
     */
    fun updateSelection(position: Int) {
            if (position != lastPosition) {
                lastPosition = position
            }

            notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        // The index passed to bindCar comes from the holder's bindingAdapterPosition. That index
        // picks the car, decides the highlight and is captured by the click listener.
        holder.bindCar(holder.bindingAdapterPosition)
    }

    inner class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindCar(i: Int) {
            // With more than one car each card takes two thirds of the screen width
            if ((data?.size ?: 0) > 1) {
                val displayMetrics = DisplayMetrics()
                (activityContext as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                // For example, a 1080 px wide screen gives 1080 / 1.5 = 720 px per card. With one
                // car or none, the card keeps the width from its layout.
                val width = (displayMetrics.widthPixels / 1.5).toInt()
                val layoutParams = itemView.findViewById<CardView>(ViewIds.carCardView).layoutParams
                layoutParams.width = width
                itemView.findViewById<CardView>(ViewIds.carCardView).layoutParams = layoutParams
            }
            itemView.findViewById<GVTextView>(ViewIds.carNumberText).text = "${data?.get(i)?.platePrefix} ${data?.get(i)?.plateNumber}"

            // Type 2 selects the sedan image and type 1 the SUV image. Any other value, or a
            // missing car, uses the default image, which is the same in both states.
            val carType = data?.get(i)?.type ?: 0
                // The selected car is highlighted, the others are grayed out
                if (lastPosition == i) {
                    if (2 == carType) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage).setImageResource(R.drawable.sedan_car)
                    } else if (1 == carType) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage).setImageResource(R.drawable.ic_suv_car)
                    } else {
                        itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage).setImageResource(R.drawable.ic_default_car)
                    }
                    // Both branches set the background, tick and text colour, so a recycled view
                    // never keeps another row's highlight.
                    itemView.findViewById<LinearLayout>(ViewIds.carInfoLayout).background =GVUtils.getCompatDrawable(activityContext,R.drawable.rect_corner_radius_border)
                    itemView.findViewById<AppCompatImageView>(ViewIds.tickImage).setImageResource(R.drawable.ic_tick_car)
                    itemView.findViewById<GVTextView>(ViewIds.carNumberText).setTextColor(GVUtils.getCompatColor(activityContext,R.color.textColorBlack))
                } else {
                    if (2 == carType) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage).setImageResource(R.drawable.sedan_car_gray)
                    } else if (1 == carType) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage).setImageResource(R.drawable.ic_suv_car_gray)
                    } else {
                        itemView.findViewById<AppCompatImageView>(ViewIds.carTypeImage).setImageResource(R.drawable.ic_default_car)
                    }
                    itemView.findViewById<LinearLayout>(ViewIds.carInfoLayout).background = null
                    itemView.findViewById<AppCompatImageView>(ViewIds.tickImage).setImageResource(R.drawable.ic_tick_car_gray)
                    itemView.findViewById<GVTextView>(ViewIds.carNumberText).setTextColor(GVUtils.getCompatColor(activityContext,R.color.hintColor))
                }

                // The click moves the highlight to this card and passes the car and its index to
                // onItemClicks. It then redraws every row so only this card shows as selected.
                itemView.setOnClickListener {

                    if (i != lastPosition) {
                        lastPosition = i
                    }
                    onItemClicks?.invoke(data?.get(i),i)
                    notifyDataSetChanged()
                }
        }
    }

    override fun getItemCount(): Int = data?.size ?: 0
}
