/*
 * Shows each route as a RecyclerView row: its name, a stop count, up to four stop images in
 * ascending priority order, and either an admin cover image or user controls. The isAdmin and
 * isNewStop constructor flags choose which views are visible and what a row tap does. Callbacks
 * other than onItemClick are attached afterwards through the setters. In new-stop mode a tap
 * changes the one-item selectedRoutes list, reports it to addNewStopClick and rebinds every row so
 * the checkbox icons follow. Reassigning routes does not refresh the list, so the caller must
 * notify the adapter afterwards.
 */
package app.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.joooonho.SelectableRoundedImageView
import com.calretor.globalvillage.R
import com.calretor.globalvillage.ViewIds
import com.calretor.globalvillage.model.GVMyRoute
import com.calretor.globalvillage.utils.GVUtils
import com.calretor.globalvillage.utils.hide as collapseView
import com.calretor.globalvillage.utils.hide as hideView
import com.calretor.globalvillage.utils.loadImageWithPlaceholder as loadImage
import com.calretor.globalvillage.utils.show as showView
import com.calretor.globalvillage.views.GVTextView

/**
 * onItemClick receives only taps made in admin mode; taps in the other modes go to callbacks set
 * later through the setters.
 */
class RouteListAdapter(
    private val activityContext: Context,
    var routes: List<GVMyRoute>,
    val isAdmin: Boolean = false,
    val isNewStop: Boolean = false,
    val onItemClick: ((GVMyRoute) -> Unit)? = null
) :
    RecyclerView.Adapter<RouteListAdapter.RouteViewHolder>() {

    /**
     * Each callback stays null until its setter is called, and every call site uses ?.invoke, so a
     * tap with no callback does nothing. The Boolean passed to viewOnMapClick and optionClick is
     * the adapter's isAdmin flag.
     */
    private var viewOnMapClick: ((GVMyRoute, Boolean) -> Unit)? = null
    private var addNewStopClick: ((GVMyRoute?) -> Unit)? = null
    private var editRouteClick: ((GVMyRoute?) -> Unit)? = null
    private var optionClick: ((GVMyRoute?, Boolean) -> Unit)? = null
    /**
     * Holds zero or one route and starts empty, so no checkbox is checked before the first tap.
     */
    private var selectedRoutes = ArrayList<GVMyRoute>()

    /**
     * Each setter's parameter defaults to null, so calling a setter with no argument removes that
     * callback.
     */
    fun setViewOnMapClickListener(viewOnMapClick: ((GVMyRoute, Boolean) -> Unit)? = null) {
        this.viewOnMapClick = viewOnMapClick
    }

    fun setAddNewStopClickListener(addNewStopClick: ((GVMyRoute?) -> Unit)? = null) {
        this.addNewStopClick = addNewStopClick
    }

    fun setEditRouteClickListener(editRouteClick: ((GVMyRoute?) -> Unit)? = null) {
        this.editRouteClick = editRouteClick
    }

    fun setOptionClickListener(optionClick: ((GVMyRoute?, Boolean) -> Unit)? = null) {
        this.optionClick = optionClick
    }

    // Only one route can be selected; selecting the selected route again clears the selection
    private fun selectRoute(route: GVMyRoute) {
        // With route A selected, tapping A leaves an empty list and tapping B leaves only B.
        if (selectedRoutes.contains(route)) {
            selectedRoutes = ArrayList<GVMyRoute>()
        } else {
            selectedRoutes = ArrayList<GVMyRoute>()
            selectedRoutes.add(route)
        }
    }

    /**
     * Compares routeId ignoring case, so a stored id "r1" marks a route with id "R1" as selected;
     * an empty selection always returns false.
     */
    private fun isRouteSelected(route: GVMyRoute): Boolean {
        var isSelected = false
        selectedRoutes.forEach {
            if (it.routeId.equals(route.routeId, ignoreCase = true)) {
                isSelected = true
            }
        }
        return isSelected
    }

    inner class RouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun onAdminRowClick(view: View) {
            if (isAdmin) {

            } else {

            }
        }

        /**
         * Each tap triggers exactly one action. If both isAdmin and isNewStop are set, admin mode
         * is used.
         */
        private fun onRouteClick(route: GVMyRoute, view: View) {
            if (isAdmin) {
                onItemClick?.invoke(route)
            } else if (isNewStop) {
                selectRoute(route)
                // Passes the route that is now selected, or null when this tap cleared the
                // selection.
                addNewStopClick?.invoke(selectedRoutes.getOrNull(0))
                // Rebinds every row, not just this one, so the row that was checked before also
                // goes back to the normal checkbox icon.
                notifyDataSetChanged()
            } else {
                editRouteClick?.invoke(route)
            }
        }

        private fun onOptionClick(route: GVMyRoute, view: View) {
            optionClick?.invoke(route, isAdmin)
        }

        private fun onViewMapClick(route: GVMyRoute, view: View) {
            viewOnMapClick?.invoke(route, isAdmin)
        }

        fun bindRoute(route: GVMyRoute) {
            GVUtils.setTextSafely(itemView.findViewById<GVTextView>(ViewIds.textRouteName), route.name)

            // A null location list counts as zero stops.
            val length = route.location?.size ?: 0

            // The plural string is used only above one stop, so 0 and 1 both use R.string.stop.
            // For example, 3 stops show the R.string.stops text followed by " 3".
            if (length > 1) {
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(ViewIds.textStopCount),
                    activityContext.resources.getString(R.string.stops) + " " + length
                )
            } else {
                GVUtils.setTextSafely(
                    itemView.findViewById<GVTextView>(ViewIds.textStopCount),
                    activityContext.resources.getString(R.string.stop) + " " + length
                )
            }

            // Sorts stops by priority converted to Int, in ascending order; compareValues puts a
            // null priority before any number. This slot takes index 0 of that order. The next
            // three blocks sort the list again and take indices 1, 2 and 3.
            val stopByPriority =
                route.location?.sortedWith(Comparator { o1, o2 ->
                    compareValues(
                        o1.priority?.toInt(),
                        o2.priority?.toInt()
                    )
                })?.getOrNull(0)
            val roundedImage1 = itemView.findViewById<SelectableRoundedImageView>(ViewIds.imageOne)
            // For a route with three stops, slots one to three are shown and slot four is hidden.
            // A slot is also hidden when its view is missing from the layout. A stop with no
            // images passes null as the image source, together with the empty-route placeholder.
            if (stopByPriority != null && roundedImage1 != null) {
                roundedImage1.showView()
                roundedImage1.loadImage(
                    activityContext,
                    stopByPriority.locationMultipleImages?.getOrNull(0),
                    R.drawable.empty_route_image
                )
            } else {
                roundedImage1?.hideView()
            }

            val stopByPriority1 =
                route.location?.sortedWith(Comparator { o1, o2 ->
                    compareValues(
                        o1.priority?.toInt(),
                        o2.priority?.toInt()
                    )
                })?.getOrNull(1)
            val roundedImage2 = itemView.findViewById<SelectableRoundedImageView>(ViewIds.imageTwo)
            // Same rule as the first slot, applied to the second-lowest priority.
            if (stopByPriority1 != null && roundedImage2 != null) {
                roundedImage2.showView()
                roundedImage2.loadImage(
                    activityContext,
                    stopByPriority1.locationMultipleImages?.getOrNull(0),
                    R.drawable.empty_route_image
                )
            } else {
                roundedImage2?.hideView()
            }

            val stopByPriority2 =
                route.location?.sortedWith(Comparator { o1, o2 ->
                    compareValues(
                        o1.priority?.toInt(),
                        o2.priority?.toInt()
                    )
                })?.getOrNull(2)
            val roundedImage3 = itemView.findViewById<SelectableRoundedImageView>(ViewIds.imageThree)
            // Same rule as the first slot, applied to the third stop in priority order.
            if (stopByPriority2 != null && roundedImage3 != null) {
                roundedImage3.showView()
                roundedImage3.loadImage(
                    activityContext,
                    stopByPriority2.locationMultipleImages?.getOrNull(0),
                    R.drawable.empty_route_image
                )
            } else {
                roundedImage3?.hideView()
            }

            val stopByPriority3 =
                route.location?.sortedWith(Comparator { o1, o2 ->
                    compareValues(
                        o1.priority?.toInt(),
                        o2.priority?.toInt()
                    )
                })?.getOrNull(3)
            val roundedImage4 = itemView.findViewById<SelectableRoundedImageView>(ViewIds.imageFour)
            // Same rule as the first slot, applied to the fourth stop in priority order.
            if (stopByPriority3 != null && roundedImage4 != null) {
                roundedImage4.showView()
                roundedImage4.loadImage(
                    activityContext,
                    stopByPriority3.locationMultipleImages?.getOrNull(0),
                    R.drawable.empty_route_image
                )
            } else {
                roundedImage4?.hideView()
            }

            itemView.findViewById<LinearLayout>(ViewIds.layoutUserRoute)?.setOnClickListener {
                onAdminRowClick(it)
            }

            // Admin rows show the route's own image and collapse the checkbox and the user layout.
            // Other rows collapse the route image, show the user layout, and then use isNewStop to
            // pick between the checkbox and the options button.
            if (isAdmin) {
                itemView.findViewById<ImageView>(ViewIds.imageCheckbox)?.collapseView()
                itemView.findViewById<SelectableRoundedImageView>(ViewIds.imageRoute)?.showView()
                itemView.findViewById<LinearLayout>(ViewIds.layoutUserRoute)?.collapseView()

                itemView.findViewById<SelectableRoundedImageView>(ViewIds.imageRoute)?.loadImage(
                    activityContext,
                    route.image,
                    R.drawable.empty_route_image
                )
            } else {
                itemView.findViewById<SelectableRoundedImageView>(ViewIds.imageRoute)?.collapseView()
                itemView.findViewById<LinearLayout>(ViewIds.layoutUserRoute)?.showView()

                if (isNewStop) {
                    itemView.findViewById<AppCompatImageView>(ViewIds.imageOptions)?.collapseView()
                    itemView.findViewById<ImageView>(ViewIds.imageCheckbox)?.showView()

                    // Rows are recycled, so the icon is set on every bind in both branches.
                    // Otherwise a reused view could keep the previous route's checked state.
                    val roundedImage = itemView.findViewById<ImageView>(ViewIds.imageCheckbox)
                    if (isRouteSelected(route)) {
                        roundedImage?.setImageResource(R.drawable.ic_checkbox_selected)
                    } else {
                        roundedImage?.setImageResource(R.drawable.ic_checkbox_normal)
                    }
                } else {
                    itemView.findViewById<AppCompatImageView>(ViewIds.imageOptions)?.showView()
                    itemView.findViewById<ImageView>(ViewIds.imageCheckbox)?.collapseView()
                }
            }

            // Listeners are replaced on every bind, so each one captures the route bound now
            // rather than the one from an earlier use of this recycled view.
            itemView.setOnClickListener {
                onRouteClick(route = route, it)
            }

            itemView.findViewById<AppCompatImageView>(ViewIds.imageOptions)?.setOnClickListener {
                onOptionClick(route = route, it)
            }

            itemView.findViewById<GVTextView>(ViewIds.textViewOnMap)?.setOnClickListener {
                onViewMapClick(route, it)
            }
        }
    }

    /**
     * Every row inflates the same layout, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_iitem_routes, parent, false)
        return RouteViewHolder(view)
    }

    override fun getItemCount(): Int {
        return routes.size
    }

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        holder.bindRoute(routes[holder.adapterPosition])
    }
}
