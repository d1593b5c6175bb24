/*
 * Turns a user's packs into RecyclerView rows, each showing a name, icon and tint picked from the
 * pack's category, a blocked badge and a numbered pack ID. The pack list is copied into
 * filteredPacks at construction, and setPacks replaces the whole copy; binding and item count read
 * only that copy. Binding first chooses the name, icon and fallback colour, then sets the badge,
 * name, tint, ID and click listener in that order. Taps hand the bound pack to an optional
 * callback.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.user.GVUserPacksResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show

class VipPacksAdapter(val context: Context, private val packs:  List<GVUserPacksResponse.Pack>?,
                      private val onItemClick: ((item:GVUserPacksResponse.Pack) -> Unit)? = null) :
        RecyclerView.Adapter<VipPacksAdapter.PackViewHolder>() {

    /**
     * Holds the rows shown; a null packs argument, here or in setPacks, leaves it empty rather
     * than null.
     */
    var filteredPacks:  ArrayList<GVUserPacksResponse.Pack>? = null

    init {
        filteredPacks = ArrayList()
        filteredPacks?.addAll(packs ?: ArrayList() )
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        // The pack is picked by the holder's adapter position, not by the position argument.
        val query = filteredPacks!![holder.adapterPosition]
        holder.bind(query, holder.adapterPosition)
    }

    inner class PackViewHolder( itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(data: GVUserPacksResponse.Pack, position: Int) {
            // Every when branch assigns both values, which lets them be vals; packColor is only a
            // fallback, used when the server sends no category colour.
            val packName : String
            val packColor : Int
            // Matching is case-insensitive after lowering, so "Gold" or "GOLD" take the gold
            // branch; a null category matches no branch and falls to else.
            when(data.getCategory()?.toLowerCase()){
                "platinum plus" ->{
                    // Each name is the category's label string, a space, and the pack string.
                    packName = itemView.context.getString(R.string.text_platinum_plus)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_platinum_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, com.belsatra.outdoor.sdk.R.color.colorPrimary)
                }
                "platinum" ->{
                    // Uses the same icon and colour as "platinum plus"; only the name differs.
                    packName = itemView.context.getString(R.string.text_platinum)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_platinum_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, com.belsatra.outdoor.sdk.R.color.colorPrimary)
                }
                "gold" ->{
                    packName = itemView.context.getString(R.string.text_gold)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_gold_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, R.color.goldColor)
                }
                "silver" ->{
                    packName = itemView.context.getString(R.string.silver)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_silver_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, R.color.silverColor)
                }
                "diamond" ->{
                    packName = itemView.context.getString(R.string.diamond)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_diamond_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, R.color.diamondColor)
                }
                "mini pack" ->{
                    // Mini packs reuse the silver icon and silver colour and differ from silver
                    // only in the name.
                    packName = itemView.context.getString(R.string.mini)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_silver_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, R.color.silverColor)
                }
                "complimentary" ->{
                    packName = itemView.context.getString(R.string.complimentary)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_complimentary_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, R.color.complimentaryColor)
                }
                "private" ->{
                    packName = itemView.context.getString(R.string.priavte)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_private_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, R.color.privateColor)
                }
                else ->{
                    // An unknown or null category is shown as a silver pack.
                    packName = itemView.context.getString(R.string.silver)+" "+itemView.context.getString(R.string.pack)
                    itemView.findViewById<AppCompatImageView>(ViewIds.ivPackIcon).setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_silver_vip_box))
                    packColor = GVUtils.getCompatColor(itemView.context, R.color.silverColor)
                }
            }

            // The ignore-case comparison shows the badge for "yes", "Yes" or "YES" and hides it
            // for any other value.
            if (data.is_vip_blocked().equals("yes",true)){
                itemView.findViewById<AppCompatImageView>(ViewIds.tvBlock).show()
            } else {
                itemView.findViewById<AppCompatImageView>(ViewIds.tvBlock).hide()
            }

            GVUtils.setTextSafely(itemView.findViewById<AppCompatTextView>(ViewIds.tvPackName), packName)

            // The server's category colour wins over the category's default colour
            data.getCategory_color()?.let{
                // A value such as "ff8800" becomes "#ff8800" before parsing, while "#ff8800" is
                // kept as is; Color.parseColor throws IllegalArgumentException on text it cannot
                // parse.
                var colorHex : String? = it
                if (!it.startsWith("#"))colorHex = "#$it"
               itemView.findViewById<AppCompatImageView>(ViewIds.ivPackColor).setColorFilter(Color.parseColor(colorHex))
            } ?: let {
                itemView.findViewById<AppCompatImageView>(ViewIds.ivPackColor).setColorFilter(packColor)
            }

            // Every "#" in the pack_id string is replaced by the pack number; for example, a
            // template like "ID #" with pack 42 reads "ID 42". The safe calls skip setting the
            // text if the view is not found.
            itemView.findViewById<AppCompatTextView>(ViewIds.tvPackId)?.text =
                itemView.context?.getString(R.string.pack_id)?.replace("#", data.getPackNumber().toString())

            // The listener captures the pack from this bind, so a recycled row reports the pack it
            // was most recently bound to.
            itemView.setOnClickListener{
                this@VipPacksAdapter.onItemClick?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder {
            return PackViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.list_item_my_vip_packs, parent, false)
            )
    }

    /**
     * Replaces the whole list rather than merging into it, and a null or omitted argument clears
     * it; notifyDataSetChanged then redraws every row.
     */
    fun setPacks(list : List<GVUserPacksResponse.Pack>? = null) {
        filteredPacks = ArrayList()
        filteredPacks?.addAll(list ?: ArrayList() )
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Zero when there are no packs.
        return filteredPacks?.size ?: 0
    }

}
