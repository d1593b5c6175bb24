/*
 * Shows pavilion items as RecyclerView cards and forwards taps to optional callbacks. The adapter
 * keeps two lists: diningList is what is displayed, and diningNonFilterd is a backing copy filled
 * by setDiningList. sortDiningList and resetDiningList both rebuild the displayed list from that
 * copy. Binding fills each card with its image, texts, favorite icon and, in shopping mode, a
 * pavilion type label. setShoppingTaxonomies does not refresh anything, so only rows bound after
 * it is called show the label.
 */
package com.calretor.globalvillage.adapters.dining

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.network.response.basic.GVTaxonomies
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse.PavalionsItem
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as cleanText
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show as setViewVisible
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisibleIf
import com.calretor.globalvillage.utils.show as showView
import kotlinx.android.synthetic.main.list_item_pavilion_places.view.*

class DiningListAdapter(
    private val activityContext: Context,
    private var diningList: List<PavalionsItem>? = null,
    private val isHorizontalScroll: Boolean = true,
    private val isGuestUser: Boolean = true,
    val onItemClick: ((PavalionsItem) -> Unit)? = null,
    val onFavoriteClick: ((PavalionsItem?, Int) -> Unit)? = null,
    val locationListClick: ((PavalionsItem?, Int) -> Unit)? = null,
    val onClickGetDirection: ((PavalionsItem) -> Unit)? = null
) :
    RecyclerView.Adapter<DiningListAdapter.DiningViewHolder>() {
    // Read only at the pavilion type check in bindItem, together with pavilionTypeTaxonomyList.
    private var isFromShopping = false
    private var pavilionTypeTaxonomyList: List<GVTaxonomies>? = null

    // Sorts the backing copy, not the list currently shown, so whatever list was displayed is
    // replaced by a sorted copy of the last setDiningList data.
    fun sortDiningList() {
        diningList = diningNonFilterd?.sortedWith(PavilionComparator())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DiningViewHolder, position: Int) {
        if (isHorizontalScroll) {
            // In horizontal mode each card is half the screen wide, for example 1080 px becomes
            // 540 px. The cast requires activityContext to be an Activity.
            val displayMetrics = DisplayMetrics()
            (activityContext as Activity).getWindowManager()
                .getDefaultDisplay().getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels / 2
            holder.itemView.layoutParams.width = width
        }
        // A null list binds nothing, and getItemCount reports 0 in that case.
        diningList?.let { holder.bindItem(it[position]) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiningViewHolder {
        return DiningViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_item_pavilion_places, parent,
                false
            )
        )
    }

    inner class DiningViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: PavalionsItem?) {
            item?.let {
                itemView.apply {
                    // Uses the first comma-separated entry. Because split always yields at least
                    // one piece, fieldImage is the fallback only when the multi-image field itself
                    // is null.
                    val firstImage =
                        it.fieldPavilionMultipleImages?.split(",")?.getOrNull(0)
                    loadImage(
                        bannerImage,
                        context,
                        firstImage ?: it.fieldImage,
                        R.drawable.empty_route_image
                    )
                    GVUtils.setTextSafely(tv_pavilion_name, it.title?.cleanText())

                    // Null and blank locations both hide the view. Recycled rows need visibility
                    // set on every branch, or an old row's state would show through.
                    if (it.fieldLocation != null) {
                        if(it.fieldLocation.isNullOrBlank()){
                            location.hideView()
                        } else {
                            location.showView()
                            GVUtils.setTextSafely(location, it.fieldLocation.cleanText())
                        }
                    } else {
                        location.hideView()
                    }

                    GVUtils.setTextSafely(tv_pavilion_category, it.body?.cleanText())

                    // The favorite icon is hidden for guests.
                    interestLike.setVisibleIf(!isGuestUser)

                    // Retailer entries keep their favorite flag in favoriteNodeField1
                    val favoriteValue = if (it.type != null && "retailer_list".equals(it.type, ignoreCase = true)) {
                        it.favoriteNodeField1
                    } else {
                        it.favoriteNodeField
                    }

                    // A null favorite value does not equal "1", so it shows the unlike icon.
                    if (favoriteValue.equals("1", ignoreCase = true)) {
                        interestLike.setImageResource(R.drawable.ic_like_red)
                    } else {
                        interestLike.setImageResource(R.drawable.ic_unlike)
                    }
                    (interestLike)?.setVisibleIf(!isGuestUser)

                    // The label needs both the shopping flag and a non-empty taxonomy list. The
                    // first taxonomy whose tid equals fieldPavilionType supplies the name, and no
                    // match hides the label.
                    if (!pavilionTypeTaxonomyList.isNullOrEmpty() && isFromShopping) {
                        var pavillionTaxonomy =
                            pavilionTypeTaxonomyList?.firstOrNull { povi ->
                                povi.tid == it.fieldPavilionType
                            }
                        if (pavillionTaxonomy != null) {
                            GVUtils.setTextSafely(pavilionType, pavillionTaxonomy.name)
                            pavilionType.showView()
                        } else {
                            pavilionType.hideView()
                        }
                    } else {
                        pavilionType.hideView()
                    }
                }
            }

            // Location taps do nothing
            itemView.location.setOnClickListener {
            }

            // The item is looked up by adapterPosition at click time rather than bind time, so it
            // follows the row's current place in diningList. Listeners are reassigned on every
            // bind.
            itemView.interestLike.setOnClickListener {
                onFavoriteClick?.invoke(diningList?.get(adapterPosition), adapterPosition)
            }

            itemView.setOnClickListener {
                diningList?.let { onItemClick?.invoke(it[adapterPosition]) }
            }
        }
    }

    // Restores the unsorted backing copy as last set by setDiningList.
    fun resetDiningList() {
        diningList = diningNonFilterd
        notifyDataSetChanged()
    }


    private var diningFiltered: List<PavalionsItem>? = ArrayList()
    // Holds copied elements, so later changes to the caller's list do not reach it. clear and
    // addAll keep this same list object.
    private var diningNonFilterd: MutableList<PavalionsItem>? = ArrayList()

    // The caller's list becomes the displayed list directly, while the backing copy is refilled. A
    // null list empties the copy.
    fun setDiningList(mData: List<PavalionsItem>?) {
        this.diningList = mData
        diningNonFilterd?.clear()
        diningNonFilterd?.addAll(mData ?: ArrayList())
        notifyDataSetChanged()
    }

    // Does not notify, so call it before setDiningList or a refresh.
    fun setShoppingTaxonomies(
        fromShopping: Boolean,
        taxonomyList: List<GVTaxonomies>
    ) {
        this.isFromShopping = fromShopping
        this.pavilionTypeTaxonomyList = taxonomyList
    }


    // Returns 0 when no list has been set.
    override fun getItemCount(): Int {
        return if (diningList != null) {
            diningList!!.size
        } else {
            0
        }
    }

}
