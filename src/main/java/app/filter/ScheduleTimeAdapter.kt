/*
 * Binds a replaceable, nullable list of show schedules to rows that show each start time and an
 * add-to-route icon. setData swaps the list and redraws every row, and setListener attaches a
 * callback object. Each view holder reads the adapter's shared list at its current adapter
 * position, both when binding and when a row or icon is clicked.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.show_event.GvShowSchedule
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.views.GVTextView

class ScheduleTimeAdapter(
    private val isGuestUser: Boolean = true,
    val onItemClick: (() -> Unit)? = null
) : RecyclerView.Adapter<ScheduleTimeAdapter.ScheduleViewHolder>() {
    private var listener: OnScheduleClickListener? = null
    /**
     * Null means no rows, because getItemCount then returns 0.
     */
    private var schedules: List<GvShowSchedule>? = null

    fun setListener(listener: OnScheduleClickListener) {
        this.listener = listener
    }

    fun setData(mData: List<GvShowSchedule>?) {
        schedules = mData
        // No diff is computed, so every visible row is rebound after each swap.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_schedule_time, parent, false)
        return ScheduleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = schedules?.size ?: 0

    inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // When the list is null, the text and icon keep whatever a recycled view last showed,
            // but the click listeners below are still attached.
            val schedule = schedules?.get(adapterPosition)
            schedule?.let {
                itemView.findViewById<GVTextView>(ViewIds.startTime).text = it.startTime
                // Schedules with a fieldBecoId show the add-to-route icon for signed-in users;
                // otherwise it is hidden.
                if (it.fieldBecoId != null) {
                    itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute).apply {
                        // isGuestUser defaults to true, so the icon stays hidden unless the
                        // constructor is given false.
                        setVisible(this, !isGuestUser)
                    }
                } else {
                    itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute).apply {
                        setVisible(this, false)
                    }
                }
            }
            // The handlers look up the schedule by position only when clicked, not at bind time.
            itemView.setOnClickListener(this::onScheduleClick)
            itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute)
                .setOnClickListener(this::onAddToRouteClick)
        }

        private fun onScheduleClick(view: View) {
            // The lambda runs before the listener, even when no listener is set.
            onItemClick?.invoke()
            listener?.let {
                // The second argument joins date and startTime with a space, so startTime "19:00"
                // and date D give "D 19:00", and a null part becomes the text "null".
                it.onScheduleTimeSelected(
                    schedules?.get(adapterPosition),
                    "${schedules?.get(adapterPosition)?.date} ${schedules?.get(adapterPosition)?.startTime}"
                )
            }
        }

        private fun onAddToRouteClick(view: View) {
            listener?.let { it.onScheduleSelected(schedules?.get(adapterPosition)) }
        }
    }

    /**
     * Row clicks reach onScheduleTimeSelected; icon clicks reach onScheduleSelected, which
     * receives only the schedule.
     */
    interface OnScheduleClickListener {
        fun onScheduleTimeSelected(it: GvShowSchedule?, startDate: String)

        fun onScheduleSelected(it: GvShowSchedule?)
    }
}
