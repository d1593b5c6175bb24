/*
 * Builds the rows for a VIP pack usage screen from a card usage response and a user pack. Each row
 * is one GVVipCardUsageStatic carrying localized header, type and description text, a layout tag
 * and the counts to show. setVipCardUsage always emits the entry and parking rows first. It then
 * appends the cabana, wonder pass, in-park taxi, carwash, porter and stunt show rows only when the
 * pack has something to show for them.
 */
package com.calretor.globalvillage.network.response

import android.content.Context

import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.network.response.vip_pack.GVCardUsageResponse
import com.calretor.globalvillage.utils.AppPreferences

import java.io.Serializable

/**
 * One display row; it is Serializable so rows can be passed whole. layout_type holds one of the
 * literal tags PROGRESS_LAYOUT, OTHER_LAYOUT or SELBEVAN_LAYOUT assigned in setVipCardUsage.
 */
class GVVipCardUsageStatic : Serializable {
    var header: String? = null
    var type: String? = null
    var description: String? = null
    var layout_type: String? = null
    var count: Int? = null
    var maxcount: Int? = null
    var isSelbeVan: Boolean? = null

    /**
     * Reads nothing from the receiver and fills a fresh instance per row, so it can be called on
     * any instance. Either argument may be null: entry and parking rows are still produced, and
     * the pack-driven rows are skipped.
     */
    fun setVipCardUsage(
        activityContext: Context,
        data: GVCardUsageResponse.CardUsageData?,
        pack: GVUserPacksResponse.Pack?
    ): MutableList<GVVipCardUsageStatic> {
        // A new list is built on every call, so callers get no shared state between calls.
        val vipCardUsages: MutableList<GVVipCardUsageStatic> =
            ArrayList<GVVipCardUsageStatic>()

        //entry
        var vipCardUsage: GVVipCardUsageStatic = GVVipCardUsageStatic()
        vipCardUsage.header = activityContext.getString(R.string.entry_tickets)
        vipCardUsage.type = activityContext.getString(R.string.tickets)
        vipCardUsage.description =
            activityContext.getString(R.string.available_in_your_pack)
        vipCardUsage.layout_type = "PROGRESS_LAYOUT"
        // With data null, both count and maxcount become null, yet the row is still added.
        vipCardUsage.count = data?.entryUnused
        vipCardUsage.maxcount = data?.totalEntry
        vipCardUsages.add(vipCardUsage)

        //parking
        vipCardUsage = GVVipCardUsageStatic()
        vipCardUsage.header = activityContext.getString(R.string.vip_car_parking_vouchers)
        vipCardUsage.type = activityContext.getString(R.string.parking)
        vipCardUsage.description =
            activityContext.getString(R.string.available_in_your_pack)
        vipCardUsage.layout_type = "PROGRESS_LAYOUT"
        vipCardUsage.count = data?.parkingUnused
        vipCardUsage.maxcount = data?.totalParking
        vipCardUsages.add(vipCardUsage)

        //cabana
        if (AppPreferences.isCabanaEnabled(activityContext) && pack?.cabana_discount_percentage != null) {
            vipCardUsage = GVVipCardUsageStatic()
            vipCardUsage.header = activityContext.getString(R.string.cabana)
            // A discount of 100 shows the free string; a discount of 25 shows "25% " followed by
            // the discount string.
            vipCardUsage.type =
                if (pack?.cabana_discount_percentage == 100) activityContext.getString(
                    R.string.free
                ) else pack?.cabana_discount_percentage.toString() + "% " + activityContext.getString(
                    R.string.discount
                )
            vipCardUsage.description =
                activityContext.getString(R.string.available_in_your_pack)
            vipCardUsage.layout_type = "OTHER_LAYOUT"
            vipCardUsage.count = pack?.cabana_total_count
            // Rows outside PROGRESS_LAYOUT carry maxcount 0, since they show only a count.
            vipCardUsage.maxcount = 0
            vipCardUsages.add(vipCardUsage)
        }
        //selbevan
        if (pack?.wonderpasses?.size ?: 0 > 0) {
            vipCardUsage = GVVipCardUsageStatic()
            vipCardUsage.header = activityContext.getString(R.string.vip_wonder_pass)
            vipCardUsage.type = activityContext.getString(R.string.view_balance)
            vipCardUsage.description =
                activityContext.getString(R.string.available_in_your_pack)
            vipCardUsage.layout_type = "SELBEVAN_LAYOUT"
            // The row is gated on the list size but shows selbevanCount, so the two values can
            // differ.
            vipCardUsage.count = pack?.selbevanCount
            vipCardUsage.maxcount = 0
            vipCardUsages.add(vipCardUsage)
        }

        //in_park vip taxi
        if (pack?.inpark_taxi_voucher ?: 0 > 0) {
            vipCardUsage = GVVipCardUsageStatic()
            vipCardUsage.header = activityContext.getString(R.string.in_park_taxi_voucher)
            vipCardUsage.type = ""
            vipCardUsage.description =
                activityContext.getString(R.string.available_in_your_pack)
            vipCardUsage.layout_type = "OTHER_LAYOUT"
            vipCardUsage.count = pack?.inpark_taxi_voucher
            vipCardUsage.maxcount = 0
            vipCardUsages.add(vipCardUsage)
        }

        //carwash_services_voucher
        if (pack?.carwash_services_voucher ?: 0 > 0) {
            vipCardUsage = GVVipCardUsageStatic()
            vipCardUsage.header = activityContext.getString(R.string.carwash_voucher)
            vipCardUsage.type = ""
            vipCardUsage.description =
                activityContext.getString(R.string.available_in_your_pack)
            vipCardUsage.layout_type = "OTHER_LAYOUT"
            vipCardUsage.count = pack?.carwash_services_voucher
            vipCardUsage.maxcount = 0
            vipCardUsages.add(vipCardUsage)
        }

        //porter_services_voucher
        if (pack?.porter_services_voucher ?: 0 > 0) {
            vipCardUsage = GVVipCardUsageStatic()
            vipCardUsage.header = activityContext.getString(R.string.porter_voucher)
            vipCardUsage.type = ""
            vipCardUsage.description =
                activityContext.getString(R.string.available_in_your_pack)
            vipCardUsage.layout_type = "OTHER_LAYOUT"
            vipCardUsage.count = pack?.porter_services_voucher
            vipCardUsage.maxcount = 0
            vipCardUsages.add(vipCardUsage)
        }

        // Stunt show seating follows the voucher pattern: it is shown only for a positive count,
        // with no type text.
        if (pack?.stunt_show ?: 0 > 0) {
            vipCardUsage = GVVipCardUsageStatic()
            vipCardUsage.header = activityContext.getString(R.string.stunt_show_star_seating)
            vipCardUsage.type = ""
            vipCardUsage.description =
                activityContext.getString(R.string.available_in_your_pack)
            vipCardUsage.layout_type = "OTHER_LAYOUT"
            vipCardUsage.count = pack?.stunt_show
            vipCardUsage.maxcount = 0
            vipCardUsages.add(vipCardUsage)
        }
        // The list order is fixed: entry, parking, then whichever optional rows passed their
        // checks, in the order tested.
        return vipCardUsages
    }

}
