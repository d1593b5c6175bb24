/*
 * A LinearLayout widget that inflates a schedule layout and lists a show's schedules in a
 * RecyclerView through a ScheduleAdapter. The adapter and its listener are built once at
 * construction, but setScheduleData must run before any click, because it supplies the activity
 * used to launch intents and the Show object. Each click stores the clicked schedule on that Show.
 * It then either opens the add-to-route screen or sends a calendar insert intent.
 */
package com.calretor.globalvillage.ui.show_event

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter.ScheduleAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.response.show_event.GvShowSchedule
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.ColorDividerDecoration
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setLinearLayoutManager
import shows.Show
import java.text.SimpleDateFormat

class GVShowScheduleType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var adapter: ScheduleAdapter? = null
    private var activity: AppCompatActivity? = null
    private var showValue: Show? = null

    private val rvShowScheduleList by lazy { findViewById<RecyclerView>(R.id.rvShowScheduleList) }

    init {
        inflate(context, R.layout.widget_layout_show_schedule_type2, this)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The null-adapter check keeps the layout manager, divider and adapter from being added a
        // second time if setup ran again.
        if (rvShowScheduleList.adapter == null) {
            rvShowScheduleList.setLinearLayoutManager()
            rvShowScheduleList.addItemDecoration(ColorDividerDecoration(context, R.color.dividerColor))

            // A user counts as a guest when no user data is stored, and the adapter is told this
            // once at creation.
            val isGuestMode = AppPreferences.getUserData(context) == null
            adapter = ScheduleAdapter(isGuestMode)
            rvShowScheduleList?.adapter = adapter

            adapter?.setListener(object : ScheduleAdapter.ScheduleListener {
                override fun onScheduleClick(schedule: GvShowSchedule?) {
                    // This changes the shared Show held in showValue, so the route data is built
                    // from the show plus the schedule just clicked; until setScheduleData runs,
                    // showValue is null.
                    showValue?.schedule = schedule
                    addToRoute(showValue)
                }

                override fun onDateClick(schedule: GvShowSchedule?, date: String) {
                    showValue?.schedule = schedule
                    addToCalendar(showValue, date)
                }
            })
        }
    }

    fun setScheduleData(mData: List<GvShowSchedule>, activityContext: AppCompatActivity, showValue: Show) {
        this.activity = activityContext
        this.showValue = showValue
        // Only the schedule list goes to the adapter; the activity and show stay here for the
        // click handlers.
        adapter?.setSchedules(mData)
    }

    // Opens the calendar app to insert an event for the show at the selected start date
    private fun addToCalendar(showValue: Show?, selectedStartDate: String) {
        try {
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = "vnd.android.cursor.item/event"

            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val startTime = formatter.parse(selectedStartDate).time

            // Show duration is given in minutes
            val duration = if (showValue != null) showValue.duration?.toIntOrNull()?.times(60 * 1000) else null
            val endTime = duration?.toLong()?.plus(startTime)

            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
            endTime?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
            intent.putExtra(CalendarContract.Events.TITLE, showValue?.title)
            // The description repeats the show title.
            intent.putExtra(CalendarContract.Events.DESCRIPTION, showValue?.title)

            // The venue comes from the schedule stored on the show by the click listeners,
            // which onDateClick sets to its own schedule before calling this.
            val schedule = showValue?.schedule
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, schedule?.venue)

            // Nothing is launched when no activity has been set.
            activity?.startActivity(intent)
        } catch (nfe: NumberFormatException) {
            Log.d("", "'$nfe")
        }
    }

    /**
     * The given object is turned into route data by GVExploreCategory and sent to
     * GVContainerActivity. A fixed fragment id and the "add to your route" string go with it as
     * the fragment title.
     */
    fun addToRoute(any: Any?) {
        val intent = Intent(activity, GVContainerActivity::class.java)
        intent.putExtra("FRAGMENT_ID", 52)
        intent.putExtra("ADD_ROUTE_DATA", GVExploreCategory().toRouteData(any))
        intent.putExtra("FRAGMENT_NAME", activity?.getString(R.string.add_to_your_route))
        activity?.startActivity(intent)
    }
}
