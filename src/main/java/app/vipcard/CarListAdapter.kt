/*
 * Shows a list of GVCar entries in a RecyclerView, inflating one layout_car_item row per entry and
 * filling in the plate text, a type icon, an edit icon and a delete button. Whether the edit icon
 * shows depends on the AppPreferences user data and the off-season flag. Click listeners keep the
 * position from bind time. A delete removes the entry from the shared mutable list, redraws every
 * row, and then reports the removed index.
 */
package app.vipcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVCar
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.utils.show
import kotlinx.android.synthetic.main.layout_car_item.view.*

class CarListAdapter(
    private val activityContext: Context,
    val data: MutableList<GVCar>? = null,
    var needShowDelete: Boolean = false,
    val onItemClick: ((data: GVCar?, position: Int) -> Unit)? = null,
    val onDelete: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<CarListAdapter.CarViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        // Passing false for attachToRoot leaves attaching the row to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_car_item, parent, false)
        return CarViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        holder.bind(position)
    }

    // A null list gives zero rows.
    override fun getItemCount(): Int = data?.size ?: 0

    inner class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int) {
            // Bind the car plate text
            itemView?.postaladdress?.text = "${data?.get(position)?.platePrefix} ${data?.get(position)?.plateNumber}"

            // Show or hide edit button based on off-season status
            AppPreferences.run {
                // The edit icon is visible only when user data exists and off-season is disabled;
                // otherwise it is hidden.
                getUserData(activityContext)?.let {
                    itemView?.editcaricon?.setVisible(!isOffSeasonEnabled(activityContext))
                    itemView?.editcaricon?.setOnClickListener { view ->
                        // Handle item click with the position parameter
                        handleItemClick(view, position)
                    }
                } ?: run {
                    // If user data is null, hide the edit button
                    itemView?.editcaricon?.hide()
                }
            }

            // Set car type icons
            when (data?.get(position)?.type) {
                // A type of 2 gives the sedan icon and 1 gives the SUV icon; any other value, null
                // included, falls to the default icon.
                2 -> itemView.carTypeImg.setImageResource(R.drawable.ic_sedan_car)
                1 -> itemView.carTypeImg.setImageResource(R.drawable.ic_suv_car)
                else -> itemView.carTypeImg.setImageResource(R.drawable.ic_default_car)
            }

            // Show delete button if needed
            if (needShowDelete) {
                itemView?.deleteBtn?.show()
            } else {
                itemView?.deleteBtn?.hide()
            }
            // The listener is set even while the button is hidden.
            itemView?.deleteBtn?.setOnClickListener {
                // Handle car delete with the position parameter
                handleDelete(it, position)
            }
        }

        private fun handleItemClick(view: View, position: Int) {
            onItemClick?.invoke(data?.get(position), position)
        }

        private fun handleDelete(view: View, position: Int) {
            // This changes the caller's own list. For example, removing index 1 from three cars
            // leaves two, and the full redraw rebinds them at positions 0 and 1.
            data?.removeAt(position)
            notifyDataSetChanged()
            // The callback runs after the list has already shrunk.
            onDelete?.invoke(position)
        }
    }
}
