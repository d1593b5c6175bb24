/*
 * Adapts a nullable list of Wonderpasse items into RecyclerView rows, picking a row layout per
 * item from the tier id that GVUtils.getTierId returns for the item's pack category. Each bind
 * resets the shared row state, tags every clickable child view with the current item and wires it
 * to a handler. Each handler reads the item back from the tag and forwards it to the matching
 * callback. Callbacks are optional: those registered through the setters or the constructor are
 * invoked, and an unset one turns the click into a no-op. updateSelbeVanList swaps the data and
 * rebinds every row.
 */
package app.selbevan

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
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.showTooltip
import com.calretor.globalvillage.utils.show as showView

/**
 * onRefreshItemClick is fixed at construction and serves only the refresh row, separate from the
 * whole-row listener set through setOnItemClickListener.
 */
class SelbeVanAdapter(
    private val activityContext: Context,
    selbeVanList: List<GVUserPacksResponse.Wonderpasse>?,
    private val onRefreshItemClick: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null
) :
    RecyclerView.Adapter<SelbeVanAdapter.SelbeVanHolder>() {

    /**
     * Holds the caller's list reference as given; null is allowed and counts as an empty list in
     * getItemCount.
     */
    private var selbeVanList: List<GVUserPacksResponse.Wonderpasse>? = selbeVanList

    /**
     * Replaces the list reference and rebinds every row, which also recomputes each row's view
     * type and so its layout.
     */
    fun updateSelbeVanList(selbeVanList: List<GVUserPacksResponse.Wonderpasse>?) {
        this.selbeVanList = selbeVanList
        // Notify data set change
        notifyDataSetChanged()
    }

    // This function get first mediacode from string
    private fun getFirstMediaCode(mediaCodes: String): String {
        // For "A,B" this returns "A", and for "A" it returns "A"; a leading comma, as in ",B",
        // yields an empty string.
        return if (mediaCodes.contains(",")) {
            mediaCodes.split(",")[0]  // Split by "," and take the first token
        } else {
            mediaCodes // If no comma, return the full string
        }
    }

    /**
     * Each listener defaults to null, and handlers call it with ?.invoke, so a click whose
     * listener is unset does nothing.
     */
    private var updateMediaListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null
    private var deleteMediaListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null
    private var updatePointsListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null
    private var updateRipleyListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null
    private var topUpListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null
    private var editMediaNameListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null
    private var reportIssueListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null
    private var refreshItemClickListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null

    /**
     * Every setter overwrites the previous callback, and calling one with no argument clears it.
     */
    fun setOnUpdateMediaListener(updateMediaListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null) {
        this.updateMediaListener = updateMediaListener
    }

    fun setOnDeleteMediaListener(deleteMediaListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null) {
        this.deleteMediaListener = deleteMediaListener
    }

    fun setOnUpdatePointsListener(updatePointsListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null) {
        this.updatePointsListener = updatePointsListener
    }

    fun setOnUpdateRipleyListener(updateRipleyListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null) {
        this.updateRipleyListener = updateRipleyListener
    }

    fun setOnTopUpListener(topUpListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null) {
        this.topUpListener = topUpListener
    }

    fun setOnEditMediaNameListener(editMediaNameListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null) {
        this.editMediaNameListener = editMediaNameListener
    }

    fun setOnReportIssueListener(reportIssueListener: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null) {
        this.reportIssueListener = reportIssueListener
    }

    fun setOnItemClickListener(itemClick: ((GVUserPacksResponse.Wonderpasse) -> Unit)? = null) {
        this.refreshItemClickListener = itemClick
    }

    /**
     * viewType comes from getItemViewType. 100 picks silver, 101 gold, 102 and 103 share platinum,
     * 104 complimentary, 105 private and 106 diamond. Any other id, including whatever getTierId
     * returns for a null category, falls back to the general layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelbeVanHolder {

        val view: View
        when (viewType) {
            100 -> {
                view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_item_wonder_passes_silver, parent, false)
            }

            101 -> {
                view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_item_wonder_passes_gold, parent, false)
            }

            102, 103 -> {
                view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_item_wonder_passes_platinum, parent, false)
            }

            104 -> {
                view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_item_wonder_passes_complimentary, parent, false)
            }

            105 -> {
                view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_item_wonder_passes_private, parent, false)
            }

            106 -> {
                view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_item_wonder_passes_diamond, parent, false)
            }

            else -> {
                view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_item_wonder_passes_general, parent, false)
            }
        }

        return SelbeVanHolder(view)
    }

    /**
     * Holders are recycled across items, so every bind must reset visibility, tags and listeners;
     * otherwise a row would keep the previous item's state or send clicks for it.
     */
    private fun bindSelbeVan(
        holder: SelbeVanHolder,
        selbeVan: GVUserPacksResponse.Wonderpasse
    ) {
        // Resets the nickname row, top-up button and delete area to hidden and shows report-issue,
        // whatever the previous item left behind.
        holder.nickNameLayout.hideView()
        GVUtils.setTextSafely(holder.cardNumber, selbeVan.cardNumber)
        holder.topUp?.hideView()
        holder.endLayout?.hideView()
        holder.tvReportIssue?.showView()

        // The shared handlers below recover the item from view.tag at click time. Retagging here
        // on every bind keeps each click pointing at the item currently shown.
        holder.refresh?.tag = selbeVan
        holder.topUp?.tag = selbeVan
        holder.editMediaName?.tag = selbeVan
        holder.reIssueCard?.tag = selbeVan
        holder.endLayout?.tag = selbeVan
        holder.tvReportIssue?.tag = selbeVan

        // A recycled row may still be spinning from a refresh started for an earlier item, so the
        // animation is cancelled and cleared before reuse.
        holder.refreshIcon?.animation?.cancel()
        holder.refreshIcon?.clearAnimation()

        holder.reIssueCard?.setOnClickListener(this::onUpdateMediaClick)
        holder.endLayout?.setOnClickListener(this::onDeleteMediaClick)

        // These lambdas capture the holder so the handlers can reach sibling views: refreshIcon
        // for the spin, and topUp's text to choose the action.
        holder.refresh.setOnClickListener { view -> onCardClick(holder, view) }
        holder.topUp?.setOnClickListener { view -> onActionClick(holder, view) }
        holder.editMediaName?.setOnClickListener(this::onEditMediaNameClick)
        holder.tvReportIssue?.setOnClickListener(this::onReportIssueClick)
        // The whole row passes the captured item directly instead of using a tag.
        holder.itemView.setOnClickListener { view ->
            onItemClick(
                selbeVan,
                view
            )
        }
        // Only layouts that contain this icon get a tooltip handler; for the others the lookup
        // gives null and nothing is wired.
        holder.carnavalRidesInfo?.apply {
            setOnClickListener(this@SelbeVanAdapter::onCarnavalBonusClick)
        }

    }

    /**
     * Starts the rotate animation on the icon and then hands the refresh row's tagged item to the
     * constructor callback. The spin keeps running until a later bind of this holder clears it.
     */
    private fun onCardClick(holder: SelbeVanHolder, view: View) {
        holder.refreshIcon?.startAnimation(
            AnimationUtils.loadAnimation(
                activityContext,
                R.anim.rotate
            )
        )
        onRefreshItemClick?.invoke(view.tag as GVUserPacksResponse.Wonderpasse)
    }

    private fun onUpdateMediaClick(view: View) {
        updateMediaListener?.invoke(view.tag as GVUserPacksResponse.Wonderpasse)
    }

    private fun onDeleteMediaClick(view: View) {
        deleteMediaListener?.invoke(view.tag as GVUserPacksResponse.Wonderpasse)
    }

    /**
     * The same button serves two actions, chosen by its current label. If the text equals the
     * top_up string, the top-up listener runs; any other text routes to the update-media listener.
     */
    private fun onActionClick(holder: SelbeVanHolder, view: View) {
        if (holder.topUp.text == activityContext.resources.getString(R.string.top_up)) {
            topUpListener?.invoke(view.tag as GVUserPacksResponse.Wonderpasse)
        } else
            updateMediaListener?.invoke(view.tag as GVUserPacksResponse.Wonderpasse)

    }

    private fun onEditMediaNameClick(view: View) {
        editMediaNameListener?.invoke(view.tag as GVUserPacksResponse.Wonderpasse)
    }

    private fun onReportIssueClick(view: View) {
        reportIssueListener?.invoke(view.tag as GVUserPacksResponse.Wonderpasse)
    }

    /**
     * Forwards the item captured at bind time; the clicked view is not read.
     */
    private fun onItemClick(selbeVan: GVUserPacksResponse.Wonderpasse, view: View) {
        refreshItemClickListener?.invoke(selbeVan)
    }

    /**
     * Passes the clicked icon and the carnaval_bonus_click string to showTooltip; no listener is
     * involved.
     */
    private fun onCarnavalBonusClick(view: View) {
        view.showTooltip(
            activityContext,
            activityContext.resources.getString(R.string.carnaval_bonus_click)
        )
    }

    /**
     * The item is looked up by holder.adapterPosition rather than the position argument. This runs
     * only when getItemCount is above zero, so the list is non-null here.
     */
    override fun onBindViewHolder(holder: SelbeVanHolder, position: Int) {
        bindSelbeVan(holder, selbeVanList!![holder.adapterPosition])
    }

    /**
     * A null list reports zero rows, so the binding and view-type methods are not reached.
     */
    override fun getItemCount(): Int {
        return selbeVanList?.size ?: 0
    }

    /**
     * getOrNull turns an out-of-range position into a null category, and getTierId then receives
     * null, as it does when packDetails or category is missing.
     */
    override fun getItemViewType(position: Int): Int {
        val category = selbeVanList!!.getOrNull(position)?.packDetails?.category
        return GVUtils.getTierId(category)
    }

    /**
     * Inner class, so each holder carries a reference to its adapter. Views are looked up once per
     * inflated layout, and each tier layout contains a different set of ids.
     */
    inner class SelbeVanHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById returns null when the inflated layout has no view with that id. Because the
         * layouts differ by tier, the bind code reaches most of these fields through ?. calls.
         */
        val nickNameLayout =
            itemView.findViewById<RelativeLayout>(R.id.nickNameLayout)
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
        val normalSelbevanLayout =
            itemView.findViewById<RelativeLayout>(R.id.normalSelbevanLayout)
        val entriesInfo = itemView.findViewById<ImageView>(R.id.entriesInfo)
        val carnavalRidesInfo = itemView.findViewById<ImageView>(R.id.carnavalRidesInfo)
    }
}
