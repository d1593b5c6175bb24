/*
 * Displays a home-screen carousel of alert cards and, for signed-in users, one parking card after
 * the last alert. getItemCount adds that extra slot when isGuestUser is false, and getItemViewType
 * maps any position past the alert list to the parking type and uses the custom type for alerts
 * that carry a background colour. onCreateViewHolder inflates one layout per type, and
 * onBindViewHolder sizes each item and hands it to the matching holder's bind method. Taps leave
 * through the three listeners the host sets, and dismissing an alert removes it from the shared
 * data list and redraws the whole list.
 */
package adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.home.GVAlertItems
import com.calretor.globalvillage.network.response.parking.GVUserParkingResponse
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.utils.htmlToText as toDisplayText
import com.calretor.globalvillage.views.GVTextView
import app.analytics2.AnalyticsLogger

/**
 * activityContext is cast to Activity in onBindViewHolder whenever more than one alert is present,
 * so it must be an Activity in that case; isGuestUser is fixed here and updateData never changes
 * it.
 */
class HomeAlertAdapter(
    private val activityContext: Context,
    private var data: ArrayList<GVAlertItems>? = null,
    private var userParking: GVUserParkingResponse? = null,
    private var isGuestUser: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The three type values only need to differ from each other; onCreateViewHolder treats any
     * value other than the two alert types as the parking type.
     */
    private val alertViewType = 1
    private val parkingViewType = 2
    private val customAlertViewType = 3
    /**
     * Both alert callbacks are nullable, so a tap before a listener is set does nothing.
     */
    private var itemClickListener: ((GVAlertItems) -> Unit)? = null
    private var dismissListener: ((GVAlertItems) -> Unit)? = null
    private var parkingActionListener: ParkingActionListener? = null

    // Callbacks for the actions on the parking card
    interface ParkingActionListener {
        fun onAddParking()
        fun onRemoveSpot()
        fun onNavigate()
    }

    fun setOnItemClickListener(listener: ((GVAlertItems) -> Unit)?) {
        itemClickListener = listener
    }

    fun setOnDismissListener(listener: ((GVAlertItems) -> Unit)?) {
        dismissListener = listener
    }

    fun setOnParkingActionListener(listener: ParkingActionListener) {
        parkingActionListener = listener
    }

    // Method to update data in the adapter
    fun updateData(
        data: ArrayList<GVAlertItems>? = null,
        userParking: GVUserParkingResponse? = null
    ) {
        // Both parameters default to null, so calling updateData() with no arguments clears the
        // alerts and the parking response together, leaving only the parking card for a signed-in
        // user.
        this.data = data
        this.userParking = userParking
        notifyDataSetChanged() // Notify the adapter that the data has changed
    }

    // Call this method when you need to remove an item
    private fun removeItem(position: Int) {
        // position is the value bind received for the card; with null data nothing is removed, but
        // the list is still redrawn.
        data?.removeAt(position) // Remove the item from the list
        notifyDataSetChanged() // Notify the adapter about the data change
    }

    override fun getItemCount(): Int {
        // Signed-in users get one extra slot for parking, e.g. 3 alerts give 4 items with index 3
        // as parking, and null data gives 1 item that is only the parking card.
        return if (isGuestUser) {
            data?.size ?: 0
        } else {
            (data?.size ?: 0) + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For guests this never applies, because getItemCount keeps every position inside data;
        // e.g. with 2 alerts a signed-in user's position 2 is the parking card.
        if (!isGuestUser && (data.isNullOrEmpty() || data!!.size <= position)) {
            // showing parking information
            return parkingViewType
        }
        // A null, empty or whitespace-only fieldBackgroundColor selects the plain alert layout;
        // any other value selects the custom layout, which validates the colour itself.
        return if (data?.get(position)?.fieldBackgroundColor.isNullOrBlank()) {
            alertViewType
        } else {
            customAlertViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        data?.let {
            if (data!!.isNotEmpty()) {
                // Only when two or more alerts exist are items narrowed so the next card peeks in;
                // with a single alert the layout's own width is kept, and the parking card is
                // narrowed too when this runs.
                if (data!!.size > 1) {
                    val metrics = DisplayMetrics()
                    (activityContext as Activity).windowManager.defaultDisplay.getMetrics(metrics)
                    // For example, a 1080 px wide screen gives 1080 / 1.15 = 939.13, stored as 939
                    // px.
                    val newWidth = metrics.widthPixels / 1.15 // Item width is the screen width divided by 1.15
                    holder.itemView.layoutParams.width = newWidth.toInt()
                }
            }
        }

        // The item is read with holder.adapterPosition, while the bound position is what the close
        // button later passes to removeItem.
        if (getItemViewType(position) == alertViewType) {
            data?.let {
                (holder as AlertViewHolder).bind(position, it[holder.adapterPosition]!!)
            }

        } else if (getItemViewType(position) == customAlertViewType) {
            data?.let {
                (holder as CustomAlertViewHolder).bind(position, it[holder.adapterPosition]!!)
            }

        } else {
            (holder as ParkingViewHolder).bindParkingSlot()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == alertViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_home_alerts, parent, false)
            AlertViewHolder(view)
        } else if (viewType == customAlertViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_home_custom_alerts, parent, false)
            CustomAlertViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_home_parking, parent, false)
            ParkingViewHolder(view)
        }
    }

    // Sets the background color of the view; invalid colors are ignored
    private fun View.tintBackground(color: String) {
        // Only shape, gradient and plain colour backgrounds are tinted; other drawable types are
        // left unchanged, and a string Color.parseColor rejects is ignored.
        try {
            val background = this.background

            when (background) {
                is ShapeDrawable -> {
                    background.paint.color = Color.parseColor(color)
                }

                is GradientDrawable -> {
                    background.setColor(Color.parseColor(color))
                }

                is ColorDrawable -> {
                    background.color = Color.parseColor(color)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    // Sets the text color; invalid colors are ignored
    private fun TextView.tintText(color: String) {
        try {
            setTextColor(Color.parseColor(color))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Applies per-alert background, title and body colours with defaults, and shows the icon or
     * moves the text block up when there is none.
     */
    inner class CustomAlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The text block's params from the layout, put back when an alert with an icon is bound
        private val textParams = RelativeLayout.LayoutParams(
            itemView.findViewById<RelativeLayout>(R.id.alertTextLayout).layoutParams as RelativeLayout.LayoutParams
        )

        fun bind(position: Int, dataItem: GVAlertItems) {
            dataItem.fieldBackgroundColor?.let {
                val alertLayout = itemView.findViewById<RelativeLayout>(R.id.alertBg)
                // Only the seven-character "#RRGGBB" form is passed on, e.g. "#FF0000" is used
                // while "#F00" or "#80FF0000" fall back to the default.
                if (it.startsWith("#") && it.length == 7) {
                    alertLayout.tintBackground(it)
                } else {
                    alertLayout.tintBackground("#E8F3FD")
                }

            } ?: run {
                itemView.findViewById<RelativeLayout>(R.id.alertBg).tintBackground("#E8F3FD")
            }

            // Same rule as the background: a null or wrongly shaped title colour gets the default.
            dataItem.field_title_color?.let {
                val alertTitle = itemView.findViewById<GVTextView>(R.id.alertTitle)
                if (it.startsWith("#") && it.length == 7) {
                    alertTitle.tintText(it)
                } else {
                    alertTitle.tintText("#20295C")
                }

            } ?: run {
                itemView.findViewById<GVTextView>(R.id.alertTitle).tintText("#20295C")
            }

            // Same rule for the body text colour, with its own default.
            dataItem.field_description_color?.let {
                val alertBody = itemView.findViewById<GVTextView>(R.id.description)
                if (it.startsWith("#") && it.length == 7) {
                    alertBody.tintText(it)
                } else {
                    alertBody.tintText("#343434")
                }

            } ?: run {
                itemView.findViewById<GVTextView>(R.id.description).tintText("#343434")
            }

            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.alertTitle), dataItem.title)

            val iconUrl = dataItem.fieldIcon
            val viewIcon = itemView.findViewById<AppCompatImageView>(R.id.alertIcon)
            // The let block yields Unit when the icon was loaded and null when the icon view is
            // missing, and null sends control into the run branch below.
            iconUrl?.let {
                if (viewIcon != null) {
                    // A recycled view may have hidden the icon and replaced the params for an
                    // alert without one.
                    viewIcon.show()
                    itemView.findViewById<RelativeLayout>(R.id.alertTextLayout).layoutParams =
                        RelativeLayout.LayoutParams(textParams)
                    viewIcon.loadImage(activityContext, it)
                    // Returning Unit keeps the elvis branch from running after a successful load.
                    Unit
                } else {
                    // With no icon view the run branch still runs, so the text block gets the
                    // below-title params.
                    null
                }
            } ?: run {
                // Without an icon the text block is placed directly below the title
                if (viewIcon != null) {
                    viewIcon.hide()
                }
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Placing the text block below the title fills the space the hidden icon would
                // take.
                layoutParams.addRule(RelativeLayout.BELOW, R.id.alertTitle)
                itemView.findViewById<RelativeLayout>(R.id.alertTextLayout).layoutParams =
                    layoutParams
            }

            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(R.id.description),
                dataItem.body?.toDisplayText()
            )
            // The listener is set again on each bind so a recycled view reports its current alert,
            // not the one bound before.
            itemView.setOnClickListener {
                itemClickListener?.invoke(dataItem)
            }

            // The safe call skips the close button if the inflated layout has no view with this
            // id.
            itemView.findViewById<FrameLayout>(R.id.closeAlert)?.setOnClickListener {
                removeItem(position)
                AnalyticsLogger.logEvent("HomeImportantMessageCloseClicked")
            }
        }

    }


    /**
     * Binds the plain alert layout: title, HTML body and the same tap and close behaviour as the
     * custom card, with no colours or icon.
     */
    inner class AlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, dataItem: GVAlertItems) {
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.alertTitle), dataItem.title)
            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(R.id.description),
                dataItem.body?.toDisplayText()
            )
            itemView.setOnClickListener {
                itemClickListener?.invoke(dataItem)
            }

            itemView.findViewById<FrameLayout>(R.id.closeAlert)?.setOnClickListener {
                removeItem(position)
                AnalyticsLogger.logEvent("HomeImportantMessageCloseClicked")
            }
        }
    }

    inner class ParkingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindParkingSlot() {
            // A saved spot is shown only when the status code is 1000 and the data list is
            // non-empty, and only its first entry is displayed; otherwise the card asks the user
            // to add parking.
            if (userParking?.statusCode == 1000 && !userParking?.data.isNullOrEmpty()) {
                val parkingData = userParking?.data?.get(0)
                parkingData?.let { parkingData ->
                    itemView.findViewById<GVTextView>(R.id.parkingSlotNumber).show()
                    itemView.findViewById<LinearLayout>(R.id.removeSpot).show()
                    itemView.findViewById<GVTextView>(R.id.addParking).hide()
                    itemView.findViewById<LinearLayout>(R.id.navigateSpot).show()
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(R.id.alertTitle),
                        parkingData.name?.toDisplayText()
                    )
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(R.id.description),
                        parkingData.description?.toDisplayText()
                    )
                }
            } else {
                itemView.findViewById<GVTextView>(R.id.parkingSlotNumber).hide()
                itemView.findViewById<LinearLayout>(R.id.removeSpot).hide()
                itemView.findViewById<GVTextView>(R.id.addParking).show()
                itemView.findViewById<LinearLayout>(R.id.navigateSpot).hide()
                // The prompt state uses fixed strings from resources instead of response data.
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(R.id.alertTitle),
                    itemView.context.getString(R.string.parking)
                )
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(R.id.description),
                    itemView.context.getString(R.string.save_it_and_navigate_back_to_it)
                )
            }

            // All three buttons get listeners in both states; the hidden ones simply cannot be
            // tapped, and a missing parkingActionListener makes each tap do nothing.
            itemView.findViewById<GVTextView>(R.id.addParking).setOnClickListener {
                parkingActionListener?.onAddParking()
            }

            itemView.findViewById<LinearLayout>(R.id.removeSpot).setOnClickListener {
                parkingActionListener?.onRemoveSpot()
            }

            itemView.findViewById<LinearLayout>(R.id.navigateSpot).setOnClickListener {
                parkingActionListener?.onNavigate()
            }
        }
    }
}
