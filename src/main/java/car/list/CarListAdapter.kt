/*
 * Shows the user's cars as selectable cards in a RecyclerView and keeps the index of one selected
 * card in lastPosition. Each bind draws its card highlighted or greyed by comparing the row
 * position with lastPosition, and picks the car image from the car's type. A tap, or a call to
 * selectPosition, stores the new index and redraws every row through notifyDataSetChanged, so only
 * the card at lastPosition shows as selected. Taps are reported through onItemClicks with the
 * tapped car and its index.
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
import com.calretor.globalvillage.network.response.car.GVMyCarListResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class CarListAdapter(
    private val context: Context,
    val cars: List<GVMyCarListResponse.UserCar>? = null,

    val isFromPayParking: Boolean = false,
    val onItemClicks: ((car: GVMyCarListResponse.UserCar?, position: Int) -> Unit)? = null,
) :
    RecyclerView.Adapter<CarListAdapter.CarViewHolder>() {
    /**
     * A value of -1 matches no adapter position, so every card starts greyed until one is
     * selected.
     */
    var lastPosition = -1

    /**
     * Each call to setOnEditCarClick replaces this callback, and passing null clears it.
     */
    private var editCarClick: ((car: GVMyCarListResponse.UserCar?, position: Int) -> Unit)? = null

    fun setOnEditCarClick(editCarClick: ((car: GVMyCarListResponse.UserCar?, position: Int) -> Unit)?) {
        this.editCarClick = editCarClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_list_car_info, parent, false)
        return CarViewHolder(view)
    }

    /**
     * Redraws every row even when the index is unchanged; an index outside the list leaves all
     * cards greyed.
     */
    fun selectPosition(position: Int) {
        if (position != lastPosition) {
            lastPosition = position
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        // The click listener set in bind captures this value as the row's index.
        holder.bind(holder.bindingAdapterPosition)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created.
        return cars?.size ?: 0
    }

    inner class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // With several cars each card takes two thirds of the screen width
            if ((cars?.size ?: 0) > 1) {
                val displayMetrics = DisplayMetrics()
                (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(
                    displayMetrics
                )
                // For example, a screen 1080 pixels wide gives cards 720 pixels wide.
                val width = (displayMetrics.widthPixels / 1.5).toInt()
                val layoutParams = itemView.findViewById<CardView>(R.id.carCardView).layoutParams
                layoutParams.width = width
                itemView.findViewById<CardView>(R.id.carCardView).layoutParams = layoutParams
            }
            itemView.findViewById<GVTextView>(R.id.plateNumberTextView).text =
                cars?.get(position)?.platePrefix + " " + cars?.get(position)?.plateNumber
            // A selected card gets the coloured image, a bordered background, the dark tick and
            // black plate text.
            if (lastPosition == position) {
                // Type 2 maps to the sedan image and 1 to the SUV; a null car, a null type or any
                // other value falls through to the default image.
                if (2 == cars?.get(position)?.type ?: 0) {
                    itemView.findViewById<AppCompatImageView>(R.id.carImageView)
                        .setImageResource(R.drawable.sedan_car)
                } else if (1 == cars?.get(position)?.type ?: 0) {
                    itemView.findViewById<AppCompatImageView>(R.id.carImageView)
                        .setImageResource(R.drawable.ic_suv_car)
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.carImageView)
                        .setImageResource(R.drawable.ic_default_car)
                }
                itemView.findViewById<LinearLayout>(R.id.carLayout).background =
                    GVUtils.getCompatDrawable(context, R.drawable.rect_corner_radius_border)
                itemView.findViewById<AppCompatImageView>(R.id.tickImageView)
                    .setImageResource(R.drawable.ic_tick_car)
                itemView.findViewById<GVTextView>(R.id.plateNumberTextView)
                    .setTextColor(GVUtils.getCompatColor(context, R.color.textColorBlack))
            } else {
                // An unselected card uses the grey variants, except that the default image is the
                // same in both states.
                if (2 == cars?.get(position)?.type ?: 0) {
                    itemView.findViewById<AppCompatImageView>(R.id.carImageView)
                        .setImageResource(R.drawable.sedan_car_gray)
                } else if (1 == cars?.get(position)?.type ?: 0) {
                    itemView.findViewById<AppCompatImageView>(R.id.carImageView)
                        .setImageResource(R.drawable.ic_suv_car_gray)
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.carImageView)
                        .setImageResource(R.drawable.ic_default_car)
                }
                // Clearing the background removes a border the recycled view may still carry from
                // a selected row.
                itemView.findViewById<LinearLayout>(R.id.carLayout).background = null
                itemView.findViewById<AppCompatImageView>(R.id.tickImageView)
                    .setImageResource(R.drawable.ic_tick_car_gray)
                itemView.findViewById<GVTextView>(R.id.plateNumberTextView)
                    .setTextColor(GVUtils.getCompatColor(context, R.color.hintColor))
            }

            // Each bind replaces the listener, which keeps the position from that bind.
            itemView.setOnClickListener {
                if (position != lastPosition) {
                    lastPosition = position
                }
                onItemClicks?.invoke(cars?.get(position), position)
                // The full refresh greys the previously selected card and highlights the tapped
                // one.
                notifyDataSetChanged()
            }
        }
    }
}
