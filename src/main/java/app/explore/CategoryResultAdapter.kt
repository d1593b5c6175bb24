/*
 * Shows the user's favorited explore items of one category in a RecyclerView, lets them narrow the
 * rows by title, and lets them toggle items in and out of the app-wide favorites list. Each
 * category keeps a full list of favorited items and a visible list derived from it. The filter
 * methods fill both lists, while getFilter and filterByText only recompute the visible one.
 * Whichever method changes a visible list also sets listSize, which getItemCount returns, and
 * updates the empty-state views and the AppConfig no-results flag. Binding reads the visible list
 * chosen by selectedCategory, and row taps write to GVApplication.favorites, which
 * containsFavorite reads to pick each row's icon.
 */
package app.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.app.AppConfig
import com.calretor.globalvillage.app.GVApplication
import com.calretor.globalvillage.model.GVExploreCategory
import com.calretor.globalvillage.network.response.beliveornot.GVMeuseumResponse
import com.calretor.globalvillage.network.response.carnival.GVCarnivalResponse
import com.calretor.globalvillage.network.response.pavilions.GVPavalionsItemsResponse
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.hide as setGone
import com.calretor.globalvillage.utils.show as setVisible
import com.calretor.globalvillage.utils.setVisibleOrGone as setVisibleIf
import com.calretor.globalvillage.utils.htmlToText as stripHtml
import com.calretor.globalvillage.views.GVTextView
import dining.DiningItem
import shows.EventItem
import shows.Show
import java.util.Locale

/**
 * fromGlobalSearch hides the add-route icon on every row, and fromMyFavorite shows the options
 * icon. onItemClick receives the bound item after a row tap has already toggled its favorite
 * state. Taps on the options icon go to the separate ItemClickListener instead.
 */
