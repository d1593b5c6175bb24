/*
 * Binds a list of car wash orders to RecyclerView rows, each showing the order date, plate,
 * amount, order number, a car-type icon and a status area. The adapter inflates a row layout per
 * holder, and the holder's bind method fills it from the list entry at that position. Completed
 * orders with status "8" show either a feedback button or the first feedback rating as an emoji
 * and title, while every other status shows an in-progress label. Row and feedback-button taps
 * both report the bound item through the optional onItemClicks callback.
 */
package app.adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.dorvalix.DataItem

import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView
import kotlinx.android.synthetic.main.list_item_car_was_history.view.*

class CarWashHistoryAdapter(
    private val activityContext: Context,
    private val myList: List<DataItem?>,
    private val isTransparent: Boolean = false,
    val onItemClicks: ((DataItem?) -> Unit)? = null
) :
    RecyclerView.Adapter<CarWashHistoryAdapter.CarWashHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarWashHistoryViewHolder {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView adds the view to the parent itself.
        return CarWashHistoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_car_was_history,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CarWashHistoryViewHolder, position: Int) {
        holder.bind(myList[position])
    }

    override fun getItemCount(): Int = myList.size

    inner class CarWashHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: DataItem?) {
            if (item != null) {
                GVUtils.setTextSafely(itemView.tvOrderDate, GVUtils.formatDate(item.createdAt, "yyyy-MM-dd","dd MMMM yyyy"))
                // The plate reads as prefix followed directly by number, so "AB" and "123" give
                // "AB123", and a missing prefix yields null text.
                GVUtils.setTextSafely(itemView.tvVehicleNumber, item.carDetails?.platePrefix?.plus(item.carDetails?.plateNumber))
                GVUtils.setTextSafely(itemView.tvAmount, item.amount)
                GVUtils.setTextSafely(itemView.tvOrderNumber, item.orderNumber)
                // A missing carDetails or type falls back to 0, which picks the default icon just
                // like any type other than 1 or 2.
                when(item.carDetails?.type ?: 0){
                    1 -> {
                        itemView.ivCarIcon.setImageResource(R.drawable.ic_suv_car)
                    }
                    2 -> {
                        itemView.ivCarIcon.setImageResource(R.drawable.sedan_car)
                    }
                    else -> {
                        itemView.ivCarIcon.setImageResource(R.drawable.ic_default_car)
                    }
                }
            }
            // A null item also lands in the in-progress branch, because comparing a null String
            // with "8" through equals gives false.
            if (item?.status.equals("8")) {
                // An order with no feedback entries shows only the feedback button and hides the
                // rating layout.
                if(item?.feedback.isNullOrEmpty()){
                    itemView.btnFeedBack.showView()
                    itemView.feedBackLayout.hideView()
                }else {
                    // Only the rating of the first feedback entry is read; ratings "1" to "5" map
                    // to an emoji and a matching title.
                    when (item?.feedback?.get(0)?.rating) {
                        "1" -> {
                            itemView.feedbackImage.setImageResource(R.drawable.ic_very_poor_emoji)
                            GVUtils.setTextSafely(itemView.tvStatusTitle, "Job Is Done ${activityContext.getString(R.string.very_poor)}")
                        }

                        "2" -> {
                            itemView.feedbackImage.setImageResource(R.drawable.ic_poor_emoji)
                            GVUtils.setTextSafely(itemView.tvStatusTitle, "Job Is Done ${activityContext.getString(R.string.poor)}")
                        }

                        "3" -> {
                            itemView.feedbackImage.setImageResource(R.drawable.ic_average_emoji)
                            GVUtils.setTextSafely(itemView.tvStatusTitle, "Job Is Done ${activityContext.getString(R.string.average)}")
                        }

                        "4" -> {
                            itemView.feedbackImage.setImageResource(R.drawable.ic_good_emoji)
                            GVUtils.setTextSafely(itemView.tvStatusTitle, "Job Is Done ${activityContext.getString(R.string.good)}")
                        }

                        "5" -> {
                            itemView.feedbackImage.setImageResource(R.drawable.ic_excellent_emoji)
                            GVUtils.setTextSafely(itemView.tvStatusTitle, "Job Is Done ${activityContext.getString(R.string.excellent)}")
                        }

                        else -> {}
                    }
                itemView.btnFeedBack.hideView()
                itemView.feedbackImage.showView()
                itemView.feedBackLayout.showView()
                }

            } else {
                // Any status other than "8" shows the in-progress label in the feedback layout,
                // with no emoji and no button.
                GVUtils.setTextSafely(itemView.tvStatusTitle, "In progress...")
                itemView.feedbackImage.hideView()
                itemView.feedBackLayout.showView()
                itemView.btnFeedBack.hideView()
            }
            // Listeners are set again on every bind, so a recycled row reports the item it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener {
                onItemClick(item, it)
            }
            itemView.btnFeedBack.setOnClickListener {
                onFeedbackClick(item,it)
            }
        }

        private fun onItemClick(item: DataItem?, view: View) {
            onItemClicks?.invoke(item)
        }

        /**
         * A feedback tap sends the item to the same callback as a row tap, so the receiver cannot
         * tell the two apart.
         */
        private fun onFeedbackClick(item: DataItem?, view: View) {
            onItemClicks?.invoke(item)
        }

    }
}
