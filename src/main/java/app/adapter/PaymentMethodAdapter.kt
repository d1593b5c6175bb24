/*
 * Lists payment methods as checkable rows, each showing a card number parsed by Gson from the
 * method's JSON attributes string. Only one row is selected at a time, tracked by
 * selectedPosition. A click on either the row or its checkbox stores that row's position, redraws
 * every row so only that checkbox stays checked, and passes the method to itemClick. Items can
 * only be appended, through addPayment or addPayments.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVPaymentAttributes
import com.calretor.globalvillage.model.GVPaymentMethod
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

import java.util.ArrayList

class PaymentMethodAdapter(
    private val activityContext: Context,
    private val itemClick: (GVPaymentMethod) -> Unit
) : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    /**
     * Minus one means no row is selected, because no adapter position equals it.
     */
    private var selectedPosition = -1
    private var paymentList = ArrayList<GVPaymentMethod>()

    fun addPayment(payment: GVPaymentMethod) {
        paymentList.add(payment)
        notifyDataSetChanged()
    }

    fun addPayments(paymentList: ArrayList<GVPaymentMethod>) {
        this.paymentList.addAll(paymentList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_my_card, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {

        val item = paymentList[holder.adapterPosition]

        // With selectedPosition 2, only the row at position 2 is checked after a full redraw;
        // every other row is cleared.
        holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.cbCardSelected).isChecked = holder.adapterPosition == selectedPosition
        // The attributes are parsed again on each bind. The null-safe chain leaves the text empty
        // when any nested level is missing.
        val gvPaymentAttributes = Gson().fromJson(item.attributes, GVPaymentAttributes::class.java)
        GVUtils.setTextSafely(
            holder.itemView.findViewById<GVTextView>(ViewIds.tvCardNumber),
            gvPaymentAttributes?.sourceOfFunds?.provided?.card?.number
        )
        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            itemClick.invoke(item)
        }
        // The checkbox toggles itself on click, but the following full redraw resets isChecked
        // from selectedPosition.
        holder.itemView.findViewById<AppCompatCheckBox>(ViewIds.cbCardSelected)?.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            itemClick.invoke(item)
        }
    }

    /**
     * This does not trigger a redraw, so checkboxes on screen update only when rows are next
     * bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun getItemCount(): Int {
        return paymentList.size
    }

    fun getActivityContext(): Context {
        return activityContext
    }

    inner class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
