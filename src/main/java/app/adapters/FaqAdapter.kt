/*
 * Displays FAQ entries as expandable rows, each with a title header and an answer panel that opens
 * or closes when the header is tapped. The constructor's list is the displayed list, while a
 * private copy taken at construction keeps the full set. filter refills the displayed list from
 * that copy by a case-insensitive title match, reports through the no-data callback whether the
 * result is empty, and refreshes the whole list. Whenever the copy is non-empty, each bind
 * collapses the answer again, so rows come back collapsed after scrolling or filtering.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.GeneratedResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.more.GVFaqResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as toDisplayText
import com.calretor.globalvillage.views.GVTextView
import java.util.Locale

class FaqAdapter(val context: Context, private val faqs: ArrayList<GVFaqResponse.FaqItem>) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {
    /**
     * Snapshot of the starting entries; filter always searches this copy, so narrowing and then
     * widening a search never loses entries even though faqs is cleared.
     */
    private var filteredFaqs: ArrayList<GVFaqResponse.FaqItem>? = ArrayList(faqs)
    private var onItemClick: (() -> Unit)? = null
    /**
     * Receives true when a filter leaves no rows and false otherwise; it is called after every
     * filter.
     */
    private var onNoData : ((Boolean) -> Unit)? = null

    /**
     * With titles "Parking" and "Tickets", filter("PARK") lowercases to "park", keeps only
     * "Parking" and reports false; an empty string restores every entry from the snapshot.
     */
    fun filter(charText: String) {
        val text = charText.lowercase(Locale.getDefault())
        // Clears the list passed to the constructor, because that list is what getItemCount and
        // onBindViewHolder read.
        faqs.clear()
        if (text.isEmpty()) {
            faqs.addAll(filteredFaqs!!)
        } else {
            for (faq in filteredFaqs!!) {
                // Every title must be non-null here, since the !! throws on a null one.
                if (faq.title!!.lowercase(Locale.getDefault()).contains(charText.lowercase(Locale.getDefault()))) {
                    faqs.add(faq)
                }
            }
        }
        onNoData?.invoke(faqs.isEmpty())
        // A full refresh is used because any subset of rows may have been added or removed.
        notifyDataSetChanged()
    }

    /**
     * Inflate item layout and create ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        return FaqViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_faqs_items, parent, false))
    }

    /**
     * Bind the FAQ at the holder's position
     */
    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(faqs[holder.adapterPosition], holder.adapterPosition)
    }

    fun setOnItemClickListener(onItemClick: (() -> Unit)?) {
        this.onItemClick = onItemClick
    }

    fun setOnNoDataListener(onNoData: ((Boolean) -> Unit)?) {
        this.onNoData = onNoData
    }

    override fun getItemCount(): Int {
        return faqs.size
    }

    inner class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bind data to views
         */
        fun bind(faq: GVFaqResponse.FaqItem, position: Int) {
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.faqTitle), faq.title)
            // The answer view is inflated only once per holder; a recycled holder already has it
            // as a child and only gets its text updated below.
            if (itemView.findViewById<LinearLayout>(ViewIds.faqList).childCount == 0) {
                val answerView = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_faq_question_item, null)
                val answerTextView = answerView.findViewById<GVTextView>(ViewIds.faqAnswer)
                GVUtils.setTextSafely(answerTextView, faq.description?.toDisplayText())
                itemView.findViewById<LinearLayout>(ViewIds.faqList)
                    .addView(answerView, 0)
                answerView.findViewById<RelativeLayout>(ViewIds.answerLayout)?.apply {
                    this.tag = 0
                }
            }
            // Sets the answer text on every bind, which covers recycled holders whose answer view
            // was inflated for an earlier entry.
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.faqAnswer), faq.description?.toDisplayText())
            // Because the snapshot is checked rather than the displayed list, collapsing happens
            // on every bind whenever any entries were given at construction.
            if (!filteredFaqs.isNullOrEmpty()) {
                //collapse the layout
                GVUtils.animateCollapse(itemView.findViewById<LinearLayout>(ViewIds.faqList))
                itemView.findViewById<AppCompatImageView>(ViewIds.arrowIcon).setImageDrawable(
                    GVUtils.getCompatDrawable(
                        context,
                        R.drawable.ic_arrow_down
                    )
                )
            }
            // The header listener is replaced on each bind, so the toggle always acts on this
            // holder's current views.
            itemView.findViewById<LinearLayout>(ViewIds.faqHeader)?.setOnClickListener {
                onToggleClicked(this, this@FaqAdapter, it)
            }
        }

        private fun onToggleClicked(faqViewHolder: FaqViewHolder, adapter: FaqAdapter, view: View) {
            // The panel's visibility is the only expanded state; nothing is stored per entry, so
            // an open answer does not survive rebinding.
            if (faqViewHolder.itemView.findViewById<LinearLayout>(ViewIds.faqList).visibility == View.VISIBLE) {
                GVUtils.animateCollapse(faqViewHolder.itemView.findViewById<LinearLayout>(ViewIds.faqList))
                faqViewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.arrowIcon).setImageDrawable(
                    GVUtils.getCompatDrawable(
                        adapter.context,
                        R.drawable.ic_arrow_down
                    )
                )
            } else {
                // Expanding pairs with the up arrow and collapsing with the down arrow, matching
                // the collapsed state that bind sets.
                GVUtils.animateExpand(faqViewHolder.itemView.findViewById<LinearLayout>(ViewIds.faqList))
                faqViewHolder.itemView.findViewById<AppCompatImageView>(ViewIds.arrowIcon).setImageDrawable(
                    GVUtils.getCompatDrawable(
                        adapter.context,
                        R.drawable.ic_arrow_up
                    )
                )
            }
        }
    }
}
