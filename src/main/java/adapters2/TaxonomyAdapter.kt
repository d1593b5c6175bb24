/*
 * Shows a list of taxonomy items as image tiles and lets the user toggle each one in or out of a
 * selection list. The selection list is held by reference, so taps and clearSelection change the
 * caller's list in place. Every change redraws all rows. A tap then sets the loading flag, so rows
 * that still show the same item keep their image. setData clears that flag again.
 */
package adapters2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as formatName
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show as showView

import kotlinx.android.synthetic.main.list_item_favourite_cuisines.view.*

class TaxonomyAdapter(private val activityContext: Context
                      , private var selectedCategories: ArrayList<GVTaxonomies> = ArrayList(),
                      val onItemClick: (() -> Unit)? = null
)
    : RecyclerView.Adapter<TaxonomyAdapter.TaxonomyViewHolder>() {
    // Null until setData is called; until then getItemCount reports zero and onBindViewHolder
    // binds nothing.
    private var taxonomies: List<GVTaxonomies>? = null

    // Set after a selection change so that rebinding does not reload the images
    private var loading = false

    // Receives the adapter's own selection list instance after each tap, not a copy, so later taps
    // and clearSelection change what the listener holds.
    private var onItemSelected: ((items: ArrayList<GVTaxonomies>) -> Unit)? = null

    fun setOnItemSelected(onItemSelected: ((items: ArrayList<GVTaxonomies>) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    // Clearing the flag first makes every row reload its image for the new data during the full
    // redraw.
    fun setData(mData: List<GVTaxonomies>?) {
        this.loading = false
        this.taxonomies = mData
        notifyDataSetChanged()
    }

    // Stores the given list by reference; later taps add to and remove from that same list.
    fun setSelected(selectedList: ArrayList<GVTaxonomies>) {
        this.selectedCategories = selectedList
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxonomyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_favourite_cuisines, parent, false)
        return TaxonomyViewHolder(view)
    }

    override fun onBindViewHolder(holder: TaxonomyViewHolder, position: Int) {
       taxonomies?.let {
           holder.bind(it[position])
       }
    }

    override fun getItemCount(): Int {
        return taxonomies?.size ?: 0
    }


    inner class TaxonomyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The last item this holder loaded an image for, compared by reference (!==) and not by
         * equals.
         */
        private var imageTaxonomy: GVTaxonomies? = null

        fun bind(taxonomy: GVTaxonomies?) {
            taxonomy?.let {
                    // Skipped while a selection change rebinds a row that already shows this item, so
                    // a tap does not reload all images; setData clears the flag again.
                    if (!loading || imageTaxonomy !== it){
                        imageTaxonomy = it
                        itemView.image.loadImage(
                                itemView.context,
                                it.getFieldShopCategoryImage(),
                                R.drawable.empty_route_image
                        )
                    }
                GVUtils.setText(itemView.tvCuisineName, it.name?.formatName())
                    // Membership uses GVTaxonomies equality; both branches set the overlay and
                    // text colour, so a recycled row never keeps a previous row's highlight.
                    if (selectedCategories.contains(it)) {
                        itemView.overLay.showView()
                        itemView.tvCuisineName.setTextColor(GVUtils.getCompatColor(itemView.context,R.color.textColorOrange));
                    }
                    else {
                        itemView.overLay.hideView()
                        itemView.tvCuisineName.setTextColor(GVUtils.getCompatColor(itemView.context,R.color.textColorBlack));
                    }


                }

            // The listener is replaced on every bind and reads adapterPosition at tap time, so it
            // acts on the row's current position.
            itemView.setOnClickListener {
                // Runs before the position check, so it also fires for a tap on a row that has no
                // adapter position.
                onItemClick?.invoke()
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val clickedTaxonomy = taxonomies!![adapterPosition]
                if (selectedCategories.contains(clickedTaxonomy)) {
                    selectedCategories.remove(clickedTaxonomy)
                } else {
                    selectedCategories.add(clickedTaxonomy)
                }
                onItemSelected?.invoke(selectedCategories)
                // Set after the toggle so the following full rebind reloads images only in rows
                // whose item changed; for example, tapping row 3 restyles every row but reloads no
                // image.
                loading = true
                notifyDataSetChanged()
            }
        }
    }

    // Empties the shared list in place without calling onItemSelected, and keeps the images like a
    // tap does.
    fun clearSelection() {
        loading = true
        selectedCategories.clear()
        notifyDataSetChanged()
    }

}
