/*
 * Shows a list of "wonders of the week" items, each with an HTML-formatted title and body, an
 * image and a click callback. The list is nullable and may be replaced or cleared; each change
 * rebinds every row. The scale type is read once per holder when it is created, and bind picks the
 * image URL from the off-season preference at bind time.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.home.GVWondersOfTheWeekResponse
import com.calretor.globalvillage.utils.AppPreferences
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.htmlToText as formatText
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.views.GVTextView

class WondersOfTheWeekAdapter(
    var wondersOfTheWeekList: List<GVWondersOfTheWeekResponse.WondersData>?,
    var scaletype: ImageView.ScaleType? = null,
    private var onItemClick: ((GVWondersOfTheWeekResponse.WondersData?, Int) -> Unit)? = null,
) : RecyclerView.Adapter<WondersOfTheWeekAdapter.WondersViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WondersViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_wonders_of_week, parent, false)
        // The holder keeps its own copy of scaletype, so changing the adapter's scaletype later
        // affects only holders created after that.
        return WondersViewHolder(view, this.scaletype)
    }

    fun updateWondersOfTheWeekList(homeWondersOfTheWeekList: List<GVWondersOfTheWeekResponse.WondersData>?) {
        this.wondersOfTheWeekList = homeWondersOfTheWeekList
        // This rebinds every row because there is no per-item diff.
        notifyDataSetChanged()
    }

    fun clearWondersOfTheWeekList() {
        this.wondersOfTheWeekList = null
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WondersViewHolder, position: Int) {
        holder.bind(position, onItemClick)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the clear method shows no rows.
        return wondersOfTheWeekList?.size ?: 0
    }

    inner class WondersViewHolder(itemView: View, var scaletype: ImageView.ScaleType?) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(
            position: Int,
            onItemClick: ((GVWondersOfTheWeekResponse.WondersData?, Int) -> Unit)?,
        ) {
            val data = wondersOfTheWeekList?.get(position)
            // A missing title writes an empty string, so a recycled row does not keep the last
            // item's text.
            data?.title?.let {
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(ViewIds.wondersTitle),
                    formatText(it)
                )
            } ?: GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.wondersTitle), "")

            data?.body?.let {
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(ViewIds.wondersBody),
                    formatText(it)
                )
            } ?: GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.wondersBody), "")

            // With a null scale type the image view keeps whatever scale type it already has.
            scaletype?.let {
                itemView.findViewById<AppCompatImageView>(ViewIds.interestImage).scaleType = it
            }

            var url = data?.field_wonders_of_the_week_image
            // In off-season mode the general image replaces the weekly one, even when it is null.
            if (AppPreferences.isOffSeasonEnabled(itemView.context)) {
                url = data?.field_image
            }

            itemView.findViewById<AppCompatImageView>(ViewIds.interestImage).loadImage(
                itemView.context,
                url,
                R.drawable.empty_route_image,
            )

            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so it reflects any shifts since
                // bind; data is the item captured at bind.
                onItemClick?.invoke(data, adapterPosition)
            }
        }
    }
}
