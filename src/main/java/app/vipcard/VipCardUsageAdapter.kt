/*
 * Shows the perks of one VIP pack as a fixed list of RecyclerView rows, all built from one item
 * layout. That layout has two sections: a usage section with unused and total counts over an arc
 * gauge, and a plain section with title, description, value text and count. getItemCount decides
 * how many rows exist from whether the pack has wonder passes and remaining majlis tables, and
 * stores the clamped table count in remainingTables. bind reads that count, so the RecyclerView
 * must call getItemCount before binding, as it normally does. Each bind rebuilds the selection
 * flags from the pack and then picks which perk the position shows. Rows 0 and 1 read usage pushed
 * in through updateCardUsage, and the other rows read counts from the pack itself.
 */
package app.vipcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.FontSize
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.network.response.user.SaleInventoryData
import com.calretor.globalvillage.network.response.vip_pack.GVCardUsageResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.ArcProgress
import com.calretor.globalvillage.views.GVTextView

/**
 * A null data pack gives 6 rows and shows "0" for every count taken from the pack. The wonder pass
 * row is the only row that calls onItemClick.
 */
class VipCardUsageAdapter(
    private val activityContext: Context,
    val data: GVUserPacksResponse.Pack? = null,
    val onItemClick: ((List<GVUserPacksResponse.Wonderpasse>?) -> Unit)? = null
) : RecyclerView.Adapter<VipCardUsageAdapter.UsageViewHolder>() {
    /**
     * Stays null until updateCardUsage is called. While it is null, rows 0 and 1 show "0 of 0" and
     * their arc max is 0.
     */
    private var cardUsage: GVCardUsageResponse.CardUsageData? = null
    /**
     * These flags are worked out from the pack at the start of every bind, so which perk rows 3,
     * 5 and 6 show does not depend on bind order.
     */
    private var majlisSelected: Boolean? = null
    private var taxiSelected: Boolean? = null
    private var carwashSelected: Boolean? = null
    private var porterSelected: Boolean? = null
    private var stuntShowSelected: Boolean? = null
    /**
     * Written only by getItemCount and never below zero. A null or negative table count from the
     * pack becomes 0.
     */
    private var remainingTables:Int? = null
    /**
     * Set through updateSaleInventory, which also rebinds every row.
     */
    var saleInventoryData: SaleInventoryData? = null

    // 8 items with wonder passes and majlis tables, 7 with only one of them, 6 otherwise
    override fun getItemCount(): Int {
        // A side effect that bind depends on. Example: a pack with remainingTables of -2 or null
        // stores 0 here, so no majlis row is shown.
        remainingTables = if((data?.remainingTables ?: 0) >0 )data?.remainingTables else 0
        // A null wonderpasses list counts as empty in the branches below. Example: 2 passes and
        // 3 tables gives 8, 2 passes and 0
        // tables gives 7, none of either gives 6.
        return if ((data?.wonderpasses?.size ?: 0 ) > 0 && (remainingTables ?: 0) > 0){
            8
        } else if (remainingTables == 0 && (data?.wonderpasses?.size ?: 0 ) > 0){
            7
        } else if ((data?.wonderpasses?.size ?: 0) == 0 && (remainingTables?:0) > 0){
            7
        } else{
            6
        }
    }

    /**
     * Every position uses the same layout and no view type is used. Passing attachToRoot false
     * lets RecyclerView attach the row itself while the row still takes its layout params from the
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_vip_card_usage, parent, false)
        return UsageViewHolder(view)
    }

    /**
     * Only rows 0 and 1 read cardUsage, but notifyDataSetChanged rebinds all rows. A null argument
     * puts those two rows back to zero counts.
     */
    fun updateCardUsage(usageData: GVCardUsageResponse.CardUsageData?) {
        this.cardUsage = usageData
        notifyDataSetChanged()
    }

    /**
     * Takes a non-null inventory, replaces the stored one and asks RecyclerView to rebind all
     * rows.
     */
    fun updateSaleInventory(saleInventory: SaleInventoryData) {
        this.saleInventoryData = saleInventory
        notifyDataSetChanged()
    }

    /**
     * Positions run from 0 up to at most 7, because getItemCount never returns more than 8.
     */
    override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * An inner class, so bind can read and write the adapter's pack, usage and selection flags
     * directly.
     */
    inner class UsageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Fills the recycled row for one position. Each branch sets its texts and then shows one
         * section of the layout and hides the other, so a holder reused from a different kind of
         * row shows the right section.
         */
        fun bind(position: Int) {
            // Only the title is shrunk for the large font setting. Its size is otherwise left as
            // the layout sets it.
            if (AppPreferences.getFontStyle(activityContext) == FontSize.LARGE.scale) {
                itemView.findViewById<GVTextView>(ViewIds.id.titleText).setTextSize(12f)
            }
            // Clears any listener left from an earlier bind. Holders are reused, and only the
            // wonder pass branch sets a listener again.
            itemView.setOnClickListener(null)
            val hasPasses = (data?.wonderpasses?.size ?: 0) > 0
            val hasTables = (remainingTables ?: 0) > 0
            // Rows 2 to 7 then come out as follows. With passes and tables: pass, majlis, cabana,
            // carwash, porter, stunt show. With passes only: pass, taxi, cabana, carwash, porter.
            // With tables only: majlis, taxi, cabana, carwash, porter. With neither: taxi,
            // carwash, cabana, porter.
            majlisSelected = !hasPasses && hasTables
            taxiSelected = !hasPasses && !hasTables
            carwashSelected = taxiSelected
            porterSelected = false
            stuntShowSelected = false
            // A position with no matching branch leaves the row as it was bound before.
            when (position) {
                // The arc's max is the total and its progress is the unused count. Example:
                // totalEntry 4 and entryUnused 1 shows "1", "4" and an arc one quarter full.
                0 -> { // Park Entry
                    itemView.findViewById<GVTextView>(ViewIds.id.titleText).text =
                        activityContext.getString(R.string.park_entry)
                    itemView.findViewById<GVTextView>(ViewIds.id.unitText).text =
                        activityContext.getString(R.string.tickets)
                    itemView.findViewById<GVTextView>(ViewIds.id.descriptionText).text =
                        activityContext.getString(R.string.ticket_desc)
                    itemView.findViewById<GVTextView>(ViewIds.id.unusedCountText).text =
                        cardUsage?.entryUnused?.toString() ?: "0"
                    itemView.findViewById<GVTextView>(ViewIds.id.totalCountText).text =
                        cardUsage?.totalEntry?.toString() ?: "0"
                    itemView.findViewById<ArcProgress>(ViewIds.id.arcProgress).max =
                        cardUsage?.totalEntry ?: 0
                    itemView.findViewById<ArcProgress>(ViewIds.id.arcProgress)
                        .setProgress(cardUsage?.entryUnused?.toFloat() ?: 0f)
                    // The ?.let calls skip a section that the inflated layout does not contain.
                    itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { showView(it) }
                    itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { hideView(it) }
                }

                // Reads the same way as row 0, using the parking counts from cardUsage.
                1 -> { // Vip Car Parking
                    itemView.findViewById<GVTextView>(ViewIds.id.titleText).text =
                        activityContext.getString(R.string.vip_car_parking)
                    itemView.findViewById<GVTextView>(ViewIds.id.unitText).text =
                        activityContext.getString(R.string.parking)
                    itemView.findViewById<GVTextView>(ViewIds.id.descriptionText).text =
                        activityContext.getString(R.string.vip_car_desc)
                    itemView.findViewById<GVTextView>(ViewIds.id.unusedCountText).text =
                        cardUsage?.parkingUnused?.toString() ?: "0"
                    itemView.findViewById<GVTextView>(ViewIds.id.totalCountText).text =
                        cardUsage?.totalParking?.toString() ?: "0"
                    itemView.findViewById<ArcProgress>(ViewIds.id.arcProgress).max =
                        cardUsage?.totalParking ?: 0
                    itemView.findViewById<ArcProgress>(ViewIds.id.arcProgress)
                        .setProgress(cardUsage?.parkingUnused?.toFloat() ?: 0f)
                    itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { showView(it) }
                    itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { hideView(it) }
                }

                // Shows the first perk the pack has, in this order: wonder pass, then majlis
                // tables, then taxi voucher. Rows 3 and onward move down to fill in whatever this
                // row did not show.
                2 -> { // Vip Wonder Pass or Majlis Tables or Taxi Voucher
                    if ((data?.wonderpasses?.size ?: 0 ) > 0) {
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.vip_wonder_pass)
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        // The count comes from selbevanCount, not from the size of the
                        // wonderpasses list.
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText)?.let { it.text =data?.selbevanCount?.toString() ?: "0"}
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text =
                            activityContext.getString(R.string.view_balance)
                        // Unlike every other plain row, this value text uses the orange color
                        // rather than the hint color. The other plain rows set the color
                        // themselves, so a reused holder does not keep it.
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, com.belsatra.outdoor.sdk.R.color.orange))
                        // Passes the pack's whole wonderpasses list to the callback. If no
                        // callback was given, tapping the row does nothing.
                        itemView.setOnClickListener {
                            onItemClick?.invoke(data?.wonderpasses)
                        }
                        showView(itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout))
                    }else if ((remainingTables ?: 0 )> 0) {
                        // This branch runs only when the pack has no wonder passes.
                        majlisSelected = true
                        itemView.findViewById<GVTextView>(ViewIds.id.titleText).text =
                            activityContext.getString(R.string.majlis_tables_title)
                        itemView.findViewById<GVTextView>(ViewIds.id.unitText).text =
                            activityContext.getString(R.string.majlis_tables)
                        itemView.findViewById<GVTextView>(ViewIds.id.descriptionText).text =
                            activityContext.getString(R.string.majlis_desc)
                        // remainingTables is above zero in this branch, so this shows a number and
                        // never "null". Example: allowedTables 5 and 3 remaining shows "3", "5"
                        // and an arc three fifths full.
                        itemView.findViewById<GVTextView>(ViewIds.id.unusedCountText).text =
                            remainingTables.toString()
                        itemView.findViewById<GVTextView>(ViewIds.id.totalCountText).text =
                            data?.allowedTables?.toString() ?: "0"
                        itemView.findViewById<ArcProgress>(ViewIds.id.arcProgress).max =
                            data?.allowedTables ?: 0
                        itemView.findViewById<ArcProgress>(ViewIds.id.arcProgress)
                            .setProgress(remainingTables?.toFloat() ?: 0f)
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { showView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { hideView(it) }
                    } else {
                        // Reached only when the pack has no wonder passes and no tables.
                        taxiSelected = true
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.in_park_taxi_voucher)
                        // The 10% is fixed text. Only the voucher count comes from the pack.
                        val curDiscount = "10% ${activityContext.getString(R.string.discount)}"
                        itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                            activityContext.getString(R.string.texi_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                        // A null voucher count shows "0".
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text =data?.inpark_taxi_voucher?.toString() ?: "0"
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                    }
                }

                // The majlis row appears here only when row 2 showed a wonder pass. Otherwise this
                // row shows the taxi voucher, unless row 2 already did, and then it shows the
                // carwash voucher.
                3 -> { // Majlis Tables or Taxi Voucher or Carwash Voucher
                    // majlisSelected is true at this point only when the pack has tables and no
                    // passes, which means row 2 already shows the majlis tables.
                    if ((remainingTables ?: 0) > 0 && majlisSelected != true) {
                        majlisSelected = true
                        itemView.findViewById<GVTextView>(ViewIds.id.titleText).text =
                            activityContext.getString(R.string.majlis_tables_title)
                        itemView.findViewById<GVTextView>(ViewIds.id.unitText).text =
                            activityContext.getString(R.string.majlis_tables)
                        itemView.findViewById<GVTextView>(ViewIds.id.descriptionText).text =
                            activityContext.getString(R.string.majlis_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.unusedCountText).text =
                            remainingTables.toString()
                        itemView.findViewById<GVTextView>(ViewIds.id.totalCountText).text =
                            data?.allowedTables?.toString() ?: "0"
                        itemView.findViewById<ArcProgress>(ViewIds.id.arcProgress).max =
                            data?.allowedTables ?: 0
                        itemView.findViewById<ArcProgress>(ViewIds.id.arcProgress)
                            .setProgress(remainingTables?.toFloat() ?: 0f)
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { showView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { hideView(it) }
                    } else if (taxiSelected != true) {
                        // Marks the taxi voucher as shown.
                        taxiSelected = true
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.in_park_taxi_voucher)
                        val curDiscount = "10% ${activityContext.getString(R.string.discount)}"
                        itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                            activityContext.getString(R.string.texi_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text =data?.inpark_taxi_voucher?.toString() ?: "0"
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                    } else {
                        // Reached when the pack has neither passes nor tables. In that case
                        // carwashSelected was already true from the start of bind.
                        carwashSelected = true
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.carwash_voucher)
                        val curDiscount = "12% ${activityContext.getString(R.string.discount)}"
                        itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                            activityContext.getString(R.string.carwash_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text =data?.carwash_services_voucher?.toString() ?: "0"
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                    }
                }

                // Always the fifth row, whatever the other rows hold.
                4 -> { // Cabana
                    itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                        activityContext.getString(R.string.cabana)
                    // A discount of exactly 100 shows the free string instead of a percentage.
                    // Example: 50 shows "50% " followed by the discount string. A null discount
                    // shows an empty value.
                    val curDiscount = if(data?.cabana_discount_percentage == 100) {
                        activityContext.getString(R.string.free)
                    } else {
                        data?.cabana_discount_percentage?.let { "$it% ${activityContext.getString(R.string.discount)}" } ?: ""
                    }
                    itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                        activityContext.getString(R.string.cabana_desc)
                    itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                    itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                    // A null cabana count shows "0".
                    itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text = data?.cabana_total_count?.toString() ?: "0"
                    itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                    itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                }

                // Shows the carwash voucher unless row 3 already did. That happens when the pack
                // has neither passes nor tables, and then this row shows the porter voucher.
                5 -> { // Carwash Voucher or Porter Voucher or Stunt Show
                    // carwashSelected is true here exactly when the pack has no wonder passes and
                    // no tables.
                    if (carwashSelected != true) {
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.carwash_voucher)
                        val curDiscount = "12% ${activityContext.getString(R.string.discount)}"
                        itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                            activityContext.getString(R.string.carwash_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text = data?.carwash_services_voucher?.toString() ?: "0"
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                    } else if (porterSelected != true) {
                        // Reached when the pack has no passes and no tables. This is then the last
                        // row, because getItemCount returned 6.
                        porterSelected = true
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.porter_voucher)
                        val curDiscount = "20% ${activityContext.getString(R.string.discount)}"
                        itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                            activityContext.getString(R.string.porter_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text = data?.porter_services_voucher?.toString() ?: "0"
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                    } else {
                        // Reached only when both carwash and porter are marked.
                        stuntShowSelected = true
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.stunt_show_)
                        val curDiscount = "20% ${activityContext.getString(R.string.discount)}"
                        itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                            activityContext.getString(R.string.stuntshow_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text = data?.stunt_show?.toString() ?: "0"
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                    }
                }

                // Exists only when getItemCount returned 7 or 8, that is, when the pack has wonder
                // passes, tables, or both.
                6 -> { // Porter Voucher or Stunt Show
                    // porterSelected is set false at the start of every bind, so this check sees
                    // only that reset value.
                    if (porterSelected != true) {
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.porter_voucher)
                        val curDiscount = "20% ${activityContext.getString(R.string.discount)}"
                        itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                            activityContext.getString(R.string.porter_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text = data?.porter_services_voucher?.toString() ?: "0"
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                    } else {
                        // Shows the stunt show with a fixed 20% and the pack's stunt_show count.
                        itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                            activityContext.getString(R.string.stunt_show_)
                        val curDiscount = "20% ${activityContext.getString(R.string.discount)}"
                        itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                            activityContext.getString(R.string.stuntshow_desc)
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                        itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                        itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text = data?.stunt_show?.toString() ?: "0"
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                        itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                    }
                }

                // Exists only when the pack has both wonder passes and remaining tables, the case
                // where getItemCount returns 8.
                7 -> { // Stunt Show
                    itemView.findViewById<GVTextView>(ViewIds.id.otherTitleText).text =
                        activityContext.getString(R.string.stunt_show_)
                    val curDiscount = "20% ${activityContext.getString(R.string.discount)}"
                    itemView.findViewById<GVTextView>(ViewIds.id.otherDescriptionText).text =
                        activityContext.getString(R.string.stuntshow_desc)
                    itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).text = curDiscount
                    itemView.findViewById<GVTextView>(ViewIds.id.otherValueText).setTextColor(GVUtils.getCompatColor(activityContext, R.color.text_color_hint))
                    // A null stunt_show count shows "0".
                    itemView.findViewById<GVTextView>(ViewIds.id.otherCountText).text =data?.stunt_show?.toString() ?: "0"
                    itemView.findViewById<ConstraintLayout>(ViewIds.id.usageLayout)?.let { hideView(it) }
                    itemView.findViewById<ConstraintLayout>(ViewIds.id.otherLayout)?.let { showView(it) }
                }
            }
        }
    }
}
