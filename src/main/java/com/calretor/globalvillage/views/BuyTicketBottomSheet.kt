/*
 * A sheet for the buy-ticket layout built on a_2, whose config defaults to
 * c_2.b_2(hostActivity).build(). B inflates that layout without attaching it, and getCachedView
 * stores found views by ID until clearViewCache empties the map.
 */
package com.calretor.globalvillage.views

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.calretor.globalvillage.R
import y6.a_2
import z6.c_2

class BuyTicketBottomSheet(
    hostActivity: Activity,
    config: z6.a_2 = c_2.b_2(hostActivity).build()
) : a_2(hostActivity, config) {

    private val viewCache = mutableMapOf<Int, View>()

    override fun B(context: Context): View {
        val bottomSheetView = LayoutInflater.from(context)
            .inflate(R.layout.fragment_item_buy_ticket, this, false)
        return bottomSheetView
    }
    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }
}
