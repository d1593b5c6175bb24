/*
 * Shows promo codes grouped under section headers in an expandable list: each header shows its
 * title, and each child row shows a promo's title, description, expiry date, call to action and an
 * icon chosen by its exit type. A status of 2 greys out the call to action and reveals a delete
 * icon, while a status of 1 hides the icon and colours the call to action orange. A row tap goes
 * through handleItemClick to onItemClick, and a tap on the call to action goes through
 * handleApplyClick to onApplyClick. The delete icon opens a confirmation dialog, and confirming it
 * passes the item and its positions to onChildClick. The listener fields are read when a tap
 * happens, so the setters can be called before or after binding.
 */
package com.calretor.globalvillage.adapters.promo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.base.GVBaseActivity
import com.calretor.globalvillage.dialogs.GVCommonDialog
import com.calretor.globalvillage.model.GVPromoCodeData
import com.calretor.globalvillage.ui.promo.PromoChildViewHolder
import com.calretor.globalvillage.ui.promo.PromoSection
import com.calretor.globalvillage.ui.promo.PromoSectionViewHolder
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show as makeVisible
import com.calretor.globalvillage.utils.show
import expandable.ExpandableSectionAdapter

/**
 * onItemClick is fixed when the adapter is built; the apply and delete listeners are set later
 * through setters and can be replaced or cleared with null.
 */
