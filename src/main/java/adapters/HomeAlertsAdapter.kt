/*
 * Renders home-screen alert cards and a saved parking-spot card in a RecyclerView. The rows come
 * from the list handed to setAlerts, and the parking details are read from AppPreferences.
 * getItemViewType picks one of three layouts per row from the item's type and background colour,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder sizes the card from the
 * screen width, then passes the data to the holder's bind. Taps, dismissals, parking deletion and
 * find-parking are forwarded to lambdas registered through the setters, and a dismissal also
 * removes the item from the alerts list and redraws every row. No rows appear until setAlerts
 * supplies a list, because alerts starts null.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.analytics2.AnalyticsLogger

import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.home.GVAlertItems
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.htmlToText as toDisplayText
import com.calretor.globalvillage.views.GVTextView

/**
 * The Context is used for screen width, preferences, string resources and image loading, not just
 * for inflation.
 */
class HomeAlertsAdapter(private val activityContext: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onAlertClick: ((GVAlertItems) -> Unit)? = null
    private var onAlertDismiss: ((GVAlertItems) -> Unit)? = null
    private var onParkingDelete: ((GVMyParkingResponse.MyParkingData?) -> Unit)? = null
    private var onFindMyParking: ((GVMyParkingResponse.MyParkingData?) -> Unit)? = null
    /**
     * Read once at construction and read again on every setAlerts call, so the parking card shows
     * the spot saved at the last refresh.
     */
    private var parkingData: GVMyParkingResponse.MyParkingData? = AppPreferences.getParkingData(activityContext)
    /**
     * A null list means zero rows. The field holds the same ArrayList object passed to setAlerts,
     * so removeAlert also shrinks the caller's list.
     */
    private var alerts: ArrayList<GVAlertItems>? = null

    private fun tintBackground(activateContainer: View, fieldBackgroundColor: String) {
        try {
            // mutate() keeps the colour change from spreading to other views that share the same
            // drawable state. A null background, or a drawable type not listed here, matches no
            // branch and is left as it is.
            when (val background = activateContainer.background?.mutate()) {
                is ShapeDrawable -> {
                    background.paint.color = Color.parseColor(fieldBackgroundColor)
                }

                is GradientDrawable -> {
                    background.setColor(Color.parseColor(fieldBackgroundColor))
                }

                is ColorDrawable -> {
                    background.color = Color.parseColor(fieldBackgroundColor)
                }
            }
        } catch (e: Exception) {
            // Colours that cannot be parsed leave the background unchanged
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removeAlert(selectedItem: Int) {
        // Both callers pass a bindingAdapterPosition already checked against NO_POSITION. A full
        // refresh is used because the card size depends on the count: going from two alerts to one
        // widens the remaining card.
        alerts?.removeAt(selectedItem)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAlerts(data: ArrayList<GVAlertItems>? = null) {
        this.apply {
            // Reloads the saved spot so a type 3 row binds the latest data rather than the value
            // from construction.
            parkingData = AppPreferences.getParkingData(activityContext)
            this.alerts = data
            this.notifyDataSetChanged()
        }
    }

    /**
     * Passing null clears the listener, and taps then do nothing.
     */
    fun setOnAlertClickListener(listener: ((GVAlertItems) -> Unit)?) {
        onAlertClick = listener
    }

    fun setOnAlertDismissListener(listener: ((GVAlertItems) -> Unit)?) {
        onAlertDismiss = listener
    }

    fun setOnParkingDeleteListener(parkingDelete: ((GVMyParkingResponse.MyParkingData?) -> Unit)?) {
        onParkingDelete = parkingDelete
    }

    fun setOnFindMyParkingListener(findMyParking: ((GVMyParkingResponse.MyParkingData?) -> Unit)?) {
        onFindMyParking = findMyParking
    }

    // 3: parking spot, 1: alert without a background colour, 2: alert with a custom background colour
    override fun getItemViewType(position: Int): Int {
        // Uses get rather than getOrNull, so position must be below getItemCount. A type 3 item is
        // a parking row even if it also has a colour.
        val isParking = alerts?.get(position)?.type == 3
        // For example, a non-parking item with colour "" or null gives 1, and one with "#112233"
        // gives 2.
        val isAlert = !isParking && alerts?.getOrNull(position)?.fieldBackgroundColor.isNullOrBlank()
        return if (isParking) {
            3
        } else if (isAlert) {
            1
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // On a 1080 px wide screen, two or more alerts give cards of 939 by 469, and a single
        // alert gives 1080 by 540.
        val width = GVUtils.getScreenWidth(activityContext)

        // Narrower cards when there is more than one alert; height is half the width
        if(!alerts.isNullOrEmpty() && (alerts?.size ?: 0) > 1) {
            holder.itemView.layoutParams.width = (width / 1.15).toInt()
            holder.itemView.layoutParams.height = ((width / 1.15) / 2).toInt()
        } else {
            holder.itemView.layoutParams.width = (width)
            holder.itemView.layoutParams.height = ((width) / 2).toInt()
        }


        // The view type is looked up from position, but the item is read at
        // holder.bindingAdapterPosition.
        when(getItemViewType(position)) {
            1 -> {
                alerts?.let {
                    (holder as AlertViewHolder).bind(position, it[holder.bindingAdapterPosition] as? GVAlertItems)
                }
            }
            2 -> {
                alerts?.let {
                    (holder as CustomAlertViewHolder).bind(position, it[holder.bindingAdapterPosition] as? GVAlertItems)
                }
            }
            3 -> {
                // Without a saved spot the holder is not bound, so its views keep the layout's
                // defaults or whatever they showed when last bound.
                if(parkingData == null) {
                    return
                }
                (holder as ParkingViewHolder).bind(position, parkingData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder = when(viewType) {
            1 -> {
                AlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_home_alerts, parent, false))
            }
            2 -> {
                CustomAlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_home_custom_alerts, parent, false))
            }
            3 -> {
                ParkingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_my_parking_spot, parent, false))
            }
            else -> {
                // getItemViewType only returns 1 to 3, so this branch is a fallback for any other
                // value.
                AlertViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_home_alerts, parent, false))
            }
        }

        return holder
    }

    override fun getItemCount(): Int {
        // The parking card is counted only through an alert item whose type is 3. It is not an
        // extra row.
        return alerts?.size?:0
    }

    inner class AlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int, dataItm: GVAlertItems?) {

            dataItm?.let { dataItem ->

                GVUtils.setTextSafely(itemView.findViewById(ViewIds.Id.alertTitle), dataItem.title)

                // The body is converted from HTML to display text, and a null body is passed on as
                // null.
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.Id.alertBody), dataItem.body?.toDisplayText())

                // The listener is set again on every bind, so it always carries the item bound
                // last.
                itemView.setOnClickListener {
                    onAlertClick?.invoke(dataItem)
                }

                itemView.findViewById<FrameLayout>(ViewIds.Id.alertClose)?.apply {
                    setOnClickListener {
                        // The position is NO_POSITION once this holder is no longer bound, for
                        // example on a second tap after removal. Returning here keeps removeAt
                        // away from an invalid index.
                        val current = bindingAdapterPosition
                        if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                        removeAlert(current)
                        onAlertDismiss?.invoke(dataItem)
                        AnalyticsLogger.logEvent("HomeImportantMessageCloseClicked")
                    }
                }
            }
        }
    }

    inner class CustomAlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Keeps a copy of the content area's original layout params, taken when the holder is
         * created. The no-icon path below replaces them with below-title params, and the icon path
         * restores the original from this copy when a recycled holder gets an icon.
         */
        private val contentParams = RelativeLayout.LayoutParams(
            itemView.findViewById<RelativeLayout>(ViewIds.Id.alertContent).layoutParams as RelativeLayout.LayoutParams
        )

        fun bind(position: Int, dataItm: GVAlertItems?) {

            dataItm?.let { dataItem ->

                // Only #RRGGBB values are applied; anything else gets the default tint
                dataItem.fieldBackgroundColor?.let {
                    // Only seven-character "#RRGGBB" values pass, so "#FFF" or "#80112233" fall
                    // back to the default tint.
                    if(it.startsWith("#") && it.length == 7) {
                        itemView.findViewById<RelativeLayout>(ViewIds.Id.alertBg).apply {
                            tintBackground(this, it)
                        }
                    } else {
                        itemView.findViewById<RelativeLayout>(ViewIds.Id.alertBg).apply {
                            tintBackground(this, "#E8F3FD")
                        }
                    }
                } ?: (
                        itemView.findViewById<RelativeLayout>(ViewIds.Id.alertBg).apply {
                            tintBackground(this, "#E8F3FD")
                        }
                        )


                GVUtils.setTextSafely(itemView.findViewById(ViewIds.Id.alertTitle), dataItem.title)

                // Without an icon, the icon is hidden and the content moves below the title
                dataItem.fieldIcon?.let { fieldIcon ->
                    itemView.findViewById<AppCompatImageView>(ViewIds.Id.alertIcon)?.let {
                        it.visibility = View.VISIBLE
                        // A fresh copy is made each time so the stored params are never attached
                        // to a view and changed through it.
                        itemView.findViewById<RelativeLayout>(ViewIds.Id.alertContent).layoutParams = RelativeLayout.LayoutParams(contentParams)
                        it.loadImage(activityContext, fieldIcon)
                    }
                } ?: (
                        itemView.findViewById<AppCompatImageView>(ViewIds.Id.alertIcon)?.apply {
                            hide()
                        }
                        ).also {
                        // Both dimensions are WRAP_CONTENT and the only rule is BELOW the title.
                        // The original params' other rules and margins are not carried over.
                        val params = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            addRule(RelativeLayout.BELOW, R.id.alertTitle)
                        }
                        itemView.findViewById<RelativeLayout>(ViewIds.Id.alertContent).layoutParams = params
                    }

                // Set after the layout params are chosen. The text is the HTML body converted to
                // display text, as in the plain alert card.
                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.Id.alertBody), dataItem.body?.toDisplayText())

                itemView.setOnClickListener {
                    onAlertClick?.invoke(dataItem)
                }

                itemView.findViewById<FrameLayout>(ViewIds.Id.alertClose)?.apply {
                    setOnClickListener {
                        // Removes the card from this adapter's list and tells onAlertDismiss.
                        val current = bindingAdapterPosition
                        if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                        // The item is removed before onAlertDismiss runs, so the listener sees the
                        // list without it.
                        removeAlert(current)
                        onAlertDismiss?.invoke(dataItem)
                        AnalyticsLogger.logEvent("HomeImportantMessageCloseClicked")
                    }
                }
            }
        }
    }

    inner class ParkingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int, myParkingData: GVMyParkingResponse.MyParkingData?) {

            myParkingData?.let { data ->

                itemView.findViewById<TextView>(ViewIds.Id.parkingName).apply {
                    text = data.name
                }

                itemView.findViewById<TextView>(ViewIds.Id.parkingNote).apply {
                    text = data.note
                }

                itemView.findViewById<TextView>(ViewIds.Id.slotNumber).apply {
                    // The slot_no string is joined directly to slotNumber, with no separator added
                    // here.
                    text = "${activityContext.resources.getString(R.string.slot_no)}${data.slotNumber}"
                }

                // The handlers read the data back from the tapped view's tag rather than from the
                // enclosing data, so they get whatever was last tagged on that view.
                fun onDeleteClicked(view: View) {
                    onParkingDelete?.invoke(view.tag as GVMyParkingResponse.MyParkingData)
                }

                fun onFindMyParkingClicked(view: View) {
                    onFindMyParking?.invoke(view.tag as GVMyParkingResponse.MyParkingData)
                }

                itemView.findViewById<FrameLayout>(ViewIds.Id.deleteParking).apply {
                    // The tag must be set before a tap reaches the handlers, because they cast it
                    // straight to MyParkingData.
                    this.tag = data
                }

                itemView.findViewById<RelativeLayout>(ViewIds.Id.findMyParking).apply {
                    this.tag = data
                }

                // The listeners are replaced on every bind, and each tap reads the current tag at
                // that moment.
                itemView.findViewById<FrameLayout>(ViewIds.Id.deleteParking)?.setOnClickListener {
                    onDeleteClicked(it)
                }

                itemView.findViewById<RelativeLayout>(ViewIds.Id.findMyParking)?.setOnClickListener {
                    onFindMyParkingClicked(it)
                }
            }
        }
    }
}
