/*
 * Shows shopping places as RecyclerView cards with a banner image, title, shop type names,
 * description, favourite icon and a joined location line. Callers supply data through
 * setShoppingList or clearItems, and each of these redraws every row. onBindViewHolder can first
 * set each row to half the screen width and then hands the item to bindView. bindView reads
 * taxonomiesList to turn type ids into names. The location, favourite and row click callbacks
 * receive the item, and the first two also receive the row's current adapter position.
 */
package com.calretor.globalvillage.adapters.dining

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.network.response.shopping.GVShoppingListResponse.ShoppingData
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.htmlToText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder
import com.calretor.globalvillage.utils.makeInvisible
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

/**
 * activityContext is cast to Activity when isHorizontalScroll is true, so it must be an Activity
 * in that mode. When isGuestUser is true the favourite icon is hidden, and each callback is
 * skipped if it is null.
 */
class GVShoppingPlacesAdapter(
    private val activityContext: Context,
    private val isHorizontalScroll: Boolean = true,
    private val hideLocation: Boolean = false,
    private val isGuestUser: Boolean = true,
    val onItemClick: ((ShoppingData) -> Unit)? = null,
    val onFavoriteClick: ((ShoppingData, Int) -> Unit)? = null,
    val locationListClick: ((ShoppingData, Int) -> Unit)? = null,
) :
    RecyclerView.Adapter<GVShoppingPlacesAdapter.DiningPlaceViewHolder>() {

    /**
     * A null list is treated as empty by getItemCount and onBindViewHolder.
     */
    private var shoppingList: ArrayList<ShoppingData>? = arrayListOf()

    inner class DiningPlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(shoppingData: ShoppingData) {

            itemView.findViewById<AppCompatImageView>(ViewIds.id.bannerImage).loadImageWithPlaceholder(
                itemView.context,
                imageUrl = shoppingData.featuredImage,
                placeholderRes = R.drawable.empty_route_image
            )

            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(ViewIds.id.title),
                shoppingData.title?.htmlToText()
            )


            // Each shopType id is matched case-insensitively against a taxonomy tid, and ids with
            // no match are dropped. For example, ids ["12","99"] where only "12" is known give one
            // name. If no id matches, the type view is made invisible.
            if (!shoppingData.shopType.isNullOrEmpty()) {
                val names = mutableListOf<String?>()
                shoppingData.shopType?.forEach {
                    val taxonomies =
                        taxonomiesList?.firstOrNull { tax -> tax.tid.equals(it, ignoreCase = true) }
                    if (taxonomies != null) {
                        names.add(taxonomies.name)
                    }
                }

                if (names.isEmpty()) {
                    itemView.findViewById<GVTextView>(ViewIds.id.type).makeInvisible()
                } else {
                    // joinToString uses its default ", " separator, and the whole string is
                    // prefixed with the localized "type" label.
                    val types = names.joinToString { it.toString() }
                    GVUtils.setTextSafely(
                        itemView.findViewById<GVTextView>(ViewIds.id.type),
                        "${activityContext.resources.getString(
                            R.string.type)}: ${types.htmlToText()}"
                    )

                    itemView.findViewById<GVTextView>(ViewIds.id.type).show()
                }


            } else {
                itemView.findViewById<GVTextView>(ViewIds.id.type).makeInvisible()
            }


            GVUtils.setTextSafely(
                itemView.findViewById<GVTextView>(ViewIds.id.description),
                shoppingData.body?.htmlToText()
            )

            itemView.findViewById<AppCompatImageView>(ViewIds.id.interestLike).setVisibleOrGone(!isGuestUser)

            // The red icon is shown only when favoriteNodeField is exactly "1". Every other value,
            // including null, shows the unliked icon.
            if (shoppingData.favoriteNodeField == "1"
            ) itemView.findViewById<AppCompatImageView>(ViewIds.id.interestLike).setImageResource(
                R.drawable.ic_like_red
            )
            else itemView.findViewById<AppCompatImageView>(ViewIds.id.interestLike).setImageResource(
                R.drawable.ic_unlike
            )

            // The empty string marks that nothing has been added yet. Pavilion names come first
            // and retailer titles follow, so pavilion "A" and retailer "B" give "A, B".
            var locations: String? = ""

            shoppingData.shopPavilions?.forEach {
                locations = if (locations == "") {
                    it.pname
                } else {
                    locations + ", " + it.pname
                }
            }

            shoppingData.shopRetailers?.forEach {
                locations = if (locations == "") {
                    it.rtitle
                } else {
                    locations + ", " + it.rtitle
                }
            }


            // hideLocation takes priority over content. Otherwise a blank result makes the view
            // invisible, so it keeps its space in the layout.
            if (hideLocation) itemView.findViewById<GVTextView>(ViewIds.id.location)?.hide()
            else if (!locations.isNullOrBlank()) {
                itemView.findViewById<GVTextView>(ViewIds.id.location).show()
                itemView.findViewById<GVTextView>(ViewIds.id.location)
                    .setText(locations?.htmlToText())
            } else {
                itemView.findViewById<GVTextView>(ViewIds.id.location).makeInvisible()
            }


            // The listener is attached even when the location view is hidden or invisible.
            itemView.findViewById<GVTextView>(ViewIds.id.location).setOnClickListener {
                locationListClick?.invoke(
                    shoppingData,
                    adapterPosition
                )
            }

            // adapterPosition is read when the click happens, so it reflects the row's position at
            // that moment rather than at bind time.
            itemView.findViewById<AppCompatImageView>(ViewIds.id.interestLike).setOnClickListener {
                onFavoriteClick?.invoke(
                    shoppingData,
                    adapterPosition
                )
            }

            itemView.setOnClickListener {
                onItemClick?.invoke(shoppingData)
            }


        }

    }

    override fun onBindViewHolder(holder: DiningPlaceViewHolder, position: Int) {
        // For example, a 1080-pixel-wide display gives each item a width of 540 pixels. The width
        // is recomputed on every bind.
        if (isHorizontalScroll) {

            // set an item width as - "screenWidth/2"
            val displayMetrics = DisplayMetrics()
            (activityContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

            // Setting items to half screen width
            var width = displayMetrics.widthPixels / 2
            holder.itemView.layoutParams.width = width

        }
        shoppingList?.let {
            // The holder's adapterPosition is used to index the list here, not the position
            // parameter.
            holder.bindView(it[holder.adapterPosition])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiningPlaceViewHolder {
        return DiningPlaceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_shopping, parent, false)
        )


    }

    /**
     * The list is replaced with an empty list rather than null, and then every row is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearItems() {
        shoppingList = arrayListOf()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShoppingList(shoppingList: List<ShoppingData>?) {
        // An ArrayList from the caller is kept as-is; other lists are copied. Every row is redrawn.
        this.shoppingList = shoppingList as? ArrayList<ShoppingData> ?: shoppingList?.let { ArrayList(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return shoppingList?.size ?: 0
    }

    /**
     * The list is filtered once, when the adapter is created, to taxonomies whose vid1 is
     * "shopping_type". It can be reassigned later, and the new list takes effect on the next bind.
     * While it is null, no type names are resolved.
     */
    var taxonomiesList: List<GVTaxonomies>? = GVApplication.getTaxonomies()?.filter { tax ->
        (tax.vid1 == "shopping_type")
    }


}
