/*
 * Shows purchase records in a RecyclerView, one inflated row per record. The list comes from the
 * constructor or from setHistoryList, getItemCount derives the row count from it, and
 * onBindViewHolder hands each record to the inner view holder, which fills four text views and
 * wires the row click to the shared callback.
 */
package app.selbevan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.purchase.GVPurchaseHistoryResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class PurchaseHistoryAdapter2(
    private val activityContext: Context,
    private var historyList: List<GVPurchaseHistoryResponse.PurchaseHistory>? = null,
    private val onItemClick: (() -> Unit)? = null
) :
    RecyclerView.Adapter<PurchaseHistoryAdapter2.PurchaseHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseHistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.layout_item_purchase_history, parent, false)
        return PurchaseHistoryViewHolder(view)
    }

    /**
     * Replacing the list redraws every row. Passing null drops the count to zero, so no row is
     * bound.
     */
    fun setHistoryList(historyList: ArrayList<GVPurchaseHistoryResponse.PurchaseHistory>? = null) {
        this.historyList = historyList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PurchaseHistoryViewHolder, position: Int) {
        val adapterPosition = holder.adapterPosition
        // The !! holds because a null list makes getItemCount return 0, so binding never runs
        // without a list. The record is picked by the holder's adapter position, not by the
        // position argument.
        val history = historyList!![adapterPosition]
        holder.bindItem(position, history)
    }

    override fun getItemCount(): Int {
        return historyList?.size ?: 0
    }

    inner class PurchaseHistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem(position: Int, purchaseHistory: GVPurchaseHistoryResponse.PurchaseHistory) {
            // The date text comes from GVUtils.formatDateForLocale, which receives createdDate
            // together with the two pattern strings.
            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(R.id.tvPurchaseDate),
                GVUtils.formatDateForLocale(
                    purchaseHistory.createdDate,
                    "yyyy-MM-dd hh:mm:ss",
                    "dd MMM yyyy"
                )
            )
            GVUtils.setTextSafely(
                itemView.findViewById<AppCompatTextView>(R.id.tvPurchaseDescription),
                purchaseHistory.description
            )
            // A null totalamount is passed on as null; otherwise its digits go through
            // toEnglishDigits first.
            GVUtils.setTextSafely(
                itemView.findViewById<AppCompatTextView>(R.id.tvPurchaseAmount),
                purchaseHistory.totalamount?.let { GVUtils.toEnglishDigits(it) }
            )
            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(R.id.tvPurchaseRefNo),
                "${activityContext.resources.getString(R.string.ref_no)} ${purchaseHistory.salecode}"
            )


            // The listener is set again on every bind and calls the same argument-less callback
            // for every row, so the click carries no record.
            itemView.setOnClickListener { onItemClick?.invoke() }
        }
    }
}
