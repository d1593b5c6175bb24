/*
 * Lists purchase history entries in a RecyclerView. The list comes from the constructor or from
 * setPurchaseHistoryList, which redraws every row. Each row shows a date, a description, an amount
 * and a reference label. Row taps call the optional onItemClick with no arguments.
 */
package app.selbevan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.purchase.GVPurchaseHistoryResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

class PurchaseHistoryAdapter(private val activityContext: Context, private var historyList: ArrayList<GVPurchaseHistoryResponse.PurchaseHistory>? = null, private val onItemClick: (() -> Unit)? = null) : RecyclerView.Adapter<PurchaseHistoryAdapter.PurchaseHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseHistoryViewHolder {
        val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_purchase_history, parent, false)
        return PurchaseHistoryViewHolder(inflate)
    }

    fun setPurchaseHistoryList(historyList: ArrayList<GVPurchaseHistoryResponse.PurchaseHistory>? = null) {
        this.historyList = historyList
        notifyDataSetChanged()
    }



    override fun onBindViewHolder(holder: PurchaseHistoryViewHolder, position: Int) {
        // The !! holds because getItemCount reports zero rows while historyList is null, so
        // binding only happens when a list is present. The item is read at holder.adapterPosition,
        // not at the position argument.
        val purchaseObj: GVPurchaseHistoryResponse.PurchaseHistory = historyList!![holder.adapterPosition]
        holder.bind(position,purchaseObj)
    }

    override fun getItemCount(): Int {
        return historyList?.size?:0

    }

    inner class PurchaseHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(position: Int, purchaseHistory: GVPurchaseHistoryResponse.PurchaseHistory) {
            // The created date goes to GVUtils.formatDateForLocale with the input pattern
            // yyyy-MM-dd hh:mm:ss and the output pattern dd MMM yyyy.
            GVUtils.setText(itemView.findViewById<GVTextView>(AppResources.ViewIds.purchaseDateText),
                GVUtils.formatDateForLocale( purchaseHistory.createdDate,"yyyy-MM-dd hh:mm:ss","dd MMM yyyy"))
            GVUtils.setText(itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.descriptionText), purchaseHistory.description)
            // A null total amount skips toEnglishDigits, and null is passed to setText.
            GVUtils.setText(itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.amountText),
                purchaseHistory.totalamount?.let { GVUtils.toEnglishDigits(it) })
            // The label is the ref_no string, a space, then salecode; string concatenation writes
            // a null salecode as the text null.
            GVUtils.setText(itemView.findViewById<GVTextView>(AppResources.ViewIds.referenceText),
                activityContext.resources.getString(R.string.ref_no)+" "+  purchaseHistory.salecode)

            itemView.setOnClickListener {
                onItemClick?.let { it() }
            }

        }
    }
}