class CategoryResultAdapter(
    private val activityContext: Context,
    private var selectedCategory: GVExploreCategory?,
    private var fromGlobalSearch: Boolean = false,
    private var fromMyFavorite: Boolean = false,
    val onItemClick: ((Any) -> Unit)? = null
) : RecyclerView.Adapter<CategoryResultAdapter.CategoryViewHolder>(), Filterable {

    /**
     * Each category has a pair of lists. The plain List field holds every favorited item from the
     * last filter call and is what an empty query restores. The DataList field holds the rows
     * actually bound. Events, dining and carnivals below follow the same pairing.
     */
    var showsList: List<Show>? = null
    var showsDataList: List<Show>? = null

    var eventsList: List<EventItem>? = null
    var eventsDataList: List<EventItem>? = null

    var diningList: List<DiningItem>? = null
    var diningDataList: List<DiningItem>? = null

    var carnivalList: List<GVCarnivalResponse.CarnivalDetails>? = null
    var carnivalDataList: List<GVCarnivalResponse.CarnivalDetails>? = null

    /**
     * Pavilion and museum lists are private, so they can only be loaded through filterPavilions
     * and filterMuseums, unlike the public lists above.
     */
    private var pavilionsList: List<GVPavalionsItemsResponse.PavalionsItem>? = null
    private var pavilionsDataList: List<GVPavalionsItemsResponse.PavalionsItem>? = null

    /**
     * Museum rows are bound under the Ripleys category. Neither getFilter nor filterByText has a
     * Ripleys branch, so text queries leave these lists as filterMuseums set them.
     */
    private var museumList: List<GVMeuseumResponse.GVMuseumItem>? = null
    private var museumDataList: List<GVMeuseumResponse.GVMuseumItem>? = null

    /**
     * Row count reported by getItemCount. It must equal the size of the visible list for the
     * current category, because bindView calls get(adapterPosition) on that list and a larger
     * count would index past its end.
     */
    var listSize = 0
    private var pavilionClick: (() -> Unit)? = null
    /**
     * favLayout and tvExploreResultEmpty are the host's views that updateEmptyState toggles. They
     * stay null until a filter method or setResultViews supplies them, and until then only the
     * AppConfig flag changes.
     */
    private var favLayout: LinearLayout? = null
    private var tvExploreResultEmpty: GVTextView? = null
    /**
     * Receives taps on a row's options icon, which bindView shows only when fromMyFavorite is
     * true. While it is null, those taps do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * data is the item at the tapped row, and fieldBecoId is read from that same item, so the
     * receiver gets the value without casting data to its concrete type.
     */
    interface ItemClickListener {
        fun onItemClick(data: Any?, fieldBecoId: String?)
    }

    /**
     * Each call builds a new Filter. Under the Android Filter contract, performFiltering runs on a
     * worker thread and publishResults on the main thread, so the list fields and views are only
     * written in publishResults.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Always matches against the category's full favorites list, not the visible one, so
             * each query starts fresh. The test is a case-insensitive substring match on the title
             * after stripHtml. For example, the query Fire matches the title Night of Fireworks,
             * since both sides are lowercased before the contains test.
             */
            override fun performFiltering(cs: CharSequence?): FilterResults {
                val pattern = cs.toString()
                val filterResults = FilterResults()

                // An empty pattern returns the full list itself, which also restores every row
                // hidden by an earlier query.
                val isEmptyPattern = pattern.isEmpty()

                // Only five categories are searched here. Shop and any other type leave
                // FilterResults.values null, which publishResults treats as keeping the current
                // rows.
                when (selectedCategory?.categoryType) {
                    GVExploreCategory.CategoryType.ShowsAndEvents -> {
                        // Locale.ROOT keeps lowercasing independent of the device language, so a
                        // query and a title compare the same way on every device.
                        val filtered = if (isEmptyPattern) showsList
                        else (showsList as ArrayList<Show>).filter { show ->
                            show.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                                ?.contains(pattern.lowercase(Locale.ROOT))!!
                        }
                        filterResults.values = filtered
                    }

                    GVExploreCategory.CategoryType.Events -> {
                        val filtered = if (isEmptyPattern) eventsList
                        else (eventsList as ArrayList<EventItem>).filter { data ->
                            data.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                                ?.contains(pattern.lowercase(Locale.ROOT))!!
                        }
                        filterResults.values = filtered
                    }

                    GVExploreCategory.CategoryType.Food -> {
                        val filtered = if (isEmptyPattern) diningList
                        else (diningList as ArrayList<DiningItem>).filter { diningItem ->
                            diningItem.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                                ?.contains(pattern.lowercase(Locale.ROOT))!!
                        }
                        filterResults.values = filtered
                    }

                    GVExploreCategory.CategoryType.Pavilions -> {
                        val filtered = if (isEmptyPattern) pavilionsList
                        else (pavilionsList as ArrayList<GVPavalionsItemsResponse.PavalionsItem>).filter { pavalionsItem ->
                            pavalionsItem.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                                ?.contains(pattern.lowercase(Locale.ROOT))!!
                        }
                        filterResults.values = filtered
                    }

                    GVExploreCategory.CategoryType.Carnavals -> {
                        val filtered = if (isEmptyPattern) carnivalList
                        else (carnivalList as ArrayList<GVCarnivalResponse.CarnivalDetails>).filter { item ->
                            item.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                                ?.contains(pattern.lowercase(Locale.ROOT))!!
                        }
                        filterResults.values = filtered
                    }


                    GVExploreCategory.CategoryType.Shop -> {

                    }

                    else -> {}
                }

                return filterResults
            }

            /**
             * Copies the filtered list into the category's visible list, then resets listSize from
             * that list before notifying. This keeps getItemCount and bindView in step.
             */
            override fun publishResults(cs: CharSequence?, fr: FilterResults?) {

                when (selectedCategory?.categoryType) {
                    GVExploreCategory.CategoryType.ShowsAndEvents -> {
                        // A null values, as when the full list itself was null, leaves the
                        // previous visible list in place, and listSize is recomputed from it.
                        fr?.values?.let {
                            showsDataList = it as ArrayList<Show>
                        }
                        listSize = showsDataList?.size ?: 0
                        updateEmptyState(listSize)
                    }

                    GVExploreCategory.CategoryType.Events -> {
                        fr?.values?.let {
                            eventsDataList = it as ArrayList<EventItem>
                        }
                        listSize = eventsDataList?.size ?: 0
                        updateEmptyState(listSize)
                    }

                    GVExploreCategory.CategoryType.Food -> {
                        fr?.values?.let {
                            diningDataList = it as ArrayList<DiningItem>
                        }
                        listSize = diningDataList?.size ?: 0
                        updateEmptyState(listSize)
                    }

                    GVExploreCategory.CategoryType.Pavilions -> {
                        fr?.values?.let {
                            pavilionsDataList = it as ArrayList<GVPavalionsItemsResponse.PavalionsItem>
                        }
                        listSize = pavilionsDataList?.size ?: 0
                        updateEmptyState(listSize)
                    }

                    GVExploreCategory.CategoryType.Carnavals -> {
                        fr?.values?.let {
                            carnivalDataList =
                                it as ArrayList<GVCarnivalResponse.CarnivalDetails>
                        }
                        listSize = carnivalDataList?.size ?: 0
                        updateEmptyState(listSize)
                    }


                    GVExploreCategory.CategoryType.Shop -> {

                    }

                    else -> {}}
                // Runs for every category, including Shop and unhandled types where nothing
                // changed, so the list is redrawn after each query.
                notifyDataSetChanged()
            }

        }
    }

    /**
     * Loads shows for the favorites view in a fixed order. It records the empty-state views, keeps
     * only favorited shows as the full list, and applies valueFromView as a starting title filter.
     * The resulting count then goes to listSize and the empty state before the list is redrawn.
     */
    fun filterShows(allShows: MutableList<Show>?, favoriteExploreLayout: LinearLayout, tvExplore: GVTextView?, valueFromView: String?) {
        favLayout = favoriteExploreLayout
        tvExploreResultEmpty = tvExplore
       // An item counts as favorited when favoriteNodeField is the string 1. A null field is
       // treated as empty and dropped. A null allShows leaves showsList null, which gives zero
       // rows.
       showsList = allShows?.filter { (it.favoriteNodeField ?: "").equals("1", true) }
       // Unlike getFilter and filterByText, this match does not apply stripHtml, and a show with a
       // null title is kept. For example, with valueFromView rock, the titles Rock Night, null and
       // Jazz keep the first two. A null valueFromView shows every favorited show.
       showsDataList = if(valueFromView!=null) showsList?.filter { it.title?.contains(valueFromView,true) ?: true } else showsList
       val itemsvisible = showsDataList?.size ?: 0
       listSize = itemsvisible
        updateEmptyState(itemsvisible)
       notifyDataSetChanged()
    }

    /**
     * Same steps as filterShows applied to events: keep items whose favoriteNodeField is 1, then
     * narrow by a case-insensitive title substring, keeping null titles.
     */
    fun filterEvents(allEvents: MutableList<EventItem>?, favoriteExploreLayout: LinearLayout, tvExplore: GVTextView?, valueFromView: String?) {
        favLayout = favoriteExploreLayout
        tvExploreResultEmpty = tvExplore
        eventsList = allEvents?.filter { (it.favoriteNodeField ?: "").equals("1", true) }
        eventsDataList = if(valueFromView!=null) eventsList?.filter { it.title?.contains(valueFromView,true) ?: true } else eventsList
        val itemsvisible = eventsDataList?.size ?: 0
        listSize = itemsvisible
        updateEmptyState(itemsvisible)
        notifyDataSetChanged()
    }

    /**
     * Same steps as filterShows for dining items. The result becomes both the source for empty
     * queries and the visible rows until a later query narrows them.
     */
    fun filterDining(
        allDiningItems: MutableList<DiningItem>?,
        favoriteExploreLayout: LinearLayout,
        tvExplore: GVTextView?,
        valueFromView: String?
    ) {
        favLayout = favoriteExploreLayout
        tvExploreResultEmpty = tvExplore

        diningList = allDiningItems?.filter { (it.favoriteNodeField ?: "").equals("1", true) }

        diningDataList =
            if (valueFromView != null) diningList?.filter { diningItem ->
                diningItem.title?.contains(valueFromView, ignoreCase = true) ?: true
            } else diningList

        val itemsVisible = diningDataList?.size ?: 0
        listSize = itemsVisible
        updateEmptyState(itemsVisible)
        notifyDataSetChanged()
    }

    /**
     * Same steps as filterShows for pavilions. This is the only way to fill pavilionsList, since
     * that field is private.
     */
    fun filterPavilions(
        allPavilions: MutableList<GVPavalionsItemsResponse.PavalionsItem>?,
        favoriteExploreLayout: LinearLayout,
        tvExplore: GVTextView?,
        valueFromView: String?
    ) {
        favLayout = favoriteExploreLayout
        tvExploreResultEmpty = tvExplore

        pavilionsList = allPavilions?.filter { (it.favoriteNodeField ?: "").equals("1", true) }

        pavilionsDataList =
            if (valueFromView != null) pavilionsList?.filter { pavilionsData ->
                pavilionsData.title?.contains(valueFromView, ignoreCase = true) ?: true
            } else pavilionsList

        val itemsVisible = pavilionsDataList?.size ?: 0
        listSize = itemsVisible
        updateEmptyState(itemsVisible)
        notifyDataSetChanged()
    }

    /**
     * Same steps as filterShows for museum items, which bindView shows under the Ripleys category.
     * museumList is private, so this is its only loader.
     */
    fun filterMuseums(
        allMuseums: MutableList<GVMeuseumResponse.GVMuseumItem>?,
        favoriteExploreLayout: LinearLayout,
        tvExplore: GVTextView?,
        valueFromView: String?
    ) {
        favLayout = favoriteExploreLayout
        tvExploreResultEmpty = tvExplore

        museumList = allMuseums?.filter { (it.favoriteNodeField ?: "").equals("1", true) }

        museumDataList =
            if (valueFromView != null) museumList?.filter { data ->
                data.title?.contains(valueFromView, ignoreCase = true) ?: true
            } else museumList

        val itemsVisible = museumDataList?.size ?: 0
        listSize = itemsVisible
        updateEmptyState(itemsVisible)
        notifyDataSetChanged()
    }

    /**
     * Same steps as filterShows for carnival items.
     */
    fun filterCarnivals(
        allCarnivals: MutableList<GVCarnivalResponse.CarnivalDetails>?,
        favoriteExploreLayout: LinearLayout,
        tvExplore: GVTextView?,
        valueFromView: String?
    ) {
        favLayout = favoriteExploreLayout
        tvExploreResultEmpty = tvExplore

        carnivalList = allCarnivals?.filter { (it.favoriteNodeField ?: "").equals("1", true) }

        carnivalDataList =
            if (valueFromView != null) carnivalList?.filter { carnivalData ->
                carnivalData.title?.contains(valueFromView, ignoreCase = true) ?: true
            } else carnivalList

        val itemsVisible = carnivalDataList?.size ?: 0
        listSize = itemsVisible
        updateEmptyState(itemsVisible)
        notifyDataSetChanged()
    }

    /**
     * Runs the same statements as filterCarnivals, so both leave carnivalList, carnivalDataList
     * and listSize in the same state for the same input.
     */
    fun filterFavoriteCarnivals(
        allCarnivals: MutableList<GVCarnivalResponse.CarnivalDetails>?,
        favoriteExploreLayout: LinearLayout,
        tvExplore: GVTextView?,
        valueFromView: String?
    ) {
        favLayout = favoriteExploreLayout
        tvExploreResultEmpty = tvExplore

        carnivalList = allCarnivals?.filter { (it.favoriteNodeField ?: "").equals("1", true) }

        carnivalDataList =
            if (valueFromView != null) carnivalList?.filter { carnivalData ->
                carnivalData.title?.contains(valueFromView, ignoreCase = true) ?: true
            } else carnivalList

        val itemsVisible = carnivalDataList?.size ?: 0
        listSize = itemsVisible
        updateEmptyState(itemsVisible)
        notifyDataSetChanged()
    }

    /**
     * Lets a host register the empty-state views without loading data, so a later getFilter or
     * filterByText result can toggle them even before any filter method has run.
     */
    fun setResultViews(tvExplore: GVTextView?, favoriteExploreLayout: LinearLayout) {
        tvExploreResultEmpty = tvExplore
        favLayout = favoriteExploreLayout
    }

    /**
     * Zero rows hide both registered views, and any other count shows them. A view that is still
     * null is skipped through the safe call.
     */
    private fun updateEmptyState(itemsVisible: Int) {
        if (itemsVisible == 0) {
            favLayout?.setGone()
            tvExploreResultEmpty?.setGone()
            // Records the outcome in a shared flag on every call: true for zero rows, false
            // otherwise.
            AppConfig.setNoResults(true)
        } else {
            favLayout?.setVisible()
            tvExploreResultEmpty?.setVisible()
            AppConfig.setNoResults(false)
        }
    }

    /**
     * Every category uses the same row layout, and bindView shows or hides its parts per category.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflatedView: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_category_result, parent, false)
        return CategoryViewHolder(inflatedView)
    }

    /**
     * The position argument is not passed on; bindView reads the holder's adapterPosition instead.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindView()
    }

    /**
     * Returns listSize rather than a list's size, so the count changes only when a filter or
     * search method updates that field.
     */
    override fun getItemCount() = listSize

    /**
     * Declared inner so it can read the adapter's lists, flags and selectedCategory directly when
     * binding and handling taps.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView() {
            // These two visibilities are set before the category switch, so they apply even for
            // Shop and other categories that bind nothing else.
            itemView.findViewById<AppCompatImageView>(R.id.ivAddRoute).setVisibleIf(!fromGlobalSearch)
            itemView.findViewById<AppCompatImageView>(R.id.options).setVisibleIf(fromMyFavorite)
           // The visible list is chosen by selectedCategory, so rows only show content when
           // setCategory matches the category whose filter method was last called.
           when (selectedCategory?.categoryType) {
             GVExploreCategory.CategoryType.ShowsAndEvents -> {
                 // adapterPosition indexes the visible list. A null list skips the block, leaving
                 // whatever the recycled view showed before.
                 val item = showsDataList?.get(adapterPosition)
                 item?.let { data ->
                     val relativeLayout = itemView.findViewById<RelativeLayout>(R.id.itemContainer)
                     // The bound item is stored as the container's tag and read back in the click
                     // handler. A tap therefore acts on the item most recently bound to this
                     // recycled view.
                     relativeLayout?.tag = data
                     val ivFav = itemView.findViewById<AppCompatImageView>(R.id.ivAddRoute)
                     // Orange when an item of the same type with an equal nid is in
                     // GVApplication.favorites, gray otherwise. toggleFavorite's notifyItemChanged
                     // rebinds the row, so the icon follows each tap.
                     ivFav?.setImageResource(if (containsFavorite(data)) R.drawable.ic_add_route_oragne else R.drawable.ic_add_route_gray)
                     itemView.findViewById<GVTextView>(R.id.tvTitle)
                         .setText(data.title?.let { stripHtml(it) })
                     // A show with a schedule gets its venue and date. Without one, the run branch
                     // below puts the description into the time view and hides the venue row.
                     val schedule = data.schedule
                     itemView.findViewById<AppCompatImageView>(R.id.image)?.let { ivIcon ->
                         loadImage(ivIcon,itemView.context,data.image,R.drawable.empty_route_image)
                     }
                     schedule?.let {
                         // A null or blank venue hides the whole venue row. Otherwise the row, its
                         // icon and the venue text are all made visible, because a recycled view
                         // may have had them hidden by an earlier bind.
                         if(it.venue.isNullOrBlank())
                            itemView.findViewById<LinearLayout>(R.id.durationHolder).setGone()
                        else{
                            itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()
                            itemView.findViewById<AppCompatImageView>(R.id.tvLocationIcon).setVisible()
                            itemView.findViewById<GVTextView>(R.id.tvLocation).setText(it.venue)
                         }

                         itemView.findViewById<GVTextView>(R.id.time).setGone()

                          // Only an isToday of exactly true takes the today branch; null is
                          // handled like false.
                          if(it.isToday == true){
                            // date and startTime are joined with a space to fit the parse pattern
                            // yyyy-MM-dd HH:mm. The second value of the returned pair is placed
                            // into the today_at string.
                            val date = GVUtils.splitDateAndTime(itemView.context,it.date + " " + it.startTime, "yyyy-MM-dd HH:mm", "dd MMMM yyyy", "HH:mm")
                            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),itemView.context.getString(R.string.today_at,date.second))
                          }else {
                              // Other days show the joined value reformatted to the dd MMMM yyyy
                              // pattern.
                              GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),GVUtils.formatDateString(itemView.context,it.date + " " + it.startTime,"yyyy-MM-dd HH:mm","dd MMMM yyyy"))
                          }
                     } ?: run {
                         itemView.findViewById<GVTextView>(R.id.time)?.setGone()
                         GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),data.description?.let { stripHtml(it) })
                         itemView.findViewById<LinearLayout>(R.id.durationHolder).setGone()
                     }

                     // Toggles the item in the favorites and reports the click
                     relativeLayout.setOnClickListener {
                         // The cast to Show holds because this listener is only installed in the
                         // ShowsAndEvents branch, where the tag was set to a Show.
                         val objRelativeLayout = it.tag as Show
                         // adapterPosition is read at tap time, not bind time, so the notified row
                         // is where the item sits now.
                         toggleFavorite(objRelativeLayout,adapterPosition)
                         onItemClick?.invoke(objRelativeLayout)
                     }

                     itemView.findViewById<AppCompatImageView>(R.id.options).setOnClickListener {
                         // The item is looked up again by the current adapterPosition, so the
                         // listener gets the row's present item and its fieldBecoId.
                         itemClickListener?.onItemClick(showsDataList?.get(adapterPosition),showsDataList?.get(adapterPosition)?.fieldBecoId)

                     }

                 }
               }

                 // Events always show the location row but hide its pin icon. The time view holds
                 // the start and end dates, each converted from dd/MM/yyyy to dd MMMM yyyy and
                 // joined with a spaced hyphen.
                 GVExploreCategory.CategoryType.Events -> {
                     val item = eventsDataList?.get(adapterPosition)
                     item?.let { data ->
                         val relativeLayout = itemView.findViewById<RelativeLayout>(R.id.itemContainer)
                         relativeLayout?.tag = data
                         val ivFav = itemView.findViewById<AppCompatImageView>(R.id.ivAddRoute)
                         ivFav?.setImageResource(if (containsFavorite(data)) R.drawable.ic_add_route_oragne else R.drawable.ic_add_route_gray)
                         itemView.findViewById<GVTextView>(R.id.tvTitle)
                             .setText(data.title?.let { stripHtml(it) })
                         itemView.findViewById<AppCompatImageView>(R.id.image)?.let { ivIcon ->
                             loadImage(ivIcon,itemView.context,data.image,R.drawable.empty_route_image)
                         }

                         itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()
                         itemView.findViewById<GVTextView>(R.id.tvLocation).setText(data.location)
                         itemView.findViewById<AppCompatImageView>(R.id.tvLocationIcon)?.setGone()
                         itemView.findViewById<GVTextView>(R.id.time).setGone()

                         val startDate = GVUtils.formatDateValue(data.startDate,"dd/MM/yyyy","dd MMMM yyyy")
                         val endDate = GVUtils.formatDateValue(data.endDate,"dd/MM/yyyy","dd MMMM yyyy")
                         GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),"$startDate" + " - " + "$endDate")

                         // Toggles the item in the favorites and reports the click
                         relativeLayout.setOnClickListener {
                             val objRelativeLayout = it.tag as EventItem
                             toggleFavorite(objRelativeLayout,adapterPosition)
                             onItemClick?.invoke(objRelativeLayout)
                         }

                         itemView.findViewById<AppCompatImageView>(R.id.options).setOnClickListener {
                             itemClickListener?.onItemClick(eventsDataList?.get(adapterPosition),eventsDataList?.get(adapterPosition)?.fieldBecoId)
                         }

                     }
                 }

                 // Dining rows show the location row only when location has text. Title, icon,
                 // image and click handling follow the show binding.
                 GVExploreCategory.CategoryType.Food -> {
                     val item = diningDataList?.get(adapterPosition)
                     item?.let { data ->
                         itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()

                         val relativeLayout = itemView.findViewById<RelativeLayout>(R.id.itemContainer)
                         relativeLayout?.tag = data

                         val ivFav = itemView.findViewById<AppCompatImageView>(R.id.ivAddRoute)
                         ivFav?.setImageResource(
                             if (containsFavorite(data)) R.drawable.ic_add_route_oragne
                             else R.drawable.ic_add_route_gray
                         )
                         itemView.findViewById<GVTextView>(R.id.tvTitle)
                             .setText(data.title?.let { stripHtml(it) })

                         itemView.findViewById<AppCompatImageView>(R.id.image)?.let { ivIcon ->
                             loadImage(ivIcon,itemView.context,data.image,R.drawable.empty_route_image)
                         }


                        // A null or blank location hides the row. A non-blank one passes through
                        // stripHtml before display.
                        if(data.location.isNullOrBlank())
                           itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setGone()
                        else{
                            itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()
                            itemView.findViewById<AppCompatImageView>(R.id.tvLocationIcon).setVisible()
                            itemView.findViewById<GVTextView>(R.id.tvLocation).setText(data.location?.let { stripHtml(it) })
                        }
                         itemView.findViewById<GVTextView>(R.id.time).setGone()
                        GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),data.timing)
                        GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),data.description?.let { stripHtml(it) })

                         relativeLayout?.setOnClickListener {
                             val objRelativeLayout = it.tag as DiningItem
                             toggleFavorite(objRelativeLayout, adapterPosition)
                             onItemClick?.invoke(objRelativeLayout)
                         }

                         itemView.findViewById<AppCompatImageView>(R.id.options).setOnClickListener {
                             itemClickListener?.onItemClick(diningDataList?.get(adapterPosition),diningDataList?.get(adapterPosition)?.fieldBecoId)
                         }
                     }
                 }

                 GVExploreCategory.CategoryType.Shop -> {

                 }

                 // Pavilions tag both the container and the options icon with the item. body is
                 // used as the secondary text, and fieldLocation fills the location row, which is
                 // always shown.
                 GVExploreCategory.CategoryType.Pavilions -> {
                     val item = pavilionsDataList?.get(adapterPosition)
                     item?.let { data ->
                         itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()

                         val relativeLayout = itemView.findViewById<RelativeLayout>(R.id.itemContainer)
                         relativeLayout?.tag = data
                         itemView.findViewById<AppCompatImageView>(R.id.options)?.tag = data

                         val ivFav = itemView.findViewById<AppCompatImageView>(R.id.ivAddRoute)
                         ivFav?.setImageResource(
                             if (containsFavorite(data)) R.drawable.ic_add_route_oragne
                             else R.drawable.ic_add_route_gray
                         )
                         itemView.findViewById<GVTextView>(R.id.tvTitle)
                             .setText(data.title?.let { stripHtml(it) })

                         // fieldPavilionMultipleImages holds comma-separated image values, and
                         // only the first is loaded: a,b loads a. A null field passes null to
                         // loadImage.
                         itemView.findViewById<AppCompatImageView>(R.id.image)?.let { ivIcon ->
                             loadImage(ivIcon,itemView.context,data.fieldPavilionMultipleImages?.split(",")?.firstOrNull(),R.drawable.empty_route_image)
                         }

                         itemView.findViewById<GVTextView>(R.id.time).setGone()
                         GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),data.body?.let { stripHtml(it) })

                         itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()
                         itemView.findViewById<AppCompatImageView>(R.id.tvLocationIcon).setVisible()
                         itemView.findViewById<GVTextView>(R.id.tvLocation).setText(data.fieldLocation?.let { stripHtml(it) })

                         relativeLayout.setOnClickListener {
                             val objRelativeLayout = it.tag as GVPavalionsItemsResponse.PavalionsItem
                             toggleFavorite(objRelativeLayout, adapterPosition)
                             onItemClick?.invoke(objRelativeLayout)
                         }

                         itemView.findViewById<AppCompatImageView>(R.id.options).setOnClickListener {
                             itemClickListener?.onItemClick(pavilionsDataList?.get(adapterPosition),pavilionsDataList?.get(adapterPosition)?.fieldBecoId)
                         }
                     }
                 }

                 // Carnival rows follow the pavilion binding but take images, location and timing
                 // from their own fields.
                 GVExploreCategory.CategoryType.Carnavals -> {
                     val item = carnivalDataList?.get(adapterPosition)
                     item?.let { data ->
                         itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()

                         val relativeLayout = itemView.findViewById<RelativeLayout>(R.id.itemContainer)
                         relativeLayout?.tag = data
                         itemView.findViewById<AppCompatImageView>(R.id.options)?.tag  = data

                         val ivFav = itemView.findViewById<AppCompatImageView>(R.id.ivAddRoute)
                         ivFav?.setImageResource(
                             if (containsFavorite(data)) R.drawable.ic_add_route_oragne
                             else R.drawable.ic_add_route_gray
                         )
                         itemView.findViewById<GVTextView>(R.id.tvTitle)
                             .setText(data.title?.let { stripHtml(it) })

                         // images is comma-separated like the pavilion field, and only its first
                         // entry is loaded.
                         itemView.findViewById<AppCompatImageView>(R.id.image)?.let { ivIcon ->
                             loadImage(ivIcon,itemView.context,data.images?.split(",")?.firstOrNull(),R.drawable.empty_route_image)
                         }

                         itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()
                         itemView.findViewById<AppCompatImageView>(R.id.tvLocationIcon).setVisible()
                         itemView.findViewById<GVTextView>(R.id.tvLocation).setText(data.location?.let { stripHtml(it) })

                         GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),data.timing?.let { stripHtml(it) })
                         itemView.findViewById<GVTextView>(R.id.time).setGone()

                         relativeLayout.setOnClickListener {
                             val objRelativeLayout = it.tag as GVCarnivalResponse.CarnivalDetails
                             toggleFavorite(objRelativeLayout,adapterPosition)
                             onItemClick?.invoke(objRelativeLayout)
                         }

                         itemView.findViewById<AppCompatImageView>(R.id.options).setOnClickListener {
                             itemClickListener?.onItemClick(carnivalDataList?.get(adapterPosition), carnivalDataList?.get(adapterPosition)?.fieldBecoId)
                         }
                     }
                 }

                 // Bound from museumDataList, which only filterMuseums fills.
                 GVExploreCategory.CategoryType.Ripleys -> {

                     val item = museumDataList?.get(adapterPosition)
                     item?.let { data ->
                         itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()

                         val relativeLayout = itemView.findViewById<RelativeLayout>(R.id.itemContainer)
                         relativeLayout?.tag = data
                         itemView.findViewById<AppCompatImageView>(R.id.options)?.tag  = data

                         val ivFav = itemView.findViewById<AppCompatImageView>(R.id.ivAddRoute)
                         ivFav?.setImageResource(
                             if (containsFavorite(data)) R.drawable.ic_add_route_oragne
                             else R.drawable.ic_add_route_gray
                         )
                         itemView.findViewById<GVTextView>(R.id.tvTitle)
                             .setText(data.title?.let { stripHtml(it) })

                         itemView.findViewById<AppCompatImageView>(R.id.image)?.let { ivIcon ->
                             loadImage(ivIcon,itemView.context,data.fieldImages?.split(",")?.firstOrNull(),R.drawable.empty_route_image)
                         }

                         itemView.findViewById<GVTextView>(R.id.time).setGone()
                         GVUtils.setTextSafely(itemView.findViewById<GVTextView>(R.id.time),data.body?.let { stripHtml(it) })

                         itemView.findViewById<LinearLayout>(R.id.durationHolder)?.setVisible()
                         itemView.findViewById<AppCompatImageView>(R.id.tvLocationIcon).setVisible()
                         itemView.findViewById<GVTextView>(R.id.tvLocation).setText(data.fieldLocation?.let { stripHtml(it) })

                         relativeLayout.setOnClickListener {
                             val objRelativeLayout = it.tag as GVMeuseumResponse.GVMuseumItem
                             toggleFavorite(objRelativeLayout,adapterPosition)
                             onItemClick?.invoke(objRelativeLayout)
                         }

                         itemView.findViewById<AppCompatImageView>(R.id.options).setOnClickListener {
                             itemClickListener?.onItemClick(museumDataList?.get(adapterPosition), museumDataList?.get(adapterPosition)?.fieldBecoId)
                         }
                     }

                 }

                 else -> {}
                }
        }
    }

    /** Adds the item to the global favorites, or removes it when an item with the same id is already there. */
    private fun toggleFavorite(data: Any, position: Int) {
        // Requests a rebind of the tapped row first. RecyclerView performs the rebind on a later
        // layout pass, after the list changes below, so the icon shows the new state.
        notifyItemChanged(position)
        val favorites = GVApplication.favorites
        // With no favorites yet, a fresh list is created and the item is added without any id
        // check.
        if (favorites.isNullOrEmpty()) {
            GVApplication.favorites = ArrayList()
            GVApplication.favorites?.add(data)
            return
        }

        // Each known type is matched only against favorites of the same type, by nid ignoring
        // case, so items of different types with equal nids never affect each other. A match is
        // removed, otherwise the item is added. For example, tapping a dining item with nid 12
        // twice adds it and then removes it.
        when (data) {
            is DiningItem -> {
                val item = GVApplication.favorites?.filterIsInstance<DiningItem>()?.find { it.nid.equals(data.nid, true) }
                item?.let { GVApplication.favorites?.remove(it) } ?: GVApplication.favorites?.add(data)
            }

            is GVCarnivalResponse.CarnivalDetails -> {
                val item = GVApplication.favorites?.filterIsInstance<GVCarnivalResponse.CarnivalDetails>()?.find { it.nid.equals(data.nid, true) }
                item?.let { GVApplication.favorites?.remove(it) } ?: GVApplication.favorites?.add(data)
            }

            is Show -> {
                val item = GVApplication.favorites?.filterIsInstance<Show>()?.find { it.nid.equals(data.nid, true) }
                item?.let { GVApplication.favorites?.remove(it) } ?: GVApplication.favorites?.add(data)
            }

            is EventItem -> {
                val item = GVApplication.favorites?.filterIsInstance<EventItem>()?.find { it.nid.equals(data.nid, true) }
                item?.let { GVApplication.favorites?.remove(it) } ?: GVApplication.favorites?.add(data)
            }

            is GVPavalionsItemsResponse.PavalionsItem -> {
                val item = GVApplication.favorites?.filterIsInstance<GVPavalionsItemsResponse.PavalionsItem>()?.find { it.nid.equals(data.nid, true) }
                item?.let { GVApplication.favorites?.remove(it) } ?: GVApplication.favorites?.add(data)
            }

            is GVMeuseumResponse.GVMuseumItem -> {
                val item = GVApplication.favorites?.filterIsInstance<GVMeuseumResponse.GVMuseumItem>()?.find { it.nid.equals(data.nid, true) }
                item?.let { GVApplication.favorites?.remove(it) } ?: GVApplication.favorites?.add(data)
            }
        }
    }

    /** Favourite icon color change */
    private fun containsFavorite(data: Any): Boolean {
        // Uses the same matching as toggleFavorite: same type and nid equal ignoring case. Null or
        // empty favorites, and any unlisted type, give false.
        val favorites = GVApplication.favorites

        if (favorites.isNullOrEmpty()) return false

        return when (data) {
            is DiningItem -> favorites.filterIsInstance<DiningItem>().any { it.nid.equals(data.nid, true) }
            is GVCarnivalResponse.CarnivalDetails -> favorites.filterIsInstance<GVCarnivalResponse.CarnivalDetails>().any { it.nid.equals(data.nid, true) }
            is Show -> favorites.filterIsInstance<Show>().any { it.nid.equals(data.nid, true) }
            is EventItem -> favorites.filterIsInstance<EventItem>().any { it.nid.equals(data.nid, true) }
            is GVPavalionsItemsResponse.PavalionsItem -> favorites.filterIsInstance<GVPavalionsItemsResponse.PavalionsItem>().any { it.nid.equals(data.nid, true) }
            is GVMeuseumResponse.GVMuseumItem -> favorites.filterIsInstance<GVMeuseumResponse.GVMuseumItem>().any { it.nid.equals(data.nid, true) }
            else -> false
        }
    }

    /** An empty text restores the full list; otherwise the currently shown items are narrowed further. */
    fun filterByText(text: String) {
        // Unlike getFilter, this runs synchronously on the caller's thread. Titles are compared
        // after stripHtml and Locale.ROOT lowercasing, and a null title never matches here.
        when (selectedCategory?.categoryType) {
            GVExploreCategory.CategoryType.ShowsAndEvents -> {
                if (text.isEmpty()) {
                    listSize = showsList?.size ?: 0
                    showsDataList = showsList
                    notifyDataSetChanged()
                } else {
                    // Narrows showsDataList, not showsList, so successive queries stack. For
                    // example, with Fire Night, Water Night and Fireworks, fire leaves two rows
                    // and then fireworks leaves one. Typing water after that gives zero rows,
                    // because Water Night was already removed, until an empty text restores all
                    // three.
                    val list = showsDataList?.filter { show ->
                        show.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                            ?.contains(text.lowercase(Locale.ROOT)) == true
                    } ?: ArrayList()
                    listSize = list.size
                    showsDataList = list
                    notifyDataSetChanged()
                }
                // Runs after both branches, so the empty state follows either the restored or the
                // narrowed count.
                updateEmptyState(listSize)
            }

            GVExploreCategory.CategoryType.Events -> {
                if (text.isEmpty()) {
                    listSize = eventsList?.size ?: 0
                    eventsDataList = eventsList
                    notifyDataSetChanged()
                } else {
                    val list = eventsDataList?.filter { data ->
                        data.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                            ?.contains(text.lowercase(Locale.ROOT)) == true
                    } ?: ArrayList()
                    listSize = list.size
                    eventsDataList = list
                    notifyDataSetChanged()
                }
                updateEmptyState(listSize)
            }

            GVExploreCategory.CategoryType.Food -> {
                if (text.isEmpty()) {
                    listSize = diningList?.size ?: 0
                    diningDataList = diningList
                    notifyDataSetChanged()
                } else {
                    val list = diningDataList?.filter { diningItem ->
                        diningItem.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                            ?.contains(text.lowercase(Locale.ROOT)) == true
                    } ?: ArrayList()
                    listSize = list.size
                    diningDataList = list
                    notifyDataSetChanged()
                }
                updateEmptyState(listSize)
            }

            GVExploreCategory.CategoryType.Pavilions -> {
                if (text.isEmpty()) {
                    listSize = pavilionsList?.size ?: 0
                    pavilionsDataList = pavilionsList
                    notifyDataSetChanged()
                } else {
                    val list = pavilionsDataList?.filter { item ->
                        item.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                            ?.contains(text.lowercase(Locale.ROOT)) == true
                    } ?: ArrayList()
                    listSize = list.size
                    pavilionsDataList = list
                    notifyDataSetChanged()
                }
                updateEmptyState(listSize)
            }

            GVExploreCategory.CategoryType.Carnavals -> {
                if (text.isEmpty()) {
                    listSize = carnivalList?.size ?: 0
                    carnivalDataList = carnivalList
                    notifyDataSetChanged()
                } else {
                    val list = carnivalDataList?.filter { item ->
                        item.title?.let { stripHtml(it) }?.lowercase(Locale.ROOT)
                            ?.contains(text.lowercase(Locale.ROOT)) == true
                    } ?: ArrayList()
                    listSize = list.size
                    carnivalDataList = list
                    notifyDataSetChanged()
                }
                updateEmptyState(listSize)
            }

            else -> {}
        }
    }

    /**
     * Replaces any earlier listener; only the options icon reports to it.
     */
    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Changes only which lists bindView, getFilter and filterByText use. It does not reload data
     * or redraw, so call refresh or a filter method afterwards.
     */
    fun setCategory(category: GVExploreCategory?) {
        selectedCategory = category
    }

    /**
     * Rebinding every row also re-reads GVApplication.favorites, so icons reflect favorites
     * changed outside this adapter.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Stores the callback in pavilionClick; calling it with no argument clears the stored
     * callback.
     */
    fun setPavilionClickAction(pavClick: (() -> Unit)? = null) {
        this.pavilionClick = pavClick
    }

}
