/*
 * Shows a list of explore categories as tappable rows and keeps one row highlighted as the
 * selection. The starting highlight comes from matching the given category's type name in init.
 * After that, each tap on a row's container stores that row's position, reports the category to
 * the optional lambda and then to the registered listener, and redraws every row. Every row reads
 * the shared selectedPosition while binding, so that one field sets the colors of the picked row
 * and all the others.
 */
package app.explore

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belsatra.outdoor.sdk.R as SdkR
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.show
import com.calretor.globalvillage.views.GVTextView

class CategoryAdapter(activityContext: Context,
                      private val categoryList: List<GVExploreCategory>?,
                      private var selectedCategory: GVExploreCategory? = null,
                      private val onItemClick: ((GVExploreCategory?) -> Unit)? = null
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Set only through setListener; while it is null, taps still reach onItemClick.
     */
    private var listener: CategoryListener? = null
    private val context = activityContext
    /**
     * Index of the highlighted row. It stays 0 when no category type matches, so the first row
     * starts highlighted.
     */
    private var selectedPosition = 0

    init {
        // Preselect the entry whose category type matches the initially selected category
        selectedCategory?.categoryType ?.name?.let {name ->
            categoryList?.let {
                // The loop does not stop at a match, so if several entries share the type name,
                // the last one wins. The comparison ignores case.
                categoryList.forEachIndexed { i, gvExploreCategory ->
                    if(name.equals(gvExploreCategory.categoryType ?.name,true)) {
                        selectedPosition = i
                    }
                }
            }
        }
    }
    /**
     * Hides the soft keyboard tied to the view's window. Because it is declared inside the
     * adapter, only adapter code can call it.
     */
    fun Context.hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    interface CategoryListener {
        /**
         * The empty default body lets implementers skip overriding this method.
         */
        fun onCategorySelected(categoryItem: GVExploreCategory?, selectedPosition: Int) {}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_categories, parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind()
    }

    fun setListener(listener: CategoryListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return categoryList?.size ?: 0
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            val category = categoryList?.get(bindingAdapterPosition)

            if (category != null) {
                val tvId = ViewIds.tvCategory
                val ivId = ViewIds.ivCategory
                val containerId = ViewIds.llCategory

                GVUtils.setTextSafely(itemView.findViewById<GVTextView>(tvId), category.title)

                // Rows with an icon show it and drop the text padding. Rows without one hide the
                // image and pad the text 30 pixels on each side.
                if (category.icon != 0) {
                    itemView?.findViewById<AppCompatImageView>(ivId)?.show()
                    itemView.findViewById<GVTextView>(tvId)!!.setPadding(0, 0, 0, 0)
                    itemView.findViewById<AppCompatImageView>(ivId)!!.setImageResource(category.icon ?: 0)
                } else {
                    itemView?.findViewById<AppCompatImageView>(ivId)?.hide()
                    itemView.findViewById<GVTextView>(tvId)!!.setPadding(30, 0, 30, 0)
                }
                // The selected row gets a light red background with orange icon tint and text.
                // Other rows get white, categoryTint and black.
                itemView?.findViewById<LinearLayout>(containerId)?.let {
                    it.background =
                            ColorDrawable(
                                GVUtils.getCompatColor(itemView.context,if(selectedPosition == bindingAdapterPosition) R.color.light_red else SdkR.color.white))
                }

                itemView?.findViewById<ImageView>(ivId)
                        ?.setColorFilter(
                            GVUtils.getCompatColor(itemView.context, if(selectedPosition == bindingAdapterPosition) SdkR.color.orange else R.color.categoryTint))

                itemView.findViewById<GVTextView>(tvId)!!.setTextColor(GVUtils.getCompatColor(itemView.context, if(selectedPosition != bindingAdapterPosition) R.color.textColorBlack else SdkR.color.orange))

                itemView?.findViewById<LinearLayout>(containerId)?.let {
                    // onItemClicked reads this tag back as the new selected position.
                    it.tag = bindingAdapterPosition
                    it.setOnClickListener { view -> onItemClicked(view) }
                }
            }
        }

        private fun onItemClicked(view: View) {
            context.hideKeyboard(view)

            selectedPosition = view.tag as Int
            selectedCategory = categoryList?.getOrNull(bindingAdapterPosition)
            // The lambda runs before the listener, and both get the same category.
            onItemClick?.invoke(selectedCategory)
            listener?.onCategorySelected(selectedCategory, selectedPosition)
            // Rebinding all rows clears the old highlight. With row 0 selected, a tap on row 2
            // sets selectedPosition to 2, so row 0 redraws white and row 2 light red.
            notifyDataSetChanged()
        }
    }
}
