/*
 * Shows a list of cars as cards in a RecyclerView, each with its plate text and an image chosen by
 * the car's type. Tapping a card stores its position in lastPosition, passes the car to the
 * optional callback, and redraws every row. On that redraw, bind compares each row's position with
 * lastPosition, so only the last tapped card gets the bordered, black-text, dark-tick style and
 * the rest turn gray. When there is more than one car, each card is resized to two thirds of the
 * display width.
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

/**
 * A null car list is treated as empty, and a null onItemClick means taps only change the
 * highlight.
 */
class CarListAdapter3(
    private val context: Context,
    val cars: List<GVCar>? = null,
    val onItemClick: ((GVCar?) -> Unit)? = null
) : RecyclerView.Adapter<CarListAdapter3.CarViewHolder>() {
    /**
     * Positions start at 0, so -1 leaves every card in the gray style until the first tap.
     */
    var lastPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CarListAdapter3.CarViewHolder {
        return CarViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_list_car_info,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CarListAdapter3.CarViewHolder, position: Int) {
        // The holder's current adapter position is passed on, and bind then captures it in the
        // click listener.
        holder.bind(holder.bindingAdapterPosition)
    }

    /**
     * A null list gives zero rows, so bind is never reached with a null list.
     */
    override fun getItemCount() = cars?.size ?: 0

    inner class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every branch below sets the image, background, tick and text colour, so a recycled view
         * never keeps the selected look from the row it showed before.
         */
        fun bind(position: Int) {
            // With several cars each card takes two thirds of the screen width
            if ((cars?.size ?: 0) > 1) {
                val displayMetrics = DisplayMetrics()
                (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val cardView: CardView =  itemView.findViewById(ViewIds.carCardView)

                val layoutParams = cardView.layoutParams

                // For example, a 1080-pixel-wide display gives 1080 / 1.5 = 720 pixels per card.
                layoutParams.width = (width / 1.5).toInt()

                cardView.setLayoutParams(layoutParams)
            }
            val txtCarNumber: GVTextView = itemView.findViewById(ViewIds.txtCarNumber)
            txtCarNumber.text = "${cars?.get(position)?.platePrefix} ${cars?.get(position)?.plateNumber}"
            // Tapping the card that is already selected keeps it selected and still fires the
            // callback.
            itemView.setOnClickListener {
                if (position != lastPosition) {
                    lastPosition = position
                }
                onItemClick?.invoke(cars?.get(position))
                // A full refresh is needed because the previously highlighted row, wherever it is,
                // must be rebound to switch back to gray.
                notifyDataSetChanged()
            }

            // A null type maps to 0 and falls into the default branch, as does any type other than
            // 1 or 2.
            when (cars?.get(position)?.type ?: 0) {
                2 -> {
                    // The sedan images have a full-colour form when selected and a gray form
                    // otherwise.
                    if (lastPosition == position) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgCar).setImageResource(R.drawable.sedan_car)
                        val linearLayout = itemView.findViewById<LinearLayout>(ViewIds.layoutCar)
                        linearLayout.background = GVUtils.getCompatDrawable(context, R.drawable.rect_corner_radius_border)
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgTick).setImageResource(R.drawable.ic_tick_car)
                        txtCarNumber.setTextColor((GVUtils.getCompatColor(context, R.color.textColorBlack)))
                    } else {
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgCar).setImageResource(R.drawable.sedan_car_gray)
                        itemView.findViewById<LinearLayout>(ViewIds.layoutCar).background = null
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgTick).setImageResource(R.drawable.ic_tick_car_gray)
                        txtCarNumber.setTextColor((GVUtils.getCompatColor(context, R.color.hintColor)))
                    }
                }
                1 -> {
                    // The SUV branch follows the same pattern with its own full-colour and gray
                    // images.
                    if (lastPosition == position) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgCar).setImageResource(R.drawable.ic_suv_car)
                        itemView.findViewById<LinearLayout>(ViewIds.layoutCar).background = GVUtils.getCompatDrawable(context, R.drawable.rect_corner_radius_border)
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgTick).setImageResource(R.drawable.ic_tick_car)
                        txtCarNumber.setTextColor((GVUtils.getCompatColor(context, R.color.textColorBlack)))
                    } else {
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgCar).setImageResource(R.drawable.ic_suv_car_gray)
                        itemView.findViewById<LinearLayout>(ViewIds.layoutCar).background = null
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgTick).setImageResource(R.drawable.ic_tick_car_gray)
                        txtCarNumber.setTextColor((GVUtils.getCompatColor(context, R.color.hintColor)))
                    }
                }
                else -> {
                    // Default-type cars use the same image in both states, so only the border,
                    // tick and text colour show the selection.
                    if (lastPosition == position) {
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgCar).setImageResource(R.drawable.ic_default_car)
                        itemView.findViewById<LinearLayout>(ViewIds.layoutCar).background = GVUtils.getCompatDrawable(context, R.drawable.rect_corner_radius_border)
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgTick).setImageResource(R.drawable.ic_tick_car)
                        txtCarNumber.setTextColor((GVUtils.getCompatColor(context, R.color.textColorBlack)))
                    } else {
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgCar).setImageResource(R.drawable.ic_default_car)
                        itemView.findViewById<LinearLayout>(ViewIds.layoutCar).background = null
                        itemView.findViewById<AppCompatImageView>(ViewIds.imgTick).setImageResource(R.drawable.ic_tick_car_gray)
                        txtCarNumber.setTextColor((GVUtils.getCompatColor(context, R.color.hintColor)))
                    }
                }
            }
        }
    }
}
