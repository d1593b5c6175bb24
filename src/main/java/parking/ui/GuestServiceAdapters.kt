/*
 * Lists guest-service products in three RecyclerView adapters that share one row holder. Each
 * adapter chooses which action buttons a row shows by passing a callback or null to
 * GuestServiceHolder.bind. The sectioned list passes all four callbacks. The car-wash and
 * wheelchair lists pass only book and history, and they title each row with the product's
 * category. The sectioned list flattens its sections into title-and-product rows once, when it is
 * constructed.
 */
package parking.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.dorvalix.GVDorvaLixListResponse.Products
import com.calretor.globalvillage.utils.DorvaLixSection
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.setVisibleOrGone

/** One row of a guest service: its category, its price, and the actions the list offers. */
class GuestServiceHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Holders are reused, so bind sets every view of the row on each call. Otherwise an earlier
     * row's title, price or buttons would linger.
     */
    fun bind(
        context: Context,
        title: String?,
        product: Products,
        onBook: (Products) -> Unit,
        onStatus: ((Products) -> Unit)?,
        onHistory: ((Products) -> Unit)?,
        onDetails: ((Products) -> Unit)?
    ) {
        itemView.findViewById<TextView>(R.id.tvServiceTitle).apply {
            // A null title hides the title view, and setTextSafely is still given the null.
            setVisibleOrGone(title != null)
            GVUtils.setTextSafely(this, title)
        }
        // The price is the first sub-product's amount after the R.string.aed text: amount 50 shows
        // that text, a space, then 50. With no sub-products or no amount, null is passed.
        GVUtils.setTextSafely(
            itemView.findViewById(R.id.tvServiceAmount),
            product.subProducts?.firstOrNull()?.amount?.let { "${context.getString(R.string.aed)} $it" }
        )
        itemView.findViewById<View>(R.id.btnBookService).setOnClickListener { onBook(product) }
        // Each optional action pairs its button id with its callback. A null callback hides the
        // button, and its click then does nothing.
        listOf<Pair<Int, ((Products) -> Unit)?>>(R.id.btnServiceStatus to onStatus, R.id.btnServiceHistory to onHistory, R.id.btnServiceDetails to onDetails)
            .forEach { (id, action) ->
                itemView.findViewById<View>(id).apply {
                    setVisibleOrGone(action != null)
                    setOnClickListener { action?.invoke(product) }
                }
            }
    }

    companion object {
        /**
         * Inflating against the parent without attaching gives the row the parent's layout params.
         * The RecyclerView adds the row itself.
         */
        fun create(parent: ViewGroup) =
            GuestServiceHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_guest_service, parent, false))
    }
}

/**
 * The guest services by section: each section's title over its first product, and per product
 * book, status, history and details.
 */
class DorvaLixAdapter(
    private val context: Context,
    sections: List<DorvaLixSection>,
    private val onBook: (Products) -> Unit,
    private val onStatus: (Products) -> Unit,
    private val onHistory: (Products) -> Unit,
    private val onDetails: (Products) -> Unit
) : RecyclerView.Adapter<GuestServiceHolder>() {

    /**
     * Only the first product of each section gets the section title; later ones get null. A
     * section with null items adds no rows. Sections A [p1, p2] and B [p3] give (A, p1), (null,
     * p2), (B, p3). Changes to sections after construction are not seen.
     */
    private val rows: List<Pair<String?, Products>> = sections.flatMap { section ->
        section.items.orEmpty().mapIndexed { i, product -> (if (i == 0) section.sectionTitle else null) to product }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GuestServiceHolder.create(parent)

    override fun onBindViewHolder(holder: GuestServiceHolder, position: Int) {
        val (title, product) = rows[position]
        holder.bind(context, title, product, onBook, onStatus, onHistory, onDetails)
    }

    override fun getItemCount() = rows.size
}

/** The car-wash products: book one or see the history. */
class CarWashAdapter(
    private val context: Context,
    private val products: List<Products>,
    private val onBook: (Products) -> Unit,
    private val onHistory: (Products) -> Unit
) : RecyclerView.Adapter<GuestServiceHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GuestServiceHolder.create(parent)

    /**
     * Status and details are null here, so those buttons are gone.
     */
    override fun onBindViewHolder(holder: GuestServiceHolder, position: Int) =
        holder.bind(context, products[position].category, products[position], onBook, null, onHistory, null)

    override fun getItemCount() = products.size
}

/** The wheelchair products: request one or see the history. */
class WheelChairAdapter(
    private val context: Context,
    private val products: List<Products>,
    private val onBook: (Products) -> Unit,
    private val onHistory: (Products) -> Unit
) : RecyclerView.Adapter<GuestServiceHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GuestServiceHolder.create(parent)

    /**
     * Status and details are null here, so those buttons are gone.
     */
    override fun onBindViewHolder(holder: GuestServiceHolder, position: Int) =
        holder.bind(context, products[position].category, products[position], onBook, null, onHistory, null)

    override fun getItemCount() = products.size
}
