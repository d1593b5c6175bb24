/*
 * Shows a list of image paths in a RecyclerView, one inflated item_onboarding view per entry. The
 * adapter hands its optional scale type to each view holder when it is created and the click
 * callback at bind time. Binding applies the scale type, loads the trimmed path with a placeholder
 * image, and reports taps with the holder's position at tap time.
 */
package app.adapters3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage

class OnboardingAdapter(private val items: List<String?>?, var scaletype: ImageView.ScaleType ?= null ,private var onItemClick: ((imgPath: String?,index: Int) -> Unit)? = null) :
    RecyclerView.Adapter<OnboardingAdapter.OnboardingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_onboarding, parent, false)
        return OnboardingViewHolder(view,scaletype)
    }

    override fun onBindViewHolder(holder: OnboardingViewHolder, position: Int) {
        holder.bind(items!![position],onItemClick)
    }

    /**
     * A null list gives zero items, so onBindViewHolder never runs and its non-null assertion is
     * never reached for it.
     */
    override fun getItemCount(): Int = items?.size?:0

    class OnboardingViewHolder(itemView: View, var scaletype: ImageView.ScaleType?) : RecyclerView.ViewHolder(itemView) {
        fun bind(img: String?,onItemClick: ((imgPath: String?,index: Int) -> Unit)?) {
            // With no scale type, the image view keeps the one set in the layout.
            if (scaletype!= null)
            itemView.findViewById<AppCompatImageView>(R.id.ivOnBoarding).scaleType =scaletype
            loadImage(itemView.findViewById<AppCompatImageView>(R.id.ivOnBoarding) , itemView.context,img?.trim()?.toString(), R.drawable.empty_route_image)
            itemView.setOnClickListener {
                onItemClick?.invoke(img,adapterPosition)
            }
        }
    }
}
