/*
 * Shows a list of family members as rows built from item_family_member, filling each with name,
 * relationship, a yes/no residence flag and a reformatted date of birth. The caller owns the list
 * and three optional callbacks: one for adding a member, one for editing and one for a row's
 * options. The edit and options callbacks receive the member under the tapped row.
 */
package app.country3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.AppResources.ViewIds
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVFamilyMember
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.views.GVTextView

/**
 * Both the list and every callback may be null; a null list yields no rows and a null callback
 * turns its click into a no-op.
 */
class FamilyMemberAdapter(
    private val mData: List<GVFamilyMember>?,
    private var onAddNewMemberClick: (() -> Unit)? = null,
    private var onEditMemberClick: ((GVFamilyMember?) -> Unit)? = null,
    private var onOptionClick: ((GVFamilyMember?) -> Unit)? = null
) : RecyclerView.Adapter<FamilyMemberAdapter.FamilyMemberViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FamilyMemberAdapter.FamilyMemberViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_family_member, parent, false)
        return FamilyMemberViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: FamilyMemberViewHolder,
        position: Int
    ) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so bind is never reached for it.
        return mData?.size ?: 0
    }

    inner class FamilyMemberViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            itemView.apply {
                // The member is read at adapterPosition rather than the bound position argument; a
                // null entry leaves the row's texts untouched but still wires the listeners.
                mData?.get(adapterPosition)?.let {
                    GVUtils.setTextSafely(findViewById(ViewIds.memberName), it.name)
                    GVUtils.setTextSafely(findViewById(ViewIds.memberRelationship), it.relationship?.name)
                    // Comparing with true makes a null flag show the same "no" text as false.
                    if (it.isUaeEesidence == true) {
                        GVUtils.setTextSafely(findViewById(ViewIds.memberUaeResidence), context.getString(R.string.yes))
                    } else {
                        GVUtils.setTextSafely(findViewById(ViewIds.memberUaeResidence), context.getString(R.string.no))
                    }
                    // The stored date is passed with yyyy-MM-dd as its source pattern and
                    // dd/MM/yyyy as the display pattern.
                    val dob = GVUtils.formatDate(it.dob, "yyyy-MM-dd", "dd/MM/yyyy")
                    GVUtils.setTextSafely(findViewById(ViewIds.memberDob), dob)
                }
                // Every row carries its own add-new button, and all listeners are reassigned on
                // each bind so recycled views never keep a previous row's handlers.
                findViewById<GVTextView>(ViewIds.addNewMember).setOnClickListener {
                    onAddNewMemberClick?.invoke()
                }
                setOnClickListener {
                    // The member is looked up when the click happens, not when the row is bound,
                    // so the row's position at that moment decides which member is passed.
                    onEditMemberClick?.invoke(mData?.get(adapterPosition))
                }
                findViewById<AppCompatImageView>(ViewIds.memberOptions).setOnClickListener {
                    onOptionClick?.invoke(mData?.get(adapterPosition))
                }
            }
        }
    }
}