class GVMyOffersPromosAdapter(
    private val activityContext: GVBaseActivity,
    private val promotionData: List<PromoSection>,
    val onItemClick: ((GVPromoCodeData?) -> Unit)? = null
) :
    ExpandableSectionAdapter<PromoSection, GVPromoCodeData, PromoSectionViewHolder, PromoChildViewHolder>(
        activityContext,
        promotionData
    ) {

    private var onApplyClick: ((GVPromoCodeData?) -> Unit)? = null
    /**
     * Receives the promo plus its section and child positions, and is called only after a delete
     * is confirmed in the dialog.
     */
    private var onChildClick: ((GVPromoCodeData?, Int, Int) -> Unit)? = null

    fun setOnApplyClickListener(onApplyClick: ((GVPromoCodeData?) -> Unit)? = null) {
        this.onApplyClick = onApplyClick
    }

    fun setOnChildClickListener(lambda: ((GVPromoCodeData?, Int, Int) -> Unit)? = null) {
        onChildClick = lambda
    }

    override fun onBindChildViewHolder(
        childViewHolder: PromoChildViewHolder?,
        sectionPosition: Int,
        childPosition: Int,
        promoCodeData: GVPromoCodeData?
    ) {
        GVUtils.setTextSafely(childViewHolder?.titleView, promoCodeData?.title)
        GVUtils.setTextSafely(childViewHolder?.descriptionView, promoCodeData?.description)
        // The expiry date is read as year-month-day and rewritten as two-digit day, full month
        // name and four-digit year, after the localized expire_date label.
        GVUtils.setTextSafely(childViewHolder?.expireDateView, "${activityContext.getString(R.string.expire_date)} ${GVUtils.formatDateString(activityContext, promoCodeData?.offerExpiryDate, "yyyy-MM-dd", "dd MMMM yyyy")}")
        GVUtils.setTextSafely(childViewHolder?.ctaView, promoCodeData?.cta)

        childViewHolder?.itemView?.setOnClickListener {
            handleItemClick(promoCodeData)
        }

        childViewHolder?.ctaView?.setOnClickListener {
            handleApplyClick(promoCodeData)
        }
        childViewHolder?.ctaView?.show()


        // These string matches are case-sensitive, unlike the ignoreCase checks below; a null or
        // unknown exitType falls to the default discount icon.
        when (promoCodeData?.exitType) {
            "store" -> {
                childViewHolder?.iconView?.setImageDrawable(GVUtils.getCompatDrawable(activityContext,R.drawable.offer_discount))
                childViewHolder?.ctaView?.makeVisible()
            }
            "discount" -> {
                childViewHolder?.iconView?.setImageDrawable(GVUtils.getCompatDrawable(activityContext,R.drawable.offer_discount))
            }
            "points" -> {
                childViewHolder?.iconView?.setImageDrawable(GVUtils.getCompatDrawable(activityContext,R.drawable.offer_points))
            }
            "product" -> {
                childViewHolder?.iconView?.setImageDrawable(GVUtils.getCompatDrawable(activityContext,R.drawable.offer_entry))
            }
            else -> {
                childViewHolder?.iconView?.setImageDrawable(GVUtils.getCompatDrawable(activityContext,R.drawable.offer_discount))
            }
        }

        // Status 2 shows the delete icon and greys out the CTA; status 1 hides the icon
        if (promoCodeData?.status == 2){
            // Inside this branch promoCodeData is known to be non-null, because a null item cannot
            // have status 2.
            childViewHolder?.itemView?.findViewById<ImageView>(ViewIds.id.deleteIcon)?.show()

            if (promoCodeData.type.equals("raffle", ignoreCase = true)){
                // For a used raffle promo, only discount, points and product keep a visible call
                // to action, showing collectedCta; any other exitType, including store or null,
                // hides it.
                if (!promoCodeData.exitType.equals("discount", ignoreCase = true) && !promoCodeData.exitType.equals("points", ignoreCase = true) && !promoCodeData.exitType.equals("product", ignoreCase = true) ){
                    childViewHolder?.ctaView?.hide()
                }else {
                    childViewHolder?.ctaView?.text = promoCodeData.collectedCta
                }
            }else if (promoCodeData.type.equals("shakenwin", ignoreCase = true)){
                // For a used shakenwin promo, points and product show collectedCta, discount shows
                // cta_used, and anything else hides the call to action.
                if (promoCodeData.exitType.equals("points", ignoreCase = true) || promoCodeData.exitType.equals("product", ignoreCase = true)){
                    childViewHolder?.ctaView?.text = promoCodeData.collectedCta
                } else if (promoCodeData.exitType.equals("discount", ignoreCase = true)){
                    childViewHolder?.ctaView?.text = promoCodeData.cta_used
                }else{
                    childViewHolder?.ctaView?.hide()
                }
            }

            // The grey colour is applied whatever text was chosen above, including when the call
            // to action is hidden.
            childViewHolder?.ctaView?.setTextColor(GVUtils.getCompatColor(activityContext,R.color.gray_text))
        }else if (promoCodeData?.status == 1){
            childViewHolder?.itemView?.findViewById<ImageView>(ViewIds.id.deleteIcon)?.hide()

            childViewHolder?.ctaView?.setTextColor(GVUtils.getCompatColor(activityContext,R.color.textColorOrange))
        }

        // The delete listener is attached on every bind, even when status 1 has hidden the icon.
        childViewHolder?.itemView?.findViewById<ImageView>(ViewIds.id.deleteIcon)?.setOnClickListener {
            showDeleteDialog(promoCodeData,sectionPosition,childPosition)
        }


    }

    /**
     * Returns early when exitType is "other" (ignoring case) or when status is 2. A null item
     * passes both checks, so onItemClick is invoked with null.
     */
    private fun handleItemClick(promoCodeData: GVPromoCodeData?) {
        if ("other".equals(promoCodeData?.exitType,true))
            return
        if (promoCodeData?.status == 2)
            return
        onItemClick?.invoke(promoCodeData)
    }

    /**
     * Only status 2 blocks the callback; a null item or null status still reaches onApplyClick.
     */
    private fun handleApplyClick(promoCodeData: GVPromoCodeData?) {
        promoCodeData?.status?.let {
            if (it == 2)
                return
        }

        onApplyClick?.invoke(promoCodeData)
    }

    override fun onCreateChildViewHolder(
        childViewGroup: ViewGroup?,
        viewType: Int
    ): PromoChildViewHolder {
        // attachToRoot is false, so the parent only supplies layout parameters and the list adds
        // the row itself.
        val view = LayoutInflater.from(childViewGroup?.context)
            .inflate(R.layout.items_offers_promos, childViewGroup, false)
        return PromoChildViewHolder(view)
    }

    override fun onCreateSectionViewHolder(
        sectionViewGroup: ViewGroup?,
        viewType: Int
    ): PromoSectionViewHolder {
        val view = LayoutInflater.from(sectionViewGroup?.context)
            .inflate(R.layout.layout_promo_header, sectionViewGroup, false)
        return PromoSectionViewHolder(view)
    }

    override fun onBindSectionViewHolder(
        headerViewHolder: PromoSectionViewHolder?,
        sectionPosition: Int,
        header: PromoSection?
    ) {
        GVUtils.setTextSafely(headerViewHolder?.headerTitleView, header?.title)
    }


    /**
     * Each access of this getter yields a new lambda, and each call builds and shows a fresh
     * dialog.
     */
    private val showDeleteDialog: (GVPromoCodeData?, Int, Int) -> Unit
        get() = { item, sectionPos, childPos ->
            val commonDialog = GVCommonDialog(activityContext.activityContext)
            commonDialog.apply {
                hideTitle()
                showCancelButton()
                setDescription(activityContext.resources.getString(R.string.message_delete_offer))
                setConfirmText(activityContext.resources.getString(R.string.delete))
                setDialogImage(R.drawable.ic_home_logo)
                // On confirm, the dialog closes and the whole list is redrawn, and then the item
                // and its positions go to onChildClick. The adapter does not change promotionData
                // here.
                setOnConfirmClick {
                    dismiss()

                    notifyDataSetChanged()
                    onChildClick?.invoke(item,sectionPos,childPos)
                }
                // Cancel only closes the dialog, so no callback fires and the list stays as it
                // was.
                setOnCancelClick {
                    dismiss()
                }

                create().show()
            }
        }
}
