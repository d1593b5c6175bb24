/*
 * A RecyclerView adapter that shows cuisine taxonomy items as rows with an image and a name, and
 * keeps a multi-selection of them. setCuisineList supplies the data. setSelectedCuisine presets
 * the selection and clearSelection empties it. A row click adds or removes its cuisine in
 * selectedCuisine and then passes it to the listener from setOnItemSelectedListener. Only when
 * isFromFilter is true do rows show the selection (an overlay and an orange name) and does a click
 * rebind the whole list. notifyCalled is shared across holders and lets bind skip image reloads
 * during those rebinds.
 */
package com.calretor.globalvillage.adapters.dining

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.htmlToText as localize
import com.calretor.globalvillage.utils.loadImageWithPlaceholder
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView

class FavouriteCuisineAdapter(
    private val activityContext: Context,
    private val isFromFilter: Boolean = false,
    val onItemClick: (() -> Unit)? = null
) :
    RecyclerView.Adapter<FavouriteCuisineAdapter.CuisineViewHolder>() {

    /**
     * Stays null until setCuisineList is called, and getItemCount then reports 0, so no row is
     * bound.
     */
    private var cuisineList: List<GVTaxonomies>? = null
    /**
     * Membership uses GVTaxonomies equality through contains and remove, so clicking the same
     * cuisine twice adds it and then removes it.
     */
    private var selectedCuisine : ArrayList<GVTaxonomies> = arrayListOf()
    /**
     * Only a filter-mode click sets this to true, and setCuisineList and clearSelection set it
     * back to false.
     */
    private var notifyCalled = false
    private var onItemSelected:((GVTaxonomies) -> Unit)? = null

    inner class CuisineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The last cuisine whose image was loaded into this holder. A recycled holder moved to a
         * different cuisine fails the equality check and reloads its image.
         */
        private var boundCuisine: GVTaxonomies? = null

        fun bind(data: GVTaxonomies?) {
            itemView.setOnClickListener {
                onItemClicked(it)
            }
            // In filter mode every click rebinds all rows, so once notifyCalled is set the image
            // is not reloaded for a row that already shows the same cuisine, and only the name,
            // overlay and colour refresh. New data or clearSelection resets the flag.
            data?.let {cuisine ->

                if (!(isFromFilter && notifyCalled) || boundCuisine != cuisine) {
                    boundCuisine = cuisine
                    val shopCategoryImage = cuisine.fieldShopCategoryImage
                    // A cuisine with a null or blank shop-category image falls back to
                    // fieldUserInterestImage. Both branches use the same placeholder.
                    if(shopCategoryImage.isNullOrBlank()){
                        itemView.findViewById<AppCompatImageView>(R.id.image).loadImageWithPlaceholder(itemView.context,cuisine.fieldUserInterestImage,R.drawable.empty_route_image)
                    }else{
                        itemView.findViewById<AppCompatImageView>(R.id.image).loadImageWithPlaceholder(itemView.context,cuisine.fieldShopCategoryImage,R.drawable.empty_route_image)
                    }

                }

                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.tvCuisineName), cuisine.name?.localize())

                // Outside filter mode the overlay and text colour are left as the layout or an
                // earlier bind set them.
                if (isFromFilter) {
                    if (selectedCuisine.contains(cuisine)) {
                        itemView.findViewById<View>(R.id.overLay).showView()
                        itemView.findViewById<GVTextView>(R.id.tvCuisineName).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorOrange))
                    } else {
                        itemView.findViewById<View>(R.id.overLay).hideView()
                        itemView.findViewById<GVTextView>(R.id.tvCuisineName).setTextColor(GVUtils.getCompatColor(itemView.context, R.color.textColorBlack))
                    }
                }
            }

        }

        // Toggles the clicked cuisine in the selection
        private fun onItemClicked(view: View){
            // A click can arrive while the row has no adapter position, for example during
            // removal. Returning here avoids indexing the list with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            cuisineList!![adapterPosition].let { cuisine ->
                if (selectedCuisine.contains(cuisine)) {
                    selectedCuisine.remove(cuisine)
                } else {
                    selectedCuisine.add(cuisine)
                }
                // Outside filter mode the selection still changes but no rows are redrawn.
                if (isFromFilter) {
                    notifyCalled = true
                    notifyDataSetChanged()
                }
                // The listener runs after the toggle in both modes, so the cuisine passed in has
                // already been added or removed.
                onItemSelected?.invoke(cuisine)
            }
        }
    }

    override fun onBindViewHolder(holder: CuisineViewHolder, position: Int) {
        cuisineList?.let {
            holder.bind(cuisineList?.get(position))
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CuisineViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_item_favourite_cuisines, parent, false)
        return CuisineViewHolder(view)
    }

    fun clearSelection(){
        notifyCalled = false
        selectedCuisine.clear()
        notifyDataSetChanged()
    }

    fun setCuisineList(mData: List<GVTaxonomies>?) {
        notifyCalled = false
        cuisineList = mData
        notifyDataSetChanged()
    }

    /**
     * Stores the caller's list itself rather than a copy, so later clicks add to and remove from
     * that same list.
     */
    fun setSelectedCuisine(selectedList : ArrayList<GVTaxonomies>){
        selectedCuisine = selectedList
        notifyDataSetChanged()
    }

    /**
     * Passing null removes the current listener.
     */
    fun setOnItemSelectedListener(onItemSelected: ((GVTaxonomies) -> Unit)?) {
        this.onItemSelected = onItemSelected
    }

    override fun getItemCount(): Int {
        return cuisineList?.size ?: 0
    }
}
