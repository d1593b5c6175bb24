/*
 * Fills a RecyclerView with parking services, and each row shows the service image, the trimmed
 * service name and the trimmed description. A null services list gives zero rows. Binding picks
 * the item by the holder's bindingAdapterPosition. A row becomes tappable only when its service
 * has a becoName, and a tap passes that service to onItemClick.
 */
package app.country2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.network.response.parking.GVMyParkingResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage

class ServiceAdapter(
    private val activityContext: Context,
    private val services: List<GVMyParkingResponse.Services>?,
    val onItemClick: ((GVMyParkingResponse.Services) -> Unit)? = null,
) : RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder>() {

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        // The !! is reached only after getItemCount returned a non-zero count, which requires
        // services to be non-null.
        holder.bind(holder.bindingAdapterPosition, services!![holder.bindingAdapterPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
         return ServiceViewHolder(
            LayoutInflater.from(activityContext).inflate(R.layout.layout_item_near_source, parent, false)
        )
    }

    override fun getItemCount(): Int = services?.size ?: 0

    inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int, parkingService: GVMyParkingResponse.Services) {
            // The image and the name come from the nested service object, so both are null when
            // service is null.
            itemView.findViewById<AppCompatImageView>(ViewIds.id.LAYOUT_source_image).loadImage(activityContext,parkingService.service?.image)
            GVUtils.setTextSafely(
                itemView.findViewById<AppCompatTextView>(ViewIds.id.LAYOUT_name_near_source),
                parkingService.service?.name?.trim()
            )
            GVUtils.setTextSafely(
                itemView.findViewById<AppCompatTextView>(ViewIds.id.LAYOUT_address_near_source),
                parkingService.desc?.trim()
            )
            // Only services with a beco name are clickable
            if (parkingService.becoName != null){
                // The row and both text views get the same callback, so a tap on the name text or
                // the address text also reports this service.
                itemView.setOnClickListener {
                    onItemClick?.invoke(parkingService)
                }
                itemView.findViewById<AppCompatTextView>(ViewIds.id.LAYOUT_name_near_source).setOnClickListener {
                    onItemClick?.invoke(parkingService)
                }
                itemView.findViewById<AppCompatTextView>(ViewIds.id.LAYOUT_address_near_source).setOnClickListener {
                    onItemClick?.invoke(parkingService)
                }
            } else {
                // Holders are recycled, so listeners set for an earlier clickable service must be
                // removed here. Otherwise this row would still report that old service.
                itemView.setOnClickListener(null)
                itemView.findViewById<AppCompatTextView>(ViewIds.id.LAYOUT_name_near_source).setOnClickListener(null)
                itemView.findViewById<AppCompatTextView>(ViewIds.id.LAYOUT_address_near_source).setOnClickListener(null)
            }
        }
    }
}
