/*
 * A LinearLayout widget that lists a show's schedule times for one chosen day and lets the user
 * pick another day, add a time to the device calendar or open the add-to-route screen. bind stores
 * the schedules, the activity and the show, then refreshList filters the list by the day held in
 * cal and hands the result to the adapter. The date picker changes cal and the button label, then
 * refreshes again. Both adapter callbacks set the show's selected schedule before acting, and bind
 * must run first because the intents use the stored activity.
 */
package com.calretor.globalvillage.ui.show_event

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter.ScheduleTimeAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.response.show_event.GvShowSchedule
import com.calretor.globalvillage.ui.common.GVContainerActivity
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setDefaultLayoutManager as setLinearLayoutManager
import com.calretor.globalvillage.utils.setRecyclerPadding
import com.calretor.globalvillage.utils.setVisibleOrGone
import shows.Show
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class GVShowScheduleType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var scheduleList: List<GvShowSchedule>?=null
    private var adapter: ScheduleTimeAdapter?=null
    private var activityContext: AppCompatActivity? = null
    /**
     * The chosen day: it starts as the current time and only the date picker changes it.
     */
    private val cal = Calendar.getInstance()
    private var showValue: Show? = null
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Fixed when the view is built; the date picker compares against it to decide whether the
     * label reads "today".
     */
    private val calToday: Calendar = Calendar.getInstance()
    private val btnToday by lazy { findViewById<Button>(R.id.btnToday) }
    private val tvChooseDate by lazy { findViewById<TextView>(R.id.tvChooseDate) }
    private val rvScheduleTime by lazy { findViewById<RecyclerView>(R.id.rvScheduleTime) }
    private val tvNoData by lazy { findViewById<TextView>(R.id.tvNoData) }

    /**
     * Inflation must come before any lazy view is touched, since each findViewById runs on first
     * access.
     */
    init {
        inflate(context, R.layout.widget_layout_show_schedule_type3, this)
        tvChooseDate.setOnClickListener { showDatePicker() }
        setupAdapter()
    }

    private fun addToCalendar(show: Show?, startDate: String) {
        val intent = Intent(Intent.ACTION_INSERT)
            .setType("vnd.android.cursor.item/event")

        // parse throws ParseException when startDate doesn't fit this pattern, and the time is
        // read in the device's default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val dateStartInMilli = dateFormat.parse(startDate).time
        // Duration is given in minutes
        val durationInMilli = show?.getDuration()?.toIntOrNull()?.times(60 * 1000)?.toLong()
        // 90 minutes gives 5,400,000 ms past the start; with no duration no end time is set. The
        // multiply runs in Int before widening to Long.
        val dateEndInMilli = durationInMilli?.plus(dateStartInMilli)

        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateStartInMilli)
        dateEndInMilli?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
        // The title fills both title and description; the venue comes from the schedule the
        // adapter listener selected just before this call.
        intent.putExtra(CalendarContract.Events.TITLE, show!!.getTitle())
        intent.putExtra(CalendarContract.Events.DESCRIPTION, show.getTitle())
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, show.getSelectedSchedule()?.venue)
        activityContext?.startActivity(intent)
    }

    /**
     * Serializes the show, including its selected schedule, and passes it with a fixed FRAGMENT_ID
     * and the localized screen title as extras.
     */
    fun openAddToRoute(mShowValue: Any?) {
        val intent = Intent(activityContext, GVContainerActivity::class.java)
        val extraValue = GVExploreCategory().serialize(mShowValue)
        intent.putExtra("FRAGMENT_ID", 52)
        intent.putExtra("ADD_ROUTE_DATA", extraValue)
        intent.putExtra(
            "FRAGMENT_NAME", activityContext?.getString(R.string.add_to_your_route)
        )
        activityContext?.startActivity(intent)
    }

    /**
     * Returns null when no list is bound, otherwise the schedules on the same day. Schedules with
     * a null date are dropped. parse reads only the leading yyyy-MM-dd part, so a date string with
     * a time after it still parses to midnight of that day and matches.
     */
    private fun getSchedulesForDate(dateStr: String): List<GvShowSchedule>? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val date = dateFormat.parse(dateStr)
        if (scheduleList.isNullOrEmpty()) return null

        return scheduleList?.filter { schedule ->
            val scheduleDateStr = schedule.date ?: return@filter false
            val scheduleDate = dateFormat.parse(scheduleDateStr)
            date!!.compareTo(scheduleDate) == 0
        }
    }

    private fun setupAdapter() {
        // The guard keeps the layout manager, padding and adapter from being set more than once.
        if (rvScheduleTime.adapter == null) {
            rvScheduleTime?.setLinearLayoutManager()
            rvScheduleTime?.setRecyclerPadding(
                GVUtils.getDimenPx(context, R.dimen.margin_normal_xx),
                GVUtils.getDimenPx(context, R.dimen.margin_medium),
                AppPreferences.getLanguageCode(context).startsWith("ar", true)
            )
            val loginData = AppPreferences.getUserData(context)
            // The adapter gets true when no user data is stored.
            adapter = ScheduleTimeAdapter(loginData == null)
            rvScheduleTime?.adapter = adapter

            adapter?.setListener(object: ScheduleTimeAdapter.OnScheduleClickListener{
                override fun onScheduleSelected(schedule: GvShowSchedule?) {
                    // Selecting the schedule first matters because the serialized show carries it.
                    showValue?.setSelectedSchedule(schedule)
                    openAddToRoute(showValue)
                }

                override fun onScheduleTimeSelected(schedule: GvShowSchedule?, startDate: String) {
                    showValue?.setSelectedSchedule(schedule)
                    addToCalendar(showValue, startDate)
                }

            })
        }
    }

    /**
     * Formatting cal to yyyy-MM-dd drops its time of day, so the comparison works per day. An
     * empty or null result shows tvNoData, and the adapter still receives that null.
     */
    private fun refreshList() {
        val currentDate = simpleDateFormat.format(cal.time)
        val schedules = getSchedulesForDate(currentDate)
        tvNoData.setVisibleOrGone(schedules.isNullOrEmpty())
        adapter?.setData(schedules)
    }

    /**
     * It can be called again; each call replaces the stored state and refilters for the current
     * cal day.
     */
    fun bind(mData: List<GvShowSchedule>, activityContext: AppCompatActivity, showValue: Show) {
        this.scheduleList = mData
        this.activityContext = activityContext
        this.showValue = showValue
        refreshList()
    }

    private fun showDatePicker() {
        // The picker opens on the day currently in cal.
        DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                cal.set(Calendar.YEAR, year)
                // The picker gives a zero-based month, which matches Calendar.MONTH directly.
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // It compares year and day of year, so the same calendar date in any other year
                // falls to the else branch and shows as dd-MM-yyyy.
                if (cal.get(Calendar.YEAR) == calToday.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == calToday.get(Calendar.DAY_OF_YEAR)) {
                    GVUtils.setTextSafely(btnToday, context.getString(R.string.today))
                } else {
                    GVUtils.setTextSafely(btnToday, GVUtils.formatCalendar(cal, "dd-MM-yyyy"))
                }
                refreshList()
            },
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
