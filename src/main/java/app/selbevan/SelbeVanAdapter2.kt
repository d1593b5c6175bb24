/*
 * Shows a list of inventory passes as cards and keeps each card's balances and state in the shared
 * list, picking a layout for each item from its pack category. The host fills the list with
 * setSelbeVanList and registers callbacks through the setters. Binding a card for the first time
 * asks the host for its wallet and game balances. The host answers through applyMediaValidation
 * and applyRipleyBalance, which write into the matching list entry and redraw the whole list.
 * Block state, nickname and balances all live on the InventoryData objects, so every change goes
 * through the list and then notifyDataSetChanged.
 */
package app.selbevan

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.user.GVInventoryResponse.InventoryData
import com.calretor.globalvillage.network.response.user.GVUserRipleyBalanceResponse
import com.calretor.globalvillage.network.response.user.GVValidateMediaResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.makeInvisible
import com.calretor.globalvillage.utils.setOrangeUnderlinedLinks as setClickableText
import com.calretor.globalvillage.utils.setVisibleOrGone as setLayoutBlocked
import com.calretor.globalvillage.utils.showTooltip
import com.calretor.globalvillage.utils.show as showView

class SelbeVanAdapter2(
    private val context: Context,
    private var selbeVanList: MutableList<InventoryData>?,
    private val refreshItemClickListener: ((InventoryData) -> Unit)? = null
) :
    RecyclerView.Adapter<SelbeVanAdapter2.SelbeVanHolder>() {


    /**
     * Callbacks that the host sets after construction; any left null turns the matching tap or
     * request into a no-op. refreshItemClickListener is the only one passed through the
     * constructor.
     */
    private var updateMediaListener: ((InventoryData) -> Unit)? = null
    private var deleteMediaListener: ((InventoryData) -> Unit)? = null
    private var updatePointsListener: ((InventoryData) -> Unit)? = null
    private var updateRipleyListener: ((InventoryData) -> Unit)? = null
    private var topUpListener: ((InventoryData) -> Unit)? = null
    private var editMediaNameListener: ((InventoryData) -> Unit)? = null
    private var reportIssueListener: ((InventoryData) -> Unit)? = null
    private var itemClickListener: ((InventoryData) -> Unit)? = null

    /**
     * Each setter replaces the stored callback, and calling it with no argument clears it. A new
     * callback reaches cards that are already bound, because their click lambdas read the field
     * when clicked.
     */
    fun setItemClickListener(listener: ((InventoryData) -> Unit)? = null) {
        itemClickListener = listener
    }

    fun setTopUpListener(listener: ((InventoryData) -> Unit)? = null) {
        topUpListener = listener
    }

    fun setUpdateMediaListener(listener: ((InventoryData) -> Unit)? = null) {
        updateMediaListener = listener
    }

    fun setUpdatePointsListener(listener: ((InventoryData) -> Unit)? = null) {
        updatePointsListener = listener
    }

    fun setUpdateRipleyListener(listener: ((InventoryData) -> Unit)? = null) {
        updateRipleyListener = listener
    }

    fun setDeleteMediaListener(listener: ((InventoryData) -> Unit)? = null) {
        deleteMediaListener = listener
    }

    fun setEditMediaNameListener(listener: ((InventoryData) -> Unit)? = null) {
        editMediaNameListener = listener
    }

    fun setReportIssueListener(listener: ((InventoryData) -> Unit)? = null) {
        this.reportIssueListener = listener
    }

    /**
     * Finds the entry by case-insensitive id and stores the media data. slotBalance comes from the
     * slot whose code matches "#WALLET" ignoring case, and stays null if no slot matches.
     * slotTotalBalance adds every slot and counts a null balance as 0, so 5.0, null and 2.5 give
     * 7.5. A null data field zeroes both values. The list is redrawn even when no entry matches.
     */
    fun applyMediaValidation(mediaResponse: GVValidateMediaResponse, mediaId: String?) {
        selbeVanList?.find { it.id.equals(mediaId, true) }?.let { selbeVanList ->
            if (mediaResponse.data != null) {
                selbeVanList.mediaData = mediaResponse.data
                selbeVanList.slotBalance =
                    mediaResponse.data?.slotList?.find { it.membershipPointCode.equals("#WALLET", true) }?.slotBalance
                selbeVanList.slotTotalBalance = mediaResponse.data?.slotList?.sumOf { slot ->
                    slot.slotBalance ?: 0.0
                }
            } else {
                selbeVanList.mediaData = GVValidateMediaResponse.MediaData()
                selbeVanList.slotBalance = 0.0
                selbeVanList.slotTotalBalance = 0.0
            }

        }
        notifyDataSetChanged()
    }

    fun setSelbeVanList(list: MutableList<InventoryData>?) {
        selbeVanList = list
        notifyDataSetChanged()
    }

    /**
     * Sets the nickname on the entry whose id matches data's id ignoring case, then redraws every
     * row.
     */
    fun updateNickname(data: InventoryData?, nickName: String?) {
        selbeVanList?.find { it.id.equals(data?.id, true) }?.let { selbeVan ->
            selbeVan.nickname = nickName
        }
        notifyDataSetChanged()
    }

    /**
     * Flips the state using the passed object's isBlocked, not the stored entry's. A value of 1
     * becomes 0, and any other value, null included, becomes 1.
     */
    fun toggleBlocked(data: InventoryData?) {
        selbeVanList?.find { it.id.equals(data?.id, true) }?.let { selbeVan ->
            selbeVan.isBlocked = if (data?.isBlocked == 1) 0 else 1
        }
        notifyDataSetChanged()
    }


    /**
     * The combo total adds each game's gamePlayBalance, counting null as 0, then truncates it: 2.7
     * + 1.5 = 4.2 gives 4. A null response or null data resets the entry to an empty list and 0.
     */
    fun applyRipleyBalance(response: GVUserRipleyBalanceResponse?, inventoryId: String?) {
        selbeVanList?.find { it.id.equals(inventoryId, true) }?.let { selbeVan ->
            if (response != null && response.data != null) {
                selbeVan.ripleyBalance = response.data
                selbeVan.ripleyComboBalance = response.data?.sumOf { it.gamePlayBalance ?: 0.0 }?.toInt()
            } else {
                selbeVan.ripleyBalance = mutableListOf()
                selbeVan.ripleyComboBalance = 0
            }
        }
        notifyDataSetChanged()
    }


    /**
     * Keeps the text before the first comma, so "A,B" gives "A". Input with no comma, including
     * "", comes back unchanged.
     */
    private fun firstMediaCode(mediaCodes: String): String {
        return if (mediaCodes.contains(",")) {
            mediaCodes.split(",")[0]
        } else {
            mediaCodes
        }
    }

    /**
     * viewType is the value from getItemViewType. 102 and 103 share one layout, and any value not
     * listed gets the general layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelbeVanHolder {
        val view: View = when (viewType) {
            100 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_item_wonder_passes_silver, parent, false) // Silver
            101 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_item_wonder_passes_gold, parent, false) // Gold
            102, 103 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_item_wonder_passes_platinum, parent, false) // Platinum
            104 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_item_wonder_passes_complimentary, parent, false) // Complimentary
            105 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_item_wonder_passes_private, parent, false) // Private
            106 -> LayoutInflater.from(parent.context).inflate(R.layout.layout_item_wonder_passes_diamond, parent, false) // Diamond
            else -> LayoutInflater.from(parent.context).inflate(R.layout.layout_item_wonder_passes_general, parent, false) // General
        }
        return SelbeVanHolder(view)
    }

    /**
     * Fills one card from data and wires its taps. Views that a tier layout lacks come back null,
     * which is why most view access uses ?. here.
     */
    private fun bindSelbeVan(holder: SelbeVanHolder, data: InventoryData) {
        GVUtils.setTextSafely(holder.nickName, data.nickname)

        // Without an actual media code, the button reads "update" and shows the first stored code.
        // Otherwise it reads "top up" and the report link is shown. The button's click handler
        // decides what to do from this label.
        if (data.actualmediacode.isNullOrEmpty()) {
            holder.topUp?.let { showView(it) }
            holder.topUp.text = context.resources.getString(R.string.update)
            holder.tvReportIssue?.let { hideView(it) }
            GVUtils.setTextSafely(holder.cardNumber, firstMediaCode(data.mediacodes ?: ""))
        } else {
            holder.topUp?.let { showView(it) }
            holder.tvReportIssue?.let { showView(it) }
            holder.topUp.text = context.resources.getString(R.string.top_up)
            GVUtils.setTextSafely(holder.cardNumber, data.actualmediacode)
        }

        GVUtils.setTextSafely(holder.multiUseCount, data.slotBalance?.toString())
        GVUtils.setTextSafely(holder.carniverlRidesCount, data.slotTotalBalance?.toString())
        GVUtils.setTextSafely(holder.replaysComboCount, data.ripleyComboBalance?.toString())

        // A null combo balance also counts as not 0, so the info icon shows. makeInvisible is used
        // rather than a gone state, so the row keeps its space.
        if (data.ripleyComboBalance != 0) {
            holder.entriesInfo?.let { showView(it) }
        } else {
            holder.entriesInfo?.let { makeInvisible(it) }
        }

        // Each clickable view carries this item in its tag, and the listeners below pass that tag
        // on. The refresh spin left over from a recycled card is cancelled.
        holder.refresh?.tag = data
        holder.topUp?.tag = data
        holder.editMediaName?.tag = data
        holder.reIssueCard?.tag = data
        holder.endLayout?.tag = data
        holder.tvReportIssue?.tag = data
        holder.refreshIcon?.animation?.cancel()
        holder.activateCard?.tag = data
        holder.refreshIcon?.clearAnimation()

        // Every tap handler first checks data.isBlocked == 0, so a blocked card, or one whose flag
        // is null, ignores taps.
        holder.reIssueCard?.setOnClickListener { view ->
            if (data.isBlocked == 0) {
                updateMediaListener?.invoke(view.tag as InventoryData)
            }
        }

        holder.endLayout?.setOnClickListener { view ->
            if (data.isBlocked == 0) {
                deleteMediaListener?.invoke(view.tag as InventoryData)
            }
        }

        holder.refresh.setOnClickListener { view ->
            if (data.isBlocked == 0) {
                holder.refreshIcon?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate))
                refreshItemClickListener?.invoke(view.tag as InventoryData)
            }
        }

        // The label set above picks the action: the "top up" string calls topUpListener, and any
        // other text calls updateMediaListener.
        holder.topUp?.setOnClickListener { view ->
            if (data.isBlocked == 0) {
                if (holder.topUp.text == context.resources.getString(R.string.top_up)) {
                    topUpListener?.invoke(view.tag as InventoryData)
                } else {
                    updateMediaListener?.invoke(view.tag as InventoryData)
                }
            }
        }

        holder.editMediaName?.setOnClickListener { view ->
            if (data.isBlocked == 0) {
                editMediaNameListener?.invoke(view.tag as InventoryData)
            }
        }

        holder.tvReportIssue?.setOnClickListener { view ->
            if (data.isBlocked == 0) {
                reportIssueListener?.invoke(view.tag as InventoryData)
            }
        }

        holder.itemView.setOnClickListener {
            if (data.isBlocked == 0) {
                itemClickListener?.invoke(data)
            }
        }

        // The flag is set before the request. The reply's notifyDataSetChanged rebinds this card,
        // and without the flag each rebind would request the balance again. The flag is stored on
        // the list entry with the same id.
        if (data.walletBalanceCalled == 0) {
            selbeVanList?.find { it.id.equals(data.id, true) }?.let { inventory ->
                inventory.walletBalanceCalled = 1
            }
            updatePointsListener?.invoke(data)
        }

        // Same one-time guard for the game balances, which arrive through applyRipleyBalance.
        if (data.ripleyBalanceCalled == 0) {
            selbeVanList?.find { it.id.equals(data.id, true) }?.let { inventory ->
                inventory.ripleyBalanceCalled = 1
            }
            updateRipleyListener?.invoke(data)
        }

        holder.carnavalRidesInfo?.setOnClickListener { view ->
            if (data.isBlocked == 0) {
                showTooltip(view, context, context.resources.getString(R.string.carnaval_bonus_click))
            }
        }

        // Builds one line per game, "name - balance" with the balance truncated to Int, joined by
        // newlines with none at the end. Two games give "X - 3\nY - 1". An empty or null list
        // shows no tooltip.
        holder.entriesInfo?.setOnClickListener { view ->
            if (data.isBlocked == 0) {
                if (!data.ripleyBalance.isNullOrEmpty()) {
                    var shwoString = ""
                    data.ripleyBalance?.let { it ->
                        it.forEachIndexed { index, gameItem ->
                            shwoString += gameItem.gameName + " - " + gameItem.gamePlayBalance?.toInt()
                            if (index < it.size - 1) {
                                shwoString += "\n"
                            }
                        }
                    }
                    showTooltip(view, context, shwoString)
                }
            }
        }

        // Posted runnables run in order, so this clear runs before the add queued below. A
        // recycled card therefore never keeps an overlay from an earlier item.
        holder.selbeVanCard?.post {
            holder.selbeVanCard.overlay?.clear()
        }

        // Blocked passes get a dimming drawable over the card
        val shape = GVUtils.getCompatDrawable(context, R.drawable.overlay_bg_wd)
        // Bounds use the card's laid-out size when the posted add runs.

        if (data.isBlocked != 1) {
            // Only an isBlocked of exactly 1 draws the overlay; 0 or null leave the card clear.
            holder.selbeVanCard?.post {
                holder.selbeVanCard.overlay?.clear()
            }
        } else {
            holder.selbeVanCard?.post {
                shape?.setBounds(0, 0, holder.selbeVanCard.width, holder.selbeVanCard.height)
                // If the drawable could not be loaded, an empty ColorDrawable is added in its
                // place.
                holder.selbeVanCard.overlay.add(shape ?: ColorDrawable())
            }
        }

        // setLayoutBlocked is passed true only when isBlocked is 1.
        holder.wpsOverLay?.let { setLayoutBlocked(it, data.isBlocked == 1) }
        holder.activateCard?.let {
            // This link calls reportIssueListener with the clicked view's tag, and it has no
            // isBlocked check.
            setClickableText(it, context, Pair(context.resources.getString(R.string.click_here_now), View.OnClickListener { view ->
                reportIssueListener?.invoke(view.tag as InventoryData)
            }))
        }
    }

    /**
     * A null list counts as an empty list.
     */
    override fun getItemCount(): Int = selbeVanList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
       // getOrNull turns a position past the end into a null category, which goes to getTierId as
       // it is. The value returned chooses the layout in onCreateViewHolder.
       return GVUtils.getTierId(selbeVanList!!.getOrNull(position)?.packDetails?.category)
    }

    override fun onBindViewHolder(holder: SelbeVanHolder, position: Int) {
        // The data index comes from holder.adapterPosition, not from the position parameter.
        selbeVanList!![holder.adapterPosition].apply {
            bindSelbeVan(holder, this)
        }
    }

    /**
     * Looks up every child view once per inflated layout. findViewById returns null for ids that a
     * given tier layout lacks.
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
        val activateCard = itemView.findViewById<TextView>(R.id.activateCard)
        val wpsOverLay = itemView.findViewById<LinearLayout>(R.id.wpsOverLay)
        val selbeVanCard = itemView.findViewById<CardView>(R.id.selbeVanCard)
    }
}
