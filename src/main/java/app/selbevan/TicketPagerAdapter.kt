/*
 * Pages ticket layouts in a ViewPager, and each page is a fresh inflation of the same layout. The
 * view returned by instantiateItem is itself the page key: isViewFromObject matches it by identity
 * and destroyItem removes it.
 */
package app.selbevan

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calretor.globalvillage.R

class TicketPagerAdapter(
    private val context: Context
) :
    PagerAdapter() {
    private var inflater: LayoutInflater? = null
    private var images: List<*>? = null
    fun setImages(images: List<String?>?) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // The page count is fixed at three, whatever setImages receives.
        return 3 // Return the number of items
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    @SuppressLint("InflateParams")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is fetched again from the context for every page.
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val itemView = inflater!!.inflate(R.layout.layout_item_my_tickets, null)
        (container as ViewPager).addView(itemView, 0)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
