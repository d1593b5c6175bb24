/*
 * Builds one ViewPager page per car, showing an image chosen by car type and the plate text. Taps
 * on a page report that car to onItemClick. instantiateItem inflates a page, adds it to the
 * container and returns the view itself as the page key. isViewFromObject matches views against
 * that key, and destroyItem removes the same view. The page count is the list size, or 0 when
 * there is no list.
 */
package car.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.model.GVCar

class CarPagerAdapter(val data: List<GVCar>? = null,
                      val onItemClick: ((data: GVCar?) -> Unit)? = null) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.item_car_info, container, false)
        val platePrefixText = layout.findViewById<AppCompatTextView>(R.id.plateNumber)
        val sedanCarImage = layout.findViewById<AppCompatImageView>(R.id.carImage)
        val mainLayout = layout.findViewById<RelativeLayout>(R.id.mainLayout)

        // Type 2 shows the sedan image and type 1 the SUV image. Any other value, or a missing
        // car, shows the default image.
        val carType = data?.get(position)?.type ?: 0
        if (2 == carType) {
            sedanCarImage.setImageResource(R.drawable.ic_sedan_car)
        } else if (1 == carType) {
            sedanCarImage.setImageResource(R.drawable.ic_suv_car)
        } else {
            sedanCarImage.setImageResource(R.drawable.ic_default_car)
        }
        platePrefixText.text = "${data?.get(position)?.platePrefix}  ${data?.get(position)?.plateNumber}"
        mainLayout.setOnClickListener {
            onItemClick?.invoke(data?.get(position))
        }
        // PagerAdapter requires instantiateItem to attach the page itself. The returned view is
        // the key later given to destroyItem.
        container.addView(layout)
        return layout
    }

    override fun destroyItem(parent: ViewGroup, position: Int, obj: Any) {
        parent.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj as View

    override fun getCount(): Int = data?.size ?: 0
}
