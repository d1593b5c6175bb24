/*
 * Shows a list of inventory cards in a RecyclerView, choosing each row's layout from the item's
 * pack category and filling it with nickname, card number and balances. Clicks are routed to
 * callbacks the host supplies. The first time an item is bound, the adapter asks the host to fetch
 * its wallet and Ripley balances. The host then returns the results through updateSlotBalances and
 * updateRipleyBalance, which find the item by id, change it in place and redraw every row.
 * Listeners should be set before rows first bind, because the one-time fetch flags are set even
 * when no listener is present.
 */
package com.calretor.globalvillage.adapters.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.user.GVInventoryResponse
import com.calretor.globalvillage.network.response.user.GVUserRipleyBalanceResponse
import com.calretor.globalvillage.network.response.user.GVValidateMediaResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as setGone
import com.calretor.globalvillage.utils.makeInvisible as setInvisible
import com.calretor.globalvillage.utils.show as setVisible
import com.calretor.globalvillage.utils.showTooltip as showInfoPopup

/**
 * The list may be null, which shows an empty list. The refresh callback is fixed at construction,
 * while every other callback is set through a setter.
 */
class SelbeVanAdapter(
    private val activityContext: Context,
    private var selbeVanList: List<GVInventoryResponse.InventoryData>?,
    private val onRefreshItemClick: ((GVInventoryResponse.InventoryData) -> Unit)? = null
) : RecyclerView.Adapter<SelbeVanAdapter.SelbeVanHolder>() {
    /**
     * All callbacks start as null and are invoked with a safe call, so an unset one turns its
     * click into a no-op.
     */
    private var updateMediaListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var deleteMediaListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var updatePointsListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var updateRipleyListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var topUpListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var editMediaNameListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var reportIssueListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null
    private var itemClickListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null

    /**
     * Each setter replaces the field, and passing nothing clears it. Click lambdas read the field
     * when the click happens, so a new listener takes effect on rows already on screen without
     * rebinding them.
     */
    fun setUpdateMediaListener(updateMediaListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.updateMediaListener = updateMediaListener
    }

    fun setDeleteMediaListener(deleteMediaListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.deleteMediaListener = deleteMediaListener
    }

    fun setUpdatePointsListener(updatePointsListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.updatePointsListener = updatePointsListener
    }

    fun setUpdateRipleyListener(updateRipleyListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.updateRipleyListener = updateRipleyListener
    }

    fun setTopUpListener(topUpListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.topUpListener = topUpListener
    }

    fun setEditMediaNameListener(editMediaNameListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.editMediaNameListener = editMediaNameListener
    }

    fun setReportIssueListener(reportIssueListener: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.reportIssueListener = reportIssueListener
    }

    fun setItemClickListener(itemClick: ((GVInventoryResponse.InventoryData) -> Unit)? = null) {
        this.itemClickListener = itemClick
    }

    /**
     * The item is matched by id, ignoring case. If the list is null or nothing matches, nothing
     * changes, but all rows are still redrawn.
     */
    fun updateNickname(data: GVInventoryResponse.InventoryData?, nickName: String?) {
        val item = selbeVanList?.find { it.id.equals(data?.id, ignoreCase = true) }
        item?.nickname = nickName
        notifyDataSetChanged()
    }

    fun toggleBlocked(data: GVInventoryResponse.InventoryData?) {
        val item = selbeVanList?.find { it.id.equals(data?.id, ignoreCase = true) }
        // The new state comes from the passed data, not the stored item. A value of 1 becomes 0,
        // and anything else (0, null, 2) becomes 1.
        item?.isBlocked = if (data?.isBlocked == 1) 0 else 1
        notifyDataSetChanged()
    }

    fun updateRipleyBalance(response: GVUserRipleyBalanceResponse?, id: String?) {
        val data = selbeVanList?.find { it.id.equals(id, ignoreCase = true) }
        if (response?.data != null) {
            data?.ripleyBalance = response.data!!
            // Null game balances count as 0, and the total is truncated: 2.5 + 3.7 = 6.2 gives a
            // combo of 6. A combo of 0 hides the entries info icon when the row is bound.
            var ripleyBalanceSum = 0.0
            for (i in response.data!!) {
                ripleyBalanceSum += i.gamePlayBalance ?: 0.0
            }
            data?.ripleyComboBalance = ripleyBalanceSum.toInt()
        } else {
            // With no data, the item is reset to an empty game list and a zero combo, which hides
            // the entries icon.
            data?.ripleyBalance = arrayListOf()
            data?.ripleyComboBalance = 0
        }
        notifyDataSetChanged()
    }

    fun updateSlotBalances(mediaResponse: GVValidateMediaResponse, id: String?) {
        val data = selbeVanList?.find { it.id.equals(id, ignoreCase = true) }
        if (mediaResponse.data != null) {
            data?.mediaData = mediaResponse.data
            // The shown slot balance is the slot whose code equals "#WALLET", ignoring case. It is
            // null when no slot matches.
            data?.slotBalance = mediaResponse.data?.slotList
                ?.find { it.membershipPointCode.equals("#WALLET", ignoreCase = true) }?.slotBalance
            // Null slot balances count as 0, so slots of 5.0, null and 2.0 total 7.0.
            data?.slotTotalBalance =
                mediaResponse.data?.slotList?.sumOf { it.slotBalance ?: 0.0 }
        } else {
            data?.mediaData = GVValidateMediaResponse.MediaData()
            data?.slotBalance = 0.0
            data?.slotTotalBalance = 0.0
        }
        notifyDataSetChanged()
    }

    /**
     * The given list reference is kept, not copied. Later update calls change its elements in
     * place.
     */
    fun updateSelbeVanList(list: List<GVInventoryResponse.InventoryData>?) {
        this.selbeVanList = list
        notifyDataSetChanged()
    }

    /**
     * Keeps the text before the first comma, so "A,B" gives "A" and ",B" gives "". Text without a
     * comma is returned whole.
     */
    private fun getFirstMediaCode(str: String): String {
        return if (str.contains(",")) str.split(",")[0] else str
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelbeVanHolder {
        // View types come from getItemViewType. Types 102 and 103 share one layout, and any
        // unlisted value falls back to the general layout.
        val layoutId = when (viewType) {
            100 -> R.layout.layout_item_wonder_passes_silver
            101 -> R.layout.layout_item_wonder_passes_gold
            102, 103 -> R.layout.layout_item_wonder_passes_platinum
            104 -> R.layout.layout_item_wonder_passes_complimentary
            105 -> R.layout.layout_item_wonder_passes_private
            106 -> R.layout.layout_item_wonder_passes_diamond
            else -> R.layout.layout_item_wonder_passes_general
        }
        return SelbeVanHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    fun bindSelbeVan(holder: SelbeVanHolder, data: GVInventoryResponse.InventoryData) {
        GVUtils.setTextSafely(holder.nickName, data.nickname)

        // With no actual media code, the button reads update and the card number shows the first
        // entry of mediacodes. This label later decides which callback the button fires.
        if (data.actualmediacode == null || data.actualmediacode?.isEmpty() == true) {
            holder.topUp?.setVisible()
            holder.topUp.text = activityContext.resources.getString(R.string.update)
            GVUtils.setTextSafely(holder.cardNumber, getFirstMediaCode(data.mediacodes ?: ""))
        } else {
            holder.topUp?.setVisible()
            holder.topUp.text = activityContext.resources.getString(R.string.top_up)
            GVUtils.setTextSafely(holder.cardNumber, data.actualmediacode)
        }

        // Values are shown with Double/Int toString, so a slot balance of 7.0 is shown as "7.0".
        GVUtils.setTextSafely(holder.multiUseCount, data.slotBalance?.toString())
        GVUtils.setTextSafely(holder.carniverlRidesCount, data.slotTotalBalance?.toString())
        GVUtils.setTextSafely(holder.replaysComboCount, data.ripleyComboBalance?.toString())

        // Entries info is hidden when the Ripley combo balance is zero
        if (data.ripleyComboBalance == 0) {
            holder.entriesInfo?.setInvisible()
        } else {
            holder.entriesInfo?.setVisible()
        }

        // Each bind re-tags the recycled views with the current item, so the click handlers below,
        // which cast view.tag, report the item now shown.
        holder.refresh?.setTag(data)
        holder.topUp?.setTag(data)
        holder.editMediaName?.setTag(data)
        holder.reIssueCard?.setTag(data)
        holder.endLayout?.setTag(data)
        holder.tvReportIssue?.setTag(data)

        // Stops any rotation left on a recycled row. Because every update call redraws all rows,
        // this also ends the spin started by a refresh click once fresh data arrives.
        holder.refreshIcon?.animation?.cancel()
        holder.refreshIcon?.clearAnimation()

        holder.reIssueCard?.setOnClickListener { view ->
            updateMediaListener?.invoke(view.tag as GVInventoryResponse.InventoryData)
        }
        holder.endLayout?.setOnClickListener { view ->
            deleteMediaListener?.invoke(view.tag as GVInventoryResponse.InventoryData)
        }
        // The refresh handler starts the spin before calling the host. The animation runs until
        // the row is bound again.
        holder.refresh.setOnClickListener { view ->
            // Add rotation animation to the refresh icon
            holder.refreshIcon?.startAnimation(AnimationUtils.loadAnimation(activityContext, R.anim.rotate))
            onRefreshItemClick?.invoke(view.tag as GVInventoryResponse.InventoryData)
        }
        holder.topUp?.setOnClickListener { view ->
            if (holder.topUp.text.equals(activityContext.resources.getString(R.string.top_up))) {
                topUpListener?.invoke(view.tag as GVInventoryResponse.InventoryData)
            } else {
                updateMediaListener?.invoke(view.tag as GVInventoryResponse.InventoryData)
            }
        }
        holder.editMediaName?.setOnClickListener { view ->
            editMediaNameListener?.invoke(view.tag as GVInventoryResponse.InventoryData)
        }
        holder.tvReportIssue?.setOnClickListener { view ->
            reportIssueListener?.invoke(view.tag as GVInventoryResponse.InventoryData)
        }
        // Unlike the other handlers, this one uses the captured data, not the view tag.
        holder.itemView.setOnClickListener { 
            itemClickListener?.invoke(data)
        }

        // The flags make each fetch fire once per item. Without them, the loop would never end:
        // bind starts a fetch, the fetch result redraws all rows, and the redraw binds and fetches
        // again. The flag is set on the list element found by id.
        if (data.walletBalanceCalled == 0) {
            val item = selbeVanList?.find { it.id.equals(data.id, ignoreCase = true) }
            item?.walletBalanceCalled = 1
            updatePointsListener?.invoke(data)
        }
        if (data.ripleyBalanceCalled == 0) {
            val item = selbeVanList?.find { it.id.equals(data.id, ignoreCase = true) }
            item?.ripleyBalanceCalled = 1
            updateRipleyListener?.invoke(data)
        }

        holder.carnavalRidesInfo?.setOnClickListener { view ->
            view.showInfoPopup(activityContext, activityContext.resources.getString(R.string.carnaval_bonus_click))
        }
        // Builds one line per game, "name - balance", with the balance truncated and no newline
        // after the last line. For example, A 3.0 and B 1.9 give "A - 3\nB - 1". An empty game
        // list shows no popup.
        holder.entriesInfo?.setOnClickListener { view ->
            if (data.ripleyBalance?.isNotEmpty() == true) {
                var info = ""
                data.ripleyBalance?.forEachIndexed { index, gameInfo ->
                    info += "${gameInfo.gameName} - ${(gameInfo.gamePlayBalance)?.toInt()}"
                    if (index < (data.ripleyBalance?.size ?: 0) - 1) {
                        info += "\n"
                    }
                }
                view.showInfoPopup(activityContext, info)
            }
        }
        // These views are hidden on every bind, after their listeners are set. Gone frees the
        // space, while invisible keeps it.
        holder.tvReportIssue.setGone()
        holder.endLayout.setGone()
        holder.editMediaName.setInvisible()
    }

    override fun onBindViewHolder(holder: SelbeVanHolder, position: Int) {
        // Reads the item at the holder's adapter position rather than the position argument.
        // getItemCount returns 0 for a null list, so this is only reached while a list is set.
        bindSelbeVan(holder, selbeVanList!![holder.adapterPosition])
    }

    override fun getItemCount(): Int {
        return selbeVanList?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull passes a null category for a position past the end. GVUtils.getTierId then
        // maps the category to the view type handled in onCreateViewHolder.
        return GVUtils.getTierId(selbeVanList!!.getOrNull(position)?.packDetails?.category)
    }

    /**
     * Looks up every child view once per inflated row. The bind code reuses these references each
     * time the row is recycled.
     */
    inner class SelbeVanHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nickName = itemView.findViewById<TextView>(R.id.nickName)
        val topUp = itemView.findViewById<TextView>(R.id.topUp)
        val reIssueCard = itemView.findViewById<TextView>(R.id.reIssueCard)
        val cardNumber = itemView.findViewById<TextView>(R.id.cardNumber)
        val balance = itemView.findViewById<TextView>(R.id.balance)
        val one = itemView.findViewById<TextView>(R.id.one)
        val multiUseCount = itemView.findViewById<TextView>(R.id.multiUseCount)
        val multiSufix = itemView.findViewById<TextView>(R.id.multiSufix)
        val carniverlRidesCount = itemView.findViewById<TextView>(R.id.carniverlRidesCount)
        val ridesSufix = itemView.findViewById<TextView>(R.id.ridesSufix)
        val replaysComboCount = itemView.findViewById<TextView>(R.id.replaysComboCount)
        val replaysSufix = itemView.findViewById<TextView>(R.id.replaysSufix)
        val refreshText = itemView.findViewById<TextView>(R.id.refreshText)
        val editMediaName = itemView.findViewById<ImageView>(R.id.editMediaName)
        val tvReportIssue = itemView.findViewById<TextView>(R.id.tvReportIssue)
        val two = itemView.findViewById<TextView>(R.id.two)
        val three = itemView.findViewById<TextView>(R.id.three)
        val refreshIcon = itemView.findViewById<ImageView>(R.id.refreshIcon)
        val refresh = itemView.findViewById<LinearLayout>(R.id.refresh)
        val endLayout = itemView.findViewById<RelativeLayout>(R.id.endLayout)
        val normalSelbevanLayout = itemView.findViewById<RelativeLayout>(R.id.normalSelbevanLayout)
        val entriesInfo = itemView.findViewById<ImageView>(R.id.entriesInfo)
        val carnavalRidesInfo = itemView.findViewById<ImageView>(R.id.carnavalRidesInfo)
    }
}
