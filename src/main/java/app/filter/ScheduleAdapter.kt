/*
 * Lists schedules as date and time rows, each with an add-to-route icon whose visibility is
 * decided per row. setSchedules replaces the list and redraws every row, and getItemCount follows
 * its size. Each bind reads the schedule at the holder's current position and formats its date and
 * start time. Taps go out through onItemClick and through a ScheduleListener registered with
 * setListener.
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
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisible
import com.calretor.globalvillage.views.GVTextView

class ScheduleAdapter (
    private val guestMode: Boolean = true,
    val onItemClick: (() -> Unit)? = null
) : RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>() {

    /**
     * Row taps arrive as onDateClick with the date and start time joined by a space, and icon taps
     * as onScheduleClick.
     */
    interface ScheduleListener {
        fun onScheduleClick(schedule: GvShowSchedule?)
        fun onDateClick(schedule: GvShowSchedule?, startDate: String)
    }

    private var listener: ScheduleAdapter.ScheduleListener? = null
    private var schedules: List<GvShowSchedule>? = null

    inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            // With no list set, the schedule is null, so the texts and icon keep what the recycled
            // view last showed.
            val schedule = schedules?.get(this.adapterPosition)
            schedule?.let {
                val fullDate = "${it.date} ${it.startTime}"
                // Joining with one space makes the string match the yyyy-MM-dd HH:mm input
                // pattern, which is then split into a day month year part and an hours minutes
                // part.
                val (datePart, timePart) = GVUtils.splitDateAndTime(
                    itemView.context,
                    fullDate,
                    "yyyy-MM-dd HH:mm",
                    "dd MMMM yyyy",
                    "HH:mm"
                )
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.dateText), datePart)
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.timeText), timePart)
                // The icon is shown only when fieldBecoId is set and the adapter is not in guest
                // mode.
                if(it.fieldBecoId != null){
                    // Guests cannot add a schedule to their route
                    val imageView = itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute)
                    imageView.setVisible(!guestMode)
                } else {
                    // The icon is hidden here as well because a recycled row may have shown it.
                    itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute).setVisible(false)
                }

            }
            // Row taps fire onItemClick first and then the listener, which reads adapterPosition
            // at tap time.
            itemView.setOnClickListener{
                onItemClick?.invoke()
                listener?.onDateClick(schedules?.get(adapterPosition),
                    "${schedules?.get(adapterPosition)?.date} ${schedules?.get(adapterPosition)?.startTime}")
            }
            itemView.findViewById<AppCompatImageView>(ViewIds.addToRoute).setOnClickListener {
                listener?.onScheduleClick(schedules?.get(adapterPosition))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_schedule_date, parent, false)
        return ScheduleViewHolder(view)
    }

    fun setListener(listener: ScheduleAdapter.ScheduleListener) {
        this.listener = listener
    }

    fun setSchedules(schedules: List<GvShowSchedule>?) {
        this.schedules = schedules
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = schedules?.size ?: 0
}
