/*
 * Shows a list of VIP card usage items as cards in a RecyclerView, each drawn either as a progress
 * layout with an arc or as a plain layout with a count, chosen from the item's layout_type text.
 * onBindViewHolder fills the row through CardViewHolder.bind and then measures it, so that every
 * row gets the height of the tallest row measured so far. The replace and set methods swap in new
 * data and redraw every row. The info button sends the wonderpasses of the pack passed to the
 * constructor to the onItemClick callback.
 */
package app.vipcard

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.FontSize
import com.calretor.globalvillage.network.response.GVVipCardUsageStatic
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.network.response.user.SaleInventoryData
import com.calretor.globalvillage.network.response.vip_pack.GVCardUsageResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as makeVisible
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.ArcProgress
import com.calretor.globalvillage.views.GVTextView

/**
 * The dataList entries decide the row count and content; data is read only when the info button is
 * clicked.
 */
class VipCardUsageAdapter2(
    private val activityContext: Context,
    val data: GVUserPacksResponse.Pack? = null,
    var dataList: List<GVVipCardUsageStatic>?,
    val cardUsageList: RecyclerView,
    val onItemClick: ((List<GVUserPacksResponse.Wonderpasse>?) -> Unit)? = null

): RecyclerView.Adapter<VipCardUsageAdapter2.CardViewHolder>(){

    private var cardUsageData : GVCardUsageResponse.CardUsageData? = null
    private var isSelected: Boolean? = null
    private var isExpanded: Boolean? = null
    private var isEnabled: Boolean? = null
    private var isVisible: Boolean? = null
    private var isLoaded: Boolean? = null
    private var pendingCount: Int? = null
    /**
     * Replaced through replaceSaleInventory, which also redraws every row.
     */
    var saleInventoryData: SaleInventoryData? = null
    /**
     * Holds the largest value in itemHeights after each bind; every row is then given this as its
     * height.
     */
    var maxItemHeight = 0
    /**
     * Gets one entry per bind, rebinds of the same position included, so its maximum covers every
     * row measured since the adapter was created.
     */
    private var itemHeights = ArrayList<Int>()


    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        //Bind view
        dataList?.get(position)?.let{ data ->
            holder.bind(position,data)
        }

        // Width is fixed to the layout width, and the height spec is UNSPECIFIED, so
        // measuredHeight is the content's natural height.
        holder.itemView.measure(
            View.MeasureSpec.makeMeasureSpec(holder.itemView.layoutParams.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val itemHeight = holder.itemView.measuredHeight
        itemHeights.add(itemHeight)
        // Update maxItemHeight if current height is larger
        maxItemHeight = itemHeights.max()

        // Setting lp.height makes the row use the shared maximum instead of its own height.
        var lp:ViewGroup.LayoutParams = holder.itemView.layoutParams
        lp.height = maxItemHeight
        holder.itemView.layoutParams = lp
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
       val itemView = LayoutInflater.from(parent.context)
           .inflate(R.layout.layout_item_vip_card_usage,parent,false)
       return CardViewHolder(itemView)
    }

    /**
     * notifyDataSetChanged rebinds the visible rows, and each rebind adds more entries to
     * itemHeights.
     */
    fun setCardUsageData(usageData: GVCardUsageResponse.CardUsageData?){
        cardUsageData = usageData
        notifyDataSetChanged()
    }

    fun replaceSaleInventory(saleInventory: SaleInventoryData){
        saleInventoryData = saleInventory
        notifyDataSetChanged()
    }
    fun replaceCardUsageList(cardUsageData: List<GVVipCardUsageStatic>){
        dataList = cardUsageData
        notifyDataSetChanged()
    }


    /**
     * A null list gives zero rows, so onBindViewHolder is not called for it.
     */
    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }


    /**
     * An inner class, so bind can read activityContext, data and onItemClick from the adapter.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(position: Int,cardData: GVVipCardUsageStatic){
            // When the stored font style equals the LARGE scale, the progress header text size is
            // set to 12.
            AppPreferences.let{ appPreferences ->
                if (appPreferences.getFontStyle(activityContext) ==FontSize.LARGE.scale){
                    itemView.findViewById<GVTextView>(ViewIds.Id.progressHeader).textSize = 12F
                }
            }

            // This is a substring check that runs before the SELBEVAN check, so a type containing
            // both names uses this branch. A null layout_type falls through to the final else.
            if (cardData.layout_type?.contains("PROGRESS_LAYOUT") == true){
                Log.e("bindView",cardData.header.toString())
                itemView.findViewById<GVTextView>(ViewIds.Id.progressHeader).text = cardData.header
                itemView.findViewById<GVTextView>(ViewIds.Id.progressType).text = cardData.type
                itemView.findViewById<GVTextView>(ViewIds.Id.progressDescription).text = cardData.description
                itemView.findViewById<GVTextView>(ViewIds.Id.progressCount).text = cardData.count?.toString() ?: "0"
                itemView.findViewById<GVTextView>(ViewIds.Id.progressMaxCount).text = cardData.maxcount?.toString() ?: "0"
                itemView.findViewById<ArcProgress>(ViewIds.Id.arcProgress).apply{
                    // A null maxcount gives max 0, and a null count gives progress 0f, matching
                    // the "0" texts above.
                    max = cardData.maxcount?.toInt() ?: 0
                    progress = cardData.count?.toFloat()?:0f
                }
                // Each branch shows one layout and hides the other, so a recycled row never shows
                // both.
                itemView.findViewById<ConstraintLayout>(ViewIds.Id.progressLayout)?.showView()
                itemView.findViewById<ConstraintLayout>(ViewIds.Id.otherLayout)?.hideView()

            }
            else if (cardData.layout_type?.contains("SELBEVAN_LAYOUT") == true){
                itemView.findViewById<GVTextView>(ViewIds.Id.otherHeader).text = cardData.header
                itemView.findViewById<GVTextView>(ViewIds.Id.otherType).text = cardData.type
                itemView.findViewById<GVTextView>(ViewIds.Id.otherDescription).text = cardData.description
                itemView.findViewById<GVTextView>(ViewIds.Id.otherType).makeVisible()
                itemView.findViewById<AppCompatImageView>(ViewIds.Id.infoButton).showView()
                itemView.findViewById<GVTextView>(ViewIds.Id.otherCount)?.apply {
                    text = cardData.count?.toString() ?: "0"
                }
                // Only this branch colours otherType orange and sets the info button listener.
                itemView.findViewById<GVTextView>(ViewIds.Id.otherType).setTextColor(GVUtils.getColor(activityContext, com.belsatra.outdoor.sdk.R.color.orange))
                itemView.findViewById<AppCompatImageView>(ViewIds.Id.infoButton).apply { setOnClickListener { onInfoButtonClick(it) }  }

                itemView.findViewById<ConstraintLayout>(ViewIds.Id.progressLayout)?.hideView()
                itemView.findViewById<ConstraintLayout>(ViewIds.Id.otherLayout)?.showView()
            }
            else {
                itemView.findViewById<GVTextView>(ViewIds.Id.otherHeader).text = cardData.header
                itemView.findViewById<GVTextView>(ViewIds.Id.otherDescription).text = cardData.description
                // Both branches show otherType and set its text and hint colour.
                if (AppPreferences.isCabanaEnabled(activityContext)) {
                    itemView.findViewById<GVTextView>(ViewIds.Id.otherType).makeVisible()
                    itemView.findViewById<GVTextView>(ViewIds.Id.otherType).text = cardData.type
                    itemView.findViewById<GVTextView>(ViewIds.Id.otherType).setTextColor(GVUtils.getColor(activityContext, R.color.text_color_hint))
                } else {
                    itemView.findViewById<GVTextView>(ViewIds.Id.otherType).makeVisible()
                    itemView.findViewById<GVTextView>(ViewIds.Id.otherType).text = cardData.type
                    itemView.findViewById<GVTextView>(ViewIds.Id.otherType).setTextColor(GVUtils.getColor(activityContext, R.color.text_color_hint))
                    // Only the Cabana-disabled path makes infoButton visible here.
                    itemView.findViewById<AppCompatImageView>(ViewIds.Id.infoButton).makeVisible()
                }
                // A null count is shown as "0".
                itemView.findViewById<GVTextView>(ViewIds.Id.otherCount).text =
                    cardData.count?.toString() ?: "0"
                itemView.findViewById<ConstraintLayout>(ViewIds.Id.progressLayout)?.hideView()
                itemView.findViewById<ConstraintLayout>(ViewIds.Id.otherLayout)?.showView()
            }
        }

        /**
         * The clicked view is not used. If data is null, the callback gets null, and if
         * onItemClick is null, nothing runs.
         */
        private fun onInfoButtonClick(view: View){
            onItemClick?.invoke(data?.wonderpasses)
        }
    }
}
