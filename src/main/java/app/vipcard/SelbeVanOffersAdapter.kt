/*
 * Shows three fixed offer rows, each with a count that plus and minus buttons raise and lower.
 * Each click reads the current number back from the row's count text, adds or subtracts one,
 * writes it back, and then shows the minus button only while the count is above zero. The count
 * lives only in that text view, and the adapter keeps no value per position. A caller can register
 * an OnPositionSelectedListener through setListener, which stores it in listener.
 */
package app.vipcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.show as showView

class SelbeVanOffersAdapter(private val context: Context) :
    RecyclerView.Adapter<SelbeVanOffersAdapter.OfferViewHolder>() {
    private  var listener: OnPositionSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.wonder_pass_offers_list_item, parent, false)
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The row count is fixed at 3 and does not depend on any data.
     */
    override fun getItemCount(): Int = 3

    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {


            itemView.findViewById<LinearLayout>(ViewIds.offersIncrementButton)?.setOnClickListener {
                onIncrementClick(it)
            }


            itemView.findViewById<LinearLayout>(ViewIds.offersDecrementButton)?.setOnClickListener {
                onDecrementClick(it)
            }
        }

        private fun onIncrementClick(view: View) {
            // Text that is not a whole number makes toInt throw NumberFormatException; only null
            // text falls back to 0.
            val currentValue = GVUtils.getViewText(itemView.findViewById(ViewIds.offersItemCount))?.toInt()?:0
            val updatedValue = currentValue + 1
            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.offersItemCount), updatedValue.toString())

            // Going from 0 to 1, for example, shows the minus button.
            if (updatedValue > 0) {
                itemView.findViewById<LinearLayout>(ViewIds.offersDecrementButton)?.showView()
            } else {
                itemView.findViewById<LinearLayout>(ViewIds.offersDecrementButton)?.hideView()
            }
        }

        private fun onDecrementClick(view: View) {
            val currentValue = GVUtils.getViewText(itemView.findViewById(ViewIds.offersItemCount))?.toInt()?:0
            val updatedValue = currentValue - 1
            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.offersItemCount), updatedValue.toString())

            // A count of 1, for example, drops to 0 and the minus button is hidden, so the count
            // cannot be lowered further from the screen.
            if (updatedValue > 0) {
                itemView.findViewById<LinearLayout>(ViewIds.offersDecrementButton)?.showView()
            } else {
                itemView.findViewById<LinearLayout>(ViewIds.offersDecrementButton)?.hideView()
            }
        }
    }

    public fun setListener(listener: OnPositionSelectedListener) {
        this.listener = listener
    }

    public interface OnPositionSelectedListener {
        fun onSelected(selectedPosition: Int?)
    }

}
