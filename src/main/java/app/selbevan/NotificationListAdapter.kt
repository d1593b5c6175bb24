/*
 * Shows Salesforce Marketing Cloud inbox messages in a RecyclerView. updateInboxMessages supplies
 * the list, and getItemCount and each holder's bind read it. The delete icon removes entries from
 * that list in place. Each row shows a title, the alert text, an optional image, the send date and
 * a read or unread background, and every change redraws the whole list.
 */
package app.selbevan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.notification.GVNotificationListDataResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * onItemClick takes no arguments, so the tapped message is not passed on; onItemDelete receives
 * the message before it is removed.
 */
class NotificationListAdapter (private val activityContext: Context,
                               val onItemClick: (() -> Unit)? = null,
                               val onItemDelete: ((InboxMessage) -> Unit)? = null) : RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder>() {

    private var notificationList: List<GVNotificationListDataResponse.NotificationData>? = null

    fun setNotificationList(mData: List<GVNotificationListDataResponse.NotificationData>?) {
        this.notificationList = mData
        notifyDataSetChanged()
    }
    /**
     * Backs both getItemCount and bind, and null means zero rows. It is the caller's list object,
     * not a copy, so removeAt and clear change that list too.
     */
    var saleForceNotificationData: MutableList<InboxMessage>? = null
    fun clearInboxMessages() {
        saleForceNotificationData?.clear()
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_notifications, parent, false)
        return NotificationViewHolder(inflate)
    }

    /**
     * The cast keeps the passed list object itself, and a null argument empties the adapter.
     */
    fun updateInboxMessages(mData: List<InboxMessage>?) {
        this.saleForceNotificationData = mData as MutableList<InboxMessage>?
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return saleForceNotificationData?.size ?: 0
    }

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            val inboxMessage = saleForceNotificationData?.get(position)

            itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.titleText).text = inboxMessage?.title()
            itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.descriptionText).text =  inboxMessage?.alert()
            val mediaData: InboxMessage.Media? = inboxMessage?.media()
            // Holders are reused, so the image is hidden when there is no media or its url is null
            // or empty; otherwise a recycled row would keep an earlier image.
            if (inboxMessage != null && mediaData != null
                && mediaData.url?.isNotEmpty() == true) {
                itemView.findViewById<AppCompatImageView?>(AppResources.ViewIds.notificationImage)?.show()
                itemView.findViewById<AppCompatImageView?>(AppResources.ViewIds.notificationImage)
                    ?.loadImage(activityContext, inboxMessage?.media()?.url)
            } else {
                itemView.findViewById<AppCompatImageView?>(AppResources.ViewIds.notificationImage)?.hide()
            }

            val msgCreatedDate = inboxMessage?.sendDateUtc();

            // Abbreviated month, two-digit day, four-digit year and 12-hour time with an AM/PM
            // marker, ending in a space, shown in the device's default time zone.
            val dateFormat = SimpleDateFormat("MMM dd, yyyy hh:mm aa ")
            dateFormat.timeZone = TimeZone.getDefault()

            val specificDate = msgCreatedDate

                // Set the text of the TextView
            itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.dateText).text = dateFormat.format(specificDate);


            itemView.setOnClickListener {
                onItemClick?.let { it1 -> it1() }
            }

            // The message goes to onItemDelete first; then the entry at the position captured when
            // this row was bound is removed, and all rows are redrawn.
            itemView.findViewById<AppCompatImageView?>(AppResources.ViewIds.deleteIcon)?.setOnClickListener {
                onItemDelete?.invoke(inboxMessage!!)
                saleForceNotificationData?.removeAt(position)
                notifyDataSetChanged()
            }

            // Both branches set the background so a recycled row never keeps earlier styling: a
            // white stroke when read, and a red stroke when unread or missing.
            if (inboxMessage != null && inboxMessage?.read()!!) {
                itemView.findViewById<ConstraintLayout>(AppResources.ViewIds.notificationLayout).background =
                    GVUtils.getCompatDrawable(activityContext,R.drawable.bgnotification_stroke_white)
            } else {
                itemView.findViewById<ConstraintLayout>(AppResources.ViewIds.notificationLayout).background =
                    GVUtils.getCompatDrawable(activityContext,R.drawable.bgnotification_stroke_red)
            }


        }
    }
}
