/*
 * Shows interests as a grid or list in one of two modes fixed at construction: a read-only mode
 * with image and name, or an edit mode where tapping a row toggles it. In edit mode the chosen
 * tids live in selectedIds, which starts from the user's existing interests. Each tap updates that
 * list and then asks for the row to be redrawn, so binding alone decides the row's look. Callers
 * read the outcome through getSelectedIds.
 */
package app.country3

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVUserInterest
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show

class InterestAdapter(
    private val activityContext: Context,
    private val interestList: List<GVUserInterest>?,
    private val isEdit: Boolean = false,
    private val userInterest: List<GVUserInterest>? = null
) : RecyclerView.Adapter<InterestAdapter.InterestViewHolder>() {

    /**
     * Holds tids, not positions, so a selection stays with its interest. A null tid is a key like
     * any other, so all interests without a tid share one selection state.
     */
    private var selectedIds = arrayListOf<String?>()

    // Pre-select the interests the user already has
    init {
        userInterest?.forEach {
            selectedIds.add(it.tid)
        }
    }

    /**
     * remove drops only the first match, so a tid seeded twice from userInterest stays selected
     * after one tap.
     */
    private fun toggleSelection(id: String?) {
        if (selectedIds.contains(id)) {
            selectedIds.remove(id)
        } else {
            selectedIds.add(id)
        }
    }

    private fun isSelected(id: String?): Boolean {
        return selectedIds.contains(id)
    }

    /**
     * Returns the live list rather than a copy, so later toggles show up in a list the caller
     * already holds.
     */
    fun getSelectedIds(): ArrayList<String?> {
        return selectedIds
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        // The view ids read in bindInterest depend on this choice, so each branch must inflate the
        // layout its mode expects.
        return if (isEdit) {
            InterestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_edit_item_interests, parent, false))
        } else {
            InterestViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_my_item_interests, parent, false))
        }
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        // The !! cannot fire on a null list, because getItemCount then returns 0 and no row is
        // bound.
        holder.bindInterest(interestList!![holder.adapterPosition])
    }

    override fun getItemCount(): Int {
        return interestList?.size ?: 0
    }

    inner class InterestViewHolder(
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        fun bindInterest(interest: GVUserInterest) {
            if (isEdit) {
                // A selected row gets the orange-stroke background and the selected image;
                // otherwise it gets the plain background and the edit image, with only one of the
                // two images visible.
                if (isSelected(interest.tid)) {
                    itemView.findViewById<RelativeLayout>(ViewIds.itemInterestLayout)
                        .setBackgroundResource(R.drawable.button_solid_white_orange_stroke_small)
                    show(itemView.findViewById(ViewIds.itemImageSelected))
                    hide(itemView.findViewById(ViewIds.itemImageEdit))
                } else {
                    itemView.findViewById<RelativeLayout>(ViewIds.itemInterestLayout)
                        .setBackgroundResource(R.drawable.interest_bg)
                    hide(itemView.findViewById(ViewIds.itemImageSelected))
                    show(itemView.findViewById(ViewIds.itemImageEdit))
                }

                // notifyItemChanged re-runs this bind for the row, which swaps background and
                // images to match the new selection.
                itemView.setOnClickListener {
                    toggleSelection(interest.tid)
                    notifyItemChanged(adapterPosition)
                }

                itemView.findViewById<ImageView?>(ViewIds.itemImageEdit)
                    ?.loadImage(activityContext, interest.url)

                itemView.findViewById<ImageView?>(ViewIds.itemImageSelected)
                    ?.loadImage(activityContext, interest.url)

                // The same image is loaded into both views; only the edit image is tinted with
                // interestNormal, so the unselected state shows the tinted icon.
                itemView.findViewById<ImageView>(ViewIds.itemImageEdit)
                    .setColorFilter(
                        GVUtils.getCompatColor(activityContext, R.color.interestNormal),
                        PorterDuff.Mode.SRC_ATOP
                    )

                GVUtils.setTextSafely(itemView.findViewById(ViewIds.editInterestName), interest.name)

            } else {
                itemView.findViewById<ImageView?>(ViewIds.interestImage)
                    ?.loadImage(activityContext, interest.url)

                GVUtils.setTextSafely(itemView.findViewById(ViewIds.interestName), interest.name)
            }
        }
    }
}
